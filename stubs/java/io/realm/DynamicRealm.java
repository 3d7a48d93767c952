// Stands in for Realm Java's io.realm.DynamicRealm, the Realm that a migration receives, with an
// editable schema.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
