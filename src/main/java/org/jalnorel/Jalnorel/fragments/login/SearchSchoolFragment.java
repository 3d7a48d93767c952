/*
 * Lets the user search for a school by name and location and routes the result to LoginActivity.
 * When the base button exists, it stays disabled and grey while the name field is empty, and
 * search does nothing unless it is enabled. A single match opens LoginActivity with that school
 * and fragment type 0, several matches open it with the whole list and type 4, and none shows an
 * empty-search error. The form is disabled while the request runs and re-enabled when it completes
 * or fails.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.listeners.EditTextEnterHandler;
import org.jalnorel.Jalnorel.model.School;
import org.jalnorel.Jalnorel.model.response.user.SchoolsResponse;

public class SearchSchoolFragment extends BaseLoginFragment
{
	@BindView(R.id.login_school_name) TextView mSchoolName;
	@BindView(R.id.login_school_location) TextView mSchoolLocation;

	public SearchSchoolFragment()
	{
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		layout = R.layout.fragment_login_search_school;
	    View v = super.onCreateView(inflater, container, savedInstanceState);

        // Enter on the name moves focus to the location; enter on the location runs search, which
        // still checks the enabled state.
        mSchoolName.setOnEditorActionListener(new EditTextEnterHandler(textView -> mSchoolLocation.requestFocus()));
		mSchoolLocation.setOnEditorActionListener(new EditTextEnterHandler(textView -> search()));

		// mLoginButton comes from the base fragment; without it the enabled state and text color
		// are not managed here.
		if (mLoginButton != null) {
			// Starts disabled; the watcher below enables it once the name has at least one
			// character and disables it again when the name is cleared.
			changeState(false);

			mSchoolName.addTextChangedListener(new TextWatcher()
            {
                public void afterTextChanged(Editable s) {}
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if(s.length() == 0)
                        changeState(false);
                    else
                        changeState(true);
                }
            });
        }

		return v;
	}

	/**
	 * Enables or disables the button and sets its text color: the theme's action menu text color
	 * when enabled, grey when disabled.
	 */
	private void changeState(Boolean isReady){
        mLoginButton.setEnabled(isReady);
        if (isReady) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.themeActionMenuTextColor, outValue, true);
            mLoginButton.setTextColor(outValue.data);
        } else {
            mLoginButton.setTextColor(getActivity().getColor(R.color.grey));
        }

    }

	@OnClick(R.id.search)
    public void search()
    {
    	// This check keeps the enter key on the location field from searching while the button is
    	// disabled.
    	if(mLoginButton.isEnabled()){
            setConnectionUIEnabled(false);
			LogIn.searchDomain(mSchoolName.getText().toString(), mSchoolLocation.getText().toString(), new TextHandler() {
				@Override
				public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                    SchoolsResponse response = new SchoolsResponse(responseBody);
					List<School> schools = response.getSchools();
					Intent intent = null;
					Context context = getContext();

					// A null context is mapped to case 0, so a detached fragment starts nothing,
					// and case 0 shows its error only when a context exists. For example, three
					// matches fall to the default branch and pass all three as a parcelable list.
					switch (context == null ? 0 : schools.size()) {
						case 0:
							if(context != null)
								ApiClient.showError(context, context.getString(R.string.login_search_empty));
							break;

						case 1:
							intent = new Intent(context, LoginActivity.class);
							intent.putExtra("extra_fragment_type", 0);
							intent.putExtra("school", schools.get(0));

							break;

						default:
							intent = new Intent(context, LoginActivity.class);
							intent.putExtra("extra_fragment_type", 4);
							intent.putParcelableArrayListExtra("schools", new ArrayList<>(schools));

							break;
                    }

                    setConnectionUIEnabled(true);

					// intent is null when there were no matches or the fragment is detached.
					if (intent != null)
						context.startActivity(intent);
				}

				@Override
				public void onResponseFailure(int statusCode, byte[] responseBody) {
					ApiClient.showError(getContext(), statusCode);
                    setConnectionUIEnabled(true);
				}
			});
		}
    }
}
