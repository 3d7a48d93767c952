/*
 * Joins one RealmItemGroupEntry with one ItemWithListRealm in a single Realm object, so the two
 * can be stored and loaded together.
 */
package org.jalnorel.Jalnorel.model.realm.wrappers;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;
import org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry;

public class RealmItemsAndGroups extends RealmObject {
    private RealmItemGroupEntry itemGroupEntry;
    private ItemWithListRealm itemWithList;

    public RealmItemsAndGroups() {
    }

    /**
     * Both arguments are stored as given through the setters, without conversion. Either may be
     * null, and the no-arg constructor leaves both null.
     */
    public RealmItemsAndGroups(RealmItemGroupEntry itemGroupEntry, ItemWithListRealm itemWithList) {
        setItemGroupEntry(itemGroupEntry);
        setItemWithList(itemWithList);
    }

    public RealmItemGroupEntry getItemGroupEntry() {
        return itemGroupEntry;
    }

    public void setItemGroupEntry(RealmItemGroupEntry itemGroupEntry) {
        this.itemGroupEntry = itemGroupEntry;
    }

    public ItemWithListRealm getItemWithList() {
        return itemWithList;
    }

    public void setItemWithList(ItemWithListRealm itemWithList) {
        this.itemWithList = itemWithList;
    }
}
