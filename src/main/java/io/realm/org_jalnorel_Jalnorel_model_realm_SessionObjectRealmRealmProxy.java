/*
 * Maps the SessionObjectRealm model onto a Realm table row with four link columns: sessionList,
 * content and appraisal each hold one object, and annotations holds a list. Each proxy reads and
 * writes its row through ProxyState, which holds the owning Realm and the Row. Static helpers
 * build the expected schema and the column-key lookup, create objects from JSON, copy unmanaged
 * object graphs into a Realm, bulk-insert them, and make detached unmanaged copies. Every graph
 * walk takes a caller-supplied identity map and fills it before following links, so shared or
 * circular references end up as one row or one copy. newProxyInstance fills the thread-local
 * object context that realm$injectObjectContext reads.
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

@SuppressWarnings("all")
public class org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy extends org.jalnorel.Jalnorel.model.realm.SessionObjectRealm
    implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface {

    /**
     * Holds the column keys of the four link columns. They are resolved once from the schema, so
     * the accessors can address cells by key rather than by field name.
     */
    static final class SessionObjectRealmColumnInfo extends ColumnInfo {
        long sessionListColKey;
        long contentColKey;
        long annotationsColKey;
        long appraisalColKey;

        /**
         * Resolves each column key from the SessionObjectRealm object schema. Each
         * addColumnDetails call records the Java field name against the column name, and here the
         * two names are the same. super receives the column count, four.
         */
        SessionObjectRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionObjectRealm");
            this.sessionListColKey = addColumnDetails("sessionList", "sessionList", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this.annotationsColKey = addColumnDetails("annotations", "annotations", objectSchemaInfo);
            this.appraisalColKey = addColumnDetails("appraisal", "appraisal", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). copy(src, this) fills in the four key
         * fields declared in this class.
         */
        SessionObjectRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SessionObjectRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be SessionObjectRealmColumnInfo, or the casts throw
         * ClassCastException. Every key field has to be listed here; a field left out keeps 0 in
         * the copy and would point the accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SessionObjectRealmColumnInfo src = (SessionObjectRealmColumnInfo) rawSrc;
            final SessionObjectRealmColumnInfo dst = (SessionObjectRealmColumnInfo) rawDst;
            dst.sessionListColKey = src.sessionListColKey;
            dst.contentColKey = src.contentColKey;
            dst.annotationsColKey = src.annotationsColKey;
            dst.appraisalColKey = src.appraisalColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo then returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by every accessor of this instance. They are set together with proxyState
     * in realm$injectObjectContext.
     */
    private SessionObjectRealmColumnInfo columnInfo;
    /**
     * Holds this instance's Realm, Row, default-value flag and excluded field names. It is null
     * until realm$injectObjectContext has run.
     */
    private ProxyState<org.jalnorel.Jalnorel.model.realm.SessionObjectRealm> proxyState;
    /**
     * Filled on the first realmGet$annotations call and returned by every later call. It wraps the
     * native list of this row, so it reflects later writes to that list.
     */
    private RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> annotationsRealmList;

    /**
     * Ends the construction phase. After this call isUnderConstruction is false, and the setters
     * write straight to the row instead of taking the default-value path.
     */
    org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context that newProxyInstance sets. Because of the null check, later calls do
     * nothing and the first injected state is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionObjectRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<org.jalnorel.Jalnorel.model.realm.SessionObjectRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public org.jalnorel.Jalnorel.model.realm.SessionListRealm realmGet$sessionList() {
        // Checks that the Realm instance is usable before it touches the row. A null link returns
        // null. Otherwise the object key stored in the link column is turned by the Realm into a
        // SessionListRealm.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sessionListColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(org.jalnorel.Jalnorel.model.realm.SessionListRealm.class, proxyState.getRow$realm().getLink(columnInfo.sessionListColKey), false, Collections.<String>emptyList());
    }

    /**
     * Works in two modes. During construction the value is first filtered by the default-value
     * flag and the excluded field names, and an unmanaged value is copied into the Realm before it
     * is linked. After construction the value is linked directly, without any copying.
     */
    @Override
    public void realmSet$sessionList(org.jalnorel.Jalnorel.model.realm.SessionListRealm value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance disables default values, so construction-time assignments made for
            // proxies it builds are dropped. A field listed as excluded is dropped as well; the
            // JSON import excludes the fields it will set itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sessionList")) {
                return;
            }
            // An unmanaged object has no object key to link to. It is copied into this Realm
            // first, and the managed copy is linked in its place.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sessionListColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Links through the table, using this row's object key and the object key of the
            // target's row.
            row.getTable().setLink(columnInfo.sessionListColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction nothing is copied. A null value clears the link. Any other value
        // must pass checkValidObject before its object key is read through its proxy state, so it
        // has to be a managed proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sessionListColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.sessionListColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public org.jalnorel.Jalnorel.model.realm.ContentRealm realmGet$content() {
        // Same null-link check and key lookup as realmGet$sessionList, applied to the content
        // column and returning a ContentRealm.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(org.jalnorel.Jalnorel.model.realm.ContentRealm.class, proxyState.getRow$realm().getLink(columnInfo.contentColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode logic as realmSet$sessionList, applied to contentColKey. During construction
     * it is skipped when the field name content is excluded.
     */
    @Override
    public void realmSet$content(org.jalnorel.Jalnorel.model.realm.ContentRealm value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.contentColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.contentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.contentColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.contentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the same RealmList on every call after the first. The list is a live view of the
     * row's list column, so adds and clears made through it are written to the Realm.
     */
    @Override
    public RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> realmGet$annotations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (annotationsRealmList != null) {
            return annotationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.annotationsColKey);
            annotationsRealmList = new RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm>(org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm.class, osList, proxyState.getRealm$realm());
            return annotationsRealmList;
        }
    }

    /**
     * During construction, an unmanaged list is rebuilt into a fresh RealmList. Its null items and
     * its already managed items are kept as they are, and unmanaged items are copied into the
     * Realm. Both modes then write the items' object keys into the row's list.
     */
    @Override
    public void realmSet$annotations(RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("annotations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> original = value;
                value = new RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm>();
                for (org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.annotationsColKey);
        // Example: if the stored list has 3 entries and value has 3, positions 0 to 2 are
        // overwritten with setRow. If value has 2 or 4, the stored list is emptied and each item
        // appended in order. A null value only empties the list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm linkedObject = value.get(i);
                // Each item must pass checkValidObject before its object key is read through its
                // proxy state, so every item has to be a managed proxy at this point.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm realmGet$appraisal() {
        // Same null-link check and key lookup as realmGet$sessionList, applied to the appraisal
        // column and returning a SessionAppraisalRealm.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.appraisalColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm.class, proxyState.getRow$realm().getLink(columnInfo.appraisalColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode logic as realmSet$sessionList, applied to appraisalColKey. During construction
     * it is skipped when the field name appraisal is excluded.
     */
    @Override
    public void realmSet$appraisal(org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("appraisal")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.appraisalColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.appraisalColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.appraisalColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.appraisalColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Declares the four persisted properties, each a link to another class: three single-object
     * links and one list. None is marked as a primary key, and the insert methods below never look
     * up an existing row; each object they write gets a new row from OsObject.createRow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SessionObjectRealm", false, 4, 0);
        builder.addPersistedLinkProperty("", "sessionList", RealmFieldType.OBJECT, "SessionListRealm");
        builder.addPersistedLinkProperty("", "content", RealmFieldType.OBJECT, "ContentRealm");
        builder.addPersistedLinkProperty("", "annotations", RealmFieldType.LIST, "SessionAnnotationRealm");
        builder.addPersistedLinkProperty("", "appraisal", RealmFieldType.OBJECT, "SessionAppraisalRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Given the Realm's schema, resolves the column keys for this class through the
     * SessionObjectRealmColumnInfo schema constructor.
     */
    public static SessionObjectRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionObjectRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SessionObjectRealm";
    }

    /**
     * Uses the same name that the column lookup and the schema builder use for this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SessionObjectRealm";
    }

    /**
     * Creates a managed object and sets only the keys the JSON contains. Keys that are absent keep
     * whatever construction gave them, and an explicit JSON null clears the link or the list. The
     * update flag only goes to the nested createOrUpdateUsingJsonObject calls for linked objects.
     */
    @SuppressWarnings("cast")
    public static org.jalnorel.Jalnorel.model.realm.SessionObjectRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys present in the JSON are listed as excluded, so the construction-time setters skip
        // those fields. The JSON values are then applied below.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("sessionList")) {
            excludeFields.add("sessionList");
        }
        if (json.has("content")) {
            excludeFields.add("content");
        }
        if (json.has("annotations")) {
            excludeFields.add("annotations");
        }
        if (json.has("appraisal")) {
            excludeFields.add("appraisal");
        }
        org.jalnorel.Jalnorel.model.realm.SessionObjectRealm obj = realm.createObjectInternal(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) obj;
        // A present non-null value is turned into a linked object by the target class's own
        // createOrUpdateUsingJsonObject, which gets the same realm and update flag. getJSONObject
        // throws JSONException if the value is not an object.
        if (json.has("sessionList")) {
            if (json.isNull("sessionList")) {
                objProxy.realmSet$sessionList(null);
            } else {
                final org.jalnorel.Jalnorel.model.realm.SessionListRealm sessionListObj = org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sessionList"), update);
                objProxy.realmSet$sessionList(sessionListObj);
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                final org.jalnorel.Jalnorel.model.realm.ContentRealm contentObj = org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("content"), update);
                objProxy.realmSet$content(contentObj);
            }
        }
        if (json.has("annotations")) {
            if (json.isNull("annotations")) {
                objProxy.realmSet$annotations(null);
            } else {
                // The list is cleared first, so the JSON array replaces any existing entries. Each
                // element becomes a SessionAnnotationRealm appended in array order, and an empty
                // array leaves an empty list.
                objProxy.realmGet$annotations().clear();
                JSONArray array = json.getJSONArray("annotations");
                for (int i = 0; i < array.length(); i++) {
                    org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm item = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$annotations().add(item);
                }
            }
        }
        if (json.has("appraisal")) {
            if (json.isNull("appraisal")) {
                objProxy.realmSet$appraisal(null);
            } else {
                final org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm appraisalObj = org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("appraisal"), update);
                objProxy.realmSet$appraisal(appraisalObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged SessionObjectRealm. The object is passed to
     * copyToRealm only after endObject has consumed the closing brace, and the managed result is
     * returned. Unknown keys are skipped. A repeated key is applied again, so its last value wins.
     */
    @SuppressWarnings("cast")
    public static org.jalnorel.Jalnorel.model.realm.SessionObjectRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        org.jalnorel.Jalnorel.model.realm.SessionObjectRealm obj = new org.jalnorel.Jalnorel.model.realm.SessionObjectRealm();
        final org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sessionList")) {
                // A JSON null is consumed with skipValue before the link is cleared, so the reader
                // moves on to the next name instead of staying on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sessionList(null);
                } else {
                    final org.jalnorel.Jalnorel.model.realm.SessionListRealm sessionListObj = org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sessionList(sessionListObj);
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                } else {
                    final org.jalnorel.Jalnorel.model.realm.ContentRealm contentObj = org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$content(contentObj);
                }
            } else if (name.equals("annotations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$annotations(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read, so the adds
                    // below go into it. Items keep their array order, and an empty array leaves an
                    // empty list.
                    objProxy.realmSet$annotations(new RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm item = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$annotations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("appraisal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appraisal(null);
                } else {
                    final org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm appraisalObj = org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$appraisal(appraisalObj);
                }
            } else {
                // Unrecognised keys have their value skipped whole, including nested objects or
                // arrays, so reading goes on at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with the realm, the row, this class's column info, default
     * values disabled and no excluded fields, then constructs the proxy. The context is cleared
     * afterwards, so a later construction on this thread cannot pick up this row.
     */
    static org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is being constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class), false, Collections.<String>emptyList());
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a Realm at the same path. It throws
     * when the object belongs to a Realm on another thread. Frozen proxies, proxies of other files
     * and unmanaged objects go on to the cache, and only uncached ones are copied.
     */
    public static org.jalnorel.Jalnorel.model.realm.SessionObjectRealm copyOrUpdate(Realm realm, SessionObjectRealmColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.SessionObjectRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm());
                // The thread check comes before the path check, so an object of the same file
                // opened on another thread is rejected as well.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this pass comes back from the cache. copy checks the
        // cache again before it creates a row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.SessionObjectRealm) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an object graph into the Realm. The cache maps each source object to its new proxy,
     * and a hit returns the earlier copy, so objects referenced more than once still end up as a
     * single row.
     */
    public static org.jalnorel.Jalnorel.model.realm.SessionObjectRealm copy(Realm realm, SessionObjectRealmColumnInfo columnInfo, org.jalnorel.Jalnorel.model.realm.SessionObjectRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (org.jalnorel.Jalnorel.model.realm.SessionObjectRealm) cachedRealmObject;
        }

        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        org.jalnorel.Jalnorel.model.realm.SessionListRealm sessionListObj = realmObjectSource.realmGet$sessionList();
        if (sessionListObj == null) {
            realmObjectCopy.realmSet$sessionList(null);
        } else {
            org.jalnorel.Jalnorel.model.realm.SessionListRealm cachesessionList = (org.jalnorel.Jalnorel.model.realm.SessionListRealm) cache.get(sessionListObj);
            if (cachesessionList != null) {
                realmObjectCopy.realmSet$sessionList(cachesessionList);
            } else {
                realmObjectCopy.realmSet$sessionList(org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.SessionListRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionListRealm.class), sessionListObj, update, cache, flags));
            }
        }

        org.jalnorel.Jalnorel.model.realm.ContentRealm contentObj = realmObjectSource.realmGet$content();
        if (contentObj == null) {
            realmObjectCopy.realmSet$content(null);
        } else {
            org.jalnorel.Jalnorel.model.realm.ContentRealm cachecontent = (org.jalnorel.Jalnorel.model.realm.ContentRealm) cache.get(contentObj);
            if (cachecontent != null) {
                realmObjectCopy.realmSet$content(cachecontent);
            } else {
                realmObjectCopy.realmSet$content(org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.ContentRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.ContentRealm.class), contentObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and filled in source order, one entry per source item; repeated items add the same
        // cached copy again.
        RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> annotationsList = realmObjectSource.realmGet$annotations();
        if (annotationsList != null) {
            RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> annotationsRealmList = realmObjectCopy.realmGet$annotations();
            annotationsRealmList.clear();
            for (int i = 0; i < annotationsList.size(); i++) {
                org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm annotationsItem = annotationsList.get(i);
                org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm cacheannotations = (org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm) cache.get(annotationsItem);
                if (cacheannotations != null) {
                    annotationsRealmList.add(cacheannotations);
                } else {
                    annotationsRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.SessionAnnotationRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm.class), annotationsItem, update, cache, flags));
                }
            }
        }

        org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm appraisalObj = realmObjectSource.realmGet$appraisal();
        if (appraisalObj == null) {
            realmObjectCopy.realmSet$appraisal(null);
        } else {
            org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm cacheappraisal = (org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm) cache.get(appraisalObj);
            if (cacheappraisal != null) {
                realmObjectCopy.realmSet$appraisal(cacheappraisal);
            } else {
                realmObjectCopy.realmSet$appraisal(org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.SessionAppraisalRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm.class), appraisalObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and the objects it links to without building proxies, and returns the
     * row's object key. A live proxy of a Realm at the same path returns its existing key, and
     * nothing is written. The key is cached before links are followed, so a cycle back to this
     * object reuses the key instead of recursing.
     */
    public static long insert(Realm realm, org.jalnorel.Jalnorel.model.realm.SessionObjectRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        long tableNativePtr = table.getNativePtr();
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo columnInfo = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);

        org.jalnorel.Jalnorel.model.realm.SessionListRealm sessionListObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$sessionList();
        if (sessionListObj != null) {
            Long cachesessionList = cache.get(sessionListObj);
            if (cachesessionList == null) {
                cachesessionList = org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insert(realm, sessionListObj, cache);
            }
            // The target's key comes from the cache or from a recursive insert of the target
            // class. Null links are not written at all.
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionListColKey, key, cachesessionList, false);
        }

        org.jalnorel.Jalnorel.model.realm.ContentRealm contentObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$content();
        if (contentObj != null) {
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insert(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, key, cachecontent, false);
        }

        RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> annotationsList = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$annotations();
        if (annotationsList != null) {
            // Items are appended in iteration order. A null list writes nothing, and an empty list
            // appends nothing.
            OsList usersOsList = new OsList(table.getUncheckedRow(key), columnInfo.annotationsColKey);
            for (org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm annotationsItem : annotationsList) {
                Long l = cache.get(annotationsItem);
                if (l == null) {
                    l = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insert(realm, annotationsItem, cache);
                }
                usersOsList.addRow(l);
            }
        }

        org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm appraisalObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$appraisal();
        if (appraisalObj != null) {
            Long cacheappraisal = cache.get(appraisalObj);
            if (cacheappraisal == null) {
                cacheappraisal = org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insert(realm, appraisalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appraisalColKey, key, cacheappraisal, false);
        }

        return key;
    }

    /**
     * Batch form of insert: all objects share one table, one column info and one cache. An object
     * already in the cache is skipped, so an object that appears twice is written once. Every
     * element must be a SessionObjectRealm, or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        long tableNativePtr = table.getNativePtr();
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo columnInfo = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        org.jalnorel.Jalnorel.model.realm.SessionObjectRealm object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.SessionObjectRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if ((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same Realm path only has its existing key recorded,
                    // so links from objects written later can point at it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);

            org.jalnorel.Jalnorel.model.realm.SessionListRealm sessionListObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$sessionList();
            if (sessionListObj != null) {
                Long cachesessionList = cache.get(sessionListObj);
                if (cachesessionList == null) {
                    cachesessionList = org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insert(realm, sessionListObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sessionListColKey, key, cachesessionList, false);
            }

            org.jalnorel.Jalnorel.model.realm.ContentRealm contentObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$content();
            if (contentObj != null) {
                Long cachecontent = cache.get(contentObj);
                if (cachecontent == null) {
                    cachecontent = org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insert(realm, contentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, key, cachecontent, false);
            }

            RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> annotationsList = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$annotations();
            if (annotationsList != null) {
                OsList usersOsList = new OsList(table.getUncheckedRow(key), columnInfo.annotationsColKey);
                for (org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm annotationsItem : annotationsList) {
                    Long l = cache.get(annotationsItem);
                    if (l == null) {
                        l = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insert(realm, annotationsItem, cache);
                    }
                    usersOsList.addRow(l);
                }
            }

            org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm appraisalObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$appraisal();
            if (appraisalObj != null) {
                Long cacheappraisal = cache.get(appraisalObj);
                if (cacheappraisal == null) {
                    cacheappraisal = org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insert(realm, appraisalObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.appraisalColKey, key, cacheappraisal, false);
            }

        }
    }

    /**
     * Like insert, but a null link is cleared explicitly and the annotations list is brought in
     * line with the source. Each object not already managed at the same path still gets a new row,
     * because no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, org.jalnorel.Jalnorel.model.realm.SessionObjectRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        long tableNativePtr = table.getNativePtr();
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo columnInfo = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);

        org.jalnorel.Jalnorel.model.realm.SessionListRealm sessionListObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$sessionList();
        if (sessionListObj != null) {
            Long cachesessionList = cache.get(sessionListObj);
            if (cachesessionList == null) {
                cachesessionList = org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insertOrUpdate(realm, sessionListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionListColKey, key, cachesessionList, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionListColKey, key);
        }

        org.jalnorel.Jalnorel.model.realm.ContentRealm contentObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$content();
        if (contentObj != null) {
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insertOrUpdate(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, key, cachecontent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, key);
        }

        // When the sizes match, entries are overwritten in place with setRow; otherwise the list
        // is emptied and refilled in order. Example: a 2-item source against an empty list takes
        // the second path and appends 2 keys. A null source empties the list.
        OsList annotationsOsList = new OsList(table.getUncheckedRow(key), columnInfo.annotationsColKey);
        RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> annotationsList = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$annotations();
        if (annotationsList != null && annotationsList.size() == annotationsOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objectCount = annotationsList.size();
            for (int i = 0; i < objectCount; i++) {
                org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm annotationsItem = annotationsList.get(i);
                Long l = cache.get(annotationsItem);
                if (l == null) {
                    l = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                }
                annotationsOsList.setRow(i, l);
            }
        } else {
            annotationsOsList.removeAll();
            if (annotationsList != null) {
                for (org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm annotationsItem : annotationsList) {
                    Long l = cache.get(annotationsItem);
                    if (l == null) {
                        l = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                    }
                    annotationsOsList.addRow(l);
                }
            }
        }

        org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm appraisalObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$appraisal();
        if (appraisalObj != null) {
            Long cacheappraisal = cache.get(appraisalObj);
            if (cacheappraisal == null) {
                cacheappraisal = org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insertOrUpdate(realm, appraisalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appraisalColKey, key, cacheappraisal, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.appraisalColKey, key);
        }

        return key;
    }

    /**
     * Batch form of insertOrUpdate. It skips cached objects and same-path managed proxies in the
     * same way as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        long tableNativePtr = table.getNativePtr();
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo columnInfo = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo) realm.getSchema().getColumnInfo(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm.class);
        org.jalnorel.Jalnorel.model.realm.SessionObjectRealm object = null;
        while (objects.hasNext()) {
            object = (org.jalnorel.Jalnorel.model.realm.SessionObjectRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if ((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);

            org.jalnorel.Jalnorel.model.realm.SessionListRealm sessionListObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$sessionList();
            if (sessionListObj != null) {
                Long cachesessionList = cache.get(sessionListObj);
                if (cachesessionList == null) {
                    cachesessionList = org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insertOrUpdate(realm, sessionListObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sessionListColKey, key, cachesessionList, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionListColKey, key);
            }

            org.jalnorel.Jalnorel.model.realm.ContentRealm contentObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$content();
            if (contentObj != null) {
                Long cachecontent = cache.get(contentObj);
                if (cachecontent == null) {
                    cachecontent = org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insertOrUpdate(realm, contentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, key, cachecontent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, key);
            }

            OsList annotationsOsList = new OsList(table.getUncheckedRow(key), columnInfo.annotationsColKey);
            RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> annotationsList = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$annotations();
            if (annotationsList != null && annotationsList.size() == annotationsOsList.size()) {
                // For lists of equal lengths, each element is set directly
                int objectCount = annotationsList.size();
                for (int i = 0; i < objectCount; i++) {
                    org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm annotationsItem = annotationsList.get(i);
                    Long l = cache.get(annotationsItem);
                    if (l == null) {
                        l = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                    }
                    annotationsOsList.setRow(i, l);
                }
            } else {
                annotationsOsList.removeAll();
                if (annotationsList != null) {
                    for (org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm annotationsItem : annotationsList) {
                        Long l = cache.get(annotationsItem);
                        if (l == null) {
                            l = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insertOrUpdate(realm, annotationsItem, cache);
                        }
                        annotationsOsList.addRow(l);
                    }
                }
            }

            org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm appraisalObj = ((org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) object).realmGet$appraisal();
            if (appraisalObj != null) {
                Long cacheappraisal = cache.get(appraisalObj);
                if (cacheappraisal == null) {
                    cacheappraisal = org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insertOrUpdate(realm, appraisalObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.appraisalColKey, key, cacheappraisal, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.appraisalColKey, key);
            }

        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth. An object at depth d asks for its links at depth
     * d + 1, and any request past maxDepth returns null. Example with maxDepth 1: the root at
     * depth 0 gets its linked objects copied at depth 1, and the links of those objects come back
     * null.
     */
    public static org.jalnorel.Jalnorel.model.realm.SessionObjectRealm createDetachedCopy(org.jalnorel.Jalnorel.model.realm.SessionObjectRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org.jalnorel.Jalnorel.model.realm.SessionObjectRealm unmanagedObject;
        // The cache keeps each managed object's copy and the smallest depth at which it was
        // reached. A visit at the same or a greater depth returns that copy unchanged. A visit at
        // a smaller depth refills the same copy, because from there more levels fit under
        // maxDepth.
        if (cachedObject == null) {
            unmanagedObject = new org.jalnorel.Jalnorel.model.realm.SessionObjectRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (org.jalnorel.Jalnorel.model.realm.SessionObjectRealm) cachedObject.object;
            }
            unmanagedObject = (org.jalnorel.Jalnorel.model.realm.SessionObjectRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of sessionList
        unmanagedCopy.realmSet$sessionList(org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.createDetachedCopy(realmSource.realmGet$sessionList(), currentDepth + 1, maxDepth, cache));

        // Deep copy of content
        unmanagedCopy.realmSet$content(org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.createDetachedCopy(realmSource.realmGet$content(), currentDepth + 1, maxDepth, cache));

        // Deep copy of annotations
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so the copy cannot
            // be told apart from one whose list was never set.
            unmanagedCopy.realmSet$annotations(null);
        } else {
            RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> managedannotationsList = realmSource.realmGet$annotations();
            RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm> unmanagedannotationsList = new RealmList<org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm>();
            unmanagedCopy.realmSet$annotations(unmanagedannotationsList);
            // This branch runs only when currentDepth is less than maxDepth, so nextDepth never
            // exceeds maxDepth and the items themselves are always copied. Only their own links
            // can hit the limit.
            int nextDepth = currentDepth + 1;
            int size = managedannotationsList.size();
            for (int i = 0; i < size; i++) {
                org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm item = org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.createDetachedCopy(managedannotationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedannotationsList.add(item);
            }
        }

        // Deep copy of appraisal
        unmanagedCopy.realmSet$appraisal(org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.createDetachedCopy(realmSource.realmGet$appraisal(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Returns a summary rather than field contents. Each single link shows its class name or null,
     * and the list shows only its size, for example SessionObjectRealm =
     * proxy[{sessionList:null},{content:ContentRealm},{annotations:RealmList<SessionAnnotationRealm>[2]},{appraisal:null}].
     * An object that is no longer valid gives Invalid object.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SessionObjectRealm = proxy[");
        stringBuilder.append("{sessionList:");
        stringBuilder.append(realmGet$sessionList() != null ? "SessionListRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? "ContentRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annotations:");
        stringBuilder.append("RealmList<SessionAnnotationRealm>[").append(realmGet$annotations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appraisal:");
        stringBuilder.append(realmGet$appraisal() != null ? "SessionAppraisalRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers read the object's Realm and row through this accessor.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual 17 and 31 scheme,
     * so the hash follows row identity rather than field contents. The 64-bit key is folded into
     * 32 bits: key 5 contributes 5, and key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003,
     * whose low 32 bits contribute 3.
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
     * Two proxies are equal only when they share the exact class, the Realm path, the frozen
     * state, the Realm version, the table name and the object key. So the same row seen through a
     * frozen Realm and a live one, or through Realms at different versions, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy aSessionObjectRealm = (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy)o;

        BaseRealm otherRealm = aSessionObjectRealm.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check compares snapshot versions, so two live proxies of one row stay equal
        // only while both Realms are at the same version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSessionObjectRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSessionObjectRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
