package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.views.util.RoundedLayout;

/**
 * Grid of app sections with optional count or star badges. Sections not available offline are
 * greyed out in offline mode.
 */
public class SectionsGridAdapter extends ArrayAdapter {

    public static final int
            TYPE_BADGE = 1,
            TYPE_STAR = 2;

    private final List<Section> mSections;
    private final Context mContext;
    private final Typeface faLight;

    public SectionsGridAdapter(Context context, List<Section> sections) {
        super(context, R.layout.grid_item_sections_list, sections);
        this.mSections = sections;
        this.mContext = context;
        this.faLight = ResourcesCompat.getFont(context, R.font.fa_solid);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every position and convertView is ignored, so no state
        // carries over from an earlier bind.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_sections_list, null, false);

        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        Section section = mSections.get(position);
        int color = ContextCompat.getColor(mContext, section.getColor());

        holder.mSectionName.setText(mContext.getString(section.getName()));
        holder.mSectionName.setBackgroundColor(color);
        holder.mSectionImage.setText(mContext.getString(section.getIcon()));
        holder.mSectionImage.setTextColor(color);

        // Types 1, 2, 14 and 11 replace the holder tag with a string name, so getTag() on those
        // views returns a String.
        if (section.getType() == 1) {
            addBadge(holder, SessionManager.get().getMessagesCount(), color, TYPE_BADGE);
            view.setTag("Messages");
        }

        if (section.getType() == 2) {
            addBadge(holder, SessionManager.get().getChatMessagesCount(), color, TYPE_BADGE);
            view.setTag("Messages");
        }

        if (section.getType() == 14) {
            addBadge(holder, SessionManager.get().getServiceCount(), color, TYPE_STAR);
            view.setTag("Receipts");
        }

        if (section.getType() == 11) {
            addBadge(holder, SessionManager.get().getNewSurveysCount(), color, TYPE_BADGE);
            view.setTag("Management");
        }

        // if section is not offline enabled and user is on offline mode, disabled it
        User user = UserManager.get(mContext).getCurrentUser();
        if (user != null && user.isOfflineMode() && !section.isOfflineEnabled()) {
            view.setEnabled(false);
            view.setBackgroundResource(R.color.grey);
        }

        return view;
    }

    /**
     * Also sets the launcher icon badge, and every badge section calls this. So the last one bound
     * wins: messages at 3, then surveys at 0, removes the launcher count.
     */
    private void addBadge(ViewHolder holder, int count, int color, int type) {
        if (count > 0) {
            ShortcutBadger.applyCount(mContext, count);

            holder.mBadgeView.setVisibility(View.VISIBLE);
            holder.mBadgeView.setBackgroundColor(color);

            if (type == TYPE_STAR) {
                // TYPE_STAR shows a glyph from the fa_solid font in place of the number.
                holder.mSectionCount.setTypeface(faLight);
                holder.mSectionCount.setText("\uf005");
            } else {
                holder.mSectionCount.setText(String.valueOf(count));
                // Restores the default typeface in case the star font was set on this view.
                holder.mSectionCount.setTypeface(null, Typeface.NORMAL);
            }
        } else {
            ShortcutBadger.removeCount(mContext);
            holder.mBadgeView.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        @BindView(R.id.textViewBase) TextView mSectionName;
        @BindView(R.id.imageBase) TextView mSectionImage;
        @BindView(R.id.badge) RoundedLayout mBadgeView;
        @BindView(R.id.base_button_count) TextView mSectionCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
