/*
 * Maps the SessionStudentRealm model onto a Realm table. A proxy subclass overrides every field
 * accessor so that reads and writes go straight to the native row, using column keys held in
 * SessionStudentRealmColumnInfo. Static helpers build the expected schema, create objects from
 * JSON, copy or bulk-insert unmanaged objects into a Realm, and make depth-limited detached
 * copies. Object and list fields recurse into the matching AttendanceRealm,
 * AttendancePreviousRealm, HomeworkRealm and BoardRealm proxy classes. An identity cache is passed
 * through each recursion so every source object is written once and reference cycles terminate. A
 * proxy works only after realm$injectObjectContext has filled proxyState and columnInfo from the
 * thread-local context that newProxyInstance sets.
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

import org.jalnorel.Jalnorel.model.realm.AttendancePreviousRealm;
import org.jalnorel.Jalnorel.model.realm.AttendanceRealm;
import org.jalnorel.Jalnorel.model.realm.BoardRealm;
import org.jalnorel.Jalnorel.model.realm.HomeworkRealm;
import org.jalnorel.Jalnorel.model.realm.SessionStudentRealm;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed SessionStudentRealm. Field values are not kept in Java fields; each getter and setter
 * goes through proxyState to the bound Row, and each call first checks that the owning Realm is
 * still valid.
 */
