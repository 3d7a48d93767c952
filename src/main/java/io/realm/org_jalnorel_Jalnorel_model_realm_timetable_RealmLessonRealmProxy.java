/*
 * Backs a RealmLesson with one row of the Realm database, so that every field read or write on a
 * managed instance goes through ProxyState to a Row, addressed by column keys held in
 * RealmLessonColumnInfo. Static helpers declare the expected seven-column schema and build objects
 * from a JSONObject or a streaming JsonReader. Other helpers copy plain objects into a Realm,
 * bulk-insert rows through native table calls, and make unmanaged copies back out. The constructor
 * and all accessors dereference proxyState and columnInfo, so realm$injectObjectContext must have
 * filled them from the thread-local object context, which newProxyInstance sets up, before either
 * runs. Equality and hashing use the Realm path, table name and object key, never the field
 * values.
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
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jalnorel.Jalnorel.model.realm.timetable.RealmLesson;
import org.json.JSONException;
import org.json.JSONObject;

public class org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy extends RealmLesson
    implements RealmObjectProxy, org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface {

    /**
     * Caches the column key of each of the seven persisted fields, resolved once by name against
     * the "RealmLesson" table. The accessors and insert helpers index columns by these keys
     * instead of looking names up on every access.
     */
    static final class RealmLessonColumnInfo extends ColumnInfo {
        long startHourColKey;
        long endHourColKey;
        long timeIntervalColKey;
        long lessonNameColKey;
        long lessonTypeColKey;
        long classNameColKey;
        long cgapColKey;

        /**
         * The 7 passed to super sizes the base column map; adding a field means raising it and
         * adding matching lines here, in copy, and in createExpectedObjectSchemaInfo. Each
         * addColumnDetails call pairs the Java field name with the stored column name, which are
         * identical here, and returns that column's key.
         */
        RealmLessonColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            // This table name must match the one given to the schema builder and ClassNameHelper,
            // or the lookup finds a different class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLesson");
            this.startHourColKey = this.addColumnDetails("startHour", "startHour", objectSchemaInfo);
            this.endHourColKey = this.addColumnDetails("endHour", "endHour", objectSchemaInfo);
            this.timeIntervalColKey = this.addColumnDetails("timeInterval", "timeInterval", objectSchemaInfo);
            this.lessonNameColKey = this.addColumnDetails("lessonName", "lessonName", objectSchemaInfo);
            this.lessonTypeColKey = this.addColumnDetails("lessonType", "lessonType", objectSchemaInfo);
            this.classNameColKey = this.addColumnDetails("className", "className", objectSchemaInfo);
            this.cgapColKey = this.addColumnDetails("cgap", "cgap", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base column details and the mutable flag, then
         * copy(src, this) fills in the seven subclass keys.
         */
        RealmLessonColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLessonColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmLessonColumnInfo src = (RealmLessonColumnInfo) rawSrc;
            final RealmLessonColumnInfo dst = (RealmLessonColumnInfo) rawDst;
            dst.startHourColKey = src.startHourColKey;
            dst.endHourColKey = src.endHourColKey;
            dst.timeIntervalColKey = src.timeIntervalColKey;
            dst.lessonNameColKey = src.lessonNameColKey;
            dst.lessonTypeColKey = src.lessonTypeColKey;
            dst.classNameColKey = src.classNameColKey;
            dst.cgapColKey = src.cgapColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor, toString,
     * hashCode and equals dereferences them without a null check.
     */
    private RealmLessonColumnInfo columnInfo;
    private ProxyState<RealmLesson> proxyState;

    /**
     * Relies on proxyState already being set when this body runs, because
     * realm$injectObjectContext must have filled it. Marking construction finished sends later
     * setter calls down the checked write path instead of the default-value path.
     */
    org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance fills just before constructing the
        // proxy; called outside that window, it would supply whatever the context holds at that
        // moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmLessonColumnInfo) context.getColumnInfo();
        ProxyState<RealmLesson> realmProxyState = new ProxyState<RealmLesson>(this);
        proxyState = realmProxyState;
        realmProxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made during construction reach the
        // row; newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$startHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startHourColKey);
    }

    /**
     * Setters have two paths. While the proxy is under construction, a write only happens if
     * default values are accepted, and it goes through the table with the default flag set. Once
     * construction is finished, the Realm is validated and the row is written directly. A null is
     * stored as a column null in both paths.
     */
    public void realmSet$startHour(String value) {
        if (proxyState.isUnderConstruction()) {
            // For a proxy made by newProxyInstance the flag is false, so a field initializer in
            // RealmLesson that sets startHour during construction is dropped and the stored value
            // survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.startHourColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.startHourColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // The validity check only happens after construction, because under construction the proxy
        // is still being wired up by the Realm itself.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startHourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startHourColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$endHour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endHourColKey);
    }

    /**
     * Same two-path write as realmSet$startHour, applied to the endHour column.
     */
    public void realmSet$endHour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.endHourColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.endHourColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endHourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endHourColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$timeInterval() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeIntervalColKey);
    }

    /**
     * There is no null branch because the parameter is a primitive int; it is widened to long for
     * storage.
     */
    public void realmSet$timeInterval(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.timeIntervalColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeIntervalColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$lessonName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lessonNameColKey);
    }

    /**
     * Same two-path write as the other string setters, here for lessonName.
     */
    public void realmSet$lessonName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lessonNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lessonNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lessonNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lessonNameColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$lessonType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lessonTypeColKey);
    }

    /**
     * Non-nullable int column, so each path writes a long without a null branch.
     */
    public void realmSet$lessonType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.lessonTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lessonTypeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$className() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classNameColKey);
    }

    /**
     * Same two-path write as the other string setters, for className.
     */
    public void realmSet$className(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.classNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.classNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classNameColKey, value);
    }

    /**
     * cgap is the only nullable integer column. The null check must come first because getLong
     * cannot express an absent value, so a null column returns null here instead of a number.
     */
    public Integer realmGet$cgap() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cgapColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgapColKey);
    }

    /**
     * Boxed counterpart of the int setters: null maps to a column null, and any other value is
     * stored through longValue().
     */
    public void realmSet$cgap(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.cgapColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.cgapColKey, row$realm.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cgapColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.cgapColKey, value.longValue());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder gets the class name "RealmLesson", which is not embedded, with 7 persisted
        // and 0 computed properties. That count must match the seven addPersistedProperty calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmLesson", false, 7, 0);
        // The trailing booleans mark primary key, indexed and required. No column is a primary key
        // or indexed, and only timeInterval and lessonType are required, which matches their
        // primitive int accessors and the JSON parsers rejecting null for them.
        builder.addPersistedProperty("", "startHour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endHour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timeInterval", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "lessonName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lessonType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "className", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cgap", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema actually opened, which is why keys come from
     * here rather than being fixed numbers.
     */
    public static RealmLessonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLessonColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the table lookup and the expected schema.
     */
    public static String getSimpleClassName() {
        return "RealmLesson";
    }

    public static final class ClassNameHelper {
        /**
         * Internal class name of the table; it must stay equal to the name used in
         * RealmLessonColumnInfo and createExpectedObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "RealmLesson";
    }

    @SuppressWarnings("cast")
    public static RealmLesson createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmLesson obj = realm.createObjectInternal(RealmLesson.class, true, Collections.<String> emptyList());

        final org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) obj;
        if (json.has("startHour")) {
            if (json.isNull("startHour")) {
                objProxy.realmSet$startHour(null);
            } else {
                objProxy.realmSet$startHour((String) json.getString("startHour"));
            }
        }
        if (json.has("endHour")) {
            if (json.isNull("endHour")) {
                objProxy.realmSet$endHour(null);
            } else {
                objProxy.realmSet$endHour((String) json.getString("endHour"));
            }
        }
        // timeInterval and lessonType are required, so a JSON null for either throws
        // IllegalArgumentException. By that point the row has already been created and any earlier
        // keys in this method have been written.
        if (json.has("timeInterval")) {
            if (json.isNull("timeInterval")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeInterval' to null.");
            } else {
                // JSONObject.getInt throws JSONException when the value cannot be read as an int,
                // and that exception propagates to the caller.
                objProxy.realmSet$timeInterval((int) json.getInt("timeInterval"));
            }
        }
        if (json.has("lessonName")) {
            if (json.isNull("lessonName")) {
                objProxy.realmSet$lessonName(null);
            } else {
                objProxy.realmSet$lessonName((String) json.getString("lessonName"));
            }
        }
        if (json.has("lessonType")) {
            if (json.isNull("lessonType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lessonType' to null.");
            } else {
                objProxy.realmSet$lessonType((int) json.getInt("lessonType"));
            }
        }
        if (json.has("className")) {
            if (json.isNull("className")) {
                objProxy.realmSet$className(null);
            } else {
                objProxy.realmSet$className((String) json.getString("className"));
            }
        }
        if (json.has("cgap")) {
            if (json.isNull("cgap")) {
                objProxy.realmSet$cgap(null);
            } else {
                // The int from getInt is autoboxed into the Integer parameter of realmSet$cgap.
                objProxy.realmSet$cgap((int) json.getInt("cgap"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmLesson createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmLesson obj = new RealmLesson();
        final org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface objProxy = (org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("startHour")) {
                // For nullable fields a JSON null token still has to be consumed with skipValue,
                // or the next nextName call would find the reader on a value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startHour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startHour(null);
                }
            } else if (name.equals("endHour")) {
                // Android's JsonReader.nextString also accepts a number token and returns its
                // text, so a numeric endHour is stored as a string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endHour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endHour(null);
                }
            } else if (name.equals("timeInterval")) {
                // The null token is consumed before throwing, so the exception reports the null
                // field rather than a reader-state error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeInterval' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value is not an
                    // exact int; for example, 90.5 is rejected rather than truncated to 90.
                    objProxy.realmSet$timeInterval((int) reader.nextInt());
                }
            } else if (name.equals("lessonName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lessonName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lessonName(null);
                }
            } else if (name.equals("lessonType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lessonType' to null.");
                } else {
                    objProxy.realmSet$lessonType((int) reader.nextInt());
                }
            } else if (name.equals("className")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$className((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$className(null);
                }
            } else if (name.equals("cgap")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cgap((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cgap(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged obj is not modified by this copy; the caller gets the managed copy that
        // copyToRealm returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The context is set to this realm, this row, its
     * column info, no default values and no excluded fields. The constructor reads that context
     * through realm$injectObjectContext, and clearing it afterwards stops the next construction on
     * this thread from picking up this row.
     */
    static org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmLesson.class), false, Collections.<String> emptyList());
        org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy obj = new org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * If the object is already a live, non-frozen proxy, three cases are possible. A proxy from
     * another thread is rejected, one from the same Realm file is returned unchanged, and one from
     * a different file falls through and gets copied. Frozen objects and plain objects always go
     * down the copy path.
     */
    public static RealmLesson copyOrUpdate(Realm realm, RealmLessonColumnInfo columnInfo, RealmLesson object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // The cache maps each source object to its managed copy, so the same source reached twice
        // in one operation yields a single row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLesson) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all seven fields through the proxy interface, which works for unmanaged and managed
     * sources alike. It stages them in an OsObjectBuilder so the row is created with its values in
     * a single call, then wraps the new row in a proxy.
     */
    public static RealmLesson copy(Realm realm, RealmLessonColumnInfo columnInfo, RealmLesson newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLesson) cachedRealmObject;
        }

        org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface realmObjectSource = (org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmLesson.class);
        // The import flags are handed to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.startHourColKey, realmObjectSource.realmGet$startHour());
        builder.addString(columnInfo.endHourColKey, realmObjectSource.realmGet$endHour());
        builder.addInteger(columnInfo.timeIntervalColKey, realmObjectSource.realmGet$timeInterval());
        builder.addString(columnInfo.lessonNameColKey, realmObjectSource.realmGet$lessonName());
        builder.addInteger(columnInfo.lessonTypeColKey, realmObjectSource.realmGet$lessonType());
        builder.addString(columnInfo.classNameColKey, realmObjectSource.realmGet$className());
        builder.addInteger(columnInfo.cgapColKey, realmObjectSource.realmGet$cgap());

        // Create the underlying object and cache it
        org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached under the source object, so a later copyOrUpdate or copy with the
        // same source and cache returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Fast path for a single object. No proxy is returned; the native calls write columns straight
     * into the table by pointer. A non-frozen proxy that already belongs to this Realm file is not
     * written at all, and its existing object key is returned.
     */
    public static long insert(Realm realm, RealmLesson object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLesson.class);
        long tableNativePtr = table.getNativePtr();
        RealmLessonColumnInfo columnInfo = (RealmLessonColumnInfo) realm.getSchema().getColumnInfo(RealmLesson.class);
        // The new key is cached before the fields are written, so the cache holds it even while
        // the columns are still being set.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        String realmGet$startHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$startHour();
        // Null strings and a null cgap are skipped rather than written, which leaves that column
        // at the new row's initial value. The two int columns are written every time.
        if (realmGet$startHour != null) {
            // The last argument false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.startHourColKey, objKey, realmGet$startHour, false);
        }

        String realmGet$endHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$endHour();
        if (realmGet$endHour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endHourColKey, objKey, realmGet$endHour, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIntervalColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$timeInterval(), false);
        String realmGet$lessonName = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$lessonName();
        if (realmGet$lessonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, objKey, realmGet$lessonName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lessonTypeColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$lessonType(), false);
        String realmGet$className = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$className();
        if (realmGet$className != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, objKey, realmGet$className, false);
        }

        Integer realmGet$cgap = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$cgap();
        if (realmGet$cgap != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cgapColKey, objKey, realmGet$cgap.longValue(), false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLesson.class);
        long tableNativePtr = table.getNativePtr();
        RealmLessonColumnInfo columnInfo = (RealmLessonColumnInfo) realm.getSchema().getColumnInfo(RealmLesson.class);
        RealmLesson object = null;
        while (objects.hasNext()) {
            // Every element is cast to RealmLesson, so an element of another model type throws
            // ClassCastException.
            object = (RealmLesson) objects.next();
            // Objects already in the cache are skipped. For example, an iterator yielding
            // unmanaged a, b, a creates two rows and leaves two cache entries.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this Realm file is recorded under its existing key
                        // and no row is created for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                String realmGet$startHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$startHour();
                if (realmGet$startHour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startHourColKey, objKey, realmGet$startHour, false);
                }

                String realmGet$endHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$endHour();
                if (realmGet$endHour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endHourColKey, objKey, realmGet$endHour, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIntervalColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$timeInterval(), false);
                String realmGet$lessonName = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$lessonName();
                if (realmGet$lessonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, objKey, realmGet$lessonName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lessonTypeColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$lessonType(), false);
                String realmGet$className = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$className();
                if (realmGet$className != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, objKey, realmGet$className, false);
                }

                Integer realmGet$cgap = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$cgap();
                if (realmGet$cgap != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cgapColKey, objKey, realmGet$cgap.longValue(), false);
                }
            }
        }
    }

    /**
     * Like the single insert, except that null strings and a null cgap are written as explicit
     * column nulls instead of being skipped. A new row is still created on every call, because no
     * existing row is looked up by its field values.
     */
    public static long insertOrUpdate(Realm realm, RealmLesson object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLesson.class);
        long tableNativePtr = table.getNativePtr();
        RealmLessonColumnInfo columnInfo = (RealmLessonColumnInfo) realm.getSchema().getColumnInfo(RealmLesson.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        String realmGet$startHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$startHour();
        if (realmGet$startHour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startHourColKey, objKey, realmGet$startHour, false);
        } else {
            // The explicit null makes the column's content depend only on the source object, with
            // nothing left over from the row's initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.startHourColKey, objKey, false);
        }

        String realmGet$endHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$endHour();
        if (realmGet$endHour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endHourColKey, objKey, realmGet$endHour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endHourColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIntervalColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$timeInterval(), false);

        String realmGet$lessonName = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$lessonName();
        if (realmGet$lessonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, objKey, realmGet$lessonName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonNameColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lessonTypeColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$lessonType(), false);

        String realmGet$className = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$className();
        if (realmGet$className != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, objKey, realmGet$className, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classNameColKey, objKey, false);
        }

        Integer realmGet$cgap = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$cgap();
        if (realmGet$cgap != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cgapColKey, objKey, realmGet$cgap.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cgapColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It has the same cache skipping and same-Realm shortcut as the
     * bulk insert, plus the explicit-null writes of the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLesson.class);
        long tableNativePtr = table.getNativePtr();
        RealmLessonColumnInfo columnInfo = (RealmLessonColumnInfo) realm.getSchema().getColumnInfo(RealmLesson.class);
        RealmLesson object = null;
        while (objects.hasNext()) {
            object = (RealmLesson) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                String realmGet$startHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$startHour();
                if (realmGet$startHour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startHourColKey, objKey, realmGet$startHour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startHourColKey, objKey, false);
                }

                String realmGet$endHour = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$endHour();
                if (realmGet$endHour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endHourColKey, objKey, realmGet$endHour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endHourColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIntervalColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$timeInterval(), false);

                String realmGet$lessonName = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$lessonName();
                if (realmGet$lessonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lessonNameColKey, objKey, realmGet$lessonName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lessonNameColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lessonTypeColKey, objKey, ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface)object).realmGet$lessonType(), false);

                String realmGet$className = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$className();
                if (realmGet$className != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNameColKey, objKey, realmGet$className, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classNameColKey, objKey, false);
                }

                Integer realmGet$cgap = ((org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) object).realmGet$cgap();
                if (realmGet$cgap != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cgapColKey, objKey, realmGet$cgap.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cgapColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed lesson. It returns null for a null input or once
     * currentDepth exceeds maxDepth; with 0 and 0 the object is copied, while 1 and 0 gives null.
     * The cast to RealmObjectProxy below requires realmObject to be a managed proxy.
     */
    public static RealmLesson createDetachedCopy(RealmLesson realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLesson unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmLesson();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object was already copied at this depth or a shallower one, that copy is
            // reused. If it is now reached at a shallower depth, the same unmanaged object is
            // filled again and minDepth is lowered. For example, a first visit at 3 and a second
            // at 1 refills it with minDepth 1, and a third visit at 2 returns it as cached.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmLesson) cachedObject.object;
            }
            unmanagedObject = (RealmLesson) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface unmanagedCopy = (org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) unmanagedObject;
        org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface realmSource = (org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, which check validity, and written
        // through the unmanaged object's own setters, so the copy holds plain Java values detached
        // from the row.
        unmanagedCopy.realmSet$startHour(realmSource.realmGet$startHour());
        unmanagedCopy.realmSet$endHour(realmSource.realmGet$endHour());
        unmanagedCopy.realmSet$timeInterval(realmSource.realmGet$timeInterval());
        unmanagedCopy.realmSet$lessonName(realmSource.realmGet$lessonName());
        unmanagedCopy.realmSet$lessonType(realmSource.realmGet$lessonType());
        unmanagedCopy.realmSet$className(realmSource.realmGet$className());
        unmanagedCopy.realmSet$cgap(realmSource.realmGet$cgap());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed Realm yields "Invalid object" instead of letting the getters
        // below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLesson = proxy[");
        stringBuilder.append("{startHour:");
        // A null string is printed as the word null, so "{startHour:null}" stands for a missing
        // value. Nullable fields call the getter twice, and each call repeats the validity check.
        stringBuilder.append(realmGet$startHour() != null ? realmGet$startHour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endHour:");
        stringBuilder.append(realmGet$endHour() != null ? realmGet$endHour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeInterval:");
        stringBuilder.append(realmGet$timeInterval());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lessonName:");
        stringBuilder.append(realmGet$lessonName() != null ? realmGet$lessonName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lessonType:");
        stringBuilder.append(realmGet$lessonType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{className:");
        stringBuilder.append(realmGet$className() != null ? realmGet$className() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgap:");
        // An unset cgap appears as "{cgap:null}", while the two int fields are always printed as
        // numbers.
        stringBuilder.append(realmGet$cgap() != null ? realmGet$cgap() : "null");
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

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy aRealmLesson = (org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy)o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmLesson.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing the shared Realm's version ID also separates two frozen proxies of the same
        // row taken at different versions.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLesson.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as raw longs, after the path and table checks have already
        // fixed which table they belong to.
        if (proxyState.getRow$realm().getObjectKey() != aRealmLesson.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
