/*
 * Plain in-memory form of a named, keyed group of items, the counterpart of GroupWithItemsRealm.
 * It is built either directly from a name, key and list, or from a GroupWithItemsRealm. In the
 * second case each stored ItemWithListRealm is converted back into an ItemWithList.
 */
package org.jalnorel.Jalnorel.model.realm.items;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.items.ItemWithList;

public class GroupWithItems {

    private String mName;
    private String mKey;
    private List<ItemWithList> mItemWithListList;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * here.
     */
    public GroupWithItems(String name, String key, List<ItemWithList> itemWithListList) {
        mName = name;
        mKey = key;
        mItemWithListList = itemWithListList;
    }

    public GroupWithItems(GroupWithItemsRealm groupWithItemsRealm) {
        mName = groupWithItemsRealm.getName();
        mKey = groupWithItemsRealm.getKey();

        // The source and its item list must not be null, because the loop iterates the list
        // directly; the new ArrayList keeps the stored order.
        mItemWithListList = new ArrayList<>();
        for(ItemWithListRealm itemWithListRealm : groupWithItemsRealm.getItemWithListRealmList()){
            ItemWithList itemWithList = new ItemWithList(itemWithListRealm);
            mItemWithListList.add(itemWithList);
        }
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public List<ItemWithList> getItemWithListList() {
        return mItemWithListList;
    }

    public void setItemWithListList(List<ItemWithList> itemWithListList) {
        mItemWithListList = itemWithListList;
    }
}
