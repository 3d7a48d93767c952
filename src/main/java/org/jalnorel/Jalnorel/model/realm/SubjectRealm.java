/*
 * Declares an empty class with no fields or methods, and unlike its neighbours it does not extend
 * RealmObject.
 */
package org.jalnorel.Jalnorel.model.realm;

public class SubjectRealm {
}
