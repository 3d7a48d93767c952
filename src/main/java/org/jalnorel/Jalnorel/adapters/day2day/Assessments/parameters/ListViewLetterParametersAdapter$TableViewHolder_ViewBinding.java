/*
 * Wires a ListViewLetterParametersAdapter.TableViewHolder to the views of an inflated summary row,
 * and later releases them. The constructor looks up each required view by id in the source view,
 * checks its type, and stores it in the matching holder field. unbind() then nulls the same
 * fields, so the holder no longer refers to the views. Each binding can be unbound once; a second
 * call throws.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ListViewLetterParametersAdapter$TableViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind() sets this to null to mark the binding as cleared.
     */
    private ListViewLetterParametersAdapter.TableViewHolder target;

    /**
     * findRequiredViewAsType throws, naming the quoted field, when an id is absent from source or
     * the view has another type. The row layout must therefore contain all thirteen ids listed
     * below, with matching types.
     */
    public ListViewLetterParametersAdapter$TableViewHolder_ViewBinding(ListViewLetterParametersAdapter.TableViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.absTextView = Utils.findRequiredViewAsType(source, R.id.absTextView, "field 'absTextView'", TextView.class);
        target.aAbsTextView = Utils.findRequiredViewAsType(source, R.id.aAbsTextView, "field 'aAbsTextView'", TextView.class);
        target.delTextView = Utils.findRequiredViewAsType(source, R.id.delTextView, "field 'delTextView'", TextView.class);
        target.aLateTextView = Utils.findRequiredViewAsType(source, R.id.aLateTextView, "field 'aLateTextView'", TextView.class);
        target.doneTextView = Utils.findRequiredViewAsType(source, R.id.doneTextView, "field 'doneTextView'", TextView.class);
        target.notDoneTextView = Utils.findRequiredViewAsType(source, R.id.notDoneTextView, "field 'notDoneTextView'", TextView.class);
        target.notSetTextView = Utils.findRequiredViewAsType(source, R.id.notSetTextView, "field 'notSetTextView'", TextView.class);
        target.averageTextView = Utils.findRequiredViewAsType(source, R.id.averageTextView, "field 'averageTextView'", TextView.class);
        target.homeworkTextView = Utils.findRequiredViewAsType(source, R.id.homeworkTextView, "field 'homeworkTextView'", TextView.class);
        // homeworkLayout is the only view here bound as a LinearLayout; every other field must be
        // a TextView.
        target.homeworkLayout = Utils.findRequiredViewAsType(source, R.id.homeworkLayout, "field 'homeworkLayout'", LinearLayout.class);
        target.averageTitle = Utils.findRequiredViewAsType(source, R.id.averageTitle, "field 'averageTitle'", TextView.class);
        target.whiteboardTextView = Utils.findRequiredViewAsType(source, R.id.whiteboardTextView, "field 'whiteboardTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ListViewLetterParametersAdapter.TableViewHolder target = this.target;
        // Copying the field to a local first lets the null check catch a repeated call: the first
        // unbind clears this.target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added there must also be
        // cleared here.
        target.title = null;
        target.absTextView = null;
        target.aAbsTextView = null;
        target.delTextView = null;
        target.aLateTextView = null;
        target.doneTextView = null;
        target.notDoneTextView = null;
        target.notSetTextView = null;
        target.averageTextView = null;
        target.homeworkTextView = null;
        target.homeworkLayout = null;
        target.averageTitle = null;
        target.whiteboardTextView = null;
    }
}
