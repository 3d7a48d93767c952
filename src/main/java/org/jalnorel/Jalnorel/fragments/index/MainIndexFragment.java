/*
 * Home screen grid. A list of Section tiles is built from the current user's type and the
 * permissions held in SessionManager, then shown in a GridView whose column count depends on
 * screen size and orientation. Tapping a tile opens that section's activity and finishes the host.
 * reInit calls the /init endpoint, saves the returned tabs, rebuilds the grid and can jump
 * straight to messages or chat. The fragment stays registered on the bus from onCreate to
 * onDestroy, and its toolbar left icon posts a LeftIconClickedEvent.
 */
package org.jalnorel.Jalnorel.fragments.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionsActivity;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatActivity;
import org.jalnorel.Jalnorel.activities.messages.MessagesActivity;
import org.jalnorel.Jalnorel.activities.service.ServiceListActivity;
import org.jalnorel.Jalnorel.adapters.SectionsGridAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.WebViewFragment;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.InitResponse;

public class MainIndexFragment extends Fragment {

    @BindView(R.id.schoolImage)
    ImageView mSchoolImageView;

    @BindView(R.id.sections_gv)
    GridView mSectionsGv;
    /**
     * The click listener looks up the tapped section by position in this list, so it must be the
     * same list handed to the adapter. getSections replaces both together on every rebuild.
     */
    private ArrayList<Section> mSections = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered in onCreate and unregistered in onDestroy, so it stays on the
        // bus even while its view is gone.
        BusManager.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, rootView);

        // Both calls need the views bound by ButterKnife on the line above.
        getSchoolLogo();
        getSections();

        return rootView;
    }

    private void getSchoolLogo() {
        // The school logo is currently not shown
        mSchoolImageView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds everything from scratch: a new list, a new adapter, the column count and a new
     * click listener. reInit relies on this to show tabs changed by /init, and the listener has to
     * be set again because a tap removes it.
     */
    private void getSections() {
        mSections = getMenuItemsForUser(getActivity());

        SectionsGridAdapter sectionsAdapter = new SectionsGridAdapter(getActivity(), mSections);
        mSectionsGv.setAdapter(sectionsAdapter);

        setNumColumns();
        setGridViewParameters(getActivity());
    }

    private void setNumColumns() {
        // Screens whose size bits are at or above LARGE count as tablets. Phones always get 2
        // columns; tablets get 4 in landscape and 3 in portrait.
        boolean isTablet = (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        int numColumns = 2;
        if (isTablet) {
            int orientation = getResources().getConfiguration().orientation;
            numColumns = orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3;
        }
        mSectionsGv.setNumColumns(numColumns);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the column count is recomputed on a configuration change; the section list stays as
        // it is.
        setNumColumns();
    }

    /**
     * Establish the {@link Section} grid and set its onItemClickListener.
     *
     * @param a The activity that triggered this view.
     */
    private void setGridViewParameters(Activity a) {
        // The user is read once, when the listener is created, not at tap time.
        final User user = UserManager.get(a).getCurrentUser();
        mSectionsGv.setOnItemClickListener((parent, view, position, id) -> {
            Section section = mSections.get(position);
            // In offline mode, only sections flagged offline-enabled respond. The teacher list
            // marks its timeline and sessions tiles that way.
            if (user.isOfflineMode() && !section.isOfflineEnabled()) {
                return;
            }
            // The listener is removed before launching so that a second tap cannot start another
            // activity. Only getSections sets it again.
            mSectionsGv.setOnItemClickListener(null);

            Intent intent = new Intent(getActivity(), section.getActivity());

            // In the lists built here, only the receipts tile is given a web view URI. It receives
            // the user's receipts URL, the section name as header title and the burger header
            // type.
            if (section.getWebViewUri() != null) {
                Uri uri = user.getUriReceipts();
                if (uri != null) {
                    intent.putExtra(WebViewActivity.WEB_VIEW_URL, uri.toString());
                }
                intent.putExtra(WebViewActivity.HEADER_TITLE, getString(section.getName()));
                intent.putExtra(WebViewActivity.HEADER_TYPE, WebViewFragment.HEADER_BURGER);
            }

            startActivity(intent);
            // The host activity is finished, so the chosen section replaces the home screen.
            getActivity().finish();
        });
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick(View view) {
        BusManager.get().post(new LeftIconClickedEvent());
    }

    /**
     * An invalid user gets an empty list, and so does any user type other than student, parent or
     * teacher, which leaves the grid blank. Each populate method adds tiles in its own fixed
     * order.
     */
    private static ArrayList<Section> getMenuItemsForUser(Activity a) {
        ArrayList<Section> sections = new ArrayList<>();

        User user = UserManager.get(a).getCurrentUser();
        if (!user.isValid()) {
            return sections;
        }

        final int userType = user.getUserType();

        switch (userType) {
            case UserManager.TYPE_STUDENT:
                populateListForStudent(sections, user);
                break;
            case UserManager.TYPE_PARENT:
                populateListForParent(sections, user);
                break;
            case UserManager.TYPE_TEACHER:
                populateListForTeacher(sections);
                break;
        }

        return sections;
    }

    /**
     * Chat and messages are mutually exclusive: when chat is permitted, messages is not added even
     * if it is also permitted. Resources needs any one of noticeboard, recommendations or folders.
     * Management needs any one of interviews, reception notices, authorizations or surveys.
     * Services needs services or extracurriculars.
     */
    private static void populateListForParent(ArrayList<Section> sections, User user) {
        SessionManager sessionManager = SessionManager.get();
        if (sessionManager.isTimetablePermission()) {
            sections.add(new Section(Section.TYPE_TIMELINE));
        }
        if (sessionManager.isNewsPermission()) {
            sections.add(new Section(Section.TYPE_NEWS));
        }
        if (sessionManager.isAlbumsPermission()) {
            sections.add(new Section(Section.TYPE_PHOTOS));
        }
        if (sessionManager.isChatPermission()) {
            sections.add(new Section(Section.TYPE_CHAT));
        } else if (sessionManager.isMessagesPermission()) {
            sections.add(new Section(Section.TYPE_MESSAGES));
        }

        if (sessionManager.isDay2dayPermission()) {
            sections.add(new Section(Section.TYPE_DAY2DAY));
        }
        if (sessionManager.isCalendarPermission()) {
            sections.add(new Section(Section.TYPE_CALENDAR));
        }
        if (sessionManager.isNoticeboardPermission() || sessionManager.isRecommendationsPermission() ||
                sessionManager.isFoldersPermission()) {
            sections.add(new Section(Section.TYPE_RESOURCES));
        }
        if (sessionManager.isCateringPermission()) {
            sections.add(new Section(Section.TYPE_MENU));
        }
        if (sessionManager.isInterviewsPermission() || sessionManager.isReceptionNoticesPermission() ||
                sessionManager.isAuthorizationsPermission() || sessionManager.isSurveysPermission()) {
            sections.add(new Section(Section.TYPE_MANAGEMENT));
        }
        // Receipts need both the permission and a receipts URI on the user. The URI stored on the
        // section is what makes the click handler treat it as a web view tile.
        if (sessionManager.isReceiptsPermission()) {
            Uri uri = user.getUriReceipts();
            if (uri != null) {
                Section s = new Section(Section.TYPE_RECEIPTS);
                s.setWebViewUri(uri);
                sections.add(s);
            }
        }
        if (sessionManager.isServicesPermission() || sessionManager.isExtraCurricularsPermission()) {
            sections.add(new Section(Section.TYPE_SERVICES, ServiceListActivity.class));
        }
    }

    /**
     * In the teacher list, timeline and sessions are the tiles marked offline-enabled. The list
     * has no day2day, receipts, services or management tiles.
     */
    private static void populateListForTeacher(ArrayList<Section> sections) {
        SessionManager sessionManager = SessionManager.get();
        if (sessionManager.isTimetablePermission()) {
            Section section = new Section(Section.TYPE_TIMELINE);
            section.setOfflineEnabled(true);
            sections.add(section);
        }
        if (sessionManager.isSessionsPermission()) {
            Section section = new Section(Section.TYPE_SESSIONS, SessionsActivity.class);
            section.setOfflineEnabled(true);
            sections.add(section);
        }

        if (sessionManager.isChatPermission()) {
            sections.add(new Section(Section.TYPE_CHAT));
        } else if (sessionManager.isMessagesPermission()) {
            sections.add(new Section(Section.TYPE_MESSAGES));
        }
        if (sessionManager.isCalendarPermission()) {
            sections.add(new Section(Section.TYPE_CALENDAR));
        }
        if (sessionManager.isStudentsPermission()) {
            sections.add(new Section(Section.TYPE_STUDENTS));
        }
        if (sessionManager.isNoticeboardPermission() || sessionManager.isRecommendationsPermission() ||
                sessionManager.isFoldersPermission()) {
            sections.add(new Section(Section.TYPE_RESOURCES));
        }
        if (sessionManager.isNewsPermission()) {
            sections.add(new Section(Section.TYPE_NEWS));
        }
        if (sessionManager.isAlbumsPermission()) {
            sections.add(new Section(Section.TYPE_PHOTOS));
        }
        if (sessionManager.isCateringPermission()) {
            sections.add(new Section(Section.TYPE_MENU));
        }
    }

    /**
     * The student list follows the same permission rules as the parent list, in a different order
     * and without the management tile.
     */
    private static void populateListForStudent(ArrayList<Section> sections, User user) {
        SessionManager sessionManager = SessionManager.get();
        if (sessionManager.isTimetablePermission()) {
            sections.add(new Section(Section.TYPE_TIMELINE));
        }
        if (sessionManager.isNoticeboardPermission() || sessionManager.isRecommendationsPermission() ||
                sessionManager.isFoldersPermission()) {
            sections.add(new Section(Section.TYPE_RESOURCES));
        }
        if (sessionManager.isCalendarPermission()) {
            sections.add(new Section(Section.TYPE_CALENDAR));
        }
        if (sessionManager.isChatPermission()) {
            sections.add(new Section(Section.TYPE_CHAT));
        } else if (sessionManager.isMessagesPermission()) {
            sections.add(new Section(Section.TYPE_MESSAGES));
        }

        if (sessionManager.isDay2dayPermission()) {
            sections.add(new Section(Section.TYPE_DAY2DAY));
        }
        if (sessionManager.isNewsPermission()) {
            sections.add(new Section(Section.TYPE_NEWS));
        }
        if (sessionManager.isAlbumsPermission()) {
            sections.add(new Section(Section.TYPE_PHOTOS));
        }
        if (sessionManager.isCateringPermission()) {
            sections.add(new Section(Section.TYPE_MENU));
        }
        if (sessionManager.isReceiptsPermission()) {
            Uri uri = user.getUriReceipts();
            if (uri != null) {
                Section s = new Section(Section.TYPE_RECEIPTS);
                s.setWebViewUri(uri);
                sections.add(s);
            }
        }
        if (sessionManager.isServicesPermission() || sessionManager.isExtraCurricularsPermission()) {
            sections.add(new Section(Section.TYPE_SERVICES, ServiceListActivity.class));
        }
    }

    /**
     * Reinitialise the tabs configuration, rebuild the sections and then open the given channel.
     */
    public void reInit(final int goToChannel) {
        // The context is captured before the request, and the response checks getActivity() again
        // because the fragment may have been detached while /init was running.
        final Context ctx = getContext();
        // Sends the current user's child parameters to /init.
        MethodClient.call(ctx, "/init", UserManager.get(ctx).getCurrentUser().getParamsChild(ctx),
                new GsonHandler<InitResponse>(InitResponse.class) {
                    @Override
                    public void onGsonResponse(InitResponse responseObject) {
                        // The grid is rebuilt only while the fragment still has its activity.
                        if (ctx != null && getActivity() != null && responseObject != null) {
                            // Tabs must be saved before getSections runs, because the populate
                            // methods read their permissions from SessionManager.
                            SessionManager.get().saveTabs(responseObject);
                            getSections();
                            // Navigation runs after the rebuild, so it checks the freshly saved
                            // permissions.
                            goToChannel(goToChannel);
                        }
                    }

                    // A failed /init leaves the tabs and grid as they were and opens nothing.
                    @Override
                    public void onResponseFailure(int statusCode, byte[] data) {
                    }
                });
    }

    /**
     * Channel 1 opens messages and channel 2 opens chat, each only if its permission is granted.
     * Any other value, or a missing permission, stays on the grid. For example, goToChannel(2)
     * with chat disabled does nothing.
     */
    private void goToChannel(int goToChannel) {
        SessionManager sessionManager = SessionManager.get();
        Class<?> activity = null;
        switch (goToChannel) {
            case 1:
                if (sessionManager.isMessagesPermission()) {
                    activity = MessagesActivity.class;
                }
                break;
            case 2:
                if (sessionManager.isChatPermission()) {
                    activity = ChatActivity.class;
                }
                break;
        }
        if (activity != null) {
            Intent intent = new Intent(getActivity(), activity);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Event received when the OK button is pressed.
     */
    public void onEvent(OkEvent event) {
    }
}
