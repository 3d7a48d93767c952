/*
 * Binds the four TextViews of a ListViewLetterParametersAdapter detail row into its ViewHolder by
 * id, and unbind() clears them again. The constructor throws if an id is missing from the source
 * view or is not a TextView.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ListViewLetterParametersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListViewLetterParametersAdapter.ViewHolder target;

    public ListViewLetterParametersAdapter$ViewHolder_ViewBinding(ListViewLetterParametersAdapter.ViewHolder target, View source) {
        this.target = target;

        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
        target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
        target.remarksTextView = Utils.findRequiredViewAsType(source, R.id.remarksTextView, "field 'remarksTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ListViewLetterParametersAdapter.ViewHolder target = this.target;
        // Guards against unbinding twice: the first call nulls target, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same four fields the constructor set.
        target.dateTextView = null;
        target.typeTextView = null;
        target.resultTextView = null;
        target.remarksTextView = null;
    }
}
