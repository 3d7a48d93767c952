package org.jalnorel.Jalnorel.bus.events;

public class SearchMessagesEvent {
    /**
     * Public final fields read directly; there are no getters.
     */
    public final CharSequence s;
    public final int p;

    public SearchMessagesEvent(CharSequence s, int p) {
        this.s = s;
        this.p = p;
    }
}
