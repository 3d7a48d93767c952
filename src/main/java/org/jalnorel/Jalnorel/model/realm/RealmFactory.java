/*
 * Builds a Realm configuration and opens a Realm instance from it, making a fresh configuration
 * with the same settings on every call.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.jalnorel.Jalnorel.model.realm.migration.Migration;

public class RealmFactory {

    public static Realm getRealm() {
        // Realm files written at a lower schema version go through Migration when they are opened.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(3)
                .migration(new Migration())
                .build();

        return Realm.getInstance(config);
    }

}
