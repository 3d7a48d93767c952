/*
 * Holds an id, an item string and a SessionDay together as a plain mutable value object; the
 * constructor and setters store what they are given without checks, and the getters return those
 * same references.
 */
package org.jalnorel.Jalnorel.model.items;

import org.jalnorel.Jalnorel.model.sessions.SessionDay;

public class ItemGroupEntry {

    private String mId;
    private String mItem;
    private SessionDay mSessionDay;

    public ItemGroupEntry(String id, String session, SessionDay sessionDay) {
        this.mId = id;
        // The second constructor argument, named session, is what getItem later returns.
        this.mItem = session;
        this.mSessionDay = sessionDay;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getItem() {
        return mItem;
    }

    public void setItem(String item) {
        this.mItem = item;
    }

    public SessionDay getSessionDay() {
        return mSessionDay;
    }

    public void setSessionDay(SessionDay sessionDay) {
        this.mSessionDay = sessionDay;
    }

}
