/*
 * Shows a title and a message with OK and Cancel buttons. OK switches the current user to the
 * given user id when needed, starts a push session of the given type and finishes the host
 * activity. newInstance stores all four values in the fragment arguments. onCreateDialog reads
 * them back into fields that the OK handler uses later.
 */
package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class PushOpenViewDialog extends DialogFragment {
    /**
     * Type codes for the type argument, passed unchanged to initPushSession.
     */
    public static final int TYPE_DIA = 0;
    public static final int TYPE_MESSAGES = 1;
    public static final int TYPE_CHAT = 2;
    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_USER_ID = "arg_user_id";

    /**
     * Values go into the arguments Bundle rather than fields so that they are restored when the
     * system recreates the fragment.
     */
    public static PushOpenViewDialog newInstance(String title, String message, int type, int userId){
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_USER_ID, userId);

        PushOpenViewDialog fragment = new PushOpenViewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private int mType;
    private int mUserId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String mTitle = "";
        String mMessage = "";
        Bundle args = getArguments();
        // Without arguments, title and message stay empty, and type and user id keep the default
        // 0.
        if(args != null) {
            mTitle = args.getString(ARG_TITLE);
            mMessage = args.getString(ARG_MESSAGE);
            mType = args.getInt(ARG_TYPE);
            mUserId = args.getInt(ARG_USER_ID);

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mTitle)
                .setMessage(mMessage)
                .setCancelable(true)
                .setPositiveButton(R.string.dialog_ok, (dialog, id) -> {
                    // Skips everything if the fragment is no longer attached to an activity when
                    // OK is pressed.
                    if(getActivity()!=null) {
                        int type = mType;
                        UserManager mUserManager = UserManager.get(getActivity());
                        User userCurrent = mUserManager.getCurrentUser();
                        int userIdCurrent = userCurrent.getUserId();
                        // The user is switched only when the target id differs from the current
                        // one. If no user has that id, the handler returns early: no session is
                        // started and the activity stays open.
                        if (userIdCurrent != mUserId) {
                            User userDestination = mUserManager.getUser(mUserId);
                            if (userDestination == null) {
                                return;
                            }
                            mUserManager.setCurrentUser(userDestination);
                        }

                        // Runs after any user switch. The dialog is then dismissed and the host
                        // activity finished.
                        SessionManager.get().initPushSession(getActivity(), mType);
                        dismiss();
                        getActivity().finish();
                    }
                })
                .setNegativeButton(R.string.messages_dialog_cancel,
                        (dialog, which) -> dismiss());
        return builder.create();
    }
}
