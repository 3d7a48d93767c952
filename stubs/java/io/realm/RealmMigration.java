// Stands in for Realm Java's io.realm.RealmMigration, the step that brings an older Realm file up
// to the configuration's schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
