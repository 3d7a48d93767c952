/*
 * Binds the date and result TextViews of a ListViewNumericParametersAdapter row into its
 * ViewHolder, and unbind() clears them. The constructor throws if either id is absent from the
 * source view or is not a TextView.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ListViewNumericParametersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListViewNumericParametersAdapter.ViewHolder target;

    public ListViewNumericParametersAdapter$ViewHolder_ViewBinding(ListViewNumericParametersAdapter.ViewHolder target, View source) {
        this.target = target;

        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ListViewNumericParametersAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTextView = null;
        target.resultTextView = null;
    }
}
