/*
 * Binds a RealmItemsAndGroups model to a database row that holds two single-object links,
 * itemGroupEntry and itemWithList, and moves such objects into and out of the database. The
 * accessors read and write through proxyState. Its realm and row come from the thread-local object
 * context that newProxyInstance fills just before it builds a proxy and clears right after. The
 * JSON, copy, insert and insertOrUpdate paths resolve the two links by handing each linked object
 * to that type's own proxy class. Each path passes along a shared identity cache, so an object
 * reached twice, or through a cycle, is written only once. createDetachedCopy goes the other way
 * and builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy extends org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups
    implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface {

    /**
     * Holds the column keys of the two link columns. Both are resolved by name from the
     * "RealmItemsAndGroups" object schema, so accessors never look columns up by name at run time;
     * super(2) sizes the base for exactly these two columns.
     */
    static final class RealmItemsAndGroupsColumnInfo extends ColumnInfo {
        long itemGroupEntryColKey;
        long itemWithListColKey;

        RealmItemsAndGroupsColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmItemsAndGroups");
            this.itemGroupEntryColKey = addColumnDetails("itemGroupEntry", "itemGroupEntry", objectSchemaInfo);
            this.itemWithListColKey = addColumnDetails("itemWithList", "itemWithList", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base constructor takes the mutability flag, and copy(src, this)
         * then carries over both column keys.
         */
        RealmItemsAndGroupsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmItemsAndGroupsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RealmItemsAndGroupsColumnInfo, so passing column info of any
         * other class throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmItemsAndGroupsColumnInfo src = (RealmItemsAndGroupsColumnInfo) rawSrc;
            final RealmItemsAndGroupsColumnInfo dst = (RealmItemsAndGroupsColumnInfo) rawDst;
            dst.itemGroupEntryColKey = src.itemGroupEntryColKey;
            dst.itemWithListColKey = src.itemWithListColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is loaded, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both instance fields stay null until realm$injectObjectContext runs; every accessor below
     * dereferences them without a check.
     */
    private RealmItemsAndGroupsColumnInfo columnInfo;
    private ProxyState<org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups> proxyState;

    /**
     * proxyState must already be set when this line runs. realm$injectObjectContext provides it
     * from the context that newProxyInstance prepares.
     */
    org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once. A later call keeps the first realm and
        // row, even if the thread-local context has changed since then.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the values read here are the ones newProxyInstance set
        // on this same thread just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmItemsAndGroupsColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry realmGet$itemGroupEntry() {
        // The realm is checked before the row is touched. A null link returns null instead of
        // asking the realm for an object key that does not exist.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.itemGroupEntryColKey)) {
            return null;
        }
        // Each read builds a fresh proxy for the linked row, with default values off and no
        // excluded fields, so two reads return distinct but equal objects.
        return proxyState.getRealm$realm().get(org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry.class, proxyState.getRow$realm().getLink(columnInfo.itemGroupEntryColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$itemGroupEntry(org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction a value is written only when default values are accepted and the
        // field is not in the exclude list. This lets JSON keys listed in excludeFields win over
        // constructor defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("itemGroupEntry")) {
                return;
            }
            // An unmanaged value has no row key to link to yet, so it is first copied into the
            // realm and the managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm((org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.itemGroupEntryColKey);
            } else {
                proxyState.checkValidObject(value);
                // Sets the link through the table, passing this row's key, the target's row key
                // and true as the last argument, which differs from the false used by the insert
                // paths.
                row.getTable().setLink(columnInfo.itemGroupEntryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction no copy is made, so value must already be a managed object that
            // checkValidObject accepts before its row key is read.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.itemGroupEntryColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.itemGroupEntryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm realmGet$itemWithList() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.itemWithListColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm.class, proxyState.getRow$realm().getLink(columnInfo.itemWithListColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$itemWithList(org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // Same rules as realmSet$itemGroupEntry: it writes during construction only if defaults
        // are accepted and the field is not excluded, and it copies an unmanaged value in first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("itemWithList")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm((org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.itemWithListColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.itemWithListColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction a null clears the link. Any other value must already be managed
            // and pass checkValidObject.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.itemWithListColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.itemWithListColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes a non-embedded class named "RealmItemsAndGroups" with room for two persisted
        // and zero computed properties, matching the two link properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmItemsAndGroups", false, 2, 0);
        builder.addPersistedLinkProperty("", "itemGroupEntry", RealmFieldType.OBJECT, "RealmItemGroupEntry");
        builder.addPersistedLinkProperty("", "itemWithList", RealmFieldType.OBJECT, "ItemWithListRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmItemsAndGroupsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmItemsAndGroupsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmItemsAndGroups";
    }

    /**
     * Always makes a new row for this object. The update flag is only forwarded to the nested
     * objects' own JSON import. Keys that appear in the JSON, even with a null value, go into
     * excludeFields so constructor defaults cannot set them. For {"itemGroupEntry": null},
     * excludeFields is ["itemGroupEntry"] and that link is then cleared, while itemWithList, which
     * is absent, keeps whatever default the model gives it.
     */
    public static org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("itemGroupEntry")) {
            excludeFields.add("itemGroupEntry");
        }
        if (json.has("itemWithList")) {
            excludeFields.add("itemWithList");
        }
        // Passing true accepts default values for every field not in excludeFields.
        org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups obj = realm.createObjectInternal(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) obj;
        // has() followed by isNull() tells an explicit JSON null, which clears the link, apart
        // from a missing key, which leaves the link untouched.
        if (json.has("itemGroupEntry")) {
            if (json.isNull("itemGroupEntry")) {
                objProxy.realmSet$itemGroupEntry(null);
            } else {
                // The nested JSON object is imported first, so a managed child exists before it is
                // linked.
                org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry itemGroupEntryObj = org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("itemGroupEntry"), update);
                objProxy.realmSet$itemGroupEntry(itemGroupEntryObj);
            }
        }
        if (json.has("itemWithList")) {
            if (json.isNull("itemWithList")) {
                objProxy.realmSet$itemWithList(null);
            } else {
                org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm itemWithListObj = org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("itemWithList"), update);
                objProxy.realmSet$itemWithList(itemWithListObj);
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged object while reading the stream and copies it into the realm only after
     * the closing brace. Each nested object is imported through its own proxy's stream reader
     * before it is attached.
     */
    public static org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups obj = new org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups();
        final org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("itemGroupEntry")) {
                // A JSON null must still be consumed with skipValue, or the reader would stay on
                // the null token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$itemGroupEntry(null);
                } else {
                    org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry itemGroupEntryObj = org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$itemGroupEntry(itemGroupEntryObj);
                }
            } else if (name.equals("itemWithList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$itemWithList(null);
                } else {
                    org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm itemWithListObj = org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$itemWithList(itemWithListObj);
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra fields in the input
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context, builds the proxy, which picks up the realm, row and column
     * info during construction, and clears the context, so this proxy's values cannot carry over
     * into the next one.
     */
    static org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class), false, Collections.<String>emptyList());
        io.realm.org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy obj = new io.realm.org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A managed, non-frozen object on the same thread and realm path is returned unchanged. One
     * from another thread throws. Frozen objects and those from another path fall through and are
     * copied. Nothing here looks up an existing row, so update only affects how the linked objects
     * are copied.
     */
    public static org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups copyOrUpdate(Realm realm, RealmItemsAndGroupsColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied in this pass returns its earlier copy, which keeps shared
        // references shared in the result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row, then copies each link. A linked object already in the cache reuses its
     * copy; otherwise it goes through that type's copyOrUpdate with the same cache, flags and
     * update value.
     */
    public static org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups copy(Realm realm, RealmItemsAndGroupsColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups) cachedRealmObject;
        }

        org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) newObject;

        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic object graphs.
        io.realm.org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry itemGroupEntryObj = realmObjectSource.realmGet$itemGroupEntry();
        // A null source link is written as null explicitly, so the new row never gets a link from
        // a constructor default.
        if (itemGroupEntryObj == null) {
            realmObjectCopy.realmSet$itemGroupEntry(null);
        } else {
            org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry cacheitemGroupEntry = (org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry) cache.get(itemGroupEntryObj);
            if (cacheitemGroupEntry != null) {
                realmObjectCopy.realmSet$itemGroupEntry(cacheitemGroupEntry);
            } else {
                realmObjectCopy.realmSet$itemGroupEntry(org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.RealmItemGroupEntryColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry.class), itemGroupEntryObj, update, cache, flags));
            }
        }

        org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm itemWithListObj = realmObjectSource.realmGet$itemWithList();
        if (itemWithListObj == null) {
            realmObjectCopy.realmSet$itemWithList(null);
        } else {
            org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm cacheitemWithList = (org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm) cache.get(itemWithListObj);
            if (cacheitemWithList != null) {
                realmObjectCopy.realmSet$itemWithList(cacheitemWithList);
            } else {
                realmObjectCopy.realmSet$itemWithList(org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.ItemWithListRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm.class), itemWithListObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the existing row key for a managed, non-frozen object already in this realm.
     * Otherwise it creates a row and records the key in the cache before following links, so a
     * cycle back to this object finds the key instead of recursing forever. Null links are skipped
     * because a new row's links start empty.
     */
    public static long insert(Realm realm, org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        long tableNativePtr = table.getNativePtr();
        RealmItemsAndGroupsColumnInfo columnInfo = (RealmItemsAndGroupsColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) object;

        org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry itemGroupEntryObj = objProxy.realmGet$itemGroupEntry();
        if (itemGroupEntryObj != null) {
            Long cacheitemGroupEntry = cache.get(itemGroupEntryObj);
            if (cacheitemGroupEntry == null) {
                cacheitemGroupEntry = org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insert(realm, itemGroupEntryObj, cache);
            }
            // The final false passes the link as a non-default value, unlike the setters'
            // construction path.
            Table.nativeSetLink(tableNativePtr, columnInfo.itemGroupEntryColKey, key, cacheitemGroupEntry, false);
        }

        org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm itemWithListObj = objProxy.realmGet$itemWithList();
        if (itemWithListObj != null) {
            Long cacheitemWithList = cache.get(itemWithListObj);
            if (cacheitemWithList == null) {
                cacheitemWithList = org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insert(realm, itemWithListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.itemWithListColKey, key, cacheitemWithList, false);
        }

        return key;
    }

    /**
     * Bulk form of insert. Table, native pointer and column info are fetched once for the whole
     * iterator. An object already in the cache is skipped, and an object already stored in this
     * realm only has its existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        long tableNativePtr = table.getNativePtr();
        RealmItemsAndGroupsColumnInfo columnInfo = (RealmItemsAndGroupsColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each remaining object gets a new row, which is cached before its links are
                // followed, as in the single-object insert.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) object;

                org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry itemGroupEntryObj = objProxy.realmGet$itemGroupEntry();
                if (itemGroupEntryObj != null) {
                    Long cacheitemGroupEntry = cache.get(itemGroupEntryObj);
                    if (cacheitemGroupEntry == null) {
                        cacheitemGroupEntry = org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insert(realm, itemGroupEntryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.itemGroupEntryColKey, key, cacheitemGroupEntry, false);
                }

                org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm itemWithListObj = objProxy.realmGet$itemWithList();
                if (itemWithListObj != null) {
                    Long cacheitemWithList = cache.get(itemWithListObj);
                    if (cacheitemWithList == null) {
                        cacheitemWithList = org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insert(realm, itemWithListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.itemWithListColKey, key, cacheitemWithList, false);
                }

            }
        }
    }

    /**
     * Differs from insert in two ways: linked objects go through insertOrUpdate, and a null link
     * is cleared explicitly. This object itself still always gets a new row unless it is already
     * managed in this realm.
     */
    public static long insertOrUpdate(Realm realm, org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        long tableNativePtr = table.getNativePtr();
        RealmItemsAndGroupsColumnInfo columnInfo = (RealmItemsAndGroupsColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) object;

        org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry itemGroupEntryObj = objProxy.realmGet$itemGroupEntry();
        if (itemGroupEntryObj != null) {
            Long cacheitemGroupEntry = cache.get(itemGroupEntryObj);
            if (cacheitemGroupEntry == null) {
                cacheitemGroupEntry = org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insertOrUpdate(realm, itemGroupEntryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.itemGroupEntryColKey, key, cacheitemGroupEntry, false);
        } else {
            // Clears the link when the source field is null, rather than skipping it as insert
            // does.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.itemGroupEntryColKey, key);
        }

        org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm itemWithListObj = objProxy.realmGet$itemWithList();
        if (itemWithListObj != null) {
            Long cacheitemWithList = cache.get(itemWithListObj);
            if (cacheitemWithList == null) {
                cacheitemWithList = org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insertOrUpdate(realm, itemWithListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.itemWithListColKey, key, cacheitemWithList, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.itemWithListColKey, key);
        }

        return key;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache skip and same-realm shortcut as the bulk
     * insert. Null links are cleared instead of skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        long tableNativePtr = table.getNativePtr();
        RealmItemsAndGroupsColumnInfo columnInfo = (RealmItemsAndGroupsColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups.class);
        org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, key);
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) object;

                org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry itemGroupEntryObj = objProxy.realmGet$itemGroupEntry();
                if (itemGroupEntryObj != null) {
                    Long cacheitemGroupEntry = cache.get(itemGroupEntryObj);
                    if (cacheitemGroupEntry == null) {
                        cacheitemGroupEntry = org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insertOrUpdate(realm, itemGroupEntryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.itemGroupEntryColKey, key, cacheitemGroupEntry, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.itemGroupEntryColKey, key);
                }

                org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm itemWithListObj = objProxy.realmGet$itemWithList();
                if (itemWithListObj != null) {
                    Long cacheitemWithList = cache.get(itemWithListObj);
                    if (cacheitemWithList == null) {
                        cacheitemWithList = org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insertOrUpdate(realm, itemWithListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.itemWithListColKey, key, cacheitemWithList, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.itemWithListColKey, key);
                }

            }
        }
    }

    /**
     * Depth counts from the starting object. With maxDepth 1, this object is copied at depth 0,
     * its two links at depth 1, and their links at depth 2 come back null. A null source or a
     * depth beyond the limit returns null.
     */
    public static org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups createDetachedCopy(org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups) cachedObject.object;
            }
            unmanagedObject = (org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of itemGroupEntry
        unmanagedCopy.realmSet$itemGroupEntry(org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.createDetachedCopy(realmSource.realmGet$itemGroupEntry(), currentDepth + 1, maxDepth, cache));

        // Deep copy of itemWithList
        unmanagedCopy.realmSet$itemWithList(org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.createDetachedCopy(realmSource.realmGet$itemWithList(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Linked objects are shown only by their type name or "null", so printing never walks into the
     * linked objects' fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmItemsAndGroups = proxy[");
        stringBuilder.append("{itemGroupEntry:");
        stringBuilder.append(realmGet$itemGroupEntry() != null ? "RealmItemGroupEntry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemWithList:");
        stringBuilder.append(realmGet$itemWithList() != null ? "ItemWithListRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key. The row key is folded to an int by XOR of its
     * high and low halves; a key of 5 stays 5. Objects that are equal under equals share all three
     * values and so get the same hash.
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
     * Two proxies are equal only when they share class, realm path, frozen state, realm version,
     * table name and row key. Two proxies for the same row read at different versions are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy aRealmItemsAndGroups = (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy)o;

        BaseRealm otherRealm = aRealmItemsAndGroups.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the shared realm's version IDs, so a frozen snapshot and a live object of the
        // same row stay distinct even when their paths match.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmItemsAndGroups.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmItemsAndGroups.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant, the same name used in the schema and column
     * lookups above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmItemsAndGroups";
    }

}
