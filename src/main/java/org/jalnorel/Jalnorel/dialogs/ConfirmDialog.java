package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import org.jalnorel.Jalnorel.R;

/**
 * Asks before a destructive action. onConfirm runs only when the OK button (labelled okLabel) is
 * pressed; cancel does nothing.
 */
public class ConfirmDialog {

    public static void confirm(Context context, String title, String message, String okLabel, final Runnable onConfirm) {
        if (context == null) return;

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton(R.string.messages_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(okLabel, (dialog, which) -> onConfirm.run())
                .show();
    }
}
