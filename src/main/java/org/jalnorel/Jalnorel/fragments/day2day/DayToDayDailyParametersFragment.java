/*
 * Shows one student's day-to-day record for a day picked from a swipeable timetable: attendance
 * for that day, a work description with an optional image or link, and a list of detail
 * parameters. Parents first fetch the attendance type from "/init". Everyone else goes straight to
 * the timetable request, which builds the list of days and selects today. The shared index field
 * holds the selected day and drives every later load. With attendance type "dia" the day loads in
 * a single request; any other type loads through a lesson spinner, one request per chosen lesson,
 * keyed by its cgap.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.TimetableFragmentPagerAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.DailyParametersRecyclerViewAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.DailyParametersSpinnerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.TimetableClient;
import org.jalnorel.Jalnorel.connection.day2day.parameters.DayToDayParameterClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.day2day.parameters.AttendanceModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.DetailParameter;
import org.jalnorel.Jalnorel.model.day2day.parameters.WorkActModel;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.InitResponse;
import org.jalnorel.Jalnorel.model.response.NewTimetableResponse;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayParametersResponse;
import org.jalnorel.Jalnorel.model.timetable.Date;
import org.jalnorel.Jalnorel.model.timetable.Lesson;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class DayToDayDailyParametersFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Codes compared with AttendanceModel.getAssistanceType(); SESSION is also passed to
     * setPresent, where it falls through to the ALL_DAY case.
     */
    private final int SESSION = 1;
    private final int MORNING = 2;
    private final int AFTERNOON = 3;
    private final int ALL_DAY = 4;
    private final int SESSIONS = 5;

    @BindView(R.id.daily_parameters_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.daily_parameters_lesson_spinner) Spinner mLessonSpinner;
    @BindView(R.id.daily_parameters_no_lessons_info) TextView mNoLessonsInfo;
    @BindView(R.id.daily_parameters_first_attendance_container) LinearLayout mFirstAttendanceContainer;
    @BindView(R.id.daily_parameters_second_attendance_container) LinearLayout mSecondAttendanceContainer;
    @BindView(R.id.daily_parameters_first_attendance_name) TextView mFirstAttendanceName;
    @BindView(R.id.daily_parameters_second_attendance_name) TextView mSecondAttendanceName;
    @BindView(R.id.daily_parameters_first_attendance_value) TextView mFirstAttendanceValue;
    @BindView(R.id.daily_parameters_second_attendance_value) TextView mSecondAttendanceValue;
    @BindView(R.id.daily_parameters_scroll) ScrollView mScrollView;
    @BindView(R.id.daily_parameters_description) TextView mDescription;
    @BindView(R.id.daily_parameters_image) ImageView mImage;
    @BindView(R.id.daily_parameters_link) TextView mLink;
    @BindView(R.id.daily_parameters_link_container) LinearLayout mLinkContainer;
    @BindView(R.id.timetableViewpager) ViewPager timetableViewPager;
    @BindView(R.id.noticeboard_grid_icon) TextView mLinkImage;
    @BindView(R.id.leftArrowImageButton) TextView mLeftArrowImageButton;
    @BindView(R.id.rightArrowImageButton) TextView mRightArrowImageButton;

    /**
     * Work description and link of the last loaded day, rendered by setGeneralInformation.
     */
    private WorkActModel mWorkAct;
    /**
     * Flat list of timetable days, in pager order; null until the timetable request succeeds.
     */
    private List<Date> mDates;

    /**
     * Lessons backing the spinner, so a spinner position maps directly to an entry here.
     */
    private List<Lesson> mLessons;
    private List<DetailParameter> mItems;
    private String mStudentId;
    private String mAttendanceType = "dia"; //per si hi hagués error
    /**
     * Position in mDates of the day being shown; setSpinnerAdapter, getDayToDayInfo and
     * setAttendance all read the day at this index.
     */
    private int index = 0;

    public DayToDayDailyParametersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLessons = new ArrayList<>();
        mItems = new ArrayList<>();
        // Null when the activity carries no such extra; getTimetable then passes null instead of
        // parsing it.
        mStudentId = getActivity().getIntent().getStringExtra("STUDENT_ID");

        // Teachers get the type from the launching intent, parents get it later from "/init", and
        // any other user type reads it from the stored user.
        if (UserManager.get(getContext()).getCurrentUser().getUserType() == UserManager.TYPE_TEACHER) {
            mAttendanceType = getActivity().getIntent().getStringExtra("student_attendance_type");
        } else {
                mAttendanceType = UserManager.get(getContext()).getCurrentUser().getAttendanceType();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_day_to_day_daily_parameters, container, false);
        ButterKnife.bind(this, view);

        // Parents need the child's attendance type before the timetable, because getTimetable's
        // success handler uses it to choose between the spinner and the single-day load.
        if (UserManager.get(getContext()).getCurrentUser().getUserType() == UserManager.TYPE_PARENT){
            getAttendanceType();
        }else {
            getTimetable();
        }
        return view;
    }

    /**
     * Requests "/init" for the current child and, on success, stores its attendance type and then
     * loads the timetable; a null response or a failure stops the chain, so no timetable is shown.
     */
    private void getAttendanceType() {

        final HashMap<String, String> params = new HashMap<String, String>();
        // With no current child the id sent is "0".
        params.put("id_fill", SessionManager.get().getCurrentChild() == null ? "0" : SessionManager.get().getCurrentChild().getChildId() + "");
        MethodClient.call(getContext(), "/init", params, new GsonHandler<InitResponse>(InitResponse.class) {

            @Override
            public void onGsonResponse(InitResponse response) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                if (response == null) {
                    return;
                }

                mAttendanceType = response.getAttendanceType();
                getTimetable();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });

    }

    /**
     * Disables the UI while loading, then flattens the response into mDates, selects today,
     * installs the pager adapter and listeners, and loads the first day's data.
     */
    private void getTimetable(){
        BusManager.get().post(new SetUIEnabledEvent(false));

        TimetableClient.getNewTimetable(getActivity(), mStudentId == null ? null : Integer.parseInt(mStudentId), new GsonHandler<NewTimetableResponse>(NewTimetableResponse.class) {
            @Override
            public void onGsonResponse(NewTimetableResponse response) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                // Bails out when the fragment has no activity, the body is missing or there are no
                // dates; in that case no adapter or listener is installed, so the arrows do
                // nothing.
                if (getActivity() == null || response == null || response.getDates().size() <= 0) return;

                List<Date> dates = new ArrayList<>();
                index = 0;
                List<List<List<Lesson>>> taula = response.getTaula();
                // getDates() and getTaula() are walked in step: week i of the dates pairs with
                // week i of the lesson table.
                for (int i = 0; i < response.getDates().size(); i++) {
                    List<String> datesStr = response.getDates().get(i);
                    List<List<Lesson>> obj = taula.get(i);

                    for (int k = 0; k < datesStr.size(); k++) {
                        Date date = new Date(getActivity());
                        date.setDate(datesStr.get(k));
                        // Lessons are attached only for the first five days of each week (k 0 to
                        // 4); later days keep whatever Date starts with.
                        if (k <= 4) {
                            date.setmLessons(obj.get(k));
                        }
                        dates.add(date);
                        if (date.isToday()) {
                            // Index is computed as seven per week plus the day: for example, the
                            // third day of the second week (i = 1, k = 2) gives 9. With no match
                            // it stays 0.
                            index = (i * 7) + k;
                            // Arrow visibility is set here only for the initial day; afterwards
                            // ViewPagerListener and ImageButtonsListener keep it in sync.
                            if (index == 0){
                                mLeftArrowImageButton.setVisibility(View.INVISIBLE);
                            }
                            if (index == 20) {
                                mRightArrowImageButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                mDates = dates;
                Log.d("a", "A");
                TimetableFragmentPagerAdapter adapter = new TimetableFragmentPagerAdapter(getContext(), mDates);
                timetableViewPager.setAdapter(adapter);
                timetableViewPager.setCurrentItem(index);

                // The listener is added only after setCurrentItem, so it is not triggered for the
                // first day; that day's data is loaded explicitly here instead.
                if (mAttendanceType != null && !mAttendanceType.equals("dia")){
                    setSpinnerAdapter();
                }else{
                    getDayToDayInfo(null);
                }
                timetableViewPager.addOnPageChangeListener(new ViewPagerListener());

                ImageButtonsListener listener = new ImageButtonsListener();
                mLeftArrowImageButton.setOnClickListener(listener);
                mRightArrowImageButton.setOnClickListener(listener);
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Fills the lesson spinner for the day at index, or shows the no-lessons notice and re-enables
     * the UI when the day has no lessons.
     */
    private void setSpinnerAdapter(){
        if (mDates.get(index).getLessons() == null || mDates.get(index).getLessons().isEmpty()){

            mScrollView.setVisibility(View.GONE);
            mNoLessonsInfo.setVisibility(View.VISIBLE);
            BusManager.get().post(new SetUIEnabledEvent(true));

        } else {

            // The spinner's own callback, onItemSelected, performs the load; this method does not
            // request data itself.
            if(mLessonSpinner.getVisibility() == View.GONE){
                mLessonSpinner.setVisibility(View.VISIBLE);
            }
            mScrollView.setVisibility(View.VISIBLE);
            mNoLessonsInfo.setVisibility(View.GONE);
            mLessons.clear();

            List<Lesson> lessons = mDates.get(index).getLessons();
            // Only lessons with a cgap are offered, because the selection passes that value to the
            // request; if none has one, the spinner is empty and nothing is loaded.
            for (Lesson lesson : lessons) {
                if (lesson.getCgap() != null){
                    mLessons.add(lesson);
                }
            }

            DailyParametersSpinnerAdapter adapter = new DailyParametersSpinnerAdapter(getActivity(), mLessons);
            mLessonSpinner.setAdapter(adapter);
            mLessonSpinner.setOnItemSelectedListener(this);
        }

    }

    /**
     * Loads attendance, work act and detail parameters for the day at index; cgap is null for
     * "dia" mode or the chosen lesson's code otherwise.
     */
    private void getDayToDayInfo(Integer cgap){
        BusManager.get().post(new SetUIEnabledEvent(false));
        // The date is sent as four-digit year, month and day separated by slashes.
        final SimpleDateFormat sdfAmerica = new SimpleDateFormat("yyyy/MM/dd");
        DayToDayParameterClient.getDayToDayInfo(getActivity(), mStudentId, sdfAmerica.format(mDates.get(index).getDateObject()), cgap, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                if (getActivity() == null) {
                    return;
                }

                // The raw bytes are turned into a String with the platform default charset, and
                // escaped characters are restored before parsing.
                String strResponse = new String(response);
                strResponse = StringUtils.replaceEscapedCharacters(strResponse);
                DayToDayParametersResponse dayToDayParametersResponse = new DayToDayParametersResponse(strResponse, getActivity());

                // Attendance goes first, then the work act, then the detail list; each step
                // overwrites what the previous day left in its views.
                setAttendance(dayToDayParametersResponse.getAttendanceList());
                mWorkAct = dayToDayParametersResponse.getWorkActModel();
                setGeneralInformation();

                // mItems is one shared list, so it is cleared rather than appended to.
                mItems.clear();
                mItems.addAll(dayToDayParametersResponse.getDetailParameters());
                DailyParametersRecyclerViewAdapter adapter =  new DailyParametersRecyclerViewAdapter(getContext(), mItems);
                // The list is sized to 100dp per item so it sits fully inside the scroll view: for
                // example, 3 items at density 2.0 give 3 × 100 × 2.0 = 600 pixels.
                mRecyclerView.getLayoutParams().height = Math.round(mItems.size()*100* getContext().getResources().getDisplayMetrics().density);
                mRecyclerView.setAdapter(adapter);

            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
        getDayToDayInfo(mLessons.get(position).getCgap());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Hides all work-act views first so a day without a description or link does not keep the
     * previous day's content, then shows only what the new work act carries.
     */
    private void setGeneralInformation(){
        mLinkContainer.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        mImage.setVisibility(View.GONE);
        mLinkImage.setVisibility(View.GONE);
        if (mWorkAct != null){

            if (mWorkAct.getDescription() != null) {
                mDescription.setText(mWorkAct.getDescription());
                mDescription.setVisibility(View.VISIBLE);
            }

            // Extension matching is case-sensitive, so a link ending in ".JPG" takes the
            // plain-link branch and shows no preview.
            if (mWorkAct.getLink() != null && (mWorkAct.getLink().endsWith(".jpg") || mWorkAct.getLink().endsWith(".jpeg") || mWorkAct.getLink().endsWith(".gif")
                    || mWorkAct.getLink().endsWith(".png")) ) {

                if (mWorkAct.getLink() != null && !mWorkAct.getLink().equals("")) {

                    mImage.setVisibility(View.VISIBLE);
                    mLinkContainer.setVisibility(View.VISIBLE);
                    mLinkImage.setVisibility(View.VISIBLE);
                    // The preview URL goes through UrlUtils.getUrl, while the click handler uses
                    // getRightFormatLink.
                    Picasso.get().load(UrlUtils.getUrl(getContext(), mWorkAct.getLink())).into(mImage);
                    mLink.setText(StringUtils.extractFileNameFromUrl(mWorkAct.getLink()));

                    // The link is copied into a final local so the listener keeps this day's
                    // value.
                    final String link = mWorkAct.getLink();
                    mLinkContainer.setOnClickListener(v -> openLink(link));
                }
            } else {

                if (mWorkAct.getLink() != null && !mWorkAct.getLink().equals("")) {
                    mLinkContainer.setVisibility(View.VISIBLE);
                    mLinkImage.setVisibility(View.VISIBLE);
                    mLink.setText(StringUtils.extractFileNameFromUrl(mWorkAct.getLink()));

                    final String link = mWorkAct.getLink();
                    mLinkContainer.setOnClickListener(v -> openLink(link));
                }
            }
        }
    }

    private String getRightFormatLink(String link){
        if (!link.startsWith("http") && !link.startsWith("www")){
            return UrlUtils.getUrl(getContext(), link);
        }

        if (link.startsWith("www")){
            return "http://"+link;
        }

        return link;
    }

    /**
     * Opens the link with an ACTION_VIEW intent, leaving the choice of app to the system.
     */
    private void openLink(String link){
        link = getRightFormatLink(link);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * Fills the two attendance rows: the first row is for morning or single entries, the second
     * for afternoon. The second row starts hidden on every call.
     */
    private void setAttendance(List<AttendanceModel> attendanceModelList){

        mSecondAttendanceContainer.setVisibility(View.GONE);
        // Days later than the current moment show no attendance at all.
        if (mDates.get(index).getDateObject().after(new java.util.Date())){
            mFirstAttendanceContainer.setVisibility(View.GONE);
            return;
        } else {
            mFirstAttendanceContainer.setVisibility(View.VISIBLE);
        }

        if (attendanceModelList.isEmpty()){
            mFirstAttendanceContainer.setVisibility(View.GONE);
        } else if (attendanceModelList.size() == 1) {
            // For a single morning entry, the second row is shown and then hidden again before
            // returning, so only the first row stays visible.
            if(attendanceModelList.get(0).getAssistanceType() == MORNING) {
                mSecondAttendanceContainer.setVisibility(View.VISIBLE);
                String attendance = attendanceModelList.get(0).getAttendance() + " - " + getResources().getString(R.string.morning).toLowerCase();
                setBackgroundForAttendance(attendanceModelList.get(0), attendance, mFirstAttendanceName, mFirstAttendanceValue);
                mSecondAttendanceContainer.setVisibility(View.GONE);
            } else if (attendanceModelList.get(0).getAssistanceType() == AFTERNOON) {

                // A single afternoon entry uses the second row and hides the first.
                mSecondAttendanceContainer.setVisibility(View.VISIBLE);
                String attendance = attendanceModelList.get(0).getAttendance() + " - " + getResources().getString(R.string.afternoon).toLowerCase();
                setBackgroundForAttendance(attendanceModelList.get(0), attendance, mSecondAttendanceName, mSecondAttendanceValue);
                mFirstAttendanceContainer.setVisibility(View.GONE);

            } else {

                // Any single entry that is neither morning nor afternoon goes in the first row
                // without a part-of-day suffix. With the present config on, setPresent(1) first
                // fills that row with the present label and a green background, and the entry then
                // replaces them.
                setPresent(1);
                String attendance = attendanceModelList.get(0).getAttendance();
                setBackgroundForAttendance(attendanceModelList.get(0), attendance, mFirstAttendanceName, mFirstAttendanceValue);
            }
        } else {

            // With two or more entries both rows are shown. Morning entries go to the first row
            // and every other type to the second, and a later entry overwrites an earlier one in
            // the same row.
            mSecondAttendanceContainer.setVisibility(View.VISIBLE);
            for (AttendanceModel attendanceModel : attendanceModelList){
                if( attendanceModel.getAssistanceType() == MORNING){
                    String attendance = attendanceModel.getAttendance() + " - " + getResources().getString(R.string.morning).toLowerCase();
                    setBackgroundForAttendance(attendanceModel, attendance, mFirstAttendanceName, mFirstAttendanceValue);
                } else {
                    String attendance = attendanceModel.getAttendance() + " - " + getResources().getString(R.string.afternoon).toLowerCase();
                    setBackgroundForAttendance(attendanceModel, attendance, mSecondAttendanceName, mSecondAttendanceValue);
                }
            }
        }


    }

    /**
     * Fills a row with the absence label, the present text and a green background, but only when
     * the session's present config is on. The part-of-day suffix depends on the code passed.
     */
    private void setPresent(int assistenceType){

        if (SessionManager.get().isPresentConfig()) {
            String attendance;
            switch (assistenceType) {
                case MORNING:
                    mFirstAttendanceContainer.setVisibility(View.VISIBLE);

                    attendance = getResources().getString(R.string.attendance_absence_label) + " - " + getResources().getString(R.string.morning).toLowerCase();
                    mFirstAttendanceName.setText(attendance);
                    mFirstAttendanceValue.setText(getResources().getString(R.string.attendance_present));
                    mFirstAttendanceValue.setBackgroundResource(R.drawable.rectangle_background_green);
                    break;
                case AFTERNOON:
                    mSecondAttendanceContainer.setVisibility(View.VISIBLE);

                    attendance = getResources().getString(R.string.attendance_absence_label) + " - " + getResources().getString(R.string.afternoon).toLowerCase();
                    mSecondAttendanceName.setText(attendance);
                    mSecondAttendanceValue.setText(getResources().getString(R.string.attendance_present));
                    mSecondAttendanceValue.setBackgroundResource(R.drawable.rectangle_background_green);
                    break;
                // SESSION has no body of its own and falls through to ALL_DAY, filling the first
                // row without a suffix.
                case SESSION:

                case ALL_DAY:
                    mFirstAttendanceContainer.setVisibility(View.VISIBLE);

                    attendance = getResources().getString(R.string.attendance_absence_label);
                    mFirstAttendanceName.setText(attendance);
                    mFirstAttendanceValue.setText(getResources().getString(R.string.attendance_present));
                    mFirstAttendanceValue.setBackgroundResource(R.drawable.rectangle_background_green);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the label and the justification text, then picks the value's background by comparing
     * that text case-insensitively with the known status strings.
     */
    private void setBackgroundForAttendance(AttendanceModel attendanceModel, String attendance, TextView attendanceName, TextView assistanceValue){
        attendanceName.setText(attendance);
        assistanceValue.setText(attendanceModel.getIsJustified());
        // Both accented and unaccented absence strings are accepted.
        if (attendanceModel.getIsJustified().equalsIgnoreCase(getResources().getString(R.string.attendance_absence)) ||
                attendanceModel.getIsJustified().equalsIgnoreCase(getResources().getString(R.string.attendance_absence_no_accent))) {
            assistanceValue.setBackgroundResource(R.drawable.rectangle_background_red_dark);
        } else if (attendanceModel.getIsJustified().equalsIgnoreCase(getResources().getString(R.string.attendance_authorised_absence)) ||
                attendanceModel.getIsJustified().equalsIgnoreCase(getResources().getString(R.string.attendance_authorised_absence_no_accent))) {
            assistanceValue.setBackgroundResource(R.drawable.rectangle_background_red);
        } else if (attendanceModel.getIsJustified().equalsIgnoreCase(getResources().getString(R.string.attendance_late))) {
            assistanceValue.setBackgroundResource(R.drawable.rectangle_background_yellow);
        } else if (attendanceModel.getIsJustified().equalsIgnoreCase(getResources().getString(R.string.attendance_authorised_delay))) {
            assistanceValue.setBackgroundResource(R.drawable.rectangle_background_blue);
        }else if ( attendanceModel.getAssistanceType() == SESSIONS ){
            if (SessionManager.get().isPresentConfig()) {
                assistanceValue.setBackgroundResource(R.drawable.rectangle_background_green);
            } else {
                mFirstAttendanceContainer.setVisibility(View.GONE);
                mSecondAttendanceContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the arrows and the loaded data in step with the visible page, whether the page changed
     * by swipe or by an arrow click.
     */
    private class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {

            // The first page hides the left arrow, the last page hides the right one, and any
            // other page shows both.
            if (position == 0){
                mLeftArrowImageButton.setVisibility(View.INVISIBLE);
                mRightArrowImageButton.setVisibility(View.VISIBLE);
            } else if (position == mDates.size() -1 ){
                mLeftArrowImageButton.setVisibility(View.VISIBLE);
                mRightArrowImageButton.setVisibility(View.INVISIBLE);
            } else {
                mLeftArrowImageButton.setVisibility(View.VISIBLE);
                mRightArrowImageButton.setVisibility(View.VISIBLE);
            }

            // index must be updated before reloading, because both loaders read the day at index.
            index = position;
            if ("dia".equals(mAttendanceType)){
                getDayToDayInfo(null);
            } else {
                setSpinnerAdapter();
            }


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    /**
     * Moves the pager one page per arrow click and sets the arrows for the page being moved to;
     * setCurrentItem also triggers ViewPagerListener, which loads that page.
     */
    private class ImageButtonsListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int position = timetableViewPager.getCurrentItem();
            if (mDates == null) return;
            switch (view.getId()) {
                case R.id.leftArrowImageButton:
                    // Clicking left on page 0 does not move but still runs the arrow updates
                    // below.
                    if (position != 0)
                        timetableViewPager.setCurrentItem(position - 1);
                    mRightArrowImageButton.setVisibility(View.VISIBLE);
                    // Position is still the old page, so a value of 1 or less means the new page
                    // is 0: for example, going from page 1 to page 0 hides the left arrow.
                    if (position <= 1)
                        mLeftArrowImageButton.setVisibility(View.INVISIBLE);
                    else
                        mLeftArrowImageButton.setVisibility(View.VISIBLE);
                    break;
                case R.id.rightArrowImageButton:
                    if (position != mDates.size()-1)
                        timetableViewPager.setCurrentItem(position + 1);
                    mLeftArrowImageButton.setVisibility(View.VISIBLE);
                    // Mirrors the left case: from the second-to-last page the move lands on the
                    // last page, so the right arrow is hidden.
                    if (position >= mDates.size() - 2)
                        mRightArrowImageButton.setVisibility(View.INVISIBLE);
                    else
                        mRightArrowImageButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
