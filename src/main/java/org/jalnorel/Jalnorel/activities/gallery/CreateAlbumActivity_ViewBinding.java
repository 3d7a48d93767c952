/*
 * Connects CreateAlbumActivity to its layout by filling mTitle and mBottomButton. It sends
 * bottom-button clicks to onBottomButtonClicked and toolbar back-icon clicks to onBackClicked,
 * both through debouncing listeners. unbind clears the fields, detaches both listeners and throws
 * if called a second time.
 */
package org.jalnorel.Jalnorel.activities.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CreateAlbumActivity_ViewBinding implements Unbinder {
    private CreateAlbumActivity target;

    /**
     * view7f0a00af holds the bottom button and view7f0a0527 the toolbar back icon, kept so unbind
     * can remove their listeners.
     */
    private View view7f0a00af;
    private View view7f0a0527;

    /**
     * Looks views up under the window's decor view, so the activity's content view must already be
     * set.
     */
    public CreateAlbumActivity_ViewBinding(CreateAlbumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateAlbumActivity_ViewBinding(final CreateAlbumActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
        // The bottom button is looked up once and used twice: it is cast into mBottomButton and
        // given the click listener. The quoted text names both uses in the lookup error.
        view = Utils.findRequiredView(source, R.id.bottom_button, "field 'mBottomButton' and method 'onBottomButtonClicked'");
        target.mBottomButton = Utils.castView(view, R.id.bottom_button, "field 'mBottomButton'", TextView.class);
        view7f0a00af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onBackClicked'");
        view7f0a0527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateAlbumActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBottomButton = null;

        view7f0a00af.setOnClickListener(null);
        view7f0a00af = null;
        view7f0a0527.setOnClickListener(null);
        view7f0a0527 = null;
    }
}
