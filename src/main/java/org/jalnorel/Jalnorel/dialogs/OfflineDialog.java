/*
 * Builds a cancelable dialog titled with the saving_state string. Its body is the dialog_offline
 * layout, and its single Cancel button dismisses it.
 */
package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import org.jalnorel.Jalnorel.R;

public class OfflineDialog extends DialogFragment
{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        // The view is inflated with a null parent because the dialog hosts it, so attachToRoot has
        // to be false.
        View formView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_offline, null, false);
        ButterKnife.bind(this, formView);
        builder.setTitle(R.string.saving_state)
                .setCancelable(true)
                .setView(formView)
                .setNegativeButton(R.string.messages_dialog_cancel,
                        (dialog, which) -> dismiss());
        return builder.create();
    }
}
