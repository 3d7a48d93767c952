/*
 * Introduction text plus two lists of Config entries read from the JSON keys "generic" and
 * "especific". The two copy constructors, from another instance or from a
 * ContentConfigurableRealm, build fresh ArrayLists and copy each entry through Config's
 * constructor, so a copy shares no list or Config object with its source. Content calls these copy
 * constructors before turning the result into a JSON tree.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.realm.ConfigRealm;
import org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm;

public class ContentConfigurable{

    @SerializedName("generic")
    private List<Config> mGenerics;

    @SerializedName("especific")
    private List<Config> mSpecific;

    @SerializedName("intro")
    private String mIntroduction;

    /**
     * A null source returns early with both lists and the introduction left null; any other source
     * yields non-null lists.
     */
    public ContentConfigurable(ContentConfigurable contentConfigurable) {
        if (contentConfigurable == null) {
            return;
        }

        // A null introduction becomes "", while a value such as "Unit 2" is kept unchanged.
        mIntroduction = contentConfigurable.getIntroduction() == null ? "" : contentConfigurable.getIntroduction();

        // A null source list yields an empty list, not null; e.g. generics null and specific [a,
        // b] give lists of sizes 0 and 2.
        mGenerics = new ArrayList<>();
        if (contentConfigurable.getGenerics() != null) {
            for (Config config : contentConfigurable.getGenerics()) {
                // A null entry is not skipped: Config(null) returns an instance whose name and
                // description stay null, so the list length matches the source.
                Config configParam = new Config(config);
                mGenerics.add(configParam);
            }
        }

        mSpecific = new ArrayList<>();
        if (contentConfigurable.getSpecific() != null) {
            for (Config config : contentConfigurable.getSpecific()) {
                Config configParam = new Config(config);
                mSpecific.add(configParam);
            }
        }
    }

    /**
     * Same steps reading ConfigRealm entries, each passed through Config's realm constructor.
     */
    public ContentConfigurable(ContentConfigurableRealm contentConfigurableRealm) {
        if (contentConfigurableRealm == null) {
            return;
        }

        mIntroduction = contentConfigurableRealm.getIntroduction() == null ? "" : contentConfigurableRealm.getIntroduction();

        mGenerics = new ArrayList<>();
        if (contentConfigurableRealm.getGenerics() != null) {
            for (ConfigRealm config : contentConfigurableRealm.getGenerics()) {
                Config configParam = new Config(config);
                mGenerics.add(configParam);
            }
        }

        mSpecific = new ArrayList<>();
        if (contentConfigurableRealm.getSpecific() != null) {
            for (ConfigRealm config : contentConfigurableRealm.getSpecific()) {
                Config configParam = new Config(config);
                mSpecific.add(configParam);
            }
        }
    }

    public List<Config> getGenerics() {
        return mGenerics;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getGenerics.
     */
    public void setGenerics(List<Config> generics) {
        mGenerics = generics;
    }

    public List<Config> getSpecific() {
        return mSpecific;
    }

    public void setSpecific(List<Config> specific) {
        mSpecific = specific;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }
}
