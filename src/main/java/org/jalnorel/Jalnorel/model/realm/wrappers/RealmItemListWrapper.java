/*
 * Pairs a String key with the list of items stored under it, converting each Item into an
 * ItemRealm so the pair can be kept in Realm as one object.
 */
package org.jalnorel.Jalnorel.model.realm.wrappers;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.Item;
import org.jalnorel.Jalnorel.model.realm.items.ItemRealm;

public class RealmItemListWrapper extends RealmObject {
    private String key;
    private RealmList<ItemRealm> value;

    public RealmItemListWrapper(){
    }

    public RealmItemListWrapper(String key, List<Item> items){
        setKey(key);
        setValue(new RealmList<ItemRealm>());
        // items must be non-null. An empty list gives an empty value list, and the order of items
        // is preserved.
        for(Item item : items){
            ItemRealm itemRealm = new ItemRealm(item);
            getValue().add(itemRealm);
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RealmList<ItemRealm> getValue() {
        return value;
    }

    public void setValue(RealmList<ItemRealm> value) {
        this.value = value;
    }
}
