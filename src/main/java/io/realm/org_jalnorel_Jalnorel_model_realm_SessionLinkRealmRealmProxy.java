/*
 * Binds the SessionLinkRealm model to a Realm table row whose two columns, generics and specifics,
 * each hold an ordered list of links to SessionLinkDataRealm rows. A per-thread object context,
 * filled by newProxyInstance, gives each proxy its realm, row and column keys when it is built,
 * and the accessors then read and write the lists through those keys. Static helpers turn JSON
 * input or plain objects into rows, either as proxies (copy, copyOrUpdate) or as bare row keys
 * (insert, insertOrUpdate). Every one of them records the object in an identity cache before it
 * walks the lists, so a cycle back to the same object reuses its row instead of recursing without
 * end. createDetachedCopy goes the other way and builds plain objects up to a depth limit.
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

import org.jalnorel.Jalnorel.model.realm.SessionLinkDataRealm;
import org.jalnorel.Jalnorel.model.realm.SessionLinkRealm;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for {@link SessionLinkRealm} backed by a Realm row, implementing {@link RealmObjectProxy}.
 */
public class org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy extends SessionLinkRealm
    implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface {

    /**
     * Holds the column keys of the two list columns for one schema, so accessors never look
     * columns up by name at call time. Instances are either built from the live schema or copied
     * from another instance of this same class.
     */
    static final class SessionLinkRealmColumnInfo extends ColumnInfo {
        long genericsColKey;
        long specificsColKey;

        /**
         * super(2) sizes the base info for the two columns. Both keys are found by the internal
         * class name "SessionLinkRealm" and the property names, which must match the names used in
         * createExpectedObjectSchemaInfo.
         */
        SessionLinkRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionLinkRealm");
            this.genericsColKey = addColumnDetails("generics", "generics", objectSchemaInfo);
            this.specificsColKey = addColumnDetails("specifics", "specifics", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class handles mutability, and copy(src,
         * this) then brings over both column keys.
         */
        SessionLinkRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SessionLinkRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing ColumnInfo of any other model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SessionLinkRealmColumnInfo src = (SessionLinkRealmColumnInfo) rawSrc;
            final SessionLinkRealmColumnInfo dst = (SessionLinkRealmColumnInfo) rawDst;
            dst.genericsColKey = src.genericsColKey;
            dst.specificsColKey = src.specificsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; each accessor below reads its column keys from here.
     */
    private SessionLinkRealmColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    private ProxyState<SessionLinkRealm> proxyState;
    /**
     * Lazily built wrapper around the native generics list, kept so repeated getter calls return
     * the same RealmList instance.
     */
    private RealmList<SessionLinkDataRealm> genericsRealmList;
    /**
     * Same lazy cache as genericsRealmList, for the specifics column.
     */
    private RealmList<SessionLinkDataRealm> specificsRealmList;

    /**
     * proxyState has no field initialiser, so a value stored during the superclass constructor
     * survives into this body. The body therefore needs realm$injectObjectContext to have run by
     * then. Ending construction here switches the setters from their construction-time path to
     * plain writes.
     */
    org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionLinkRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SessionLinkRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<SessionLinkDataRealm> realmGet$generics() {
        proxyState.getRealm$realm().checkIfValid();
        if (genericsRealmList != null) {
            return genericsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.genericsColKey);
            genericsRealmList = new RealmList<SessionLinkDataRealm>(SessionLinkDataRealm.class, osList, proxyState.getRealm$realm());
            return genericsRealmList;
        }
    }

    @Override
    public void realmSet$generics(RealmList<SessionLinkDataRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("generics")) {
                return;
            }
            // An unmanaged list can't be linked directly, so it is rebuilt. Managed items and
            // nulls are kept as they are, and each unmanaged item is copied into the realm first.
            // For example, [managedA, plainB] becomes [managedA, copyOf(plainB)].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SessionLinkDataRealm> original = value;
                value = new RealmList<SessionLinkDataRealm>();
                for (SessionLinkDataRealm item : original) {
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
        // If the sizes match, each slot is overwritten in place. Otherwise the list is emptied and
        // rebuilt. For example, with a stored list of 3, a new list of 3 takes three setRow calls,
        // while a new list of 2 takes removeAll and then two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm, because the cast that
                // follows reads its row key through RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the column as an empty list; the column itself is never set to
            // null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<SessionLinkDataRealm> realmGet$specifics() {
        proxyState.getRealm$realm().checkIfValid();
        if (specificsRealmList != null) {
            return specificsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specificsColKey);
            specificsRealmList = new RealmList<SessionLinkDataRealm>(SessionLinkDataRealm.class, osList, proxyState.getRealm$realm());
            return specificsRealmList;
        }
    }

    @Override
    public void realmSet$specifics(RealmList<SessionLinkDataRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("specifics")) {
                return;
            }
            // Unmanaged lists are rebuilt with unmanaged items copied into the realm, exactly as
            // in the generics setter.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SessionLinkDataRealm> original = value;
                value = new RealmList<SessionLinkDataRealm>();
                for (SessionLinkDataRealm item : original) {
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
        // Equal sizes overwrite slot by slot; any other size empties the list and appends the
        // items in order.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // Null leaves the specifics list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 2 matches the two persisted link properties added below. Both are LIST
        // links whose target is the internal class name "SessionLinkDataRealm".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SessionLinkRealm", false, 2, 0);
        builder.addPersistedLinkProperty("", "generics", RealmFieldType.LIST, "SessionLinkDataRealm");
        builder.addPersistedLinkProperty("", "specifics", RealmFieldType.LIST, "SessionLinkDataRealm");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load. Its property names must agree with those the
     * column info looks up.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The proxy fields then use these keys for
     * all access to that schema's tables.
     */
    public static SessionLinkRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionLinkRealmColumnInfo(schemaInfo);
    }

    /**
     * The internal table-level name, the same string used in the schema builder and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "SessionLinkRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SessionLinkRealm";
    }

    @SuppressWarnings("cast")
    public static SessionLinkRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("generics")) {
            excludeFields.add("generics");
        }
        if (json.has("specifics")) {
            excludeFields.add("specifics");
        }
        // The object is created managed, so the list getters below return native-backed lists that
        // can be cleared and appended to.
        SessionLinkRealm obj = realm.createObjectInternal(SessionLinkRealm.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) obj;
        if (json.has("generics")) {
            if (json.isNull("generics")) {
                objProxy.realmSet$generics(null);
            } else {
                // The list is cleared first so that only the JSON array's children remain.
                // Repeated getter calls return the same cached wrapper.
                objProxy.realmGet$generics().clear();
                JSONArray array = json.getJSONArray("generics");
                for (int i = 0; i < array.length(); i++) {
                    SessionLinkDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$generics().add(item);
                }
            }
        }
        if (json.has("specifics")) {
            // Handled like the generics key: null empties the list, an array replaces it with
            // children built from each element.
            if (json.isNull("specifics")) {
                objProxy.realmSet$specifics(null);
            } else {
                objProxy.realmGet$specifics().clear();
                JSONArray array = json.getJSONArray("specifics");
                for (int i = 0; i < array.length(); i++) {
                    SessionLinkDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$specifics().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static SessionLinkRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SessionLinkRealm obj = new SessionLinkRealm();
        final org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("generics")) {
                // A JSON null must still be consumed with skipValue, or the reader would sit on
                // the null token when the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$generics(null);
                } else {
                    // A fresh list is set before reading the array, so the children read next are
                    // appended to an empty list.
                    objProxy.realmSet$generics(new RealmList<SessionLinkDataRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a nested object by the child proxy from
                        // this same reader. The array's end is then consumed.
                        SessionLinkDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$generics().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("specifics")) {
                // Same null handling as generics; the token is skipped before the list is set to
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specifics(null);
                } else {
                    // The list is replaced with an empty one before the streamed children are
                    // appended.
                    objProxy.realmSet$specifics(new RealmList<SessionLinkDataRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionLinkDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$specifics().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only now does the whole object graph, children included, become managed. The managed
        // copy is returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * The context is filled just before construction, so the proxy picks up this realm and row in
     * realm$injectObjectContext. The false flag makes the setters ignore calls made during
     * construction. Clearing afterwards stops a later construction on this thread from reusing
     * this row.
     */
    static org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SessionLinkRealm.class), false, Collections.<String> emptyList());
        io.realm.org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy obj = new io.realm.org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * If the object already belongs to a realm at the same path, it is returned as is and nothing
     * is copied. If it belongs to a realm on another thread, the call throws. Frozen objects skip
     * these checks and are always copied. The cache returns an earlier copy of the same source, so
     * an object reached twice gets one row.
     */
    public static SessionLinkRealm copyOrUpdate(Realm realm, SessionLinkRealmColumnInfo columnInfo, SessionLinkRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SessionLinkRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates an empty row, wraps it in a proxy and caches it before either list is filled. A list
     * item that leads back to this source then resolves from the cache to this copy instead of
     * recursing forever.
     */
    public static SessionLinkRealm copy(Realm realm, SessionLinkRealmColumnInfo columnInfo, SessionLinkRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SessionLinkRealm) cachedRealmObject;
        }

        final org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(SessionLinkRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object list references
        org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects through a list
        RealmList<SessionLinkDataRealm> genericsList = realmObjectSource.realmGet$generics();
        // A null source list leaves the new row's list as it was created. A non-null one is
        // cleared and then filled in source order.
        if (genericsList != null) {
            RealmList<SessionLinkDataRealm> genericsRealmList = realmObjectCopy.realmGet$generics();
            genericsRealmList.clear();
            for (int i = 0; i < genericsList.size(); i++) {
                SessionLinkDataRealm genericsItem = genericsList.get(i);
                // Items already copied during this operation are reused from the cache. Others go
                // through the child's copyOrUpdate with the same update flag, cache and import
                // flags.
                SessionLinkDataRealm cachegenerics = (SessionLinkDataRealm) cache.get(genericsItem);
                if (cachegenerics != null) {
                    genericsRealmList.add(cachegenerics);
                } else {
                    genericsRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.SessionLinkDataRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkDataRealm.class), genericsItem, update, cache, flags));
                }
            }
        }

        RealmList<SessionLinkDataRealm> specificsList = realmObjectSource.realmGet$specifics();
        // Filled the same way as generics: cached copies first, otherwise a recursive copyOrUpdate
        // of the child.
        if (specificsList != null) {
            RealmList<SessionLinkDataRealm> specificsRealmList = realmObjectCopy.realmGet$specifics();
            specificsRealmList.clear();
            for (int i = 0; i < specificsList.size(); i++) {
                SessionLinkDataRealm specificsItem = specificsList.get(i);
                SessionLinkDataRealm cachespecifics = (SessionLinkDataRealm) cache.get(specificsItem);
                if (cachespecifics != null) {
                    specificsRealmList.add(cachespecifics);
                } else {
                    specificsRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.SessionLinkDataRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkDataRealm.class), specificsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table and returns its row key, without building a proxy.
     * An unfrozen object already managed by a realm at this path just returns its existing key.
     * The cache entry is made before the lists are walked, so cycles resolve to this key.
     */
    public static long insert(Realm realm, SessionLinkRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SessionLinkRealm.class);
        table.getNativePtr();
        SessionLinkRealmColumnInfo columnInfo = (SessionLinkRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkRealm.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        RealmList<SessionLinkDataRealm> genericsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$generics();
        // A null list writes nothing. Each non-null list item is looked up in the cache first, so
        // an item met twice, whether in one list or across both, is inserted once and linked by
        // the same key.
        if (genericsList != null) {
            OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
            for (SessionLinkDataRealm genericsItem : genericsList) {
                Long cacheItemIndexgenerics = cache.get(genericsItem);
                if (cacheItemIndexgenerics == null) {
                    cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insert(realm, genericsItem, cache);
                }
                genericsOsList.addRow(cacheItemIndexgenerics);
            }
        }

        RealmList<SessionLinkDataRealm> specificsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$specifics();
        // Specifics are appended the same way, with children inserted through the child's insert
        // when not yet cached.
        if (specificsList != null) {
            OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
            for (SessionLinkDataRealm specificsItem : specificsList) {
                Long cacheItemIndexspecifics = cache.get(specificsItem);
                if (cacheItemIndexspecifics == null) {
                    cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insert(realm, specificsItem, cache);
                }
                specificsOsList.addRow(cacheItemIndexspecifics);
            }
        }

        return key;
    }

    /**
     * Batch form of insert that shares one table lookup and column info across all objects.
     * Objects already in the cache are skipped entirely. Unfrozen objects managed at this realm
     * path are only recorded with their existing key, and continue moves on without writing
     * anything.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SessionLinkRealm.class);
        table.getNativePtr();
        SessionLinkRealmColumnInfo columnInfo = (SessionLinkRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkRealm.class);
        SessionLinkRealm object = null;
        while (objects.hasNext()) {
            object = (SessionLinkRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each remaining object gets a new row, cached before its lists so that references
                // between objects in the batch resolve to one key.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                RealmList<SessionLinkDataRealm> genericsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$generics();
                if (genericsList != null) {
                    OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
                    for (SessionLinkDataRealm genericsItem : genericsList) {
                        Long cacheItemIndexgenerics = cache.get(genericsItem);
                        if (cacheItemIndexgenerics == null) {
                            cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insert(realm, genericsItem, cache);
                        }
                        genericsOsList.addRow(cacheItemIndexgenerics);
                    }
                }

                RealmList<SessionLinkDataRealm> specificsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$specifics();
                if (specificsList != null) {
                    OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
                    for (SessionLinkDataRealm specificsItem : specificsList) {
                        Long cacheItemIndexspecifics = cache.get(specificsItem);
                        if (cacheItemIndexspecifics == null) {
                            cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insert(realm, specificsItem, cache);
                        }
                        specificsOsList.addRow(cacheItemIndexspecifics);
                    }
                }

            }
        }
    }

    /**
     * Same early return for objects managed at this path as insert. Otherwise a new row is always
     * created, and the update only affects how the lists are written and the child calls, which
     * use insertOrUpdate. Unlike insert, a null list is still visited: it takes the removeAll
     * branch and ends empty.
     */
    public static long insertOrUpdate(Realm realm, SessionLinkRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SessionLinkRealm.class);
        table.getNativePtr();
        SessionLinkRealmColumnInfo columnInfo = (SessionLinkRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkRealm.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
        RealmList<SessionLinkDataRealm> genericsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$generics();
        // The row was just created, so its native list starts empty. The slot-by-slot branch is
        // therefore reached only when the source list is also empty, in which case it writes
        // nothing. Any non-empty list takes the removeAll-and-append path.
        if (genericsList != null && genericsList.size() == genericsOsList.size()) {
            // Lists of equal length are updated element by element
            int objects = genericsList.size();
            for (int i = 0; i < objects; i++) {
                SessionLinkDataRealm genericsItem = genericsList.get(i);
                Long cacheItemIndexgenerics = cache.get(genericsItem);
                if (cacheItemIndexgenerics == null) {
                    cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                }
                genericsOsList.setRow(i, cacheItemIndexgenerics);
            }
        } else {
            // Emptying first means the final contents are exactly the source items in order, each
            // resolved from the cache or by a recursive insertOrUpdate of the child.
            genericsOsList.removeAll();
            if (genericsList != null) {
                for (SessionLinkDataRealm genericsItem : genericsList) {
                    Long cacheItemIndexgenerics = cache.get(genericsItem);
                    if (cacheItemIndexgenerics == null) {
                        cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                    }
                    genericsOsList.addRow(cacheItemIndexgenerics);
                }
            }
        }

        OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
        RealmList<SessionLinkDataRealm> specificsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$specifics();
        // Specifics follow the same rule: matching sizes overwrite by index, any other size
        // empties and appends.
        if (specificsList != null && specificsList.size() == specificsOsList.size()) {
            // Lists of equal length are updated element by element
            int objects = specificsList.size();
            for (int i = 0; i < objects; i++) {
                SessionLinkDataRealm specificsItem = specificsList.get(i);
                Long cacheItemIndexspecifics = cache.get(specificsItem);
                if (cacheItemIndexspecifics == null) {
                    cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                }
                specificsOsList.setRow(i, cacheItemIndexspecifics);
            }
        } else {
            specificsOsList.removeAll();
            if (specificsList != null) {
                for (SessionLinkDataRealm specificsItem : specificsList) {
                    Long cacheItemIndexspecifics = cache.get(specificsItem);
                    if (cacheItemIndexspecifics == null) {
                        cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                    }
                    specificsOsList.addRow(cacheItemIndexspecifics);
                }
            }
        }

        return key;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. Objects already
     * in the cache are ignored, and unfrozen objects managed at this path only have their existing
     * key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SessionLinkRealm.class);
        table.getNativePtr();
        SessionLinkRealmColumnInfo columnInfo = (SessionLinkRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkRealm.class);
        SessionLinkRealm object = null;
        while (objects.hasNext()) {
            object = (SessionLinkRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // A new row is made and cached before its lists, as in the single-object form, so
                // references within the batch resolve to it.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                OsList genericsOsList = new OsList(table.getUncheckedRow(key), columnInfo.genericsColKey);
                RealmList<SessionLinkDataRealm> genericsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$generics();
                // On the new row this list starts empty, so in practice only a non-empty source
                // list changes it, through removeAll and append.
                if (genericsList != null && genericsList.size() == genericsOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectsCount = genericsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SessionLinkDataRealm genericsItem = genericsList.get(i);
                        Long cacheItemIndexgenerics = cache.get(genericsItem);
                        if (cacheItemIndexgenerics == null) {
                            cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                        }
                        genericsOsList.setRow(i, cacheItemIndexgenerics);
                    }
                } else {
                    genericsOsList.removeAll();
                    if (genericsList != null) {
                        for (SessionLinkDataRealm genericsItem : genericsList) {
                            Long cacheItemIndexgenerics = cache.get(genericsItem);
                            if (cacheItemIndexgenerics == null) {
                                cacheItemIndexgenerics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, genericsItem, cache);
                            }
                            genericsOsList.addRow(cacheItemIndexgenerics);
                        }
                    }
                }

                OsList specificsOsList = new OsList(table.getUncheckedRow(key), columnInfo.specificsColKey);
                RealmList<SessionLinkDataRealm> specificsList = ((org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) object).realmGet$specifics();
                // Same equal-size check and rebuild for specifics, with children written by
                // insertOrUpdate.
                if (specificsList != null && specificsList.size() == specificsOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectsCount = specificsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SessionLinkDataRealm specificsItem = specificsList.get(i);
                        Long cacheItemIndexspecifics = cache.get(specificsItem);
                        if (cacheItemIndexspecifics == null) {
                            cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                        }
                        specificsOsList.setRow(i, cacheItemIndexspecifics);
                    }
                } else {
                    specificsOsList.removeAll();
                    if (specificsList != null) {
                        for (SessionLinkDataRealm specificsItem : specificsList) {
                            Long cacheItemIndexspecifics = cache.get(specificsItem);
                            if (cacheItemIndexspecifics == null) {
                                cacheItemIndexspecifics = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, specificsItem, cache);
                            }
                            specificsOsList.addRow(cacheItemIndexspecifics);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a plain copy whose lists are followed to at most maxDepth levels. A null object, or
     * one past maxDepth, gives null. The cache stores each copy with the smallest depth it was
     * built at. A later visit at the same or greater depth reuses the copy unchanged, while a
     * shallower visit refills it so it reaches deeper. For example, an object first met at depth 2
     * and later at depth 1 gets its lists rebuilt from depth 1.
     */
    public static SessionLinkRealm createDetachedCopy(SessionLinkRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SessionLinkRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SessionLinkRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SessionLinkRealm)cachedObject.object;
            }
            unmanagedObject = (SessionLinkRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of generics
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$generics(null);
        } else {
            RealmList<SessionLinkDataRealm> managedgenericsList = realmSource.realmGet$generics();
            // A new unmanaged list is set before the children are added, so a refill replaces the
            // old list instead of appending to it. Children are copied at currentDepth + 1, which
            // here is never above maxDepth.
            RealmList<SessionLinkDataRealm> unmanagedgenericsList = new RealmList<SessionLinkDataRealm>();
            unmanagedCopy.realmSet$generics(unmanagedgenericsList);
            int nextDepth = currentDepth + 1;
            int size = managedgenericsList.size();
            for (int i = 0; i < size; i++) {
                SessionLinkDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createDetachedCopy(managedgenericsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgenericsList.add(item);
            }
        }

        // Deep copy of specifics
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$specifics(null);
        } else {
            RealmList<SessionLinkDataRealm> managedspecificsList = realmSource.realmGet$specifics();
            RealmList<SessionLinkDataRealm> unmanagedspecificsList = new RealmList<SessionLinkDataRealm>();
            unmanagedCopy.realmSet$specifics(unmanagedspecificsList);
            int nextDepth = currentDepth + 1;
            int size = managedspecificsList.size();
            for (int i = 0; i < size; i++) {
                SessionLinkDataRealm item = org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createDetachedCopy(managedspecificsList.get(i), nextDepth, maxDepth, cache);
                unmanagedspecificsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SessionLinkRealm = proxy[");
        stringBuilder.append("{generics:");
        stringBuilder.append("RealmList<SessionLinkDataRealm>[").append(realmGet$generics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specifics:");
        stringBuilder.append("RealmList<SessionLinkDataRealm>[").append(realmGet$specifics().size()).append("]");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy aSessionLinkRealm = (org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy)o;

        final BaseRealm otherRealm = (BaseRealm) ((RealmObjectProxy) o).realmGet$proxyState().getRealm$realm();
        final BaseRealm thisRealm = (BaseRealm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm();
        final String path1 = thisRealm.getPath();
        final String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSessionLinkRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.getRow$realm().getObjectKey() == aSessionLinkRealm.proxyState.getRow$realm().getObjectKey();
    }
}
