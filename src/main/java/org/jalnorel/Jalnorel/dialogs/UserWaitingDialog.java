/*
 * Shows a cancelable dialog with no buttons. It reuses the dialog_offline layout and puts the
 * correct_please_wait text in both its title and the layout's text view.
 */
package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jalnorel.Jalnorel.R;

public class UserWaitingDialog extends DialogFragment
{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        View formView = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.dialog_offline, null, false);
        // bind must run before mTextView is used, because it assigns that field from R.id.textView
        // inside formView.
        ButterKnife.bind(this, formView);
        mTextView.setText(R.string.correct_please_wait);
        builder.setTitle(R.string.correct_please_wait)
                .setCancelable(true)
                .setView(formView);
        return builder.create();
    }

    /**
     * Package-private rather than private because the binding class in the same package assigns it
     * directly.
     */
    @BindView(R.id.textView)
    TextView mTextView;
}
