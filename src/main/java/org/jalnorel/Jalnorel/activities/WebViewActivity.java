/*
 * Shows a WebViewFragment configured from the Intent's url, title and header extras, with the
 * header defaulting to HEADER_BACK. The fragment's back callback finishes the activity, and a
 * storage-permission grant asks the fragment to download its file.
 */
package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.WebViewFragment;

public class WebViewActivity extends BaseActivity implements WebViewFragment.WebViewListener {

    /**
     * These are the extra keys callers must use when building the Intent.
     */
    public static String WEB_VIEW_URL = "url";
    public static String HEADER_TYPE = "header";
    public static String HEADER_TITLE = "title";

    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webViewFragment = new WebViewFragment();
        Log.i("ApiCalls", "[WEBVIEW URL]: " + getIntent().getStringExtra(WEB_VIEW_URL));
        webViewFragment.setUrl(getIntent().getStringExtra(WEB_VIEW_URL));
        webViewFragment.setTitle(getIntent().getStringExtra(HEADER_TITLE));
        webViewFragment.setHeaderType(getIntent().getIntExtra(HEADER_TYPE, WebViewFragment.HEADER_BACK));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace is used rather than add, so after recreation the freshly configured fragment
        // takes the container's place.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, webViewFragment)
                .commit();
    }

    /**
     * WebViewListener interface callbacks
     */

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onStorageGranted() {
        // webViewFragment is set in onCreate, so this depends on the grant arriving after onCreate
        // has run.
        webViewFragment.downloadWebViewFile();
    }
}
