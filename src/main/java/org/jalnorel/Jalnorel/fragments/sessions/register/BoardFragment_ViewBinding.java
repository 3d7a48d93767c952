/*
 * Wires a BoardFragment to its layout. The constructor looks up the list and the four bulk buttons
 * in the given root view and stores them in the fragment's fields. It also makes each button's
 * click call the matching fragment handler through a DebouncingOnClickListener. Each button view
 * is kept in a field here so unbind can detach its listener later. unbind clears the fragment's
 * fields and the listeners and may run once per binding; a second call throws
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

public class BoardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private BoardFragment target;

  /**
   * Button view kept only so unbind can remove its click listener; the next three fields serve the
   * same purpose for the other buttons.
   */
  private View view2131362342;

  private View view2131362343;

  private View view2131362245;

  private View view2131362246;

  public BoardFragment_ViewBinding(final BoardFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing from the layout
    // or has the wrong type.
    target.mBoardList = Utils.findRequiredViewAsType(source, R.id.list_board, "field 'mBoardList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.goes_all_textView, "field 'goAllButton' and method 'upAllClick'");
    target.goAllButton = Utils.castView(view, R.id.goes_all_textView, "field 'goAllButton'", TextView.class);
    view2131362342 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive while a click is still being
    // handled, so a double tap does not run upAllClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.goes_none_textView, "field 'goNoneButton' and method 'upNoneClick'");
    target.goNoneButton = Utils.castView(view, R.id.goes_none_textView, "field 'goNoneButton'", TextView.class);
    view2131362343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upNoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.doesnt_go_all_textView, "field 'notGoAllButton' and method 'notUpAllClcik'");
    target.notGoAllButton = Utils.castView(view, R.id.doesnt_go_all_textView, "field 'notGoAllButton'", TextView.class);
    view2131362245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notUpAllClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.doesnt_go_none_textView, "field 'notGoNoneButton' and method 'notUpNoneClick'");
    target.notGoNoneButton = Utils.castView(view, R.id.doesnt_go_none_textView, "field 'notGoNoneButton'", TextView.class);
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notUpNoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoardFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listeners' views after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoardList = null;
    target.goAllButton = null;
    target.goNoneButton = null;
    target.notGoAllButton = null;
    target.notGoNoneButton = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // click handlers after unbind.
    view2131362342.setOnClickListener(null);
    view2131362342 = null;
    view2131362343.setOnClickListener(null);
    view2131362343 = null;
    view2131362245.setOnClickListener(null);
    view2131362245 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
  }
}
