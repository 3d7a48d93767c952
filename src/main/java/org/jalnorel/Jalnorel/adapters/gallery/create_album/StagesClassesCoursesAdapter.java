/*
 * Shows a RecyclerView list of StageClassCourseModel options, each with a name and a check glyph,
 * and lets the user toggle which ones are chosen. The chosen ids are kept in the list passed to
 * the constructor. onBindViewHolder reads that list to pick each row's glyph, and a row click adds
 * or removes the row's id and updates its glyph in place. getChosenElements returns that same
 * list.
 */
package org.jalnorel.Jalnorel.adapters.gallery.create_album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.photos.StageClassCourseModel;

public class StagesClassesCoursesAdapter extends RecyclerView.Adapter<StagesClassesCoursesAdapter.ViewHolder> {

    private final Context mContext;
    private final List<StageClassCourseModel> mElements;
    /**
     * This is the caller's own list, so each toggle changes it directly.
     */
    private final List<String> mChosenIds;

    public StagesClassesCoursesAdapter(Context context, List<StageClassCourseModel> elements, List<String> chosenIds) {
        mContext = context;
        mElements = elements;
        mChosenIds = chosenIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_check_option_create_album, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mNameTV.setText(mElements.get(position).getName());
        // Membership is tested by the element's id, so the glyph matches the chosen state every
        // time a row is bound or rebound.
        if (mChosenIds.contains(mElements.get(position).getId()))
            holder.mButtonIV.setText("\uf058");
        else
            holder.mButtonIV.setText("\uf111");
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    public List<String> getChosenElements() {
        return mChosenIds;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.option_name) TextView mNameTV;
        @BindView(R.id.option_check_button) TextView mButtonIV;
        
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.option_layout)
        void onCheckButtonClicked() {
            // getAdapterPosition gives the row's position at click time and selects the element
            // whose id is toggled; the glyph is then set directly, without rebinding the row.
            if (mChosenIds.contains(mElements.get(getAdapterPosition()).getId())) {
                mChosenIds.remove(mElements.get(getAdapterPosition()).getId());
                mButtonIV.setText("\uf111");
            } else {
                mChosenIds.add(mElements.get(getAdapterPosition()).getId());
                mButtonIV.setText("\uf058");
            }
        }
        
    }
}
