/*
 * A month grid view. It inflates control_calendar, reads an optional date-format attribute, and
 * fills a GridView with Calendar cells running from the Monday on or before the first of
 * currentDate's month through that month's last day. Each updateCalendar call builds a fresh
 * CalendarAdapter. The adapter draws the current month's days in black, marks days that have an
 * entry in the events map, and highlights the selected date. A tap passes the tapped cell's
 * Calendar to the EventHandler, and each accepted selection posts a DateSelectedEvent on the bus.
 * setEvents uses the adapter, so updateCalendar must have run at least once before it is called.
 */
package org.jalnorel.Jalnorel.owncalendar;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.DateSelectedEvent;
import org.jalnorel.Jalnorel.model.Event;

public class CalendarViewLayout extends LinearLayout {

    /**
     * The fallback pattern used when the layout XML gives no format attribute.
     */
    private static final String DATE_FORMAT = "MMM yyyy";

    private String dateFormat;

    /**
     * Starts as now. setCurrentDate replaces it with the caller's object rather than a copy, so
     * changes the caller makes to that object move the shown month.
     */
    private Calendar currentDate = Calendar.getInstance();
    private Calendar selectedDate;
    private GridView grid;
    /**
     * Keyed by day of month only. Any day whose entry is non-null gets the event marker, so the
     * map is read as belonging to currentDate's month.
     */
    private Map<Integer, List<Event>> mEvents;
    private EventHandler eventHandler = null;
    private CalendarAdapter mCalendarAdapter;

    /**
     * Only the two attribute constructors inflate the layout and set up the grid. With this one,
     * grid stays null.
     */
    public CalendarViewLayout(Context context) {
        super(context);
    }

    public CalendarViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public CalendarViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    /**
     * Accepts null, to clear the selection, or a date in currentDate's month; only the month is
     * compared, not the year. Any other date is ignored without posting. Every accepted call posts
     * an event, even when the date is unchanged. Nothing is redrawn here, so callers must call
     * updateCalendar afterward.
     */
    public void setSelectedDate(Calendar selectedDate) {
        if (selectedDate == null || selectedDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) {
            this.selectedDate = selectedDate;
            BusManager.get().post(new DateSelectedEvent(selectedDate));
        }
    }

    public void setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Needs mCalendarAdapter, so updateCalendar must have run first. Storing the events in mEvents
     * as well lets the next updateCalendar pass them to the new adapter it builds.
     */
    public void setEvents(final Map<Integer, List<Event>> events) {
        mCalendarAdapter.setEvents(events);
        mEvents = events;
    }

    /**
     * Load control xml layout
     */
    private void initControl(Context context, AttributeSet attrs) {
        // Order matters: the layout must be inflated before assignUiElements looks up the grid,
        // and the grid must exist before click handlers are attached to it.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_calendar, this);

        loadDateFormat(attrs);

        assignUiElements();
        assignClickHandlers();
    }

    /**
     * Load date format from attributes
     */
    private void loadDateFormat(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarViewLayout);

