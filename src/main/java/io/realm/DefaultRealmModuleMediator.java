/*
 * Dispatches persistence work for a fixed set of 34 model classes to each class's own proxy
 * companion, so one object can answer schema, naming, construction, copy, insert and JSON requests
 * for all of them. Almost every method first settles on a model class, either from an argument or
 * from an object's runtime class. It then walks an if-else chain ordered like the static class set
 * and forwards its arguments unchanged to the matching proxy's static method. Results come back
 * through clazz.cast, and anything matching no branch ends in getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.realm.AttendancePreviousRealm;
import org.jalnorel.Jalnorel.model.realm.AttendanceRealm;
import org.jalnorel.Jalnorel.model.realm.BoardRealm;
import org.jalnorel.Jalnorel.model.realm.ConfigRealm;
import org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm;
import org.jalnorel.Jalnorel.model.realm.ContentRealm;
import org.jalnorel.Jalnorel.model.realm.HomeworkRealm;
import org.jalnorel.Jalnorel.model.realm.ParamNameRealm;
import org.jalnorel.Jalnorel.model.realm.ParameterQuantifierRealm;
import org.jalnorel.Jalnorel.model.realm.RealmPersistedData;
import org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper;
import org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm;
import org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.realm.SessionFileDataRealm;
import org.jalnorel.Jalnorel.model.realm.SessionFileRealm;
import org.jalnorel.Jalnorel.model.realm.SessionLinkDataRealm;
import org.jalnorel.Jalnorel.model.realm.SessionLinkRealm;
import org.jalnorel.Jalnorel.model.realm.SessionListRealm;
import org.jalnorel.Jalnorel.model.realm.SessionObjectRealm;
import org.jalnorel.Jalnorel.model.realm.SessionParamRealm;
import org.jalnorel.Jalnorel.model.realm.SessionStudentRealm;
import org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.ItemRealm;
import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;
import org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry;
import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmDate;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmLesson;
import org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemListWrapper;
import org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups;
import org.jalnorel.Jalnorel.model.realm.wrappers.RealmString;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each overridden method speaks for exactly the classes listed in MODEL_CLASSES, and that list is
 * repeated by hand in every chain, in the schema map and in the name strings. A model added to
 * only some of these places still compiles, but it fails at runtime once a chain without it
 * reaches getMissingProxyClassException. Every list therefore has to be changed together, in the
 * same order, so the chains stay comparable side by side.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only registry handed out by getModelClasses. It is filled once, when the class is
     * initialised, and is never reassigned. Because it is static and final, every instance of the
     * mediator shares this one set, and its contents must agree with the branches of every
     * dispatch chain below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 34 matches the number of adds that follow. Under HashSet's default 0.75 load
        // factor the backing table rounds up to 64 buckets with a resize threshold of 48, so all
        // 34 entries go in without a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(34);
        // HashSet keeps no order, so the sequence of adds has no effect on the set itself. It does
        // mirror the order in which every dispatch chain below tests the classes, which lets a
        // reader check the set and any chain against each other entry by entry.
        modelClasses.add(RealmString.class);
        modelClasses.add(RealmItemsAndGroups.class);
        modelClasses.add(RealmItemListWrapper.class);
        modelClasses.add(RealmLesson.class);
        modelClasses.add(RealmDate.class);
        // The first three adds come from the wrappers package and the next two from the timetable
        // package; TermRealm opens the six classes taken from the items package.
        modelClasses.add(TermRealm.class);
        modelClasses.add(StudentItemsRealm.class);
        modelClasses.add(RealmItemGroupEntry.class);
        modelClasses.add(ItemWithListRealm.class);
        modelClasses.add(ItemRealm.class);
        modelClasses.add(GroupWithItemsRealm.class);
        // SessionStudentRealm opens the run of 22 classes taken straight from the model.realm
        // package, which continues through AttendancePreviousRealm.
        modelClasses.add(SessionStudentRealm.class);
        modelClasses.add(SessionParamRealm.class);
        modelClasses.add(SessionObjectRealm.class);
        modelClasses.add(SessionListRealm.class);
        modelClasses.add(SessionLinkRealm.class);
        modelClasses.add(SessionLinkDataRealm.class);
        modelClasses.add(SessionFileRealm.class);
        modelClasses.add(SessionFileDataRealm.class);
        modelClasses.add(SessionDayRealm.class);
        modelClasses.add(SessionAppraisalRealm.class);
        modelClasses.add(SessionAnnotationRealm.class);
        modelClasses.add(RealmSessionParamMapWrapper.class);
        modelClasses.add(RealmPersistedData.class);
        modelClasses.add(ParameterQuantifierRealm.class);
        modelClasses.add(ParamNameRealm.class);
        modelClasses.add(HomeworkRealm.class);
        modelClasses.add(ContentRealm.class);
        modelClasses.add(ContentConfigurableRealm.class);
        modelClasses.add(ConfigRealm.class);
        modelClasses.add(BoardRealm.class);
        modelClasses.add(AttendanceRealm.class);
        modelClasses.add(AttendancePreviousRealm.class);
        // User is the single class imported from the model package itself rather than a realm
        // subpackage. It is registered like the rest, and its proxy name follows the same rule
        // with the shorter package prefix.
        modelClasses.add(User.class);
        // Only the unmodifiable view is stored, and the local modelClasses reference ends with
        // this block, so nothing can change the contents afterwards. Any add or remove attempted
        // through the view throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh HashMap on each call, keyed by model class, holding the schema each proxy
     * expects for its class. Because nothing is cached, a caller may change the returned map
     * without affecting later calls, and each call asks all 34 proxies again. Iteration order of
     * the result is unspecified, whatever the order of the puts.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for the 34 puts below with the same arithmetic as the class set: 64 buckets and a
        // threshold of 48, so the map never resizes while being filled.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(34);
        // Keys are the model classes, never the proxy classes, so a lookup by the class a caller
        // already holds succeeds. Proxy names are the package with dots turned into underscores,
        // then the simple class name, then RealmProxy: RealmString in
        // org.jalnorel.Jalnorel.model.realm.wrappers gives
        // org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.
        map.put(RealmString.class, org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmItemsAndGroups.class, org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmItemListWrapper.class, org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLesson.class, org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDate.class, org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.getExpectedObjectSchemaInfo());
        // The naming rule applies even when the class name already ends in Realm, which is why
        // TermRealm's proxy is TermRealmRealmProxy, with the word doubled.
        map.put(TermRealm.class, org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StudentItemsRealm.class, org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmItemGroupEntry.class, org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ItemWithListRealm.class, org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ItemRealm.class, org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupWithItemsRealm.class, org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionStudentRealm.class, org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionParamRealm.class, org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionObjectRealm.class, org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionListRealm.class, org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionLinkRealm.class, org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionLinkDataRealm.class, org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionFileRealm.class, org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionFileDataRealm.class, org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionDayRealm.class, org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionAppraisalRealm.class, org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionAnnotationRealm.class, org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmSessionParamMapWrapper.class, org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPersistedData.class, org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ParameterQuantifierRealm.class, org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ParamNameRealm.class, org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeworkRealm.class, org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentRealm.class, org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentConfigurableRealm.class, org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConfigRealm.class, org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BoardRealm.class, org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttendanceRealm.class, org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttendancePreviousRealm.class, org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.getExpectedObjectSchemaInfo());
        // After this put the map holds the same 34 keys as MODEL_CLASSES. A model added to the set
        // but not here would be absent from the returned map without any error being raised in
        // this method.
        map.put(User.class, org_jalnorel_Jalnorel_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Creates the column mapping for one model class from the given schema info by forwarding to
     * that class's proxy. What comes back is a proxy-specific ColumnInfo subtype, the same kind of
     * object copyOrUpdate later downcasts, for example to RealmStringColumnInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the base mediator's check on clazz before any comparison. The chain then uses
        // Class.equals, which matches only the exact model class, so a subclass of a model class,
        // or a proxy class itself, matches no branch.
        checkClass(clazz);

        // Trace: createColumnInfo(RealmDate.class, info) fails the first four tests, matches the
        // fifth and returns the RealmDate proxy's result for info. Tests run top to bottom, so
        // User, the last entry, is reached only after 33 failed comparisons.
        if (clazz.equals(RealmString.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmLesson.class)) {
            return org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmDate.class)) {
            return org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TermRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ItemRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionStudentRealm.class)) {
            // From here through AttendancePreviousRealm every proxy carries the
            // org_jalnorel_Jalnorel_model_realm_ prefix with no further subpackage.
            return org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionParamRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionListRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionFileRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionDayRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmPersistedData.class)) {
            return org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParamNameRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeworkRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfigRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BoardRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttendanceRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return org_jalnorel_Jalnorel_model_UserRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the 34 branches. getMissingProxyClassException builds
            // and returns the exception, and the throw here is what ends the call, so no
            // ColumnInfo is ever returned for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed name string. The strings are literals rather than
     * clazz.getSimpleName(), but each one equals the simple name of its class. getClazzImpl below
     * compares against the same literals, so the two methods are exact inverses and must be edited
     * together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same gate as createColumnInfo: the base check runs first, then the exact-match chain.
        checkClass(clazz);

        // Example: getSimpleClassNameImpl(TermRealm.class) fails five tests, matches the sixth and
        // returns "TermRealm"; passing that string to getClazzImpl gives TermRealm.class back.
        if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return "RealmItemsAndGroups";
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return "RealmItemListWrapper";
        } else if (clazz.equals(RealmLesson.class)) {
            return "RealmLesson";
        } else if (clazz.equals(RealmDate.class)) {
            return "RealmDate";
        } else if (clazz.equals(TermRealm.class)) {
            return "TermRealm";
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return "StudentItemsRealm";
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return "RealmItemGroupEntry";
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return "ItemWithListRealm";
        } else if (clazz.equals(ItemRealm.class)) {
            return "ItemRealm";
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return "GroupWithItemsRealm";
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return "SessionStudentRealm";
        } else if (clazz.equals(SessionParamRealm.class)) {
            return "SessionParamRealm";
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return "SessionObjectRealm";
        } else if (clazz.equals(SessionListRealm.class)) {
            return "SessionListRealm";
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return "SessionLinkRealm";
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return "SessionLinkDataRealm";
        } else if (clazz.equals(SessionFileRealm.class)) {
            return "SessionFileRealm";
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return "SessionFileDataRealm";
        } else if (clazz.equals(SessionDayRealm.class)) {
            return "SessionDayRealm";
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return "SessionAppraisalRealm";
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return "SessionAnnotationRealm";
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return "RealmSessionParamMapWrapper";
        } else if (clazz.equals(RealmPersistedData.class)) {
            return "RealmPersistedData";
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return "ParameterQuantifierRealm";
        } else if (clazz.equals(ParamNameRealm.class)) {
            return "ParamNameRealm";
        } else if (clazz.equals(HomeworkRealm.class)) {
            return "HomeworkRealm";
        } else if (clazz.equals(ContentRealm.class)) {
            return "ContentRealm";
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return "ContentConfigurableRealm";
        } else if (clazz.equals(ConfigRealm.class)) {
            return "ConfigRealm";
        } else if (clazz.equals(BoardRealm.class)) {
            return "BoardRealm";
        } else if (clazz.equals(AttendanceRealm.class)) {
            return "AttendanceRealm";
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return "AttendancePreviousRealm";
        } else if (clazz.equals(User.class)) {
            // Like every literal here it carries no package, even though User sits outside the
            // realm subpackages; the names stay unambiguous because all 34 simple names differ.
            return "User";
        } else {
            // A class that passed the base check but is not among the 34 ends here with an
            // exception, never with null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves a name back to its model class using case-sensitive String.equals against the 34
     * literals, so only the exact simple name works. Inputs such as "user", " User" or
     * "org.jalnorel.Jalnorel.model.User" match nothing and reach the final throw.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base mediator's name check runs before any comparison; if it passes, className is
        // compared in the same order as MODEL_CLASSES.
        checkClassName(className);

        // Example: getClazzImpl("SessionDayRealm") fails nineteen tests and returns
        // SessionDayRealm.class from the twentieth.
        if (className.equals("RealmString")) {
            return RealmString.class;
        } else if (className.equals("RealmItemsAndGroups")) {
            return RealmItemsAndGroups.class;
        } else if (className.equals("RealmItemListWrapper")) {
            return RealmItemListWrapper.class;
        } else if (className.equals("RealmLesson")) {
            return RealmLesson.class;
        } else if (className.equals("RealmDate")) {
            return RealmDate.class;
        } else if (className.equals("TermRealm")) {
            return TermRealm.class;
        } else if (className.equals("StudentItemsRealm")) {
            return StudentItemsRealm.class;
        } else if (className.equals("RealmItemGroupEntry")) {
            return RealmItemGroupEntry.class;
        } else if (className.equals("ItemWithListRealm")) {
            return ItemWithListRealm.class;
        } else if (className.equals("ItemRealm")) {
            return ItemRealm.class;
        } else if (className.equals("GroupWithItemsRealm")) {
            return GroupWithItemsRealm.class;
        } else if (className.equals("SessionStudentRealm")) {
            return SessionStudentRealm.class;
        } else if (className.equals("SessionParamRealm")) {
            return SessionParamRealm.class;
        } else if (className.equals("SessionObjectRealm")) {
            return SessionObjectRealm.class;
        } else if (className.equals("SessionListRealm")) {
            return SessionListRealm.class;
        } else if (className.equals("SessionLinkRealm")) {
            return SessionLinkRealm.class;
        } else if (className.equals("SessionLinkDataRealm")) {
            return SessionLinkDataRealm.class;
        } else if (className.equals("SessionFileRealm")) {
            return SessionFileRealm.class;
        } else if (className.equals("SessionFileDataRealm")) {
            return SessionFileDataRealm.class;
        } else if (className.equals("SessionDayRealm")) {
            return SessionDayRealm.class;
        } else if (className.equals("SessionAppraisalRealm")) {
            return SessionAppraisalRealm.class;
        } else if (className.equals("SessionAnnotationRealm")) {
            return SessionAnnotationRealm.class;
        } else if (className.equals("RealmSessionParamMapWrapper")) {
            return RealmSessionParamMapWrapper.class;
        } else if (className.equals("RealmPersistedData")) {
            return RealmPersistedData.class;
        } else if (className.equals("ParameterQuantifierRealm")) {
            return ParameterQuantifierRealm.class;
        } else if (className.equals("ParamNameRealm")) {
            return ParamNameRealm.class;
        } else if (className.equals("HomeworkRealm")) {
            return HomeworkRealm.class;
        } else if (className.equals("ContentRealm")) {
            return ContentRealm.class;
        } else if (className.equals("ContentConfigurableRealm")) {
            return ContentConfigurableRealm.class;
        } else if (className.equals("ConfigRealm")) {
            return ConfigRealm.class;
        } else if (className.equals("BoardRealm")) {
            return BoardRealm.class;
        } else if (className.equals("AttendanceRealm")) {
            return AttendanceRealm.class;
        } else if (className.equals("AttendancePreviousRealm")) {
            return AttendancePreviousRealm.class;
        } else if (className.equals("User")) {
            // Last literal; once it fails, no further match is possible and the else branch is
            // taken.
            return User.class;
        } else {
            // Here the unmatched name string, not a class, goes into the exception, since no Class
            // object exists for a name that matched nothing.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a proxy object for an existing row. The realm, row, column info, default-value flag
     * and excluded field names are put into BaseRealm's object context, and the proxy is then made
     * with its no-argument constructor. None of these values is passed to the constructor
     * directly, so the context is the only channel through which this method makes them available.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once into a final local, so the set below and the clear in
        // finally act on the same instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // throws ClassCastException at this point, and the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context is filled, so when it rejects clazz the clear
            // in finally still undoes this call's set.
            checkClass(clazz);

            if (clazz.equals(RealmString.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of the requested
                // class and returns it typed as E, so the caller needs no unchecked cast of its
                // own.
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy());
            } else if (clazz.equals(RealmItemsAndGroups.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy());
            } else if (clazz.equals(RealmItemListWrapper.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy());
            } else if (clazz.equals(RealmLesson.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy());
            } else if (clazz.equals(RealmDate.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy());
            } else if (clazz.equals(TermRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy());
            } else if (clazz.equals(StudentItemsRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy());
            } else if (clazz.equals(RealmItemGroupEntry.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy());
            } else if (clazz.equals(ItemWithListRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy());
            } else if (clazz.equals(ItemRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy());
            } else if (clazz.equals(GroupWithItemsRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy());
            } else if (clazz.equals(SessionStudentRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy());
            } else if (clazz.equals(SessionParamRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy());
            } else if (clazz.equals(SessionObjectRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy());
            } else if (clazz.equals(SessionListRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy());
            } else if (clazz.equals(SessionLinkRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy());
            } else if (clazz.equals(SessionLinkDataRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy());
            } else if (clazz.equals(SessionFileRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy());
            } else if (clazz.equals(SessionFileDataRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy());
            } else if (clazz.equals(SessionDayRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy());
            } else if (clazz.equals(SessionAppraisalRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy());
            } else if (clazz.equals(SessionAnnotationRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy());
            } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy());
            } else if (clazz.equals(RealmPersistedData.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy());
            } else if (clazz.equals(ParameterQuantifierRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy());
            } else if (clazz.equals(ParamNameRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy());
            } else if (clazz.equals(HomeworkRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy());
            } else if (clazz.equals(ContentRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy());
            } else if (clazz.equals(ContentConfigurableRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy());
            } else if (clazz.equals(ConfigRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy());
            } else if (clazz.equals(BoardRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy());
            } else if (clazz.equals(AttendanceRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy());
            } else if (clazz.equals(AttendancePreviousRealm.class)) {
                return clazz.cast(new org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy());
            } else if (clazz.equals(User.class)) {
                // User is built the same way as the others; its proxy name just uses the model
                // package prefix.
                return clazz.cast(new org_jalnorel_Jalnorel_model_UserRealmProxy());
            } else {
                // For an unlisted class the throw happens inside try, so the context is cleared
                // before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so no realm, row, column info or field
            // list from this call remains in the context for the next caller.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance every time, without copying, so two calls give
     * identical references and neither caller can alter what the other sees.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Persists obj through its model's proxy, passing update, cache and flags on unchanged and
     * supplying the column info the proxy needs from realm.getSchema(). The result is cast back to
     * E. A null obj fails with NullPointerException at getClass before any branch, and no
     * checkClass call precedes the chain.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed RealmLesson is an instance of its proxy, so getSuperclass yields
        // RealmLesson and the fourth branch runs; an unmanaged RealmLesson yields RealmLesson
        // directly and reaches the same branch.
        if (clazz.equals(RealmString.class)) {
            // Column info is read from the realm's schema on every call and downcast to the
            // proxy's own ColumnInfo subtype. If the schema returned a different subtype for
            // RealmString, the cast would throw ClassCastException before the proxy is called.
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.RealmItemsAndGroupsColumnInfo) realm.getSchema().getColumnInfo(RealmItemsAndGroups.class), (RealmItemsAndGroups) obj, update, cache, flags));
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.RealmItemListWrapperColumnInfo) realm.getSchema().getColumnInfo(RealmItemListWrapper.class), (RealmItemListWrapper) obj, update, cache, flags));
        } else if (clazz.equals(RealmLesson.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.RealmLessonColumnInfo) realm.getSchema().getColumnInfo(RealmLesson.class), (RealmLesson) obj, update, cache, flags));
        } else if (clazz.equals(RealmDate.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.RealmDateColumnInfo) realm.getSchema().getColumnInfo(RealmDate.class), (RealmDate) obj, update, cache, flags));
        } else if (clazz.equals(TermRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.TermRealmColumnInfo) realm.getSchema().getColumnInfo(TermRealm.class), (TermRealm) obj, update, cache, flags));
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.StudentItemsRealmColumnInfo) realm.getSchema().getColumnInfo(StudentItemsRealm.class), (StudentItemsRealm) obj, update, cache, flags));
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.RealmItemGroupEntryColumnInfo) realm.getSchema().getColumnInfo(RealmItemGroupEntry.class), (RealmItemGroupEntry) obj, update, cache, flags));
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.ItemWithListRealmColumnInfo) realm.getSchema().getColumnInfo(ItemWithListRealm.class), (ItemWithListRealm) obj, update, cache, flags));
        } else if (clazz.equals(ItemRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.ItemRealmColumnInfo) realm.getSchema().getColumnInfo(ItemRealm.class), (ItemRealm) obj, update, cache, flags));
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.GroupWithItemsRealmColumnInfo) realm.getSchema().getColumnInfo(GroupWithItemsRealm.class), (GroupWithItemsRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.SessionStudentRealmColumnInfo) realm.getSchema().getColumnInfo(SessionStudentRealm.class), (SessionStudentRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionParamRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.SessionParamRealmColumnInfo) realm.getSchema().getColumnInfo(SessionParamRealm.class), (SessionParamRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.SessionObjectRealmColumnInfo) realm.getSchema().getColumnInfo(SessionObjectRealm.class), (SessionObjectRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.SessionListRealmColumnInfo) realm.getSchema().getColumnInfo(SessionListRealm.class), (SessionListRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.SessionLinkRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkRealm.class), (SessionLinkRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.SessionLinkDataRealmColumnInfo) realm.getSchema().getColumnInfo(SessionLinkDataRealm.class), (SessionLinkDataRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionFileRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.SessionFileRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileRealm.class), (SessionFileRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.SessionFileDataRealmColumnInfo) realm.getSchema().getColumnInfo(SessionFileDataRealm.class), (SessionFileDataRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionDayRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.SessionDayRealmColumnInfo) realm.getSchema().getColumnInfo(SessionDayRealm.class), (SessionDayRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.SessionAppraisalRealmColumnInfo) realm.getSchema().getColumnInfo(SessionAppraisalRealm.class), (SessionAppraisalRealm) obj, update, cache, flags));
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.SessionAnnotationRealmColumnInfo) realm.getSchema().getColumnInfo(SessionAnnotationRealm.class), (SessionAnnotationRealm) obj, update, cache, flags));
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.RealmSessionParamMapWrapperColumnInfo) realm.getSchema().getColumnInfo(RealmSessionParamMapWrapper.class), (RealmSessionParamMapWrapper) obj, update, cache, flags));
        } else if (clazz.equals(RealmPersistedData.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.RealmPersistedDataColumnInfo) realm.getSchema().getColumnInfo(RealmPersistedData.class), (RealmPersistedData) obj, update, cache, flags));
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.ParameterQuantifierRealmColumnInfo) realm.getSchema().getColumnInfo(ParameterQuantifierRealm.class), (ParameterQuantifierRealm) obj, update, cache, flags));
        } else if (clazz.equals(ParamNameRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.ParamNameRealmColumnInfo) realm.getSchema().getColumnInfo(ParamNameRealm.class), (ParamNameRealm) obj, update, cache, flags));
        } else if (clazz.equals(HomeworkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.HomeworkRealmColumnInfo) realm.getSchema().getColumnInfo(HomeworkRealm.class), (HomeworkRealm) obj, update, cache, flags));
        } else if (clazz.equals(ContentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.ContentRealmColumnInfo) realm.getSchema().getColumnInfo(ContentRealm.class), (ContentRealm) obj, update, cache, flags));
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.ContentConfigurableRealmColumnInfo) realm.getSchema().getColumnInfo(ContentConfigurableRealm.class), (ContentConfigurableRealm) obj, update, cache, flags));
        } else if (clazz.equals(ConfigRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.ConfigRealmColumnInfo) realm.getSchema().getColumnInfo(ConfigRealm.class), (ConfigRealm) obj, update, cache, flags));
        } else if (clazz.equals(BoardRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.BoardRealmColumnInfo) realm.getSchema().getColumnInfo(BoardRealm.class), (BoardRealm) obj, update, cache, flags));
        } else if (clazz.equals(AttendanceRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.AttendanceRealmColumnInfo) realm.getSchema().getColumnInfo(AttendanceRealm.class), (AttendanceRealm) obj, update, cache, flags));
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.AttendancePreviousRealmColumnInfo) realm.getSchema().getColumnInfo(AttendancePreviousRealm.class), (AttendancePreviousRealm) obj, update, cache, flags));
        } else if (clazz.equals(User.class)) {
            // ColumnInfo type names follow the simple class name plus ColumnInfo, giving
            // UserColumnInfo here and TermRealmColumnInfo for TermRealm.
            return clazz.cast(org_jalnorel_Jalnorel_model_UserRealmProxy.copyOrUpdate(realm, (org_jalnorel_Jalnorel_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        } else {
            // A runtime class that resolves to no listed type, for example an unmanaged subclass
            // of a model class, ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert and returns the long that call produces.
     * The cache map is passed through unchanged, so a caller inserting several objects with one
     * map shares it across all of them. As in copyOrUpdate, the class is derived from the object
     * and no checkClass call is made.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Example: an unmanaged HomeworkRealm object resolves to HomeworkRealm and matches the
        // 27th test.
        if (clazz.equals(RealmString.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.insert(realm, (RealmItemsAndGroups) object, cache);
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.insert(realm, (RealmItemListWrapper) object, cache);
        } else if (clazz.equals(RealmLesson.class)) {
            return org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.insert(realm, (RealmLesson) object, cache);
        } else if (clazz.equals(RealmDate.class)) {
            return org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insert(realm, (RealmDate) object, cache);
        } else if (clazz.equals(TermRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insert(realm, (TermRealm) object, cache);
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.insert(realm, (StudentItemsRealm) object, cache);
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insert(realm, (RealmItemGroupEntry) object, cache);
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insert(realm, (ItemWithListRealm) object, cache);
        } else if (clazz.equals(ItemRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.insert(realm, (ItemRealm) object, cache);
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insert(realm, (GroupWithItemsRealm) object, cache);
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insert(realm, (SessionStudentRealm) object, cache);
        } else if (clazz.equals(SessionParamRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insert(realm, (SessionParamRealm) object, cache);
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.insert(realm, (SessionObjectRealm) object, cache);
        } else if (clazz.equals(SessionListRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insert(realm, (SessionListRealm) object, cache);
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.insert(realm, (SessionLinkRealm) object, cache);
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insert(realm, (SessionLinkDataRealm) object, cache);
        } else if (clazz.equals(SessionFileRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.insert(realm, (SessionFileRealm) object, cache);
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insert(realm, (SessionFileDataRealm) object, cache);
        } else if (clazz.equals(SessionDayRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insert(realm, (SessionDayRealm) object, cache);
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insert(realm, (SessionAppraisalRealm) object, cache);
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insert(realm, (SessionAnnotationRealm) object, cache);
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insert(realm, (RealmSessionParamMapWrapper) object, cache);
        } else if (clazz.equals(RealmPersistedData.class)) {
            return org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.insert(realm, (RealmPersistedData) object, cache);
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insert(realm, (ParameterQuantifierRealm) object, cache);
        } else if (clazz.equals(ParamNameRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insert(realm, (ParamNameRealm) object, cache);
        } else if (clazz.equals(HomeworkRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insert(realm, (HomeworkRealm) object, cache);
        } else if (clazz.equals(ContentRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insert(realm, (ContentRealm) object, cache);
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.insert(realm, (ContentConfigurableRealm) object, cache);
        } else if (clazz.equals(ConfigRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insert(realm, (ConfigRealm) object, cache);
        } else if (clazz.equals(BoardRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insert(realm, (BoardRealm) object, cache);
        } else if (clazz.equals(AttendanceRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insert(realm, (AttendanceRealm) object, cache);
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insert(realm, (AttendancePreviousRealm) object, cache);
        } else if (clazz.equals(User.class)) {
            // User is dispatched like the others; the long returned for it comes straight from its
            // proxy.
            return org_jalnorel_Jalnorel_model_UserRealmProxy.insert(realm, (User) object, cache);
        } else {
            // Thrown instead of returning a placeholder value, so a caller never receives a long
            // from this branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert in two phases. The first element is written through the single-object proxy
     * insert and decides clazz; whatever is left in the same iterator is then passed in one call
     * to that proxy's iterator-based insert. Every later element therefore goes to the first
     * element's proxy, and all of them share one cache. An empty collection writes nothing and
     * throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases: the first phase advances it, and the second receives it
        // in that advanced state.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // The cache's initial capacity follows the collection size, and the map lives only for
        // this call, so two bulk inserts never share entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no first element there is no class to dispatch on, so an empty collection returns
        // immediately.
        if (iterator.hasNext()) {
            // Worked case: for [a, b, c] this takes a, a is written by the first chain, and the
            // batch call then receives an iterator positioned at b that yields b and c.
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Same dispatch as the single-object insert, except the returned long is discarded; a
            // null first element has already failed at getClass.
            if (clazz.equals(RealmString.class)) {
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmItemsAndGroups.class)) {
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.insert(realm, (RealmItemsAndGroups) object, cache);
            } else if (clazz.equals(RealmItemListWrapper.class)) {
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.insert(realm, (RealmItemListWrapper) object, cache);
            } else if (clazz.equals(RealmLesson.class)) {
                org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.insert(realm, (RealmLesson) object, cache);
            } else if (clazz.equals(RealmDate.class)) {
                org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insert(realm, (RealmDate) object, cache);
            } else if (clazz.equals(TermRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insert(realm, (TermRealm) object, cache);
            } else if (clazz.equals(StudentItemsRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.insert(realm, (StudentItemsRealm) object, cache);
            } else if (clazz.equals(RealmItemGroupEntry.class)) {
                org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insert(realm, (RealmItemGroupEntry) object, cache);
            } else if (clazz.equals(ItemWithListRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insert(realm, (ItemWithListRealm) object, cache);
            } else if (clazz.equals(ItemRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.insert(realm, (ItemRealm) object, cache);
            } else if (clazz.equals(GroupWithItemsRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insert(realm, (GroupWithItemsRealm) object, cache);
            } else if (clazz.equals(SessionStudentRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insert(realm, (SessionStudentRealm) object, cache);
            } else if (clazz.equals(SessionParamRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insert(realm, (SessionParamRealm) object, cache);
            } else if (clazz.equals(SessionObjectRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.insert(realm, (SessionObjectRealm) object, cache);
            } else if (clazz.equals(SessionListRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insert(realm, (SessionListRealm) object, cache);
            } else if (clazz.equals(SessionLinkRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.insert(realm, (SessionLinkRealm) object, cache);
            } else if (clazz.equals(SessionLinkDataRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insert(realm, (SessionLinkDataRealm) object, cache);
            } else if (clazz.equals(SessionFileRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.insert(realm, (SessionFileRealm) object, cache);
            } else if (clazz.equals(SessionFileDataRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insert(realm, (SessionFileDataRealm) object, cache);
            } else if (clazz.equals(SessionDayRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insert(realm, (SessionDayRealm) object, cache);
            } else if (clazz.equals(SessionAppraisalRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insert(realm, (SessionAppraisalRealm) object, cache);
            } else if (clazz.equals(SessionAnnotationRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insert(realm, (SessionAnnotationRealm) object, cache);
            } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
                org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insert(realm, (RealmSessionParamMapWrapper) object, cache);
            } else if (clazz.equals(RealmPersistedData.class)) {
                org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.insert(realm, (RealmPersistedData) object, cache);
            } else if (clazz.equals(ParameterQuantifierRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insert(realm, (ParameterQuantifierRealm) object, cache);
            } else if (clazz.equals(ParamNameRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insert(realm, (ParamNameRealm) object, cache);
            } else if (clazz.equals(HomeworkRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insert(realm, (HomeworkRealm) object, cache);
            } else if (clazz.equals(ContentRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insert(realm, (ContentRealm) object, cache);
            } else if (clazz.equals(ContentConfigurableRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.insert(realm, (ContentConfigurableRealm) object, cache);
            } else if (clazz.equals(ConfigRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insert(realm, (ConfigRealm) object, cache);
            } else if (clazz.equals(BoardRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insert(realm, (BoardRealm) object, cache);
            } else if (clazz.equals(AttendanceRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insert(realm, (AttendanceRealm) object, cache);
            } else if (clazz.equals(AttendancePreviousRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insert(realm, (AttendancePreviousRealm) object, cache);
            } else if (clazz.equals(User.class)) {
                org_jalnorel_Jalnorel_model_UserRealmProxy.insert(realm, (User) object, cache);
            } else {
                // An unlisted first element throws before any later element in the collection is
                // read.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, so the batch proxy call is made only when at
            // least one more element remains.
            if (iterator.hasNext()) {
                if (clazz.equals(RealmString.class)) {
                    // The remaining elements are not checked against clazz here; the proxy
                    // receives the iterator itself and reads from it.
                    org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmItemsAndGroups.class)) {
                    org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmItemListWrapper.class)) {
                    org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLesson.class)) {
                    org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmDate.class)) {
                    org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TermRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StudentItemsRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmItemGroupEntry.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ItemWithListRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ItemRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupWithItemsRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionStudentRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionParamRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionObjectRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionListRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionLinkRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionLinkDataRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionFileRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionFileDataRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionDayRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionAppraisalRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SessionAnnotationRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
                    org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPersistedData.class)) {
                    org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ParameterQuantifierRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ParamNameRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeworkRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentConfigurableRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConfigRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BoardRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttendanceRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttendancePreviousRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    // User's batch insert receives the same advanced iterator and the same cache
                    // as any other class would.
                    org_jalnorel_Jalnorel_model_UserRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Both chains list the same 34 classes, so a clazz that passed the first chain
                    // always matches in this one; this throw can be reached only if the two lists
                    // stop matching.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same shape as the single insert but forwards to each proxy's insertOrUpdate. The returned
     * long is whatever that call yields, the cache is passed through unchanged, and the class
     * comes from obj with no checkClass call.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed SessionFileRealm resolves through getSuperclass to SessionFileRealm
        // and matches the eighteenth test.
        if (clazz.equals(RealmString.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.insertOrUpdate(realm, (RealmItemsAndGroups) obj, cache);
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.insertOrUpdate(realm, (RealmItemListWrapper) obj, cache);
        } else if (clazz.equals(RealmLesson.class)) {
            return org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.insertOrUpdate(realm, (RealmLesson) obj, cache);
        } else if (clazz.equals(RealmDate.class)) {
            return org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insertOrUpdate(realm, (RealmDate) obj, cache);
        } else if (clazz.equals(TermRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insertOrUpdate(realm, (TermRealm) obj, cache);
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.insertOrUpdate(realm, (StudentItemsRealm) obj, cache);
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insertOrUpdate(realm, (RealmItemGroupEntry) obj, cache);
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insertOrUpdate(realm, (ItemWithListRealm) obj, cache);
        } else if (clazz.equals(ItemRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.insertOrUpdate(realm, (ItemRealm) obj, cache);
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insertOrUpdate(realm, (GroupWithItemsRealm) obj, cache);
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insertOrUpdate(realm, (SessionStudentRealm) obj, cache);
        } else if (clazz.equals(SessionParamRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insertOrUpdate(realm, (SessionParamRealm) obj, cache);
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.insertOrUpdate(realm, (SessionObjectRealm) obj, cache);
        } else if (clazz.equals(SessionListRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insertOrUpdate(realm, (SessionListRealm) obj, cache);
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.insertOrUpdate(realm, (SessionLinkRealm) obj, cache);
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, (SessionLinkDataRealm) obj, cache);
        } else if (clazz.equals(SessionFileRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.insertOrUpdate(realm, (SessionFileRealm) obj, cache);
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, (SessionFileDataRealm) obj, cache);
        } else if (clazz.equals(SessionDayRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insertOrUpdate(realm, (SessionDayRealm) obj, cache);
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insertOrUpdate(realm, (SessionAppraisalRealm) obj, cache);
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insertOrUpdate(realm, (SessionAnnotationRealm) obj, cache);
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insertOrUpdate(realm, (RealmSessionParamMapWrapper) obj, cache);
        } else if (clazz.equals(RealmPersistedData.class)) {
            return org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.insertOrUpdate(realm, (RealmPersistedData) obj, cache);
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insertOrUpdate(realm, (ParameterQuantifierRealm) obj, cache);
        } else if (clazz.equals(ParamNameRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insertOrUpdate(realm, (ParamNameRealm) obj, cache);
        } else if (clazz.equals(HomeworkRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insertOrUpdate(realm, (HomeworkRealm) obj, cache);
        } else if (clazz.equals(ContentRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insertOrUpdate(realm, (ContentRealm) obj, cache);
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.insertOrUpdate(realm, (ContentConfigurableRealm) obj, cache);
        } else if (clazz.equals(ConfigRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, (ConfigRealm) obj, cache);
        } else if (clazz.equals(BoardRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insertOrUpdate(realm, (BoardRealm) obj, cache);
        } else if (clazz.equals(AttendanceRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insertOrUpdate(realm, (AttendanceRealm) obj, cache);
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insertOrUpdate(realm, (AttendancePreviousRealm) obj, cache);
        } else if (clazz.equals(User.class)) {
            // User's result is returned directly, like every branch in this chain.
            return org_jalnorel_Jalnorel_model_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else {
            // An unlisted resolved class throws before any proxy is called, so nothing is written
            // for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk counterpart of insertOrUpdate with the same two phases as the bulk insert. The first
     * element is written alone and fixes the proxy; the rest of the iterator then goes to that
     * proxy's iterator-based insertOrUpdate, all under one cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // Fresh cache per call, shared by the single write below and the batch write after it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips both phases and returns without writing.
        if (iterator.hasNext()) {
            // Taking this element advances the shared iterator, so the batch call starts from the
            // second element.
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked case: for a list of three SessionParamRealm objects, the first is written
            // here by the thirteenth branch and the other two go to the same proxy's batch call.
            if (clazz.equals(RealmString.class)) {
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmItemsAndGroups.class)) {
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.insertOrUpdate(realm, (RealmItemsAndGroups) object, cache);
            } else if (clazz.equals(RealmItemListWrapper.class)) {
                org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.insertOrUpdate(realm, (RealmItemListWrapper) object, cache);
            } else if (clazz.equals(RealmLesson.class)) {
                org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.insertOrUpdate(realm, (RealmLesson) object, cache);
            } else if (clazz.equals(RealmDate.class)) {
                org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insertOrUpdate(realm, (RealmDate) object, cache);
            } else if (clazz.equals(TermRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insertOrUpdate(realm, (TermRealm) object, cache);
            } else if (clazz.equals(StudentItemsRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.insertOrUpdate(realm, (StudentItemsRealm) object, cache);
            } else if (clazz.equals(RealmItemGroupEntry.class)) {
                org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insertOrUpdate(realm, (RealmItemGroupEntry) object, cache);
            } else if (clazz.equals(ItemWithListRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insertOrUpdate(realm, (ItemWithListRealm) object, cache);
            } else if (clazz.equals(ItemRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.insertOrUpdate(realm, (ItemRealm) object, cache);
            } else if (clazz.equals(GroupWithItemsRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insertOrUpdate(realm, (GroupWithItemsRealm) object, cache);
            } else if (clazz.equals(SessionStudentRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insertOrUpdate(realm, (SessionStudentRealm) object, cache);
            } else if (clazz.equals(SessionParamRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insertOrUpdate(realm, (SessionParamRealm) object, cache);
            } else if (clazz.equals(SessionObjectRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.insertOrUpdate(realm, (SessionObjectRealm) object, cache);
            } else if (clazz.equals(SessionListRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insertOrUpdate(realm, (SessionListRealm) object, cache);
            } else if (clazz.equals(SessionLinkRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.insertOrUpdate(realm, (SessionLinkRealm) object, cache);
            } else if (clazz.equals(SessionLinkDataRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, (SessionLinkDataRealm) object, cache);
            } else if (clazz.equals(SessionFileRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.insertOrUpdate(realm, (SessionFileRealm) object, cache);
            } else if (clazz.equals(SessionFileDataRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, (SessionFileDataRealm) object, cache);
            } else if (clazz.equals(SessionDayRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insertOrUpdate(realm, (SessionDayRealm) object, cache);
            } else if (clazz.equals(SessionAppraisalRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insertOrUpdate(realm, (SessionAppraisalRealm) object, cache);
            } else if (clazz.equals(SessionAnnotationRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insertOrUpdate(realm, (SessionAnnotationRealm) object, cache);
            } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
                org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insertOrUpdate(realm, (RealmSessionParamMapWrapper) object, cache);
            } else if (clazz.equals(RealmPersistedData.class)) {
                org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.insertOrUpdate(realm, (RealmPersistedData) object, cache);
            } else if (clazz.equals(ParameterQuantifierRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insertOrUpdate(realm, (ParameterQuantifierRealm) object, cache);
            } else if (clazz.equals(ParamNameRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insertOrUpdate(realm, (ParamNameRealm) object, cache);
            } else if (clazz.equals(HomeworkRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insertOrUpdate(realm, (HomeworkRealm) object, cache);
            } else if (clazz.equals(ContentRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insertOrUpdate(realm, (ContentRealm) object, cache);
            } else if (clazz.equals(ContentConfigurableRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.insertOrUpdate(realm, (ContentConfigurableRealm) object, cache);
            } else if (clazz.equals(ConfigRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, (ConfigRealm) object, cache);
            } else if (clazz.equals(BoardRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insertOrUpdate(realm, (BoardRealm) object, cache);
            } else if (clazz.equals(AttendanceRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insertOrUpdate(realm, (AttendanceRealm) object, cache);
            } else if (clazz.equals(AttendancePreviousRealm.class)) {
                org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insertOrUpdate(realm, (AttendancePreviousRealm) object, cache);
            } else if (clazz.equals(User.class)) {
                org_jalnorel_Jalnorel_model_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else {
                // An unlisted first element throws before any later element is read.
                throw getMissingProxyClassException(clazz);
            }
            // For a single-element collection the method ends after the write above.
            if (iterator.hasNext()) {
                if (clazz.equals(RealmString.class)) {
                    // The proxy receives the iterator positioned after the first element, together
                    // with the cache the first write was given.
                    org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmItemsAndGroups.class)) {
                    org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmItemListWrapper.class)) {
                    org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLesson.class)) {
                    org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmDate.class)) {
                    org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TermRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentItemsRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmItemGroupEntry.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemWithListRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupWithItemsRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionStudentRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionParamRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionObjectRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionListRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionLinkRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionLinkDataRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionFileRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionFileDataRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionDayRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionAppraisalRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionAnnotationRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
                    org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPersistedData.class)) {
                    org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParameterQuantifierRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParamNameRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeworkRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContentRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContentConfigurableRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConfigRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BoardRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttendanceRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttendancePreviousRealm.class)) {
                    org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    org_jalnorel_Jalnorel_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reachable only if this chain and the one before it stop listing the same
                    // classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object from an in-memory JSONObject by forwarding realm, json and
     * update to the class's proxy. JSONException thrown by the proxy is declared and not caught,
     * so it reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Here the class comes in as an argument rather than from an object, and the base check
        // runs on it before the chain, as in createColumnInfo.
        checkClass(clazz);

        // Example: createOrUpdateUsingJsonObject(ConfigRealm.class, realm, json, false) fails 29
        // tests and returns the ConfigRealm proxy's result cast to ConfigRealm.
        if (clazz.equals(RealmString.class)) {
            // clazz.cast turns the proxy's result into E; a result of any other type would throw
            // ClassCastException here.
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLesson.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmDate.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TermRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionParamRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionFileRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionDayRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPersistedData.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParamNameRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeworkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConfigRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BoardRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttendanceRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class throws without json being read at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from a JsonReader stream through the class's proxy. There is no update flag
     * on this path, and any IOException from reading propagates. The reader's position after
     * return is wherever the proxy stopped.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Base check on the argument class, as in the other methods that take the class directly.
        checkClass(clazz);

        // Example: createUsingJsonStream(SessionLinkRealm.class, realm, reader) matches the
        // sixteenth test.
        if (clazz.equals(RealmString.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLesson.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmDate.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TermRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionParamRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionFileRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionDayRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPersistedData.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParamNameRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeworkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConfigRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BoardRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttendanceRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unlisted class throws before anything is read from the reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Passes the object to its proxy's createDetachedCopy with a starting depth of 0 and the
     * caller's maxDepth, handing the cache map through unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is treated as a managed proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate there is no instanceof test: the class is always the direct
        // superclass, so an object whose superclass is not one of the 34 classes reaches the final
        // throw. No checkClass call is made.
        if (clazz.equals(RealmString.class)) {
            // The literal 0 is the starting depth; callers control only maxDepth.
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemsAndGroupsRealmProxy.createDetachedCopy((RealmItemsAndGroups) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_wrappers_RealmItemListWrapperRealmProxy.createDetachedCopy((RealmItemListWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLesson.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxy.createDetachedCopy((RealmLesson) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmDate.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxy.createDetachedCopy((RealmDate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TermRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_TermRealmRealmProxy.createDetachedCopy((TermRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxy.createDetachedCopy((StudentItemsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_RealmItemGroupEntryRealmProxy.createDetachedCopy((RealmItemGroupEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemWithListRealmRealmProxy.createDetachedCopy((ItemWithListRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxy.createDetachedCopy((ItemRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_items_GroupWithItemsRealmRealmProxy.createDetachedCopy((GroupWithItemsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionStudentRealmRealmProxy.createDetachedCopy((SessionStudentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionParamRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxy.createDetachedCopy((SessionParamRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxy.createDetachedCopy((SessionObjectRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionListRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxy.createDetachedCopy((SessionListRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkRealmRealmProxy.createDetachedCopy((SessionLinkRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionLinkDataRealmRealmProxy.createDetachedCopy((SessionLinkDataRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionFileRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileRealmRealmProxy.createDetachedCopy((SessionFileRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionFileDataRealmRealmProxy.createDetachedCopy((SessionFileDataRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionDayRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxy.createDetachedCopy((SessionDayRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAppraisalRealmRealmProxy.createDetachedCopy((SessionAppraisalRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxy.createDetachedCopy((SessionAnnotationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmSessionParamMapWrapperRealmProxy.createDetachedCopy((RealmSessionParamMapWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmPersistedData.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxy.createDetachedCopy((RealmPersistedData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxy.createDetachedCopy((ParameterQuantifierRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParamNameRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxy.createDetachedCopy((ParamNameRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeworkRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_HomeworkRealmRealmProxy.createDetachedCopy((HomeworkRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContentRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentRealmRealmProxy.createDetachedCopy((ContentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ContentConfigurableRealmRealmProxy.createDetachedCopy((ContentConfigurableRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfigRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_ConfigRealmRealmProxy.createDetachedCopy((ConfigRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BoardRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxy.createDetachedCopy((BoardRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendanceRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendanceRealmRealmProxy.createDetachedCopy((AttendanceRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return clazz.cast(org_jalnorel_Jalnorel_model_realm_AttendancePreviousRealmRealmProxy.createDetachedCopy((AttendancePreviousRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            // User's copy uses the same starting depth of 0 and the caller's maxDepth as every
            // other branch.
            return clazz.cast(org_jalnorel_Jalnorel_model_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else {
            // Any object whose direct superclass matched none of the 34 tests ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers false for each of the 34 classes and throws for any other, rather than returning
     * false for an unknown class. No checkClass runs, so a null clazz fails with
     * NullPointerException on the first equals.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Because every listed branch returns the same value, the chain only separates listed
        // classes from unlisted ones.
        if (clazz.equals(RealmString.class)) {
            return false;
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            return false;
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            return false;
        } else if (clazz.equals(RealmLesson.class)) {
            return false;
        } else if (clazz.equals(RealmDate.class)) {
            return false;
        } else if (clazz.equals(TermRealm.class)) {
            return false;
        } else if (clazz.equals(StudentItemsRealm.class)) {
            return false;
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            return false;
        } else if (clazz.equals(ItemWithListRealm.class)) {
            return false;
        } else if (clazz.equals(ItemRealm.class)) {
            return false;
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            return false;
        } else if (clazz.equals(SessionStudentRealm.class)) {
            return false;
        } else if (clazz.equals(SessionParamRealm.class)) {
            return false;
        } else if (clazz.equals(SessionObjectRealm.class)) {
            return false;
        } else if (clazz.equals(SessionListRealm.class)) {
            return false;
        } else if (clazz.equals(SessionLinkRealm.class)) {
            return false;
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            return false;
        } else if (clazz.equals(SessionFileRealm.class)) {
            return false;
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            return false;
        } else if (clazz.equals(SessionDayRealm.class)) {
            return false;
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            return false;
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            return false;
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            return false;
        } else if (clazz.equals(RealmPersistedData.class)) {
            return false;
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            return false;
        } else if (clazz.equals(ParamNameRealm.class)) {
            return false;
        } else if (clazz.equals(HomeworkRealm.class)) {
            return false;
        } else if (clazz.equals(ContentRealm.class)) {
            return false;
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            return false;
        } else if (clazz.equals(ConfigRealm.class)) {
            return false;
        } else if (clazz.equals(BoardRealm.class)) {
            return false;
        } else if (clazz.equals(AttendanceRealm.class)) {
            return false;
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            return false;
        } else if (clazz.equals(User.class)) {
            // User is answered like every other entry; only the final else behaves differently.
            return false;
        } else {
            // An unlisted class gets the missing-proxy exception instead of an answer.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Never returns normally. Each of the 34 classes throws getNotEmbeddedClassException with its
     * fully qualified name, consistent with isEmbedded answering false for all of them, and any
     * other class gets the missing-proxy exception. The class comes from managedRealmObject's
     * superclass, so that argument must be non-null.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E managedRealmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is a proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) managedRealmObject.getClass().getSuperclass();

        // Example: a managed RealmString proxy resolves to RealmString here and throws with its
        // qualified name from the first branch.
        if (clazz.equals(RealmString.class)) {
            // The qualified name is a string literal matching the import for the same class, not
            // read from the class, so moving or renaming a model class means editing it by hand.
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.wrappers.RealmString");
        } else if (clazz.equals(RealmItemsAndGroups.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemsAndGroups");
        } else if (clazz.equals(RealmItemListWrapper.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.wrappers.RealmItemListWrapper");
        } else if (clazz.equals(RealmLesson.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.timetable.RealmLesson");
        } else if (clazz.equals(RealmDate.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.timetable.RealmDate");
        } else if (clazz.equals(TermRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.items.TermRealm");
        } else if (clazz.equals(StudentItemsRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm");
        } else if (clazz.equals(RealmItemGroupEntry.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.items.RealmItemGroupEntry");
        } else if (clazz.equals(ItemWithListRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm");
        } else if (clazz.equals(ItemRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.items.ItemRealm");
        } else if (clazz.equals(GroupWithItemsRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm");
        } else if (clazz.equals(SessionStudentRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionStudentRealm");
        } else if (clazz.equals(SessionParamRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionParamRealm");
        } else if (clazz.equals(SessionObjectRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionObjectRealm");
        } else if (clazz.equals(SessionListRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionListRealm");
        } else if (clazz.equals(SessionLinkRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionLinkRealm");
        } else if (clazz.equals(SessionLinkDataRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionLinkDataRealm");
        } else if (clazz.equals(SessionFileRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionFileRealm");
        } else if (clazz.equals(SessionFileDataRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionFileDataRealm");
        } else if (clazz.equals(SessionDayRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionDayRealm");
        } else if (clazz.equals(SessionAppraisalRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm");
        } else if (clazz.equals(SessionAnnotationRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm");
        } else if (clazz.equals(RealmSessionParamMapWrapper.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper");
        } else if (clazz.equals(RealmPersistedData.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.RealmPersistedData");
        } else if (clazz.equals(ParameterQuantifierRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.ParameterQuantifierRealm");
        } else if (clazz.equals(ParamNameRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.ParamNameRealm");
        } else if (clazz.equals(HomeworkRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.HomeworkRealm");
        } else if (clazz.equals(ContentRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.ContentRealm");
        } else if (clazz.equals(ContentConfigurableRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.ContentConfigurableRealm");
        } else if (clazz.equals(ConfigRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.ConfigRealm");
        } else if (clazz.equals(BoardRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.BoardRealm");
        } else if (clazz.equals(AttendanceRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.AttendanceRealm");
        } else if (clazz.equals(AttendancePreviousRealm.class)) {
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.realm.AttendancePreviousRealm");
        } else if (clazz.equals(User.class)) {
            // User's qualified name differs in path from the others because it lives in
            // org.jalnorel.Jalnorel.model, not in its realm subpackage.
            throw getNotEmbeddedClassException("org.jalnorel.Jalnorel.model.User");
        } else {
            // A managed object whose model class is not listed ends here instead of with the
            // not-embedded exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns false for every argument, listed or not, with no class check, so even an unknown or
     * null class gets false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return false;
    }

    @Override
    public boolean transformerApplied() {
        // Fixed answer that does not depend on which model classes are registered.
        return true;
    }

}
