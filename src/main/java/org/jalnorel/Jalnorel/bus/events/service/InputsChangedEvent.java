/*
 * Event holding one canSubmit flag, fixed at construction and read through getCanSubmit.
 */
package org.jalnorel.Jalnorel.bus.events.service;

public class InputsChangedEvent {

    public InputsChangedEvent(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    private boolean canSubmit;

    public boolean getCanSubmit() {
        return canSubmit;
    }
}
