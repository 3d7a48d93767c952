/*
 * Binds the two views of a spinner_layout row into a TermsSpinnerAdapter.ViewHolder by id,
 * checking that each is a TextView. unbind() releases them, and calling it twice throws
 * IllegalStateException.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class TermsSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TermsSpinnerAdapter.ViewHolder target;

    public TermsSpinnerAdapter$ViewHolder_ViewBinding(TermsSpinnerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sessionSpinnerTextView = Utils.findRequiredViewAsType(source, R.id.sessionSpinerTextView, "field 'sessionSpinnerTextView'", TextView.class);
        target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinnerArrowImageView, "field 'spinnerArrow'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsSpinnerAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so the next call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sessionSpinnerTextView = null;
        target.spinnerArrow = null;
    }
}
