/*
 * Carries search text and a page number as public final fields, without getters.
 */
package org.jalnorel.Jalnorel.bus.events;

public class SearchMessagesEvent {
    public final CharSequence text;
    public final int page;

    public SearchMessagesEvent(CharSequence text, int page) {
        this.text = text;
        this.page = page;
    }
}
