/*
 * Shows the menus for a selected date. The screen has a three-page month pager (previous, current
 * and next month), a horizontal snapping day list and a list of menus fetched from the server. On
 * creation the fragment registers on the event bus, binds its views, posts its toolbar and loads
 * today's menu. Later day selections, day-list scrolls and week-name changes arrive through the
 * onEvent methods until onDestroy unregisters. initMenuForDate turns the pager to the date's
 * month, hides the list and requests the menu; the response callback groups menu details by menu
 * id under each menu type and passes them to setAdapter with a week number and a day index.
 */
package org.jalnorel.Jalnorel.fragments.menu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.menu.MenuActivity;
import org.jalnorel.Jalnorel.adapters.menu.DailyMenuAdapter;
import org.jalnorel.Jalnorel.adapters.menu.MenuDaysListAdapter;
import org.jalnorel.Jalnorel.adapters.menu.MenuViewPagerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ChangeWeekNameEvent;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.ScrollDayListEvent;
import org.jalnorel.Jalnorel.bus.events.SessionDaySelectedEvent;
import org.jalnorel.Jalnorel.bus.events.SetToolbarEvent;
import org.jalnorel.Jalnorel.connection.MenuClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.BaseFragment;
import org.jalnorel.Jalnorel.model.menu.DailyMenu;
import org.jalnorel.Jalnorel.model.menu.DailyMenuDetails;
import org.jalnorel.Jalnorel.model.response.menu.MenuInfoResponse;
import org.jalnorel.Jalnorel.utils.DateUtils;
import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * The fragment is handed to DailyMenuAdapter twice, once as the second constructor argument and
 * once as the OnPdfClickListener that receives PDF links.
 */
public class MenuFragment extends BaseFragment implements DailyMenuAdapter.OnPdfClickListener {

    private static final String TAG = "MenuFragment";

    @BindView(R.id.menu_view_pager)
    ViewPager mMenuViewPager;

    @BindView(R.id.menu_recycler_view)
    RecyclerView mMenuRV;
    /**
     * Rebuilt by each setAdapter call that has menus for a weekday, and null before the first one.
     * onEvent(ChangeWeekNameEvent) and saveBitmap both read it.
     */
    private DailyMenuAdapter mDailyMenuAdapter;

    /**
     * Built once in initDaysList. Its getMonthIndex takes a pager page, and the result is used as
     * a position offset in the day list.
     */
    private MenuDaysListAdapter mMenuDaysAdapter;

    @BindView(R.id.session_main_day_list)
    RecyclerView mDayList;
    @BindView(R.id.left_arrow_image_button)
    TextView mLeftArrowIB;
    @BindView(R.id.right_arrow_image_button)
    TextView mRightArrowIB;
    @BindView(R.id.tv_no_menu_info)
    TextView mNoMenuInfoTV;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Names of the previous, current and next month, in that order. Pager pages and arrow bounds
     * follow this list, and initMenuForDate finds a page by matching a month name in it.
     */
    private List<String> mMonthNameList;

    /**
     * Month index, 0 to 11, read once when the fragment instance is constructed.
     * onEvent(SessionDaySelectedEvent) compares event months against it to choose a page.
     */
    private final int mCurrentMonth = Calendar.getInstance(new Locale("es", "ES")).get(Calendar.MONTH);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEvent handlers receive bus
        // events for the fragment's whole life.
        BusManager.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding has to come before initDaysList, which uses the bound pager and lists.
        ButterKnife.bind(this, view);
        BusManager.get().post(new SetToolbarEvent(mToolbar));
        initDaysList();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached after initDaysList has already set the first page, so only later page changes
        // adjust the arrows.
        mMenuViewPager.addOnPageChangeListener(new ViewPagerListener());

