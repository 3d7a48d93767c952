/*
 * Declares paired accessors for one record that holds a RealmDate, lists of TermRealm and
 * SessionDayRealm entries, and a uuid string.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmDate;

public interface org_jalnorel_Jalnorel_model_realm_RealmPersistedDataRealmProxyInterface {
    public RealmDate realmGet$date();
    public void realmSet$date(RealmDate value);
    /**
     * Unlike the date and uuid pairs, these two pairs take and return whole RealmList collections
     * rather than single values.
     */
    public RealmList<TermRealm> realmGet$terms();
    public void realmSet$terms(RealmList<TermRealm> value);
    public RealmList<SessionDayRealm> realmGet$sessionDays();
    public void realmSet$sessionDays(RealmList<SessionDayRealm> value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
