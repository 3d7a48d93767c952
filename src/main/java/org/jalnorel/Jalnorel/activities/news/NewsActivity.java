/*
 * Hosts the news list fragment, adding it only when the container is empty, and sets no content
 * view of its own. setUIEnabled has an empty body, so enable and disable requests have no effect
 * on this screen.
 */
package org.jalnorel.Jalnorel.activities.news;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.news.NewsFragment;

public class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new NewsFragment();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Empty on purpose in effect: nothing on this screen is disabled while work runs.
     */
    @Override
    protected void setUIEnabled(boolean enabled) {
    }

}
