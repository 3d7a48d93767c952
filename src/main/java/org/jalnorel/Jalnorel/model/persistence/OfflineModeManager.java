/*
 * Keeps an offline snapshot of the current user's register data in Realm, keyed by the uuid that
 * UserManager reports for the current user. persistData builds one RealmPersistedData from maps
 * keyed by SessionDay, replaces any earlier snapshot for that uuid, and flags the user as offline.
 * The update methods then load that snapshot through getPersistedData and rewrite parts of the day
 * whose session id matches: its session object, appraisal, annotations or student item lists. Each
 * public write runs in its own transaction on the Realm from RealmFactory.
 */
package org.jalnorel.Jalnorel.model.persistence;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.items.Item;
import org.jalnorel.Jalnorel.model.items.StudentItems;
import org.jalnorel.Jalnorel.model.items.Term;
import org.jalnorel.Jalnorel.model.realm.RealmFactory;
import org.jalnorel.Jalnorel.model.realm.RealmPersistedData;
import org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm;
import org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.realm.SessionObjectRealm;
import org.jalnorel.Jalnorel.model.realm.items.GroupWithItems;
import org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;
import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmDate;
import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.jalnorel.Jalnorel.model.timetable.Date;

public class OfflineModeManager {
    private static OfflineModeManager instance;

    private OfflineModeManager() {
    }

    /**
     * Created lazily on the first call. The instance keeps no fields, so every call works only
     * from its arguments and Realm.
     */
    public static OfflineModeManager get() {
        if (instance == null) {
            instance = new OfflineModeManager();
        }
        return instance;
    }

    /**
     * The loop is driven by sessionObjects alone: days found only in groups or terms are not
     * stored, and a day missing from those maps passes null into TermRealm.
     */
    public void persistData(Context context, Map<SessionDay, SessionObject> sessionObjects, Map<SessionDay, List<GroupWithItems>> groups, Date date, Map<SessionDay, Term> terms) {
        String uuid = UserManager.get(context).getCurrentUser().getUuid();
        RealmList<SessionDayRealm> realmSessionDays = new RealmList<>();
        for (Map.Entry<SessionDay, SessionObject> entry : sessionObjects.entrySet()) {
            SessionDay sessionDay = entry.getKey();
            SessionObject sessionObject = entry.getValue();
            TermRealm termRealm = new TermRealm(terms.get(sessionDay), groups.get(sessionDay));
            SessionDayRealm sessionDayRealm = new SessionDayRealm(sessionDay, sessionObject, termRealm);
            realmSessionDays.add(sessionDayRealm);
        }
        RealmDate realmDate = new RealmDate(date);
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();
        // Old snapshot rows for this uuid are deleted in the same transaction that creates the new
        // one, so this uuid keeps only the snapshot written below.
        RealmResults<RealmPersistedData> all = realm.where(RealmPersistedData.class).equalTo("uuid", uuid).findAll();
        all.deleteAllFromRealm();
        // copyToRealm returns managed copies. The unmanaged list is refilled with them so that
        // setSessionDays links stored objects rather than detached ones.
        List<SessionDayRealm> managedSessionDays = realm.copyToRealm(realmSessionDays);
        realmSessionDays.clear();
        realmSessionDays.addAll(managedSessionDays);
        realmDate = realm.copyToRealm(realmDate);
        RealmPersistedData realmPersistedData = realm.createObject(RealmPersistedData.class);
        realmPersistedData.setSessionDays(realmSessionDays);
        realmPersistedData.setUuid(uuid);
        realmPersistedData.setDate(realmDate);
        // The user returned by UserManager is read from Realm, so the offline flag is written by
        // the commit below together with the snapshot.
        UserManager.get(context).getCurrentUser().setOfflineMode(true);
        realm.commitTransaction();
    }

    public void updateSessionObject(Context context, SessionDay sessionDay, SessionObject sessionObject) {
        // A snapshot stored by persistData for the current user is required, because the result is
        // used without a null check.
        RealmPersistedData realmPersistedData = getPersistedData(context);
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();
        for (SessionDayRealm dayRealm : realmPersistedData.getSessionDays()) {
            // Only the day with the matching session id is overwritten, as online only that
            // session's register is saved.
            if (dayRealm.getSessionId().equals(sessionDay.getSessionId())) {
                SessionObjectRealm realmObject = new SessionObjectRealm(sessionObject);
                dayRealm.setSessionObject(realm.copyToRealm(realmObject));
            }
        }
        realm.commitTransaction();
    }

