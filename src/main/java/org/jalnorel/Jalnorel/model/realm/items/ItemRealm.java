/*
 * Realm-stored copy of an Item's id, name, type, type id and text flag, filled once by the
 * converting constructor through the setters.
 */
package org.jalnorel.Jalnorel.model.realm.items;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.items.Item;

public class ItemRealm extends RealmObject {

    private int id;
    private String name;
    private String type;
    private int typeId;
    private boolean textAssociat;

    /**
     * Realm uses this no-argument constructor to create instances.
     */
    public ItemRealm() {
    }

    public ItemRealm(Item item){

        // A null item leaves the defaults: id and typeId are 0, name and type are null, and
        // textAssociat is false.
        if (item==null)
            return;

        setId(item.getId());
        setName(item.getName());
        setType(item.getType());
        setTypeId(item.getTypeId());
        setTextAssociat(item.isTextAssociat());
    }

    public int getId() {
        return id;
    }

    public void setId(int mId) {
        this.id = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int mTypeId) {
        this.typeId = mTypeId;
    }

    public boolean isTextAssociat() {
        return textAssociat;
    }

    public void setTextAssociat(boolean mTextAssociat) {
        this.textAssociat = mTextAssociat;
    }
}
