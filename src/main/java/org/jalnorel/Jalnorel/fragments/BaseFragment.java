/*
 * Downloads a file from a URL through the system DownloadManager into the public Downloads folder,
 * labelled as a PDF, sending the cookies the WebView holds for that URL. When the download
 * finishes, the file is opened in a PDF viewer. downloadFile enqueues the request and records its
 * id. A single broadcast receiver, registered on first use, matches completion broadcasts against
 * the recorded ids and passes the local file to openPdf. The receiver stays registered until
 * onDestroy.
 */
package org.jalnorel.Jalnorel.fragments;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.jalnorel.Jalnorel.R;

public class BaseFragment extends Fragment {
    private DownloadManager downloadManager;
    private BroadcastReceiver onDownloadComplete;
    /**
     * Id of the most recent enqueue. Each call overwrites it, while pendingDownloadIds keeps every
     * id that has not been handled yet.
     */
    private long downloadId;
    /**
     * Ids still waiting for completion. An id is removed when its broadcast arrives, so each
     * download is opened at most once.
     */
    private final Set<Long> pendingDownloadIds = new HashSet<>();


    protected void downloadFile(String url) {
        downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        setUpDownloadListener();

        Log.i("ApiCalls", "[WEBVIEW DOWNLOAD URL]: " + url);

        // The file name is the text after the last '/', so a URL ending in /docs/report.pdf saves
        // report.pdf. setMimeType labels the download application/pdf whatever the file actually
        // is.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.allowScanningByMediaScanner();
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Copies the cookies the WebView holds for this URL into the request's Cookie header.
        String authToken = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("Cookie", authToken);
        // The id is stored so the receiver reacts only to downloads started here.
        downloadId = downloadManager.enqueue(request);
        pendingDownloadIds.add(downloadId);

        Toast.makeText(
                getContext().getApplicationContext(),
                getString(R.string.downloading_file),
                Toast.LENGTH_SHORT
        ).show();
    }

    private void setUpDownloadListener() {
        downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // Returns early once a receiver exists, so repeated downloads share one registration and
        // onDestroy has only one receiver to unregister.
        if (onDownloadComplete != null) return;
        onDownloadComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is the default when the extra is missing. Set.remove returns false for it and
                // for any download not started here.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (pendingDownloadIds.remove(id)) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor cursor = downloadManager.query(query);
                    // COLUMN_LOCAL_URI is null when there is no local file, and then nothing is
                    // opened.
                    if (cursor.moveToFirst()) {
                        @SuppressLint("Range") String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (uriString != null) {
                            Uri uri = Uri.parse(uriString);
                            openPdf(context, uri);
                        }
                    }
                    cursor.close();
                }
            }
        };

        // From API 33 (TIRAMISU), registerReceiver takes an export flag; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                    onDownloadComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            requireContext().registerReceiver(
                    onDownloadComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            );
        }
    }

    private void openPdf(Context context, Uri uri) {
        // The local URI is a file: URI. Its path is wrapped by FileProvider with the same
        // authority that AttachFragment uses, so the viewer gets a content URI it can read.
        File file = new File(Uri.parse(uri.toString()).getPath());
        Uri fileUri = FileProvider.getUriForFile(
                context,
                getActivity().getApplicationContext().getPackageName() + ".org.jalnorel.Jalnorel.provider",
                file
        );

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/pdf");
        // The read permission lets the viewer open the content URI. setFlags replaces any flags
        // that were set before.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Check if there is an activity that can handle the intent
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // Handle the case where no PDF reader app is available
            Toast.makeText(context, getString(R.string.downloading_file_app_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The single registered receiver is unregistered.
        if (onDownloadComplete != null) requireContext().unregisterReceiver(onDownloadComplete);
    }
}