public class org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy extends SessionStudentRealm
        implements RealmObjectProxy,
        org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface{

    /**
     * Holds one native column key per persisted field, resolved by property name from the table
     * schema. The accessors and the static insert and copy helpers index the row with these keys
     * instead of names, so the key set must match the properties declared in
     * createExpectedObjectSchemaInfo.
     */
    static final class SessionStudentRealmColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long attendancesColKey;
        long previousAttendancesColKey;
        long homeworkColKey;
        long boardColKey;

        /**
         * Resolves each key from the "SessionStudentRealm" object schema. Each addColumnDetails
         * call registers the column with the base class and returns its key, which is then cached
         * in the matching field.
         */
        SessionStudentRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 is the number of columns registered below; it must stay equal to the count of
            // addColumnDetails calls.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionStudentRealm");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.attendancesColKey = this.addColumnDetails("attendances", "attendances", objectSchemaInfo);
            this.previousAttendancesColKey = this.addColumnDetails("previousAttendances", "previousAttendances", objectSchemaInfo);
            this.homeworkColKey = this.addColumnDetails("homework", "homework", objectSchemaInfo);
            this.boardColKey = this.addColumnDetails("board", "board", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability; the copy(src, this) call transfers the six
         * keys, because the base constructor knows nothing about the subclass fields.
         */
        SessionStudentRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SessionStudentRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SessionStudentRealmColumnInfo src = (SessionStudentRealmColumnInfo) rawSrc;
            final SessionStudentRealmColumnInfo dst = (SessionStudentRealmColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.attendancesColKey = src.attendancesColKey;
            dst.previousAttendancesColKey = src.previousAttendancesColKey;
            dst.homeworkColKey = src.homeworkColKey;
            dst.boardColKey = src.boardColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to; set only by realm$injectObjectContext.
     */
    private SessionStudentRealmColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, Row, default-value policy and excluded fields. Null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<SessionStudentRealm> proxyState;
    /**
     * Lazily created wrapper over the native attendances list, kept so that repeated getter calls
     * return the same RealmList instance instead of a new wrapper each time.
     */
    private RealmList<AttendanceRealm> attendancesRealmList;
    /**
     * Same lazy cache as attendancesRealmList, for the previousAttendances list column.
     */
    private RealmList<AttendancePreviousRealm> previousAttendancesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context when this runs. newProxyInstance sets that context right
     * before construction. Once setConstructionFinished runs, setters stop taking the
     * under-construction path.
     */
    org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once; a later call keeps the existing binding instead of rebinding the
        // proxy to whatever context is current.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it only holds this object's data if the caller set it on
        // the same thread just before construction, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionStudentRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SessionStudentRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether setters called during construction may write the model's initial field values;
        // newProxyInstance passes false, createObjectInternal in the JSON path passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link and list fields whose default values must not be written during
        // construction, because the caller will set them itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast narrows it back to the model's int. Because values
        // are only written from int, for example 42 stored as 42L reads back as 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction a setter call comes from the model's own initialisation, so it is
        // either ignored or written as a default value. After construction it is a normal user
        // write.
        if (proxyState.isUnderConstruction()) {
            // With default values disabled, for example for proxies created by newProxyInstance,
            // the initial value is dropped and the stored column value is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the row's object key and a trailing true, whereas the
            // post-construction branch writes through the row directly.
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
        } else {
            // A normal write; checkIfValid throws if the Realm has been closed or is on the wrong
            // thread before the row is touched.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, which the schema allows because name is not
        // marked required.
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null name must be stored with setNull, since setString takes a concrete string;
            // the same split repeats in the post-construction branch below.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
            }
        }
    }

    @Override
    public RealmList<AttendanceRealm> realmGet$attendances() {
        // Validity is checked even when the cached list is returned, so a closed Realm fails here,
        // not later inside the list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attendancesRealmList != null) {
            return attendancesRealmList;
        } else {
            // First access wraps the native list for the attendances column; the wrapper is then
            // cached in attendancesRealmList for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attendancesColKey);
            attendancesRealmList = new RealmList<AttendanceRealm>(AttendanceRealm.class, osList, proxyState.getRealm$realm());
            return attendancesRealmList;
        }
    }

    @Override
    public void realmSet$attendances(RealmList<AttendanceRealm> value) {
        // During construction, list defaults are skipped when defaults are off or when the caller
        // has put "attendances" in the excluded fields, as createOrUpdateUsingJsonObject does when
        // the JSON supplies the list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attendances")) {
                return;
            }
            // An unmanaged list may hold unmanaged elements, which have no row key to link to. A
            // new list is built in which each unmanaged element is replaced by its copyToRealm
            // result, while null and already managed elements are kept as they are. Execution then
            // falls through to the shared write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AttendanceRealm> original = value;
                value = new RealmList<AttendanceRealm>();
                for (AttendanceRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write path for both construction and normal calls. The stored list is rewritten
        // to match value, element by element, using object keys.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attendancesColKey);
        // A null value counts as size 0, so it clears a non-empty stored list and leaves an empty
        // one untouched.
        int objs = (value != null) ? value.size() : 0;
        // When sizes differ, the stored list is emptied and rebuilt by appending. When they match,
        // each position is overwritten in place. For example, a stored list of 3 and a value of 3
        // gives setRow at 0, 1 and 2. A value of 2 gives removeAll and then two addRow calls.
        if ((objs != osList.size())) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objs; i++) {
                AttendanceRealm obj = value.get(i);
                // Each element is checked before its proxy state is read. The cast to
                // RealmObjectProxy needs a managed object, which the construction-time copy above
                // guarantees for unmanaged inputs.
                proxyState.checkValidObject(obj);
                osList.addRow(((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objs; i++) {
                AttendanceRealm obj = value.get(i);
                proxyState.checkValidObject(obj);
                osList.setRow(i, ((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<AttendancePreviousRealm> realmGet$previousAttendances() {
        // Same lazy, cached wrapper as realmGet$attendances, over the previousAttendances column
        // and typed for AttendancePreviousRealm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (previousAttendancesRealmList != null) {
            return previousAttendancesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.previousAttendancesColKey);
            previousAttendancesRealmList = new RealmList<AttendancePreviousRealm>(AttendancePreviousRealm.class, osList, proxyState.getRealm$realm());
            return previousAttendancesRealmList;
        }
    }

    @Override
    public void realmSet$previousAttendances(RealmList<AttendancePreviousRealm> value) {
        // Mirrors realmSet$attendances for previousAttendances: skip when defaults are off or the
        // field is excluded, copy unmanaged elements into the Realm during construction, then
        // rewrite the stored list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("previousAttendances")) {
                return;
            }
            // Elements without a row, meaning unmanaged non-null items, are replaced with their
            // copyToRealm result so that each one has an object key to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AttendancePreviousRealm> original = value;
                value = new RealmList<AttendancePreviousRealm>();
                for (AttendancePreviousRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.previousAttendancesColKey);
        // Null is treated as an empty list. A size mismatch triggers a full rebuild with removeAll
        // and addRow, and equal sizes overwrite positions with setRow.
        int objs = (value != null) ? value.size() : 0;
        if ((objs != osList.size())) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objs; i++) {
                AttendancePreviousRealm obj = value.get(i);
                proxyState.checkValidObject(obj);
                osList.addRow(((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objs; i++) {
                AttendancePreviousRealm obj = value.get(i);
                proxyState.checkValidObject(obj);
                osList.setRow(i, ((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public HomeworkRealm realmGet$homework() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link reads as null instead of producing a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.homeworkColKey)) {
            return null;
        }
        // Fetches a proxy of the linked HomeworkRealm row by its object key. The false and empty
        // list match what newProxyInstance passes: no default values and no excluded fields.
        return proxyState.getRealm$realm().get(HomeworkRealm.class, proxyState.getRow$realm().getLink(columnInfo.homeworkColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$homework(HomeworkRealm value) {
        // The cast to Realm is needed for copyToRealm below, which is only reached while the
        // object is under construction.
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("homework")) {
                return;
            }
            // A link can only point at a managed row, so an unmanaged HomeworkRealm is first
            // copied into this Realm and its managed copy is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                // Null clears the link and returns, so checkValidObject never sees null.
                row.nullifyLink(columnInfo.homeworkColKey);
                return;
            }

            proxyState.checkValidObject(value);
            // Links to the object key of the value's row through the table, with a trailing true,
            // in the same way realmSet$id writes during construction.
            row.getTable().setLink(columnInfo.homeworkColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction, null likewise clears the link. A non-null value must already be
            // managed, because there is no copyToRealm step on this branch.
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.homeworkColKey);
                return;
            }

            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.homeworkColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public BoardRealm realmGet$board() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link guard as realmGet$homework, for the board column.
        if (proxyState.getRow$realm().isNullLink(columnInfo.boardColKey)) {
            return null;
        }
        // Returns a proxy for the linked BoardRealm row, built without default values or excluded
        // fields.
        return proxyState.getRealm$realm().get(BoardRealm.class, proxyState.getRow$realm().getLink(columnInfo.boardColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$board(BoardRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        // Same construction rules as realmSet$homework: skipped when defaults are off or "board"
        // is excluded, and an unmanaged value is copied into the Realm before linking.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("board")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            // A null board clears the link during construction and skips the validity check.
            if (value == null) {
                row.nullifyLink(columnInfo.boardColKey);
                return;
            }

            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.boardColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            // A normal write: check the Realm, then either clear the link or point it at the
            // managed value's object key.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.boardColKey);
                return;
            }

            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.boardColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table as the schema expects it: 6 persisted properties and 0 computed
        // ones, matching the six column keys in SessionStudentRealmColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SessionStudentRealm", false, 6, 0);
        // id is an integer column that is neither primary key nor indexed and is required, hence
        // non-null; this is why the JSON readers throw on a null id.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        // name is not required, so the column accepts null, which the setters and insertOrUpdate
        // write explicitly.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        // The list and object links name their target class by internal class name; these names
        // must match the target tables.
        builder.addPersistedLinkProperty("", "attendances", RealmFieldType.LIST, "AttendanceRealm");
        builder.addPersistedLinkProperty("", "previousAttendances", RealmFieldType.LIST, "AttendancePreviousRealm");
        builder.addPersistedLinkProperty("", "homework", RealmFieldType.OBJECT, "HomeworkRealm");
        builder.addPersistedLinkProperty("", "board", RealmFieldType.OBJECT, "BoardRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column keys against an actual schema; called once per schema by the
     * Realm machinery.
     */
    public static SessionStudentRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionStudentRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SessionStudentRealm";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name, the same string used in the schema builder and the column info
         * lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "SessionStudentRealm";
    }

    /**
     * Creates a managed SessionStudentRealm from a JSONObject. Keys that are present are applied,
     * and keys that are absent keep the object's default values. For example, {"id":5,"name":null}
     * gives id 5 and a null name, with the lists and links left at their defaults. The update flag
     * is only forwarded to nested objects, since this class has no primary key to match on.
     */
    public static SessionStudentRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link and list fields that the JSON supplies are excluded from default values, so
        // defaults do not create related objects that the JSON would immediately replace.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("attendances")) {
            excludeFields.add("attendances");
        }
        if (json.has("previousAttendances")) {
            excludeFields.add("previousAttendances");
        }
        if (json.has("homework")) {
            excludeFields.add("homework");
        }
        if (json.has("board")) {
            excludeFields.add("board");
        }
        // Creates the managed row with default values accepted, apart from the excluded fields;
        // every write after this goes through the managed proxy.
        SessionStudentRealm obj = realm.createObjectInternal(SessionStudentRealm.class, true, excludeFields);

        final org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) obj;
        if (json.has("id")) {
            // id is required, so an explicit JSON null is rejected instead of being stored.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("attendances")) {
            if (json.isNull("attendances")) {
                objProxy.realmSet$attendances(null);
            } else {
                // The existing list is cleared, and each array element is built by the
                // AttendanceRealm proxy's own JSON creator and appended. An empty array therefore
                // leaves an empty list, while a JSON null goes through the setter instead.
                objProxy.realmGet$attendances().clear();
                JSONArray array = json.getJSONArray("attendances");
                for (int i = 0; i < array.length(); i++) {
                    AttendanceRealm item = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attendances().add(item);
                }
            }
        }
        if (json.has("previousAttendances")) {
            if (json.isNull("previousAttendances")) {
                objProxy.realmSet$previousAttendances(null);
            } else {
                // Same rebuild as attendances for previousAttendances: clear, then append one
                // AttendancePreviousRealm created from each array element.
                objProxy.realmGet$previousAttendances().clear();
                JSONArray array = json.getJSONArray("previousAttendances");
                for (int i = 0; i < array.length(); i++) {
                    AttendancePreviousRealm item = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$previousAttendances().add(item);
                }
            }
        }
        if (json.has("homework")) {
            if (json.isNull("homework")) {
                objProxy.realmSet$homework(null);
            } else {
                // The nested object is created from its own JSON object and then linked; the
                // setter links it, or copies it first while under construction.
                HomeworkRealm homeworkObj = org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("homework"), update);
                objProxy.realmSet$homework(homeworkObj);
            }
        }
        if (json.has("board")) {
            if (json.isNull("board")) {
                objProxy.realmSet$board(null);
            } else {
                // Same as homework: build the BoardRealm from the nested JSON object, then link
                // it.
                BoardRealm boardObj = org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("board"), update);
                objProxy.realmSet$board(boardObj);
            }
        }
        return obj;
    }

    /**
     * Streams the JSON into an unmanaged SessionStudentRealm first, then copies the finished
     * object into the Realm in one step at the end. Keys with no matching field are skipped.
     */
    public static SessionStudentRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final SessionStudentRealm obj = new SessionStudentRealm();
        final org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Skipping the null token keeps the reader aligned with the next name before
                    // the field is set to null.
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("attendances")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attendances(null);
                } else {
                    // A fresh unmanaged list is installed so that the elements read from the array
                    // have somewhere to be appended; the array is entered and left explicitly
                    // around the loop.
                    objProxy.realmSet$attendances(new RealmList<AttendanceRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttendanceRealm item = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attendances().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("previousAttendances")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$previousAttendances(null);
                } else {
                    // Same pattern for previousAttendances: empty list first, then one element per
                    // array entry, then endArray.
                    objProxy.realmSet$previousAttendances(new RealmList<AttendancePreviousRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttendancePreviousRealm item = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$previousAttendances().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("homework")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homework(null);
                } else {
                    // The nested reader call consumes the whole nested object, leaving the reader
                    // at the next name of this object.
                    HomeworkRealm homeworkObj = org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$homework(homeworkObj);
                }
            } else if (name.equals("board")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$board(null);
                } else {
                    BoardRealm boardObj = org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$board(boardObj);
                }
            } else {
                // Unknown keys are skipped value and all, so extra JSON content does not break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only after endObject is the object copied into the Realm, so a parse error part-way
        // through leaves nothing written for this object itself.
        return realm.copyToRealm(obj);
    }
    /**
     * Creates a proxy bound to an existing row. The context is filled with default values disabled
     * and no exclusions, so field initialisers run during construction do not overwrite stored
     * data or create linked objects.
     */
    static org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SessionStudentRealm.class), false, Collections.<String> emptyList());
        org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy();
        // Clearing the thread-local context stops a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed SessionStudentRealm for object. A live object already in a Realm at the
     * same path is returned unchanged, and one belonging to another thread's Realm is rejected.
     * Otherwise an object already copied in this pass is reused from the cache, or a new copy is
     * made.
     */
    public static SessionStudentRealm copyOrUpdate(Realm realm, SessionStudentRealmColumnInfo columnInfo, SessionStudentRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the ownership checks and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Comparing paths treats a proxy of the same Realm file as already present, so
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // copy pass, for example from two lists, maps to a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SessionStudentRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes newObject as a new row. The plain fields go in first, then the row is cached, then
     * links and lists are filled by recursing into the target classes' copyOrUpdate with the same
     * cache and flags.
     */
    public static SessionStudentRealm copy(Realm realm, SessionStudentRealmColumnInfo columnInfo, SessionStudentRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SessionStudentRealm) cachedRealmObject;
        } else {
            final org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) newObject;

            Table table = realm.getTable(SessionStudentRealm.class);
            // The builder collects the non-link column values so the row is created with them in a
            // single step.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
            builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching before the links are filled lets a cycle that leads back to newObject
            // resolve to this copy instead of recursing forever.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<AttendanceRealm> attendancesList = realmObjectSource.realmGet$attendances();
            // A null source list leaves the new row's list as it is. Otherwise the list is cleared
            // and refilled in source order, using a cached copy where one exists or a fresh
            // copyOrUpdate.
            if (attendancesList != null) {
                RealmList<AttendanceRealm> attendancesRealmList = realmObjectCopy.realmGet$attendances();
                attendancesRealmList.clear();
                for (int i = 0; i < attendancesList.size(); i++) {
                    AttendanceRealm attendancesItem = attendancesList.get(i);
                    // Elements already copied in this pass are looked up by identity, so a shared
                    // element becomes a single row referenced twice.
                    AttendanceRealm cachedattendances = (AttendanceRealm) cache.get(attendancesItem);
                    if (cachedattendances != null) {
                        attendancesRealmList.add(cachedattendances);
                    } else {
                        attendancesRealmList.add(org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.AttendanceRealmColumnInfo) realm.getSchema().getColumnInfo(AttendanceRealm.class), attendancesItem, update, cache, flags));
                    }
                }
            }

            RealmList<AttendancePreviousRealm> previousAttendancesList = realmObjectSource.realmGet$previousAttendances();
            // Same fill as attendances for previousAttendances, recursing into the
            // AttendancePreviousRealm proxy for elements not yet cached.
            if (previousAttendancesList != null) {
                RealmList<AttendancePreviousRealm> previousAttendancesRealmList = realmObjectCopy.realmGet$previousAttendances();
                previousAttendancesRealmList.clear();
                for (int i = 0; i < previousAttendancesList.size(); i++) {
                    AttendancePreviousRealm previousAttendancesItem = previousAttendancesList.get(i);
                    AttendancePreviousRealm cachedpreviousAttendances = (AttendancePreviousRealm) cache.get(previousAttendancesItem);
                    if (cachedpreviousAttendances != null) {
                        previousAttendancesRealmList.add(cachedpreviousAttendances);
                    } else {
                        previousAttendancesRealmList.add(org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.AttendancePreviousRealmColumnInfo) realm.getSchema().getColumnInfo(AttendancePreviousRealm.class), previousAttendancesItem, update, cache, flags));
                    }
                }
            }

            HomeworkRealm homeworkObj = realmObjectSource.realmGet$homework();
            // A null homework explicitly clears the link on the copy; otherwise the cached copy or
            // a new copyOrUpdate result is linked.
            if (homeworkObj == null) {
                realmObjectCopy.realmSet$homework(null);
            } else {
                HomeworkRealm cachehomework = (HomeworkRealm) cache.get(homeworkObj);
                if (cachehomework != null) {
                    realmObjectCopy.realmSet$homework(cachehomework);
                } else {
                    realmObjectCopy.realmSet$homework(org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.HomeworkRealmColumnInfo) realm.getSchema().getColumnInfo(HomeworkRealm.class), homeworkObj, update, cache, flags));
                }
            }

            BoardRealm boardObj = realmObjectSource.realmGet$board();
            // Same treatment for board: clear on null, otherwise link the cached or newly copied
            // BoardRealm.
            if (boardObj == null) {
                realmObjectCopy.realmSet$board(null);
            } else {
                BoardRealm cacheboard = (BoardRealm) cache.get(boardObj);
                if (cacheboard != null) {
                    realmObjectCopy.realmSet$board(cacheboard);
                } else {
                    realmObjectCopy.realmSet$board(org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.BoardRealmColumnInfo) realm.getSchema().getColumnInfo(BoardRealm.class), boardObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Inserts one object without creating proxies and returns its row key. An object already
     * managed by a Realm at the same path is not written; its existing key is returned. Related
     * objects are inserted recursively through the shared cache, which maps each source object to
     * its row key.
     */
    public static long insert(Realm realm, SessionStudentRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SessionStudentRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionStudentRealmColumnInfo columnInfo = (SessionStudentRealmColumnInfo) realm.getSchema().getColumnInfo(SessionStudentRealm.class);
        // The row key is put in the cache before any links are written, so a cycle back to this
        // object reuses the key instead of inserting again.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The final false on the native setters means this is a normal value write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$name = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$name();
        // A null name is simply not written, so the new row keeps the column's initial value.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }

        RealmList<AttendanceRealm> attendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$attendances();
        if (attendancesList != null) {
            // A list is written only when the source list is non-null; its elements are appended
            // in order, each resolved to a row key from the cache or inserted recursively.
            OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
            for (AttendanceRealm attendancesItem : attendancesList) {
                Long cacheItemIndexattendances = cache.get(attendancesItem);
                if (cacheItemIndexattendances == null) {
                    // Inserting a missing element adds it to the cache, so the same element
                    // appearing again, here or in another list, reuses that key.
                    cacheItemIndexattendances = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insert(realm, attendancesItem, cache);
                }
                attendancesOsList.addRow(cacheItemIndexattendances);
            }
        }

        RealmList<AttendancePreviousRealm> previousAttendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$previousAttendances();
        if (previousAttendancesList != null) {
            // Same append loop as attendances, resolving AttendancePreviousRealm elements through
            // the cache or a recursive insert.
            OsList previousAttendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousAttendancesColKey);
            for (AttendancePreviousRealm previousAttendancesItem : previousAttendancesList) {
                Long cacheItemIndexpreviousAttendances = cache.get(previousAttendancesItem);
                if (cacheItemIndexpreviousAttendances == null) {
                    cacheItemIndexpreviousAttendances = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insert(realm, previousAttendancesItem, cache);
                }
                previousAttendancesOsList.addRow(cacheItemIndexpreviousAttendances);
            }
        }

        HomeworkRealm homeworkObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$homework();
        // The homework link is set only for a non-null value, resolved to a row key through the
        // cache or a recursive insert.
        if (homeworkObj != null) {
            Long cacheItemIndexhomework = cache.get(homeworkObj);
            if (cacheItemIndexhomework == null) {
                cacheItemIndexhomework = org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insert(realm, homeworkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.homeworkColKey, rowIndex, cacheItemIndexhomework, false);
        }

        BoardRealm boardObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$board();
        // Same as homework for board: resolve the key through the cache or a recursive insert,
        // then set the link.
        if (boardObj != null) {
            Long cacheItemIndexboard = cache.get(boardObj);
            if (cacheItemIndexboard == null) {
                cacheItemIndexboard = org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insert(realm, boardObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.boardColKey, rowIndex, cacheItemIndexboard, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert for any number of objects. The column info and native table pointer are
     * fetched once for the whole batch. Objects already in the cache, meaning already written in
     * this pass, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SessionStudentRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionStudentRealmColumnInfo columnInfo = (SessionStudentRealmColumnInfo) realm.getSchema().getColumnInfo(SessionStudentRealm.class);
        SessionStudentRealm object = null;
        while (objects.hasNext()) {
            object = (SessionStudentRealm) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this Realm is not rewritten; its existing key is
            // recorded so that later links to it resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            // As in the single insert, the key is cached before any links are followed.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$name = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$name();
            // A null name is left unwritten, as in the single-object insert.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }

            RealmList<AttendanceRealm> attendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$attendances();
            // Non-null lists are appended element by element, with keys resolved through the cache
            // or by recursive insert.
            if (attendancesList != null) {
                OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
                for (AttendanceRealm attendancesItem : attendancesList) {
                    Long cacheItemIndexattendances = cache.get(attendancesItem);
                    if (cacheItemIndexattendances == null) {
                        cacheItemIndexattendances = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insert(realm, attendancesItem, cache);
                    }
                    attendancesOsList.addRow(cacheItemIndexattendances);
                }
            }

            RealmList<AttendancePreviousRealm> previousAttendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$previousAttendances();
            // Same for previousAttendances, through the AttendancePreviousRealm proxy's insert.
            if (previousAttendancesList != null) {
                OsList previousAttendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousAttendancesColKey);
                for (AttendancePreviousRealm previousAttendancesItem : previousAttendancesList) {
                    Long cacheItemIndexpreviousAttendances = cache.get(previousAttendancesItem);
                    if (cacheItemIndexpreviousAttendances == null) {
                        cacheItemIndexpreviousAttendances = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insert(realm, previousAttendancesItem, cache);
                    }
                    previousAttendancesOsList.addRow(cacheItemIndexpreviousAttendances);
                }
            }

            HomeworkRealm homeworkObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$homework();
            // Links are set only for non-null values, with the target key resolved through the
            // cache or by recursive insert.
            if (homeworkObj != null) {
                Long cacheItemIndexhomework = cache.get(homeworkObj);
                if (cacheItemIndexhomework == null) {
                    cacheItemIndexhomework = org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insert(realm, homeworkObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.homeworkColKey, rowIndex, cacheItemIndexhomework, false);
            }

            BoardRealm boardObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$board();
            // Board link handled like homework.
            if (boardObj != null) {
                Long cacheItemIndexboard = cache.get(boardObj);
                if (cacheItemIndexboard == null) {
                    cacheItemIndexboard = org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insert(realm, boardObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.boardColKey, rowIndex, cacheItemIndexboard, false);
            }
        }
    }

    /**
     * Like insert, but nulls are written explicitly and related objects go through insertOrUpdate.
     * A same-Realm managed object returns its key unchanged; otherwise a new row is created and
     * cached before its links are written.
     */
    public static long insertOrUpdate(Realm realm, SessionStudentRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SessionStudentRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionStudentRealmColumnInfo columnInfo = (SessionStudentRealmColumnInfo) realm.getSchema().getColumnInfo(SessionStudentRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$name = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$name();
        // Unlike insert, a null name is written as an explicit null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
        RealmList<AttendanceRealm> attendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$attendances();
        // Equal sizes overwrite positions in place, and any other case clears and re-appends. On
        // the freshly created row the stored list is empty, so the in-place branch only runs for
        // an empty source list, where it does nothing. A null source list leaves the stored list
        // empty.
        if (attendancesList != null && attendancesList.size() == attendancesOsList.size()) {
            int objects = attendancesList.size();
            for (int i = 0; i < objects; i++) {
                AttendanceRealm attendancesItem = attendancesList.get(i);
                Long cacheItemIndexattendances = cache.get(attendancesItem);
                if (cacheItemIndexattendances == null) {
                    // Missing elements go through insertOrUpdate, which also adds them to the
                    // cache, so repeats reuse the same row key.
                    cacheItemIndexattendances = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                }
                attendancesOsList.setRow(i, cacheItemIndexattendances);
            }
        } else {
            // The rebuild path: empty the stored list, then append the source elements in order
            // when the list is non-null.
            attendancesOsList.removeAll();
            if (attendancesList != null) {
                for (AttendanceRealm attendancesItem : attendancesList) {
                    Long cacheItemIndexattendances = cache.get(attendancesItem);
                    if (cacheItemIndexattendances == null) {
                        cacheItemIndexattendances = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                    }
                    attendancesOsList.addRow(cacheItemIndexattendances);
                }
            }
        }

        OsList previousAttendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousAttendancesColKey);
        RealmList<AttendancePreviousRealm> previousAttendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$previousAttendances();
        // Same overwrite-or-rebuild rule as attendances, applied to previousAttendances.
        if (previousAttendancesList != null && previousAttendancesList.size() == previousAttendancesOsList.size()) {
            int objects = previousAttendancesList.size();
            for (int i = 0; i < objects; i++) {
                AttendancePreviousRealm previousAttendancesItem = previousAttendancesList.get(i);
                Long cacheItemIndexpreviousAttendances = cache.get(previousAttendancesItem);
                if (cacheItemIndexpreviousAttendances == null) {
                    cacheItemIndexpreviousAttendances = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insertOrUpdate(realm, previousAttendancesItem, cache);
                }
                previousAttendancesOsList.setRow(i, cacheItemIndexpreviousAttendances);
            }
        } else {
            // Cleared first so the stored list ends up exactly equal to the source list, or empty
            // when the source is null.
            previousAttendancesOsList.removeAll();
            if (previousAttendancesList != null) {
                for (AttendancePreviousRealm previousAttendancesItem : previousAttendancesList) {
                    Long cacheItemIndexpreviousAttendances = cache.get(previousAttendancesItem);
                    if (cacheItemIndexpreviousAttendances == null) {
                        cacheItemIndexpreviousAttendances = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insertOrUpdate(realm, previousAttendancesItem, cache);
                    }
                    previousAttendancesOsList.addRow(cacheItemIndexpreviousAttendances);
                }
            }
        }

        HomeworkRealm homeworkObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$homework();
        // A non-null homework is resolved and linked; a null one explicitly clears the link,
        // unlike insert, which leaves it untouched.
        if (homeworkObj != null) {
            Long cacheItemIndexhomework = cache.get(homeworkObj);
            if (cacheItemIndexhomework == null) {
                cacheItemIndexhomework = org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insertOrUpdate(realm, homeworkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.homeworkColKey, rowIndex, cacheItemIndexhomework, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.homeworkColKey, rowIndex);
        }

        BoardRealm boardObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$board();
        // Board mirrors homework: link the resolved key, or clear the link on null.
        if (boardObj != null) {
            Long cacheItemIndexboard = cache.get(boardObj);
            if (cacheItemIndexboard == null) {
                cacheItemIndexboard = org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insertOrUpdate(realm, boardObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.boardColKey, rowIndex, cacheItemIndexboard, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.boardColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in the cache, records the keys of
     * same-Realm managed objects, and writes every other object with the same null handling and
     * list rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SessionStudentRealm.class);
        long tableNativePtr = table.getNativePtr();
        SessionStudentRealmColumnInfo columnInfo = (SessionStudentRealmColumnInfo) realm.getSchema().getColumnInfo(SessionStudentRealm.class);
        SessionStudentRealm object = null;
        while (objects.hasNext()) {
            object = (SessionStudentRealm) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm is recorded by its existing key and not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            // Cached before linking so cycles within the batch resolve to this row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$id(), false);
            String realmGet$name = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$name();
            // A null name is written as null, as in single-object insertOrUpdate.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }

            OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
            RealmList<AttendanceRealm> attendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$attendances();
            // On a new row the stored list starts empty, so only an empty source list takes the
            // in-place branch. Everything else rebuilds via removeAll and addRow.
            if (attendancesList != null && attendancesList.size() == attendancesOsList.size()) {
                int objectsSize = attendancesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    AttendanceRealm attendancesItem = attendancesList.get(i);
                    Long cacheItemIndexattendances = cache.get(attendancesItem);
                    if (cacheItemIndexattendances == null) {
                        cacheItemIndexattendances = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                    }
                    attendancesOsList.setRow(i, cacheItemIndexattendances);
                }
            } else {
                attendancesOsList.removeAll();
                if (attendancesList != null) {
                    for (AttendanceRealm attendancesItem : attendancesList) {
                        Long cacheItemIndexattendances = cache.get(attendancesItem);
                        if (cacheItemIndexattendances == null) {
                            cacheItemIndexattendances = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                        }
                        attendancesOsList.addRow(cacheItemIndexattendances);
                    }
                }
            }

            OsList previousAttendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousAttendancesColKey);
            RealmList<AttendancePreviousRealm> previousAttendancesList = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$previousAttendances();
            // previousAttendances follows the same overwrite-or-rebuild rule as attendances.
            if (previousAttendancesList != null && previousAttendancesList.size() == previousAttendancesOsList.size()) {
                int objectsSize = previousAttendancesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    AttendancePreviousRealm previousAttendancesItem = previousAttendancesList.get(i);
                    Long cacheItemIndexpreviousAttendances = cache.get(previousAttendancesItem);
                    if (cacheItemIndexpreviousAttendances == null) {
                        cacheItemIndexpreviousAttendances = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insertOrUpdate(realm, previousAttendancesItem, cache);
                    }
                    previousAttendancesOsList.setRow(i, cacheItemIndexpreviousAttendances);
                }
            } else {
                previousAttendancesOsList.removeAll();
                if (previousAttendancesList != null) {
                    for (AttendancePreviousRealm previousAttendancesItem : previousAttendancesList) {
                        Long cacheItemIndexpreviousAttendances = cache.get(previousAttendancesItem);
                        if (cacheItemIndexpreviousAttendances == null) {
                            cacheItemIndexpreviousAttendances = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insertOrUpdate(realm, previousAttendancesItem, cache);
                        }
                        previousAttendancesOsList.addRow(cacheItemIndexpreviousAttendances);
                    }
                }
            }

            HomeworkRealm homeworkObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$homework();
            // Link set from the resolved key, or nullified when homework is null.
            if (homeworkObj != null) {
                Long cacheItemIndexhomework = cache.get(homeworkObj);
                if (cacheItemIndexhomework == null) {
                    cacheItemIndexhomework = org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insertOrUpdate(realm, homeworkObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.homeworkColKey, rowIndex, cacheItemIndexhomework, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.homeworkColKey, rowIndex);
            }

            BoardRealm boardObj = ((org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) object).realmGet$board();
            // Same set-or-nullify handling for board.
            if (boardObj != null) {
                Long cacheItemIndexboard = cache.get(boardObj);
                if (cacheItemIndexboard == null) {
                    cacheItemIndexboard = org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insertOrUpdate(realm, boardObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.boardColKey, rowIndex, cacheItemIndexboard, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.boardColKey, rowIndex);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object down to maxDepth. The object itself is at
     * currentDepth, and its lists and links are one level deeper. At currentDepth == maxDepth,
     * lists become null, and link calls at maxDepth+1 return null. For example, with maxDepth 1
     * from depth 0, list elements and links are copied at depth 1 but have no lists or links of
     * their own.
     */
    public static SessionStudentRealm createDetachedCopy(SessionStudentRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, there is nothing to copy, so null is returned
        // and the caller stores it.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface unmanagedObject;
        // The cache is keyed by the managed object, so an object reached several times maps to a
        // single unmanaged copy.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SessionStudentRealm)cachedObject.object;
            }
            // The object was first copied deeper, with fewer levels below it. Its copy is refilled
            // from this shallower depth and minDepth is lowered. For example, an object first
            // reached at depth 3 with maxDepth 3 had null lists; reaching it at depth 1 refills
            // them.
            unmanagedObject = (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SessionStudentRealm();
            // The copy is cached before its fields are filled, so cycles back to this object
            // return the copy still being built.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface unmanagedCopy = unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of attendances
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$attendances(null);
        } else {
            RealmList<AttendanceRealm> managedattendancesList = realmSource.realmGet$attendances();
            RealmList<AttendanceRealm> unmanagedattendancesList = new RealmList<AttendanceRealm>();
            // The empty unmanaged list is attached first and then filled. Each element is copied
            // one level deeper and may itself come back null, for example from a null element.
            unmanagedCopy.realmSet$attendances(unmanagedattendancesList);
            int nextDepth = currentDepth + 1;
            int size = managedattendancesList.size();
            for (int i = 0; i < size; i++) {
                AttendanceRealm item = org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.createDetachedCopy(managedattendancesList.get(i), nextDepth, maxDepth, cache);
                unmanagedattendancesList.add(item);
            }
        }

        // Deep copy of previousAttendances
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$previousAttendances(null);
        } else {
            RealmList<AttendancePreviousRealm> managedpreviousAttendancesList = realmSource.realmGet$previousAttendances();
            RealmList<AttendancePreviousRealm> unmanagedpreviousAttendancesList = new RealmList<AttendancePreviousRealm>();
            unmanagedCopy.realmSet$previousAttendances(unmanagedpreviousAttendancesList);
            int nextDepth = currentDepth + 1;
            int size = managedpreviousAttendancesList.size();
            for (int i = 0; i < size; i++) {
                AttendancePreviousRealm item = org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.createDetachedCopy(managedpreviousAttendancesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreviousAttendancesList.add(item);
            }
        }

        // Deep copy of homework
        int nextDepth = currentDepth + 1;
        unmanagedCopy.realmSet$homework(org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.createDetachedCopy(realmSource.realmGet$homework(), nextDepth, maxDepth, cache));

        // Deep copy of board
        nextDepth = currentDepth + 1;
        unmanagedCopy.realmSet$board(org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.createDetachedCopy(realmSource.realmGet$board(), nextDepth, maxDepth, cache));

        return (SessionStudentRealm) unmanagedCopy;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Accessors throw on a closed Realm or a deleted row, so invalid objects return a fixed
        // text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SessionStudentRealm = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendances:");
        stringBuilder.append("RealmList<AttendanceRealm>[").append(realmGet$attendances().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previousAttendances:");
        stringBuilder.append("RealmList<AttendancePreviousRealm>[").append(realmGet$previousAttendances().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homework:");
        stringBuilder.append(realmGet$homework() != null ? "HomeworkRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{board:");
        stringBuilder.append(realmGet$board() != null ? "BoardRealm" : "null");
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
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 mixing. The long key is folded into an int by XOR-ing its upper and
        // lower halves, so key 5 contributes 5 ^ 0 = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison rather than instanceof, so an unmanaged SessionStudentRealm never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy aSessionStudentRealm = (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy)o;

        BaseRealm otherRealm = aSessionStudentRealm.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely; different Realm files mean different objects even if the
        // keys coincide.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Snapshots of the same row at different versions are treated as different objects.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSessionStudentRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally, the same table with different object keys means different rows.
        if (proxyState.getRow$realm().getObjectKey() != aSessionStudentRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
