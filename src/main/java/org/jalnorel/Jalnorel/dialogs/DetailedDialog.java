package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;

/**
 * Shows a title and a text with a single OK that only dismisses. The id tells the caller's
 * dialogs apart and is kept in the arguments.
 */
public class DetailedDialog extends DialogFragment {
    private static final String ARG_ID = "arg_id";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";

    public static DetailedDialog newInstance(int id, String title, String message) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);

        DetailedDialog fragment = new DetailedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setCancelable(true)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> dismiss());
        return builder.create();
    }
}
