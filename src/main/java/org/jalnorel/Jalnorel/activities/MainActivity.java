/*
 * Main screen with a toolbar and a side drawer that shows the current user's alias and a menu list
 * built by MenuItemsListFactory. Tapping a menu item passes its action id to dispatchMenuAction,
 * where id 0 triggers logout and other ids do nothing. Logout asks the server first, and only
 * after a successful answer does it clear the stored user and return to school search. The
 * toolbar's left icon toggles the drawer.
 */
package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.MainDrawerMenuAdapter;
import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItem;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItemsListFactory;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicResponse;

public class MainActivity extends TabletAwareActivity {

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.main_drawer)
	DrawerLayout mDrawer;
	@BindView(R.id.main_drawer_menu_list)
	ListView mMenuListView;
	@BindView(R.id.main_drawer_user_name)
	TextView mDrawerUsername;
	@BindView(R.id.jalnorelImage)
	ImageView mJalnorelImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);

		User user = UserManager.get(this).getCurrentUser();
		// With no stored user the drawer shows an empty name rather than failing.
		String alias = user == null ? "" : user.getAlias();
		mDrawerUsername.setText(alias);
		MainDrawerMenuAdapter adapter = new MainDrawerMenuAdapter(this,
				MenuItemsListFactory.getMenuItems(this, false));
		mMenuListView.setAdapter(adapter);
		mMenuListView.setOnItemClickListener((parent, view, position, id) -> {
			MenuItem menuItem = (MenuItem) parent.getAdapter().getItem(position);
			dispatchMenuAction(menuItem.getActionId());
		});
		mJalnorelImage.setVisibility(View.GONE);
	}

	/**
	 * Maps menu action ids to behaviour; only 0 is handled, so a new menu action needs its own
	 * case here.
	 */
	private void dispatchMenuAction(int id) {
		switch (id) {
			// logout action
			case 0:
				logout();
				break;
		}
	}

	private void logout() {
		MethodClient.call(this,
				"/logout", null, new GsonHandler<BasicResponse>(
						BasicResponse.class) {
					@Override
					public void onGsonResponse(BasicResponse response) {
						// A null parsed response leaves the user logged in and the screen open.
						if (response == null) {
							return;
						}
						// Success means the error field is absent or is the string "false"; any
						// other error value keeps the session.
						if (response.getError() == null || "false".equals(response.getError())) {
							// The user is deleted before the login screen starts, so LoginActivity
							// begins with no current user.
							UserManager.get(MainActivity.this).deleteCurrentUser();
							if (MainActivity.this != null) {
								LoginActivity.start(MainActivity.this,
										LoginActivity.FRAGMENT_TYPE_SEARCH_SCHOOL);
							}
							MainActivity.this.finish();
						}
					}

					// HTTP failures are ignored, so the user stays on this screen with no message.
					@Override
					public void onResponseFailure(int statusCode, byte[] body) {

					}
				});
	}

	/**
	 * Opens the drawer from the start edge when it is closed and closes it when it is open.
	 */
	@OnClick(R.id.toolbar_left_icon)
	public void onLeftIconClick() {
		if (mDrawer.isDrawerOpen(Gravity.START)) {
			mDrawer.closeDrawer(Gravity.START);
		} else {
			mDrawer.openDrawer(Gravity.START);
		}
	}
}
