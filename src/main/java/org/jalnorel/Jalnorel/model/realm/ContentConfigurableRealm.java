/*
 * Converts a ContentConfigurable session model into a Realm object that holds an introduction
 * string and two lists of ConfigRealm, one for the generic configs and one for the specific ones.
 * The converting constructor copies the introduction unchanged. It wraps each Config in a new
 * ConfigRealm and keeps the source order. The no-argument constructor leaves every field null, as
 * Realm needs such a constructor to create instances itself.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.Config;
import org.jalnorel.Jalnorel.model.sessions.ContentConfigurable;

public class ContentConfigurableRealm extends RealmObject {
    private String introduction;
    private RealmList<ConfigRealm> generics;
    private RealmList<ConfigRealm> specific;

    public ContentConfigurableRealm() {

    }

    public ContentConfigurableRealm(ContentConfigurable configurable) {
        // A null source returns at once, so the introduction and both lists stay null rather than
        // empty.
        if (configurable == null) {
            return;
        }

        setIntroduction(configurable.getIntroduction());
        // Once the source is non-null, both lists are always created, so a null source list
        // becomes an empty RealmList. For example, two generics and a null specific list give
        // lists of size 2 and 0.
        setGenerics(new RealmList<ConfigRealm>());
        if (configurable.getGenerics() != null) {
            for (Config config : configurable.getGenerics()) {
                getGenerics().add(new ConfigRealm(config));
            }
        }

        setSpecific(new RealmList<ConfigRealm>());
        if (configurable.getSpecific() != null) {
            for (Config config : configurable.getSpecific()) {
                getSpecific().add(new ConfigRealm(config));
            }
        }
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public RealmList<ConfigRealm> getGenerics() {
        return generics;
    }

    public void setGenerics(RealmList<ConfigRealm> generics) {
        this.generics = generics;
    }

    public RealmList<ConfigRealm> getSpecific() {
        return specific;
    }

    public void setSpecific(RealmList<ConfigRealm> specific) {
        this.specific = specific;
    }
}
