/*
 * Shows a day's calendar events as list rows and opens the details screen for the tapped event.
 * Each row shows the event's first letter, its name and, unless its type is "festiu", its start
 * time on a button. One listener is attached to the row, the button and the arrow. It sends the
 * event and the selected date string from the constructor to EventDetailsActivity.
 */
package org.jalnorel.Jalnorel.adapters.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.EventDetailsActivity;
import org.jalnorel.Jalnorel.model.Event;

public class CalendarListViewAdapter extends ArrayAdapter<Event> {

	public static final String EVENT_KEY = "event";

	private final String mSelectedDateString;

	public CalendarListViewAdapter(Context context, List<Event> events, String selectedDateString) {
        super(context, R.layout.list_item_calendar, events);
		mSelectedDateString = selectedDateString;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;

		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
            convertView = View.inflate(getContext(), R.layout.list_item_calendar, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Event item = getItem(position);

		TextView signLetter = holder.eventSignLayout.findViewById(R.id.eventSingTextView);

		signLetter.setText(item.getFirstLetter());

		holder.eventNameTextView.setText(item.getName());

		// A "festiu" event makes the button INVISIBLE rather than GONE, so the row keeps the
		// button's space.
		if (!"festiu".equals(item.getType())) {
            holder.eventButton.setText(item.getInitialHour());
            holder.eventButton.setVisibility(View.VISIBLE);
        } else {
            holder.eventButton.setVisibility(View.INVISIBLE);
        }

        // A new listener is made on each bind because a recycled row may now show a different
        // position.
        ButtonsListener buttonsListener = new ButtonsListener(position);
        holder.eventButton.setOnClickListener(buttonsListener);
        holder.rightArrow.setOnClickListener(buttonsListener);
        convertView.setOnClickListener(buttonsListener);

        return convertView;

	}

    static class ViewHolder {
        @BindView(R.id.eventSignLayout) RelativeLayout eventSignLayout;
        @BindView(R.id.eventNameTextView) TextView eventNameTextView;
        @BindView(R.id.eventButton) Button eventButton;
        @BindView(R.id.rightArrowCalendarImageView) ImageView rightArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An inner class, so onClick can reach the adapter's getItem, its getContext and the selected
     * date string.
     */
    private class ButtonsListener implements View.OnClickListener{

        final int position;

        ButtonsListener(int position) {
            this.position = position;
        }

		@Override
		public void onClick(View view) {
            // The item is read at click time, so it is whatever the adapter holds at that position
            // when the tap happens.
            Event item = getItem(this.position);

            Intent intent = new Intent(getContext(), EventDetailsActivity.class);

            intent.putExtra("selected_date_arg", CalendarListViewAdapter.this.mSelectedDateString);
            // This putExtra overload compiles only if Event is Serializable or Parcelable.
            intent.putExtra(EVENT_KEY, item);

            CalendarListViewAdapter.this.getContext().startActivity(intent);
        }

    }
	
}
