/*
 * Connects AlbumsListFragment's footer and plus icon to views in the inflated layout and routes
 * plus-icon clicks to onPlusClick. The base binding runs first, so the grid, text and progress
 * views are set before these.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AlbumsListFragment_ViewBinding extends GridPhotosListFragment_ViewBinding {
    private AlbumsListFragment target;

    private View view7f0a0529;

    public AlbumsListFragment_ViewBinding(final AlbumsListFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mFooterView = Utils.findRequiredViewAsType(source, R.id.albums_grid_footer, "field 'mFooterView'", ViewGroup.class);
        // A single view lookup serves both the mPlusIV field and the click handler. It is kept in
        // view7f0a0529 so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_right_icon, "field 'mPlusIV' and method 'onPlusClick'");
        target.mPlusIV = Utils.castView(view, R.id.toolbar_right_icon, "field 'mPlusIV'", TextView.class);
        view7f0a0529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlusClick();
            }
        });
    }

    @Override
    public void unbind() {
        final AlbumsListFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFooterView = null;
        target.mPlusIV = null;

        view7f0a0529.setOnClickListener(null);
        view7f0a0529 = null;

        // The base class's fields are cleared last, after this class's own.
        super.unbind();
    }
}
