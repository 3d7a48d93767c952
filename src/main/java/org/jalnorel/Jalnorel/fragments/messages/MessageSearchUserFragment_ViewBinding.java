/*
 * Fills MessageSearchUserFragment's view fields from the inflated layout and routes back-button
 * clicks to onBackClick. unbind reverses both and may run only once.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MessageSearchUserFragment_ViewBinding implements Unbinder {
  private MessageSearchUserFragment target;

  private View view2131361949;

  @UiThread
  public MessageSearchUserFragment_ViewBinding(final MessageSearchUserFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.studentsListView, "field 'mListView'", ListView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchViewEditText, "field 'mSearchView'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    // Kept so unbind can detach the click listener later.
    view2131361949 = view;
    // The debouncing listener drops rapid repeated clicks, so onBackClick is not triggered twice
    // in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchUserFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSearchView = null;
    target.mProgressBar = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
  }
}
