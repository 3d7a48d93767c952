/*
 * Lets a signed-in teacher ask the server whether their account is accepted, and opens
 * AliasFragment once it is. A button click disables the UI, reads the stored user id from the
 * default shared preferences, loads that user through UserManager and passes the manager to
 * LogIn.validate. The callback either shows an error or a toast and re-enables the UI, or replaces
 * this screen in fragment_container.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class ValidateTeacherFragment extends Fragment {

    @BindView(R.id.login_validate_teacher_button)
    TextView mLoginButton;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_validate_teacher, container, false);
        ButterKnife.bind(this, view);

        // The screen opens ready to use, with the button active and the progress bar hidden.
        setConnectionUIEnabled(true);

        return view;
    }

    @OnClick(R.id.login_validate_teacher_button)
    public void validateTeacher() {
        // The button is disabled before the request starts, so a second tap cannot start another
        // request while one is running. Every callback path that stays on this screen enables it
        // again.
        setConnectionUIEnabled(false);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String key = sp.getString("shared_user_id", "");

        UserManager manager = UserManager.get(getActivity());
        manager.getUser(key);

        LogIn.validate(manager, false, new LogIn.ValidateCallback() {
            @Override
            public void onResponse(Boolean blocked, Boolean accepted, int app_id) {
                // A screen left while the request ran has no activity to show the answer in.
                if (getActivity() == null) {
                    return;
                }
                // Blocked is checked before accepted, so a blocked user gets an error even when
                // accepted is true. The fixed code 300 goes through the same ApiClient.showError
                // path as network failures.
                if (blocked) {
                    validateError(300);
                    return;
                }

                // An app_id of 3 is refused just like a false accepted. For example,
                // blocked=false, accepted=true and app_id=3 shows the toast and leaves the user on
                // this screen.
                if (app_id == 3 || !accepted) {
                    setConnectionUIEnabled(true);
                    Toast.makeText(getActivity(), R.string.error_not_accepted, Toast.LENGTH_LONG).show();
                } else {
                    // The UI is not re-enabled here because this fragment is replaced.
                    showScreen(new AliasFragment());
                }
            }

            @Override
            public void onFailure(int code) {
                if (getActivity() == null) {
                    return;
                }
                validateError(code);
            }
        });
    }

    /**
     * Shows the error for the code through ApiClient, then re-enables the button so the user can
     * retry.
     */
    private void validateError(int code) {
        ApiClient.showError(getActivity(), code);
        setConnectionUIEnabled(true);
    }

    private void showScreen(Fragment fragment) {
        // There is no addToBackStack call, so pressing back does not return to this screen.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * The button and the progress bar always change in opposite directions, so the spinner shows
     * exactly while the button is disabled.
     */
    private void setConnectionUIEnabled(boolean isEnabled) {
        mLoginButton.setEnabled(isEnabled);
        if (isEnabled) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
