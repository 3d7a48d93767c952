/*
 * Connects ChooseStagesClassesCoursesActivity to its layout. It looks up the title text and the
 * list into the activity's fields and attaches debouncing click listeners that call onBackClicked
 * and onBottomButtonClicked. Both clicked views are kept so that unbind can detach their
 * listeners. unbind clears every reference and may run only once per binding.
 */
package org.jalnorel.Jalnorel.activities.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ChooseStagesClassesCoursesActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ChooseStagesClassesCoursesActivity target;

    /**
     * view7f0a0527 holds the toolbar back icon and view7f0a00af the bottom button, as assigned in
     * the constructor below.
     */
    private View view7f0a0527;
    private View view7f0a00af;

    /**
     * Looks views up under the window's decor view, so the activity's content view must already be
     * set.
     */
    public ChooseStagesClassesCoursesActivity_ViewBinding(ChooseStagesClassesCoursesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseStagesClassesCoursesActivity_ViewBinding(final ChooseStagesClassesCoursesActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is missing from source, and the quoted text
        // names the field or method in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_items_rv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onBackClicked'");
        view7f0a0527 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely and passes
        // the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_button, "method 'onBottomButtonClicked'");
        view7f0a00af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseStagesClassesCoursesActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;

        view7f0a0527.setOnClickListener(null);
        view7f0a0527 = null;
        view7f0a00af.setOnClickListener(null);
        view7f0a00af = null;
    }
}