        ImageButtonsListener imageButtonsListener = new ImageButtonsListener();
        mLeftArrowIB.setOnClickListener(imageButtonsListener);
        mRightArrowIB.setOnClickListener(imageButtonsListener);
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.session_toolbar_left_icon)
    public void onLeftIconClick() {
        // Click when application top left icon is pressed
        BusManager.get().post(new LeftIconClickedEvent());
    }

    ///// INITIALIZE COMPONENTS
    private void initDaysList() {

        // The month list must exist before the pager adapter is built and before initMenuForDate
        // searches it.
        initMonthList();
        MenuViewPagerAdapter viewPagerAdapter = new MenuViewPagerAdapter(getContext(), mMonthNameList);
        mMenuViewPager.setAdapter(viewPagerAdapter);
        // Page 1 is the current month, the middle of the three entries.
        mMenuViewPager.setCurrentItem(1);

        LinearLayoutManager sessionsListLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mDayList.setLayoutManager(sessionsListLayoutManager);

        mDayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
        });

        mMenuDaysAdapter = new MenuDaysListAdapter(getActivity());
        mDayList.setAdapter(mMenuDaysAdapter);

        // Aligns the day list's items to its start edge when scrolling settles.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(mDayList);

        // Loads today's menu, which also selects the pager page again by month name.
        initMenuForDate(Calendar.getInstance(new Locale("es", "ES")));
    }

    private void initMonthList() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mMonthNameList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance(new Locale("es", "ES"));
        calendar.setMinimalDaysInFirstWeek(1);
        // Going back one month and then forward twice yields previous, current and next.
        // Calendar.add rolls the year, so in January the first entry is December.
        calendar.add(Calendar.MONTH, -1);
        mMonthNameList.add(getString(DateUtils.getMonthName(calendar.get(Calendar.MONTH))));

        calendar.add(Calendar.MONTH, 1);
        mMonthNameList.add(getString(DateUtils.getMonthName(calendar.get(Calendar.MONTH))));

        calendar.add(Calendar.MONTH, 1);
        mMonthNameList.add(getString(DateUtils.getMonthName(calendar.get(Calendar.MONTH))));
    }

    //// FILL THE ADAPTER
    public void onEvent(SessionDaySelectedEvent event) {
        Calendar calendar = event.getCalendar();
        // With Monday as first day and a one-day first week, a month starting on a Sunday has that
        // Sunday alone as week 1. The WEEK_OF_MONTH reading in the response callback depends on
        // this. The event's calendar is changed in place.
        if (calendar.getFirstDayOfWeek() != Calendar.MONDAY) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
        }
        calendar.setMinimalDaysInFirstWeek(1);
        initMenuForDate(calendar);

        int eventMonth = event.getCalendar().get(Calendar.MONTH);
        // A move between December and January crosses the year, where plain comparison of month
        // indices points the wrong way. For example, current month 11 and event month 0: 0 > 11 is
        // false, but isDecemberToJanuary sends the pager to page 2.
        boolean isDecemberToJanuary = eventMonth == 0 && mCurrentMonth == 11;
        boolean isJanuaryToDecember = eventMonth == 11 && mCurrentMonth == 0;
        // && binds tighter than ||, so each test reads (later or earlier month, excluding the
        // year-crossing case) or the year-crossing case. Only the direction is tested, so a month
        // two ahead still lands on page 2.
        if (eventMonth > mCurrentMonth && !isJanuaryToDecember || isDecemberToJanuary) {
            mMenuViewPager.setCurrentItem(2);
        } else if (eventMonth < mCurrentMonth && !isDecemberToJanuary || isJanuaryToDecember) {
            mMenuViewPager.setCurrentItem(0);
        } else {
            mMenuViewPager.setCurrentItem(1);
        }

        // The scroll target is the day of month plus the offset that getMonthIndex gives for the
        // chosen page. For example, day 15 with an offset of 31 scrolls to position 46.
        int newPosition = event.getCalendar().get(Calendar.DAY_OF_MONTH);
        int dayMonthIndex = mMenuDaysAdapter.getMonthIndex(mMenuViewPager.getCurrentItem());
        mDayList.getLayoutManager().scrollToPosition(newPosition + dayMonthIndex);
    }

    public void onEvent(ScrollDayListEvent event) {
        // The event's index is cast to int for scrollToPosition.
        mDayList.scrollToPosition((int) event.getIndex());
    }

    public void onEvent(ChangeWeekNameEvent event) {
        // Forwards the new week to the adapter built in setAdapter, so a menu list must have been
        // shown first.
        mDailyMenuAdapter.changeWeekName(event.getNewWeek());
    }

    private void initMenuForDate(Calendar calendar) {
        // Set here too because initDaysList passes a fresh calendar without this setting. For a
        // month missing from the three names, indexOf yields -1.
        calendar.setMinimalDaysInFirstWeek(1);
        String monthNameSelected = getString(DateUtils.getMonthName(calendar.get(Calendar.MONTH)));
        int position = mMonthNameList.indexOf(monthNameSelected);
        mMenuViewPager.setCurrentItem(position);

        // The list stays hidden until setAdapter shows it, so the previous date's menus are not
        // visible while the request is pending.
        hideList();

        MenuClient.getMenu(getContext(), calendar, null, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                // The response can arrive after the fragment has been detached; getActivity then
                // returns null and the result is dropped.
                if (getActivity() == null) {
                    return;
                }

                ((MenuActivity) getActivity()).hideProgress();

                // The body is decoded with the platform default charset, and escaped characters
                // are replaced before MenuInfoResponse reads it.
                String replacedEscapedXmlString = StringUtils.replaceEscapedCharacters(new String(response));

                MenuInfoResponse menuInfoResponse =
                        new MenuInfoResponse(replacedEscapedXmlString, getActivity());

                // GET DAILY MENU DETAILS LIST
                boolean isPdfForWeekAvailable = false;

                List<DailyMenuDetails> dailyMenuDetailsList = new ArrayList<>();

                // File entries are added first and set isPdfForWeekAvailable, which is passed to
                // every DailyMenu built below. Weekly info entries follow; both maps are keyed by
                // menu id.
                if (!menuInfoResponse.getMenuFile().isEmpty()) {
                    isPdfForWeekAvailable = true;
                    for (String menuId : menuInfoResponse.getMenuFile().keySet()) {
                        dailyMenuDetailsList.add(new DailyMenuDetails(menuId, menuInfoResponse
                                .getMenuFile().get(menuId)));
                    }
                }

                if (!menuInfoResponse.getMenuInfoWeeks().isEmpty()) {
                    for (String menuId : menuInfoResponse.getMenuInfoWeeks().keySet()) {
                        dailyMenuDetailsList.add(new DailyMenuDetails(menuId, menuInfoResponse
                                .getMenuInfoWeeks().get(menuId)));
                    }
                }

                // CREATE DAILY MENU LIST
                List<DailyMenu> dailyMenuList = new ArrayList<>();
                // One DailyMenu is made per menu type that has at least one detail with the same
                // id. Types without details are left out, and details whose id matches no type are
                // never shown.
                for (String menuId : menuInfoResponse.getMenuType().keySet()) {

                    List<DailyMenuDetails> currentMenuDetailsList = new ArrayList<>();

                    for (DailyMenuDetails dailyMenuDetails : dailyMenuDetailsList) {
                        if (dailyMenuDetails.getMenuId().equals(menuId)) {
                            currentMenuDetailsList.add(dailyMenuDetails);
                        }
                    }

                    if (!currentMenuDetailsList.isEmpty()) {
                        dailyMenuList.add(new DailyMenu(menuId,
                                menuInfoResponse.getMenuType().get(menuId),
                                currentMenuDetailsList,
                                isPdfForWeekAvailable));
                    }
                }

                // When there is only one menu, it is expanded from the start.
                if (dailyMenuList.size() == 1) {
                    dailyMenuList.get(0).setIsInitiallyExpanded(true);
                }

                // WEEK_OF_MONTH follows the Monday start and one-day first week set earlier. If
                // monthStartsInWeekend is true for a month that begins on a Saturday, a Wednesday
                // the 5th reads week 2 and becomes week 1.
                int weekNumber = calendar.get(Calendar.WEEK_OF_MONTH);
                if (DateUtils.monthStartsInWeekend(calendar.getTime())) {
                    weekNumber--;
                }

                // calendar is the one captured by initMenuForDate. Its DAY_OF_WEEK runs from
                // Sunday 1 to Saturday 7.
                setAdapter(dailyMenuList, weekNumber, calendar.get(Calendar.DAY_OF_WEEK));
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                // Same detached-fragment check as in the success path, before the host activity is
                // cast.
                if (getActivity() == null) {
                    return;
                }
                ((MenuActivity) getActivity()).hideProgress();

                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    private void setNoMenuInfoVisibility(boolean visible) {
        if (visible) {
            mNoMenuInfoTV.setVisibility(View.VISIBLE);
        } else {
            mNoMenuInfoTV.setVisibility(View.GONE);
        }
    }

    private void hideList() {
        mMenuRV.setVisibility(View.GONE);
    }

    private void setAdapter(List<DailyMenu> dailyMenuList, int weekNumber, int dayOfWeek) {

        // Saturday and Sunday show the no-menu message whatever the server returned.
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            hideList();
            setNoMenuInfoVisibility(true);
            return;
        }

        if (dailyMenuList.size() > 0) {
            setNoMenuInfoVisibility(false);
            mMenuRV.setVisibility(View.VISIBLE);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mMenuRV.setLayoutManager(layoutManager);
            String weekNumberString = "" + weekNumber;
            // Week numbers above 5 wrap around, so week 6 is passed as "1".
            if (weekNumber > 5) {
                weekNumber -= 5;
                weekNumberString = "" + weekNumber;
            }

            // The day index is dayOfWeek minus 1, so Monday (2) becomes "1" and Friday (6) becomes
            // "5".
            mDailyMenuAdapter = new DailyMenuAdapter(getContext(), this, dailyMenuList, weekNumberString, "" + (dayOfWeek - 1), MenuFragment.this);
            mMenuRV.setAdapter(mDailyMenuAdapter);

        } else {
            // With no menus only the message changes; the list is still hidden from
            // initMenuForDate.
            setNoMenuInfoVisibility(true);
        }
    }

    @Override
    public void onPdfClick(String link) {
        downloadFile(link);
    }

    /**
     * Leaves the storage permission request to the host MenuActivity; nothing happens when the
     * fragment is detached.
     */
    public void askForSavePhotoPermission() {
        MenuActivity menuActivity = (MenuActivity) getActivity();
        if (menuActivity != null) {
            menuActivity.askStoragePermission();
        }
    }

    /**
     * Writes the adapter's bitmap as a JPEG at quality 100 to the public Downloads directory,
     * named jalnorel_menu_ followed by the current epoch seconds. Afterwards it asks the media
     * scanner to index the file.
     */
    public void saveBitmap(Activity activity) {
        FileOutputStream fOut = null;
        File savedImage = null;
        try {

            File photoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator);

            // mkdirs returns false when the directory already exists; the code does not treat that
            // as an error.
            photoDirectory.mkdirs(); // Create the storage directory

            String name = "jalnorel_menu_" + (System.currentTimeMillis() / 1000) + ".jpg";

            savedImage = new File(photoDirectory, name);

            fOut = new FileOutputStream(savedImage);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mDailyMenuAdapter.getBitmapToSave().compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();
            fOut.close();

            // Let the media scanner index the new image
            MediaScannerConnection.scanFile(activity, new String[]{savedImage.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            // The toast appears only if compress, flush and close all succeed, because any
            // exception jumps to the catch.
            Toast.makeText(getContext(), "Photo saved", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // After a successful close above this runs a second time, and closing an already
            // closed FileOutputStream has no effect.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Moves the pager one page per arrow click and scrolls the day list toward that month. Arrow
     * visibility is decided from the page index read before the move. For example, right from page
     * 1 of 3 goes to page 2 and hides the right arrow, since 1 >= 1.
     */
    private class ImageButtonsListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            int selectedIndex = mMenuViewPager.getCurrentItem();

            if (mMonthNameList != null) {
                // Click in left arrow
                switch (view.getId()) {
                    case R.id.left_arrow_image_button: {
                        if (selectedIndex != 0) {
                            mMenuViewPager.setCurrentItem(selectedIndex - 1);
                            mDayList.smoothScrollToPosition(mMenuDaysAdapter.getMonthIndex(selectedIndex - 1));
                        }
                        mRightArrowIB.setVisibility(View.VISIBLE);
                        // Page 1 or lower before moving left means the pager ends on page 0, where
                        // the left arrow has nothing to show.
                        if (selectedIndex <= 1) {
                            mLeftArrowIB.setVisibility(View.INVISIBLE);
                        } else {
                            mLeftArrowIB.setVisibility(View.VISIBLE);
                        }
                        break;
                    }

                    // Click in right arrow
                    case R.id.right_arrow_image_button: {
                        if (selectedIndex != mMonthNameList.size() - 1) {
                            mMenuViewPager.setCurrentItem(selectedIndex + 1);
                            mDayList.smoothScrollToPosition(mMenuDaysAdapter.getMonthIndex(selectedIndex + 1) + 4);
                        }
                        mLeftArrowIB.setVisibility(View.VISIBLE);
                        if (selectedIndex >= mMonthNameList.size() - 2) {
                            mRightArrowIB.setVisibility(View.INVISIBLE);
                        } else {
                            mRightArrowIB.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the arrows from whichever page became selected, whether by swipe or by setCurrentItem.
     * The first page hides the left arrow and the last page hides the right one.
     */
    private class ViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                mLeftArrowIB.setVisibility(View.INVISIBLE);
                mRightArrowIB.setVisibility(View.VISIBLE);
            } else if (position == mMonthNameList.size() - 1) {
                mLeftArrowIB.setVisibility(View.VISIBLE);
                mRightArrowIB.setVisibility(View.INVISIBLE);
            } else {
                mLeftArrowIB.setVisibility(View.VISIBLE);
                mRightArrowIB.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
