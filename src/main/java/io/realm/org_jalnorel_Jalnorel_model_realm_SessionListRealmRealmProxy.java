/*
 * Maps the SessionListRealm model onto one row of a Realm table. The row holds a nullable string
 * type, a required boolean registered, and four link lists to other model classes. Column keys are
 * resolved once into SessionListRealmColumnInfo, and every accessor shares them. proxyState
 * carries the realm, the row and the construction flags, taken from the thread's object context
 * when the proxy is created. Static helpers describe the schema, import JSON from objects or
 * streams, and copy object graphs into the realm using an identity cache that resolves cycles.
 * Further helpers bulk-insert rows through native setters and build unmanaged copies bounded by a
 * depth limit.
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

import org.jalnorel.Jalnorel.model.realm.ParamNameRealm;
import org.jalnorel.Jalnorel.model.realm.ParameterQuantifierRealm;
import org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper;
import org.jalnorel.Jalnorel.model.realm.SessionListRealm;
import org.jalnorel.Jalnorel.model.realm.SessionStudentRealm;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of SessionListRealm: each realmGet$ and realmSet$ reads or writes the backing row,
 * not Java fields, so values exist only in the Realm file and are shared by every proxy on that
 * row.
 */
public class org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy extends SessionListRealm
    implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface {

    /**
     * Holds the column key of each of the six persisted properties, looked up by property name.
     * Every accessor indexes the row with these keys, so the names passed to addColumnDetails must
     * equal those in createExpectedObjectSchemaInfo.
     */
    static final class SessionListRealmColumnInfo extends ColumnInfo {
        /**
         * Each key field is filled by name in the schema constructor and copied as a block by
         * copy(ColumnInfo, ColumnInfo); a new property needs a field here and a line in both
         * places.
         */
        long typeColKey;
        long registeredColKey;
        long studentsColKey;
        long parameterQuantifiersColKey;
        long sessionParamsColKey;
        long paramNamesColKey;

        /**
         * Resolves keys against the live schema entry named SessionListRealm; super(6) is given
         * the count of columns added below.
         */
        SessionListRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionListRealm");
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.registeredColKey = addColumnDetails("registered", "registered", objectSchemaInfo);
            this.studentsColKey = addColumnDetails("students", "students", objectSchemaInfo);
            this.parameterQuantifiersColKey = addColumnDetails("parameterQuantifiers", "parameterQuantifiers", objectSchemaInfo);
            this.sessionParamsColKey = addColumnDetails("sessionParams", "sessionParams", objectSchemaInfo);
            this.paramNamesColKey = addColumnDetails("paramNames", "paramNames", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes the shared state from src, and
         * copy(src, this) then transfers the six keys.
         */
        SessionListRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SessionListRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info for any other model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SessionListRealmColumnInfo src = (SessionListRealmColumnInfo) rawSrc;
            final SessionListRealmColumnInfo dst = (SessionListRealmColumnInfo) rawDst;
            dst.typeColKey = src.typeColKey;
            dst.registeredColKey = src.registeredColKey;
            dst.studentsColKey = src.studentsColKey;
            dst.parameterQuantifiersColKey = src.parameterQuantifiersColKey;
            dst.sessionParamsColKey = src.sessionParamsColKey;
            dst.paramNamesColKey = src.paramNamesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from the object context in realm$injectObjectContext; supplies the keys that every
     * getter and setter uses.
     */
    private SessionListRealmColumnInfo columnInfo;

    /**
     * Lazy wrappers over the row's link lists. Each is made on the first get and returned on later
     * gets; the setters write to a fresh OsList and leave these caches in place.
     */
    private RealmList<SessionStudentRealm> studentsRealmList;
    private RealmList<ParameterQuantifierRealm> parameterQuantifiersRealmList;
    private RealmList<RealmSessionParamMapWrapper> sessionParamsRealmList;
    private RealmList<ParamNameRealm> paramNamesRealmList;
    /**
     * Null until realm$injectObjectContext runs. It then holds the owning realm, the row, whether
     * default values are accepted, and which fields to skip during construction.
     */
    private ProxyState<SessionListRealm> proxyState;

    /**
     * Relies on realm$injectObjectContext having already set proxyState from the thread's object
     * context before this body runs; newProxyInstance sets that context around the constructor
     * call.
     */
    org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: a non-null proxyState means the context is already attached, so
     * a repeated call changes nothing. All values come from BaseRealm.objectContext, which the
     * caller must fill for this thread beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionListRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SessionListRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the object is under construction reach
        // the row at all; see realmSet$type.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid guards against reading through a closed realm or from the wrong thread before
     * the row is touched; a null column comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Two paths. While under construction, the write goes through the table with the default-value
     * flag set to true, or is dropped when default values are refused, as for proxies made by
     * newProxyInstance. After construction, the realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null clears the column rather than storing a string; the schema declares type as
            // nullable, so this is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal path once construction has finished: the check runs first, so a closed realm
        // fails before any write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * The row returns a primitive, so the cast changes nothing; registered is a required column
     * and never reads as null.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$registered() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.registeredColKey);
    }

    /**
     * Same construction rules as realmSet$type. There is no null branch because the boolean column
     * is required.
     */
    @Override
    public void realmSet$registered(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The final true marks this write as a default value, as for the type column.
            row.getTable().setBoolean(columnInfo.registeredColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.registeredColKey, value);
    }

    /**
     * Returns the cached RealmList if it has been built; otherwise wraps the row's students link
     * list. The wrapper is live, so adds and removes made through it go straight to the database,
     * and later reads see the current contents.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<SessionStudentRealm> realmGet$students() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (studentsRealmList != null) {
            return studentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.studentsColKey);
            studentsRealmList = new RealmList<SessionStudentRealm>(SessionStudentRealm.class, osList, proxyState.getRealm$realm());
            return studentsRealmList;
        }
    }

    /**
     * Replaces the students links with the given elements, in order. Under construction, it
     * returns early when defaults are refused or the field is excluded. An unmanaged input list is
     * first rebuilt so that each unmanaged, non-null element is copied into the realm by
     * copyToRealm, which leaves only managed objects to link.
     */
    @Override
    public void realmSet$students(RealmList<SessionStudentRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // JSON import names students in excludeFields when the JSON carries that key, so a
            // constructor default is not written only to be replaced a moment later.
            if (proxyState.getExcludeFields$realm().contains("students")) return;
            if (value != null && !value.isManaged()) {
                // copyToRealm needs a Realm, so this cast throws ClassCastException if the owning
                // realm is some other BaseRealm subtype.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SessionStudentRealm> original = value;
                value = new RealmList<SessionStudentRealm>();
                for (SessionStudentRealm item : original) {
                    // Nulls and already-managed elements pass through as they are; unmanaged ones
                    // are replaced by their managed copies in the same position.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Fetched fresh from the row on each call instead of using studentsRealmList, so the write
        // always targets the current row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.studentsColKey);

        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the list holds [A, B] and the new value is [B, A], both size 2. setRow(0,
            // B) and then setRow(1, A) overwrite the slots in place, with no removeAll that could
            // empty a list that is also the input.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionStudentRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The link list stores object keys, so each element must be a managed proxy whose
                // row key can be read; checkValidObject is called on it first.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or the input is null: all links are removed first, so a null value
            // leaves the list empty, and otherwise the elements are appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionStudentRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same caching as realmGet$students, for the parameterQuantifiers column; the list returned is
     * live and owned by the row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ParameterQuantifierRealm> realmGet$parameterQuantifiers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (parameterQuantifiersRealmList != null) {
            return parameterQuantifiersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parameterQuantifiersColKey);
            parameterQuantifiersRealmList = new RealmList<ParameterQuantifierRealm>(ParameterQuantifierRealm.class, osList, proxyState.getRealm$realm());
            return parameterQuantifiersRealmList;
        }
    }

    /**
     * Same rules as realmSet$students: under construction, unmanaged elements are copied in first,
     * and then the links are rewritten either in place or by clearing and appending.
     */
    @Override
    public void realmSet$parameterQuantifiers(RealmList<ParameterQuantifierRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // Skipped when JSON import has listed this field, because the importer fills it right
            // after creating the object.
            if (proxyState.getExcludeFields$realm().contains("parameterQuantifiers")) return;
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ParameterQuantifierRealm> original = value;
                value = new RealmList<ParameterQuantifierRealm>();
                for (ParameterQuantifierRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parameterQuantifiersColKey);

        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: overwrite by index. Example: sizes 3 and 3 give three setRow calls and
            // no removal.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ParameterQuantifierRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or the input is null: clear and then append. Example: 2 stored links
            // and 5 new ones give an empty list followed by 5 addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ParameterQuantifierRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live, lazily cached wrapper for the sessionParams link list; the first call after the proxy
     * is created builds it.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmSessionParamMapWrapper> realmGet$sessionParams() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sessionParamsRealmList != null) {
            return sessionParamsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionParamsColKey);
            sessionParamsRealmList = new RealmList<RealmSessionParamMapWrapper>(RealmSessionParamMapWrapper.class, osList, proxyState.getRealm$realm());
            return sessionParamsRealmList;
        }
    }

    /**
     * Replaces the sessionParams links; a null value empties the list rather than leaving it
     * unchanged.
     */
    @Override
    public void realmSet$sessionParams(RealmList<RealmSessionParamMapWrapper> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("sessionParams")) return;
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmSessionParamMapWrapper> original = value;
                value = new RealmList<RealmSessionParamMapWrapper>();
                for (RealmSessionParamMapWrapper item : original) {
                    // A null element is added unchanged; only unmanaged, non-null wrappers are
                    // copied into the realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionParamsColKey);

        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSessionParamMapWrapper linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Reads the managed element's own row key, so every element must already live in
                // this realm by the time it reaches this loop.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSessionParamMapWrapper linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live, lazily cached wrapper for the paramNames link list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ParamNameRealm> realmGet$paramNames() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paramNamesRealmList != null) {
            return paramNamesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paramNamesColKey);
            paramNamesRealmList = new RealmList<ParamNameRealm>(ParamNameRealm.class, osList, proxyState.getRealm$realm());
            return paramNamesRealmList;
        }
    }

    /**
     * Replaces the paramNames links, with the same construction-time copying and the same choice
     * between in-place and clear-and-append as the other list setters.
     */
    @Override
    public void realmSet$paramNames(RealmList<ParamNameRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("paramNames")) return;
            // An input that is already managed is linked as it is, with no per-element copy.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ParamNameRealm> original = value;
                value = new RealmList<ParamNameRealm>();
                for (ParamNameRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paramNamesColKey);

        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ParamNameRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: the value is null and 4 links are stored; all 4 are removed and the method
            // returns with the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ParamNameRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the class as six persisted properties with capacity for no computed ones. type is a
     * nullable, non-indexed, non-key string; registered is a required boolean; each list links to
     * the named target class. There is no primary key, which is why the import and insert helpers
     * always create new rows.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SessionListRealm", false, 6, 0);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "registered", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "students", RealmFieldType.LIST, "SessionStudentRealm");
        builder.addPersistedLinkProperty("", "parameterQuantifiers", RealmFieldType.LIST, "ParameterQuantifierRealm");
        builder.addPersistedLinkProperty("", "sessionParams", RealmFieldType.LIST, "RealmSessionParamMapWrapper");
        builder.addPersistedLinkProperty("", "paramNames", RealmFieldType.LIST, "ParamNameRealm");
        return builder.build();
    }

    /**
     * Returns the expected object schema for the fields defined in the model.
     *
     * @return expected schema info for this object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // The same instance is shared by every caller, because it is built once in the static
        // initializer.
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column info resolved against the given schema.
     */
    public static SessionListRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionListRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SessionListRealm";
    }

    /**
     * Table name for this class; it matches getSimpleClassName and the name used in the schema
     * builder and the column lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SessionListRealm";
    }

    /**
     * Always creates a new object, since the class has no primary key, so update is only passed on
     * to the imports of linked objects. Keys absent from the JSON keep whatever the new object got
     * from its defaults; keys present overwrite them. Each list key that is present is excluded
     * from defaults and then filled by importing its array elements recursively.
     */
    public static SessionListRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of 4 matches the four list properties, which are the only names ever added
        // here.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("students")) {
            excludeFields.add("students");
        }
        if (json.has("parameterQuantifiers")) {
            excludeFields.add("parameterQuantifiers");
        }
        if (json.has("sessionParams")) {
            excludeFields.add("sessionParams");
        }
        if (json.has("paramNames")) {
            excludeFields.add("paramNames");
        }
        // true accepts the model's default values, except for the list fields named in
        // excludeFields.
        SessionListRealm obj = realm.createObjectInternal(SessionListRealm.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) obj;
        // The has check first: a missing key leaves type at its default, while an explicit null
        // stores null.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("registered")) {
            if (json.isNull("registered")) {
                // registered is required in the schema, so an explicit JSON null ends the import
                // with IllegalArgumentException after the object has already been created.
                throw new IllegalArgumentException("Trying to set non-nullable field 'registered' to null.");
            } else {
                objProxy.realmSet$registered((boolean) json.getBoolean("registered"));
            }
        }
        if (json.has("students")) {
            if (json.isNull("students")) {
                objProxy.realmSet$students(null);
            } else {
                // Clears any entries present before appending the array elements in order.
                // Example: {"students":[{…},{…}]} links two imported student objects at positions
                // 0 and 1.
                objProxy.realmGet$students().clear();
                JSONArray array = json.getJSONArray("students");
                for (int i = 0; i < array.length(); i++) {
                    // The student importer gets the same update flag, so matching rows in that
                    // class may be updated rather than duplicated, depending on its own keys.
                    SessionStudentRealm item = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$students().add(item);
                }
            }
        }
        if (json.has("parameterQuantifiers")) {
            if (json.isNull("parameterQuantifiers")) {
                objProxy.realmSet$parameterQuantifiers(null);
            } else {
                // Same pattern: clear, then import each JSON object in the array and append it.
                objProxy.realmGet$parameterQuantifiers().clear();
                JSONArray array = json.getJSONArray("parameterQuantifiers");
                for (int i = 0; i < array.length(); i++) {
                    ParameterQuantifierRealm item = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$parameterQuantifiers().add(item);
                }
            }
        }
        if (json.has("sessionParams")) {
            if (json.isNull("sessionParams")) {
                objProxy.realmSet$sessionParams(null);
            } else {
                // Elements are imported one at a time; a malformed element throws JSONException,
                // and earlier elements are already linked by then.
                objProxy.realmGet$sessionParams().clear();
                JSONArray array = json.getJSONArray("sessionParams");
                for (int i = 0; i < array.length(); i++) {
                    RealmSessionParamMapWrapper item = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sessionParams().add(item);
                }
            }
        }
        if (json.has("paramNames")) {
            if (json.isNull("paramNames")) {
                objProxy.realmSet$paramNames(null);
            } else {
                // Array order becomes link order, because each imported element is appended.
                objProxy.realmGet$paramNames().clear();
                JSONArray array = json.getJSONArray("paramNames");
                for (int i = 0; i < array.length(); i++) {
                    ParamNameRealm item = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$paramNames().add(item);
                }
            }
        }
        // Returns the managed object created above, not a copy.
        return obj;
    }

    /**
     * Builds an unmanaged SessionListRealm from the stream and copies the whole graph into the
     * realm only at the end. Any error thrown while reading therefore happens before this method
     * writes to the realm. Unknown keys are skipped, and list items are built by the linked
     * classes' stream readers.
     */
    @SuppressWarnings("cast")
    public static SessionListRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SessionListRealm obj = new SessionListRealm();
        // Casting to the proxy interface lets the same realmSet$ and realmGet$ calls fill the
        // plain unmanaged object.
        final org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                // peek before reading: a JSON null must be consumed with skipValue so that the
                // reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("registered")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null has already been consumed when this throws, and nothing has been
                    // copied into the realm yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'registered' to null.");
                } else {
                    objProxy.realmSet$registered((boolean) reader.nextBoolean());
                }
            } else if (name.equals("students")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$students(null);
                } else {
                    // Installs an empty list first so that realmGet$students returns a list the
                    // loop can append to.
                    objProxy.realmSet$students(new RealmList<SessionStudentRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested reader consumes exactly one element object, which leaves the
                        // reader on the next element or on the end of the array.
                        SessionStudentRealm item = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$students().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("parameterQuantifiers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parameterQuantifiers(null);
                } else {
                    // Same start as for students: empty list, beginArray, one nested read per
                    // element, endArray.
                    objProxy.realmSet$parameterQuantifiers(new RealmList<ParameterQuantifierRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ParameterQuantifierRealm item = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$parameterQuantifiers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sessionParams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sessionParams(null);
                } else {
                    // Elements are added unmanaged here and enter the realm together with the
                    // parent in the final copyToRealm.
                    objProxy.realmSet$sessionParams(new RealmList<RealmSessionParamMapWrapper>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSessionParamMapWrapper item = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sessionParams().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("paramNames")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paramNames(null);
                } else {
                    // Same stream pattern for paramNames; a null value stores null instead of a
                    // list.
                    objProxy.realmSet$paramNames(new RealmList<ParamNameRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ParamNameRealm item = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$paramNames().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any other name is skipped together with its whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the object and every unmanaged element gathered above into the realm and returns
        // the managed result.
        return realm.copyToRealm(obj);
    }

    static org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from Realm.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Refuses default values, so the model's field initializers cannot overwrite an existing
        // row; the exclude list is empty because nothing gets written anyway.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SessionListRealm.class), false, Collections.<String> emptyList());
        org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy();
        // Cleared right after construction so that a later proxy on this thread cannot pick up
        // this realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object that belongs to realm. A live proxy from the same file comes back
     * unchanged, and one tied to another thread is rejected. Anything else is looked up in the
     * cache and otherwise copied. Frozen objects skip the same-file shortcut and are always
     * copied.
     */
    public static SessionListRealm copyOrUpdate(Realm realm, SessionListRealmColumnInfo columnInfo, SessionListRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects bound to a Realm instance on another thread are refused before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object already belongs there; a
                // proxy from a different file falls through to be copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already copied earlier in the same operation, for
        // example when it is reached through two links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SessionListRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the scalar columns with OsObjectBuilder, creates the row, wraps it in a proxy and
     * caches it before visiting any list. Each list on the copy is then refilled in source order,
     * reusing cached copies or calling the target class's copyOrUpdate. Since there is no primary
     * key, a new row is always created here.
     */
    public static SessionListRealm copy(Realm realm, SessionListRealmColumnInfo columnInfo, SessionListRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SessionListRealm) cachedRealmObject;
        }

        // The source may be a plain unmanaged object or a proxy from another file; the interface
        // reads both the same way.
        final org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(SessionListRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.registeredColKey, realmObjectSource.realmGet$registered());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a link that leads back to newObject resolves to this copy
        // instead of recursing again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SessionStudentRealm> studentsList = realmObjectSource.realmGet$students();
        // A null source list leaves the new row's list empty.
        if (studentsList != null) {
            RealmList<SessionStudentRealm> studentsRealmList = realmObjectCopy.realmGet$students();
            studentsRealmList.clear();
            for (int i = 0; i < studentsList.size(); i++) {
                SessionStudentRealm studentsItem = studentsList.get(i);
                // Example: the same student appears twice in the source list; the first pass
                // copies it, and the second finds it in the cache, so both positions link to one
                // row.
                SessionStudentRealm cachestudents = (SessionStudentRealm) cache.get(studentsItem);
                if (cachestudents != null) {
                    studentsRealmList.add(cachestudents);
                } else {
                    // The linked class's column info is fetched from the realm schema for each
                    // uncached element, and the same cache and flags are passed on.
                    studentsRealmList.add(org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.SessionStudentRealmColumnInfo) realm.getSchema().getColumnInfo(SessionStudentRealm.class), studentsItem, update, cache, flags));
                }
            }
        }

        RealmList<ParameterQuantifierRealm> parameterQuantifiersList = realmObjectSource.realmGet$parameterQuantifiers();
        if (parameterQuantifiersList != null) {
            RealmList<ParameterQuantifierRealm> parameterQuantifiersRealmList = realmObjectCopy.realmGet$parameterQuantifiers();
            parameterQuantifiersRealmList.clear();
            for (int i = 0; i < parameterQuantifiersList.size(); i++) {
                ParameterQuantifierRealm parameterQuantifiersItem = parameterQuantifiersList.get(i);
                // A cache hit can come from an earlier position here or from another list of the
                // same graph.
                ParameterQuantifierRealm cacheparameterQuantifiers = (ParameterQuantifierRealm) cache.get(parameterQuantifiersItem);
                if (cacheparameterQuantifiers != null) {
                    parameterQuantifiersRealmList.add(cacheparameterQuantifiers);
                } else {
                    parameterQuantifiersRealmList.add(org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.ParameterQuantifierRealmColumnInfo) realm.getSchema().getColumnInfo(ParameterQuantifierRealm.class), parameterQuantifiersItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmSessionParamMapWrapper> sessionParamsList = realmObjectSource.realmGet$sessionParams();
        if (sessionParamsList != null) {
            RealmList<RealmSessionParamMapWrapper> sessionParamsRealmList = realmObjectCopy.realmGet$sessionParams();
            sessionParamsRealmList.clear();
            for (int i = 0; i < sessionParamsList.size(); i++) {
                RealmSessionParamMapWrapper sessionParamsItem = sessionParamsList.get(i);
                // Wrapper elements go through the same cache check and are copied only once per
                // operation.
                RealmSessionParamMapWrapper cachesessionParams = (RealmSessionParamMapWrapper) cache.get(sessionParamsItem);
                if (cachesessionParams != null) {
                    sessionParamsRealmList.add(cachesessionParams);
                } else {
                    sessionParamsRealmList.add(org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.RealmSessionParamMapWrapperColumnInfo) realm.getSchema().getColumnInfo(RealmSessionParamMapWrapper.class), sessionParamsItem, update, cache, flags));
                }
            }
        }

        RealmList<ParamNameRealm> paramNamesList = realmObjectSource.realmGet$paramNames();
        if (paramNamesList != null) {
            RealmList<ParamNameRealm> paramNamesRealmList = realmObjectCopy.realmGet$paramNames();
            paramNamesRealmList.clear();
            for (int i = 0; i < paramNamesList.size(); i++) {
                ParamNameRealm paramNamesItem = paramNamesList.get(i);
                ParamNameRealm cacheparamNames = (ParamNameRealm) cache.get(paramNamesItem);
                if (cacheparamNames != null) {
                    paramNamesRealmList.add(cacheparamNames);
                } else {
                    // Uncached names are copied through ParamNameRealm's copyOrUpdate with the
                    // same update flag.
                    paramNamesRealmList.add(org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.ParamNameRealmColumnInfo) realm.getSchema().getColumnInfo(ParamNameRealm.class), paramNamesItem, update, cache, flags));
                }
            }
        }

        // The caller gets the new proxy, which is also the value stored in the cache under
        // newObject.
        return realmObjectCopy;
    }

    /**
     * Insert operations
     */
    public static long insert(Realm realm, SessionListRealm object, Map<RealmModel,Long> cache) {
        // Writes the object without building a proxy and returns its object key. A live object
        // already in this realm file returns its existing key instead. Otherwise a new row is
        // created and cached before the lists, so cyclic links resolve to this key. A null type
        // leaves the column as the new row has it, and linked elements not in the cache are
        // inserted recursively.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Looks up the table, native pointer and column info on each call; the iterator form does
        // this once for the whole batch.
        Table table = realm.getTable(SessionListRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionListRealmColumnInfo columnInfo = (SessionListRealmColumnInfo) realm.getSchema().getColumnInfo(SessionListRealm.class);
        // Adds an empty row and returns its key; with no primary key, nothing is matched against
        // existing rows.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$type = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            // The final false marks this as a plain write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$registered(), false);
        RealmList<SessionStudentRealm> studentsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$students();
        if (studentsList != null) {
            // Wraps the new row's link list directly; the elements are appended in iteration
            // order.
            OsList studentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.studentsColKey);
            for (SessionStudentRealm studentsItem : studentsList) {
                // A cached key means the element was already written in this batch, so it is
                // linked instead of inserted twice.
                Long cacheItemIndexstudents = cache.get(studentsItem);
                if (cacheItemIndexstudents == null) {
                    cacheItemIndexstudents = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insert(realm, studentsItem, cache);
                }
                studentsOsList.addRow(cacheItemIndexstudents);
            }
        }
        RealmList<ParameterQuantifierRealm> parameterQuantifiersList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$parameterQuantifiers();
        if (parameterQuantifiersList != null) {
            // Same approach for parameterQuantifiers: link cached keys, insert the rest.
            OsList parameterQuantifiersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parameterQuantifiersColKey);
            for (ParameterQuantifierRealm parameterQuantifiersItem : parameterQuantifiersList) {
                Long cacheItemIndexparameterQuantifiers = cache.get(parameterQuantifiersItem);
                if (cacheItemIndexparameterQuantifiers == null) {
                    cacheItemIndexparameterQuantifiers = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insert(realm, parameterQuantifiersItem, cache);
                }
                parameterQuantifiersOsList.addRow(cacheItemIndexparameterQuantifiers);
            }
        }
        RealmList<RealmSessionParamMapWrapper> sessionParamsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$sessionParams();
        if (sessionParamsList != null) {
            OsList sessionParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionParamsColKey);
            for (RealmSessionParamMapWrapper sessionParamsItem : sessionParamsList) {
                Long cacheItemIndexsessionParams = cache.get(sessionParamsItem);
                if (cacheItemIndexsessionParams == null) {
                    cacheItemIndexsessionParams = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insert(realm, sessionParamsItem, cache);
                }
                // Each key comes from the cache or from a recursive insert of the wrapper.
                sessionParamsOsList.addRow(cacheItemIndexsessionParams);
            }
        }
        RealmList<ParamNameRealm> paramNamesList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$paramNames();
        if (paramNamesList != null) {
            OsList paramNamesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paramNamesColKey);
            for (ParamNameRealm paramNamesItem : paramNamesList) {
                Long cacheItemIndexparamNames = cache.get(paramNamesItem);
                if (cacheItemIndexparamNames == null) {
                    cacheItemIndexparamNames = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insert(realm, paramNamesItem, cache);
                }
                // Adds links after any already in this new row's list, which starts out empty.
                paramNamesOsList.addRow(cacheItemIndexparamNames);
            }
        }
        return objKey;
    }

    /**
     * Per element it does the same as the single insert, but resolves the table, pointer and
     * column info once. Objects already in the cache, or live in this file, are recorded and
     * skipped, so repeats in the iterator produce a single row. It returns nothing; the caller
     * finds the keys in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SessionListRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionListRealmColumnInfo columnInfo = (SessionListRealmColumnInfo) realm.getSchema().getColumnInfo(SessionListRealm.class);
        SessionListRealm object = null;
        while (objects.hasNext()) {
            object = (SessionListRealm) objects.next();
            // Covers repeats in the iterator and objects that earlier elements already inserted as
            // links.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing key so that later links to this object reuse it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            // Cached before the lists are written, so a cycle through the lists finds this key.
            cache.put(object, objKey);
            String realmGet$type = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$registered(), false);
            RealmList<SessionStudentRealm> studentsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$students();
            if (studentsList != null) {
                // Only non-null source lists are written; a null list leaves the new row's list
                // empty.
                OsList studentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.studentsColKey);
                for (SessionStudentRealm studentsItem : studentsList) {
                    Long cacheItemIndexstudents = cache.get(studentsItem);
                    if (cacheItemIndexstudents == null) {
                        cacheItemIndexstudents = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insert(realm, studentsItem, cache);
                    }
                    studentsOsList.addRow(cacheItemIndexstudents);
                }
            }
            RealmList<ParameterQuantifierRealm> parameterQuantifiersList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$parameterQuantifiers();
            if (parameterQuantifiersList != null) {
                OsList parameterQuantifiersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parameterQuantifiersColKey);
                for (ParameterQuantifierRealm parameterQuantifiersItem : parameterQuantifiersList) {
                    Long cacheItemIndexparameterQuantifiers = cache.get(parameterQuantifiersItem);
                    if (cacheItemIndexparameterQuantifiers == null) {
                        cacheItemIndexparameterQuantifiers = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insert(realm, parameterQuantifiersItem, cache);
                    }
                    // Appends in source order; cached items are linked again rather than
                    // duplicated.
                    parameterQuantifiersOsList.addRow(cacheItemIndexparameterQuantifiers);
                }
            }
            RealmList<RealmSessionParamMapWrapper> sessionParamsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$sessionParams();
            if (sessionParamsList != null) {
                OsList sessionParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionParamsColKey);
                for (RealmSessionParamMapWrapper sessionParamsItem : sessionParamsList) {
                    Long cacheItemIndexsessionParams = cache.get(sessionParamsItem);
                    if (cacheItemIndexsessionParams == null) {
                        cacheItemIndexsessionParams = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insert(realm, sessionParamsItem, cache);
                    }
                    sessionParamsOsList.addRow(cacheItemIndexsessionParams);
                }
            }
            RealmList<ParamNameRealm> paramNamesList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$paramNames();
            if (paramNamesList != null) {
                OsList paramNamesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paramNamesColKey);
                for (ParamNameRealm paramNamesItem : paramNamesList) {
                    Long cacheItemIndexparamNames = cache.get(paramNamesItem);
                    if (cacheItemIndexparamNames == null) {
                        cacheItemIndexparamNames = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insert(realm, paramNamesItem, cache);
                    }
                    // Each paramNames entry is either reused from the cache or inserted first,
                    // then linked.
                    paramNamesOsList.addRow(cacheItemIndexparamNames);
                }
            }
        }
    }

    /**
     * Like insert, but writes nulls explicitly and rewrites each list in full. Anything not
     * already live in this file still gets a new row because there is no primary key. The update
     * behaviour therefore only matters for linked classes, through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, SessionListRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SessionListRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionListRealmColumnInfo columnInfo = (SessionListRealmColumnInfo) realm.getSchema().getColumnInfo(SessionListRealm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$type = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            // Stores null explicitly, where insert skips the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$registered(), false);
        // The list of a newly created row is empty, so the equal-size branch below is taken only
        // when the source list is empty too.
        OsList studentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.studentsColKey);
        RealmList<SessionStudentRealm> studentsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$students();
        // Example: an empty source list against the new empty list takes this branch and loops
        // zero times; a source of 3 items takes the else branch and appends 3 links.
        if (studentsList != null && studentsList.size() == studentsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = studentsList.size();
            for (int i = 0; i < objects; i++) {
                SessionStudentRealm studentsItem = studentsList.get(i);
                Long cacheItemIndexstudents = cache.get(studentsItem);
                if (cacheItemIndexstudents == null) {
                    cacheItemIndexstudents = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insertOrUpdate(realm, studentsItem, cache);
                }
                studentsOsList.setRow(i, cacheItemIndexstudents);
            }
        } else {
            // removeAll on a fresh row has nothing to remove; a null source list stops here with
            // the list empty.
            studentsOsList.removeAll();
            if (studentsList != null) {
                for (SessionStudentRealm studentsItem : studentsList) {
                    Long cacheItemIndexstudents = cache.get(studentsItem);
                    if (cacheItemIndexstudents == null) {
                        cacheItemIndexstudents = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insertOrUpdate(realm, studentsItem, cache);
                    }
                    studentsOsList.addRow(cacheItemIndexstudents);
                }
            }
        }
        // Same rewrite logic for parameterQuantifiers, with the recursion going through that
        // class's insertOrUpdate.
        OsList parameterQuantifiersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parameterQuantifiersColKey);
        RealmList<ParameterQuantifierRealm> parameterQuantifiersList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$parameterQuantifiers();
        if (parameterQuantifiersList != null && parameterQuantifiersList.size() == parameterQuantifiersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = parameterQuantifiersList.size();
            for (int i = 0; i < objects; i++) {
                ParameterQuantifierRealm parameterQuantifiersItem = parameterQuantifiersList.get(i);
                Long cacheItemIndexparameterQuantifiers = cache.get(parameterQuantifiersItem);
                if (cacheItemIndexparameterQuantifiers == null) {
                    cacheItemIndexparameterQuantifiers = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insertOrUpdate(realm, parameterQuantifiersItem, cache);
                }
                parameterQuantifiersOsList.setRow(i, cacheItemIndexparameterQuantifiers);
            }
        } else {
            // Clears and then appends, which is the path taken whenever the source list is not
            // empty.
            parameterQuantifiersOsList.removeAll();
            if (parameterQuantifiersList != null) {
                for (ParameterQuantifierRealm parameterQuantifiersItem : parameterQuantifiersList) {
                    Long cacheItemIndexparameterQuantifiers = cache.get(parameterQuantifiersItem);
                    if (cacheItemIndexparameterQuantifiers == null) {
                        cacheItemIndexparameterQuantifiers = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insertOrUpdate(realm, parameterQuantifiersItem, cache);
                    }
                    parameterQuantifiersOsList.addRow(cacheItemIndexparameterQuantifiers);
                }
            }
        }
        OsList sessionParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionParamsColKey);
        RealmList<RealmSessionParamMapWrapper> sessionParamsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$sessionParams();
        // Same comparison of sizes and the same choice between in-place writes and appends for
        // sessionParams.
        if (sessionParamsList != null && sessionParamsList.size() == sessionParamsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = sessionParamsList.size();
            for (int i = 0; i < objects; i++) {
                RealmSessionParamMapWrapper sessionParamsItem = sessionParamsList.get(i);
                Long cacheItemIndexsessionParams = cache.get(sessionParamsItem);
                if (cacheItemIndexsessionParams == null) {
                    cacheItemIndexsessionParams = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insertOrUpdate(realm, sessionParamsItem, cache);
                }
                sessionParamsOsList.setRow(i, cacheItemIndexsessionParams);
            }
        } else {
            sessionParamsOsList.removeAll();
            if (sessionParamsList != null) {
                for (RealmSessionParamMapWrapper sessionParamsItem : sessionParamsList) {
                    Long cacheItemIndexsessionParams = cache.get(sessionParamsItem);
                    if (cacheItemIndexsessionParams == null) {
                        cacheItemIndexsessionParams = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insertOrUpdate(realm, sessionParamsItem, cache);
                    }
                    sessionParamsOsList.addRow(cacheItemIndexsessionParams);
                }
            }
        }
        OsList paramNamesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paramNamesColKey);
        RealmList<ParamNameRealm> paramNamesList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$paramNames();
        // Same logic for paramNames; a null list leaves the link list empty.
        if (paramNamesList != null && paramNamesList.size() == paramNamesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = paramNamesList.size();
            for (int i = 0; i < objects; i++) {
                ParamNameRealm paramNamesItem = paramNamesList.get(i);
                Long cacheItemIndexparamNames = cache.get(paramNamesItem);
                if (cacheItemIndexparamNames == null) {
                    cacheItemIndexparamNames = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insertOrUpdate(realm, paramNamesItem, cache);
                }
                paramNamesOsList.setRow(i, cacheItemIndexparamNames);
            }
        } else {
            paramNamesOsList.removeAll();
            if (paramNamesList != null) {
                for (ParamNameRealm paramNamesItem : paramNamesList) {
                    Long cacheItemIndexparamNames = cache.get(paramNamesItem);
                    if (cacheItemIndexparamNames == null) {
                        cacheItemIndexparamNames = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insertOrUpdate(realm, paramNamesItem, cache);
                    }
                    paramNamesOsList.addRow(cacheItemIndexparamNames);
                }
            }
        }
        // Returns the key of the new row; live objects from this file returned early with their
        // own key.
        return objKey;
    }

    /**
     * The batch form of insertOrUpdate: the lookups are hoisted out of the loop, and repeats or
     * live objects only have their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SessionListRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionListRealmColumnInfo columnInfo = (SessionListRealmColumnInfo) realm.getSchema().getColumnInfo(SessionListRealm.class);
        SessionListRealm object = null;
        while (objects.hasNext()) {
            object = (SessionListRealm) objects.next();
            // Skips objects already handled in this batch, including those written as links of
            // earlier elements.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The live object keeps its row; only its key is noted for later links.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            // Cached before the lists are touched so that cycles resolve to this row.
            cache.put(object, objKey);
            String realmGet$type = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            } else {
                // Nulls the type column explicitly, matching the single-object insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$registered(), false);
            OsList studentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.studentsColKey);
            RealmList<SessionStudentRealm> studentsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$students();
            // objects2 counts elements because objects is already the iterator's name in this
            // method.
            if (studentsList != null && studentsList.size() == studentsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = studentsList.size();
                for (int i = 0; i < objects2; i++) {
                    SessionStudentRealm studentsItem = studentsList.get(i);
                    Long cacheItemIndexstudents = cache.get(studentsItem);
                    if (cacheItemIndexstudents == null) {
                        cacheItemIndexstudents = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insertOrUpdate(realm, studentsItem, cache);
                    }
                    studentsOsList.setRow(i, cacheItemIndexstudents);
                }
            } else {
                // Different sizes, which is the usual case on a new row, or a null source: clear,
                // then append each key.
                studentsOsList.removeAll();
                if (studentsList != null) {
                    for (SessionStudentRealm studentsItem : studentsList) {
                        Long cacheItemIndexstudents = cache.get(studentsItem);
                        if (cacheItemIndexstudents == null) {
                            cacheItemIndexstudents = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insertOrUpdate(realm, studentsItem, cache);
                        }
                        studentsOsList.addRow(cacheItemIndexstudents);
                    }
                }
            }
            OsList parameterQuantifiersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.parameterQuantifiersColKey);
            RealmList<ParameterQuantifierRealm> parameterQuantifiersList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$parameterQuantifiers();
            if (parameterQuantifiersList != null && parameterQuantifiersList.size() == parameterQuantifiersOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = parameterQuantifiersList.size();
                for (int i = 0; i < objects2; i++) {
                    ParameterQuantifierRealm parameterQuantifiersItem = parameterQuantifiersList.get(i);
                    Long cacheItemIndexparameterQuantifiers = cache.get(parameterQuantifiersItem);
                    if (cacheItemIndexparameterQuantifiers == null) {
                        cacheItemIndexparameterQuantifiers = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insertOrUpdate(realm, parameterQuantifiersItem, cache);
                    }
                    parameterQuantifiersOsList.setRow(i, cacheItemIndexparameterQuantifiers);
                }
            } else {
                // Clears and appends parameterQuantifiers keys, taken from the cache or from a
                // recursive insertOrUpdate.
                parameterQuantifiersOsList.removeAll();
                if (parameterQuantifiersList != null) {
                    for (ParameterQuantifierRealm parameterQuantifiersItem : parameterQuantifiersList) {
                        Long cacheItemIndexparameterQuantifiers = cache.get(parameterQuantifiersItem);
                        if (cacheItemIndexparameterQuantifiers == null) {
                            cacheItemIndexparameterQuantifiers = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insertOrUpdate(realm, parameterQuantifiersItem, cache);
                        }
                        parameterQuantifiersOsList.addRow(cacheItemIndexparameterQuantifiers);
                    }
                }
            }
            OsList sessionParamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionParamsColKey);
            RealmList<RealmSessionParamMapWrapper> sessionParamsList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$sessionParams();
            if (sessionParamsList != null && sessionParamsList.size() == sessionParamsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = sessionParamsList.size();
                for (int i = 0; i < objects2; i++) {
                    RealmSessionParamMapWrapper sessionParamsItem = sessionParamsList.get(i);
                    Long cacheItemIndexsessionParams = cache.get(sessionParamsItem);
                    if (cacheItemIndexsessionParams == null) {
                        cacheItemIndexsessionParams = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insertOrUpdate(realm, sessionParamsItem, cache);
                    }
                    sessionParamsOsList.setRow(i, cacheItemIndexsessionParams);
                }
            } else {
                // Rebuilds the sessionParams links when the sizes differ or the source is null.
                sessionParamsOsList.removeAll();
                if (sessionParamsList != null) {
                    for (RealmSessionParamMapWrapper sessionParamsItem : sessionParamsList) {
                        Long cacheItemIndexsessionParams = cache.get(sessionParamsItem);
                        if (cacheItemIndexsessionParams == null) {
                            cacheItemIndexsessionParams = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insertOrUpdate(realm, sessionParamsItem, cache);
                        }
                        sessionParamsOsList.addRow(cacheItemIndexsessionParams);
                    }
                }
            }
            OsList paramNamesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paramNamesColKey);
            RealmList<ParamNameRealm> paramNamesList = ((org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) object).realmGet$paramNames();
            if (paramNamesList != null && paramNamesList.size() == paramNamesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = paramNamesList.size();
                for (int i = 0; i < objects2; i++) {
                    ParamNameRealm paramNamesItem = paramNamesList.get(i);
                    Long cacheItemIndexparamNames = cache.get(paramNamesItem);
                    if (cacheItemIndexparamNames == null) {
                        cacheItemIndexparamNames = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insertOrUpdate(realm, paramNamesItem, cache);
                    }
                    paramNamesOsList.setRow(i, cacheItemIndexparamNames);
                }
            } else {
                // Rebuilds the paramNames links; each entry not in the cache is written first by
                // its own class.
                paramNamesOsList.removeAll();
                if (paramNamesList != null) {
                    for (ParamNameRealm paramNamesItem : paramNamesList) {
                        Long cacheItemIndexparamNames = cache.get(paramNamesItem);
                        if (cacheItemIndexparamNames == null) {
                            cacheItemIndexparamNames = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insertOrUpdate(realm, paramNamesItem, cache);
                        }
                        paramNamesOsList.addRow(cacheItemIndexparamNames);
                    }
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy of realmObject that follows links down to maxDepth levels; at the
     * limit, lists are set to null. The cache maps each managed object to its copy and the
     * shallowest depth seen, so shared or cyclic references share one copy. Example: with maxDepth
     * 1, this object's lists are copied, and their items, at depth 1, get null lists.
     */
    public static SessionListRealm createDetachedCopy(SessionListRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null input or past the limit. The loops below never go past it,
        // because they recurse only while currentDepth is below maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SessionListRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SessionListRealm();
            // Cached before the lists are filled, so a cycle back to this object returns the copy
            // under construction.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 2 and met again at depth 3, the copy is returned as it
                // is; met at depth 1, the code falls through, lowers minDepth and refills the
                // fields so the links reach one level deeper.
                return (SessionListRealm)cachedObject.object;
            }
            unmanagedObject = (SessionListRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        // Deep copy of registered
        unmanagedCopy.realmSet$registered(realmSource.realmGet$registered());
        // Deep copy of students
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$students(null);
        } else {
            RealmList<SessionStudentRealm> managedstudentsList = realmSource.realmGet$students();
            RealmList<SessionStudentRealm> unmanagedstudentsList = new RealmList<SessionStudentRealm>();
            // Attached to the copy before it is filled; the loop appends to this same list.
            unmanagedCopy.realmSet$students(unmanagedstudentsList);
            int nextDepth = currentDepth + 1;
            // The managed list is read once for its size, and its elements are then fetched by
            // index.
            int size = managedstudentsList.size();
            for (int i = 0; i < size; i++) {
                // Shares the cache with this call, so a student reached through several paths
                // becomes a single unmanaged instance.
                SessionStudentRealm item = org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.createDetachedCopy(managedstudentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstudentsList.add(item);
            }
        }
        // Deep copy of parameterQuantifiers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$parameterQuantifiers(null);
        } else {
            RealmList<ParameterQuantifierRealm> managedparameterQuantifiersList = realmSource.realmGet$parameterQuantifiers();
            RealmList<ParameterQuantifierRealm> unmanagedparameterQuantifiersList = new RealmList<ParameterQuantifierRealm>();
            unmanagedCopy.realmSet$parameterQuantifiers(unmanagedparameterQuantifiersList);
            int nextDepth = currentDepth + 1;
            int size = managedparameterQuantifiersList.size();
            for (int i = 0; i < size; i++) {
                // Each quantifier is copied one level deeper with the same cache and maxDepth.
                ParameterQuantifierRealm item = org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.createDetachedCopy(managedparameterQuantifiersList.get(i), nextDepth, maxDepth, cache);
                unmanagedparameterQuantifiersList.add(item);
            }
        }
        // Deep copy of sessionParams
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sessionParams(null);
        } else {
            RealmList<RealmSessionParamMapWrapper> managedsessionParamsList = realmSource.realmGet$sessionParams();
            RealmList<RealmSessionParamMapWrapper> unmanagedsessionParamsList = new RealmList<RealmSessionParamMapWrapper>();
            unmanagedCopy.realmSet$sessionParams(unmanagedsessionParamsList);
            int nextDepth = currentDepth + 1;
            int size = managedsessionParamsList.size();
            for (int i = 0; i < size; i++) {
                // Wrappers are detached one level deeper, and cached copies are reused when met
                // again.
                RealmSessionParamMapWrapper item = org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.createDetachedCopy(managedsessionParamsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsessionParamsList.add(item);
            }
        }
        // Deep copy of paramNames
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$paramNames(null);
        } else {
            RealmList<ParamNameRealm> managedparamNamesList = realmSource.realmGet$paramNames();
            RealmList<ParamNameRealm> unmanagedparamNamesList = new RealmList<ParamNameRealm>();
            unmanagedCopy.realmSet$paramNames(unmanagedparamNamesList);
            int nextDepth = currentDepth + 1;
            int size = managedparamNamesList.size();
            for (int i = 0; i < size; i++) {
                // paramNames entries are detached the same way; the result keeps the source order.
                ParamNameRealm item = org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.createDetachedCopy(managedparamNamesList.get(i), nextDepth, maxDepth, cache);
                unmanagedparamNamesList.add(item);
            }
        }
        // Returns the cached instance, which may have been refilled here from a shallower depth.
        return unmanagedObject;
    }

    /**
     * Shows scalar values and, for lists, only their sizes, for example SessionListRealm =
     * proxy[{type:lab},{registered:true},{students:RealmList<SessionStudentRealm>[2]},…]. A
     * deleted or closed object gives Invalid object instead of throwing.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SessionListRealm = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("type");
        stringBuilder.append(":");
        // A null type prints as the word null; the getter is called twice.
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("registered");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$registered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("students");
        stringBuilder.append(":");
        // Only the size is read, so printing never loads or formats the linked objects.
        stringBuilder.append("RealmList<SessionStudentRealm>[").append(realmGet$students().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("parameterQuantifiers");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<ParameterQuantifierRealm>[").append(realmGet$parameterQuantifiers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sessionParams");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<RealmSessionParamMapWrapper>[").append(realmGet$sessionParams().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("paramNames");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<ParamNameRealm>[").append(realmGet$paramNames().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets helpers and other proxies reach this object's realm and row, for example to read its
     * object key when linking it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm path, the table name and the object key, which equals also compares, so
     * proxies for the same row hash alike. The last term folds the 64-bit key into 32 bits by
     * XORing its halves; for example, key 5 gives 5 ^ 0 = 5.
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
     * Compares row identity, not field values. Two proxies are equal only if they share the class,
     * realm file path, frozen state, realm version, table and object key. The same row read at two
     * different versions is therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Uses an exact class match rather than instanceof, so an unmanaged SessionListRealm never
        // equals a proxy.
        if (getClass() != o.getClass()) {
            return false;
        }

        org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy aSessionListRealm = (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy)o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSessionListRealm.proxyState.getRealm$realm();

        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from the same file are unequal when their realms sit at different transaction
        // versions, even when they point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSessionListRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: same table and same object key means the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aSessionListRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
