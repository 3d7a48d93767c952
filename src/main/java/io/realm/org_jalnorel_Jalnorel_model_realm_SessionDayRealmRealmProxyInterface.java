/*
 * Declares Realm's accessor pairs for a session day, one realmGet$ getter and one realmSet$ setter
 * per stored field. Most fields are plain strings or ints such as date, start hour, duration, day
 * of week and group id.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.SessionObjectRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;

public interface org_jalnorel_Jalnorel_model_realm_SessionDayRealmRealmProxyInterface {
    public String realmGet$className();
    public void realmSet$className(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public int realmGet$dayOfWeek();
    public void realmSet$dayOfWeek(int value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$initialHour();
    public void realmSet$initialHour(String value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$sessionName();
    public void realmSet$sessionName(String value);
    /**
     * Term and session object are references to other Realm model types, linking a day to its term
     * and to its session details.
     */
    public TermRealm realmGet$term();
    public void realmSet$term(TermRealm value);
    public SessionObjectRealm realmGet$sessionObject();
    public void realmSet$sessionObject(SessionObjectRealm value);
}
