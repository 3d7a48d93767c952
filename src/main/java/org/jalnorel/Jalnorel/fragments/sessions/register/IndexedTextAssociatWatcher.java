/*
 * Mirrors the text typed into a student's field into a shared list of per-student edit records and
 * into that row's own model. After each edit, afterTextChanged looks up the list entry with the
 * model's id. If no entry exists, it creates one and appends it. It then stores the text in that
 * entry and copies the value back into the model.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.StudentItems;

public class IndexedTextAssociatWatcher implements TextWatcher {
    private final List<StudentItems> mStudentItemsList;
    private final StudentItems mModel;
    final boolean flag = false;

    public IndexedTextAssociatWatcher(TextView view, StudentItems model, List<StudentItems> studentItemsList) {
        this.mModel = model;
        this.mStudentItemsList = studentItemsList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        String text = s.toString();
        StudentItems studentItem = null;
        // The loop does not stop at the first match, so if several entries share the id, the last
        // one is the one updated.
        for (StudentItems item : mStudentItemsList) {
            if (item.getId() == mModel.getId()) {
                studentItem = item;
            }
        }
        if (studentItem != null) {
            studentItem.setTextAssociatValue((text == null) ? "" : text);
        } else {
            // Appending here makes later edits for the same id reuse this entry instead of adding
            // another.
            studentItem = new StudentItems();
            studentItem.setTextAssociatValue((text == null) ? "" : text);
            studentItem.setId(mModel.getId());
            mStudentItemsList.add(studentItem);
        }
        mModel.setTextAssociatValue(studentItem.getTextAssociatValue());
    }
}
