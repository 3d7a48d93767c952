/*
 * Maps a stored record holding two ordered lists of links to SessionFileDataRealm rows, generics
 * and specifics, onto a Realm table row, so that reads and writes of those fields go through a
 * ProxyState bound to the row. The nested column-info class resolves the two column keys from the
 * schema. The accessors wrap the row's native link lists in cached RealmList views, and the
 * setters write element object keys back. The static helpers do four jobs: import from a JSON
 * object or a streaming reader, copy unmanaged graphs in (copy, insert, insertOrUpdate), and
 * export detached unmanaged copies; each one hands list elements to the SessionFileDataRealm proxy
 * and keeps an identity cache so a shared or cyclic element is handled once. A proxy needs
 * realm$injectObjectContext to have run against a thread-local object context before its
 * constructor body runs, which newProxyInstance sets up around construction.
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

import org.jalnorel.Jalnorel.model.realm.SessionFileDataRealm;
import org.jalnorel.Jalnorel.model.realm.SessionFileRealm;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy extends SessionFileRealm
        implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface {

    /**
     * Holds the column keys of the two link-list columns, resolved by property name from the
     * SessionFileRealm object schema; super(2) sizes the base for exactly these two columns, and
     * both constructors must leave both keys filled.
     */
    static final class SessionFileRealmColumnInfo extends ColumnInfo {
        /**
         * Column key of the generics link list, read by the getter and setter and by every import
         * path to address that list on a row.
         */
        long genericsColKey;
        /**
         * Column key of the specifics link list, used the same way as genericsColKey.
         */
        long specificsColKey;

        /**
         * Looks up both keys in the live schema, so they match the file actually opened rather
         * than the expected schema below.
         */
        SessionFileRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionFileRealm");
            this.genericsColKey = addColumnDetails("generics", "generics", objectSchemaInfo);
            this.specificsColKey = addColumnDetails("specifics", "specifics", objectSchemaInfo);
        }

        /**
         * Copy constructor; the base class takes the mutable flag and copy(src, this) then carries
         * over the two keys, so a copy resolves the same columns as its source.
         */
        SessionFileRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SessionFileRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two arguments are SessionFileRealmColumnInfo; passing any
            // other ColumnInfo subtype fails here with a ClassCastException.
            final SessionFileRealmColumnInfo src = (SessionFileRealmColumnInfo) rawSrc;
            final SessionFileRealmColumnInfo dst = (SessionFileRealmColumnInfo) rawDst;
            dst.genericsColKey = src.genericsColKey;
            dst.specificsColKey = src.specificsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * The schema this class expects, built once when the class loads and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; both columnInfo and proxyState stay null on an
     * instance that never had a context injected, and every accessor dereferences proxyState.
     */
    private SessionFileRealmColumnInfo columnInfo;
    private ProxyState<SessionFileRealm> proxyState;
    /**
     * Lazily created views over the row's link lists, cached after the first getter call so later
     * reads return the same RealmList instance.
     */
    private RealmList<SessionFileDataRealm> genericsRealmList;
    private RealmList<SessionFileDataRealm> specificsRealmList;

    /**
     * The body dereferences proxyState, so it relies on realm$injectObjectContext having already
     * set it from the thread's object context; marking construction finished ends the phase in
     * which the setters may drop default assignments.
     */
    org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once proxyState exists a second call returns without
        // replacing the bound realm, row or column info.
        if (proxyState != null) {
            return;
        }
        // The context is thread-local, so the values read here are whatever the calling thread
        // last stored with set(), as newProxyInstance does just before constructing.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (SessionFileRealmColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<SessionFileRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Together with the excluded fields, this flag decides during construction whether the
        // setters apply or ignore an assignment, such as one made by a field initializer.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<SessionFileDataRealm> realmGet$generics() {
        // Validates the owning Realm before any row access, so a read through an unusable Realm
        // throws instead of touching the native list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genericsRealmList != null) {
            return genericsRealmList;
        } else {
            // The RealmList built here is backed by the row's native list, so changes to it are
            // changes to the stored links, and it is kept for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericsColKey);
            genericsRealmList = new RealmList<SessionFileDataRealm>(SessionFileDataRealm.class, osList, proxyState.getRealm$realm());
            return genericsRealmList;
        }
    }

    /**
     * Writes the generics link list of the bound row; while the object is still being constructed
     * it may ignore the call or first copy unmanaged elements in, and afterwards it replaces the
     * stored links with the elements of value.
     */
    public void realmSet$generics(RealmList<SessionFileDataRealm> value) {
        // During construction an assignment counts only if default values are accepted and the
        // field is not excluded; createOrUpdateUsingJsonObject excludes the fields its JSON
        // supplies, so a default assigned here does not get written over them.
        if ((proxyState.isUnderConstruction())) {
            if (!proxyState.getAcceptDefaultValue$realm() ||
                    proxyState.getExcludeFields$realm().contains("generics")) {
                return;
            }
            // Copy unmanaged elements into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SessionFileDataRealm> original = value;
                value = new RealmList<SessionFileDataRealm>();
                for (SessionFileDataRealm item : original) {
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
        // When the new list has the same length as the stored one, each position is overwritten
        // with setRow; otherwise the list is cleared and refilled. For example, 3 stored links and
        // 3 new elements give three setRow calls, while 3 stored and 2 new give removeAll plus two
        // addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must pass checkValidObject before the proxy cast reads its row's
                // object key; an element that is not a proxy would fail the cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null check, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise the whole list is rebuilt
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<SessionFileDataRealm> realmGet$specifics() {
        // Same validation and caching as the generics getter, applied to the specifics column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (specificsRealmList != null) {
            return specificsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specificsColKey);
            specificsRealmList = new RealmList<SessionFileDataRealm>(SessionFileDataRealm.class, osList, proxyState.getRealm$realm());
            return specificsRealmList;
        }
    }

    /**
     * Mirrors realmSet$generics for the specifics column: the same construction-time filtering,
     * copying of unmanaged elements, equal-length in-place overwrite and clear-and-append
     * otherwise.
     */
    public void realmSet$specifics(RealmList<SessionFileDataRealm> value) {
        if ((proxyState.isUnderConstruction())) {
            // Here the excluded field checked is specifics, matching the name
            // createOrUpdateUsingJsonObject adds when its JSON holds that key.
            if (!proxyState.getAcceptDefaultValue$realm() ||
                    proxyState.getExcludeFields$realm().contains("specifics")) {
                return;
            }
            // Copy unmanaged elements into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SessionFileDataRealm> original = value;
                value = new RealmList<SessionFileDataRealm>();
                for (SessionFileDataRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specificsColKey);
        // Equal lengths keep the list size and overwrite each slot; a null value falls to the else
        // branch and leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise the whole list is rebuilt
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the expected SessionFileRealm schema: two persisted properties and no computed
     * ones, both link lists whose target class is SessionFileDataRealm.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,"SessionFileRealm", false, 2, 0);
        builder.addPersistedLinkProperty(NO_ALIAS,"generics", RealmFieldType.LIST, "SessionFileDataRealm");
        builder.addPersistedLinkProperty(NO_ALIAS,"specifics", RealmFieldType.LIST, "SessionFileDataRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from the schema of an opened Realm; the keys come from that schema, not
     * from expectedObjectSchemaInfo.
     */
    public static SessionFileRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionFileRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SessionFileRealm";
    }

    /**
     * Exposes the class name used for the table as a compile-time constant, the same string
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SessionFileRealm";
    }

    /**
     * Creates a managed SessionFileRealm from a JSON object. A key that is absent leaves that list
     * as construction left it; an explicit null clears it; an array clears the list and appends
     * one SessionFileDataRealm per element, each built by that proxy's JSON importer with the same
     * update flag. An array element that is not a JSON object makes getJSONObject throw
     * JSONException.
     */
    @SuppressWarnings("cast")
    public static SessionFileRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Fields present in the JSON are listed as excluded so that default values assigned while
        // the object is constructed are ignored for them; the JSON values written below are the
        // ones kept.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("generics")) {
            excludeFields.add("generics");
        }
        if (json.has("specifics")) {
            excludeFields.add("specifics");
        }
        // The second argument accepts default values for every field not in excludeFields, so a
        // list missing from the JSON keeps whatever default construction sets.
        SessionFileRealm obj = realm.createObjectInternal(SessionFileRealm.class, true, excludeFields);
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) obj;
        if (json.has("generics")) {
            if (json.isNull("generics")) {
                objProxy.realmSet$generics(null);
            } else {
                // The existing list is cleared before appending, so importing {"generics": [a, b]}
                // gives exactly two links even if construction had put elements there.
                objProxy.realmGet$generics().clear();
                JSONArray array = json.getJSONArray("generics");
                for (int i = 0; i < array.length(); i++) {
                    SessionFileDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$generics().add(item);
                }
            }
        }
        if (json.has("specifics")) {
            if (json.isNull("specifics")) {
                objProxy.realmSet$specifics(null);
            } else {
                // Same clearing step for specifics, so an empty JSON array yields an empty list.
                objProxy.realmGet$specifics().clear();
                JSONArray array = json.getJSONArray("specifics");
                for (int i = 0; i < array.length(); i++) {
                    SessionFileDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$specifics().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged SessionFileRealm and only at
     * the end copies the whole graph into the Realm, so nothing is written if parsing throws
     * partway.
     */
    @SuppressWarnings("cast")
    public static SessionFileRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SessionFileRealm obj = new SessionFileRealm();
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) obj;
        reader.beginObject();
        // Keys other than generics and specifics are skipped with skipValue, so unknown fields,
        // including nested objects or arrays, are consumed without error.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("generics")) {
                // A JSON null must still be consumed from the reader before the field is set, or
                // the next nextName call would find the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$generics(null);
                } else {
                    // A fresh list is installed before the array is read so the getter below
                    // returns that list for each append; array elements are parsed by the
                    // SessionFileDataRealm proxy from the same reader.
                    objProxy.realmSet$generics(new RealmList<SessionFileDataRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionFileDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$generics().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("specifics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specifics(null);
                } else {
                    objProxy.realmSet$specifics(new RealmList<SessionFileDataRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionFileDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$specifics().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged graph into managed rows and returns the managed object,
        // not the instance built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds the thread-local object context to the given realm and row, with default values
     * refused and no excluded fields, constructs the proxy so it injects that context, then clears
     * the context so later constructions on this thread cannot pick up this row.
     */
    static org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SessionFileRealm.class), false, Collections.<String> emptyList());
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed SessionFileRealm for object. A live managed object of a Realm on another
     * thread is rejected; one already belonging to a Realm with the same path is returned
     * unchanged; one already present in cache returns its copy; anything else, including frozen
     * objects, goes to copy.
     */
    public static SessionFileRealm copyOrUpdate(Realm realm, SessionFileRealmColumnInfo columnInfo, SessionFileRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = ((BaseRealm) cachedRealmObject.realmGet$proxyState().getRealm$realm());
                // Managed objects cannot move between threads, so a thread mismatch throws
                // IllegalArgumentException before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A same-thread object from a Realm with a different path falls through and is
                // copied rather than returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (SessionFileRealm) cachedProxy;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and fills its two lists, reusing cached copies so an element
     * reached twice links to one row.
     */
    public static SessionFileRealm copy(Realm realm, SessionFileRealmColumnInfo columnInfo, SessionFileRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (SessionFileRealm) cachedProxy;
        }

        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(SessionFileRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SessionFileDataRealm> genericsList = realmObjectSource.realmGet$generics();
        // A null source list skips the block and the new row's list stays as created; a non-null
        // list is cleared and then filled in source order.
        if (genericsList != null) {
            RealmList<SessionFileDataRealm> genericsRealmList = realmObjectCopy.realmGet$generics();
            genericsRealmList.clear();
            for (int i = 0; i < genericsList.size(); i++) {
                SessionFileDataRealm genericsItem = genericsList.get(i);
                // An element already copied in this operation is linked directly; otherwise the
                // SessionFileDataRealm proxy copies it with the same update flag, cache and flags.
                SessionFileDataRealm cachegenerics = (SessionFileDataRealm) cache.get(genericsItem);
                if (cachegenerics != null) {
                    genericsRealmList.add(cachegenerics);
                } else {
                    genericsRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.SessionFileDataRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileDataRealm.class), genericsItem, update, cache, flags));
                }
            }
        }

        RealmList<SessionFileDataRealm> specificsList = realmObjectSource.realmGet$specifics();
        if (specificsList != null) {
            // Same procedure for specifics; the shared cache means an element present in both
            // lists is copied once and linked from both.
            RealmList<SessionFileDataRealm> specificsRealmList = realmObjectCopy.realmGet$specifics();
            specificsRealmList.clear();
            for (int i = 0; i < specificsList.size(); i++) {
                SessionFileDataRealm specificsItem = specificsList.get(i);
                SessionFileDataRealm cachespecifics = (SessionFileDataRealm) cache.get(specificsItem);
                if (cachespecifics != null) {
                    specificsRealmList.add(cachespecifics);
                } else {
                    specificsRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.SessionFileDataRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileDataRealm.class), specificsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts an unmanaged SessionFileRealm without building a proxy and returns the new row's
     * object key. A live object already managed by a Realm with the same path returns its existing
     * key instead. Keys are recorded in cache before the lists are written, so cyclic references
     * resolve to rows already created.
     */
    public static long insert(Realm realm, SessionFileRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SessionFileRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionFileRealmColumnInfo columnInfo = (SessionFileRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileRealm.class);
        long key = OsObject.createRow(table);
        // Storing the key before the lists are handled lets a nested element that refers back to
        // this object find it in the cache.
        cache.put(object, key);
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) object;

        RealmList<SessionFileDataRealm> genericsList = objProxy.realmGet$generics();
        if (genericsList != null) {
            OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
            // Each element is linked by object key, taken from cache when it has already been
            // inserted and otherwise obtained by inserting it through the SessionFileDataRealm
            // proxy, which adds it to the same cache.
            for (SessionFileDataRealm genericsItem : genericsList) {
                Long cacheItemIndexgenerics = cache.get(genericsItem);
                if (cacheItemIndexgenerics == null) {
                    cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insert(realm, genericsItem, cache);
                }
                genericsOsList.addRow(cacheItemIndexgenerics);
            }
        }

        RealmList<SessionFileDataRealm> specificsList = objProxy.realmGet$specifics();
        if (specificsList != null) {
            OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
            for (SessionFileDataRealm specificsItem : specificsList) {
                Long cacheItemIndexspecifics = cache.get(specificsItem);
                if (cacheItemIndexspecifics == null) {
                    cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insert(realm, specificsItem, cache);
                }
                specificsOsList.addRow(cacheItemIndexspecifics);
            }
        }

        return key;
    }

    /**
     * Batch form of insert: walks the iterator, skips any object whose key the cache already holds
     * (a duplicate in the batch, or one inserted as someone's list element), records the existing
     * key for live objects already managed by a Realm with the same path, and otherwise inserts it
     * as the single-object insert does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SessionFileRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionFileRealmColumnInfo columnInfo = (SessionFileRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileRealm.class);
        SessionFileRealm object = null;
        while (objects.hasNext()) {
            object = (SessionFileRealm) objects.next();
            // Without this check a repeated object in the iterator would get a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, key);
                org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) object;

                RealmList<SessionFileDataRealm> genericsList = objProxy.realmGet$generics();
                if (genericsList != null) {
                    OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
                    for (SessionFileDataRealm genericsItem : genericsList) {
                        Long cacheItemIndexgenerics = cache.get(genericsItem);
                        if (cacheItemIndexgenerics == null) {
                            cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insert(realm, genericsItem, cache);
                        }
                        genericsOsList.addRow(cacheItemIndexgenerics);
                    }
                }

                RealmList<SessionFileDataRealm> specificsList = objProxy.realmGet$specifics();
                if (specificsList != null) {
                    OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
                    for (SessionFileDataRealm specificsItem : specificsList) {
                        Long cacheItemIndexspecifics = cache.get(specificsItem);
                        if (cacheItemIndexspecifics == null) {
                            cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insert(realm, specificsItem, cache);
                        }
                        specificsOsList.addRow(cacheItemIndexspecifics);
                    }
                }

            }
        }
    }

    /**
     * Inserts an unmanaged SessionFileRealm and returns its row key, writing list elements through
     * insertOrUpdate of the SessionFileDataRealm proxy. Each list is overwritten slot by slot when
     * the sizes match, otherwise it is cleared and refilled; a null source list leaves the row's
     * list cleared.
     */
    public static long insertOrUpdate(Realm realm, SessionFileRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SessionFileRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionFileRealmColumnInfo columnInfo = (SessionFileRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileRealm.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);

        // The OsList is opened before the sizes are compared so its current length decides between
        // the overwrite and the rebuild branch.
        OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) object;
        RealmList<SessionFileDataRealm> genericsList = objProxy.realmGet$generics();
        // For example, a source list of 2 against a stored list of 2 gives two setRow calls; any
        // other size, or null, clears first and then appends.
        if (genericsList != null && genericsList.size() == genericsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = genericsList.size();
            for (int i = 0; i < objects; i++) {
                SessionFileDataRealm genericsItem = genericsList.get(i);
                Long cacheItemIndexgenerics = cache.get(genericsItem);
                if (cacheItemIndexgenerics == null) {
                    cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                }
                genericsOsList.setRow(i, cacheItemIndexgenerics);
            }
        } else {
            genericsOsList.removeAll();
            if (genericsList != null) {
                for (SessionFileDataRealm genericsItem : genericsList) {
                    Long cacheItemIndexgenerics = cache.get(genericsItem);
                    if (cacheItemIndexgenerics == null) {
                        cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                    }
                    genericsOsList.addRow(cacheItemIndexgenerics);
                }
            }
        }

        // Same size comparison and the two branches for specifics, again resolving elements
        // through the shared cache before recursing.
        OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
        RealmList<SessionFileDataRealm> specificsList = objProxy.realmGet$specifics();
        if (specificsList != null && specificsList.size() == specificsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = specificsList.size();
            for (int i = 0; i < objects; i++) {
                SessionFileDataRealm specificsItem = specificsList.get(i);
                Long cacheItemIndexspecifics = cache.get(specificsItem);
                if (cacheItemIndexspecifics == null) {
                    cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                }
                specificsOsList.setRow(i, cacheItemIndexspecifics);
            }
        } else {
            specificsOsList.removeAll();
            if (specificsList != null) {
                for (SessionFileDataRealm specificsItem : specificsList) {
                    Long cacheItemIndexspecifics = cache.get(specificsItem);
                    if (cacheItemIndexspecifics == null) {
                        cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                    }
                    specificsOsList.addRow(cacheItemIndexspecifics);
                }
            }
        }

        return key;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object handling and the same duplicate skip
     * through cache.containsKey as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SessionFileRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionFileRealmColumnInfo columnInfo = (SessionFileRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileRealm.class);
        SessionFileRealm object = null;
        while (objects.hasNext()) {
            object = (SessionFileRealm) objects.next();
            // Objects already keyed in the cache, whether earlier in the batch or nested in
            // another object's lists, are skipped so each gets one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, key);

                OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
                org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) object;
                RealmList<SessionFileDataRealm> genericsList = objProxy.realmGet$generics();
                // The same equal-length overwrite or clear-and-append rule is applied to each
                // object of the batch in turn.
                if (genericsList != null && genericsList.size() == genericsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = genericsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SessionFileDataRealm genericsItem = genericsList.get(i);
                        Long cacheItemIndexgenerics = cache.get(genericsItem);
                        if (cacheItemIndexgenerics == null) {
                            cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                        }
                        genericsOsList.setRow(i, cacheItemIndexgenerics);
                    }
                } else {
                    genericsOsList.removeAll();
                    if (genericsList != null) {
                        for (SessionFileDataRealm genericsItem : genericsList) {
                            Long cacheItemIndexgenerics = cache.get(genericsItem);
                            if (cacheItemIndexgenerics == null) {
                                cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                            }
                            genericsOsList.addRow(cacheItemIndexgenerics);
                        }
                    }
                }

                OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
                RealmList<SessionFileDataRealm> specificsList = objProxy.realmGet$specifics();
                if (specificsList != null && specificsList.size() == specificsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = specificsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SessionFileDataRealm specificsItem = specificsList.get(i);
                        Long cacheItemIndexspecifics = cache.get(specificsItem);
                        if (cacheItemIndexspecifics == null) {
                            cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                        }
                        specificsOsList.setRow(i, cacheItemIndexspecifics);
                    }
                } else {
                    specificsOsList.removeAll();
                    if (specificsList != null) {
                        for (SessionFileDataRealm specificsItem : specificsList) {
                            Long cacheItemIndexspecifics = cache.get(specificsItem);
                            if (cacheItemIndexspecifics == null) {
                                cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                            }
                            specificsOsList.addRow(cacheItemIndexspecifics);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed SessionFileRealm, following links at most maxDepth
     * levels below the starting depth. For example, with maxDepth 1 a call at depth 0 copies both
     * lists, and their elements are copied at depth 1 by the SessionFileDataRealm proxy; an object
     * of this class reached at depth 1 gets null lists. The cache maps each managed object to one
     * unmanaged instance and to the shallowest depth it was copied at.
     */
    public static SessionFileRealm createDetachedCopy(SessionFileRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null input, there is nothing to copy and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SessionFileRealm unmanagedObject;
        // On first sight a new unmanaged object is cached before its lists are filled, so cycles
        // back to it return this same instance.
        if (cachedObject == null) {
            // If not cached, create a new object
            unmanagedObject = new SessionFileRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or shallower
            if (currentDepth >= cachedObject.minDepth) {
                return (SessionFileRealm)cachedObject.object;
            }
            // Reuse cached object to keep identity, but update with newest field values.
            unmanagedObject = (SessionFileRealm) cachedObject.object;
            // Update cache with current min depth
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of generics
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$generics(null);
        } else {
            RealmList<SessionFileDataRealm> managedgenericsList = realmSource.realmGet$generics();
            RealmList<SessionFileDataRealm> unmanagedgenericsList = new RealmList<SessionFileDataRealm>();
            unmanagedCopy.realmSet$generics(unmanagedgenericsList);
            // Children are copied one level deeper; since currentDepth is below maxDepth here,
            // nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedgenericsList.size();
            for (int i = 0; i < size; i++) {
                SessionFileDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createDetachedCopy(managedgenericsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgenericsList.add(item);
            }
        }
        // Deep copy of specifics
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$specifics(null);
        } else {
            RealmList<SessionFileDataRealm> managedspecificsList = realmSource.realmGet$specifics();
            RealmList<SessionFileDataRealm> unmanagedspecificsList = new RealmList<SessionFileDataRealm>();
            unmanagedCopy.realmSet$specifics(unmanagedspecificsList);
            int nextDepth = currentDepth + 1;
            int size = managedspecificsList.size();
            for (int i = 0; i < size; i++) {
                SessionFileDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createDetachedCopy(managedspecificsList.get(i), nextDepth, maxDepth, cache);
                unmanagedspecificsList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose Realm is closed prints as "Invalid object" instead of
        // reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown only by size, for example SessionFileRealm =
        // proxy[{generics:RealmList<SessionFileDataRealm>[3]},{specifics:RealmList<SessionFileDataRealm>[0]}].
        StringBuilder stringBuilder = new StringBuilder("SessionFileRealm = proxy[");
        stringBuilder.append("{generics:");
        stringBuilder.append("RealmList<SessionFileDataRealm>[").append(realmGet$generics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specifics:");
        stringBuilder.append("RealmList<SessionFileDataRealm>[").append(realmGet$specifics().size()).append("]");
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
        // Hashes the three values equals also compares, Realm path, table name and object key, so
        // equal proxies get equal hashes; it needs proxyState to be set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded to an int by xoring its upper and lower halves, the
        // usual way of hashing a long.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, the same Realm path, the same frozen
     * state, the same Realm version, the same table name and the same object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an unmanaged SessionFileRealm never equals a proxy, even
        // when it holds the same data.
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy aSessionFileRealm = (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy)o;

        BaseRealm otherRealm = aSessionFileRealm.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        boolean frozen1 = thisRealm.isFrozen();
        boolean frozen2 = otherRealm.isFrozen();
        if (frozen1 != frozen2) return false;
        // The version check makes the same row read at two different versions compare unequal, for
        // example a frozen snapshot against a newer one.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aSessionFileRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSessionFileRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
