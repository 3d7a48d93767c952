/*
 * Binds the fragment_container view into SessionsAssessmentsActivity.mRootView, searching the
 * window's decor view when no source view is given. unbind clears that field and the target, and a
 * second call throws because the target is already null.
 */
package org.jalnorel.Jalnorel.activities.SessionsActivities;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SessionsAssessmentsActivity_ViewBinding implements Unbinder {
    private SessionsAssessmentsActivity target;

    public SessionsAssessmentsActivity_ViewBinding(SessionsAssessmentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SessionsAssessmentsActivity_ViewBinding(SessionsAssessmentsActivity target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mRootView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SessionsAssessmentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
    }
}
