/*
 * Binds ChatDetailFragment's annotated views and click handlers from the given layout, and undoes
 * the binding in unbind. The create and back buttons get debouncing click listeners that call
 * onRightIconClick and onClick. A missing view or a wrong type fails in the constructor through
 * the Utils lookups. unbind clears the fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.views.chat.ChatDetailView;

public class ChatDetailFragment_ViewBinding implements Unbinder {
  private ChatDetailFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View createButtonView;

  private View backButtonView;

  public ChatDetailFragment_ViewBinding(final ChatDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createButton' and method 'onRightIconClick'");
    target.createButton = Utils.castView(view, R.id.create_button, "field 'createButton'", TextView.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onRightIconClick();
      }
    });
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
    target.chatIcon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatIcon'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.chatDetailContainer, "field 'detail'", ChatDetailView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.createButton = null;
    target.chatTitle = null;
    target.chatIcon = null;
    target.detail = null;

    createButtonView.setOnClickListener(null);
    createButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
