/*
 * Maps the StudentItemsRealm model onto one row of a Realm table with five columns: an integer id,
 * a nullable studentName string, a registerStatus boolean, and two lists of links to RealmString
 * objects. Instance accessors read and write the native row through a ProxyState holding the
 * realm, row, column keys and construction flags, all taken from a thread-local object context
 * when the proxy is built. Static helpers create objects from a JSONObject or a JsonReader, copy
 * unmanaged objects into a realm, bulk-insert rows straight through native table setters, and
 * build unmanaged copies limited by depth. Each helper takes an identity-keyed cache map that is
 * passed down to the RealmString helpers, so an object reached more than once during one call is
 * written or copied once and later references reuse that result.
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

import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;
import org.jalnorel.Jalnorel.model.realm.wrappers.RealmString;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed instance can be used wherever a StudentItemsRealm is expected;
 * the overridden realmGet$ and realmSet$ accessors go to the native row instead of Java fields.
 */
@SuppressWarnings("all")
public class org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy extends StudentItemsRealm
        implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface {

    /**
     * Holds the native column key for each of the five properties, looked up by property name in
     * the realm's live schema rather than fixed in code, so the keys are correct for whichever
     * file this realm opened.
     */
    static final class StudentItemsRealmColumnInfo extends ColumnInfo {
        long idColKey;
        long studentNameColKey;
        long notesItemColKey;
        long registerStatusColKey;
        long textAssociatColKey;

        /**
         * Resolves every column key from the "StudentItemsRealm" entry in the schema; the count
         * passed to super must match the five addColumnDetails calls that follow.
         */
        StudentItemsRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StudentItemsRealm");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.studentNameColKey = addColumnDetails("studentName", "studentName", objectSchemaInfo);
            this.notesItemColKey = addColumnDetails("notesItem", "notesItem", objectSchemaInfo);
            this.registerStatusColKey = addColumnDetails("registerStatus", "registerStatus", objectSchemaInfo);
            this.textAssociatColKey = addColumnDetails("textAssociat", "textAssociat", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super records the mutability flag, then
         * copy(src, this) carries all five keys across, so the new instance resolves the same
         * columns as src.
         */
        StudentItemsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StudentItemsRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            StudentItemsRealmColumnInfo src = (StudentItemsRealmColumnInfo) rawSrc;
            StudentItemsRealmColumnInfo dst = (StudentItemsRealmColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.studentNameColKey = src.studentNameColKey;
            dst.notesItemColKey = src.notesItemColKey;
            dst.registerStatusColKey = src.registerStatusColKey;
            dst.textAssociatColKey = src.textAssociatColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and then returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller gets the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it to find its column
     * key.
     */
    private StudentItemsRealmColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row and tracks whether construction is still in progress;
     * setters change behaviour based on that flag.
     */
    private ProxyState<StudentItemsRealm> proxyState;
    /**
     * Lazily created live view of the notesItem link list, cached so repeated getter calls return
     * the same RealmList object.
     */
    private RealmList<RealmString> notesItemRealmList;
    private RealmList<RealmString> textAssociatRealmList;

    /**
     * proxyState must already be set when this line runs, which happens through
     * realm$injectObjectContext reading the context that newProxyInstance fills in; marking
     * construction finished makes later setter calls write to the row directly instead of taking
     * the default-value path.
     */
    org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once proxyState exists, a second call does not replace the
        // realm, row or flags the proxy is already bound to.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the current thread last stored in the shared context, so the caller must
        // set realm, row, column info and flags beforehand and clear them afterwards, as
        // newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StudentItemsRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StudentItemsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction, such as field
        // initialisers in the model, write to the row at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Fields named in this list are skipped by the list setters while under construction, so
        // the caller can fill them itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Checks that the realm instance is still usable before any native read; the same check
        // starts every getter here.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the getter narrows it to int; values written
        // through realmSet$id fit because that setter only accepts int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // While the proxy is still being built, the value counts as a field default: it is dropped
        // when defaults are not accepted, otherwise written through the table with the trailing
        // true marking it as a default value.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, writes go straight to the row after the same validity check the
        // getters use.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$studentName() {
        proxyState.getRealm$realm().checkIfValid();
        // studentName is declared optional in the schema, so this may return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentNameColKey);
    }

    @Override
    public void realmSet$studentName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value is stored as a null cell instead of being passed to setString; this is
            // allowed because studentName is not required in the schema.
            if (value == null) {
                row.getTable().setNull(columnInfo.studentNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as the construction path, but writing through the row instead of the
        // table.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.studentNameColKey, value);
    }

    @Override
    public RealmList<RealmString> realmGet$notesItem() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the cached live list when one exists; because it is a view of the native list,
        // it stays current without being rebuilt.
        if (notesItemRealmList != null) {
            return notesItemRealmList;
        }

        Class<RealmString> clazz = RealmString.class;
        // Fetches the native list of object keys stored in the notesItem column and wraps it as a
        // RealmList of RealmString bound to this realm.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notesItemColKey);
        notesItemRealmList = new RealmList<RealmString>(clazz, osList, proxyState.getRealm$realm());
        return notesItemRealmList;
    }

    @Override
    public void realmSet$notesItem(RealmList<RealmString> value) {
        // During construction the incoming list may be unmanaged: defaults may be refused, or the
        // field may have been excluded so the caller can fill it. In neither case is anything
        // written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notesItem")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: null or already managed items are kept as
            // they are, and each other item is first stored with copyToRealm, so every item that
            // is not null in the rebuilt list is managed before links are written below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch has no return, so construction and normal calls both end up here
        // and write the links.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.notesItemColKey);
        int objects = (value == null) ? 0 : value.size();
        // When the new list has as many items as the stored one, links are overwritten in place by
        // position; otherwise the native list is emptied and refilled. Example: 3 stored links and
        // 3 new items give three setRow calls; 2 new items give removeAll and two addRow calls; a
        // null value leaves the list empty.
        if (value != null && objects == links.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Checks each item is a valid object that can be linked from this realm before its
                // key is read; the cast below needs a managed proxy to reach its row.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Also the path for a null argument, whose count is 0: the stored list is cleared and
            // nothing is added.
            links.removeAll();
            if (value != null) {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    @Override
    public boolean realmGet$registerStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // registerStatus is a required boolean column, so the value comes straight from the row
        // with no null case.
        return proxyState.getRow$realm().getBoolean(columnInfo.registerStatusColKey);
    }

    @Override
    public void realmSet$registerStatus(boolean value) {
        // Same default-value rule as the other scalar setters: ignored unless defaults are
        // accepted, and written with the default flag while under construction.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.registerStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.registerStatusColKey, value);
    }

    @Override
    public RealmList<RealmString> realmGet$textAssociat() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lazy caching as notesItem: the live view over the textAssociat column is built once
        // per proxy.
        if (textAssociatRealmList != null) {
            return textAssociatRealmList;
        }

        Class<RealmString> clazz = RealmString.class;
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.textAssociatColKey);
        textAssociatRealmList = new RealmList<RealmString>(clazz, osList, proxyState.getRealm$realm());
        return textAssociatRealmList;
    }

    @Override
    public void realmSet$textAssociat(RealmList<RealmString> value) {
        // Same rules as realmSet$notesItem, applied to the textAssociat column and its own name in
        // the exclude list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("textAssociat")) {
                return;
            }
            // Unmanaged items are copied into the realm one by one; null and managed items are
            // kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write path for construction and normal calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.textAssociatColKey);
        int objects = (value == null) ? 0 : value.size();
        // Same-size lists overwrite links by position; a different size or a null value clears the
        // stored list first.
        if (value != null && objects == links.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must be a valid object that can be linked from this realm before its
                // object key is taken.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null argument ends here with an empty list.
            links.removeAll();
            if (value != null) {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Describes the table this proxy expects: five persisted properties and no computed ones. The
     * three booleans on each scalar property mark primary key, indexed and required, so id and
     * registerStatus are required, studentName is optional, none are indexed and there is no
     * primary key; both lists link to RealmString.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StudentItemsRealm", false, 5, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "studentName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "notesItem", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("", "registerStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "textAssociat", RealmFieldType.LIST, "RealmString");
        return builder.build();
    }

    /**
     * Returns the description built once at class load; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info by looking up this class's columns in the given schema; the result is
     * only valid for that schema.
     */
    public static StudentItemsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StudentItemsRealmColumnInfo(schemaInfo);
    }

    /**
     * The class name used in the schema, which matches the name passed to the schema builder and
     * the column info lookup.
     */
    public static String getSimpleClassName() {
        return "StudentItemsRealm";
    }

    /**
     * Exposes the same class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StudentItemsRealm";
    }

    /**
     * Creates a new managed object with defaults accepted, then applies only the keys present in
     * the JSON; absent keys keep whatever defaults construction wrote. The update flag is only
     * passed on to the nested RealmString imports.
     */
    public static StudentItemsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Naming the list fields that the JSON supplies stops their defaults from being written
        // during construction, since the list setters return early for excluded names and the
        // lists are filled below.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("notesItem")) {
            excludeFields.add("notesItem");
        }
        if (json.has("textAssociat")) {
            excludeFields.add("textAssociat");
        }
        // The true argument accepts field defaults during construction, except for the fields
        // collected above.
        StudentItemsRealm obj = realm.createObjectInternal(StudentItemsRealm.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) obj;
        if (json.has("id")) {
            // id is required, so an explicit JSON null is rejected with IllegalArgumentException
            // instead of being stored.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("studentName")) {
            // A JSON null for studentName is stored as a null cell, which the optional column
            // allows.
            if (json.isNull("studentName")) {
                objProxy.realmSet$studentName(null);
            } else {
                objProxy.realmSet$studentName((String) json.getString("studentName"));
            }
        }
        if (json.has("notesItem")) {
            // An explicit null clears the stored notesItem links, because the setter's null branch
            // empties the list.
            if (json.isNull("notesItem")) {
                objProxy.realmSet$notesItem(null);
            } else {
                // Clearing first makes the JSON array replace the list instead of adding to it.
                // Example: an array of two objects leaves exactly two links.
                objProxy.realmGet$notesItem().clear();
                JSONArray array = json.getJSONArray("notesItem");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException; it is imported with the same realm and update flag.
                    RealmString item = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$notesItem().add(item);
                }
            }
        }
        if (json.has("registerStatus")) {
            if (json.isNull("registerStatus")) {
                // registerStatus is required, so a JSON null is rejected like a null id.
                throw new IllegalArgumentException("Trying to set non-nullable field 'registerStatus' to null.");
            } else {
                objProxy.realmSet$registerStatus((boolean) json.getBoolean("registerStatus"));
            }
        }
        if (json.has("textAssociat")) {
            if (json.isNull("textAssociat")) {
                // Same null and replace rules as notesItem, applied to textAssociat.
                objProxy.realmSet$textAssociat(null);
            } else {
                objProxy.realmGet$textAssociat().clear();
                JSONArray array = json.getJSONArray("textAssociat");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported as a RealmString object and appended in array
                    // order.
                    RealmString item = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$textAssociat().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the stream into a plain unmanaged model first and stores it only at the end, so no row
     * is created if parsing throws partway through the object.
     */
    public static StudentItemsRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final StudentItemsRealm obj = new StudentItemsRealm();
        final org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // An explicit null is consumed before the required-field exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("studentName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null studentName is kept as null, which the optional column allows.
                    objProxy.realmSet$studentName(null);
                } else {
                    objProxy.realmSet$studentName((String) reader.nextString());
                }
            } else if (name.equals("notesItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notesItem(null);
                } else {
                    // A fresh empty list is set before reading the array, so the getter below
                    // returns a list to append to.
                    objProxy.realmSet$notesItem(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a RealmString object from the same reader,
                        // which advances past it.
                        RealmString item = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$notesItem().add(item);
                    }
                    // Closes the array so the next nextName call sees the following key.
                    reader.endArray();
                }
            } else if (name.equals("registerStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // registerStatus is required, so null is rejected.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'registerStatus' to null.");
                } else {
                    objProxy.realmSet$registerStatus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("textAssociat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$textAssociat(null);
                } else {
                    // Same fresh-list-then-append pattern as notesItem.
                    objProxy.realmSet$textAssociat(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$textAssociat().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys other than the five known ones are skipped, so extra JSON fields do not
                // stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the whole parsed graph, including the RealmString items, into the realm and
        // returns the managed result.
        return realm.copyToRealm(obj);
    }

    static org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up realm, row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag refuses defaults, so field initialisers that run in the constructor
        // cannot overwrite data already in the row; the empty list means no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StudentItemsRealm.class), false, Collections.EMPTY_LIST);
        org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy();
        // Clearing the shared context right after construction keeps the next proxy built on this
        // thread from picking up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object unchanged when it already belongs to a realm file at the same path;
     * otherwise reuses a copy already made in this call or creates a new one. Frozen objects skip
     * the ownership check and are always treated as input to copy.
     */
    public static StudentItemsRealm copyOrUpdate(Realm realm, StudentItemsRealmColumnInfo columnInfo, StudentItemsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A managed object owned by an instance on another thread cannot be used here and
                // is rejected with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already stored, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object; a hit means this object was copied earlier in the
        // same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StudentItemsRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the scalar columns through an OsObjectBuilder in a single createNewObject call, wraps
     * the new row in a proxy, then fills both link lists item by item.
     */
    public static StudentItemsRealm copy(Realm realm, StudentItemsRealmColumnInfo columnInfo, StudentItemsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StudentItemsRealm) cachedRealmObject;
        }

        org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(StudentItemsRealm.class);
        // The builder gathers column values and the import flags and applies them when the row is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // A null studentName goes through the builder as well; the column is optional.
        builder.addString(columnInfo.studentNameColKey, realmObjectSource.realmGet$studentName());
        builder.addBoolean(columnInfo.registerStatusColKey, realmObjectSource.realmGet$registerStatus());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // This must happen before the lists are copied: an item whose copy leads back to this
        // object then finds it here instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmString> notesItemList = realmObjectSource.realmGet$notesItem();
        if (notesItemList != null) {
            // The new proxy's live list is cleared so it ends up holding exactly the source items
            // in source order.
            RealmList<RealmString> notesItemRealmList = realmObjectCopy.realmGet$notesItem();
            notesItemRealmList.clear();
            for (int i = 0; i < notesItemList.size(); i++) {
                RealmString notesItemItem = notesItemList.get(i);
                // Items already copied in this operation are linked directly; the rest go through
                // the RealmString copyOrUpdate with the same cache, which also returns managed
                // items from the same file unchanged.
                RealmString cachenotesItem = (RealmString) cache.get(notesItemItem);
                if (cachenotesItem != null) {
                    notesItemRealmList.add(cachenotesItem);
                } else {
                    notesItemRealmList.add(org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), notesItemItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmString> textAssociatList = realmObjectSource.realmGet$textAssociat();
        // A null source list leaves the new row's textAssociat list untouched.
        if (textAssociatList != null) {
            RealmList<RealmString> textAssociatRealmList = realmObjectCopy.realmGet$textAssociat();
            textAssociatRealmList.clear();
            for (int i = 0; i < textAssociatList.size(); i++) {
                RealmString textAssociatItem = textAssociatList.get(i);
                // Cache lookup first, so a RealmString that appears in both lists is copied once
                // and linked from both.
                RealmString cachetextAssociat = (RealmString) cache.get(textAssociatItem);
                if (cachetextAssociat != null) {
                    textAssociatRealmList.add(cachetextAssociat);
                } else {
                    textAssociatRealmList.add(org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), textAssociatItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native setters and returns its object key; a managed
     * object already in a realm file at the same path is not written again and its existing key is
     * returned.
     */
    public static long insert(Realm realm, StudentItemsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StudentItemsRealm.class);
        long tableNativePtr = table.getNativePtr();
        StudentItemsRealmColumnInfo columnInfo = (StudentItemsRealmColumnInfo) realm.getSchema().getColumnInfo(StudentItemsRealm.class);
        // A new row is created each time this point is reached; there is no lookup by id, since
        // the schema declares no primary key.
        long objKey = OsObject.createRow(table);
        // The key is cached before the lists are written, so a RealmString insert that leads back
        // to this object links to this row instead of inserting it twice.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$studentName = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$studentName();
        // A null name is not written, so the new row's studentName cell is left untouched.
        if (realmGet$studentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentNameColKey, objKey, realmGet$studentName, false);
        }

        RealmList<RealmString> notesItemList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$notesItem();
        if (notesItemList != null) {
            // A native list view over the new row's notesItem column; items are appended in source
            // order.
            OsList notesItemOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesItemColKey);
            for (RealmString notesItemItem : notesItemList) {
                // Reuses the key of a RealmString already inserted in this operation; otherwise
                // inserts it now and uses the key returned.
                Long cacheItemIndexnotesItem = cache.get(notesItemItem);
                if (cacheItemIndexnotesItem == null) {
                    cacheItemIndexnotesItem = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insert(realm, notesItemItem, cache);
                }
                notesItemOsList.addRow(cacheItemIndexnotesItem);
            }
        }

        // registerStatus is set after the notesItem list; both go to the same row, so the order of
        // these writes does not change the result.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registerStatusColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$registerStatus(), false);

        RealmList<RealmString> textAssociatList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$textAssociat();
        if (textAssociatList != null) {
            // Same append-by-key pattern for textAssociat.
            OsList textAssociatOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.textAssociatColKey);
            for (RealmString textAssociatItem : textAssociatList) {
                // Keys are shared through the same cache, so one RealmString object in both lists
                // becomes one row.
                Long cacheItemIndextextAssociat = cache.get(textAssociatItem);
                if (cacheItemIndextextAssociat == null) {
                    cacheItemIndextextAssociat = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insert(realm, textAssociatItem, cache);
                }
                textAssociatOsList.addRow(cacheItemIndextextAssociat);
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once for the
     * whole iterator and every element uses the same write steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StudentItemsRealm.class);
        long tableNativePtr = table.getNativePtr();
        StudentItemsRealmColumnInfo columnInfo = (StudentItemsRealmColumnInfo) realm.getSchema().getColumnInfo(StudentItemsRealm.class);
        while (objects.hasNext()) {
            StudentItemsRealm object = (StudentItemsRealm) objects.next();
            // Objects already in the cache, including repeats in the iterator, are skipped so each
            // source object gets at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a realm file at the same path is recorded with its
                    // existing key and not written again.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row per remaining object, cached before its lists so links back to it resolve
            // to this key.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$studentName = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$studentName();
            // A null name leaves the cell untouched, as in the single-object insert.
            if (realmGet$studentName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentNameColKey, objKey, realmGet$studentName, false);
            }

            RealmList<RealmString> notesItemList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$notesItem();
            if (notesItemList != null) {
                // Links are appended in source order, inserting RealmString objects not yet in the
                // cache.
                OsList notesItemOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesItemColKey);
                for (RealmString notesItemItem : notesItemList) {
                    Long cacheItemIndexnotesItem = cache.get(notesItemItem);
                    if (cacheItemIndexnotesItem == null) {
                        cacheItemIndexnotesItem = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insert(realm, notesItemItem, cache);
                    }
                    notesItemOsList.addRow(cacheItemIndexnotesItem);
                }
            }

            // The boolean is written directly; it cannot be null.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registerStatusColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$registerStatus(), false);

            RealmList<RealmString> textAssociatList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$textAssociat();
            if (textAssociatList != null) {
                // Same pattern for textAssociat, sharing the cache with notesItem.
                OsList textAssociatOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.textAssociatColKey);
                for (RealmString textAssociatItem : textAssociatList) {
                    Long cacheItemIndextextAssociat = cache.get(textAssociatItem);
                    if (cacheItemIndextextAssociat == null) {
                        cacheItemIndextextAssociat = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insert(realm, textAssociatItem, cache);
                    }
                    textAssociatOsList.addRow(cacheItemIndextextAssociat);
                }
            }

        }
    }

    /**
     * Like insert, but nested RealmString objects go through insertOrUpdate, a null studentName is
     * written as an explicit null, and the lists use the same-size overwrite rule as the setters.
     */
    public static long insertOrUpdate(Realm realm, StudentItemsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StudentItemsRealm.class);
        long tableNativePtr = table.getNativePtr();
        StudentItemsRealmColumnInfo columnInfo = (StudentItemsRealmColumnInfo) realm.getSchema().getColumnInfo(StudentItemsRealm.class);
        // A new row is created here as well; the object is cached before any nested writes.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$studentName = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$studentName();
        if (realmGet$studentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentNameColKey, objKey, realmGet$studentName, false);
        } else {
            // Unlike insert, a null name is written explicitly, so the cell is null whatever it
            // held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.studentNameColKey, objKey, false);
        }

        // The native list is opened before comparing sizes, because the same-size branch
        // overwrites it in place.
        OsList notesItemOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesItemColKey);
        RealmList<RealmString> notesItemList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$notesItem();
        // Same sizes overwrite by position; otherwise the list is cleared and rebuilt. Example:
        // source size 0 and native size 0 take the first branch with no iterations; a null source
        // list takes the second branch and leaves the list empty.
        if (notesItemList != null && notesItemList.size() == notesItemOsList.size()) {
            int objects = notesItemList.size();
            for (int i = 0; i < objects; i++) {
                RealmString notesItemItem = notesItemList.get(i);
                Long cacheItemIndexnotesItem = cache.get(notesItemItem);
                if (cacheItemIndexnotesItem == null) {
                    // Nested items are written with insertOrUpdate, and the returned key is used
                    // as the link.
                    cacheItemIndexnotesItem = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, notesItemItem, cache);
                }
                notesItemOsList.setRow(i, cacheItemIndexnotesItem);
            }
        } else {
            // Clears before appending so the list ends up matching the source list exactly.
            notesItemOsList.removeAll();
            if (notesItemList != null) {
                for (RealmString notesItemItem : notesItemList) {
                    Long cacheItemIndexnotesItem = cache.get(notesItemItem);
                    if (cacheItemIndexnotesItem == null) {
                        cacheItemIndexnotesItem = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, notesItemItem, cache);
                    }
                    notesItemOsList.addRow(cacheItemIndexnotesItem);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.registerStatusColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$registerStatus(), false);

        // Same overwrite-or-rebuild logic for textAssociat.
        OsList textAssociatOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.textAssociatColKey);
        RealmList<RealmString> textAssociatList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$textAssociat();
        // A null source list fails this test and takes the clearing branch.
        if (textAssociatList != null && textAssociatList.size() == textAssociatOsList.size()) {
            int objects = textAssociatList.size();
            for (int i = 0; i < objects; i++) {
                RealmString textAssociatItem = textAssociatList.get(i);
                Long cacheItemIndextextAssociat = cache.get(textAssociatItem);
                if (cacheItemIndextextAssociat == null) {
                    // The first time a RealmString is reached it is written; later references
                    // reuse its cached key.
                    cacheItemIndextextAssociat = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, textAssociatItem, cache);
                }
                textAssociatOsList.setRow(i, cacheItemIndextextAssociat);
            }
        } else {
            // Clearing first means a shorter or null source list leaves no stale links.
            textAssociatOsList.removeAll();
            if (textAssociatList != null) {
                for (RealmString textAssociatItem : textAssociatList) {
                    Long cacheItemIndextextAssociat = cache.get(textAssociatItem);
                    if (cacheItemIndextextAssociat == null) {
                        cacheItemIndextextAssociat = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, textAssociatItem, cache);
                    }
                    textAssociatOsList.addRow(cacheItemIndextextAssociat);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the table and column info looked up once and a cache
     * shared by every object in the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StudentItemsRealm.class);
        long tableNativePtr = table.getNativePtr();
        StudentItemsRealmColumnInfo columnInfo = (StudentItemsRealmColumnInfo) realm.getSchema().getColumnInfo(StudentItemsRealm.class);
        while (objects.hasNext()) {
            StudentItemsRealm object = (StudentItemsRealm) objects.next();
            // Repeated objects in the iterator are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed in a realm file at the same path are only recorded
                    // with their keys.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The new row's key is cached before nested writes so cycles resolve to it.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$studentName = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$studentName();
            if (realmGet$studentName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentNameColKey, objKey, realmGet$studentName, false);
            } else {
                // A null name is written as an explicit null.
                Table.nativeSetNull(tableNativePtr, columnInfo.studentNameColKey, objKey, false);
            }

            OsList notesItemOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.notesItemColKey);
            RealmList<RealmString> notesItemList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$notesItem();
            // The loop counter is called objectsCount because the iterator parameter already uses
            // the name objects.
            if (notesItemList != null && notesItemList.size() == notesItemOsList.size()) {
                int objectsCount = notesItemList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmString notesItemItem = notesItemList.get(i);
                    Long cacheItemIndexnotesItem = cache.get(notesItemItem);
                    if (cacheItemIndexnotesItem == null) {
                        cacheItemIndexnotesItem = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, notesItemItem, cache);
                    }
                    notesItemOsList.setRow(i, cacheItemIndexnotesItem);
                }
            } else {
                // A size mismatch or null source list rebuilds the native list from scratch.
                notesItemOsList.removeAll();
                if (notesItemList != null) {
                    for (RealmString notesItemItem : notesItemList) {
                        Long cacheItemIndexnotesItem = cache.get(notesItemItem);
                        if (cacheItemIndexnotesItem == null) {
                            cacheItemIndexnotesItem = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, notesItemItem, cache);
                        }
                        notesItemOsList.addRow(cacheItemIndexnotesItem);
                    }
                }
            }

            // The required boolean is written directly.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registerStatusColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$registerStatus(), false);

            OsList textAssociatOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.textAssociatColKey);
            RealmList<RealmString> textAssociatList = ((org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) object).realmGet$textAssociat();
            // Same rules for textAssociat: overwrite in place when sizes match, otherwise clear
            // and append.
            if (textAssociatList != null && textAssociatList.size() == textAssociatOsList.size()) {
                int objectsCount = textAssociatList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmString textAssociatItem = textAssociatList.get(i);
                    Long cacheItemIndextextAssociat = cache.get(textAssociatItem);
                    if (cacheItemIndextextAssociat == null) {
                        cacheItemIndextextAssociat = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, textAssociatItem, cache);
                    }
                    textAssociatOsList.setRow(i, cacheItemIndextextAssociat);
                }
            } else {
                // A null or differently sized source list is rebuilt by clearing first.
                textAssociatOsList.removeAll();
                if (textAssociatList != null) {
                    for (RealmString textAssociatItem : textAssociatList) {
                        Long cacheItemIndextextAssociat = cache.get(textAssociatItem);
                        if (cacheItemIndextextAssociat == null) {
                            cacheItemIndextextAssociat = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, textAssociatItem, cache);
                        }
                        textAssociatOsList.addRow(cacheItemIndextextAssociat);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth. Example: at
     * currentDepth 0 with maxDepth 1, scalars are copied and both lists are filled with
     * RealmString copies made at depth 1; at depth 1 itself both lists are set to null.
     */
    public static StudentItemsRealm createDetachedCopy(StudentItemsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input or a depth past the limit yields null, which the caller adds to the list in
        // that item's place.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the shallowest depth it was reached
        // at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StudentItemsRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StudentItemsRealm();
            // The depth is cached with the new copy so a later visit can tell whether it needs
            // refilling.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or shallower already went at least as deep, so it is
                // returned as is.
                return (StudentItemsRealm) cachedObject.object;
            }
            // The object was reached before at a greater depth, so its copy is refilled from here
            // to include deeper links, and the shallower depth is recorded.
            unmanagedObject = (StudentItemsRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of studentName
        unmanagedCopy.realmSet$studentName(realmSource.realmGet$studentName());

        // Deep copy of notesItem
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null instead of to an empty list, so a cut-off
            // list can be told apart from one with no items.
            unmanagedCopy.realmSet$notesItem(null);
        } else {
            RealmList<RealmString> managednotesItemList = realmSource.realmGet$notesItem();
            RealmList<RealmString> unmanagednotesItemList = new RealmList<RealmString>();
            // The unmanaged list is attached first and then filled in place.
            unmanagedCopy.realmSet$notesItem(unmanagednotesItemList);
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed list, and items are copied one depth deeper
            // in source order.
            int size = managednotesItemList.size();
            for (int i = 0; i < size; i++) {
                // Nested copies share the cache, so a RealmString in both lists becomes a single
                // unmanaged object.
                RealmString item = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createDetachedCopy(managednotesItemList.get(i), nextDepth, maxDepth, cache);
                unmanagednotesItemList.add(item);
            }
        }

        // Deep copy of registerStatus
        unmanagedCopy.realmSet$registerStatus(realmSource.realmGet$registerStatus());

        // Deep copy of textAssociat
        if (currentDepth == maxDepth) {
            // Same depth cut-off as notesItem.
            unmanagedCopy.realmSet$textAssociat(null);
        } else {
            RealmList<RealmString> managedtextAssociatList = realmSource.realmGet$textAssociat();
            RealmList<RealmString> unmanagedtextAssociatList = new RealmList<RealmString>();
            // Attached before filling, as for notesItem.
            unmanagedCopy.realmSet$textAssociat(unmanagedtextAssociatList);
            int nextDepth = currentDepth + 1;
            int size = managedtextAssociatList.size();
            for (int i = 0; i < size; i++) {
                // Copied one level deeper with the shared cache.
                RealmString item = org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createDetachedCopy(managedtextAssociatList.get(i), nextDepth, maxDepth, cache);
                unmanagedtextAssociatList.add(item);
            }
        }

        // The same instance is returned whether it was created here or refilled from the cache.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid is not read, since reading its row would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown only by type and size. Example: id 3, no name, an empty notesItem list,
        // registerStatus true and two textAssociat items give StudentItemsRealm =
        // proxy[{id:3},{studentName:null},{notesItem:RealmList<RealmString>[0]},{registerStatus:true},{textAssociat:RealmList<RealmString>[2]}].
        StringBuilder stringBuilder = new StringBuilder("StudentItemsRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentName:");
        // A null name is printed as the text null.
        stringBuilder.append(realmGet$studentName() != null ? realmGet$studentName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notesItem:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$notesItem().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registerStatus:");
        stringBuilder.append(realmGet$registerStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textAssociat:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$textAssociat().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the live state object, which other proxies' setters use to read this object's
        // row key when linking to it.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the realm path, table name and object key, the same values equals
        // compares, so objects that are equal have the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves. Example: key 5 has
        // high half 0, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain unmanaged model is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy aStudentItemsRealm = (org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStudentItemsRealm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects in realm files at different paths are not equal, and a null path only matches a
        // null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live handle to the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both realms must be at the same version, so handles read at different versions are not
        // equal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStudentItemsRealm.proxyState.getRow$realm().getTable().getName();
        // Same table name comparison, also treating two nulls as equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match for the two handles to refer to the same row.
        if (proxyState.getRow$realm().getObjectKey() != aStudentItemsRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
