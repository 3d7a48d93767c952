/*
 * Click listener that starts a prepared Intent and then finishes the activity that launched it, so
 * the new screen replaces the current one instead of stacking above it.
 */
package org.jalnorel.Jalnorel.model.navigation_menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ActivityStartOnClickListener implements View.OnClickListener {

    private final Intent mIntent;
    private final Activity mActivity;

    public ActivityStartOnClickListener(Activity activity, Intent intent) {
        this.mIntent = intent;
        this.mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // With a null activity the click does nothing.
        if(null != mActivity) {
            mActivity.startActivity(mIntent);
            mActivity.finish();
        }
    }
}
