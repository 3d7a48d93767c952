/*
 * Shows a day-by-day timetable: a ViewPager of dates, a list of the selected day's lessons, a
 * weekday title in the toolbar and left/right arrows. loadData fills the shared calendarDates
 * list, either from the timetable server response or, in offline mode, from one persisted date.
 * Page swipes and arrow clicks both rebuild the lesson list through setListViewAdapter and
 * recompute which arrows show. For teachers, tapping a lesson opens SessionsActivity with the
 * page's date, the lesson name and its start hour.
 */
package org.jalnorel.Jalnorel.fragments.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionsActivity;
import org.jalnorel.Jalnorel.adapters.TimelineAdapter;
import org.jalnorel.Jalnorel.adapters.TimetableFragmentPagerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.TimetableClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.offline.OfflineModeFragment;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.realm.RealmPersistedData;
import org.jalnorel.Jalnorel.model.response.NewTimetableResponse;
import org.jalnorel.Jalnorel.model.timetable.Date;
import org.jalnorel.Jalnorel.model.timetable.Lesson;

public class TimetableFragment extends OfflineModeFragment
{
	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.toolbar_title) TextView mToolbarTitle;
	@BindView(R.id.timetableListView) ListView mTimeTableListView;
	@BindView(R.id.timetableViewpager) ViewPager timetableViewPager;
	@BindView(R.id.leftArrowImageButton) TextView leftArrowImageButton;
	@BindView(R.id.rightArrowImageButton) TextView rightArrowImageButton;
	@BindView(R.id.lineView) View lineView;

	/**
	 * Null until loadData fills it. Online it holds every day of every week in response order;
	 * offline it holds one date. Its indexes match ViewPager positions.
	 */
	private List<Date> calendarDates;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_timetable, container, false);

		ButterKnife.bind(this, v);

		mTimeTableListView = (ListView) v.findViewById(R.id.timetableListView);
		leftArrowImageButton.setVisibility(View.INVISIBLE);

		loadData();

		super.onCreateView(inflater, container, savedInstanceState);

		return v;
	}

	private void loadData()
	{

		if (!UserManager.get(getActivity()).getCurrentUser().isOfflineMode())
		{
			// The request is asynchronous and the UI is filled only in the callback, so
			// calendarDates stays null until a successful response arrives.
			TimetableClient.getNewTimetable(getActivity(), null, new GsonHandler<NewTimetableResponse>(NewTimetableResponse.class)
			{
				@Override
				public void onGsonResponse(NewTimetableResponse response)
				{
					BusManager.get().post(new SetUIEnabledEvent(true));

					// The fragment is no longer attached
					if (getActivity() == null)
					{
						return;
					}

					// A null response or an empty date list leaves the pager and list untouched.
					if (response != null && response.getDates().size() > 0)
					{
						ArrayList<Date> dates = new ArrayList<>();
						// Stays 0, the first day, when no date in the response is today.
						int datesActual = 0;
						List<List<List<Lesson>>> taula = response.getTaula();

						// For every week
						for (int week = 0; week < response.getDates().size(); week++)
						{
							List<String> weekDates = response.getDates().get(week);
							List<List<Lesson>> weekLessons = taula.get(week);
							// For every day
							for (int day = 0; day < weekDates.size(); day++)
							{
								Date date = new Date(getActivity());
								date.setDate(weekDates.get(day));
								// Only days 0 to 4 of a week take lessons from taula; later days
								// get none set here.
								if (day <= 4)
								{
									date.setmLessons(weekLessons.get(day));
								}
								dates.add(date);
								if (date.isToday())
								{
									// Assumes seven days per week; for example, week 1, day 2
									// gives 9. This equals the position in dates when each earlier
									// week lists seven days.
									datesActual = (week * 7) + day;
								}
							}
						}

						calendarDates = dates;
						Log.d("a", "A");

						TimetableFragmentPagerAdapter pagerAdapterTimetable = new TimetableFragmentPagerAdapter(getContext(), calendarDates);

						timetableViewPager.setAdapter(pagerAdapterTimetable);
						timetableViewPager.setCurrentItem(datesActual);

						TimelineAdapter adapterTimetable = new TimelineAdapter(getActivity(), calendarDates.get(datesActual).getLessons());
						mTimeTableListView.setAdapter(adapterTimetable);

						mToolbarTitle.setText(calendarDates.get(datesActual).getDayOfWeek());
						mTimeTableListView.setOnItemClickListener(new ListViewListener());

					}
				}


				@Override
				public void onResponseFailure(int statusCode, byte[] responseBody)
				{
					// On failure nothing is built, so calendarDates keeps its previous value.
					ApiClient.showError(getActivity(), statusCode);
				}
			});
		}
		else
		{
			// Offline mode has a single page built from the persisted date, so both arrows are
			// hidden.
			calendarDates = new ArrayList<>();

			RealmPersistedData realmPersistedData = OfflineModeManager.get().getPersistedData(getActivity());
			Date date = new Date(getActivity(), realmPersistedData.getDate());
			calendarDates.add(date);

			TimetableFragmentPagerAdapter pagerAdapterTimetable = new TimetableFragmentPagerAdapter(getContext(), calendarDates);
			timetableViewPager.setAdapter(pagerAdapterTimetable);
			timetableViewPager.setCurrentItem(0);

			TimelineAdapter adapterTimetable = new TimelineAdapter(getActivity(), date.getLessons());
			mTimeTableListView.setAdapter(adapterTimetable);

			mToolbarTitle.setText(date.getDayOfWeek());
			mTimeTableListView.setOnItemClickListener(new ListViewListener());

			leftArrowImageButton.setVisibility(View.INVISIBLE);
			rightArrowImageButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{

		super.onViewCreated(view, savedInstanceState);

		// Listeners are attached here, after onCreateView has bound the views and started
		// loadData.
		timetableViewPager.addOnPageChangeListener(new ViewPagerListener());

		ImageButtonsListener buttonsListener = new ImageButtonsListener();

		leftArrowImageButton.setOnClickListener(buttonsListener);
		rightArrowImageButton.setOnClickListener(buttonsListener);
	}

	@OnClick(R.id.toolbar_left_icon)
	public void onLeftIconClick()
	{
		// The toolbar icon's click is wired by the generated binding and only posts an event for
		// other bus subscribers.
		BusManager.get().post(new LeftIconClickedEvent());
	}

	private class ViewPagerListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{

		}

		@Override
		public void onPageSelected(int position)
		{
			setListViewAdapter(position);
			mToolbarTitle.setText(calendarDates.get(position).getDayOfWeek());

			// The first page hides the left arrow and the last hides the right one; any other page
			// shows both.
			if (position == 0)
			{
				leftArrowImageButton.setVisibility(View.INVISIBLE);
				rightArrowImageButton.setVisibility(View.VISIBLE);
			}
			else if (position == (calendarDates.size() -1))
			{
				leftArrowImageButton.setVisibility(View.VISIBLE);
				rightArrowImageButton.setVisibility(View.INVISIBLE);
			}
			else
			{
				leftArrowImageButton.setVisibility(View.VISIBLE);
				rightArrowImageButton.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{

		}
	}

	private class ListViewListener implements AdapterView.OnItemClickListener
	{
		/**
		 * Page dates must be in day/month/year form. If parsing fails, the exception is caught and
		 * mDate keeps its earlier value, which is null on the first tap.
		 */
		final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		private java.util.Date mDate;

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			String hour = null;

			// Only teachers open sessions; taps by other user types do nothing.
			if (UserManager.get(getActivity()).getCurrentUser().getUserType() == UserManager.TYPE_TEACHER)
			{
				String lesson = null;

				try
				{
					String pageDate = calendarDates.get(timetableViewPager.getCurrentItem()).getDate();
					mDate = dateFormat.parse(pageDate);

					// Dates are matched by their date string. If several entries share it, the
					// last match sets lesson and hour.
					for (Date date : calendarDates)
					{
						Log.d("a", "a");


						if (pageDate.equals(date.getDate()))
						{
							// Lessons without a cgap open no session
							if (date.getLessons().get(position).getCgap() == null){
								return;		// Do nothing!
							}

							// Counts only lessons that have a cgap before the tapped one. For
							// example, with lessons [cgap, no cgap, cgap], tapping position 2
							// gives 2 - 1 = 1.
							int positionOfCgap = position;
							for (int p = 0; p < position; p++)
							{
								if (date.getLessons().get(p).getCgap() == null)
								{
									positionOfCgap--;
								}
							}

							RegisterManager.get().setCurrentSessionNumber(positionOfCgap);
							lesson = date.getLessons().get(position).getLessonName();
							// Turns a start hour such as "09:30" into "0930" and then "093000".
							hour = date.getLessons().get(position).getStartHour().replace(":", "") + "00";
						}
					}
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}

				// If no date matched the page, lesson and hour are sent as null.
				Intent intent = new Intent(getActivity(), SessionsActivity.class);
				intent.putExtra("currentDate", mDate);
				intent.putExtra("currentLesson", lesson);
				intent.putExtra("currentInitialHour", hour);
				startActivity(intent);
			}
		}
	}


	private class ImageButtonsListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int actualPosition = timetableViewPager.getCurrentItem();
			int size = 0;

			// Clicks that come before data has loaded are ignored.
			if (calendarDates == null) return;

			size = calendarDates.size();

			switch (v.getId())
			{
				case R.id.leftArrowImageButton:
					if (actualPosition != 0)
					{
						// When the page changes, setCurrentItem also fires onPageSelected, which
						// rebuilds the list and the arrows again.
						timetableViewPager.setCurrentItem(actualPosition - 1);
						setListViewAdapter(actualPosition - 1);
					}
					rightArrowImageButton.setVisibility(View.VISIBLE);
					// The new position is actualPosition - 1, so the left arrow hides when that
					// reaches 0. For example, a click at position 1 moves to 0 and hides the
					// arrow.
					if (actualPosition <= 1)
					{
						leftArrowImageButton.setVisibility(View.INVISIBLE);
					}
					else
					{
						leftArrowImageButton.setVisibility(View.VISIBLE);
					}
					break;

				case R.id.rightArrowImageButton:
					if (actualPosition != (size - 1))
					{
						timetableViewPager.setCurrentItem(actualPosition + 1);
						setListViewAdapter(actualPosition + 1);
					}
					leftArrowImageButton.setVisibility(View.VISIBLE);
					// The new position is actualPosition + 1. For example, with size 10, a click
					// at 8 moves to 9, the last page, and hides the right arrow.
					if (actualPosition >= (size - 2))
					{
						rightArrowImageButton.setVisibility(View.INVISIBLE);
					}
					else
					{
						rightArrowImageButton.setVisibility(View.VISIBLE);
					}
					break;
			}
		}

	}

	/**
	 * Expects position to be a valid index into calendarDates. It hides the timeline line when
	 * that day has no lessons, then replaces the list adapter with the day's lessons.
	 */
	private void setListViewAdapter(int position){


		if(calendarDates.get(position).getLessons().size()==0){
			lineView.setVisibility(View.INVISIBLE);
		}else{
			lineView.setVisibility(View.VISIBLE);
		}

		TimelineAdapter adapterTimetable = new TimelineAdapter(getActivity(), calendarDates.get(position).getLessons());
		mTimeTableListView.setAdapter(adapterTimetable);
	}

}
