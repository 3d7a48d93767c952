/*
 * Connects SessionContentsActivity's list, title and back button. The constructor looks up the
 * required views by id, throwing if any is missing, and wires back_button to onBackClick through a
 * debouncing listener. unbind() nulls those references and the listener. Because target is cleared
 * first, a second unbind() throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.activities.SessionsActivities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SessionContentsActivity_ViewBinding implements Unbinder {
  private SessionContentsActivity target;

  private View backButtonView;

  public SessionContentsActivity_ViewBinding(SessionContentsActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SessionContentsActivity_ViewBinding(final SessionContentsActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.session_contents_list_view, "field 'mListView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    backButtonView = view;
    // The debouncing listener drops rapid repeat taps, so onBackClick is not called several times
    // for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SessionContentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.title = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
