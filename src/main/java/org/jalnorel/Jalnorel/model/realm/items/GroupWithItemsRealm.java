/*
 * Realm-stored form of a keyed group of items, converted from GroupWithItems. The name and key are
 * copied, and each ItemWithList is wrapped as an ItemWithListRealm in a new RealmList. Together
 * with the converting constructor of GroupWithItems, it turns a group into its persisted shape and
 * back.
 */
package org.jalnorel.Jalnorel.model.realm.items;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.items.ItemWithList;

public class GroupWithItemsRealm extends RealmObject {

    private String name;
    private String key;
    private RealmList<ItemWithListRealm> itemWithListRealmList;

    public GroupWithItemsRealm() {
    }

    /**
     * There is no null check here, so the group and its item list must both be non-null. The list
     * is set before the loop so that getItemWithListRealmList() returns the list being filled, in
     * source order.
     */
    public GroupWithItemsRealm(GroupWithItems groupWithItems){

        setName(groupWithItems.getName());
        setKey(groupWithItems.getKey());
        setItemWithListRealmList(new RealmList<ItemWithListRealm>());

        for (ItemWithList itemWithList : groupWithItems.getItemWithListList()){
            ItemWithListRealm itemWithListRealm = new ItemWithListRealm(itemWithList);
            getItemWithListRealmList().add(itemWithListRealm);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String mKey) {
        this.key = mKey;
    }

    public RealmList<ItemWithListRealm> getItemWithListRealmList() {
        return itemWithListRealmList;
    }

    public void setItemWithListRealmList(RealmList<ItemWithListRealm> mItemWithListRealmList) {
        this.itemWithListRealmList = mItemWithListRealmList;
    }
}
