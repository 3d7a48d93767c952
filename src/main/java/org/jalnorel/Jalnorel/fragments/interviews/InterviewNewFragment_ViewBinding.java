/*
 * Connects InterviewNewFragment to its layout. The constructor assigns the student label, the two
 * spinners and the comment field to the fragment's fields, and sends clicks on the back and add
 * views to onBackClick and onAddButtonClick. The two clicked views are kept so unbind can remove
 * their listeners; unbind then nulls every field and throws on a second call.
 */
package org.jalnorel.Jalnorel.fragments.interviews;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class InterviewNewFragment_ViewBinding implements Unbinder {
    private InterviewNewFragment target;

    /**
     * Kept only so unbind can detach the listeners: the first view holds the back handler and the
     * second the add handler.
     */
    private View view2131361948;
    private View view2131361976;

    public InterviewNewFragment_ViewBinding(final InterviewNewFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup requires the id in the layout with the stated type, so the student label
        // and spinner are bound even for users who never see them.
        target.spinner_alumno_label = Utils.findRequiredViewAsType(source, R.id.spinner_alumno_label, "field 'spinner_alumno_label'", TextView.class);
        target.spinner_alumno = Utils.findRequiredViewAsType(source, R.id.spinner_alumno, "field 'spinner_alumno'", Spinner.class);
        target.spinner_tutor = Utils.findRequiredViewAsType(source, R.id.spinner_tutor, "field 'spinner_tutor'", Spinner.class);
        target.interview_comentario = Utils.findRequiredViewAsType(source, R.id.interview_comentario, "field 'interview_comentario'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        view2131361948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_add_note, "method 'onAddButtonClick'");
        view2131361976 = view;
        // Uses the debouncing listener, so a quick double tap on the add button does not send the
        // interview twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        InterviewNewFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner_alumno_label = null;
        target.spinner_alumno = null;
        target.spinner_tutor = null;
        target.interview_comentario = null;

        view2131361948.setOnClickListener(null);
        view2131361948 = null;
        view2131361976.setOnClickListener(null);
        view2131361976 = null;
    }
}
