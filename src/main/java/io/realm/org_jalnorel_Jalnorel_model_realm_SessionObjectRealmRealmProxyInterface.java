/*
 * Groups what belongs to one session: one appraisal, a list of annotations, the content, and the
 * session list that carries the students and parameters. Apart from annotations, each field links
 * to a single other Realm record.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.ContentRealm;
import org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm;
import org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm;
import org.jalnorel.Jalnorel.model.realm.SessionListRealm;

public interface org_jalnorel_Jalnorel_model_realm_SessionObjectRealmRealmProxyInterface {
    public SessionAppraisalRealm realmGet$appraisal();
    public void realmSet$appraisal(SessionAppraisalRealm value);
    public RealmList<SessionAnnotationRealm> realmGet$annotations();
    public void realmSet$annotations(RealmList<SessionAnnotationRealm> value);
    public ContentRealm realmGet$content();
    public void realmSet$content(ContentRealm value);
    public SessionListRealm realmGet$sessionList();
    public void realmSet$sessionList(SessionListRealm value);
}
