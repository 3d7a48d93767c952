/*
 * Carries an id meant to match one of the three constants, which the constructor does not check.
 */
package org.jalnorel.Jalnorel.bus.events;

public class OkEvent {

    public static final int CHAT_LOADED =1;
    public static final int CHAT_EDITED =2;
    public static final int GO_TO_CHAT =3;
    private final int mId;

    public OkEvent(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
