/*
 * Renders noticeboard items as grid cells and treats each item as a link or as a file, depending
 * on how its path begins. getView takes the cell's ViewHolder from the row tag and then calls
 * setLink or setFile. These fill the name, description and size views and finish by calling the
 * matching icon method. Both icon methods set a fixed glyph and tint it from the colour name
 * chosen once at construction, so all cells of one adapter follow the same colour rule.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.resources.NoticeboardItem;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class NoticeboardGridAdapter extends ArrayAdapter<NoticeboardItem> {

    /**
     * Colour name matched in the icon switches; values other than the seven listed leave the
     * icon's text colour as it was. It must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private final String mColor;

    public NoticeboardGridAdapter(Context context, List<NoticeboardItem> noticeboardItems, String color) {
        super(context, R.layout.grid_item_noticeboard_details_list, noticeboardItems);
        mColor = color;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_noticeboard_details_list, null, false);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        NoticeboardItem noticeboardItem = getItem(position);
        // A path counts as a link if it starts with "http" (which also covers "https") or with
        // "www". Any other path, such as a relative one, is shown as a file.
        if (noticeboardItem.getItemPath().startsWith("http")
                || noticeboardItem.getItemPath().startsWith("www")) {
            setLink(holder, noticeboardItem);
        } else {
            setFile(holder, noticeboardItem);
        }


        return row;
    }

    /**
     * Link cells show the raw path as the name and never show a size. The description view is
     * hidden when the description is null or empty.
     */
    private void setLink(ViewHolder holder, NoticeboardItem noticeboardItem) {
        if (noticeboardItem.getItemDescription() != null
                && !noticeboardItem.getItemDescription().equals("")) {
            holder.mDescriptionTv.setVisibility(View.VISIBLE);
            holder.mDescriptionTv.setText(noticeboardItem.getItemDescription());
        } else {
            holder.mDescriptionTv.setVisibility(View.GONE);
        }
        holder.mNameTv.setText(noticeboardItem.getItemPath());
        // Size is hidden explicitly because a recycled cell may have shown a file's size before.
        holder.mSizeTv.setVisibility(View.GONE);
        setLinkIcon(holder.mIconIv);
    }

    /**
     * Sets the glyph used for link cells and tints it by mColor. Each of the seven cases maps a
     * colour name to a colour resource, and "grey" uses the general grey colour.
     */
    private void setLinkIcon(TextView iconIv) {
        iconIv.setText("\uf0c1");
        switch (mColor) {
            case "blue":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subject_color_blue));
                break;
            case "dark_green":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subject_color_dark_green));
                break;
            case "red":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_red));
                break;
            case "yellow":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_yellow));
                break;
            case "purple":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_purple));
                break;
            case "light_green":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_light_green));
                break;
            case "grey":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                break;
            default:
                break;
        }
    }

    /**
     * File cells prefer the item name; when it is null or empty, the name shown is taken from the
     * path by StringUtils.extractFileNameFromUrl.
     */
    private void setFile(ViewHolder holder, NoticeboardItem noticeboardItem) {
        if (noticeboardItem.getItemName() != null
                && !noticeboardItem.getItemName().equals("")) {
            holder.mNameTv.setText(noticeboardItem.getItemName());
        } else {
            holder.mNameTv.setText(StringUtils.extractFileNameFromUrl(noticeboardItem.getItemPath()));
        }
        // The description view is shown whenever the description is non-null, even when it is an
        // empty string.
        if (noticeboardItem.getItemDescription() != null) {
            holder.mDescriptionTv.setVisibility(View.VISIBLE);
            holder.mDescriptionTv.setText(noticeboardItem.getItemDescription());
        } else {
            holder.mDescriptionTv.setVisibility(View.GONE);
        }
        // The size text from getFileSize is shown as given, without formatting; a null size hides
        // the view.
        if (noticeboardItem.getFileSize() != null) {
            holder.mSizeTv.setVisibility(View.VISIBLE);
            holder.mSizeTv.setText(noticeboardItem.getFileSize());
        } else {
            holder.mSizeTv.setVisibility(View.GONE);
        }
        setFileIcon(holder.mIconIv);
    }

    /**
     * Same colour mapping as setLinkIcon, differing only in the glyph, so a change to the colour
     * list has to be made in both methods.
     */
    private void setFileIcon(TextView iconIv) {
        iconIv.setText("\uf15b");
        switch (mColor) {
            case "blue":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subject_color_blue));
                break;
            case "dark_green":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subject_color_dark_green));
                break;
            case "red":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_red));
                break;
            case "yellow":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_yellow));
                break;
            case "purple":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_purple));
                break;
            case "light_green":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.noticeboard_subjects_color_light_green));
                break;
            case "grey":
                iconIv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                break;
            default:
                break;
        }
    }


    static class ViewHolder {

        @BindView(R.id.noticeboard_grid_icon)
        TextView mIconIv;
        @BindView(R.id.noticeboard_grid_name)
        TextView mNameTv;
        @BindView(R.id.noticeboard_grid_description)
        TextView mDescriptionTv;
        @BindView(R.id.noticeboard_grid_size)
        TextView mSizeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
