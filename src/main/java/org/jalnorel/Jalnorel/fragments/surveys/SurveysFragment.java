/*
 * Shows the current user's survey page inside a WebView. The layout is inflated, ButterKnife fills
 * the bound WebView field, and then the page at the user's survey URI is loaded with JavaScript
 * and built-in zoom turned on.
 */
package org.jalnorel.Jalnorel.fragments.surveys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class SurveysFragment extends Fragment{

    @BindView(R.id.surveys_web_view)
    WebView surveysWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.activity_surveys, container, false);
        // Binding must happen before surveysWebView is touched, since the field stays null until
        // ButterKnife sets it.
        ButterKnife.bind(this, v);

        surveysWebView.getSettings().setJavaScriptEnabled(true);
        surveysWebView.getSettings().setBuiltInZoomControls(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        surveysWebView.setWebViewClient(new WebViewClient());
        surveysWebView.loadUrl(UserManager.get(getContext()).getCurrentUser().getUriSurveys().toString());

        return v;
    }
}
