/*
 * Connects the four view fields of StudentParametersFragment to views found by ID in the inflated
 * layout, and clears them again on unbind. The constructor does the lookups, and ButterKnife
 * reports a missing view or a type mismatch using the quoted field name.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class StudentParametersFragment_ViewBinding implements Unbinder {
    private StudentParametersFragment target;

    public StudentParametersFragment_ViewBinding(StudentParametersFragment target, View source) {
        this.target = target;

        target.termsSpinner = Utils.findRequiredViewAsType(source, R.id.day_to_day_terms_spinner, "field 'termsSpinner'", Spinner.class);
        target.parametersSpinner = Utils.findRequiredViewAsType(source, R.id.day_to_day_parameters_spinner, "field 'parametersSpinner'", Spinner.class);
        target.parameterListView = Utils.findRequiredViewAsType(source, R.id.parameterListView, "field 'parameterListView'", ListView.class);
        target.parametersTextView = Utils.findRequiredViewAsType(source, R.id.parametersTextView, "field 'parametersTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        StudentParametersFragment target = this.target;
        // unbind works only once: it clears target first, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from keeping the views after the bindings are
        // released.
        target.termsSpinner = null;
        target.parametersSpinner = null;
        target.parameterListView = null;
        target.parametersTextView = null;
    }
}
