/*
 * Backs a list of per-student homework rows for the current session. Each row shows a name, three
 * mutually exclusive status toggles (done, not done and not collected) and a remarks field. Row
 * state lives in the HomeworkModel list; each click and each remarks edit is also copied onto the
 * Homework of the SessionStudent at the same position, taken from RegisterManager. After a change,
 * all models are recounted to set six header toggles, an all/none pair per status, passed in at
 * construction.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.model.HomeworkModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.Homework;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class HomeworkAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final ArrayList<HomeworkModel> data;
    private final TextView doneAllButton;
    private final TextView doneNoneButton;
    private final TextView notDoneAllButton;
    private final TextView notDoneNoneButton;
    private final TextView notCollectedAllButton;
    private final TextView notCollectedNoneButton;
    /**
     * Students of the current session, read once. Row i's homework is read from index i alongside
     * data.
     */
    private final ArrayList<SessionStudent> mStudentData;
    /**
     * Homework last touched by a click or a watcher; one field is shared by all rows and all
     * watchers.
     */
    private Homework homework;


    public HomeworkAdapter(Context mContext, ArrayList<HomeworkModel> data, TextView doneAllButton, TextView doneNoneButton, TextView notDoneAllButton, TextView notDoneNoneButton, TextView notCollectedAllButton, TextView notCollectedNoneButton) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.data = data;
        this.doneAllButton = doneAllButton;
        this.doneNoneButton = doneNoneButton;
        this.notDoneAllButton = notDoneAllButton;
        this.notDoneNoneButton = notDoneNoneButton;
        this.notCollectedAllButton = notCollectedAllButton;
        this.notCollectedNoneButton = notCollectedNoneButton;
        mStudentData  = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A new row view is inflated with its holder stored as the tag. A recycled view reuses the
        // stored holder.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_homework, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // The old watcher still holds the previous row's model. Detaching it before setText
            // keeps this row's remarks from being written into that row.
            holder.remarks.removeTextChangedListener(holder.textWatcher);
        }

        final HomeworkModel mModel = (HomeworkModel) getItem(position);
        // Created here but attached only at the end of getView, after setText, so loading the
        // row's text is not recorded as an edit.
        holder.textWatcher = new IndexedTextWatcher(mModel,position);

        holder.mStudentName.setText(mModel.getmStudentName());
        holder.doneButton.setSelected(mModel.ismDone());
        holder.notDoneButton.setSelected(mModel.ismNotDone());
        holder.notCollecteddButton.setSelected(mModel.ismNotCollected());
        holder.remarks.setText(mModel.getmRemarks());

        // Clears the remarks when the row has no status selected.
        checkRemarks(holder.doneButton, holder.notDoneButton, holder.notCollecteddButton, holder.remarks);
        setButtonsSelection();

        final ViewHolder finalHolder = holder;
        // If done is about to turn on, not done and not collected are cleared first so that only
        // one status is on; then done is toggled. Example: with not done on, tapping done gives
        // done on and not done off. Tapping done again leaves all three off.
        holder.doneButton.setOnClickListener(view1 -> {
            if (!finalHolder.doneButton.isSelected()) {
                finalHolder.notDoneButton.setSelected(false);
                mModel.setmNotDone(false);
                finalHolder.notCollecteddButton.setSelected(false);
                mModel.setmNotCollected(false);

                setButtonsSelection();
            }
            finalHolder.doneButton.setSelected(!finalHolder.doneButton.isSelected());
            mModel.setmDone(finalHolder.doneButton.isSelected());

            // The student at this position supplies the Homework. Otherwise a new one with the
            // row's homework id is filled in.
            if (mStudentData.get(position) != null) {
                homework = mStudentData.get(position).getHomework();
            } else {
                homework = new Homework();
                homework.setHomeworkId(mModel.getmHomeworkID());

            }
            // Headers are refreshed again now that done has changed.
            setButtonsSelection();
            homework.setDone(finalHolder.doneButton.isSelected());
            homework.setNotDone(finalHolder.notDoneButton.isSelected());
            // The not-collected state is stored through setNotAsked.
            homework.setNotAsked(finalHolder.notCollecteddButton.isSelected());
            homework.setObservations(finalHolder.remarks.getText().toString());
            // If the click left no status selected, checkRemarks empties the remarks. The watcher
            // fires and empties the stored remarks too.
            checkRemarks(finalHolder.doneButton, finalHolder.notDoneButton, finalHolder.notCollecteddButton, finalHolder.remarks);
        });

        // Same exclusive toggle as done, applied to not done. Done and not collected are cleared
        // before not done turns on.
        holder.notDoneButton.setOnClickListener(view12 -> {
            if (!finalHolder.notDoneButton.isSelected()) {
                finalHolder.doneButton.setSelected(false);
                mModel.setmDone(false);
                finalHolder.notCollecteddButton.setSelected(false);
                mModel.setmNotCollected(false);
                setButtonsSelection();
            }
            finalHolder.notDoneButton.setSelected(!finalHolder.notDoneButton.isSelected());
            mModel.setmNotDone(finalHolder.notDoneButton.isSelected());

            if (mStudentData.get(position) != null) {
                homework = mStudentData.get(position).getHomework();
            } else {
                homework = new Homework();
                homework.setHomeworkId(mModel.getmHomeworkID());
            }

            setButtonsSelection();
            homework.setDone(finalHolder.doneButton.isSelected());
            homework.setNotDone(finalHolder.notDoneButton.isSelected());
            homework.setNotAsked(finalHolder.notCollecteddButton.isSelected());
            homework.setObservations(finalHolder.remarks.getText().toString());
            checkRemarks(finalHolder.doneButton, finalHolder.notDoneButton, finalHolder.notCollecteddButton, finalHolder.remarks);
        });

        // Same exclusive toggle, applied to not collected. Done and not done are cleared before it
        // turns on.
        holder.notCollecteddButton.setOnClickListener(view13 -> {
            if (!finalHolder.notCollecteddButton.isSelected()) {
                finalHolder.doneButton.setSelected(false);
                mModel.setmDone(false);
                finalHolder.notDoneButton.setSelected(false);
                mModel.setmNotDone(false);
                setButtonsSelection();
            }
            finalHolder.notCollecteddButton.setSelected(!finalHolder.notCollecteddButton.isSelected());
            mModel.setmNotCollected(finalHolder.notCollecteddButton.isSelected());

            if (mStudentData.get(position) != null) {
                homework = mStudentData.get(position).getHomework();
            } else {
                homework = new Homework();
                homework.setHomeworkId(mModel.getmHomeworkID());

            }
            setButtonsSelection();
            homework.setDone(finalHolder.doneButton.isSelected());
            homework.setNotDone(finalHolder.notDoneButton.isSelected());
            homework.setNotAsked(finalHolder.notCollecteddButton.isSelected());
            homework.setObservations(finalHolder.remarks.getText().toString());
            checkRemarks(finalHolder.doneButton, finalHolder.notDoneButton, finalHolder.notCollecteddButton, finalHolder.remarks);
        });


        holder.remarks.addTextChangedListener(holder.textWatcher);

        return view;
    }

    /**
     * Counts the rows per status and sets each all/none pair: all when the count equals the list
     * size, none when it is 0, neither otherwise. A status that covers every row also forces the
     * other two pairs to none, and later blocks overwrite earlier ones. Example: 4 rows, all done,
     * gives done all, not-done none and not-collected none. With an empty list all three counts
     * equal the size, so the last block wins and not-collected all ends up selected.
     */
    private void setButtonsSelection() {
        int done = 0;
        int notDone = 0;
        int notCollected = 0;
        for (HomeworkModel homeworkData : data) {
            if (homeworkData.ismDone()) {
                done++;
            }
            if (homeworkData.ismNotDone()) {
                notDone++;
            }
            if (homeworkData.ismNotCollected()) {
                notCollected++;
            }
        }

        if (done == data.size()) {
            doneAllButton.setSelected(true);
            doneNoneButton.setSelected(false);
            notDoneAllButton.setSelected(false);
            notDoneNoneButton.setSelected(true);
            notCollectedAllButton.setSelected(false);
            notCollectedNoneButton.setSelected(true);
        } else if (done == 0) {
            doneAllButton.setSelected(false);
            doneNoneButton.setSelected(true);
        } else {
            doneAllButton.setSelected(false);
            doneNoneButton.setSelected(false);
        }

        if (notDone == data.size()) {
            doneAllButton.setSelected(false);
            doneNoneButton.setSelected(true);
            notDoneAllButton.setSelected(true);
            notDoneNoneButton.setSelected(false);
            notCollectedAllButton.setSelected(false);
            notCollectedNoneButton.setSelected(true);
        } else if (notDone == 0) {
            notDoneAllButton.setSelected(false);
            notDoneNoneButton.setSelected(true);
        } else {
            notDoneAllButton.setSelected(false);
            notDoneNoneButton.setSelected(false);
        }

        if (notCollected == data.size()) {
            doneAllButton.setSelected(false);
            doneNoneButton.setSelected(true);
            notDoneAllButton.setSelected(false);
            notDoneNoneButton.setSelected(true);
            notCollectedAllButton.setSelected(true);
            notCollectedNoneButton.setSelected(false);
        } else if (notCollected == 0) {
            notCollectedAllButton.setSelected(false);
            notCollectedNoneButton.setSelected(true);
        } else {
            notCollectedAllButton.setSelected(false);
            notCollectedNoneButton.setSelected(false);
        }
    }

    /**
     * This does not disable the field. With no status selected it empties the text; otherwise it
     * re-enables the field if it was disabled.
     */
    private void checkRemarks(TextView done, TextView notDone, TextView notCollected, EditText remarks) {
        if (!done.isSelected() && !notDone.isSelected() && !notCollected.isSelected()) {
            remarks.setText("");
        } else {
            if (!remarks.isEnabled()) {
                remarks.setEnabled(true);
            }
        }
    }


    /**
     * Holds one row's views, bound by id, plus the watcher now attached to the remarks, so getView
     * can detach it on reuse.
     */
    public class ViewHolder {
        @BindView(R.id.student_name)
        TextView mStudentName;
        @BindView(R.id.done_textView)
        TextView doneButton;
        @BindView(R.id.not_done_textView)
        TextView notDoneButton;
        @BindView(R.id.remarks)
        EditText remarks;
        IndexedTextWatcher textWatcher;
        @BindView(R.id.button_collect)
        TextView notCollecteddButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Copies typing in one row's remarks onto that row's model and onto the student's Homework
     * found at mIndex.
     */
    class IndexedTextWatcher implements TextWatcher {
        
        private final HomeworkModel mModel;
        private final int mIndex;
        
        IndexedTextWatcher(HomeworkModel mModel, int i) {
            this.mModel = mModel;
            this.mIndex = i;
        }

        /**
         * Here s is the text before the edit, so the old value is stored first; afterTextChanged
         * then replaces it.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mStudentData.get(mIndex) != null){
                homework = mStudentData.get(mIndex).getHomework();
            }else {
                homework = new Homework();
            }
            homework.setObservations(s.toString());
            mModel.setmRemarks(s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Empty case
        }

        /**
         * Stores the edited text, so the model and the homework end up holding what the field
         * shows.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (mStudentData.get(mIndex) != null){
                homework = mStudentData.get(mIndex).getHomework();
            }else {
                homework = new Homework();
            }
            homework.setObservations(s.toString());
            mModel.setmRemarks(s.toString());
        }
    }
}
