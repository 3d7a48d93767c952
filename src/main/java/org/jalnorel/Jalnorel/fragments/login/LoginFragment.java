/*
 * Drives the sign-in form: the user enters a server address, username and password, and a login
 * press starts a chain of asynchronous requests, each begun from the success callback of the one
 * before. The typed address is normalized into the shared ApiConstants.ENDPOINT and API_DOMAIN.
 * Then tokens are fetched, the credentials authorized, permissions set and a local user stored in
 * UserManager, and an OAuth token fetched and validated before the next screen is shown. Most
 * failure paths show a message and call setConnectionUIEnabled(true) so the form can be retried,
 * while success leaves the controls disabled as the fragment is replaced.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.UUID;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.listeners.EditTextEnterHandler;
import org.jalnorel.Jalnorel.model.School;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.AuthorizationResponse;
import org.jalnorel.Jalnorel.model.response.InitTokensResponse;
import org.jalnorel.Jalnorel.model.response.SetPermissionsResponse;
import org.jalnorel.Jalnorel.model.response.user.TokenResponse;
import org.jalnorel.Jalnorel.model.response.user.ValidateResponse;
import org.jalnorel.Jalnorel.pushes.AmazonClientUtils;

public class LoginFragment extends BaseLoginFragment
{
	/**
	 * Name of the private preferences file opened in onCreateView; authorize writes the global
	 * user id into it.
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;
	
	/**
	 * Static, so it is shared by every instance and outlives the fragment; authorize sets it to
	 * the decimal text of the server's global user id, so 42 becomes "42".
	 */
	public static String GLOBAL_USER_ID;
	
	@BindView(R.id.login_url_tv) EditText	mUrlTextView;
	@BindView(R.id.login_password_tv) EditText mPasswordTextView;
	@BindView(R.id.login_username_tv) EditText mUsernameTextView;
	@BindView(R.id.login_button) TextView mLoginButton;
	@BindView(R.id.progress_bar) ProgressBar  mProgressBar;

	/**
	 * Set through setSchool; when present, its domain prefills the address field in onCreateView.
	 */
	private School				school;
	private SharedPreferences	mSharedPreferences;

	public LoginFragment(){}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// layout is assigned before super.onCreateView is called, and the bound EditText fields
		// are used only after that call returns.
		layout = R.layout.fragment_login;
	    View v = super.onCreateView(inflater, container, savedInstanceState);

        mSharedPreferences = getContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

		// The IME labels and the handlers below chain the fields: done on the address moves focus
		// to the username, done on the username moves to the password, and done on the password
		// submits.
		mUrlTextView.setImeActionLabel("Next", EditorInfo.IME_ACTION_DONE);
		mUsernameTextView.setImeActionLabel("Next", EditorInfo.IME_ACTION_DONE);
		mPasswordTextView.setImeActionLabel("Go", EditorInfo.IME_ACTION_DONE);

		mUrlTextView.setOnEditorActionListener(new EditTextEnterHandler(textView -> mUsernameTextView.requestFocus()));
		mUsernameTextView.setOnEditorActionListener(new EditTextEnterHandler(textView -> mPasswordTextView.requestFocus()));
        mPasswordTextView.setOnEditorActionListener(new EditTextEnterHandler(textView -> {
            // The handler can fire after the fragment has detached; with no context it returns
            // before reaching for the activity's input service.
            if (getContext() == null)
            {
                return;
            }

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard for the password field's window before starting the login
            // chain.
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);

            onLoginClick();
        }));

        // school is read only here, so setSchool has to be called before the view is created for
        // the domain to appear.
        if (school != null)
        	mUrlTextView.setText(school.getDomain());
	
		return v;
	}
	
	public void setSchool(School school) {
		this.school = school;
	}

	@OnClick(R.id.login_help)
    public void onHelpClick()
    {
		LoginActivity.start(getActivity(), 3);
    }

	@OnClick(R.id.login_button)
    public void onLoginClick()
    {  		
		// Disables the form for the whole request chain; the failure branches below turn it back
		// on.
		setConnectionUIEnabled(false);
		ApiConstants.ENDPOINT = mUrlTextView.getText().toString().toLowerCase().replace("\\","").replace("http://","https://").replaceAll("\\s","");
		if (!ApiConstants.ENDPOINT.startsWith("https://"))
		{
			ApiConstants.ENDPOINT = "https://" + ApiConstants.ENDPOINT;
		}

		ApiConstants.ENDPOINT += "/";
        ApiConstants.API_DOMAIN = ApiConstants.ENDPOINT.replace("https://", "").replace("/","");

		try
		{
			// ENDPOINT is set above before this first request, and setPermissions later stores the
			// same value with the new user.
			LoginClient.initTokens(new GsonHandler<InitTokensResponse>(InitTokensResponse.class)
			{
				@Override
				public void onGsonResponse(InitTokensResponse response)
				{
					// A null parsed response only re-enables the form, without any message.
					if (response == null) {
						setConnectionUIEnabled(true);
						return;
					}

					if (response.getError() == null) {
                        // The token and secret from this step are carried through authorize and
                        // setPermissions and stored with the user.
                        authorize(response.getToken(), response.getSecret());
                    } else {
						Toast.makeText(getActivity(), response.getError(), Toast.LENGTH_LONG).show();
						setConnectionUIEnabled(true);
					}
				}

				@Override
				public void onResponseFailure(int statusCode, byte[] responseBody)
				{
					ApiClient.showError(getActivity(), statusCode);
					setConnectionUIEnabled(true);
				}
			});
		}
		catch (IllegalArgumentException ignore)
		{
			// initTokens throwing IllegalArgumentException is reported with the host error string,
			// and the form is re-enabled.
			Toast.makeText(getActivity(), R.string.error_host, Toast.LENGTH_LONG).show();
			setConnectionUIEnabled(true);
		}
    }

    /**
     * Second step: sends the typed username and password with the token from initTokens; on
     * success it records the global user id and moves on to setPermissions with the same token and
     * secret.
     */
    private void authorize(final String token, final String secret) {
		org.jalnorel.Jalnorel.connection.LoginClient.authorize(mUsernameTextView.getText().toString(), mPasswordTextView.getText().toString(), token, new GsonHandler<AuthorizationResponse>(AuthorizationResponse.class)
		{
			@Override
			public void onGsonResponse(AuthorizationResponse response)
			{
                // Returns without turning the controls back on when the fragment has detached.
                if (getActivity() == null) {
                    return;
                }

                if (response == null) {
                    setConnectionUIEnabled(true);
                    return;
                }

                if (response.getError() == null) {
                    GLOBAL_USER_ID = ""+response.getGlobalUserId();

                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putInt(GLOBAL_USER_ID, response.getGlobalUserId());
                    editor.apply();
                    setPermissions(response.getGlobalUserId(), token, secret);
                } else {
                    // On an error the server may also return a URL; when it is non-empty it is
                    // opened with ACTION_VIEW before the error is shown, and if nothing can open
                    // it a cannot-perform message appears instead.
                    if (!response.getUrl().isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        try {
                            intent.setData(Uri.parse(response.getUrl()));
                            startActivity(intent);
                        } catch (NullPointerException | ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();
                        }
                    }

                    setConnectionUIEnabled(true);
                    Toast.makeText(getActivity(), response.getError(), Toast.LENGTH_LONG).show();
                }
			}

			@Override
			public void onResponseFailure(int statusCode, byte[] responseBody)
			{
				setConnectionUIEnabled(true);
				ApiClient.showError(getActivity(), statusCode);
			}
		});
    }

    /**
     * Third step: sends the global user id and token; on success it creates a local user keyed by
     * a fresh random UUID, which is also saved under shared_user_id in the default preferences.
     */
    private void setPermissions(final int globalUserID, final String token, final String secret) {
	    org.jalnorel.Jalnorel.connection.LoginClient.setPermissions(globalUserID, token, new GsonHandler<SetPermissionsResponse>(SetPermissionsResponse.class) {
            @Override
            public void onGsonResponse(SetPermissionsResponse response) {
                if (getActivity() == null) {
                    return;
                }

                if (response.getError() == null) {
                    String mUserID = UUID.randomUUID().toString();

                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putString("shared_user_id", mUserID)
                            .apply();

                    // When UserManager reports a pending user, the new account is stored as
                    // pending and the current user is left as it was; otherwise it is created and
                    // made current.
                    if (UserManager.get(getActivity()).isPending()) {

                        UserManager.get(getActivity()).newPendingUser(mUserID,
                                response.getUserId(),
                                token,
                                secret,
                                ApiConstants.ENDPOINT,
                                response.getType(),
                                globalUserID);
                    } else {
                        final User mUser = UserManager.get(getActivity()).newUser(mUserID,
                                response.getUserId(),
                                token,
                                secret,
                                ApiConstants.ENDPOINT,
                                response.getType(),
                                globalUserID);

                        UserManager.get(getActivity()).setCurrentUser(mUser);
                    }
                    // createEndpoint is called only when a current user exists, which in the
                    // pending branch is whichever user was already current.
                    if(UserManager.get(getContext()).getCurrentUser()!=null)
                    {
                        AmazonClientUtils.createEndpoint(getContext(),UserManager.get(getContext()).getCurrentUser().getUserId());
                    }
                    // The user type from this response is passed through getToken to
                    // validateToken, where it picks the next screen.
                    getToken(response.getType());
                } else {
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_LONG).show();
                    setConnectionUIEnabled(true);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                setConnectionUIEnabled(true);
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Fourth step: requests an OAuth token with the same typed credentials and stores it through
     * UserManager.updateOauthToken before validating it.
     */
    private void getToken(final Integer type) {
        LogIn.getToken(mUsernameTextView.getText().toString(), mPasswordTextView.getText().toString(), new GsonHandler<TokenResponse>(TokenResponse.class) {
            @Override
            protected void onGsonResponse(TokenResponse response) {
                if(getActivity() == null){
                    return;
                }

                // getError here is a boolean flag, unlike the string errors of the earlier steps;
                // the message text comes from getMsg.
                if (response.getError()) {
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_LONG).show();
                    setConnectionUIEnabled(true);
                } else {
                    UserManager.get(getActivity()).updateOauthToken(response.getToken());
                    validateToken(type);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                setConnectionUIEnabled(true);
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Last step: validates the current user from UserManager, records the returned id, then uses
     * the user type to choose the next screen.
     */
    private void validateToken(final Integer type) {
        LogIn.validateUser(UserManager.get(getActivity()).getCurrentUser(), new GsonHandler<ValidateResponse>(ValidateResponse.class) {
            @Override
            protected void onGsonResponse(ValidateResponse response) {
                if (getActivity() == null) {
                    return;
                }

                if (response.getError()) {
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_LONG).show();
                    setConnectionUIEnabled(true);
                } else {
                    UserManager.get(getActivity()).updateOauthID(response.getID());

                    // User type 3 is a teacher, which needs an extra validation step
                    if (type.intValue() != 3) {
                        showScreen(new AliasFragment());
                    } else {
                        // A revoked teacher gets a host error, and the controls are turned back on.
                        if (response.getRevoked()) {
                            Toast.makeText(getActivity(), R.string.error_host, Toast.LENGTH_LONG).show();
                            setConnectionUIEnabled(true);
                        } else {
                            showScreen(new ValidateTeacherFragment());
                        }
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                setConnectionUIEnabled(true);
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Replaces the content of fragment_container; if commit throws IllegalStateException, as
     * FragmentManager does once the activity state is saved, the screen change is dropped without
     * notice.
     */
    private void showScreen(Fragment fragment) {
        try {
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        } catch (IllegalStateException ignore) {
        }
    }
}
