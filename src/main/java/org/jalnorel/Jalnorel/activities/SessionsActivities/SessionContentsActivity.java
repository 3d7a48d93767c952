/*
 * Shows one session content item as a flat list. start() flattens a Content into
 * SessionContentsAdapterModel rows, wraps them with Parceler into the launching Intent, and
 * onCreate unwraps them for SessionContentsAdapter. Rows come in a fixed order: a header row with
 * the title and introduction, then configurables, files and links. Within each group, generics
 * (type 0) come before specifics (type 1). Every converter returns an empty list for null input,
 * so the addAll calls never receive null.
 */
package org.jalnorel.Jalnorel.activities.SessionsActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.adapters.sessions.SessionContentsAdapter;
import org.jalnorel.Jalnorel.model.sessions.Config;
import org.jalnorel.Jalnorel.model.sessions.Content;
import org.jalnorel.Jalnorel.model.sessions.ContentConfigurable;
import org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel;
import org.jalnorel.Jalnorel.model.sessions.SessionFile;
import org.jalnorel.Jalnorel.model.sessions.SessionFileData;
import org.jalnorel.Jalnorel.model.sessions.SessionLink;
import org.jalnorel.Jalnorel.model.sessions.SessionLinkData;
import org.jalnorel.Jalnorel.utils.UrlUtils;
import org.parceler.Parcels;

public class SessionContentsActivity extends TabletAwareActivity {

    private static final String EXTRA_CONTENT_LIST = "extra_content_list";
    @BindView(R.id.session_contents_list_view)
    ListView mListView;
    @BindView(R.id.title)
    TextView title;

    private List<SessionContentsAdapterModel> mContents;

    public static void start(Context context, Content content) {

        List<SessionContentsAdapterModel> fileLinkContent = new ArrayList<>();

        // The header row gets no type, and its description stays unset when there are no
        // configurables. For example, a Content with two generic configs, one specific file and no
        // links yields 1 + 2 + 1 = 4 rows.
        SessionContentsAdapterModel contentDescription = new SessionContentsAdapterModel();
        contentDescription.setTitle(content.getTitle());
        if(content.getContentConfigurables() != null) {
            contentDescription.setDescription(content.getContentConfigurables().getIntroduction());
        }

        fileLinkContent.add(contentDescription);
        fileLinkContent.addAll(convertSessionContents(content.getContentConfigurables()));
        fileLinkContent.addAll(convertSessionFiles(context, content.getFiles()));
        fileLinkContent.addAll(convertSessionLinks(content.getLinks()));

        // The whole list travels inside the Intent, so every row must be wrappable by Parceler.
        Parcelable parcelContent = Parcels.wrap(fileLinkContent);

        Intent i = new Intent(context, SessionContentsActivity.class);
        i.putExtra(EXTRA_CONTENT_LIST, parcelContent);
        context.startActivity(i);
    }

    /**
     * Maps each Config name to a title and keeps its description. Generics get type 0 and
     * specifics get type 1.
     */
    private static List<SessionContentsAdapterModel> convertSessionContents(ContentConfigurable contentConfigurable) {
        List<SessionContentsAdapterModel> sessionContentsAdapterModels = new ArrayList<>();
        if(contentConfigurable != null) {
            List<Config> configs = contentConfigurable.getGenerics();
            if (configs != null) {
                for (Config conf : configs) {
                    SessionContentsAdapterModel SessionContentsAdapterModel = new SessionContentsAdapterModel();
                    SessionContentsAdapterModel.setTitle(conf.getName());
                    SessionContentsAdapterModel.setDescription(conf.getDescription());
                    SessionContentsAdapterModel.setType(0);
                    sessionContentsAdapterModels.add(SessionContentsAdapterModel);
                }
            }
            configs = contentConfigurable.getSpecific();
            if (configs != null) {
                for (Config conf : configs) {
                    SessionContentsAdapterModel SessionContentsAdapterModel = new SessionContentsAdapterModel();
                    SessionContentsAdapterModel.setTitle(conf.getName());
                    SessionContentsAdapterModel.setDescription(conf.getDescription());
                    SessionContentsAdapterModel.setType(1);
                    sessionContentsAdapterModels.add(SessionContentsAdapterModel);
                }
            }
        }
        return sessionContentsAdapterModels;
    }

    /**
     * A row's title comes from the link description, and linkName comes from its name. Each row
     * has no description.
     */
    private static List<SessionContentsAdapterModel> convertSessionLinks(SessionLink link) {
        List<SessionContentsAdapterModel> sessionLinkAdapterModels = new ArrayList<>();
        if(link != null) {
            List<SessionLinkData> configs = link.getGenerics();
            if (configs != null) {
                for (SessionLinkData conf : configs) {
                    SessionContentsAdapterModel file = new SessionContentsAdapterModel();
                    file.setTitle(conf.getDescription());
                    file.setLink(conf.getLink());
                    file.setLinkName(conf.getName());
                    file.setType(0);
                    sessionLinkAdapterModels.add(file);
                }
            }
            configs = link.getSpecifics();
            if (configs != null) {
                for (SessionLinkData conf : configs) {
                    SessionContentsAdapterModel file = new SessionContentsAdapterModel();
                    file.setTitle(conf.getDescription());
                    file.setLink(conf.getLink());
                    file.setLinkName(conf.getName());
                    file.setType(1);
                    sessionLinkAdapterModels.add(file);
                }
            }
        }
        return sessionLinkAdapterModels;
    }

    /**
     * A file's link is resolved from its path through UrlUtils.getUrl. Its description is the
     * "visible" label only when isVisible() is true, and null otherwise.
     */
    private static List<SessionContentsAdapterModel> convertSessionFiles(Context context, SessionFile sessionFile) {
        List<SessionContentsAdapterModel> sessionFileAdapterModels = new ArrayList<>();
        if(sessionFile != null) {

            List<SessionFileData> configs = sessionFile.getGenerics();
            if (configs != null) {
                for (SessionFileData conf : configs) {
                    SessionContentsAdapterModel file = new SessionContentsAdapterModel();
                    file.setTitle(conf.getDescription());
                    file.setLink(UrlUtils.getUrl(context,conf.getFilePath()));
                    file.setLinkName(conf.getName());
                    file.setType(0);
                    file.setDescription( conf.isVisible() ? context.getString(R.string.session_contents_file_visible) : null);
                    sessionFileAdapterModels.add(file);
                }
            }
            configs = sessionFile.getSpecifics();
            if (configs != null) {
                for (SessionFileData conf : configs) {
                    SessionContentsAdapterModel file = new SessionContentsAdapterModel();
                    file.setTitle(conf.getDescription());
                    file.setLink(UrlUtils.getUrl(context,conf.getFilePath()));
                    file.setLinkName(conf.getName());
                    file.setType(1);
                    file.setDescription( conf.isVisible() ? context.getString(R.string.session_contents_file_visible) : null);
                    sessionFileAdapterModels.add(file);
                }
            }
        }
        return sessionFileAdapterModels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_contents);

        // Binding must happen before title and mListView are touched, or both would still be null.
        ButterKnife.bind(this);

        title.setText(R.string.sessions_content_title);

        // This assumes the activity was launched through start(), because that is the only place
        // that puts EXTRA_CONTENT_LIST.
        mContents = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_CONTENT_LIST));

        SessionContentsAdapter adapter = new SessionContentsAdapter(this, mContents);
        mListView.setAdapter(adapter);
    }

    /**
     * Delegates to onBackPressed so the on-screen button behaves like the system back key.
     */
    @OnClick(R.id.back_button)
    public void onBackClick() {
        onBackPressed();
    }

}
