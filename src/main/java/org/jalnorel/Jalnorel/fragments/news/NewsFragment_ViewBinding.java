/*
 * Connects NewsFragment's four annotated view fields and the toolbar left icon's click to the
 * inflated layout, throwing when an id is missing or the view has another type. The click reaches
 * onLeftIconClick through a debouncing listener. unbind clears the fields and the listener, and a
 * second call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept so unbind can detach the listener from the toolbar icon.
   */
  private View view7f0a0527;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.news_list_list_view, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoElementsTextView = Utils.findRequiredViewAsType(source, R.id.news_list_text_view, "field 'mNoElementsTextView'", TextView.class);
    target.mFooterView = Utils.findRequiredViewAsType(source, R.id.news_list_footer, "field 'mFooterView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view7f0a0527 = view;
    // Rapid repeat clicks are filtered before onLeftIconClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressBar = null;
    target.mNoElementsTextView = null;
    target.mFooterView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
  }
}
