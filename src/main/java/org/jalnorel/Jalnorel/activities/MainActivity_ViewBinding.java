/*
 * ButterKnife view binding for MainActivity. The constructor looks up each annotated view in the
 * source view, writes it into the activity's fields, and attaches a debounced click listener that
 * calls onLeftIconClick. unbind() undoes this by nulling those fields and detaching the listener,
 * and it can succeed only once.
 */
package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	/**
	 * Kept so unbind() can remove the listener it attached.
	 */
	private View view40c;

	public MainActivity_ViewBinding(MainActivity target) {
		// Uses the window's decor view as the root to search, so every bound view must be part of
		// the activity's content.
		this(target, target.getWindow().getDecorView());
	}

	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails if the id is missing or the view has the wrong type; the
		// quoted text names the field in that error.
		target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.main_drawer_menu_list, "field 'mMenuListView'", ListView.class);
		target.mDrawerUsername = Utils.findRequiredViewAsType(source, R.id.main_drawer_user_name, "field 'mDrawerUsername'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mDrawer'", DrawerLayout.class);
		target.mJalnorelImage = Utils.findRequiredViewAsType(source, R.id.jalnorelImage, "field 'mJalnorelImage'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
		view40c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onLeftIconClick();
			}
		});
	}

	@Override
	public void unbind() {
		MainActivity target = this.target;
		// A second unbind() throws because target has already been set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMenuListView = null;
		target.mDrawerUsername = null;
		target.mToolbar = null;
		target.mDrawer = null;
		target.mJalnorelImage = null;

		view40c.setOnClickListener(null);
		view40c = null;
	}
}
