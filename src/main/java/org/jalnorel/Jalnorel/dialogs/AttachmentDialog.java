package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AttachmentAlbumEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAttachEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentCameraEvent;

/**
 * Lets the user pick the source of an attachment. Each choice posts its event on the bus and
 * closes the dialog.
 */
public class AttachmentDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View formView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_attachment, null, false);

        formView.findViewById(R.id.messages_dialog_camera).setOnClickListener(v -> {
            BusManager.get().post(new AttachmentCameraEvent());
            dismiss();
        });
        formView.findViewById(R.id.messages_dialog_album).setOnClickListener(v -> {
            BusManager.get().post(new AttachmentAlbumEvent());
            dismiss();
        });
        formView.findViewById(R.id.messages_dialog_attach).setOnClickListener(v -> {
            BusManager.get().post(new AttachmentAttachEvent());
            dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.messages_dialog_attachment)
                .setCancelable(true)
                .setView(formView)
                .setNegativeButton(R.string.messages_dialog_cancel, (dialog, which) -> dismiss());
        return builder.create();
    }
}
