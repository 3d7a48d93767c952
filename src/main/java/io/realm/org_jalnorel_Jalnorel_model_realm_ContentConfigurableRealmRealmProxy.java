/*
 * Backs the Realm-managed form of ContentConfigurableRealm, which holds a nullable string
 * introduction and two lists of links to ConfigRealm objects named generics and specific.
 * ContentConfigurableRealmColumnInfo resolves the three column keys from the open schema. Each
 * proxy instance reads and writes its row through those keys, via a ProxyState that
 * realm$injectObjectContext fills from a thread-local context. newProxyInstance must set that
 * context before construction and clear it afterwards. The static methods move data into the Realm
 * (copy, insert, insertOrUpdate, JSON parsing) or out of it (createDetachedCopy), and each call
 * shares an identity cache so an object reached twice, including through cycles, maps to one row
 * or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalnorel.Jalnorel.model.realm.ConfigRealm;
import org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy extends ContentConfigurableRealm
        implements RealmObjectProxy,
        org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface {

    /**
     * Holds the column keys for the three persisted properties, resolved by name from the schema,
     * so reads and writes address columns by key rather than by position. The field list, the
     * schema constructor and copy(ColumnInfo, ColumnInfo) must stay in step: adding a property
     * means adding a key field, an addColumnDetails line and a copy line.
     */
    static final class ContentConfigurableRealmColumnInfo extends ColumnInfo {
        long introductionColKey;
        long genericsColKey;
        long specificColKey;

        /**
         * Looks up the "ContentConfigurableRealm" object schema and records one key per property;
         * the capacity of 3 passed to super matches the three addColumnDetails calls below.
         */
        ContentConfigurableRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentConfigurableRealm");
            this.introductionColKey = addColumnDetails("introduction", "introduction", objectSchemaInfo);
            this.genericsColKey = addColumnDetails("generics", "generics", objectSchemaInfo);
            this.specificColKey = addColumnDetails("specific", "specific", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass takes the mutability flag, then
         * copy(src, this) transfers the three keys.
         */
        ContentConfigurableRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ContentConfigurableRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContentConfigurableRealmColumnInfo src = (ContentConfigurableRealmColumnInfo) rawSrc;
            final ContentConfigurableRealmColumnInfo dst = (ContentConfigurableRealmColumnInfo) rawDst;
            dst.introductionColKey = src.introductionColKey;
            dst.genericsColKey = src.genericsColKey;
            dst.specificColKey = src.specificColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor dereferences them without checking.
     */
    private ContentConfigurableRealmColumnInfo columnInfo;
    private ProxyState<ContentConfigurableRealm> proxyState;
    /**
     * Wrappers around the row's native lists, created lazily by realmGet$generics and
     * realmGet$specific so that repeated calls return the same RealmList instance.
     */
    private RealmList<ConfigRealm> genericsRealmList;
    private RealmList<ConfigRealm> specificRealmList;

    /**
     * The body calls setConstructionFinished on proxyState, so realm$injectObjectContext must
     * already have run by this point; otherwise the field is still null and this line throws
     * NullPointerException. Until this call, the setters take their under-construction branches.
     */
    org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent: a second call cannot replace the row or
        // column info of an object that is already bound.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before it constructs a
        // proxy; the realm, row, column info, default-value flag and excluded field names all come
        // from there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentConfigurableRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContentConfigurableRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$introduction() {
        // checkIfValid runs before the read, so access through a closed or invalid Realm fails
        // instead of reading the row; a null result means the nullable column holds null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.introductionColKey);
    }

    @Override
    public void realmSet$introduction(String value) {
        // During construction the write goes to the table with the final flag set to true, which
        // marks it as a default value. When acceptDefaultValue is false, as newProxyInstance sets
        // it, the call is dropped, so a field initializer cannot overwrite data already stored in
        // the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.introductionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.introductionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go straight to the row; a null value maps to setNull, which
        // the expected schema allows because the column is declared nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introductionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.introductionColKey, value);
        }
    }

    @Override
    public RealmList<ConfigRealm> realmGet$generics() {
        // The returned list is backed by the row's OsList, so it reflects changes to the stored
        // list and applies its own changes to it, instead of holding a snapshot.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genericsRealmList != null) {
            return genericsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericsColKey);
            genericsRealmList = new RealmList<ConfigRealm>(ConfigRealm.class, osList, proxyState.getRealm$realm());
            return genericsRealmList;
        }
    }

    @Override
    public void realmSet$generics(RealmList<ConfigRealm> value) {
        // Under construction this setter also honours excludeFields. createOrUpdateUsingJsonObject
        // lists "generics" there when its JSON carries that key, so a default list from the
        // constructor does not overwrite what the import is about to set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("generics")) {
                return;
            }
            // Only under construction, an unmanaged incoming list is rebuilt. Null and
            // already-managed items are kept as they are, and each unmanaged item is replaced by
            // the managed copy that copyToRealm returns, so the loop below reads row keys from
            // managed objects.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ConfigRealm> original = value;
                value = new RealmList<ConfigRealm>();
                for (ConfigRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericsColKey);
        // objects is 0 for a null value, which sends control to the else branch; there the stored
        // list is emptied and the method returns, so null clears the list rather than leaving it
        // untouched.
        int objects = (value == null) ? 0 : value.size();
        // Example: the stored list holds [A, B] and value is that same list. The equal-length
        // branch writes A to index 0 and B to index 1 and nothing changes; calling removeAll first
        // would also empty value, and the loop would then add nothing.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                ConfigRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element is cast to RealmObjectProxy to reach its row key, so every element
                // must be a managed object by this point; checkValidObject is called on each
                // element before its key is taken.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // When the lengths differ, for example 3 stored against 2 given, the stored list is
            // emptied and the two keys are appended in order, leaving exactly 2 entries.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                ConfigRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<ConfigRealm> realmGet$specific() {
        // Same caching and live-list behaviour as realmGet$generics, keyed by the specific column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (specificRealmList != null) {
            return specificRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specificColKey);
            specificRealmList = new RealmList<ConfigRealm>(ConfigRealm.class, osList, proxyState.getRealm$realm());
            return specificRealmList;
        }
    }

    @Override
    public void realmSet$specific(RealmList<ConfigRealm> value) {
        // Mirrors realmSet$generics for the specific column, including the "specific" entry that
        // the JSON import adds to excludeFields when its input has that key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("specific")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ConfigRealm> original = value;
                value = new RealmList<ConfigRealm>();
                for (ConfigRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specificColKey);
        int objects = (value == null) ? 0 : value.size();
        // Same equal-length rule as for generics: input of the same size overwrites by index, and
        // any other size, including a null value, empties the list first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                ConfigRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                ConfigRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the schema this class expects: the class name ContentConfigurableRealm with room
     * for 3 persisted and 0 computed properties, a string that is not a primary key, not indexed
     * and not required, and two lists linking to ConfigRealm. It must agree with
     * ContentConfigurableRealmColumnInfo, which looks up the same three names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentConfigurableRealm", false, 3, 0);
        builder.addPersistedProperty("", "introduction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "generics", RealmFieldType.LIST, "ConfigRealm");
        builder.addPersistedLinkProperty("", "specific", RealmFieldType.LIST, "ConfigRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema that is actually open; the keys returned here are the ones every
     * proxy of this class then reads and writes through.
     */
    public static ContentConfigurableRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContentConfigurableRealmColumnInfo(schemaInfo);
    }

    /**
     * Matches the schema class name and ClassNameHelper.INTERNAL_CLASS_NAME; the three strings
     * have to stay identical.
     */
    public static String getSimpleClassName() {
        return "ContentConfigurableRealm";
    }

    /**
     * Creates a managed object with default values accepted, then applies only the keys present in
     * json; absent keys keep whatever the constructor set. Example:
     * {"introduction":"hi","generics":[{},{}]} excludes "generics" from the defaults, sets
     * introduction to "hi", clears generics and appends the two ConfigRealm objects built from the
     * nested JSON, and leaves specific at its default.
     */
    public static org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity is 2 because only the two list properties can be excluded. Excluding them
        // keeps the list defaults from being written before the JSON fills the lists.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("generics")) {
            excludeFields.add("generics");
        }
        if (json.has("specific")) {
            excludeFields.add("specific");
        }
        org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm obj = realm.createObjectInternal(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class, true, excludeFields);
        final org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) obj;
        if (json.has("introduction")) {
            if (json.isNull("introduction")) {
                objProxy.realmSet$introduction(null);
            } else {
                objProxy.realmSet$introduction((String) json.getString("introduction"));
            }
        }
        if (json.has("generics")) {
            // A JSON null goes through realmSet$generics(null), which empties the stored list
            // rather than skipping it.
            if (json.isNull("generics")) {
                objProxy.realmSet$generics(null);
            } else {
                // The list is cleared and then filled by appending. Each array element must be a
                // JSON object, because getJSONObject throws JSONException otherwise. update is
                // passed unchanged to the ConfigRealm import.
                objProxy.realmGet$generics().clear();
                JSONArray array = json.getJSONArray("generics");
                for (int i = 0; i < array.length(); i++) {
                    org.jalnorel.Jalnorel.model.realm.ConfigRealm item = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$generics().add(item);
                }
            }
        }
        if (json.has("specific")) {
            if (json.isNull("specific")) {
                objProxy.realmSet$specific(null);
            } else {
                // Same handling for specific: clear, then append one ConfigRealm per array
                // element, in array order.
                objProxy.realmGet$specific().clear();
                JSONArray array = json.getJSONArray("specific");
                for (int i = 0; i < array.length(); i++) {
                    org.jalnorel.Jalnorel.model.realm.ConfigRealm item = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$specific().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this builds an unmanaged object while the reader streams, and
     * only the final copyToRealm puts the whole graph, list items included, into the Realm. Keys
     * are handled in whatever order they appear. Unknown keys are skipped with skipValue, which
     * consumes their values whether they are nested or not.
     */
    @SuppressWarnings("cast")
    public static org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm obj = new org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm();
        final org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("introduction")) {
                // The token is peeked before reading because a JSON null has to be consumed with
                // skipValue; nextString on a null token throws IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$introduction(null);
                } else {
                    objProxy.realmSet$introduction((String) reader.nextString());
                }
            } else if (name.equals("generics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$generics(null);
                } else {
                    // A fresh empty list is set first so that realmGet$generics returns a list to
                    // append each parsed ConfigRealm to. beginArray and endArray must bracket the
                    // loop to keep the reader aligned with the token stream.
                    objProxy.realmSet$generics(new RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        org.jalnorel.Jalnorel.model.realm.ConfigRealm item = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$generics().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("specific")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specific(null);
                } else {
                    // Same streaming pattern for specific: an empty list is set first, then items
                    // are appended until the array ends.
                    objProxy.realmSet$specific(new RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        org.jalnorel.Jalnorel.model.realm.ConfigRealm item = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$specific().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm returns the managed object, and that is what the caller receives; obj itself
        // stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Produces a proxy bound to an existing row. The thread-local context must be set before the
     * constructor runs so realm$injectObjectContext can read it, and it is cleared afterwards so a
     * later construction on this thread does not pick up this row.
     */
    static org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so setter calls made while
        // constructing are dropped and the row's stored values survive.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class), false, Collections.<String>emptyList());
        org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy from another thread is rejected with IllegalArgumentException, and one already
     * in a Realm at the same path is returned as is. Frozen objects and objects from a Realm at
     * another path fall through to be copied. The cache check returns the copy already made for
     * this object during the same operation.
     */
    public static org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm copyOrUpdate(Realm realm, ContentConfigurableRealmColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the scalar introduction through OsObjectBuilder, creates the row, wraps it in a proxy
     * and then fills both lists. Because the new proxy is cached before the lists are filled, a
     * ConfigRealm chain that leads back to newObject resolves to managedCopy instead of being
     * copied again.
     */
    public static org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm copy(Realm realm, ContentConfigurableRealmColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm) cachedRealmObject;
        } else {
            final org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface unmanagedSource = (org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) newObject;
            Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.introductionColKey, unmanagedSource.realmGet$introduction());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, managedCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> genericsUnmanagedList = unmanagedSource.realmGet$generics();
            // A null source list is skipped, so the new row keeps the list it was created with; a
            // non-null list is cleared and rebuilt in source order.
            if (genericsUnmanagedList != null) {
                RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> genericsManagedList = managedCopy.realmGet$generics();
                genericsManagedList.clear();
                for (int i = 0; i < genericsUnmanagedList.size(); i++) {
                    org.jalnorel.Jalnorel.model.realm.ConfigRealm genericsUnmanagedItem = genericsUnmanagedList.get(i);
                    // Items already copied during this operation are reused from the cache. Others
                    // go through ConfigRealm's copyOrUpdate with the same update flag, cache and
                    // flags, so one unmanaged item listed twice yields one managed object
                    // referenced twice.
                    org.jalnorel.Jalnorel.model.realm.ConfigRealm cachegenerics = (org.jalnorel.Jalnorel.model.realm.ConfigRealm) cache.get(genericsUnmanagedItem);
                    if (cachegenerics != null) {
                        genericsManagedList.add(cachegenerics);
                    } else {
                        genericsManagedList.add(org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.ConfigRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ConfigRealm.class), genericsUnmanagedItem, update, cache, flags));
                    }
                }
            }

            // Same procedure for specific: skip a null source list, otherwise clear and rebuild
            // from the cache or from ConfigRealm's copyOrUpdate.
            RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> specificUnmanagedList = unmanagedSource.realmGet$specific();
            if (specificUnmanagedList != null) {
                RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> specificManagedList = managedCopy.realmGet$specific();
                specificManagedList.clear();
                for (int i = 0; i < specificUnmanagedList.size(); i++) {
                    org.jalnorel.Jalnorel.model.realm.ConfigRealm specificUnmanagedItem = specificUnmanagedList.get(i);
                    org.jalnorel.Jalnorel.model.realm.ConfigRealm cachespecific = (org.jalnorel.Jalnorel.model.realm.ConfigRealm) cache.get(specificUnmanagedItem);
                    if (cachespecific != null) {
                        specificManagedList.add(cachespecific);
                    } else {
                        specificManagedList.add(org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.ConfigRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ConfigRealm.class), specificUnmanagedItem, update, cache, flags));
                    }
                }
            }

            return managedCopy;
        }
    }

    /**
     * Inserts one object without creating a proxy for it and returns its row key. An object
     * already managed by a Realm at the same path is not written, and its existing key is
     * returned. Otherwise a new row is created, and its key is cached before the lists are written
     * so items that refer back can find it.
     */
    public static long insert(Realm realm, org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContentConfigurableRealmColumnInfo columnInfo = (ContentConfigurableRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$introduction = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$introduction();
        // A null introduction is not written here, whereas insertOrUpdate writes an explicit null.
        if (realmGet$introduction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionColKey, objKey, realmGet$introduction, false);
        }
        RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$generics = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$generics();
        // Each item's key comes from the cache or from inserting the item through ConfigRealm's
        // insert, and keys are appended in list order; a null list leaves the new row's list
        // unwritten.
        if (realmGet$generics != null) {
            OsList genericsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genericsColKey);
            for (org.jalnorel.Jalnorel.model.realm.ConfigRealm genericsItem : realmGet$generics) {
                // Example: generics holds [C, C] with C unmanaged. The first pass inserts C and
                // caches its key k, the second pass finds k in the cache, so the list stores k
                // twice and C gets a single row.
                Long cacheItemIndexgenerics = cache.get(genericsItem);
                if (cacheItemIndexgenerics == null) {
                    cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insert(realm, genericsItem, cache);
                }
                genericsOsList.addRow(cacheItemIndexgenerics);
            }
        }
        RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$specific = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$specific();
        if (realmGet$specific != null) {
            OsList specificOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.specificColKey);
            for (org.jalnorel.Jalnorel.model.realm.ConfigRealm specificItem : realmGet$specific) {
                Long cacheItemIndexspecific = cache.get(specificItem);
                if (cacheItemIndexspecific == null) {
                    cacheItemIndexspecific = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insert(realm, specificItem, cache);
                }
                specificOsList.addRow(cacheItemIndexspecific);
            }
        }
        return objKey;
    }

    /**
     * Batch form: the table, native pointer and column info are looked up once for the whole
     * iterator. Objects already in the cache are skipped, which drops repeats in the input and
     * avoids reinserting objects reached earlier through links. Each element is cast to
     * ContentConfigurableRealm, so the iterator must yield only that type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContentConfigurableRealmColumnInfo columnInfo = (ContentConfigurableRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm at the same path is recorded in the cache under
                // its existing key and is otherwise left untouched.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$introduction = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$introduction();
                if (realmGet$introduction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.introductionColKey, objKey, realmGet$introduction, false);
                }
                RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$generics = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$generics();
                if (realmGet$generics != null) {
                    OsList genericsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genericsColKey);
                    for (org.jalnorel.Jalnorel.model.realm.ConfigRealm genericsItem : realmGet$generics) {
                        Long cacheItemIndexgenerics = cache.get(genericsItem);
                        if (cacheItemIndexgenerics == null) {
                            cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insert(realm, genericsItem, cache);
                        }
                        genericsOsList.addRow(cacheItemIndexgenerics);
                    }
                }
                RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$specific = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$specific();
                if (realmGet$specific != null) {
                    OsList specificOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.specificColKey);
                    for (org.jalnorel.Jalnorel.model.realm.ConfigRealm specificItem : realmGet$specific) {
                        Long cacheItemIndexspecific = cache.get(specificItem);
                        if (cacheItemIndexspecific == null) {
                            cacheItemIndexspecific = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insert(realm, specificItem, cache);
                        }
                        specificOsList.addRow(cacheItemIndexspecific);
                    }
                }
            }
        }
    }

    /**
     * Same entry rules as insert, but every column is written. introduction is set to null
     * explicitly when it is null, and each list is reconciled with the same equal-length rule the
     * setters use, with items going through ConfigRealm's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContentConfigurableRealmColumnInfo columnInfo = (ContentConfigurableRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$introduction = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$introduction();
        if (realmGet$introduction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionColKey, objKey, realmGet$introduction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introductionColKey, objKey, false);
        }
        // The OsList is opened before the source list is read so that its size can be compared
        // with the incoming list's size.
        OsList genericsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genericsColKey);
        RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$generics = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$generics();
        // Example: 2 incoming items against a stored list of 2 overwrite indexes 0 and 1 with
        // setRow. 3 incoming against 2, or a null list, takes the other branch: removeAll, then
        // append each item (none for null), leaving exactly the incoming items.
        if (realmGet$generics != null && realmGet$generics.size() == genericsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$generics.size();
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.ConfigRealm genericsItem = realmGet$generics.get(i);
                Long cacheItemIndexgenerics = cache.get(genericsItem);
                if (cacheItemIndexgenerics == null) {
                    cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                }
                genericsOsList.setRow((long) i, cacheItemIndexgenerics);
            }
        } else {
            genericsOsList.removeAll();
            if (realmGet$generics != null) {
                for (org.jalnorel.Jalnorel.model.realm.ConfigRealm genericsItem : realmGet$generics) {
                    Long cacheItemIndexgenerics = cache.get(genericsItem);
                    if (cacheItemIndexgenerics == null) {
                        cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                    }
                    genericsOsList.addRow(cacheItemIndexgenerics);
                }
            }
        }

        // Same reconciliation for specific, again preferring cached keys over a fresh
        // insertOrUpdate of the item.
        OsList specificOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.specificColKey);
        RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$specific = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$specific();
        if (realmGet$specific != null && realmGet$specific.size() == specificOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$specific.size();
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.ConfigRealm specificItem = realmGet$specific.get(i);
                Long cacheItemIndexspecific = cache.get(specificItem);
                if (cacheItemIndexspecific == null) {
                    cacheItemIndexspecific = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, specificItem, cache);
                }
                specificOsList.setRow((long) i, cacheItemIndexspecific);
            }
        } else {
            specificOsList.removeAll();
            if (realmGet$specific != null) {
                for (org.jalnorel.Jalnorel.model.realm.ConfigRealm specificItem : realmGet$specific) {
                    Long cacheItemIndexspecific = cache.get(specificItem);
                    if (cacheItemIndexspecific == null) {
                        cacheItemIndexspecific = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, specificItem, cache);
                    }
                    specificOsList.addRow(cacheItemIndexspecific);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Lookups are hoisted out of the loop, and it keeps the same
     * cache skip and same-path shortcut as the batch insert; the per-object body matches the
     * single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContentConfigurableRealmColumnInfo columnInfo = (ContentConfigurableRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm.class);
        org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$introduction = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$introduction();
                if (realmGet$introduction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.introductionColKey, objKey, realmGet$introduction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.introductionColKey, objKey, false);
                }
                OsList genericsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.genericsColKey);
                RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$generics = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$generics();
                if (realmGet$generics != null && realmGet$generics.size() == genericsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = realmGet$generics.size();
                    // The loop bound is named objectsCount because objects already names the
                    // iterator parameter, and Java does not allow a local variable to redeclare a
                    // parameter name.
                    for (int i = 0; i < objectsCount; i++) {
                        org.jalnorel.Jalnorel.model.realm.ConfigRealm genericsItem = realmGet$generics.get(i);
                        Long cacheItemIndexgenerics = cache.get(genericsItem);
                        if (cacheItemIndexgenerics == null) {
                            cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                        }
                        genericsOsList.setRow((long) i, cacheItemIndexgenerics);
                    }
                } else {
                    genericsOsList.removeAll();
                    if (realmGet$generics != null) {
                        for (org.jalnorel.Jalnorel.model.realm.ConfigRealm genericsItem : realmGet$generics) {
                            Long cacheItemIndexgenerics = cache.get(genericsItem);
                            if (cacheItemIndexgenerics == null) {
                                cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                            }
                            genericsOsList.addRow(cacheItemIndexgenerics);
                        }
                    }
                }

                OsList specificOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.specificColKey);
                RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> realmGet$specific = ((org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) object).realmGet$specific();
                if (realmGet$specific != null && realmGet$specific.size() == specificOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = realmGet$specific.size();
                    for (int i = 0; i < objectsCount; i++) {
                        org.jalnorel.Jalnorel.model.realm.ConfigRealm specificItem = realmGet$specific.get(i);
                        Long cacheItemIndexspecific = cache.get(specificItem);
                        if (cacheItemIndexspecific == null) {
                            cacheItemIndexspecific = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, specificItem, cache);
                        }
                        specificOsList.setRow((long) i, cacheItemIndexspecific);
                    }
                } else {
                    specificOsList.removeAll();
                    if (realmGet$specific != null) {
                        for (org.jalnorel.Jalnorel.model.realm.ConfigRealm specificItem : realmGet$specific) {
                            Long cacheItemIndexspecific = cache.get(specificItem);
                            if (cacheItemIndexspecific == null) {
                                cacheItemIndexspecific = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, specificItem, cache);
                            }
                            specificOsList.addRow(cacheItemIndexspecific);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth levels, and returns null past
     * maxDepth or for null input. The cache maps each managed source to its copy and the
     * shallowest depth it was copied at, so shared or cyclic references yield one copy each.
     */
    public static org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm createDetachedCopy(org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower already reaches at least as many levels, so
            // it is reused as is. Example with maxDepth 2: an object first reached at depth 2 gets
            // null lists; when it is reached again at depth 1, minDepth drops to 1 and the same
            // instance is refilled below with items copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm) cachedObject.object;
            }
            unmanagedObject = (org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of introduction
        unmanagedCopy.realmSet$introduction(realmSource.realmGet$introduction());

        // Deep copy of generics
        if (currentDepth == maxDepth) {
            // At the depth limit both lists become null rather than empty lists, while the string
            // is still copied at every depth.
            unmanagedCopy.realmSet$generics(null);
        } else {
            RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> managedgenericsList = realmSource.realmGet$generics();
            // The empty list is attached to the copy first and then filled; each item is copied
            // one level deeper through ConfigRealm's createDetachedCopy and appended in source
            // order.
            RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> unmanagedgenericsList = new RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm>();
            unmanagedCopy.realmSet$generics(unmanagedgenericsList);
            int nextDepth = currentDepth + 1;
            int size = managedgenericsList.size();
            for (int i = 0; i < size; i++) {
                org.jalnorel.Jalnorel.model.realm.ConfigRealm item = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createDetachedCopy(managedgenericsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgenericsList.add(item);
            }
        }

        // Deep copy of specific
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$specific(null);
        } else {
            // Same depth-limited deep copy for specific, sharing the cache so an item that also
            // appears in generics is copied once.
            RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> managedspecificList = realmSource.realmGet$specific();
            RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm> unmanagedspecificList = new RealmList<org.jalnorel.Jalnorel.model.realm.ConfigRealm>();
            unmanagedCopy.realmSet$specific(unmanagedspecificList);
            int nextDepth = currentDepth + 1;
            int size = managedspecificList.size();
            for (int i = 0; i < size; i++) {
                org.jalnorel.Jalnorel.model.realm.ConfigRealm item = org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createDetachedCopy(managedspecificList.get(i), nextDepth, maxDepth, cache);
                unmanagedspecificList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted row or a closed Realm, yields a fixed string
        // instead of reading fields that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContentConfigurableRealm = proxy[");
        stringBuilder.append("{introduction:");
        stringBuilder.append(realmGet$introduction() != null ? realmGet$introduction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generics:");
        // Lists are shown only by size, for example "ContentConfigurableRealm =
        // proxy[{introduction:hi},{generics:RealmList<ConfigRealm>[2]},{specific:RealmList<ConfigRealm>[0]}]".
        stringBuilder.append("RealmList<ConfigRealm>[").append(realmGet$generics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specific:");
        stringBuilder.append("RealmList<ConfigRealm>[").append(realmGet$specific().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, the table name and the row key, which are the identity
        // fields equals compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high and low halves, so keys that
        // differ only above bit 31 still change the hash.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they have the same class, the same Realm path, the same
        // frozen state, the same Realm version, the same table and the same row key; field values
        // are never compared. Proxies for one row seen at different Realm versions are therefore
        // unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy aContentConfigurableRealm = (org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy)o;

        BaseRealm otherRealm = aContentConfigurableRealm.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContentConfigurableRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aContentConfigurableRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * The internal class name, which is identical to the schema name and to
         * getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "ContentConfigurableRealm";
    }
}
