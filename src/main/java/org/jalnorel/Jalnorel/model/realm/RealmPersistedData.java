/*
 * Top-level Realm object that groups the stored session days, the terms, a date and a uuid string.
 * It has only a no-argument constructor, so callers fill it through the setters, and any field
 * left unset stays null.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmDate;

public class RealmPersistedData extends RealmObject {

    /**
     * Session days and terms are held as RealmLists, so Realm stores the linked objects together
     * with this one.
     */
    private RealmList<SessionDayRealm> sessionDays;
    private RealmList<TermRealm> terms;
    private RealmDate date;
    private String uuid;

    public RealmPersistedData() {
        
    }

    public RealmList<SessionDayRealm> getSessionDays() {
        return sessionDays;
    }

    public void setSessionDays(RealmList<SessionDayRealm> sessionDays) {
        this.sessionDays = sessionDays;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public RealmList<TermRealm> getTerms() {
        return terms;
    }

    public void setTerms(RealmList<TermRealm> terms) {
        this.terms = terms;
    }

    public RealmDate getDate() {
        return date;
    }

    public void setDate(RealmDate date) {
        this.date = date;
    }
}
