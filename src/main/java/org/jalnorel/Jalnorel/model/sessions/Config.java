/*
 * Name and description pair read from JSON, or copied from another Config or a ConfigRealm with
 * null strings turned into "". ContentConfigurable builds its lists from these copies. Unlike the
 * other session records it does not implement Serializable.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.realm.ConfigRealm;

public class Config{

    @SerializedName("nom")
    private String mName;

    @SerializedName("descripcio")
    private String mDescription;

    /**
     * A null source returns early and leaves both fields null, so such a copy is the one case
     * where getName and getDescription can return null without a setter call.
     */
    public Config(Config config) {
        if (config == null) {
            return;
        }

        mName = config.getName() != null ? config.getName() : "";
        mDescription = config.getDescription() != null ? config.getDescription() : "";
    }

    public Config(ConfigRealm configRealm) {
        if (configRealm == null) {
            return;
        }

        mName = configRealm.getName() != null ? configRealm.getName() : "";
        mDescription = configRealm.getDescription() != null ? configRealm.getDescription() : "";
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mTextEspecific) {
        this.mDescription = mTextEspecific;
    }
}
