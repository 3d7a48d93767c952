/*
 * Backs a list of per-student board rows for the current session. Each row shows a name, two
 * mutually exclusive toggles for going up or not, a remarks field and a note field. Row state
 * lives in the BoardModel list, and every toggle click or text edit is also copied onto the Board
 * of the SessionStudent at the same position, taken from RegisterManager. After each change the
 * adapter recounts all models to set the four header toggles passed in at construction.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import org.jalnorel.Jalnorel.fragments.sessions.model.BoardModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.Board;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class BoardAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final ArrayList<BoardModel> data;
    private final TextView goAll;
    private final TextView goNone;
    private final TextView notGoAll;
    private final TextView notGoNone;
    /**
     * Set by a note field's focus listener to the row whose note last gained focus, and -1 until
     * that happens.
     */
    private int selectedRow = -1;
    /**
     * Set to false, together with selectedRow, whenever a note field gains focus.
     */
    private boolean remarks = true;
    /**
     * Students of the current session. Row i's board is read from index i, so this list is indexed
     * by the same positions as data.
     */
    private final ArrayList<SessionStudent> mStudentsData;

    /**
     * Board last touched by a toggle click; one field is shared by all rows and overwritten on
     * each click.
     */
    private Board board;

    public BoardAdapter(Context mContext, ArrayList<BoardModel> data, TextView goAll, TextView goNone, TextView notGoAll, TextView notGoNone) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.data = data;
        Log.d("a", "a");
        this.goAll = goAll;
        this.goNone = goNone;
        this.notGoAll = notGoAll;
        this.notGoNone = notGoNone;
        // The student list is read only once, here, so a session switched later is not seen by
        // this adapter.
        mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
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
        // The row position doubles as the id, so an id follows the position, not the student, if
        // the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A new row view is inflated and its holder is stored as the tag. A recycled view reuses
        // its stored holder.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_board, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // The old watchers still point at the previous row's model. They are removed before
            // the setText calls below, or filling in this row's text would be written into that
            // other row.
            holder.remarksEditText.removeTextChangedListener(holder.textWatcher);
            holder.noteEditText.removeTextChangedListener(holder.noteTextWatcher);
        }

        final BoardModel mModel = (BoardModel) getItem(position);
        final ViewHolder finalHolder = holder;

        holder.mStudentName.setText(mModel.getmStudentName());
        holder.mUpButton.setSelected(mModel.isGoesUp());
        holder.mNotUpButton.setSelected(mModel.isDoesntGoUP());
        holder.remarksEditText.setText(mModel.getmRemarks());
        // A null note is shown as empty text.
        if (mModel.getmNote()!=null){
            holder.noteEditText.setText(mModel.getmNote());
        } else holder.noteEditText.setText("");

        // The header toggles are recomputed from the whole list on every bind.
        setButtonsSelection();

        // Remarks stay disabled until one of the two toggles is selected.
        checkRemarks(finalHolder.mUpButton, finalHolder.mNotUpButton, finalHolder.remarksEditText);

        // Only focus gain is recorded; losing focus leaves selectedRow and remarks unchanged.
        holder.noteEditText.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                selectedRow = position;
                remarks = false;
            }
        });

        // Toggles going up. Selecting it clears not-up in both view and model, so at most one of
        // the two is on; deselecting it leaves not-up off. Example: up off and not-up on, then tap
        // up, gives up on, not-up off and the note enabled.
        holder.mUpButton.setOnClickListener(view12 -> {
            finalHolder.mUpButton.setSelected(!finalHolder.mUpButton.isSelected());
            mModel.setGoesUp(finalHolder.mUpButton.isSelected());
            if (finalHolder.mUpButton.isSelected()) {
                finalHolder.mNotUpButton.setSelected(false);
                mModel.setDoesntGoUP(finalHolder.mNotUpButton.isSelected());
            }

            setButtonsSelection();
            // The student at this position supplies the Board to update. Without one, a new Board
            // carrying the row's board id is filled in instead.
            if (mStudentsData.get(position) != null) {
                board = mStudentsData.get(position).getBoard();
            } else {
                board = new Board();
                board.setBoardId(mModel.getBoardId());
            }
            // The board copies the final view state, including any remarks and note already typed.
            board.setAsked(finalHolder.mUpButton.isSelected());
            board.setNotAsked(finalHolder.mNotUpButton.isSelected());
            board.setObservations(finalHolder.remarksEditText.getText().toString());
            board.setNote(finalHolder.noteEditText.getText().toString());
            // The note is editable only while going up is selected.
            setNoteEditTextSelection(mModel, finalHolder.noteEditText);
            checkRemarks(finalHolder.mUpButton, finalHolder.mNotUpButton, finalHolder.remarksEditText);
        });

        holder.mNotUpButton.setOnClickListener(button -> {
            // The listener is set on mNotUpButton, so button is that same view and this inverts
            // its own state.
            finalHolder.mNotUpButton.setSelected(!button.isSelected());
            mModel.setDoesntGoUP(finalHolder.mNotUpButton.isSelected());
            // Choosing not-up clears going up and empties the note. The setText fires the note
            // watcher, which also writes the empty note to the model and board.
            if (finalHolder.mNotUpButton.isSelected()) {
                finalHolder.mUpButton.setSelected(false);
                finalHolder.noteEditText.setText("");
                mModel.setGoesUp(finalHolder.mUpButton.isSelected());
                mModel.setmNote("");
            }

            setButtonsSelection();
            if (mStudentsData.get(position) != null) {
                board = mStudentsData.get(position).getBoard();
            } else {
                board = new Board();
                board.setBoardId(mModel.getBoardId());
            }
            board.setAsked(finalHolder.mUpButton.isSelected());
            board.setNotAsked(finalHolder.mNotUpButton.isSelected());
            board.setObservations(finalHolder.remarksEditText.getText().toString());
            board.setNote(finalHolder.noteEditText.getText().toString());
            setNoteEditTextSelection(mModel, finalHolder.noteEditText);

            checkRemarks(finalHolder.mUpButton, finalHolder.mNotUpButton, finalHolder.remarksEditText);
        });

        // Fresh watchers are bound to this position and model. They are attached only after every
        // setText above, so filling in the row does not count as an edit.
        holder.textWatcher = new IndexedTextWatcher(mModel, position, true);
        holder.noteTextWatcher = new IndexedTextWatcher(mModel, position, false);
        
        holder.remarksEditText.addTextChangedListener(holder.textWatcher);
        holder.noteEditText.addTextChangedListener(holder.noteTextWatcher);
        setNoteEditTextSelection(mModel, holder.noteEditText);

        return view;
    }

    /**
     * Counts the rows marked up and not-up. Each header pair is set to none when its count is 0,
     * to all when the count equals the list size, and to neither in between. Example: 3 rows with
     * 1 up turns goAll and goNone both off. For an empty list the 0 case is checked first, so the
     * none toggles are selected.
     */
    private void setButtonsSelection() {
        int goesUp = 0;
        int doesntGoUp = 0;
        for (BoardModel boardData : data) {
            if (boardData.isGoesUp()) {
                goesUp++;
            }
            if (boardData.isDoesntGoUP()) {
                doesntGoUp++;
            }
        }

        if (goesUp == 0) {
            goAll.setSelected(false);
            goNone.setSelected(true);
        } else if (goesUp == data.size()) {
            goAll.setSelected(true);
            goNone.setSelected(false);
        } else {
            goAll.setSelected(false);
            goNone.setSelected(false);
        }

        if (doesntGoUp == 0) {
            notGoAll.setSelected(false);
            notGoNone.setSelected(true);
        } else if (doesntGoUp == data.size()) {
            notGoAll.setSelected(true);
            notGoNone.setSelected(false);
        } else {
            notGoAll.setSelected(false);
            notGoNone.setSelected(false);
        }
    }

    private void setNoteEditTextSelection(BoardModel mModel, EditText noteEditText) {

        noteEditText.setEnabled(mModel.isGoesUp());
    }

    /**
     * Remarks are disabled while neither toggle is selected and enabled again once one is. Their
     * text is kept either way.
     */
    private void checkRemarks(TextView mUpButton, TextView mNotUpButton, EditText remarksEditText) {
        if (!mUpButton.isSelected() && !mNotUpButton.isSelected()) {
            remarksEditText.setEnabled(false);
        } else {
            if (!remarksEditText.isEnabled()) {
                remarksEditText.setEnabled(true);
            }
        }
    }

    /**
     * Copies typing in one row's remarks or note field onto that row's model and onto the
     * student's Board. mRemark picks the target field: true for remarks, false for note.
     */
    class IndexedTextWatcher implements TextWatcher {

        private final BoardModel mModel;
        private final int mPosition;
        final boolean mRemark;
        private Board board;

        IndexedTextWatcher(BoardModel mModel, int i, boolean remarks) {
            this.mModel = mModel;
            this.mPosition = i;
            Log.d("a", "a");
            this.mRemark = remarks;
        }
        
        /**
         * Here s holds the text before the edit, so this stores the old value. afterTextChanged
         * then overwrites it with the new text.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mStudentsData.get(mPosition) != null) {
                board = mStudentsData.get(mPosition).getBoard();
            } else {
                board = new Board();
            }

            if(mRemark)
                    board.setObservations(s.toString());
                else
                    board.setNote(s.toString());

            if (mRemark)
                mModel.setmRemarks(s.toString());
            else
                mModel.setmNote(s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Empty case
        }

        /**
         * Stores the edited text, so the model and the board end up holding what the field shows.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (mStudentsData.get(mPosition) != null) {
                board = mStudentsData.get(mPosition).getBoard();
            } else {
                board = new Board();
            }

            if(mRemark)
                board.setObservations(s.toString());
            else
                board.setNote(s.toString());

            if (mRemark)
                mModel.setmRemarks(s.toString());
            else
                mModel.setmNote(s.toString());
        }
    }

    /**
     * Holds one row's views, bound by id, plus the watchers currently attached, so getView can
     * detach them when the view is reused.
     */
    public class ViewHolder {
        @BindView(R.id.student_name)
        TextView mStudentName;
        @BindView(R.id.up_textView)
        TextView mUpButton;
        @BindView(R.id.not_up_textView)
        TextView mNotUpButton;
        @BindView(R.id.remarks)
        EditText remarksEditText;
        IndexedTextWatcher textWatcher;
        @BindView(R.id.note)
        EditText noteEditText;
        IndexedTextWatcher noteTextWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
