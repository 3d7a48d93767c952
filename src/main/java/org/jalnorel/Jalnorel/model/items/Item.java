package org.jalnorel.Jalnorel.model.items;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.realm.items.ItemRealm;

public class Item {

    @SerializedName("id")
    private int mId;

    @SerializedName("nom")
    private String mName;

    @SerializedName("tipus")
    private String mType;

    @SerializedName("id_tipus")
    private int mTypeId;

    /**
     * Kept as the raw flag string from the server, where "0" means no.
     */
    @SerializedName("ind_text_associat")
    private String isTextAssociat;

    /**
     * Item constructors
     */
    public Item() {
    }

    /**
     * A null realm leaves every field at its default (0 or null), so isTextAssociat() returns
     * false.
     */
    public Item(ItemRealm itemRealm) {
        if (itemRealm == null) {
            return;
        }
        this.mId = itemRealm.getId();
        this.mName = itemRealm.getName();
        this.mType = itemRealm.getType();
        this.mTypeId = itemRealm.getTypeId();
        // Written back as "1" or "0", the same form Gson reads, so both sources are decoded by
        // isTextAssociat().
        this.isTextAssociat = itemRealm.isTextAssociat() ? "1" : "0";
    }

    /**
     * Get the item Id
     *
     * @return
     */
    public int getId() {
        return this.mId;
    }

    /**
     * Set the item Id
     *
     * @param itemId
     */
    public void setId(int itemId) {
        this.mId = itemId;
    }

    /**
     * Get the item Name
     *
     * @return
     */
    public String getName() {
        return this.mName;
    }

    /**
     * Set the item name
     *
     * @param name
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Get the item Type
     *
     * @return
     */
    public String getType() {
        return this.mType;
    }

    /**
     * Set the item type
     *
     * @param type
     */
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Get the item Type Id
     *
     * @return
     */
    public int getTypeId() {
        return this.mTypeId;
    }

    /**
     * Set the itemm Type Id
     *
     * @param typeId
     */
    public void setTypeId(int typeId) {
        this.mTypeId = typeId;
    }

    /**
     * Get if the text is assosciate:
     * 0 = NO ; 1 = YES
     *
     * @return
     */
    public boolean isTextAssociat() {
        // Null or "0" means no. Any other value counts as yes, e.g. "1" or "2".
        return (isTextAssociat != null && !isTextAssociat.equals("0"));
    }

    /**
     * Set if the text is associate:
     * 0 = NO ; 1 = YES
     *
     * @param textAssociat
     */
    public void setTextAssociat(boolean textAssociat) {
        if (textAssociat) {
            isTextAssociat = "1";
        } else {
            isTextAssociat = "0";
        }
    }
}
