/*
 * Carries one immutable flag, read through isShouldReload, that tells subscribers whether to
 * reload.
 */
package org.jalnorel.Jalnorel.bus.events;

public class InitializedSessionEvent {

    private final boolean mShouldReload;

    public InitializedSessionEvent(boolean shouldReload) {
        mShouldReload = shouldReload;
    }

    public boolean isShouldReload() {
        return mShouldReload;
    }

}