        try {
            // Index 0 is the first attribute of the CalendarViewLayout styleable. The finally
            // block recycles the TypedArray even if reading it throws.
            dateFormat = ta.getString(0);
            if (dateFormat == null) {
                dateFormat = DATE_FORMAT;
            }
        } finally {
            ta.recycle();
        }
    }

    /**
     * Assign UI elements: calendar_grid, the grid of dates
     */
    private void assignUiElements() {
        grid = (GridView) findViewById(R.id.calendar_grid);
    }

    /**
     * Assign handlers for day clicks
     */
    private void assignClickHandlers() {
        // getItemAtPosition returns the adapter's Calendar for the tapped cell. This includes the
        // leading cells from the previous month.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (eventHandler == null) {
                return;
            }
            eventHandler.onDayPress((Calendar) parent.getItemAtPosition(position));
        });
    }

    /**
     * Display dates correctly in grid
     */
    public void updateCalendar() {
        // Rebuilds the grid from currentDate, mEvents and selectedDate.
        updateCalendar(null);
    }

    /**
     * Display dates correctly in grid
     */
    private void updateCalendar(HashSet<Event> events) {
        ArrayList<Calendar> cells = new ArrayList<>();
        Calendar calendar = (Calendar) currentDate.clone();

        // determine the cell for current month's beginning (weeks start on Monday)
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Adding 5 and wrapping at 7 gives
        // Monday 0 through Sunday 6. For example, a month starting on Wednesday (4) gives 9, then
        // 2, so two leading cells (Monday and Tuesday). A month starting on Sunday (1) gives 6
        // leading cells.
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) + 5;
        if (monthBeginningCell >= 7) {
            monthBeginningCell -= 7;
        }

        // move calendar backwards to the beginning of the week
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);
        while (calendar.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH)) {
            // Each cell is a new Calendar set to the current time, then given this day, month and
            // year. The set calls are resolved together at the next read, so setting the day
            // before the month does not roll over into another month.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            cal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            cal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            cells.add(cal);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // fill cells
        while (calendar.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            cal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            cal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            cells.add(cal);

            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // update grid
        mCalendarAdapter = new CalendarAdapter(getContext(), cells, mEvents);
        grid.setAdapter(mCalendarAdapter);
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Assign event handler to be passed needed events
     */
    public interface EventHandler {
        /**
         * When click single day
         */
        void onDayPress(Calendar date);
    }

    /**
     * Adapter for calendar days
     */
    private class CalendarAdapter extends ArrayAdapter<Calendar> {
        private final LayoutInflater inflater;
        /**
         * The adapter's own reference to the events map. The layout's setEvents updates both this
         * and the layout's mEvents.
         */
        private Map<Integer, List<Event>> mEvents;

        CalendarAdapter(Context context, ArrayList<Calendar> days, final Map<Integer, List<Event>> events) {
            super(context, R.layout.control_calendar_day, days);
            inflater = LayoutInflater.from(context);
            mEvents = events;
        }

        void setEvents(final Map<Integer, List<Event>> events) {
            mEvents = events;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Drawing rules: every cell first gets the unselected shape, so a reused view does not
            // keep an earlier marker. Days outside currentDate's month get no text or color set
            // here.
            final Calendar calendar = getItem(position);
            final int day = calendar.get(Calendar.DATE);
            final int month = calendar.get(Calendar.MONTH);
            final int year = calendar.get(Calendar.YEAR);

            TypedValue typedValue = new TypedValue();
            Theme theme = getContext().getTheme();
            // Resolves the theme's themeTitleTextColor into typedValue.data, which becomes the
            // selected day's text color.
            theme.resolveAttribute(R.attr.themeTitleTextColor, typedValue, true);

            TextView dayTextView;
            ImageView dayImageView;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.control_calendar_day, parent, false);
            }

            dayTextView = (TextView) convertView.findViewById(R.id.dayTextView);
            dayImageView = (ImageView) convertView.findViewById(R.id.dayImageView);
            dayImageView.setImageResource(R.drawable.unselected_day_shape);

            // The lookup uses the day number alone, so the month check keeps leading
            // previous-month cells with the same number unmarked.
            if (mEvents != null && mEvents.get(day) != null && currentDate.get(Calendar.MONTH) == month) {
                dayImageView.setImageResource(R.drawable.event_day_shape);
            }

            // Set text color and style according to if the day is in current month
            if (currentDate.get(Calendar.MONTH) == month) {
                dayTextView.setTypeface(null, Typeface.NORMAL);
                dayTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                dayTextView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            }

            // The selection check runs last, so its shape and color override both the event marker
            // and the black text.
            if (selectedDate != null &&
                    selectedDate.get(Calendar.DAY_OF_MONTH) == day &&
                    selectedDate.get(Calendar.MONTH) == month &&
                    selectedDate.get(Calendar.YEAR) == year) {
                dayImageView.setImageResource(R.drawable.selected_day_shape);
                dayTextView.setTypeface(null, Typeface.NORMAL);
                dayTextView.setTextColor(typedValue.data);
                dayTextView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            }

            return convertView;
        }
    }
}
