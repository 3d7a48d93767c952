package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Binds BaseActivity's drawer, menu lists, user name text, progress bar, containers and image to
 * required views under a root view, and wires two debounced click handlers. The user-selector
 * cancel view serves as both a field and a click source, sending clicks to
 * onUserSelectorCancelClick; the newUser view only sends clicks to onClick. unbind nulls every
 * bound field and removes both listeners, and it may run only once.
 */
public class BaseActivity_ViewBinding implements Unbinder {
	private BaseActivity target;

	/**
	 * The two view fields keep the views that got click listeners so that unbind can remove those
	 * listeners.
	 */
	private View view2131362534;

	private View view2131362652;

	public BaseActivity_ViewBinding(BaseActivity target) {
		// With no root view given, the lookups search the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public BaseActivity_ViewBinding(final BaseActivity target, View source) {
		this.target = target;

		View view;
		target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.main_drawer_menu_list, "field 'mMenuListView'", ListView.class);
		target.mMenuUserSelectorList = Utils.findRequiredViewAsType(source, R.id.main_drawer_user_selector_list, "field 'mMenuUserSelectorList'", ListView.class);
		target.mDrawerUsername = Utils.findRequiredViewAsType(source, R.id.main_drawer_user_name, "field 'mDrawerUsername'", TextView.class);
		target.mDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mDrawer'", DrawerLayout.class);
		// One lookup serves both the field and the click handler; castView checks that the view is
		// a TextView.
		view = Utils.findRequiredView(source, R.id.main_drawer_user_selector_cancel, "field 'mMenuUserSelectorCancel' and method 'onUserSelectorCancelClick'");
		target.mMenuUserSelectorCancel = Utils.castView(view, R.id.main_drawer_user_selector_cancel, "field 'mMenuUserSelectorCancel'", TextView.class);
		view2131362534 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUserSelectorCancelClick(p0);
			}
		});
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
		target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mRootView'", ViewGroup.class);
		target.mSubmenu = Utils.findRequiredViewAsType(source, R.id.submenu, "field 'mSubmenu'", LinearLayout.class);
		target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", LinearLayout.class);
		target.mJalnorelImage = Utils.findRequiredViewAsType(source, R.id.jalnorel, "field 'mJalnorelImage'", RelativeLayout.class);
		// The newUser view is not kept in any activity field; it is found only to attach the click
		// handler.
		view = Utils.findRequiredView(source, R.id.newUser, "method 'onClick'");
		view2131362652 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		BaseActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMenuListView = null;
		target.mMenuUserSelectorList = null;
		target.mDrawerUsername = null;
		target.mDrawer = null;
		target.mMenuUserSelectorCancel = null;
		target.mProgressBar = null;
		target.mRootView = null;
		target.mSubmenu = null;
		target.mBottomMenu = null;
		target.mJalnorelImage = null;

		// Removing the listeners stops clicks from reaching the activity after unbinding.
		view2131362534.setOnClickListener(null);
		view2131362534 = null;
		view2131362652.setOnClickListener(null);
		view2131362652 = null;
	}
}
