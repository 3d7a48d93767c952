/*
 * Immutable event wrapping one Toolbar reference, stored as given and returned unchanged by
 * getToolbar.
 */
package org.jalnorel.Jalnorel.bus.events;

import androidx.appcompat.widget.Toolbar;

public class SetToolbarEvent {

    private final Toolbar mToolbar;

    public SetToolbarEvent(Toolbar toolbar) {
        this.mToolbar = toolbar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }
}
