/*
 * Wires a HomeworkFragment to its layout. The constructor finds the homework list and the six bulk
 * buttons in the given root view, stores them in the fragment's fields, and routes each button's
 * click to the matching handler through a DebouncingOnClickListener. The done buttons go to
 * doneAllOnClick and doneNoneOnClick, the not-done buttons to notDoneAllOnClick and
 * notDoneNoneOnClick, and the not-collected buttons to notCollectedAllOnClick and
 * notCollectedNoneOnClick. Each button view is also kept in a field of its own so unbind can later
 * detach its listener. unbind may run once per binding; a second call throws
 * IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class HomeworkFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private HomeworkFragment target;

  /**
   * Button views held only so unbind can remove their click listeners, one field per button.
   */
  private View view2131362249;

  private View view2131362251;

  private View view2131362700;

  private View view2131362701;

  private View view2131362697;

  private View view2131362698;

  public HomeworkFragment_ViewBinding(final HomeworkFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is absent from the layout or
    // the view has the wrong type.
    target.mHomeworkList = Utils.findRequiredViewAsType(source, R.id.list_homework, "field 'mHomeworkList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.done_all_textView, "field 'doneAllButton' and method 'doneAllOnClick'");
    target.doneAllButton = Utils.castView(view, R.id.done_all_textView, "field 'doneAllButton'", TextView.class);
    view2131362249 = view;
    // The debouncing listener drops repeat taps that arrive while a click is still being handled,
    // so a double tap does not run a bulk handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneAllOnClick();
      }
    });
    // Same pattern for each remaining button: find the view, cast it into the fragment's field,
    // remember it, and attach a listener that calls the handler named in the description.
    view = Utils.findRequiredView(source, R.id.done_none_textView, "field 'doneNoneButton' and method 'doneNoneOnClick'");
    target.doneNoneButton = Utils.castView(view, R.id.done_none_textView, "field 'doneNoneButton'", TextView.class);
    view2131362251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneNoneOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_done_all_textView, "field 'notDoneAllButton' and method 'notDoneAllOnClick'");
    target.notDoneAllButton = Utils.castView(view, R.id.not_done_all_textView, "field 'notDoneAllButton'", TextView.class);
    view2131362700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notDoneAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_done_none_textView, "field 'notDoneNoneButton' and method 'notDoneNoneOnClick'");
    target.notDoneNoneButton = Utils.castView(view, R.id.not_done_none_textView, "field 'notDoneNoneButton'", TextView.class);
    view2131362701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notDoneNoneOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_collected_all_textView, "field 'notCollectedAllButton' and method 'notCollectedAllOnClick'");
    target.notCollectedAllButton = Utils.castView(view, R.id.not_collected_all_textView, "field 'notCollectedAllButton'", TextView.class);
    view2131362697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notCollectedAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_collected_none_textView, "field 'notCollectedNoneButton' and method 'notCollectedNoneOnClick'");
    target.notCollectedNoneButton = Utils.castView(view, R.id.not_collected_none_textView, "field 'notCollectedNoneButton'", TextView.class);
    view2131362698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notCollectedNoneOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkFragment target = this.target;
    // Rejects a second unbind, which would otherwise call setOnClickListener on views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment no longer refers to views of the released layout.
    target.mHomeworkList = null;
    target.doneAllButton = null;
    target.doneNoneButton = null;
    target.notDoneAllButton = null;
    target.notDoneNoneButton = null;
    target.notCollectedAllButton = null;
    target.notCollectedNoneButton = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // handlers.
    view2131362249.setOnClickListener(null);
    view2131362249 = null;
    view2131362251.setOnClickListener(null);
    view2131362251 = null;
    view2131362700.setOnClickListener(null);
    view2131362700 = null;
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
    view2131362697.setOnClickListener(null);
    view2131362697 = null;
    view2131362698.setOnClickListener(null);
    view2131362698 = null;
  }
}
