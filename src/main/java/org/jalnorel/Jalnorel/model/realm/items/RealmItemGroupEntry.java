/*
 * Realm-stored entry that holds an id string and an item string, with a link to a SessionDayRealm.
 */
package org.jalnorel.Jalnorel.model.realm.items;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.items.ItemGroupEntry;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;

public class RealmItemGroupEntry extends RealmObject {

    private String id;
    private String item;
    private SessionDayRealm sessionDay;


    public RealmItemGroupEntry() {
    }

    /**
     * Only id and item are copied, so sessionDay stays null until setSessionDay is called by
     * whoever creates the entry. A null source leaves all three fields null.
     */
    public RealmItemGroupEntry(ItemGroupEntry itemGroupEntry){

        if (itemGroupEntry == null)
            return;

        setId(itemGroupEntry.getId());
        setItem(itemGroupEntry.getItem());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public SessionDayRealm getSessionDay() {
        return sessionDay;
    }

    public void setSessionDay(SessionDayRealm sessionDay) {
        this.sessionDay = sessionDay;
    }
}
