/*
 * Backs TermRealm objects with a row in the TermRealm table. Getters and setters read and write
 * the row's four columns through column keys that TermRealmColumnInfo resolves once, and each
 * access first checks that the owning Realm is still valid. Each proxy takes its Realm, row and
 * default-value policy from a thread-local object context, which newProxyInstance fills just
 * before construction and clears right after. The static methods bring data in from JSON objects
 * or streams, by copying unmanaged graphs (copyOrUpdate and copy), or by writing raw column values
 * (insert and insertOrUpdate), and createDetachedCopy turns it back into unmanaged graphs. Linked
 * GroupWithItemsRealm items are handed to that type's proxy, and an identity cache passed through
 * the recursion keeps any source object from being written twice.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * For a managed instance the realmGet$ and realmSet$ overrides below read and write the row, so
 * the fields inherited from TermRealm do not hold its values.
 */
public class org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy extends org.jalnorel.Jalnorel.model.realm.items.TermRealm
    implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface {

    /**
     * Holds the column keys of the four TermRealm columns, looked up by name in the schema; every
     * accessor reads or writes the row through these keys, never by column name.
     */
    static final class TermRealmColumnInfo extends ColumnInfo {
        long termIdColKey;
        long termNameColKey;
        long closedColKey;
        long groupWithItemsColKey;

        /**
         * Resolves each key from the TermRealm object schema, after passing the column count of
         * four to the base class.
         */
        TermRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TermRealm");
            this.termIdColKey = this.addColumnDetails("termId", "termId", objectSchemaInfo);
            this.termNameColKey = this.addColumnDetails("termName", "termName", objectSchemaInfo);
            this.closedColKey = this.addColumnDetails("closed", "closed", objectSchemaInfo);
            this.groupWithItemsColKey = this.addColumnDetails("groupWithItems", "groupWithItems", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies its own state, then copy(src, this)
         * fills in the four keys.
         */
        TermRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a copy with the requested mutability that holds the same four keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TermRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be TermRealmColumnInfo instances, otherwise the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TermRealmColumnInfo src = (TermRealmColumnInfo) rawSrc;
            final TermRealmColumnInfo dst = (TermRealmColumnInfo) rawDst;
            dst.termIdColKey = src.termIdColKey;
            dst.termNameColKey = src.termNameColKey;
            dst.closedColKey = src.closedColKey;
            dst.groupWithItemsColKey = src.groupWithItemsColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context and null until then; every
     * accessor depends on it.
     */
    private TermRealmColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and that method's null check makes injection
     * happen only once per instance.
     */
    private ProxyState<org.jalnorel.Jalnorel.model.realm.items.TermRealm> proxyState;
    /**
     * Wrapper around the native list, built on the first realmGet$groupWithItems call and returned
     * by every later call.
     */
    private RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> groupWithItemsRealmList;

    org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy() {
        // proxyState must already be set when this line runs, or it throws NullPointerException.
        // Marking construction finished moves the setters off the default-value path and onto the
        // checked path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Second and later calls do nothing, so state that is already injected is never replaced.
        if (this.proxyState != null) {
            return;
        }

        // Reads the values that newProxyInstance stored in this thread's context before it
        // constructed the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to hold the TermRealm column info, which newProxyInstance
        // supplies from the schema.
        this.columnInfo = (TermRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<org.jalnorel.Jalnorel.model.realm.items.TermRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list only matter while construction is
        // unfinished; the setters consult them only then.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$termId() {
        // Validates the Realm before the read. The column is read as a long and narrowed to int,
        // which keeps only the low 32 bits, so a stored 4294967297 comes back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.termIdColKey);
    }

    @Override
    public void realmSet$termId(int value) {
        // During construction a write is dropped unless default values are accepted.
        // newProxyInstance passes false, so setters that run while a proxy is being wrapped around
        // an existing row leave the stored data untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written through the table with the default flag set to true, which marks it as a
            // default-value write and not an ordinary set.
            row.getTable().setLong(columnInfo.termIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // Once construction has finished: validate the Realm, then write the row directly.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.termIdColKey, value);
    }

    @Override
    public String realmGet$termName() {
        proxyState.getRealm$realm().checkIfValid();
        // May return null, because termName is the one scalar column that the expected schema
        // leaves optional.
        return proxyState.getRow$realm().getString(columnInfo.termNameColKey);
    }

    @Override
    public void realmSet$termName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null termName is stored as a real null on both paths and is not rejected, unlike
            // termId and closed, which have no null form.
            if (value == null) {
                row.getTable().setNull(columnInfo.termNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.termNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.termNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.termNameColKey, value);
        }
    }

    @Override
    public boolean realmGet$closed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.closedColKey);
    }

    @Override
    public void realmSet$closed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.closedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.closedColKey, value);
    }

    @Override
    public RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> realmGet$groupWithItems() {
        // The Realm is validated even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (groupWithItemsRealmList != null) {
            return groupWithItemsRealmList;
        } else {
            // On the first call the row's native list is wrapped once; afterwards every caller
            // gets this same RealmList instance.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.groupWithItemsColKey);
            groupWithItemsRealmList = new RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm>(org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm.class, osList, proxyState.getRealm$realm());
            return groupWithItemsRealmList;
        }
    }

    @Override
    public void realmSet$groupWithItems(RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> value) {
        // On the construction path nothing is written when default values are refused, or when the
        // caller listed groupWithItems as excluded, as createOrUpdateUsingJsonObject does whenever
        // its JSON carries that key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("groupWithItems")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element is managed. Null and already
            // managed items are kept as they are, and any other item is copied into this Realm
            // with copyToRealm; for example [managed A, unmanaged B] becomes [A, copy of B]. The
            // caller's list object is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> original = value;
                value = new RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm>();
                for (org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point; during construction, this is where the rebuilt list gets
        // written.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.groupWithItemsColKey);
        // For lists of equal lengths, set each element directly instead of clearing the target list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            // Example: with three existing links and three new items, this loop makes three setRow
            // calls and removes nothing; with two new items instead, the else branch empties the
            // list and appends two links.
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm linkedObject = value.get(i);
                // checkValidObject runs on each item before the item's proxy state is read for its
                // row key. If it throws partway through, the slots already set stay overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // When the lengths differ, the whole native list is removed first, then refilled in
            // the order of value.
            osList.removeAll();
            // A null value stops here, which leaves the column holding an empty list, not a
            // missing one.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares four persisted properties and no computed ones, matching the four keys in
        // TermRealmColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TermRealm", false, 4, 0);
        // termId and closed are marked required and termName is not, which is why both JSON
        // readers reject null only for the first two.
        builder.addPersistedProperty("", "termId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "termName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "closed", RealmFieldType.BOOLEAN, false, false, true);
        // groupWithItems is declared as a list of links to GroupWithItemsRealm objects.
        builder.addPersistedLinkProperty("", "groupWithItems", RealmFieldType.LIST, "GroupWithItemsRealm");
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class loaded, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a new TermRealmColumnInfo against the given schema each time it is called; nothing
     * is cached here.
     */
    public static TermRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TermRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TermRealm";
    }

    /**
     * Gives the same table name that getSimpleClassName returns, as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TermRealm";
    }

    @SuppressWarnings("cast")
    public static org.jalnorel.Jalnorel.model.realm.items.TermRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON has groupWithItems, that list is excluded from default-value handling, so
        // its setter writes nothing during createObjectInternal and the JSON contents are applied
        // below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("groupWithItems")) {
            excludeFields.add("groupWithItems");
        }
        // From here on the object is managed and the sets below go to its row; any key missing
        // from the JSON keeps whatever value the row got when it was created.
        org.jalnorel.Jalnorel.model.realm.items.TermRealm obj = realm.createObjectInternal(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) obj;
        // For the required termId and closed, a JSON null throws IllegalArgumentException; this
        // method does not remove the row created above.
        if (json.has("termId")) {
            if (json.isNull("termId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'termId' to null.");
            } else {
                // JSONObject.getInt coerces numbers, so a value of 7.9 is stored as 7.
                objProxy.realmSet$termId((int) json.getInt("termId"));
            }
        }
        if (json.has("termName")) {
            if (json.isNull("termName")) {
                objProxy.realmSet$termName(null);
            } else {
                objProxy.realmSet$termName((String) json.getString("termName"));
            }
        }
        if (json.has("closed")) {
            if (json.isNull("closed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'closed' to null.");
            } else {
                objProxy.realmSet$closed((boolean) json.getBoolean("closed"));
            }
        }
        if (json.has("groupWithItems")) {
            if (json.isNull("groupWithItems")) {
                objProxy.realmSet$groupWithItems(null);
            } else {
                // The existing list is cleared first. Each array entry is then created or updated
                // through the GroupWithItemsRealm proxy and appended in array order; update is
                // only passed on to those children and is not used anywhere else in this method.
                objProxy.realmGet$groupWithItems().clear();
                JSONArray array = json.getJSONArray("groupWithItems");
                for (int i = 0; i < array.length(); i++) {
                    org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm item = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$groupWithItems().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static org.jalnorel.Jalnorel.model.realm.items.TermRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is parsed into an unmanaged TermRealm and copied into the Realm only after
        // the whole JSON object has been read, so this method creates no TermRealm row when
        // parsing fails.
        org.jalnorel.Jalnorel.model.realm.items.TermRealm obj = new org.jalnorel.Jalnorel.model.realm.items.TermRealm();
        final org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order. A repeated key overwrites the earlier value, and keys the
        // code does not know are skipped with skipValue.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("termId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'termId' to null.");
                } else {
                    objProxy.realmSet$termId((int) reader.nextInt());
                }
            } else if (name.equals("termName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$termName(null);
                } else {
                    objProxy.realmSet$termName((String) reader.nextString());
                }
            } else if (name.equals("closed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'closed' to null.");
                } else {
                    objProxy.realmSet$closed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("groupWithItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groupWithItems(null);
                } else {
                    // Installs a fresh unmanaged list, then reads each array element through the
                    // GroupWithItemsRealm proxy and appends it in order.
                    objProxy.realmSet$groupWithItems(new RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm item = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$groupWithItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skips the entire value of an unknown key, including any nested object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the finished unmanaged graph; the caller gets back the managed copy,
        // not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled first, the proxy reads it when
     * its context is injected, and the context is cleared afterwards so its values cannot leak
     * into a later construction on this thread.
     */
    static org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false refuses default values, so any setter that runs during construction writes
        // nothing to the row; the exclude list is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class), false, Collections.<String> emptyList());
        org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static org.jalnorel.Jalnorel.model.realm.items.TermRealm copyOrUpdate(Realm realm, TermRealmColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.items.TermRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live (non-frozen) proxy that already has a Realm is checked: one from another thread
        // is rejected, and one whose Realm has the same path is returned unchanged with no copy
        // made. Frozen objects and proxies of other files go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy already made during this operation, so a
        // source reached twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.items.TermRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static org.jalnorel.Jalnorel.model.realm.items.TermRealm copy(Realm realm, TermRealmColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.items.TermRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy repeats the cache lookup, so calling it without copyOrUpdate still returns an
        // existing copy for a source it has seen.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.items.TermRealm) cachedRealmObject;
        }

        final org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        // The scalar columns are staged in the builder and written together when createNewObject
        // makes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.termIdColKey, realmObjectSource.realmGet$termId());
        builder.addString(columnInfo.termNameColKey, realmObjectSource.realmGet$termName());
        builder.addBoolean(columnInfo.closedColKey, realmObjectSource.realmGet$closed());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Each linked item is resolved through the cache first, and otherwise through the
        // GroupWithItemsRealm proxy's copyOrUpdate with this call's cache and flags; order is
        // kept. An item that links back to this TermRealm finds realmObjectCopy already in the
        // cache.
        RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> groupWithItemsList = realmObjectSource.realmGet$groupWithItems();
        if (groupWithItemsList != null) {
            RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> groupWithItemsRealmList = realmObjectCopy.realmGet$groupWithItems();
            // Clears the new row's list before it is filled.
            groupWithItemsRealmList.clear();
            for (int i = 0; i < groupWithItemsList.size(); i++) {
                org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm groupWithItemsItem = groupWithItemsList.get(i);
                org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm cachegroupWithItems = (org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm) cache.get(groupWithItemsItem);
                if (cachegroupWithItems != null) {
                    groupWithItemsRealmList.add(cachegroupWithItems);
                } else {
                    groupWithItemsRealmList.add(org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.GroupWithItemsRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm.class), groupWithItemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * A live object of this same Realm file returns its existing key. Otherwise a new row is
     * created every time, with no lookup for an existing one.
     */
    public static long insert(Realm realm, org.jalnorel.Jalnorel.model.realm.items.TermRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        long tableNativePtr = table.getNativePtr();
        TermRealmColumnInfo columnInfo = (TermRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        // Put in the cache right after creation, so a cycle leading back to this object reuses
        // objKey instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.termIdColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termId(), false);
        String realmGet$termName = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termName();
        // A null termName is not written at all, which leaves the new row's column at its initial
        // value; insertOrUpdate writes an explicit null instead.
        if (realmGet$termName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termNameColKey, objKey, realmGet$termName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.closedColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$closed(), false);

        RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> groupWithItemsList = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$groupWithItems();
        if (groupWithItemsList != null) {
            // Linked items are appended by object key, taken from the cache or obtained by
            // inserting the item through the GroupWithItemsRealm proxy.
            OsList groupWithItemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.groupWithItemsColKey);
            for (org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm groupWithItemsItem : groupWithItemsList) {
                Long cacheItemIndexgroupWithItems = cache.get(groupWithItemsItem);
                if (cacheItemIndexgroupWithItems == null) {
                    cacheItemIndexgroupWithItems = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insert(realm, groupWithItemsItem, cache);
                }
                groupWithItemsOsList.addRow(cacheItemIndexgroupWithItems);
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert that looks up the table, native pointer and column info once. Every
     * element is cast to TermRealm, and objects already in the cache are skipped, so an object
     * that appears twice in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        long tableNativePtr = table.getNativePtr();
        TermRealmColumnInfo columnInfo = (TermRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        org.jalnorel.Jalnorel.model.realm.items.TermRealm object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.items.TermRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live object of this Realm only has its existing key recorded; none of
                        // its columns are written.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.termIdColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termId(), false);
                String realmGet$termName = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termName();
                if (realmGet$termName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termNameColKey, objKey, realmGet$termName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.closedColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$closed(), false);

                RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> groupWithItemsList = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$groupWithItems();
                if (groupWithItemsList != null) {
                    OsList groupWithItemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.groupWithItemsColKey);
                    for (org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm groupWithItemsItem : groupWithItemsList) {
                        Long cacheItemIndexgroupWithItems = cache.get(groupWithItemsItem);
                        if (cacheItemIndexgroupWithItems == null) {
                            cacheItemIndexgroupWithItems = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insert(realm, groupWithItemsItem, cache);
                        }
                        groupWithItemsOsList.addRow(cacheItemIndexgroupWithItems);
                    }
                }

            }
        }
    }

    /**
     * Follows the same flow as insert, but a null termName is written as an explicit null and the
     * list is replaced through the equal-length and rebuild branches below.
     */
    public static long insertOrUpdate(Realm realm, org.jalnorel.Jalnorel.model.realm.items.TermRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        long tableNativePtr = table.getNativePtr();
        TermRealmColumnInfo columnInfo = (TermRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.termIdColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termId(), false);
        String realmGet$termName = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termName();
        if (realmGet$termName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termNameColKey, objKey, realmGet$termName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.termNameColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.closedColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$closed(), false);

        // Opens the list column of the row just created, to be compared by length with the source
        // list.
        OsList groupWithItemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.groupWithItemsColKey);
        RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> groupWithItemsList = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$groupWithItems();
        if (groupWithItemsList != null && groupWithItemsList.size() == groupWithItemsOsList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the target list.
            int objects = groupWithItemsList.size();
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm groupWithItemsItem = groupWithItemsList.get(i);
                Long cacheItemIndexgroupWithItems = cache.get(groupWithItemsItem);
                if (cacheItemIndexgroupWithItems == null) {
                    cacheItemIndexgroupWithItems = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insertOrUpdate(realm, groupWithItemsItem, cache);
                }
                groupWithItemsOsList.setRow(i, cacheItemIndexgroupWithItems);
            }
        } else {
            // A null source list ends with the native list emptied by removeAll. Otherwise keys
            // are appended in source order, and items not yet cached are first inserted or updated
            // through the GroupWithItemsRealm proxy.
            groupWithItemsOsList.removeAll();
            if (groupWithItemsList != null) {
                for (org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm groupWithItemsItem : groupWithItemsList) {
                    Long cacheItemIndexgroupWithItems = cache.get(groupWithItemsItem);
                    if (cacheItemIndexgroupWithItems == null) {
                        cacheItemIndexgroupWithItems = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insertOrUpdate(realm, groupWithItemsItem, cache);
                    }
                    groupWithItemsOsList.addRow(cacheItemIndexgroupWithItems);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. As in the batch insert, objects already in the cache are
     * skipped, and live objects of this Realm only have their keys recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        long tableNativePtr = table.getNativePtr();
        TermRealmColumnInfo columnInfo = (TermRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.items.TermRealm.class);
        org.jalnorel.Jalnorel.model.realm.items.TermRealm object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.items.TermRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.termIdColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termId(), false);
                String realmGet$termName = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$termName();
                if (realmGet$termName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termNameColKey, objKey, realmGet$termName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.termNameColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.closedColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$closed(), false);

                OsList groupWithItemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.groupWithItemsColKey);
                RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> groupWithItemsList = ((org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) object).realmGet$groupWithItems();
                if (groupWithItemsList != null && groupWithItemsList.size() == groupWithItemsOsList.size()) {
                    // For lists of equal lengths, set each element directly instead of clearing the target list.
                    int objectsCount = groupWithItemsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm groupWithItemsItem = groupWithItemsList.get(i);
                        Long cacheItemIndexgroupWithItems = cache.get(groupWithItemsItem);
                        if (cacheItemIndexgroupWithItems == null) {
                            cacheItemIndexgroupWithItems = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insertOrUpdate(realm, groupWithItemsItem, cache);
                        }
                        groupWithItemsOsList.setRow(i, cacheItemIndexgroupWithItems);
                    }
                } else {
                    groupWithItemsOsList.removeAll();
                    if (groupWithItemsList != null) {
                        for (org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm groupWithItemsItem : groupWithItemsList) {
                            Long cacheItemIndexgroupWithItems = cache.get(groupWithItemsItem);
                            if (cacheItemIndexgroupWithItems == null) {
                                cacheItemIndexgroupWithItems = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insertOrUpdate(realm, groupWithItemsItem, cache);
                            }
                            groupWithItemsOsList.addRow(cacheItemIndexgroupWithItems);
                        }
                    }
                }

            }
        }
    }

    public static org.jalnorel.Jalnorel.model.realm.items.TermRealm createDetachedCopy(org.jalnorel.Jalnorel.model.realm.items.TermRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source. Copies are shared through the cache
        // together with the shallowest depth at which each was made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org.jalnorel.Jalnorel.model.realm.items.TermRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new org.jalnorel.Jalnorel.model.realm.items.TermRealm();
            // Put in the cache before its fields are filled, so a cycle leading back to this
            // object returns this partial copy and does not recurse forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (org.jalnorel.Jalnorel.model.realm.items.TermRealm) cachedObject.object;
            }
            // The object is reached at a shallower depth than before, so the same unmanaged object
            // is refilled and minDepth is lowered. For example, a copy first made at depth 2 and
            // now met at depth 1 gets its links one level deeper; met again at depth 2 or 3, it is
            // returned unchanged.
            unmanagedObject = (org.jalnorel.Jalnorel.model.realm.items.TermRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$termId(realmSource.realmGet$termId());
        unmanagedCopy.realmSet$termName(realmSource.realmGet$termName());
        unmanagedCopy.realmSet$closed(realmSource.realmGet$closed());
        // At the depth limit the list is set to null rather than emptied; with maxDepth 0, the
        // top-level copy has its scalars but groupWithItems is null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groupWithItems(null);
        } else {
            RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> managedgroupWithItemsList = realmSource.realmGet$groupWithItems();
            RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm> unmanagedgroupWithItemsList = new RealmList<org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm>();
            unmanagedCopy.realmSet$groupWithItems(unmanagedgroupWithItemsList);
            // Children are copied one level deeper; at depth 0 with maxDepth 1, each linked item
            // is copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedgroupWithItemsList.size();
            for (int i = 0; i < size; i++) {
                org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm item = org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.createDetachedCopy(managedgroupWithItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupWithItemsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that isValid rejects prints a fixed text and none of its columns are read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: TermRealm =
        // proxy[{termId:5},{termName:null},{closed:false},{groupWithItems:RealmList<GroupWithItemsRealm>[2]}].
        StringBuilder stringBuilder = new StringBuilder("TermRealm = proxy[");
        stringBuilder.append("{termId:");
        stringBuilder.append(realmGet$termId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termName:");
        stringBuilder.append(realmGet$termName() != null ? realmGet$termName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closed:");
        stringBuilder.append(realmGet$closed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupWithItems:");
        // Shows only the list's size, not its items.
        stringBuilder.append("RealmList<GroupWithItemsRealm>[").append(realmGet$groupWithItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives access to this object's Realm and row, which the copy, insert and list-setter code
     * here reads from other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash mixes the Realm path, table name and object key with the 17/31 scheme, so it
        // depends on which row this is and not on the field values. The key is folded to 32 bits
        // by XOR of its halves: key 5 gives 5, and key 4294967296 gives 1.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; a plain TermRealm never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy aTermRealm = (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTermRealm.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Every check compares where the row lives (file path, frozen state, Realm version, table,
        // object key); column values are never compared.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at two different Realm versions compares unequal, which hashCode does
        // not take into account, so equal objects still share a hash.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTermRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The object key is the final test; rows from the same table and Realm state match only
        // when their keys are identical.
        if (proxyState.getRow$realm().getObjectKey() != aTermRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
