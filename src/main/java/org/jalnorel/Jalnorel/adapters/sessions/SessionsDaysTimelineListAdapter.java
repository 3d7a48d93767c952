/*
 * Shows the sessions of a day as a timeline list, each row giving the session and class names and
 * the start time beside a circle. One session, chosen through setSelected by name and start hour,
 * is drawn in the theme's primary dark colour with a pressed circle; the rest use black and the
 * plain circle.
 */
package org.jalnorel.Jalnorel.adapters.sessions;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;

public class SessionsDaysTimelineListAdapter extends ArrayAdapter<SessionDay>
{
    private final Context mContext;
    /**
     * Shared by all getView calls and overwritten each time with the holder of the row being
     * drawn.
     */
    private ViewHolder mViewHolder;

    //Parameters to select a session card on timeline
    private String mSelectedName;
    private String mSeletedHour;

    public SessionsDaysTimelineListAdapter(Context context, List<SessionDay> sessions)
    {
        super(context, R.layout.list_item_timeline, sessions);
        mContext = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        TypedValue typedValue = new TypedValue();

        // A new row is bound with ButterKnife and tagged with its holder, so later reuse of that
        // view only reads the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_timeline, parent, false);
            mViewHolder = new ViewHolder();
            ButterKnife.bind(mViewHolder, convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        SessionDay session = getItem(position);

        //If this is the selected session card
        if (session != null && session.getSessionName().equals(mSelectedName) && session.getInitialHour().equals(mSeletedHour)) {
            //set color and background for the color of theme
            getContext().getTheme().resolveAttribute(R.attr.themeColorPrimaryDark, typedValue, true);
            mViewHolder.title.setTextColor(typedValue.data);
            mViewHolder.time.setTextColor(typedValue.data);
            mViewHolder.circle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pressed_circle_shape));
        } else {
            //set default color and background
            mViewHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            mViewHolder.time.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            mViewHolder.circle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle));
        }

        mViewHolder.title.setText(String.format("%1$s - %2$s", session.getSessionName(), session.getClassName()));
        // The start hour is read as at least four characters, hours then minutes: "0930" becomes
        // "09:30"; a shorter string throws.
        mViewHolder.time.setText(String.format("%1$s:%2$s", session.getInitialHour().substring(0, 2), session.getInitialHour().substring(2, 4)));

        return convertView;
    }

    /**
     * Only stores the selection; rows pick it up the next time getView draws them.
     */
    public void setSelected(String selectedSession, String selectedHour)
    {
        mSelectedName = selectedSession;
        mSeletedHour = selectedHour;
    }

    static class ViewHolder {
        @BindView(R.id.timelineTextView) TextView title;
        @BindView(R.id.list_item_timeline_circle) View circle;
        @BindView(R.id.timeTextView) TextView time;
    }
}
