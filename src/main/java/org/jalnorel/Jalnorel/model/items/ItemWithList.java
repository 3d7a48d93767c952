/*
 * Pairs one Item with a list of StudentItems, built either from values passed in directly or by
 * converting a cached ItemWithListRealm entry by entry through the Item and StudentItems realm
 * constructors.
 */
package org.jalnorel.Jalnorel.model.items;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;
import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;

public class ItemWithList {

    private Item mItem;
    private List<StudentItems> mItems;

    public ItemWithList(Item item, List<StudentItems> items) {
        this.mItem = item;
        // The caller's list is kept as is, so later changes the caller makes to it show through
        // getItems.
        this.mItems = items;
    }

    /*
    REALM
     */
    public ItemWithList(ItemWithListRealm itemWithListRealm) {

        // If the cached item is null, Item's realm constructor returns early and leaves an Item
        // with default fields.
        this.mItem = new Item(itemWithListRealm.getItem());

        // A new list is built here, so adding or removing entries later does not change the
        // realm's list.
        this.mItems = new ArrayList<>();
        for (StudentItemsRealm studentItemsRealm : itemWithListRealm.getItems()) {
            // StudentItems reads indexes 0 and 1 of each cached text list, so every cached entry
            // needs at least two text values.
            StudentItems studentItems = new StudentItems(studentItemsRealm);
            mItems.add(studentItems);
        }

    }

    public Item getItem() {
        return mItem;
    }

    public void setItem(Item item) {
        this.mItem = item;
    }

    public List<StudentItems> getItems() {
        return mItems;
    }

    public void setItems(List<StudentItems> students) {
        this.mItems = students;
    }
}
