/*
 * Fills one horizontal row of grade cells for a single student. Each cell's position indexes three
 * parallel lists: the student's StudentItems, whether that column shows an associated text field,
 * and whether the column takes free text instead of a number. The holder's bind attaches a text
 * watcher and a focus-lost listener that both receive the current item, then loads the stored
 * grade and text values into the views.
 */
package org.jalnorel.Jalnorel.adapters.items.tablet_register;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.register.IndexedTextAssociatWatcher;
import org.jalnorel.Jalnorel.fragments.sessions.register.OnFocusLostListener;
import org.jalnorel.Jalnorel.model.items.StudentItems;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<StudentItems> mStudentItemsList;
    private final List<Boolean> mItemsTextAssociat;
    private final List<Boolean> mItemsTextCriteri;

    public ItemAdapter(Context context, List<StudentItems> studentItemsList,
                       List<Boolean> studentItemsText, List<Boolean> studentItemsCriteri) {
        mContext    = context;
        mStudentItemsList = studentItemsList;
        mItemsTextAssociat = studentItemsText;
        mItemsTextCriteri = studentItemsCriteri;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        View view = inflater.inflate(R.layout.list_item_grade, parent, false);
        return new ItemGrade(view, mItemsTextAssociat, mItemsTextCriteri);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemGrade itemGrade = (ItemGrade) holder;
        itemGrade.bind(position);

    }

    @Override
    public int getItemCount() {
        // The count comes from the associated-text flags, so the student items list must have at
        // least as many entries, or bind throws on get(index).
        return mItemsTextAssociat.size();
    }

     /**
      * Non-static, so bind can read the outer adapter's student items list.
      */
     class ItemGrade extends RecyclerView.ViewHolder {
        @BindView(R.id.grade)   EditText grade;
        @BindView(R.id.text)    TextView text;

        private final List<Boolean> mItemsTextAssociat;
        private final List<Boolean> mItemsTextCriteri;

        IndexedTextAssociatWatcher mTextAssociatWatcher;

        ItemGrade (View view, List<Boolean> studentItemsText, List<Boolean> studentItemsCriteri) {
            super(view);
            ButterKnife.bind(this, view);

            mItemsTextAssociat = studentItemsText;
            mItemsTextCriteri  = studentItemsCriteri;
        }

        void bind (int index)  {

            StudentItems studentItem = mStudentItemsList.get(index);

            // Holders are reused across positions, so the watcher left from the previous item is
            // detached first; otherwise edits here would still reach that earlier item.
            if (mTextAssociatWatcher != null) {
                text.removeTextChangedListener(mTextAssociatWatcher);
                mTextAssociatWatcher = null;
            }

            if(mItemsTextAssociat.get(index)) {
                // The watcher is added before the setText calls at the end of this method, so it
                // also sees the stored value being loaded into the view.
                mTextAssociatWatcher = new IndexedTextAssociatWatcher(text, studentItem, Collections.singletonList(studentItem));
                text.addTextChangedListener(mTextAssociatWatcher);
                text.setVisibility(View.VISIBLE);
            }
            else {
                text.setVisibility(View.GONE);
            }

            boolean isCriteri = mItemsTextCriteri.get(index);
            // setOnFocusChangeListener replaces whatever listener a previous bind left, so no
            // removal step is needed as it is for the watcher.
            grade.setOnFocusChangeListener(new OnFocusLostListener(studentItem, Collections.singletonList(studentItem), isCriteri));

            // Non-criteri columns accept decimal numbers such as 7.5; criteri columns accept any
            // text.
            if(!isCriteri) grade.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            else           grade.setInputType(InputType.TYPE_CLASS_TEXT);

            grade.setText(studentItem.getNoteValue());
            text.setText(studentItem.getTextAssociatValue());
        }
    }
}
