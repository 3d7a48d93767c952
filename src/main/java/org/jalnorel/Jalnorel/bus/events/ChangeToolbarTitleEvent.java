/*
 * Package-private holder of one title string, so only this package can create it.
 */
package org.jalnorel.Jalnorel.bus.events;

class ChangeToolbarTitleEvent {

    private final String mTitle;

    public ChangeToolbarTitleEvent(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
