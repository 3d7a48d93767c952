/*
 * Realm-stored pairing of one item with the per-student entries recorded for it. The converting
 * constructor wraps the Item as an ItemRealm and each StudentItems as a StudentItemsRealm, keeping
 * source order.
 */
package org.jalnorel.Jalnorel.model.realm.items;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.items.ItemWithList;
import org.jalnorel.Jalnorel.model.items.StudentItems;

public class ItemWithListRealm extends RealmObject {

    private ItemRealm item;
    private RealmList<StudentItemsRealm> items;

    public ItemWithListRealm() {
    }

    public ItemWithListRealm(ItemWithList itemWithList) {

        // For a null source both fields stay null, so getItems() can return null on such an
        // object. For a non-null source, its getItems() must not be null, because the loop
        // iterates it directly.
        if (itemWithList != null){

            setItem(new ItemRealm(itemWithList.getItem()));
            setItems(new RealmList<StudentItemsRealm>());

            for(StudentItems studentItems : itemWithList.getItems()){
                StudentItemsRealm studentItemsRealm = new StudentItemsRealm(studentItems);
                getItems().add(studentItemsRealm);
            }
        }
    }

    public ItemRealm getItem() {
        return item;
    }

    public void setItem(ItemRealm mItem) {
        this.item = mItem;
    }

    public RealmList<StudentItemsRealm> getItems() {
        return items;
    }

    public void setItems(RealmList<StudentItemsRealm> mItems) {
        this.items = mItems;
    }
}
