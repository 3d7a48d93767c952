/*
 * Text watcher for a numeric mark field that keeps the entered value between 0 and 10 and copies
 * it into a StudentItems list. After each edit it parses the text as a double; an out-of-range
 * number is clamped and written back into the field, while text that does not parse is stored as
 * typed. The value is then saved to the list entry whose id matches the model, or to a new entry
 * appended when none matches, and finally copied onto the model itself.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.StudentItems;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class IndexedAssessmentWatcher implements TextWatcher {
    private final EditText mTextView;
    private final StudentItems mModel;
    private final List<StudentItems> mStudentItemsList;
    /**
     * Set while the watcher rewrites the field itself, so the afterTextChanged call that setText
     * triggers is skipped.
     */
    boolean flag = false;

    public IndexedAssessmentWatcher(EditText mTextView, StudentItems model, List<StudentItems> mStudentItemsList) {
        this.mTextView = mTextView;
        this.mModel = model;
        this.mStudentItemsList = mStudentItemsList;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!flag) {
            Double value = null;
            String valueString = null;
            try {
                value = Double.parseDouble(editable.toString());
                // Computed before adjusting, because afterwards the value is always in range; for
                // example 12.5 becomes 10.0 and -3 becomes 0.0, both with clamped true.
                boolean clamped = value > 10.0 || value < 0;
                if (value > 10.0)
                    value = 10.0;
                if (value < 0)
                    value = 0.0;
                if (clamped) {
                    //avoid recursion on setText()
                    flag = true;
                    mTextView.setText(StringUtils.getDouble(value));
                    //just to ensure cursor stays in the right place
                    mTextView.setSelection(mTextView.getText().length());
                    flag = false;
                }
            } catch (Exception e) {
                valueString = editable.toString();
            }

            StudentItems selectedItem = null;

            // There is no break, so when several entries share the id the last one is updated.
            for (StudentItems studentItem : mStudentItemsList) {
                if (studentItem.getId() == mModel.getId()) {
                    selectedItem = studentItem;
                }
            }

            if (selectedItem != null) {
                if (value == null)
                    selectedItem.setNoteValue(valueString != null ? valueString : "");
                else {
                    // Stored as the Double's string form, so typing 10 saves "10.0".
                    selectedItem.setNoteValue("" + value);
                }
            } else {
                // No entry for this model yet: a new one carrying the model's id is appended to
                // the shared list.
                selectedItem = new StudentItems();
                if (value == null)
                    selectedItem.setNoteValue(valueString != null ? valueString : "");
                else {
                    selectedItem.setNoteValue("" + value);
                }
                selectedItem.setId(mModel.getId());
                mStudentItemsList.add(selectedItem);
            }

            // The model ends with the same text as the list entry.
            mModel.setNoteValue(selectedItem.getNoteValue());
        }
    }
}