    /**
     * sendId goes through Integer.parseInt, so a non-numeric value throws NumberFormatException
     * after the transaction has begun. The note is widened to a double; for example, 4 is stored
     * as 4.0.
     */
    public void updateSessionAppraisal(Context context, int note, String text, String sendId, SessionDay sessionDay) {
        RealmPersistedData realmPersistedData = getPersistedData(context);
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();
        for (SessionDayRealm dayRealm : realmPersistedData.getSessionDays()) {
            if (dayRealm.getSessionId().equals(sessionDay.getSessionId())) {
                // The appraisal is edited in place, so the day must already hold a session object
                // that has an appraisal.
                SessionAppraisalRealm appraisal = dayRealm.getSessionObject().getAppraisal();
                appraisal.setId(Integer.parseInt(sendId));
                appraisal.setNote(note + 0D);
                appraisal.setText(text);
            }
        }
        realm.commitTransaction();
    }

    /**
     * Replaces the matching day's whole annotation list with the given one. An empty list leaves
     * that day with no annotations.
     */
    public void updateSessionNotes(Context context, List<SessionAnnotation> sessionAnnotations, SessionDay sessionDay) {
        RealmPersistedData realmPersistedData = getPersistedData(context);
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();
        for (SessionDayRealm dayRealm : realmPersistedData.getSessionDays()) {
            if (dayRealm.getSessionId().equals(sessionDay.getSessionId())) {
                RealmList<SessionAnnotationRealm> realmSessionAnnotations = new RealmList<>();
                for (SessionAnnotation sessionAnnotation : sessionAnnotations) {
                    SessionAnnotationRealm sessionAnnotationRealm = new SessionAnnotationRealm(sessionAnnotation);
                    realmSessionAnnotations.add(sessionAnnotationRealm);
                }
                List<SessionAnnotationRealm> managedAnnotations = realm.copyToRealm(realmSessionAnnotations);
                realmSessionAnnotations.clear();
                realmSessionAnnotations.addAll(managedAnnotations);
                dayRealm.getSessionObject().setAnnotations(realmSessionAnnotations);
            }
        }
        realm.commitTransaction();
    }

    /**
     * Replaces the student list of one item, found by group key and then by item id, inside the
     * term of the matching day. For example, key "A" and an item with id 7 change only item 7 in
     * group A.
     */
    public void updateItems(Context context, SessionDay sessionDay, String key, Item item, List<StudentItems> items) {
        RealmPersistedData persistedData = getPersistedData(context);
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();
        TermRealm term = null;
        for (SessionDayRealm dayRealm : persistedData.getSessionDays()) {
            if (dayRealm.getSessionId().equals(sessionDay.getSessionId())) {
                // The loop does not stop at a match, so if several days share the session id, the
                // last one's term is used.
                term = dayRealm.getTerm();
            }
        }
        if (term == null) {
            // The transaction has already begun, so it is cancelled before returning. Without this
            // the Realm would be left with an open transaction, and nothing is written.
            realm.cancelTransaction();
            return;
        }
        for (GroupWithItemsRealm groupWithItemsRealm : term.getGroupWithItems()) {
            if (groupWithItemsRealm.getKey().equals(key)) {
                for (ItemWithListRealm itemWithListRealm : groupWithItemsRealm.getItemWithListRealmList()) {
                    if (itemWithListRealm.getItem().getId() == item.getId()) {
                        RealmList<StudentItemsRealm> studentItemsRealms = new RealmList<>();
                        for (StudentItems studentItems : items) {
                            StudentItemsRealm studentItemsRealm = new StudentItemsRealm(studentItems);
                            studentItemsRealms.add(studentItemsRealm);
                        }
                        // The items are made managed before setItems, in the same way persistData
                        // handles session days.
                        List<StudentItemsRealm> managedItems = realm.copyToRealm(studentItemsRealms);
                        studentItemsRealms.clear();
                        studentItemsRealms.addAll(managedItems);
                        itemWithListRealm.setItems(studentItemsRealms);
                    }
                }
            }
        }
        realm.commitTransaction();
    }

    /**
     * Reads outside any transaction and returns null when no snapshot exists for the current uuid.
     * Otherwise it returns a managed object that the update methods edit inside their own
     * transactions.
     */
    public RealmPersistedData getPersistedData(Context context) {
        Realm realm = RealmFactory.getRealm();
        String uuid = UserManager.get(context).getCurrentUser().getUuid();
        return realm.where(RealmPersistedData.class).equalTo("uuid", uuid).findFirst();
    }
}
