/*
 * Saves a student's note from an EditText into a shared list of per-student edit records whenever
 * the field's focus changes. Because hasFocus is not checked, this happens on both gaining and
 * losing focus. For numeric criteria it parses the text as a double, clamps it to 0–10, and
 * rewrites the field in formatted form. Text that fails to parse, and any text under a text
 * criterion, is kept as typed. It then updates or appends the entry matching the model's id, and
 * the model takes the stored value.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.StudentItems;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class OnFocusLostListener implements View.OnFocusChangeListener {
    private final List<StudentItems> mStudentItemsList;
    private final StudentItems mModel;
    /**
     * True means the note is free text; false means it is parsed and clamped as a number.
     */
    private final boolean mTextCriteri;

    public OnFocusLostListener(
          StudentItems model
        , List<StudentItems> studentItemsList
        , boolean textCriteri
    ) {
        mStudentItemsList = studentItemsList;
        mModel = model;
        mTextCriteri = textCriteri;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        EditText view = (EditText) v;
        Editable editable = view.getText();

        String text = null;
        Double dText = null;

        // Examples: "12.5" becomes 10.0, "-3" becomes 0.0, and "abc" throws, so "abc" is stored
        // unchanged.
        if (!mTextCriteri) {
            // Numeric notes are clamped to the 0-10 range
            try {
                dText = Double.parseDouble(editable.toString());
                if (dText > 10) {
                    dText = 10.0;
                }
                if (dText < 0) {
                    dText = 0.0;
                }
                view.setText(StringUtils.getDouble(dText));
                // Rewriting the text resets the cursor, so it is moved back to the end.
                view.setSelection(view.getText().length());
            } catch (Exception ex) {
                text = editable.toString();
            }
        } else {
            text = editable.toString();
        }


        StudentItems studentItem = null;
        for (StudentItems item : mStudentItemsList) {
            if (item.getId() == mModel.getId()) {
                studentItem = item;
            }
        }
        if (studentItem != null) {
            if (dText == null)
                studentItem.setNoteValue((text == null) ? "" : text);
            else {
                // The stored string comes from Double's toString (for example 7 gives "7.0"), not
                // from StringUtils.getDouble.
                studentItem.setNoteValue(dText + "");
            }
        } else {
            studentItem = new StudentItems();
            if (dText == null)
                studentItem.setNoteValue((text == null) ? "" : text);
            else {
                studentItem.setNoteValue(dText + "");
            }
            studentItem.setId(mModel.getId());
            mStudentItemsList.add(studentItem);
        }
        mModel.setNoteValue(studentItem.getNoteValue());
    }
}
