/*
 * Shows one News item in a detail fragment inside the activity_fragment layout. The item is read
 * from the launch Intent under ARG_NEWS and handed to the fragment only on first creation.
 */
package org.jalnorel.Jalnorel.activities.news;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.fragments.news.NewsDetailFragment;
import org.jalnorel.Jalnorel.model.news.News;

public class NewsDetailActivity extends TabletAwareActivity {
	
	/**
	 * Callers must put the News under this key as a Serializable extra, because onCreate reads it
	 * with getSerializableExtra.
	 */
	public static final String ARG_NEWS = "arg_news";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment);
		// A missing Intent or extra gives null, which is passed to the fragment as is.
		News news = getIntent() != null ? (News) getIntent().getSerializableExtra(ARG_NEWS) : null;

		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(R.id.fragment_container);
		if (fragment == null) {
			fragment = NewsDetailFragment.newInstance(news);
			fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
		}
	}
}
