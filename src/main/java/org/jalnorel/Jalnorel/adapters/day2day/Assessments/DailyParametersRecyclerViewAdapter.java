/*
 * Lists DetailParameter entries as rows that share an icon and a name but differ in body: a note,
 * a coloured answer button, a star rating or plain text. getItemViewType turns the item's type
 * code string into a view type, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder fills the shared icon and name, then dispatches on the same view type to a
 * body-specific bind method. Button backgrounds come from comparing the value with string
 * resources, and star images from reading the value as points out of 10. The item list is kept by
 * reference.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.day2day.parameters.DetailParameter;

public class DailyParametersRecyclerViewAdapter extends RecyclerView.Adapter<DailyParametersRecyclerViewAdapter.BaseViewHolder> {

    /**
     * View type codes; getItemViewType, onCreateViewHolder and onBindViewHolder must agree on
     * these values, because the bind step casts the holder by them.
     */
    private static final int LONG_BUTTON_TYPE = 0;
    private static final int SHORT_BUTTON_TYPE = 1;
    private static final int STARS_TYPE = 2;
    private static final int TEXT_TYPE = 3;
    private static final int NOTE_TYPE = 4;

    private final Context mContext;
    private final List<DetailParameter> mItems;

    public DailyParametersRecyclerViewAdapter(Context context, List<DetailParameter> list) {
        this.mContext = context;
        this.mItems = list;
    }

    /**
     * Layouts are inflated against the parent without attaching, so each row gets RecyclerView
     * layout params while RecyclerView adds the row itself.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case LONG_BUTTON_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_parameters_long_button_type, parent, false);
                return new LongButtonViewHolder(view);
            case SHORT_BUTTON_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_parameters_short_button_type, parent, false);
                return new ShortButtonViewHolder(view);
            case STARS_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_parameters_stars_type, parent, false);
                return new StarsViewHolder(view);
            case TEXT_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_parameters_text_type, parent, false);
                return new TextViewHolder(view);
            case NOTE_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_parameters_note_type, parent, false);
                return new NoteViewHolder(view);

        }
        return null;
    }

    /**
     * Each cast relies on getItemViewType still giving the type the holder was created for.
     * Changing an item's type code without notifying the adapter would pass a holder of another
     * class to the cast, which throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        setIcon(holder, position);
        holder.mName.setText(mItems.get(position).getName());

        switch (getItemViewType(position)) {
            case LONG_BUTTON_TYPE:
                onBindLongButtonViewHolder((LongButtonViewHolder) holder, position);
                break;
            case SHORT_BUTTON_TYPE:
                onBindShortButtonViewHolder((ShortButtonViewHolder) holder, position);
                break;
            case STARS_TYPE:
                onBindStarsViewHolder((StarsViewHolder) holder, position);
                break;
            case TEXT_TYPE:
                onBindTextViewHolder((TextViewHolder) holder, position);
                break;
            case NOTE_TYPE:
                onBindNoteViewHolder((NoteViewHolder) holder, position);
                break;
        }
    }

    /**
     * Icon numbers 1 to 5 pick a specific drawable; every other number, including 0 and negatives,
     * gets the default icon.
     */
    private void setIcon(BaseViewHolder holder, int position) {
        int drawable;
        switch (mItems.get(position).getIconNumber()) {
            case 1:
                drawable = R.drawable.ico_obs;
                break;
            case 2:
                drawable = R.drawable.ico_menjar;
                break;
            case 3:
                drawable = R.drawable.ico_pillow;
                break;
            case 4:
                drawable = R.drawable.ico_paper;
                break;
            case 5:
                drawable = R.drawable.ico_bibero;
                break;
            default:
                drawable = R.drawable.ico_def;
                break;
        }
        holder.mIcon.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), drawable, null));
    }

    /**
     * getButtonBackground must run before the colorMatch check, since that call sets the flag for
     * multi-value answers; when the flag is unset the text is turned black.
     */
    private void onBindLongButtonViewHolder(LongButtonViewHolder holder, int position) {
        holder.mDescription.setText(mItems.get(position).getValue());
        holder.mDescription.setBackgroundResource(getButtonBackground(holder, mItems.get(position).getValue()));
        if (!holder.colorMatch)
            holder.mDescription.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    private void onBindShortButtonViewHolder(ShortButtonViewHolder holder, int position) {
        holder.mDescription.setText(mItems.get(position).getValue());
        holder.mDescription.setBackgroundResource(getButtonBackground(holder, mItems.get(position).getValue()));
    }

    /**
     * Compares the value, ignoring case, with string resources in order. The two yes forms give
     * green and no gives dark red. The three multi-value answers give green, yellow and dark red
     * and mark a long-button holder as colour-matched. A value matching none gets the transparent
     * colour resource as its background. value must not be null, as the first comparison calls a
     * method on it.
     */
    private int getButtonBackground(BaseViewHolder holder, String value) {
        if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.register_switch_si))) {
            return R.drawable.rectangle_background_green;
        } else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.register_switch_si_no_accent))){
            return R.drawable.rectangle_background_green;
        }else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.register_switch_no))) {
            return R.drawable.rectangle_background_red_dark;
        }else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.multiple_value_a_lot))) {
            if (holder instanceof LongButtonViewHolder)
                ((LongButtonViewHolder) holder).setColorMatch(true);
            return R.drawable.rectangle_background_green;
        } else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.multiple_value_not_much))) {
            if (holder instanceof LongButtonViewHolder)
                ((LongButtonViewHolder) holder).setColorMatch(true);
            return R.drawable.rectangle_background_yellow;
        } else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.multiple_value_nothing))) {
            if (holder instanceof LongButtonViewHolder)
                ((LongButtonViewHolder) holder).setColorMatch(true);
            return R.drawable.rectangle_background_red_dark;
        } else return R.color.transparent;
    }

    /**
     * The value must parse as an int or NumberFormatException is thrown; values from 0 to 10 stay
     * within the five stars, while a value below 0 would reach past the last star.
     */
    private void onBindStarsViewHolder(StarsViewHolder holder, int position) {
        // The value is out of 10; every two missing points empty one star, a single leftover point halves one
        int voteNotSelected = 10 - Integer.parseInt(mItems.get(position).getValue());
        int starNumber = 0;
        // Every star is first reset to its full image from creation time, because a recycled
        // holder still shows the empty or half stars of its previous row.
        for (int i = 0; i < holder.mStars.size(); i++)
            holder.mStars.get(i).setImageDrawable(holder.mFullStars.get(i));

        // For a value of 7, voteNotSelected is 3: the first pass empties index 0 (the fifth star)
        // and leaves 1, and the second pass halves index 1 and returns, showing three and a half
        // stars. A value of 10 skips the loop and all five stay full.
        while (voteNotSelected > 0) {
            if (voteNotSelected - 2 >= 0) {
                holder.mStars.get(starNumber).setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ico_star_empty, null));
                voteNotSelected = voteNotSelected - 2;
                starNumber++;
            } else if (voteNotSelected - 1 >= 0) {
                holder.mStars.get(starNumber).setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ico_star_half, null));
                return;
            }
        }
    }

    private void onBindTextViewHolder(TextViewHolder holder, int position) {
        holder.mDescription.setText(mItems.get(position).getValue());
    }

    private void onBindNoteViewHolder(NoteViewHolder holder, int position) {
        holder.mNote.setText(mItems.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null item or type code falls back to a text row before reaching the switch, which
        // would throw NullPointerException on a null String.
        if (mItems == null || mItems.get(position) == null || mItems.get(position).getType() == null) {
            return TEXT_TYPE;
        } else
            switch (mItems.get(position).getType()) {
                // The server type codes map as follows: "1" to note, "2" to short button, "3" to
                // stars, "4" and "5" to text. Any other code also falls back to a plain text
                // row.
                case "1":
                    return NOTE_TYPE;
                case "2":
                    return SHORT_BUTTON_TYPE;
                case "3":
                    return STARS_TYPE;
                case "4":
                case "5":
                    return TEXT_TYPE;
                default:
                    return TEXT_TYPE;
            }
    }

    /**
     * The id lookups run in the constructor, so mIcon and mName are ready before onBindViewHolder
     * uses them for every row type.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.daily_parameters_icon)
        ImageView mIcon;

        @BindView(R.id.daily_parameters_item_name)
        TextView mName;

        BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public static class LongButtonViewHolder extends BaseViewHolder {

        @BindView(R.id.daily_parameters_attendance_description)
        TextView mDescription;
        /**
         * Starts false and is set to true by getButtonBackground for the three multi-value
         * answers; onBindLongButtonViewHolder reads it to decide whether to force black text.
         */
        private boolean colorMatch = false;

        LongButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setColorMatch(boolean colorMatch) {
            this.colorMatch = colorMatch;
        }

    }

    public static class ShortButtonViewHolder extends BaseViewHolder {

        @BindView(R.id.daily_parameters_attendance_description)
        TextView mDescription;

        ShortButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public static class StarsViewHolder extends BaseViewHolder {

        /**
         * Listed from the fifth star to the first, so index 0 is the fifth star and ratings empty
         * stars from the fifth downward.
         */
        @BindViews({R.id.daily_parameters_fifth_star,
                R.id.daily_parameters_fourth_star,
                R.id.daily_parameters_third_star,
                R.id.daily_parameters_second_star,
                R.id.daily_parameters_first_star})
        List<ImageView> mStars;

        /**
         * Holds the drawable the layout gave each star, in mStars order, captured once at creation
         * and used to restore full stars on every bind.
         */
        final List<Drawable> mFullStars = new ArrayList<>();

        StarsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            for (ImageView star : mStars)
                mFullStars.add(star.getDrawable());
        }

    }

    public static class TextViewHolder extends BaseViewHolder {

        /**
         * Bound to the rest-time view id despite the generic field name; onBindTextViewHolder
         * writes the raw value into it.
         */
        @BindView(R.id.daily_parameters_rest_time)
        TextView mDescription;

        TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public static class NoteViewHolder extends BaseViewHolder {

        @BindView(R.id.daily_parameters_note)
        TextView mNote;

        NoteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
