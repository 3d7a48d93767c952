/*
 * Base for the login screens: it inflates the layout id set by a subclass in layout and binds an
 * optional login button and progress bar. It offers a shared busy/idle toggle and an optional "go
 * to sign in" link.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.LoginActivity;

public class BaseLoginFragment extends Fragment {

    @BindView(R.id.login_button)
    TextView mLoginButton;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Subclasses must set this before onCreateView runs; the default 0 is not a layout resource.
     */
    protected int layout = 0;

    // ---------------------------------------------------------------------------------------------
    // ----- FRAGMENT METHODS ------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);

        // The views are optional, so the idle state is only applied when the layout has a progress
        // bar.
        if (mProgressBar != null)
            setConnectionUIEnabled(true);

        return view;
    }

    // ---------------------------------------------------------------------------------------------
    // ----- UI --------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------

    protected void setConnectionUIEnabled(boolean enabled) {
        // Both the button and the progress bar must exist when this is called, because both are
        // dereferenced without checks.
        mLoginButton.setEnabled(enabled);
        if (enabled) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // ----- CLICK HANDLERS --------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------

    @Optional
    @OnClick(R.id.go_to_sign_in)
    public void goToSignIn() {
        // Only reached from layouts that contain go_to_sign_in.
        LoginActivity.start(getActivity(), 0);
    }
}
