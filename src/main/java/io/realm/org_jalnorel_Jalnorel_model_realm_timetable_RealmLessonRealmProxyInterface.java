/*
 * Accessors for one timetable lesson: start and end hours as strings, an integer time interval, a
 * name, an integer lesson type and a class name.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_timetable_RealmLessonRealmProxyInterface {
    public String realmGet$startHour();
    public void realmSet$startHour(String value);
    public String realmGet$endHour();
    public void realmSet$endHour(String value);
    public int realmGet$timeInterval();
    public void realmSet$timeInterval(int value);
    public String realmGet$lessonName();
    public void realmSet$lessonName(String value);
    public int realmGet$lessonType();
    public void realmSet$lessonType(int value);
    public String realmGet$className();
    public void realmSet$className(String value);
    /**
     * Unlike the other numeric fields, cgap is a boxed Integer, so it can be null.
     */
    public Integer realmGet$cgap();
    public void realmSet$cgap(Integer value);
}
