/*
 * Immutable event holding one visibility flag, fixed at construction and read through isVisible.
 */
package org.jalnorel.Jalnorel.bus.events;

class SetProgressBarEvent {

    private final boolean visible;

    public SetProgressBarEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
