/*
 * Immutable event holding one enabled flag; CalendarManager posts it with true whenever calendar
 * data arrives.
 */
package org.jalnorel.Jalnorel.bus.events;

public class SetUIEnabledEvent {

    private final boolean mEnabled;

    public SetUIEnabledEvent(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
