package org.jalnorel.Jalnorel.fragments.sessions.model;

import java.util.List;

import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;

/**
 * One student's multiple-choice row. The value is the id of the chosen quantifier, or null when
 * nothing is chosen.
 */
public class MultipleModel {

    private String mStudentName;
    private List<ParameterQuantifier> mSpinnerValues;
    private int mId;
    private String mValue;

    public MultipleModel(String studentName, List<ParameterQuantifier> spinnerValues, int id, String value) {
        mStudentName = studentName;
        mSpinnerValues = spinnerValues;
        mId = id;
        mValue = value;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public List<ParameterQuantifier> getmSpinnerValues() {
        return mSpinnerValues;
    }

    public int getId() {
        return mId;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Takes the spinner position less one, the "---" placeholder. -1 (the placeholder) gives null,
     * any other position the id of that quantifier.
     */
    public String getParamForPosition(int position) {
        if (position == -1) {
            return null;
        }
        return mSpinnerValues.get(position).getId();
    }
}
