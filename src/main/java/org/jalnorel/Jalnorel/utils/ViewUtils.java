package org.jalnorel.Jalnorel.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Animates the view's alpha to 1 over the given time. The caller sets the starting alpha.
     */
    public static void fadeIn(View view, int duration) {
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);
    }

    /**
     * Sets the view and every view under it to the same state.
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                setViewAndChildrenEnabled(group.getChildAt(idx), enabled);
            }
        }
    }
}
