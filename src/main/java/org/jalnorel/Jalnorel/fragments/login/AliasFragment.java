/*
 * Finishes login by storing a device alias for the user and checking their token with the server.
 * setAlias disables the button and shows the progress bar, works out the alias and the user id,
 * saves the alias through UserManager, and calls LoginClient.checkToken. A successful check
 * promotes any pending user and starts the session. A failed one re-enables the UI. Navigation to
 * MainIndexActivity happens only when an InitializedSessionEvent reaches onEvent over the bus,
 * which the fragment joins from onCreate until onDestroy.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.InitializedSessionEvent;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.listeners.EditTextEnterHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicResponse;

public class AliasFragment extends Fragment {

    @BindView(R.id.login_terms_alias_text_edit)
    EditText mAliasEditText;

    @BindView(R.id.login_terms_button)
    TextView mLoginButton;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    // ------------------------------------------------------------------------------------------
    // ----- FRAGMENT METHODS --------------------------------------------------------------------
    // ------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BusManager.get().register(this);
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_alias, container, false);
        ButterKnife.bind(this, v);

        // Starts in the idle state: the button is enabled and the progress bar is hidden.
        setConnectionUIEnabled(true);

        // Add listener to enter button press.
        mAliasEditText.setOnEditorActionListener(new EditTextEnterHandler(text -> setAlias()));

        return v;
    }


    // ------------------------------------------------------------------------------------------
    // ----- CLICK HANDLERS ----------------------------------------------------------------------
    // ------------------------------------------------------------------------------------------

    @OnClick(R.id.login_terms_button)
    public void setAlias() {
        // Locks the button first so a second tap cannot start a parallel check; every failure path
        // below unlocks it.
        setConnectionUIEnabled(false);

        // The stored user id defaults to an empty string when none is saved.
        String userId = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("shared_user_id", "");
        String alias = mAliasEditText.getText().toString();
        // An empty field falls back to the device description, for example MANUFACTURER "asus" and
        // DEVICE "flo" give "asus flo".
        if(alias == null || alias.isEmpty()){
        	alias = Build.MANUFACTURER + " " + Build.DEVICE;
        }
        // Use the pending user if there is one.
        UserManager um = UserManager.get(getActivity());
        // A pending user's uuid takes priority over the stored id.
        if(um.isPending()){
            //Set user id from pending user
            userId = um.getPendingUser().getUuid();
        }

        // Some devices (basically Nexus ones) return code names instead of readable names.
        // Partial pre-fix for some Nexus devices.
	    if (alias.toLowerCase().contains("HTC flounder".toLowerCase())) {
            // The matching is case-insensitive, so "HTC flounder" becomes "Nexus 9", and "asus
            // flo" from the fallback above becomes "Nexus 7". A typed alias that contains one of
            // these names is replaced in the same way.
            alias = "Nexus 9";
        } else if (alias.toLowerCase().contains("Asus deb".toLowerCase()) || alias.toLowerCase().contains("Asus flo".toLowerCase()) || alias.toLowerCase().contains("tilapia".toLowerCase()) || alias.toLowerCase().contains("grouper".toLowerCase())) {
            alias = "Nexus 7";
        }

			
		// The alias is saved before the token check, so it is kept even if the check fails.
		um.updateAlias(userId, alias);

        //check if token is valid
        User aliasUser = um.getUser(userId);

        // The token and alias sent are read back from the user record just updated.
        LoginClient.checkToken(getActivity(), aliasUser.getToken(), aliasUser.getAlias(), new GsonHandler<BasicResponse>(BasicResponse.class) {
            @Override
            public void onGsonResponse(BasicResponse response) {
                if (response == null) {
                    setConnectionUIEnabled(true);
                    return;
                }
                // A missing error field counts as success, as does the string "false". Any other
                // value leaves the user on this screen with the button re-enabled.
                if (response.getError() == null || "false".equals(response.getError())) {
                    if (UserManager.get(getActivity()).isPending())
                        UserManager.get(getActivity()).changePendingUserToCurrent();
                    SessionManager.get().initSession(getActivity(), true);
                } else {
                    setConnectionUIEnabled(true);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                ApiClient.showError(getActivity(), statusCode);
                setConnectionUIEnabled(true);
            }
        });
    }


    // ------------------------------------------------------------------------------------------
    // ----- UI --------------------------------------------------------------------------------
    // ------------------------------------------------------------------------------------------

    private void setConnectionUIEnabled(boolean enabled) {
        // enabled=true shows the idle state: button on, progress bar hidden. false shows the busy
        // state.
        mLoginButton.setEnabled(enabled);
        if (enabled) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }


    // ------------------------------------------------------------------------------------------
    // ----- EVENTS ------------------------------------------------------------------------------
    // ------------------------------------------------------------------------------------------

    public void onEvent(InitializedSessionEvent event) {
        // Navigate to the app
        Intent intent = new Intent(getActivity(), MainIndexActivity.class);
        // CLEAR_TOP together with finishing the hosting activity keeps the login screen from
        // staying on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

}
