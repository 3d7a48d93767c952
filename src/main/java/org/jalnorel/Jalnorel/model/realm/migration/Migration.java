package org.jalnorel.Jalnorel.model.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Migrate from version 1: add a new paramId field to ParameterQuantifierRealm
        if (oldVersion == 1) {
            schema.get("ParameterQuantifierRealm")
                    .addField("paramId", String.class);
            // Bumping the version lets a version-1 file go on into the version-2 step in the same
            // call.
            oldVersion++;
        }

        // Migrate from version 2: add the OAuth fields to User if missing
        if (oldVersion == 2) {
            RealmObjectSchema userSchema = schema.get("User");
            // The hasField checks make this step harmless when the columns already exist.
            if(!userSchema.hasField("oauthToken"))
                userSchema.addField("oauthToken", String.class);
            if(!userSchema.hasField("oauthID"))
                userSchema.addField("oauthID", String.class);
        }
    }

    @Override
    public int hashCode() {
        return 2;
    }

    /**
     * Every Migration equals every other, so configurations built with separate instances compare
     * equal. The constant hash code keeps hashCode consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Migration;
    }
}
