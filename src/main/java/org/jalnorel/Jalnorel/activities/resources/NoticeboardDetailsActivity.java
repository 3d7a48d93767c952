/*
 * Loads a class's noticeboard over the network and shows one unit at a time: its title, a grid of
 * files, a grid of links and a grid of school resources. Tapping a grid item opens its path with
 * ACTION_VIEW. onCreate reads the class id and a color name from the Intent, tints the headers,
 * and then calls getNoticeboard, which parses the response into mNoticeboardResponse; every later
 * unit switch and grid tap reads from that field. The progress bar is driven by SetUIEnabledEvent,
 * which this activity both posts and receives on the bus. When there are two or more units, a list
 * that can be toggled lets the user pick another one.
 */
package org.jalnorel.Jalnorel.activities.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.adapters.resources.NoticeboardGridAdapter;
import org.jalnorel.Jalnorel.adapters.resources.NoticeboardUnitsAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.ResourcesClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.resources.NoticeboardItem;
import org.jalnorel.Jalnorel.model.resources.NoticeboardModel;
import org.jalnorel.Jalnorel.model.resources.NoticeboardSchoolResources;
import org.jalnorel.Jalnorel.model.response.resources.NoticeboardResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class NoticeboardDetailsActivity extends TabletAwareActivity {

    /**
     * These are the accepted values for COLOR_ARG; setColor maps each one to a color resource.
     */
    public static final String BLUE = "blue";
    public static final String PURPLE = "purple";
    public static final String RED = "red";
    public static final String YELLOW = "yellow";
    public static final String DARK_GREEN = "dark_green";
    public static final String LIGHT_GREEN = "light_green";
    public static final String GREY = "grey";

    /**
     * Intent keys: the class id defaults to -1 when it is missing, and the color name is read both
     * by setColor and by every grid adapter.
     */
    public static final String CLASS_ID_ARG = "class_id_argument";
    public static final String COLOR_ARG = "color_argument";

    @BindView(R.id.noticeboard_toolbar)
    RelativeLayout mNoticeboardToolbar;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.noticeboard_toolbar_menu)
    TextView mToolbarMenu;

    @BindView(R.id.noticeboard_units_rv)
    RecyclerView mNoticeboardUnitsRv;

    @BindView(R.id.noticeboard_unit_name)
    TextView mUnitName;

    @BindView(R.id.no_units_tv)
    TextView mNoUnitsTv;

    @BindView(R.id.noticeboard_scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.noticeboard_files_tv)
    TextView mFilesTv;

    @BindView(R.id.noticeboard_files_line)
    View mFilesLine;

    @BindView(R.id.noticeboard_files_gv)
    GridView mFilesGv;

    @BindView(R.id.noticeboard_links_tv)
    TextView mLinksTv;

    @BindView(R.id.noticeboard_links_gv)
    GridView mLinksGv;

    @BindView(R.id.noticeboard_links_line)
    View mLinksLine;

    @BindView(R.id.noticeboard_school_resources_tv)
    TextView mSchoolResourcesTv;

    @BindView(R.id.noticeboard_school_resources_gv)
    GridView mSchoolResourcesGv;

    @BindView(R.id.noticeboard_school_resources_line)
    View mSchoolResourcesLine;

    /**
     * Null until the first successful response; unit switching and the click handlers dereference
     * it, so they may run only after onTextResponse.
     */
    private NoticeboardResponse mNoticeboardResponse;

    /**
     * Resolved color int; it stays 0 when the name matches none of the cases.
     */
    private int mColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_noticeboard_details);
        ButterKnife.bind(this);
        // Registered before getNoticeboard posts its first SetUIEnabledEvent, so onEvent can show
        // the progress bar.
        BusManager.get().register(this);

        mTitle.setText(getString(R.string.noticeboard).toUpperCase());

        if (getIntent() != null) {
            // A missing id reaches the request as -1.
            int classId = getIntent().getIntExtra(CLASS_ID_ARG, -1);
            // setColor must run before setViewsColor, because it is what fills mColor.
            setColor(getIntent().getStringExtra(COLOR_ARG));
            setViewsColor();
            getNoticeboard(classId);
        } else {
            finish();
        }
    }

    private void getNoticeboard(int classId) {
        // Shows the progress bar for the duration of the request; both callbacks post the matching
        // enable event.
        BusManager.get().post(new SetUIEnabledEvent(false));
        ResourcesClient.getNoticeboard(this, classId, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] bytes) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                // The bytes are decoded with the platform default charset, and escaped characters
                // are replaced before the response is parsed.
                String responseAsString = StringUtils.replaceEscapedCharacters(new String(bytes));
                mNoticeboardResponse = new NoticeboardResponse(responseAsString);

                // With exactly one unit the menu stays hidden and no list is built.
                if (mNoticeboardResponse.getNoticeboard() != null &&
                        mNoticeboardResponse.getNoticeboard().size() > 1) {
                    mToolbarMenu.setVisibility(View.VISIBLE);
                    setUnitsListView();
                }

                // For example, three units show the menu, build the list and display unit 0; a
                // null or empty noticeboard swaps to the no-units message instead.
                if (mNoticeboardResponse.getNoticeboard() != null &&
                        mNoticeboardResponse.getNoticeboard().size() != 0) {
                    setUnit(0);
                } else {
                    hide();
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] bytes) {
                // On failure only the progress bar is cleared; the views keep their initial,
                // unfilled state.
                BusManager.get().post(new SetUIEnabledEvent(true));
            }
        });
    }

    /**
     * Hides the content and the toolbar so that only the no-units message remains.
     */
    private void hide() {
        mNoUnitsTv.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        mNoticeboardToolbar.setVisibility(View.GONE);
    }

    private void setUnitsListView() {
        List<String> titles = new ArrayList<>();
        for (NoticeboardModel noticeboardModel : mNoticeboardResponse.getNoticeboard()) {
            // Numbering comes from the list size before each add, so the second unit reads "<unit>
            // 2 - <title>".
            titles.add(getString(R.string.unit) + " " + (titles.size() + 1) + " - " + noticeboardModel.getNoticeboardTitle());
        }
        NoticeboardUnitsAdapter adapter = new NoticeboardUnitsAdapter(titles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        mNoticeboardUnitsRv.setLayoutManager(linearLayoutManager);
        mNoticeboardUnitsRv.setItemAnimator(new DefaultItemAnimator());
        mNoticeboardUnitsRv.setAdapter(adapter);

        // Picking a row shows that unit and collapses the list, which leaves the same state as
        // pressing the menu toggle while the list is open.
        mNoticeboardUnitsRv.addOnItemTouchListener(
                new RecyclerTouchListener(getApplicationContext(), mNoticeboardUnitsRv, (view, position) -> {
                    setUnit(position);
                    mNoticeboardUnitsRv.setVisibility(View.GONE);
                }));
    }

    /**
     * The position indexes getNoticeboard(); all three grids get a new adapter and a new click
     * listener on every call.
     */
    private void setUnit(int position) {
        mUnitName.setText(mNoticeboardResponse.getNoticeboard().get(position).getNoticeboardTitle());

        setFilesGv(position);
        setLinksGv(position);
        setSchoolResourcesGv(position);
    }

    private void setFilesGv(int position) {
        // The adapters receive the raw color name from the Intent, not the resolved mColor.
        NoticeboardGridAdapter filesAdapter = new NoticeboardGridAdapter(getApplicationContext(),
                mNoticeboardResponse.getNoticeboard().get(position).getNoticeboardResources().getNoticeboardFiles(),
                getIntent().getStringExtra(COLOR_ARG));
        mFilesGv.setAdapter(filesAdapter);

        // The lambda captures the unit position; position1 is the cell index within that unit's
        // file list.
        mFilesGv.setOnItemClickListener((parent, view, position1, id)
                -> openLink(mNoticeboardResponse.getNoticeboard().get(position)
                .getNoticeboardResources().getNoticeboardFiles().get(position1).getItemPath()));
    }

    private void setLinksGv(int position) {
        NoticeboardGridAdapter linksAdapter = new NoticeboardGridAdapter(getApplicationContext(),
                mNoticeboardResponse.getNoticeboard().get(position).getNoticeboardResources().getNoticeboardLinks(),
                getIntent().getStringExtra(COLOR_ARG));
        mLinksGv.setAdapter(linksAdapter);
        // Same pattern as the files grid, but it indexes the unit's link list.
        mLinksGv.setOnItemClickListener((parent, view, position1, id) ->
                openLink(mNoticeboardResponse.getNoticeboard().get(position)
                        .getNoticeboardResources().getNoticeboardLinks().get(position1).getItemPath()));
    }

    private void setSchoolResourcesGv(int position) {
        // When a unit has no school resources the adapter is set to null, so the previous unit's
        // items don't stay on screen.
        if (mNoticeboardResponse.getNoticeboard().get(position).getNoticeboardSchoolResources() != null) {
            // The files are copied into a new list so that addAll does not change the model's own
            // file list.
            List<NoticeboardItem> schoolResources = new ArrayList<>(mNoticeboardResponse.getNoticeboard().get(position).getNoticeboardSchoolResources()
                    .getNoticeboardFiles());
            schoolResources.addAll(mNoticeboardResponse.getNoticeboard().get(position).getNoticeboardSchoolResources().getNoticeboardLinks());

            NoticeboardGridAdapter schoolResourcesAdapter = new NoticeboardGridAdapter(getApplicationContext(), schoolResources,
                    getIntent().getStringExtra(COLOR_ARG));
            mSchoolResourcesGv.setAdapter(schoolResourcesAdapter);
        } else {
            mSchoolResourcesGv.setAdapter(null);
        }
        // Files come first in the grid, links follow after them
        mSchoolResourcesGv.setOnItemClickListener((parent, view, position12, id) -> {
            NoticeboardSchoolResources noticeboardSchoolResources =
                    mNoticeboardResponse.getNoticeboard().get(position).getNoticeboardSchoolResources();
            // With 3 files and 2 links, cell 4 maps to link 4 - 3 = 1, and cell 2 maps to file 2.
            if (position12 >= noticeboardSchoolResources.getNoticeboardFiles().size()) {
                openLink(noticeboardSchoolResources
                        .getNoticeboardLinks().get(position12 - noticeboardSchoolResources.getNoticeboardFiles().size()).getItemPath());
            } else {
                openLink(noticeboardSchoolResources
                        .getNoticeboardFiles().get(position12).getItemPath());

            }
        });
    }

    private void openLink(String url) {
        if (!url.startsWith("http") && !url.startsWith("www")) {
            url = UrlUtils.getUrl(this, url);
        } else if (url.startsWith("www")) {
            url = "http://" + url;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void setColor(String color) {
        // Unknown values hit default and leave mColor unchanged, which is 0 unless set before.
        switch (color) {
            case BLUE:
                mColor = ContextCompat.getColor(getApplicationContext(), R.color.noticeboard_subject_color_blue);
                break;
            case PURPLE:
                mColor = ContextCompat.getColor(getApplicationContext(), R.color.noticeboard_subjects_color_purple);
                break;
            case RED:
                mColor = ContextCompat.getColor(getApplicationContext(), R.color.noticeboard_subjects_color_red);
                break;
            case YELLOW:
                mColor = ContextCompat.getColor(getApplicationContext(), R.color.noticeboard_subjects_color_yellow);
                break;
            case DARK_GREEN:
                mColor = ContextCompat.getColor(getApplicationContext(), R.color.noticeboard_subject_color_dark_green);
                break;
            case LIGHT_GREEN:
                mColor = ContextCompat.getColor(getApplicationContext(), R.color.noticeboard_subjects_color_light_green);
                break;
            case GREY:
                mColor = ContextCompat.getColor(getApplicationContext(), R.color.grey);
                break;
            default:
                break;
        }
    }

    /**
     * Applies mColor to the section headers, their divider lines and the toolbar; it is called
     * once, from onCreate.
     */
    private void setViewsColor() {
        mFilesTv.setTextColor(mColor);
        mFilesLine.setBackgroundColor(mColor);
        mLinksTv.setTextColor(mColor);
        mLinksLine.setBackgroundColor(mColor);
        mSchoolResourcesTv.setTextColor(mColor);
        mSchoolResourcesLine.setBackgroundColor(mColor);
        mNoticeboardToolbar.setBackgroundColor(mColor);
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        // The toolbar's back arrow runs the superclass back handling, since this class does not
        // override onBackPressed.
        super.onBackPressed();
    }

    @OnClick(R.id.noticeboard_toolbar_menu)
    void onMenuClicked() {
        // Toggles the units list; it is also hidden after a unit is picked from it.
        if (mNoticeboardUnitsRv.getVisibility() == View.GONE) {
            mNoticeboardUnitsRv.setVisibility(View.VISIBLE);
        } else {
            mNoticeboardUnitsRv.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the events that getNoticeboard posts. INVISIBLE keeps the bar's layout space, so
     * the views do not shift when it hides.
     */
    public void onEvent(SetUIEnabledEvent event) {
        if (event.isEnabled()) {
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once unregistered, later events no longer reach the destroyed views.
        BusManager.get().unregister(this);
    }

    /**
     * Turns single taps on RecyclerView rows into ClickListener calls without consuming the touch.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector reports true only for a single tap-up, so scrolls and flings never
            // count as clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The child is null when the touch lands outside any row, and then no click is
            // reported.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false leaves scrolling and row feedback to the RecyclerView, which is why
            // the two callbacks below can stay empty.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    interface ClickListener {
        void onClick(View view, int position);
    }
}
