/*
 * Gson-mapped holder for a shared address payload: the tutored_classes JSON object becomes a map
 * from string keys to TutoredClassId entries, and the departments, teachers, tutors and students
 * arrays each become a list of OtherAddressesGenericItem.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OtherAddressesShare implements Serializable {

    /**
     * Gson builds this map directly from the object's property names. Any key missing from the
     * JSON leaves its field null, so every getter here can return null.
     */
    @SerializedName("tutored_classes")
    private Map<String,TutoredClassId> mTutoredClass;

    @SerializedName("departments")
    private List<OtherAddressesGenericItem> mDepartments;

    @SerializedName("teachers")
    private List<OtherAddressesGenericItem> mTeachingStaff;

    @SerializedName("tutors")
    private List<OtherAddressesGenericItem> mParentTeachers;

    @SerializedName("students")
    private List<OtherAddressesGenericItem> mStudents;

    public Map<String, TutoredClassId> getTutoredClass() {
        return mTutoredClass;
    }

    public List<OtherAddressesGenericItem> getDepartments() {
        return mDepartments;
    }

    public List<OtherAddressesGenericItem> getTeachingStaff() {
        return mTeachingStaff;
    }

    public List<OtherAddressesGenericItem> getParentTeachers() {
        return mParentTeachers;
    }

    public List<OtherAddressesGenericItem> getStudents() {
        return mStudents;
    }
}
