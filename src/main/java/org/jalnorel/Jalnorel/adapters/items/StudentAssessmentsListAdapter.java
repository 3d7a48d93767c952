/*
 * Builds the rows of a student list in which each row shows a student's name, an assessment field
 * and an optional associated-text field. Each row's StudentItems and the whole list are handed to
 * the watcher and focus-listener classes that handle edits. Three flags fixed at construction
 * decide whether the fields can take focus, whether the associated-text field is shown and whether
 * the assessment takes free text or decimal numbers. getView recycles rows through a ViewHolder
 * that also keeps the row's watchers, detaching the old ones before new ones are made for the new
 * item.
 */
package org.jalnorel.Jalnorel.adapters.items;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.register.IndexedAssessmentWatcher;
import org.jalnorel.Jalnorel.fragments.sessions.register.IndexedTextAssociatWatcher;
import org.jalnorel.Jalnorel.fragments.sessions.register.OnFocusLostListener;
import org.jalnorel.Jalnorel.model.items.StudentItems;

public class StudentAssessmentsListAdapter extends BaseAdapter {
    private final List<StudentItems> mStudentItemsList;
    private final LayoutInflater inflater;
    private final Context mContext;
    private final boolean isAssessmentClosed;
    private final boolean isTextCriteri;
    private final boolean isTextAssociat;

    /**
     * The last two flags come in the order isTextAssociat, isTextCriteri, unlike the field order.
     * Swapping them at a call site changes both which field is shown and the assessment's input
     * type.
     */
    public StudentAssessmentsListAdapter(Context context, List<StudentItems> studentItemsList, boolean isAssessmentClosed, boolean isTextAssociat, boolean isTextCriteri) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mStudentItemsList = studentItemsList;
        this.isAssessmentClosed = isAssessmentClosed;
        this.isTextAssociat = isTextAssociat;
        this.isTextCriteri = isTextCriteri;
    }

    @Override
    public int getCount() {
        return mStudentItemsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mStudentItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_items, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Detaching before the texts are reset keeps the setText calls below from firing a
            // watcher tied to the student this row showed before.
            holder.mAssessment.removeTextChangedListener(holder.mAssessmentTextWatcher);
            holder.mTextAssociat.removeTextChangedListener(holder.mTextAssociatWatcher);
        }
        final StudentItems item = (StudentItems) getItem(position);
        // A closed assessment makes both fields unfocusable, so the user cannot type into them.
        if (isAssessmentClosed) {
            holder.mAssessment.setFocusable(false);
            holder.mTextAssociat.setFocusable(false);
        }
        // GONE rather than INVISIBLE also removes the field's space from the row.
        if (isTextAssociat) {
            holder.mTextAssociat.setVisibility(View.VISIBLE);
        } else {
            holder.mTextAssociat.setVisibility(View.GONE);
        }
        // New watchers are built on every bind, each given its field, this row's item and the
        // whole list, so they refer to the student now at this position.
        holder.mAssessmentTextWatcher = new IndexedAssessmentWatcher(holder.mAssessment, item, mStudentItemsList);
        holder.mTextAssociatWatcher = new IndexedTextAssociatWatcher(holder.mTextAssociat, item, mStudentItemsList);
        holder.mStudentName.setText(item.getStudentName());
        holder.mAssessment.setText(item.getNoteValue());
        // The texts are filled in before the associated-text watcher is attached at the end, so
        // loading the row from the item does not trigger that watcher.
        holder.mTextAssociat.setText(item.getTextAssociatValue());


        // Done clears the field's focus, which also fires the focus-change listener set on
        // mAssessment below, and then hides the soft keyboard.
        holder.mAssessment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.mAssessment.clearFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return false;
        });
        holder.mTextAssociat.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.mTextAssociat.clearFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return false;
        });
        // Without text criteria the keyboard is numeric and accepts a decimal point, as in 7.5;
        // with them any text is allowed.
        if (!isTextCriteri)
            holder.mAssessment.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        else
            holder.mAssessment.setInputType(InputType.TYPE_CLASS_TEXT);
        // A new focus listener replaces the previous one, so unlike the text watchers it needs no
        // removal on reuse.
        holder.mAssessment.setOnFocusChangeListener(new OnFocusLostListener(item, mStudentItemsList, isTextCriteri));
        holder.mTextAssociat.addTextChangedListener(holder.mTextAssociatWatcher);
        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.assessment_edit_text)
        EditText mAssessment;
        @BindView(R.id.student_name_text_view)
        TextView mStudentName;
        @BindView(R.id.text_associat_edit_text)
        EditText mTextAssociat;

        /**
         * These are kept on the holder so getView can remove these exact instances when the row is
         * reused.
         */
        IndexedAssessmentWatcher mAssessmentTextWatcher;
        IndexedTextAssociatWatcher mTextAssociatWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
