/*
 * A timetable day keyed by a date string, holding the list of lessons for that date.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.timetable.RealmLesson;

public interface org_jalnorel_Jalnorel_model_realm_timetable_RealmDateRealmProxyInterface {
    public String realmGet$date();
    public void realmSet$date(String value);
    public RealmList<RealmLesson> realmGet$lessons();
    public void realmSet$lessons(RealmList<RealmLesson> value);
}
