/*
 * Backs a persisted model that holds a nullable string "key" and an ordered list of links to
 * SessionParamRealm objects, reading and writing both through a ProxyState row in a Realm table.
 * Instance accessors check the owning Realm before each read or write, and while a new object is
 * being built they honour the accepted-defaults flag and excluded-field list taken from the
 * thread-local object context. Static helpers describe the expected schema, resolve column keys,
 * build objects from JSON, copy or insert unmanaged graphs into a Realm, and make depth-limited
 * unmanaged copies. These helpers pass a shared identity cache through every nested
 * SessionParamRealm call so that each source object is written only once per pass. Two proxies are
 * equal when they point at the same object key in the same table, file path, frozen state and
 * version.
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

import org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public  class org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy extends RealmSessionParamMapWrapper
    implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface {

    /**
     * Holds the column keys for the two persisted properties; super(2) sizes the base mapping for
     * exactly those two columns, and every accessor and insert helper reads its column key from
     * here rather than looking it up by name.
     */
    static final class RealmSessionParamMapWrapperColumnInfo extends ColumnInfo {
        long keyColKey;
        long valueColKey;

        /**
         * Resolves both column keys from the live schema entry for "RealmSessionParamMapWrapper",
         * so the keys match the table actually opened rather than the expected schema built in
         * this class.
         */
        RealmSessionParamMapWrapperColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSessionParamMapWrapper");
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
        }

        /**
         * Copy constructor that creates a mutable or immutable duplicate; the base class is set up
         * from src first and then copy(src, this) fills in both column keys.
         */
        RealmSessionParamMapWrapperColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmSessionParamMapWrapperColumnInfo(this, mutable);
        }

        /**
         * Both casts assume the arguments are instances of this column-info type; any other
         * ColumnInfo subtype makes them throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmSessionParamMapWrapperColumnInfo src = (RealmSessionParamMapWrapperColumnInfo) rawSrc;
            final RealmSessionParamMapWrapperColumnInfo dst = (RealmSessionParamMapWrapperColumnInfo) rawDst;
            dst.keyColKey = src.keyColKey;
            dst.valueColKey = src.valueColKey;
        }
    }

    /**
     * Holds the internal class name that getSimpleClassName returns; it matches the name used for
     * the schema lookup and for the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmSessionParamMapWrapper";
    }

    /**
     * Passed wherever the schema builder asks for an alias for the class or a property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor reads its column keys through this
     * field.
     */
    private RealmSessionParamMapWrapperColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, so the constructor body and every accessor depend
     * on that injection having already happened.
     */
    private ProxyState<org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper> proxyState;
    /**
     * Lazily created wrapper around the native link list, so repeated calls to realmGet$value
     * return the same RealmList instance.
     */
    private RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> valueRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context; marking construction finished switches the setters from the
     * default-value path to the normal write path.
     */
    org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, accepted-defaults flag and excluded fields from the thread-local
     * context that newProxyInstance fills in. Returning early when proxyState is already set makes
     * repeated calls harmless and keeps a later call from replacing the row this proxy is bound
     * to.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmSessionParamMapWrapperColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyColKey);
    }

    /**
     * Has two paths. While the object is under construction it writes straight to the table with
     * the default flag set, but only if defaults are accepted, so wrapping an existing row never
     * overwrites stored data. After construction it checks the Realm and writes through the row.
     */
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null key clears the column with setNull instead of passing null to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.keyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.keyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keyColKey, value);
    }

    /**
     * The Realm check runs on every call, even when the cached list is returned, so a closed Realm
     * is still reported. The first call wraps the native OsList for the value column, and later
     * calls reuse that wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (valueRealmList != null) {
            return valueRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.valueColKey);
            valueRealmList = new RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm>(org.jalnorel.Jalnorel.model.realm.SessionParamRealm.class, osList, proxyState.getRealm$realm());
            return valueRealmList;
        }
    }

    /**
     * While under construction, it returns early if defaults are refused or "value" is in the
     * excluded fields, which is how a JSON import keeps its own list from being replaced by a
     * default. An unmanaged incoming list is rebuilt so that unmanaged items are copied into the
     * Realm with copyToRealm, while null and already-managed items are kept as they are.
     */
    public void realmSet$value(RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("value")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> original = value;
                value = new RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm>();
                for (org.jalnorel.Jalnorel.model.realm.SessionParamRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        final OsList links = proxyState.getRow$realm().getModelList(columnInfo.valueColKey);
        // A null list counts as zero elements. For example, null against an empty stored list
        // takes the equal-size branch and does nothing, while null against three stored links
        // takes the else branch and removes them all.
        final int objects = (value == null) ? 0 : value.size();
        // When the sizes match, each slot is overwritten in place with setRow. For example, three
        // stored links and a new list of three give three setRow calls. A new list of two instead
        // clears all links and appends two rows.
        if (objects == links.size()) {
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                // Each element goes through checkValidObject before the cast to RealmObjectProxy
                // reads its row's object key, so the element must be a managed proxy at this
                // point.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value != null) {
                for (int i = 0; i < objects; i++) {
                    final RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Describes the expected table: class "RealmSessionParamMapWrapper", not embedded, with room
     * for two persisted and zero computed properties. The "key" property is a string that is not a
     * primary key, not indexed and not required, and "value" is a list of links to
     * "SessionParamRealm".
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmSessionParamMapWrapper", false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "value", RealmFieldType.LIST, "SessionParamRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-info object from the live schema each time it is called; it does not
     * cache anything here.
     */
    public static RealmSessionParamMapWrapperColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSessionParamMapWrapperColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Always creates a new object, because the update flag is passed only to the nested
     * SessionParamRealm imports. Properties missing from the JSON keep their defaults. For
     * example, {"key":"a","value":[{},{}]} yields one object with key "a" and two linked items,
     * each built by the nested import.
     */
    @SuppressWarnings("cast")
    public static org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding "value" when the JSON carries it stops the default list from being written
        // during creation, since the list is replaced from the JSON just below anyway.
        if (json.has("value")) {
            excludeFields.add("value");
        }
        // The true argument makes the new object accept default values, apart from any fields
        // listed in excludeFields.
        org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper obj = realm.createObjectInternal(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) obj;
        if (json.has("key")) {
            if (json.isNull("key")) {
                objProxy.realmSet$key(null);
            } else {
                objProxy.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("value")) {
            // An explicit JSON null goes through realmSet$value(null), which removes every
            // existing link rather than leaving the default list in place.
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                // The list is cleared before appending, so the JSON array fully replaces whatever
                // defaults the new object received.
                objProxy.realmGet$value().clear();
                JSONArray array = json.getJSONArray("value");
                for (int i = 0; i < array.length(); i++) {
                    org.jalnorel.Jalnorel.model.realm.SessionParamRealm item = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$value().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance and skips any name other
     * than "key" and "value". Only after endObject is the whole graph copied into the Realm, so a
     * read error partway through leaves nothing persisted by this method.
     */
    @SuppressWarnings("cast")
    public static org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper obj = new org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper();
        final org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A null token has to be consumed with skipValue before the field is set,
                // otherwise the reader would stay on that token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                } else {
                    objProxy.realmSet$key((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                } else {
                    // A fresh list is set before the array is read so that the
                    // realmGet$value().add calls below have a list to append to. Each element is
                    // parsed by the SessionParamRealm stream reader, which advances the same
                    // reader.
                    objProxy.realmSet$value(new RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        org.jalnorel.Jalnorel.model.realm.SessionParamRealm item = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$value().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local object context with the row, its column info, defaults refused and no
     * excluded fields, so that realm$injectObjectContext, which reads that context, binds to an
     * existing row without rewriting it. The context is cleared afterwards so that a later
     * construction cannot pick up this row.
     */
    static org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class), false, Collections.EMPTY_LIST);
        org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A managed, non-frozen source from a Realm on another thread is rejected with
     * IllegalArgumentException, and one already stored in a Realm at the same path is returned
     * unchanged. Frozen objects skip both checks and are copied. Other objects are first looked up
     * in the cache and only copied if they are not found there.
     */
    public static org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper copyOrUpdate(Realm realm, RealmSessionParamMapWrapperColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the scalar key through an OsObjectBuilder and creates the row, then fills the link
     * list. A source that is already in the cache returns its earlier copy, so a graph that
     * reaches the same object twice still produces a single row.
     */
    public static org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper copy(Realm realm, RealmSessionParamMapWrapperColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper) cachedRealmObject;
        }

        final org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) newObject;

        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.keyColKey, realmObjectSource.realmGet$key());

        // Create the underlying object and cache it before setting any object/objectlist references
        org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new copy is cached before the list is walked, so any later lookup of this same
        // source object during the pass, including one made from nested items, returns this copy
        // instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> valueList = realmObjectSource.realmGet$value();
        // A null source list leaves the new object's list empty. A non-null list is cleared and
        // then refilled in source order, reusing cached copies of items and sending the rest to
        // the SessionParamRealm copyOrUpdate with the same cache and flags.
        if (valueList != null) {
            RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> valueRealmList = realmObjectCopy.realmGet$value();
            valueRealmList.clear();
            for (int i = 0; i < valueList.size(); i++) {
                org.jalnorel.Jalnorel.model.realm.SessionParamRealm valueItem = valueList.get(i);
                org.jalnorel.Jalnorel.model.realm.SessionParamRealm cachevalue = (org.jalnorel.Jalnorel.model.realm.SessionParamRealm) cache.get(valueItem);
                if (cachevalue != null) {
                    valueRealmList.add(cachevalue);
                } else {
                    valueRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.SessionParamRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionParamRealm.class), valueItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table without creating a proxy and returns the new
     * object key. A source already managed by a Realm at the same path is not written again; its
     * existing key is returned instead.
     */
    public static long insert(Realm realm, org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionParamMapWrapperColumnInfo columnInfo = (RealmSessionParamMapWrapperColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before links are written, so nested inserts that reach this object
        // again reuse this row rather than inserting a duplicate.
        cache.put(object, objKey);
        String realmGet$key = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$key();
        // Only a non-null key is written; a null key leaves the freshly created row's column as it
        // was created.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, objKey, realmGet$key, false);
        }

        RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> valueList = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$value();
        // Each linked item is inserted through the SessionParamRealm insert only if the cache has
        // no key for it yet, and its key is then appended to the list in source order.
        if (valueList != null) {
            OsList valueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valueColKey);
            for (org.jalnorel.Jalnorel.model.realm.SessionParamRealm valueItem : valueList) {
                Long cacheItemIndexvalue = cache.get(valueItem);
                if (cacheItemIndexvalue == null) {
                    cacheItemIndexvalue = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insert(realm, valueItem, cache);
                }
                valueOsList.addRow(cacheItemIndexvalue);
            }
        }

        return objKey;
    }

    /**
     * Batch version of insert that uses one table lookup for all objects. Objects already in the
     * cache are skipped, and ones already managed at this path are only recorded in the cache with
     * their existing key, so a duplicate in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionParamMapWrapperColumnInfo columnInfo = (RealmSessionParamMapWrapperColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$key = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, objKey, realmGet$key, false);
                }

                RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> valueList = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$value();
                if (valueList != null) {
                    OsList valueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valueColKey);
                    for (org.jalnorel.Jalnorel.model.realm.SessionParamRealm valueItem : valueList) {
                        Long cacheItemIndexvalue = cache.get(valueItem);
                        if (cacheItemIndexvalue == null) {
                            cacheItemIndexvalue = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insert(realm, valueItem, cache);
                        }
                        valueOsList.addRow(cacheItemIndexvalue);
                    }
                }

            }
        }
    }

    /**
     * Follows the same row-creation path as insert, but always writes the key column, using
     * nativeSetNull for a null key. It also sends linked items through the SessionParamRealm
     * insertOrUpdate instead of insert.
     */
    public static long insertOrUpdate(Realm realm, org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionParamMapWrapperColumnInfo columnInfo = (RealmSessionParamMapWrapperColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$key = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, objKey, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColKey, objKey, false);
        }

        OsList valueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valueColKey);
        RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> valueList = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$value();
        // When the source list and the stored list have the same length, each slot is replaced in
        // place with setRow. Otherwise the stored list is emptied and refilled, so a null source
        // list leaves no links at all.
        if (valueList != null && valueList.size() == valueOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = valueList.size();
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.SessionParamRealm valueItem = valueList.get(i);
                Long cacheItemIndexvalue = cache.get(valueItem);
                if (cacheItemIndexvalue == null) {
                    cacheItemIndexvalue = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insertOrUpdate(realm, valueItem, cache);
                }
                valueOsList.setRow(i, cacheItemIndexvalue);
            }
        } else {
            valueOsList.removeAll();
            if (valueList != null) {
                for (org.jalnorel.Jalnorel.model.realm.SessionParamRealm valueItem : valueList) {
                    Long cacheItemIndexvalue = cache.get(valueItem);
                    if (cacheItemIndexvalue == null) {
                        cacheItemIndexvalue = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insertOrUpdate(realm, valueItem, cache);
                    }
                    valueOsList.addRow(cacheItemIndexvalue);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch version of insertOrUpdate with the same cache rules as the batch insert: cached
     * objects are skipped, and managed objects at this path are only recorded with their existing
     * key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionParamMapWrapperColumnInfo columnInfo = (RealmSessionParamMapWrapperColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper.class);
        org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$key = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, objKey, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyColKey, objKey, false);
                }

                OsList valueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valueColKey);
                RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> valueList = ((org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) object).realmGet$value();
                // Uses the same equal-length rule as the single-object version: matching sizes are
                // overwritten slot by slot, and any other case clears the list and appends every
                // item in order.
                if (valueList != null && valueList.size() == valueOsList.size()) {
                    // For lists of equal lengths, each element is set directly
                    int objectsCount = valueList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        org.jalnorel.Jalnorel.model.realm.SessionParamRealm valueItem = valueList.get(i);
                        Long cacheItemIndexvalue = cache.get(valueItem);
                        if (cacheItemIndexvalue == null) {
                            cacheItemIndexvalue = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insertOrUpdate(realm, valueItem, cache);
                        }
                        valueOsList.setRow(i, cacheItemIndexvalue);
                    }
                } else {
                    valueOsList.removeAll();
                    if (valueList != null) {
                        for (org.jalnorel.Jalnorel.model.realm.SessionParamRealm valueItem : valueList) {
                            Long cacheItemIndexvalue = cache.get(valueItem);
                            if (cacheItemIndexvalue == null) {
                                cacheItemIndexvalue = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insertOrUpdate(realm, valueItem, cache);
                            }
                            valueOsList.addRow(cacheItemIndexvalue);
                        }
                    }
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy that goes no deeper than maxDepth, and returns null for a null
     * object or when currentDepth is greater than maxDepth. The cache maps each managed object to
     * its copy and the shallowest depth at which it was reached, so shared items are copied once.
     */
    public static org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper createDetachedCopy(org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. One first reached
            // deeper is refilled now with the smaller depth, because its lists may have been cut
            // short. For example, an object first copied at depth 2 with maxDepth 2 has a null
            // list, and reaching it again at depth 1 fills that list.
            if (currentDepth >= cachedObject.minDepth) {
                return (org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper) cachedObject.object;
            }
            unmanagedObject = (org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of key
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());

        // Deep copy of value
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$value(null);
        } else {
            RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> managedvalueList = realmSource.realmGet$value();
            RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm> unmanagedvalueList = new RealmList<org.jalnorel.Jalnorel.model.realm.SessionParamRealm>();
            unmanagedCopy.realmSet$value(unmanagedvalueList);
            int nextDepth = currentDepth + 1;
            int size = managedvalueList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the same cache, so with maxDepth 1 the
                // wrapper at depth 0 gets its items copied at depth 1, and those items' own links
                // are cut off there.
                org.jalnorel.Jalnorel.model.realm.SessionParamRealm item = org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.createDetachedCopy(managedvalueList.get(i), nextDepth, maxDepth, cache);
                unmanagedvalueList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object instead of reading it. The list is
     * shown only by its size, so key "a" with two items prints RealmSessionParamMapWrapper =
     * proxy[{key:a},{value:RealmList<SessionParamRealm>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSessionParamMapWrapper = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("key");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("value");
            stringBuilder.append(":");
            stringBuilder.append("RealmList<SessionParamRealm>[").append(realmGet$value().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key with the usual 17 and 31 pattern, folding
     * the 64-bit key into an int by XOR-ing its two halves. Equal proxies therefore hash equally,
     * although equals also compares frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the same concrete class, Realm file path, frozen
     * state, shared-realm version, table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy aRealmSessionParamMapWrapper = (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy)o;

        BaseRealm otherRealm = aRealmSessionParamMapWrapper.proxyState.getRealm$realm();
        BaseRealm currentRealm = proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing the version means that two proxies for the same row, read at different
        // versions, are not equal.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSessionParamMapWrapper.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmSessionParamMapWrapper.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
