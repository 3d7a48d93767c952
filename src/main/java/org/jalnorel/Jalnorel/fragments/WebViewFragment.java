/*
 * Shows a web page inside a fragment whose header layout, title and start URL come from static
 * fields set before the view is created. onCreateView sets up the WebView without cache or cookies
 * and watches page starts for an enrollment-result URL. It routes downloads through the host
 * activity's storage-permission request, and downloadWebViewFile then downloads from the stored
 * URL. The host context must implement WebViewListener, which receives back-button clicks; the
 * left toolbar icon posts an event on the shared bus.
 */
package org.jalnorel.Jalnorel.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.activities.service.ServiceListActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.loader) ProgressBar loader;

    private WebViewListener callback;
    /**
     * These are static, so every instance shares them and the latest setter call wins.
     * onCreateView reads them, so the setters must run before the view is inflated.
     */
    private static String url;
    private static String title;
    private static int headerType;
    /**
     * Set by the download listener and read by downloadWebViewFile; until a download starts it is
     * null.
     */
    private String urlToDownload;

    /**
     * Values for headerType. Any value other than HEADER_BURGER, including the default 0, selects
     * the back-button layout.
     */
    public static int HEADER_BACK = 1;
    public static int HEADER_BURGER = 2;

    public interface WebViewListener{
        public void onBack();
    }

    public void setTitle(String t) {
        title = t;
    }

    public void setUrl(String u) {
        url = u;
    }

    public void setHeaderType(int type) { headerType = type; }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(headerType == HEADER_BURGER ? R.layout.activity_webview_burger : R.layout.activity_webview_back, container, false);
        ButterKnife.bind(this, view);

        titleView.setText(title);
        // Resets the stored service count to 0 each time the view is created.
        SessionManager.get().setServiceCount(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // No cache plus cleared cookies means each load starts without cached pages or a stored
        // session.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A page start under /students/inscripcions.php that is not the extraescolars
                // action ends the flow. For example, ".../students/inscripcions.php?id=5&r=ok"
                // destroys the WebView, shows the success toast and opens the service list. The
                // same path without "&r=ok" shows the failure toast instead.
                if (url.contains("/students/inscripcions.php") && !url.contains("accio=extraescolars")) {
                    view.destroy();
                    if (url.contains("&r=ok")) {
                        Toast.makeText(getContext().getApplicationContext(), getString(R.string.service_ok), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), getString(R.string.service_ko), Toast.LENGTH_LONG).show();
                    }
                    Intent intent = new Intent(getContext(), ServiceListActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Nothing downloads here. The URL is kept for downloadWebViewFile and the host
        // WebViewActivity is asked for storage permission; with no attached activity the download
        // is dropped.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            WebViewActivity activity = (WebViewActivity)getActivity();
            if(activity != null) {
                urlToDownload = url;
                activity.askStoragePermission();
            }
        });

        webView.loadUrl(url);

        return view;
    }

    public void downloadWebViewFile() {
        downloadFile(urlToDownload);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement WebViewListener, so attaching
        // fails at once.
        callback = (WebViewListener)context;
    }

    @Optional
    @OnClick(R.id.back_button)
    public void onClick(View v) {
       callback.onBack();
    }

    @Optional
    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {
        BusManager.get().post(new LeftIconClickedEvent());
    }
}
