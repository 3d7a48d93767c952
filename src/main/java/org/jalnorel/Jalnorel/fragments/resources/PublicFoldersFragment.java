/*
 * Browses a remote folder tree. Each list row is a subfolder or a file: tapping a folder descends
 * into it, tapping ".." goes up, and tapping a file opens its path with ACTION_VIEW. mPathsList
 * holds the path segments, root "" first, and their concatenation is the request path.
 * getFolderContent fetches a listing, stores it in mFolderResponse and rebuilds mNamesList, and
 * the click handlers map row positions back onto folder names and file entries. mShownPathsList
 * records the path of the last listing shown, so a failed request can undo the segment pushed or
 * popped before it.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.resources.FilesListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.ResourcesClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.resources.FolderFile;
import org.jalnorel.Jalnorel.model.response.resources.FolderResponse;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class PublicFoldersFragment extends Fragment {

    @BindView(R.id.public_files_lv)
    ListView mFilesLv;
    @BindView(R.id.no_files_tv)
    TextView mNoFilesTv;

    /**
     * Row labels in display order: ".." when below root, then folder names, then file names.
     */
    private List<String> mNamesList;
    private List<String> mPathsList;

    private FolderResponse mFolderResponse;
    /**
     * A copy of mPathsList taken on each successful response. It stays null until the first
     * success.
     */
    private List<String> mShownPathsList;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_folders, container, false);
        ButterKnife.bind(this, view);

        // With no response yet, loading starts at root. A response with a null names list means
        // the root was empty. Otherwise the stored listing is reattached.
        if (mFolderResponse == null) {
            mPathsList = new ArrayList<>();
            // The root segment is the empty string, so getWholePath returns "" for the root
            // listing.
            mPathsList.add("");
            getFolderContent(mPathsList.get(mPathsList.size() - 1));
        } else if (mNamesList == null) {
            hide();
        } else {
            mFilesLv.setAdapter(new FilesListAdapter(getActivity(), mNamesList,
                    mFolderResponse.getFoldersNames()));
            setListViewParameters();
        }

        return view;
    }

    private void getFolderContent(String path) {
        // The UI stays disabled for the duration of the request; the success and failure handlers
        // both re-enable it.
        BusManager.get().post(new SetUIEnabledEvent(false));

        ResourcesClient.getFolderContent(getActivity(), path, new GsonHandler<FolderResponse>(
                FolderResponse.class) {
            @Override
            public void onGsonResponse(FolderResponse folderResponse) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                if (getActivity() == null) {
                    return;
                }

                mFolderResponse = folderResponse;
                mShownPathsList = new ArrayList<>(mPathsList);

                // A null body is treated as an empty listing by parsing an object with empty
                // folders and files arrays, so the code below can read the response without a null
                // check.
                if (mFolderResponse == null) {
                    mFolderResponse = new GsonBuilder().excludeFieldsWithModifiers(
                            Modifier.ABSTRACT).create().fromJson("{\"folders\":[],\"files\":[]}",
                            FolderResponse.class);
                }

                // Only an empty root hides the list. An empty subfolder still goes on to show ".."
                // so the user can go back. Lists that are null rather than empty do not match here
                // and fall through to setNamesList.
                if (mFolderResponse.getFoldersNames() != null
                        && mFolderResponse.getFoldersNames().size() == 0
                        && mFolderResponse.getFolderFiles() != null
                        && mFolderResponse.getFolderFiles().size() == 0
                        && mPathsList.size() <= 1) {
                    // A null mNamesList is how onCreateView later recognises the empty root.
                    mNamesList = null;
                    hide();

                    return;
                }

                setNamesList();

                FilesListAdapter filesListAdapter = new FilesListAdapter(getActivity(),
                        mNamesList,
                        mFolderResponse.getFoldersNames());
                mFilesLv.setAdapter(filesListAdapter);

                setListViewParameters();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                // The click handlers change mPathsList before requesting, so on failure the path
                // is restored to match the listing still on screen. For example, if ["", "a/"]
                // becomes ["", "a/", "b/"] and the request fails, it goes back to ["", "a/"].
                if (mShownPathsList != null) {
                    mPathsList = new ArrayList<>(mShownPathsList);
                }
            }
        });
    }

    private void hide() {
        mFilesLv.setVisibility(View.GONE);
        mNoFilesTv.setVisibility(View.VISIBLE);
    }

    /**
     * Folder names come first, then file names. Every file name is added, so rows stay aligned
     * with the file list.
     */
    private void setNamesList() {
        mNamesList = new ArrayList<>();

        if (mFolderResponse.getFoldersNames() != null) {
            mNamesList.addAll(mFolderResponse.getFoldersNames());
        }
        if (mFolderResponse.getFolderFiles() != null) {
            for (FolderFile folderFile : mFolderResponse.getFolderFiles()) {
                mNamesList.add(folderFile.getFolderFileName());
            }
        }

        // This runs after folders and files are added, so ".." is inserted at row 0 ahead of them.
        addReturningFolder();
    }

    private void addReturningFolder() {
        // ".." is added only below root. It is inserted first in the row labels but appended to
        // the folder names, so the folder count grows by one. Example: folders [A, B] and one file
        // give rows [.., A, B, file] and folder names [A, B, ..] of size 3, so row 3 maps to file
        // index 3 - 3 = 0.
        if (mPathsList.size() > 1) {
            mNamesList.add(0, "..");

            if (mFolderResponse.getFoldersNames() == null) {
                mFolderResponse.setFoldersNames(new ArrayList<>());
            }

            mFolderResponse.getFoldersNames().add("..");
        }
    }

    private void setListViewParameters() {
        mFilesLv.setOnItemClickListener((parent, view, position, id) -> {
            // Below root, row 0 is always "..", which shifts every other row by one.
            if (mPathsList.size() > 1) {
                getLvReturnBehavior(position);
            } else {
                getLvNormalBehavior(position);
            }
        });
    }

    private void getLvReturnBehavior(int position) {
        if (position == 0) {
            // Pops the last segment and requests the parent. For example, ["", "a/", "b/"] becomes
            // ["", "a/"], which requests "a/".
            mPathsList.remove(mPathsList.size() - 1);
            getFolderContent(getWholePath());
        } else if (mFolderResponse.getFoldersNames() != null
                && position < mFolderResponse.getFoldersNames().size()) {
            // The label is read from mNamesList, not the folder names list, because only
            // mNamesList has ".." at row 0. The trailing slash makes concatenated segments form
            // paths such as "a/b/".
            mPathsList.add(mNamesList.get(position) + "/");
            getFolderContent(getWholePath());
        } else if (mFolderResponse.getFoldersNames() != null) {
            // The folder names size already includes "..", so subtracting it from the row gives
            // the file index directly.
            FolderFile folderFile =
                    mFolderResponse.getFolderFiles().get(position
                            - mFolderResponse.getFoldersNames().size());
            openLink(folderFile.getFolderFilePath());
        } else {
            openLink(mFolderResponse.getFolderFiles().get(position - 1).getFolderFilePath());
        }
    }

    private void getLvNormalBehavior(int position) {
        if (mFolderResponse.getFoldersNames() != null
                && position < mFolderResponse.getFoldersNames().size()) {
            mPathsList.add(mNamesList.get(position) + "/");
            getFolderContent(getWholePath());
        } else if (mFolderResponse.getFoldersNames() != null) {
            FolderFile folderFile =
                    mFolderResponse.getFolderFiles().get(position
                            - mFolderResponse.getFoldersNames().size());
            openLink(folderFile.getFolderFilePath());
        } else {
            // With no folder names, rows are files only, so the row is the file index.
            openLink(mFolderResponse.getFolderFiles().get(position).getFolderFilePath());
        }
    }

    private String getWholePath() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : mPathsList) {
            stringBuilder.append(item);
        }

        return stringBuilder.toString();
    }

    private void openLink(String url) {
        if (url.startsWith("http") || url.startsWith("www")) {
            if (url.startsWith("www")) {
                url = "http://" + url;
            }
        } else {
            url = UrlUtils.getUrl(getActivity(), url);
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
