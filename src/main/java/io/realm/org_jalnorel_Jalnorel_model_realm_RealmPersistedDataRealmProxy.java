/*
 * Maps the RealmPersistedData model onto a row of a Realm table with four columns: two link lists
 * (sessionDays, terms), a nullable string (uuid) and a single link (date). Each instance accessor
 * reads or writes its column through proxyState, using column keys held in
 * RealmPersistedDataColumnInfo. Static helpers cover the other jobs: building the expected schema,
 * creating managed objects from a JSON object or stream, copying unmanaged object graphs into a
 * Realm, inserting them by raw object keys, and making detached unmanaged copies. Every recursive
 * path shares an identity cache, so an object met twice maps to one row or one copy.
 * newProxyInstance fills a thread-local object context just before building a proxy and clears it
 * afterwards, and realm$injectObjectContext reads that context to bind the proxy to its Realm and
 * row.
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

import org.jalnorel.Jalnorel.model.realm.RealmPersistedData;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy extends RealmPersistedData
        implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface {

/**
 * Passed as the alias argument for each of the four properties declared in
 * createExpectedObjectSchemaInfo.
 */
private static final String NO_ALIAS = "";
    /**
     * Built once at class initialisation; getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the four properties, resolved against the schema of the Realm this proxy
     * belongs to; set by realm$injectObjectContext.
     */
    private RealmPersistedDataColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and the accessors dereference it without a check.
     */
    private ProxyState<RealmPersistedData> proxyState;
    /**
     * Lazily built wrapper around the native sessionDays list. Once built, the same wrapper is
     * returned on every later get, because nothing here resets it.
     */
    private RealmList<SessionDayRealm> sessionDaysRealmList;
    /**
     * Lazily built wrapper around the native terms list, cached the same way as
     * sessionDaysRealmList.
     */
    private RealmList<TermRealm> termsRealmList;

    /**
     * Package-private, so instances come from newProxyInstance. The body needs proxyState to be
     * non-null already. Marking construction finished switches every setter off its
     * under-construction branch, which honours the default-value flag and the excluded fields.
     */
    org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Binds only once. A second call keeps the existing Realm, row and column info instead of
        // taking whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // This is the thread-local context that newProxyInstance fills just before it constructs
        // the proxy. The row, column info and flags below all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmPersistedDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmPersistedData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, which is what newProxyInstance sets, every setter called before construction
        // finishes returns without writing anything.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Fields listed here are skipped by the link and list setters during construction, so a
        // value supplied later (for example from JSON) is not first overwritten by a default.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public RealmList<SessionDayRealm> realmGet$sessionDays() {
        // Checks that the owning Realm is still usable before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sessionDaysRealmList != null) {
            return sessionDaysRealmList;
        } else {
            // The wrapper reads and writes the native list directly, so later changes to the row
            // show through the cached RealmList without rebuilding it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionDaysColKey);
            sessionDaysRealmList = new RealmList<SessionDayRealm>(SessionDayRealm.class, osList, proxyState.getRealm$realm());
            return sessionDaysRealmList;
        }
    }

    @Override
    public void realmSet$sessionDays(RealmList<SessionDayRealm> value) {
        // This branch only applies while the proxy is being constructed. Afterwards, assignments
        // go straight to the row below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "sessionDays" here when its JSON carries that
            // key, so that its own list contents win over any default.
            if (proxyState.getExcludeFields$realm().contains("sessionDays")) {
                return;
            }
            // Convert unmanaged items of an unmanaged list to managed ones
            if (value != null && !value.isManaged()) {
                // Links need object keys, so unmanaged items are copied into this Realm first.
                // Null and already-managed items are kept as they are, and order is preserved.
                // Example: [unmanaged A, managed B] becomes [copy of A, B].
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SessionDayRealm> original = value;
                value = new RealmList<SessionDayRealm>();
                for (SessionDayRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the write goes to the row, whether or not construction has finished.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionDaysColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionDayRealm linkedObject = value.get(i);
                // The next line casts the item to RealmObjectProxy and reads its row key, so the
                // item has to be a managed object that this Realm can link to.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value leaves the list empty: the native list is cleared and nothing is
            // appended.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionDayRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, since uuid is declared nullable in the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    @Override
    public void realmSet$uuid(String value) {
        // During construction, the write goes through the table with the trailing flag set to
        // true, which marks it as a default value rather than an ordinary update.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, null and non-null values take separate row calls because the string
        // setter needs a value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uuidColKey, value);
    }

    @Override
    public RealmList<TermRealm> realmGet$terms() {
        // Same lazy caching as realmGet$sessionDays, for the terms column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (termsRealmList != null) {
            return termsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.termsColKey);
            termsRealmList = new RealmList<TermRealm>(TermRealm.class, osList, proxyState.getRealm$realm());
            return termsRealmList;
        }
    }

    @Override
    public void realmSet$terms(RealmList<TermRealm> value) {
        // Follows exactly the same rules as realmSet$sessionDays: construction checks, copying of
        // unmanaged items, then in-place overwrite for equal lengths or clear-and-append
        // otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when JSON import has listed "terms" as a field it sets itself.
            if (proxyState.getExcludeFields$realm().contains("terms")) {
                return;
            }
            // Convert unmanaged items of an unmanaged list to managed ones
            if (value != null && !value.isManaged()) {
                // Unmanaged TermRealm items are copied into this Realm so their object keys can be
                // linked; null and managed items are kept as given.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TermRealm> original = value;
                value = new RealmList<TermRealm>();
                for (TermRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.termsColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TermRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value empties the terms list and returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TermRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmDate realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null instead of a fetch by an invalid key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.dateColKey)) {
            return null;
        }
        // The target is fetched by its object key each time, with default values off and no
        // excluded fields. Unlike the lists, the result is not cached, so every call builds a new
        // RealmDate proxy.
        return proxyState.getRealm$realm().get(RealmDate.class, proxyState.getRow$realm().getLink(columnInfo.dateColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$date(RealmDate value) {
        // The cast requires the owning instance to be a Realm; the construction branch needs it
        // for copyToRealm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when JSON import supplies "date" itself.
            if (proxyState.getExcludeFields$realm().contains("date")) {
                return;
            }
            // An unmanaged RealmDate is copied into this Realm first, so that it has an object key
            // to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table#nullifyLink() does not support default value. Just using Row.
                row.nullifyLink(columnInfo.dateColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The trailing true marks this link as a default-value write, like the string setter
            // during construction.
            row.getTable().setLink(columnInfo.dateColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null clears the link; otherwise the target is validated and
            // linked by its object key.
            proxyState.getRow$realm().nullifyLink(columnInfo.dateColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Holds the class name under which this model's table is registered; getSimpleClassName
     * returns it and the schema builder uses the same literal.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmPersistedData";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 4 and 0 are the capacities for persisted and computed properties, and they
        // must match the four properties added below. The false marks the class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPersistedData", false, 4, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "sessionDays", RealmFieldType.LIST, "SessionDayRealm");
        // The three false flags declare uuid as not a primary key, not indexed and not required,
        // which is why uuid may hold null.
        builder.addPersistedProperty(NO_ALIAS, "uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "terms", RealmFieldType.LIST, "TermRealm");
        // A single link to a RealmDate row, unlike the two LIST properties that link to many rows.
        builder.addPersistedLinkProperty(NO_ALIAS, "date", RealmFieldType.OBJECT, "RealmDate");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings({"unused", "cast"})
    public static RealmPersistedDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPersistedDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates a new row on every call. The update flag is only passed on to the nested
     * SessionDayRealm, TermRealm and RealmDate imports. Keys missing from the JSON leave the field
     * as the new object's default; an explicit JSON null clears it.
     */
    @SuppressWarnings("cast")
    public static RealmPersistedData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // Capacity 3 matches the three link fields, the only ones that can be excluded. Listing
        // the keys that are present stops the construction-time setters from writing defaults that
        // the JSON values below replace.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("sessionDays")) {
            excludeFields.add("sessionDays");
        }
        if (json.has("terms")) {
            excludeFields.add("terms");
        }
        if (json.has("date")) {
            excludeFields.add("date");
        }
        // Built with default values accepted but excludeFields skipped, so only fields that are
        // absent from the JSON receive defaults.
        RealmPersistedData obj = realm.createObjectInternal(RealmPersistedData.class, true, excludeFields);
        final org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) obj;
        if (json.has("sessionDays")) {
            // An explicit null empties the list through the setter; a missing key skips this block
            // entirely.
            if (json.isNull("sessionDays")) {
                objProxy.realmSet$sessionDays(null);
            } else {
                // The list is cleared and then refilled in array order. Example: a JSON array of
                // two objects gives a list of two newly imported SessionDayRealm rows.
                objProxy.realmGet$sessionDays().clear();
                JSONArray array = json.getJSONArray("sessionDays");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element has to be a JSON object; getJSONObject throws
                    // JSONException otherwise, which leaves the method part-way through.
                    SessionDayRealm item = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sessionDays().add(item);
                }
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                // getString also accepts non-string JSON values by converting them to text.
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("terms")) {
            if (json.isNull("terms")) {
                // Null clears the terms list; otherwise the array is imported element by element
                // in the same way as sessionDays.
                objProxy.realmSet$terms(null);
            } else {
                objProxy.realmGet$terms().clear();
                JSONArray array = json.getJSONArray("terms");
                for (int i = 0; i < array.length(); i++) {
                    TermRealm item = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$terms().add(item);
                }
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                // The nested object is imported first, so that a managed RealmDate exists to link
                // to.
                RealmDate dateObj = org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("date"), update);
                objProxy.realmSet$date(dateObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged RealmPersistedData and copies it into the Realm only
     * once the closing brace has been read. Nested objects come from the child classes' own stream
     * readers.
     */
    @SuppressWarnings("cast")
    public static RealmPersistedData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final RealmPersistedData obj = new RealmPersistedData();
        final org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sessionDays")) {
                // The null token has to be consumed before moving on, or the reader would stay on
                // the same value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sessionDays(null);
                } else {
                    // A fresh list is assigned before the array is read, so that the getter below
                    // has a list to add each item to.
                    objProxy.realmSet$sessionDays(new RealmList<SessionDayRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionDayRealm item = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sessionDays().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("uuid")) {
                // The same null handling as the lists, applied to the string column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                } else {
                    objProxy.realmSet$uuid((String) reader.nextString());
                }
            } else if (name.equals("terms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$terms(null);
                } else {
                    objProxy.realmSet$terms(new RealmList<TermRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TermRealm item = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$terms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("date")) {
                // A null date is consumed and recorded as null; otherwise the nested object is
                // read with the RealmDate reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else {
                    RealmDate dateObj = org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$date(dateObj);
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The whole graph built from the stream is written here in a single copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. Default values are turned off and no fields are
     * excluded, so the constructor writes nothing to the row.
     */
    static org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context has to be set before construction, because realm$injectObjectContext reads
        // it while the object is being built.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmPersistedData.class), false, Collections.<String>emptyList());
        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy();
        // Cleared right away, so that a later construction on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already live in a Realm with the same path. Frozen
     * objects skip this check and are always copied. A live object from another thread is
     * rejected. Anything else is copied, or resolved through the cache when it was copied earlier
     * in the same call tree.
     */
    @SuppressWarnings("cast")
    public static RealmPersistedData copyOrUpdate(Realm realm, RealmPersistedDataColumnInfo columnInfo, RealmPersistedData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids have to match; the exception is thrown before any write happens.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already copied during the current operation, which is
        // how shared or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPersistedData) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies an unmanaged object into a new row. uuid goes in through the builder when the row is
     * created. The links are set afterwards on the proxy, after the new row has been cached.
     */
    public static RealmPersistedData copy(Realm realm, RealmPersistedDataColumnInfo columnInfo, RealmPersistedData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPersistedData) cachedRealmObject;
        }

        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmPersistedData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so any later reference to newObject in the graph, including
        // a cycle back to it, resolves to this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SessionDayRealm> sessionDaysList = realmObjectSource.realmGet$sessionDays();
        // A null source list leaves the new row's list as it was created.
        if (sessionDaysList != null) {
            RealmList<SessionDayRealm> sessionDaysRealmList = realmObjectCopy.realmGet$sessionDays();
            // Cleared so the copy ends up holding exactly the source items, in source order.
            sessionDaysRealmList.clear();
            for (int i = 0; i < sessionDaysList.size(); i++) {
                SessionDayRealm sessionDaysItem = sessionDaysList.get(i);
                // Items already copied elsewhere in the graph are linked again rather than
                // duplicated.
                SessionDayRealm cachesessionDays = (SessionDayRealm) cache.get(sessionDaysItem);
                if (cachesessionDays != null) {
                    sessionDaysRealmList.add(cachesessionDays);
                } else {
                    // Copies the item using its own class's column info, passing along the same
                    // cache and flags so that the whole graph shares one identity map.
                    sessionDaysRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.SessionDayRealmColumnInfo) realm.getSchema().getColumnInfo(SessionDayRealm.class), sessionDaysItem, update, cache, flags));
                }
            }
        }

        RealmList<TermRealm> termsList = realmObjectSource.realmGet$terms();
        if (termsList != null) {
            RealmList<TermRealm> termsRealmList = realmObjectCopy.realmGet$terms();
            termsRealmList.clear();
            for (int i = 0; i < termsList.size(); i++) {
                TermRealm termsItem = termsList.get(i);
                TermRealm cacheterms = (TermRealm) cache.get(termsItem);
                if (cacheterms != null) {
                    termsRealmList.add(cacheterms);
                } else {
                    termsRealmList.add(org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.TermRealmColumnInfo) realm.getSchema().getColumnInfo(TermRealm.class), termsItem, update, cache, flags));
                }
            }
        }

        RealmDate dateObj = realmObjectSource.realmGet$date();
        // A null source date clears the link on the copy.
        if (dateObj == null) {
            realmObjectCopy.realmSet$date(null);
        } else {
            // The same cache-first rule as the list items: an already-copied RealmDate is linked
            // again, otherwise it is copied now.
            RealmDate cachedate = (RealmDate) cache.get(dateObj);
            if (cachedate != null) {
                realmObjectCopy.realmSet$date(cachedate);
            } else {
                realmObjectCopy.realmSet$date(org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.RealmDateColumnInfo) realm.getSchema().getColumnInfo(RealmDate.class), dateObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and its links by raw keys without building proxies, and returns the new
     * object key. A live object with the same Realm path returns its existing key and writes
     * nothing. Null fields are skipped and keep the new row's initial values.
     */
    public static long insert(Realm realm, RealmPersistedData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        RealmPersistedDataColumnInfo columnInfo = (RealmPersistedDataColumnInfo) realm.getSchema().getColumnInfo(RealmPersistedData.class);
        // A fresh row is always created; this class has no primary key to match against.
        long objKey = OsObject.createRow(table);
        // Cached before the links are written, so a nested object that refers back to this one
        // gets this key instead of recursing forever.
        cache.put(object, objKey);
        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) object;
        RealmList<SessionDayRealm> sessionDaysList = objProxy.realmGet$sessionDays();
        if (sessionDaysList != null) {
            // Binds a native list handle to the new row's sessionDays column; addRow appends
            // object keys to it.
            OsList sessionDaysOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionDaysColKey);
            for (SessionDayRealm sessionDaysItem : sessionDaysList) {
                // A cached key means the item was already inserted in this operation; otherwise it
                // is inserted now and its key is used.
                Long cacheItemIndexsessionDays = cache.get(sessionDaysItem);
                if (cacheItemIndexsessionDays == null) {
                    cacheItemIndexsessionDays = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insert(realm, sessionDaysItem, cache);
                }
                sessionDaysOsList.addRow(cacheItemIndexsessionDays);
            }
        }
        String realmGet$uuid = objProxy.realmGet$uuid();
        if (realmGet$uuid != null) {
            // The final false marks this as a normal write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
        }
        RealmList<TermRealm> termsList = objProxy.realmGet$terms();
        if (termsList != null) {
            OsList termsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.termsColKey);
            for (TermRealm termsItem : termsList) {
                Long cacheItemIndexterms = cache.get(termsItem);
                if (cacheItemIndexterms == null) {
                    cacheItemIndexterms = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insert(realm, termsItem, cache);
                }
                termsOsList.addRow(cacheItemIndexterms);
            }
        }

        RealmDate dateObj = objProxy.realmGet$date();
        // The link is written only when a date exists; a null date leaves the new row's link
        // empty.
        if (dateObj != null) {
            Long cachedate = cache.get(dateObj);
            if (cachedate == null) {
                cachedate = org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insert(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, objKey, cachedate, false);
        }
        return objKey;
    }

    /**
     * Inserts a batch using one table lookup and one column-info lookup. Objects already in the
     * cache are skipped, and live objects with the same Realm path only have their existing key
     * recorded. Each remaining object goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        RealmPersistedDataColumnInfo columnInfo = (RealmPersistedDataColumnInfo) realm.getSchema().getColumnInfo(RealmPersistedData.class);
        RealmPersistedData object = null;
        while (objects.hasNext()) {
            object = (RealmPersistedData) objects.next();
            // Skipping cached objects keeps an object that appears twice, or that was reached
            // through an earlier item's links, from getting a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on, each field is handled the same way as in the single-object insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) object;
                RealmList<SessionDayRealm> sessionDaysList = objProxy.realmGet$sessionDays();
                if (sessionDaysList != null) {
                    OsList sessionDaysOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionDaysColKey);
                    for (SessionDayRealm sessionDaysItem : sessionDaysList) {
                        Long cacheItemIndexsessionDays = cache.get(sessionDaysItem);
                        if (cacheItemIndexsessionDays == null) {
                            cacheItemIndexsessionDays = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insert(realm, sessionDaysItem, cache);
                        }
                        sessionDaysOsList.addRow(cacheItemIndexsessionDays);
                    }
                }
                String realmGet$uuid = objProxy.realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
                }
                RealmList<TermRealm> termsList = objProxy.realmGet$terms();
                if (termsList != null) {
                    OsList termsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.termsColKey);
                    for (TermRealm termsItem : termsList) {
                        Long cacheItemIndexterms = cache.get(termsItem);
                        if (cacheItemIndexterms == null) {
                            cacheItemIndexterms = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insert(realm, termsItem, cache);
                        }
                        termsOsList.addRow(cacheItemIndexterms);
                    }
                }

                RealmDate dateObj = objProxy.realmGet$date();
                if (dateObj != null) {
                    Long cachedate = cache.get(dateObj);
                    if (cachedate == null) {
                        cachedate = org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insert(realm, dateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, objKey, cachedate, false);
                }
            }
        }
    }

    /**
     * Like insert, but nulls are written explicitly and nested objects go through insertOrUpdate.
     * A row is still always created, so on the fresh row each list starts empty. The equal-length
     * branch therefore runs only for an empty source list, where it does nothing; every other list
     * goes through removeAll and append.
     */
    public static long insertOrUpdate(Realm realm, RealmPersistedData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        RealmPersistedDataColumnInfo columnInfo = (RealmPersistedDataColumnInfo) realm.getSchema().getColumnInfo(RealmPersistedData.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The list handle is opened before the source list is read, because its size decides which
        // branch runs.
        OsList sessionDaysOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionDaysColKey);
        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) object;
        RealmList<SessionDayRealm> sessionDaysList = objProxy.realmGet$sessionDays();
        // Example: a source list of 3 against the new row's 0 takes the else branch: removeAll,
        // then three addRow calls.
        if (sessionDaysList != null && sessionDaysList.size() == sessionDaysOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = sessionDaysList.size();
            for (int i = 0; i < objects; i++) {
                SessionDayRealm sessionDaysItem = sessionDaysList.get(i);
                Long cacheItemIndexsessionDays = cache.get(sessionDaysItem);
                if (cacheItemIndexsessionDays == null) {
                    cacheItemIndexsessionDays = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insertOrUpdate(realm, sessionDaysItem, cache);
                }
                sessionDaysOsList.setRow(i, cacheItemIndexsessionDays);
            }
        } else {
            // Reached for a null source list too, which leaves the column empty.
            sessionDaysOsList.removeAll();
            if (sessionDaysList != null) {
                for (SessionDayRealm sessionDaysItem : sessionDaysList) {
                    Long cacheItemIndexsessionDays = cache.get(sessionDaysItem);
                    if (cacheItemIndexsessionDays == null) {
                        cacheItemIndexsessionDays = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insertOrUpdate(realm, sessionDaysItem, cache);
                    }
                    sessionDaysOsList.addRow(cacheItemIndexsessionDays);
                }
            }
        }

        String realmGet$uuid = objProxy.realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
        } else {
            // Unlike insert, a null uuid is written as an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, objKey, false);
        }
        OsList termsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.termsColKey);
        RealmList<TermRealm> termsList = objProxy.realmGet$terms();
        // The same size test and the same two branches as sessionDays, for the terms column.
        if (termsList != null && termsList.size() == termsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = termsList.size();
            for (int i = 0; i < objects; i++) {
                TermRealm termsItem = termsList.get(i);
                Long cacheItemIndexterms = cache.get(termsItem);
                if (cacheItemIndexterms == null) {
                    cacheItemIndexterms = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insertOrUpdate(realm, termsItem, cache);
                }
                termsOsList.setRow(i, cacheItemIndexterms);
            }
        } else {
            termsOsList.removeAll();
            if (termsList != null) {
                for (TermRealm termsItem : termsList) {
                    Long cacheItemIndexterms = cache.get(termsItem);
                    if (cacheItemIndexterms == null) {
                        cacheItemIndexterms = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insertOrUpdate(realm, termsItem, cache);
                    }
                    termsOsList.addRow(cacheItemIndexterms);
                }
            }
        }

        RealmDate dateObj = objProxy.realmGet$date();
        if (dateObj != null) {
            Long cachedate = cache.get(dateObj);
            if (cachedate == null) {
                cachedate = org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, objKey, cachedate, false);
        } else {
            // A null date explicitly clears the link instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dateColKey, objKey);
        }
        return objKey;
    }

    /**
     * The batch form of insertOrUpdate: one table and column-info lookup, cache-based skipping of
     * repeats, and for each new object the explicit-null, list-replacing writes of the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        RealmPersistedDataColumnInfo columnInfo = (RealmPersistedDataColumnInfo) realm.getSchema().getColumnInfo(RealmPersistedData.class);
        RealmPersistedData object = null;
        while (objects.hasNext()) {
            object = (RealmPersistedData) objects.next();
            // Objects already handled in this batch, or reached through earlier links, are not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each uncached object gets a fresh row, cached before its links are resolved.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                OsList sessionDaysOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionDaysColKey);
                org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) object;
                RealmList<SessionDayRealm> sessionDaysList = objProxy.realmGet$sessionDays();
                if (sessionDaysList != null && sessionDaysList.size() == sessionDaysOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectsCount = sessionDaysList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SessionDayRealm sessionDaysItem = sessionDaysList.get(i);
                        Long cacheItemIndexsessionDays = cache.get(sessionDaysItem);
                        if (cacheItemIndexsessionDays == null) {
                            cacheItemIndexsessionDays = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insertOrUpdate(realm, sessionDaysItem, cache);
                        }
                        sessionDaysOsList.setRow(i, cacheItemIndexsessionDays);
                    }
                } else {
                    sessionDaysOsList.removeAll();
                    if (sessionDaysList != null) {
                        for (SessionDayRealm sessionDaysItem : sessionDaysList) {
                            Long cacheItemIndexsessionDays = cache.get(sessionDaysItem);
                            if (cacheItemIndexsessionDays == null) {
                                cacheItemIndexsessionDays = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insertOrUpdate(realm, sessionDaysItem, cache);
                            }
                            sessionDaysOsList.addRow(cacheItemIndexsessionDays);
                        }
                    }
                }

                String realmGet$uuid = objProxy.realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
                } else {
                    // An explicit null keeps the uuid column in line with the source.
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, objKey, false);
                }
                OsList termsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.termsColKey);
                RealmList<TermRealm> termsList = objProxy.realmGet$terms();
                if (termsList != null && termsList.size() == termsOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectsCount = termsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TermRealm termsItem = termsList.get(i);
                        Long cacheItemIndexterms = cache.get(termsItem);
                        if (cacheItemIndexterms == null) {
                            cacheItemIndexterms = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insertOrUpdate(realm, termsItem, cache);
                        }
                        termsOsList.setRow(i, cacheItemIndexterms);
                    }
                } else {
                    termsOsList.removeAll();
                    if (termsList != null) {
                        for (TermRealm termsItem : termsList) {
                            Long cacheItemIndexterms = cache.get(termsItem);
                            if (cacheItemIndexterms == null) {
                                cacheItemIndexterms = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insertOrUpdate(realm, termsItem, cache);
                            }
                            termsOsList.addRow(cacheItemIndexterms);
                        }
                    }
                }

                RealmDate dateObj = objProxy.realmGet$date();
                if (dateObj != null) {
                    Long cachedate = cache.get(dateObj);
                    if (cachedate == null) {
                        cachedate = org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, objKey, cachedate, false);
                } else {
                    // With no source date, the link is cleared.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dateColKey, objKey);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that goes at most maxDepth links deep. At depth equal to maxDepth,
     * only uuid is copied: both lists become null and the date call goes past the limit and
     * returns null. Example: maxDepth 1 copies the root at depth 0 with its lists and date filled,
     * and each linked object at depth 1 carries only its own scalar fields.
     */
    public static RealmPersistedData createDetachedCopy(RealmPersistedData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, and any call beyond the limit, returns null. This is how the date at depth
        // maxDepth + 1 ends up null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPersistedData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPersistedData();
            // The copy is cached before its links are copied, so a cycle back to this object
            // returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was already filled from this depth or a shallower one, so it
                // already holds at least as much of the graph.
                return (RealmPersistedData) cachedObject.object;
            }
            // The object was seen before only at a deeper level, so its links were cut shorter.
            // Here the same instance is filled again with the extra depth allowed now.
            unmanagedObject = (RealmPersistedData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of sessionDays
        if (currentDepth == maxDepth) {
            // At the limit, the list is set to null rather than to an empty list.
            unmanagedCopy.realmSet$sessionDays(null);
        } else {
            RealmList<SessionDayRealm> managedsessionDaysList = realmSource.realmGet$sessionDays();
            RealmList<SessionDayRealm> unmanagedsessionDaysList = new RealmList<SessionDayRealm>();
            // The empty list is attached first and then filled in source order, with each item
            // copied one level deeper.
            unmanagedCopy.realmSet$sessionDays(unmanagedsessionDaysList);
            int nextDepth = currentDepth + 1;
            int size = managedsessionDaysList.size();
            for (int i = 0; i < size; i++) {
                SessionDayRealm item = org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.createDetachedCopy(managedsessionDaysList.get(i), nextDepth, maxDepth, cache);
                unmanagedsessionDaysList.add(item);
            }
        }

        // uuid is copied at every depth, including the limit.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());

        // Deep copy of terms
        if (currentDepth == maxDepth) {
            // The same depth rule as sessionDays: null at the limit, otherwise a list of copies
            // one level deeper.
            unmanagedCopy.realmSet$terms(null);
        } else {
            RealmList<TermRealm> managedtermsList = realmSource.realmGet$terms();
            RealmList<TermRealm> unmanagedtermsList = new RealmList<TermRealm>();
            unmanagedCopy.realmSet$terms(unmanagedtermsList);
            int nextDepth = currentDepth + 1;
            int size = managedtermsList.size();
            for (int i = 0; i < size; i++) {
                TermRealm item = org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.createDetachedCopy(managedtermsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtermsList.add(item);
            }
        }

        // Deep copy of date
        unmanagedCopy.realmSet$date(org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.createDetachedCopy(realmSource.realmGet$date(), currentDepth + 1, maxDepth, cache));

        // Returns the cached instance, so every reference to the same source within one cache
        // resolves to one copy.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Reading columns from an invalid object would fail, so a fixed string is returned
        // instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPersistedData = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("sessionDays:");
        // Lists are shown by size only and the date by its type name, so the output never walks
        // linked objects. Example: "RealmPersistedData =
        // proxy[{sessionDays:RealmList<SessionDayRealm>[2]},{uuid:null},{terms:RealmList<TermRealm>[0]},{date:RealmDate}]".
        stringBuilder.append("RealmList<SessionDayRealm>[").append(realmGet$sessionDays().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("uuid:");
        // A null uuid prints as the text null.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("terms:");
        stringBuilder.append("RealmList<TermRealm>[").append(realmGet$terms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("date:");
        stringBuilder.append(realmGet$date() != null ? "RealmDate" : "null");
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
        // The hash is built from the Realm path, the table name and the object key, the same
        // identity that equals compares. Two proxies of one row in one Realm therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Each part is mixed in with the usual 17/31 scheme; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR-ing its high half into its low half.
        // Example: key 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match, so a proxy never equals an unmanaged RealmPersistedData or a
        // subclass instance.
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy aRealmPersistedData = (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmPersistedData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from Realms with different paths are never equal; two null paths count as equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen proxy and a live one never compare equal, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realms must sit at the same version, so the same row read at two different versions
        // compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPersistedData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With the same Realm, version and table, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aRealmPersistedData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column key for each property, in the order the schema declares them. The copy
     * methods let the library make mutable or immutable snapshots of these keys.
     */
    static final class RealmPersistedDataColumnInfo extends ColumnInfo {
        long sessionDaysColKey;
        long uuidColKey;
        long termsColKey;
        long dateColKey;

        RealmPersistedDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 4, one entry per persisted property.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPersistedData");
            // The Java field name and the column name are the same for every property, and each
            // returned key is stored for the accessors.
            this.sessionDaysColKey = addColumnDetails("sessionDays", "sessionDays", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.termsColKey = addColumnDetails("terms", "terms", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability; copy(src, this) then brings over the
         * four keys, since the superclass constructor only knows about its own state.
         */
        RealmPersistedDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // The library calls this to snapshot the column info; the four keys are carried over
            // by the constructor above.
            return new RealmPersistedDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts fail if either argument is the column info of another model class.
            final RealmPersistedDataColumnInfo src = (RealmPersistedDataColumnInfo) rawSrc;
            final RealmPersistedDataColumnInfo dst = (RealmPersistedDataColumnInfo) rawDst;
            dst.sessionDaysColKey = src.sessionDaysColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.termsColKey = src.termsColKey;
            dst.dateColKey = src.dateColKey;
        }
    }
}
