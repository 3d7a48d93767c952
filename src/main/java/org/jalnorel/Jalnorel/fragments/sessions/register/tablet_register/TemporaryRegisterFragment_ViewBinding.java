/*
 * Connects a TemporaryRegisterFragment to its inflated layout. The constructor looks up each
 * required view in the source tree and stores it in a fragment field. It also attaches debounced
 * click listeners that forward to the fragment's back, save and add-attachment handlers. unbind
 * undoes this by nulling the fragment's view fields and detaching the three listeners, and it
 * works only once per binding instance.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register.tablet_register;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class TemporaryRegisterFragment_ViewBinding implements Unbinder {
  private TemporaryRegisterFragment target;

  /**
   * Holds the back_button view so that unbind can detach its click listener; the next two View
   * fields do the same for save_button and addAttachment.
   */
  private View view2131361949;

  private View view2131362886;

  private View view2131361879;

  public TemporaryRegisterFragment_ViewBinding(final TemporaryRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mVerticalRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_vertical, "field 'mVerticalRV'", RecyclerView.class);
    target.mHorizontalHeaderRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_header, "field 'mHorizontalHeaderRV'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the source tree, so a layout without one
    // of these views fails at bind time, and the description string names the field and handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackIV' and method 'onBackClick'");
    target.mBackIV = Utils.castView(view, R.id.back_button, "field 'mBackIV'", TextView.class);
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveIV' and method 'onSaveClick'");
    target.mSaveIV = Utils.castView(view, R.id.save_button, "field 'mSaveIV'", TextView.class);
    view2131362886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addAttachment, "field 'mAddAtachement' and method 'onAddAttachmentClick'");
    target.mAddAtachement = Utils.castView(view, R.id.addAttachment, "field 'mAddAtachement'", TextView.class);
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; onBackClick and onSaveClick take no
        // arguments.
        target.onAddAttachmentClick(p0);
      }
    });
    target.horizontalScrollLL = Utils.findRequiredViewAsType(source, R.id.horizontalScrollLL, "field 'horizontalScrollLL'", LinearLayout.class);
    target.parentHorizontalScrollLL = Utils.findRequiredViewAsType(source, R.id.parentHorizontalScrollLL, "field 'parentHorizontalScrollLL'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    TemporaryRegisterFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalRV = null;
    target.mHorizontalHeaderRV = null;
    target.mBackIV = null;
    target.mSaveIV = null;
    target.mViewTitle = null;
    target.mAddAtachement = null;
    target.horizontalScrollLL = null;
    target.parentHorizontalScrollLL = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable after unbind.
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131362886.setOnClickListener(null);
    view2131362886 = null;
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
  }
}
