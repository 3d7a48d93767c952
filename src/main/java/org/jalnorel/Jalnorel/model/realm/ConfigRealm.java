/*
 * Stores a name and description pair as a Realm object, copied from a Config. Its accessors are
 * routed through realmGet$ and realmSet$, so an overriding proxy can take over storage.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxyInterface;

import org.jalnorel.Jalnorel.model.sessions.Config;

public class ConfigRealm extends RealmObject implements org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxyInterface {

    private String name;
    private String description;

    public ConfigRealm() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A null Config returns right after injection and leaves both fields null. Otherwise null
     * strings are turned into "", so a copied config never holds null, although setName and
     * setDescription accept null.
     */
    public ConfigRealm(Config config) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (config == null)
            return;

        realmSet$name(config.getName() != null ? config.getName() : "");
        realmSet$description(config.getDescription() != null ? config.getDescription() : "");
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Field-backed accessors from the proxy interface; on a plain instance they are the whole
     * storage.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
