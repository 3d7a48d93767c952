/*
 * A compose-and-send screen for messages. On view creation it fetches the permitted users once,
 * fills recipients, subject and body from an optional MessageForward argument, and redraws the
 * recipient and attachment rows from fields that outlive the view. Recipient buttons swap in
 * MessageSearchUserFragment, and picked users come back as AddRecipientEvent on the bus. Camera,
 * gallery and file-picker requests also arrive as bus events, and onActivityResult turns their
 * results into base64 data-URI attachments. Send passes the three recipient sets and the
 * attachments to MessagesClient.sendMessage and finishes the activity on success.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.Utils;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AddRecipientEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAlbumEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAttachEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentCameraEvent;
import org.jalnorel.Jalnorel.bus.events.InitializedSessionEvent;
import org.jalnorel.Jalnorel.bus.events.SetLanguageEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.MessagesClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.dialogs.AttachmentDialog;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.messages.MessageForward;
import org.jalnorel.Jalnorel.model.messages.MessagePermittedUser;
import org.jalnorel.Jalnorel.model.messages.MessageUser;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.response.messages.GetMessageUsersResponse;
import org.jalnorel.Jalnorel.utils.BasicUtils;
import org.jalnorel.Jalnorel.utils.BitmapUtils;
import org.jalnorel.Jalnorel.utils.FileUtils;
import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * The instance is registered on the bus from onCreate to onDestroy, not just while its view
 * exists. Events therefore still update the recipient sets while the search fragment has replaced
 * this view, and onCreateView redraws from those sets when the user comes back.
 */
public class MessageSendFragment extends BaseMessageFragment {

    /**
     * Argument-bundle key. newInstance writes it and onCreateView reads it.
     */
    private static final String ARG_MESSAGE_FORWARD = "arg_message_forward";

    /**
     * Stays null until onCreateView reads the arguments. onSendClick also reads it to decide
     * whether the new message refers to an earlier one.
     */
    private MessageForward mMessageForward;
    /**
     * Request codes given to startActivityForResult; onActivityResult branches on them to pick the
     * attachment-building path.
     */
    private static final int FILE_SELECT_CODE = 9003;
    private static final int GET_IMAGE = 9002;
    private static final int CAPTURE_IMAGE = 9001;
    /**
     * Each container holds one inflated row per recipient. updateContainer rebuilds it from the
     * matching set.
     */
    @BindView(R.id.messages_send_to_container)
    ViewGroup mToContainer;
    @BindView(R.id.messages_send_cc_container)
    ViewGroup mCcContainer;
    @BindView(R.id.messages_send_bcc_container)
    ViewGroup mBccContainer;
    @BindView(R.id.messages_attachment_container)
    ViewGroup mAttachmentContainer;
    /**
     * Tapping these three views opens the user search. getUsersList calls performClick on them to
     * replay a tap that came in before the user list was ready.
     */
    @BindView(R.id.messages_send_to_edit_text)
    ImageView sendToButton;
    @BindView(R.id.messages_send_cc_edit_text)
    ImageView sendCCButton;
    @BindView(R.id.messages_send_bcc_edit_text)
    ImageView sendBCCButton;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.messages_send_subject_edit_text)
    EditText mSubjectEditText;
    @BindView(R.id.messages_send_content_edit_text)
    EditText mContentEditText;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BusManager mBusManager;

    /**
     * Null until the users request finishes and empty after a failed request. The null check in
     * getUsersList means the request runs once per fragment instance; later onCreateView calls
     * reuse the list.
     */
    private ArrayList<MessagePermittedUser> mUserList;
    // True once the user list request has finished (successfully or not)
    private boolean mBlocked = false;
    // Set when a recipient button was clicked while the user list was still loading
    private boolean performClickTest = false;
    /**
     * Holds one of the RECIPIENT_TYPE_* values. Only the most recent deferred tap is remembered,
     * so tapping Cc and then Bcc while loading replays just Bcc.
     */
    private int clickedButtonNumber = 0;

    /**
     * Recipient type codes. They are passed to MessageSearchUserFragment and read back through
     * AddRecipientEvent.getRecipientType.
     */
    private static final int RECIPIENT_TYPE_TO = 0;
    private static final int RECIPIENT_TYPE_CC = 1;
    private static final int RECIPIENT_TYPE_BCC = 2;

    /**
     * Null until the first attachment is added in onActivityResult. The cancel listeners in
     * updateAttachments remove items from this same list, so what is sent is whatever remains in
     * it.
     */
    private List<AttachmentSend> mAttachments;

    /**
     * The comparator orders and deduplicates by user id, not by equals. Two different
     * MessagePermittedUser objects with id 7, say one built from a forwarded MessageUser and one
     * picked in search, count as a single recipient. Iteration is ascending by id, so rows for ids
     * 9 and 3 are drawn as 3, then 9.
     */
    private final Set<MessagePermittedUser> mToRecipients = new TreeSet<>((first, second)
            -> Integer.valueOf(first.getId()).compareTo(Integer.valueOf(second.getId())));
    private final Set<MessagePermittedUser> mCcRecipients = new TreeSet<>((first, second)
            -> Integer.valueOf(first.getId()).compareTo(Integer.valueOf(second.getId())));
    private final Set<MessagePermittedUser> mBccRecipients = new TreeSet<>((first, second)
            -> Integer.valueOf(first.getId()).compareTo(Integer.valueOf(second.getId())));
    /**
     * Preference keys that persist the camera photo's path and base name. onActivityResult can
     * then recover them when mCurrentPhotoPath is null on return from the camera.
     */
    private static final String SHARED_CURRENT_PHOTO_PATH = "shared_current_photo_path";
    private static final String SHARED_CURRENT_PHOTO_NAME = "shared_current_photo_name";
    /**
     * Carries a "file:" prefix. Every reader strips it with substring(5) before touching the file.
     */
    private String mCurrentPhotoPath;
    /**
     * Elapsed-realtime milliseconds of the last accepted send tap. Starting at 0 lets the first
     * tap through.
     */
    private long lastClickTime = 0L;

    /**
     * The forward may be null, in which case the screen starts blank. It is stored as a
     * Serializable and taken back out in onCreateView.
     */
    public static MessageSendFragment newInstance(MessageForward forward) {

        MessageSendFragment fragment = new MessageSendFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_MESSAGE_FORWARD, forward);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBusManager = BusManager.get();
        mBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBusManager.post(new SetLanguageEvent());

        View view = inflater.inflate(R.layout.activity_message_send, container,
                false);

        ButterKnife.bind(this, view);
        // This must come after ButterKnife.bind, because getUsersList shows mProgressBar right
        // away.
        getUsersList();

        if (getArguments() != null && mMessageForward == null) {
            mMessageForward = (MessageForward) getArguments().getSerializable(ARG_MESSAGE_FORWARD);
            // Runs only until the forward has been applied once, so recipients removed by the
            // user are not added back when the view is recreated.
            setForwardMessage(mMessageForward);
        }
        // The rows are redrawn from the sets on every view creation. The sets may have gained
        // users through AddRecipientEvent while the search fragment was showing.
        updateContainer(mToContainer, mToRecipients);
        updateContainer(mBccContainer, mBccRecipients);
        updateContainer(mCcContainer, mCcRecipients);
        // The container is new and empty here, so updateAttachments finds no existing rows and
        // inflates one for each attachment kept in the field.
        updateAttachments(mAttachments);

        return view;
    }

    /**
     * Starts the users request only when no list is held yet. The response handlers set mUserList
     * and mBlocked and then replay any recipient tap made while loading.
     */
    private void getUsersList() {
        if (mUserList == null) {
            mProgressBar.setVisibility(View.VISIBLE);
            MessagesClient.getUsers(getActivity(), new TextHandler() {
                @Override
                public void onTextResponse(int statusCode, Header[] headers, byte[] responsePayload) {
                    // This is posted before the detach check, so it goes out even if the fragment
                    // has left its activity meanwhile.
                    BusManager.get().post(new SetUIEnabledEvent(true));
                    // The fragment may have been detached while the request was in flight. It
                    // returns before any view or activity is touched.
                    if (getActivity() == null) {
                        return;
                    }

                    // Decoded with the platform default charset, then has escaped characters
                    // replaced.
                    String response = new String(responsePayload);
                    response = StringUtils.replaceEscapedCharacters(response);

                    // If replaceEscapedCharacters returns null, mUserList and mBlocked keep their
                    // values, and recipient taps keep being deferred.
                    if (response != null) {
                        GetMessageUsersResponse getMessageUsersResponse = new GetMessageUsersResponse(response);
                        mUserList = getMessageUsersResponse.getPermittedUsers();
                        // Setting this true tells the click handlers the list is ready, so they
                        // open the search directly.
                        mBlocked = true;
                        // performClick re-enters the matching click handler. That handler now sees
                        // mBlocked true and opens the search for the deferred recipient type.
                        if (performClickTest) {
                            switch (clickedButtonNumber) {
                                case RECIPIENT_TYPE_TO:
                                    sendToButton.performClick();
                                    break;
                                case RECIPIENT_TYPE_CC:
                                    sendCCButton.performClick();
                                    break;
                                case RECIPIENT_TYPE_BCC:
                                    sendBCCButton.performClick();
                                    break;
                            }
                        }
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] responsePayload) {
                    // On failure an empty list still counts as loaded, so later taps open the
                    // search with no users rather than waiting again.
                    mUserList = new ArrayList<>();
                    mBlocked = true;
                    mProgressBar.setVisibility(View.GONE);
                    // A FORBIDDEN status switches to chat through the base-class callback and
                    // skips the deferred-tap replay. Other statuses show an error and then replay
                    // the tap.
                    if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                        callback.changeToChat();
                    } else {
                        ApiClient.showError(getActivity(), statusCode);
                        if (performClickTest) {
                            switch (clickedButtonNumber) {
                                case RECIPIENT_TYPE_TO:
                                    sendToButton.performClick();
                                    break;
                                case RECIPIENT_TYPE_CC:
                                    sendCCButton.performClick();
                                    break;
                                case RECIPIENT_TYPE_BCC:
                                    sendBCCButton.performClick();
                                    break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * removeAllViewsInLayout clears the old rows. Each new row gets the same collection, so its
     * cancel button removes the user from the set that produced it.
     */
    private void updateContainer(ViewGroup recipientsContainer, Collection<MessagePermittedUser> recipients) {
        recipientsContainer.removeAllViewsInLayout();

        for (MessagePermittedUser user : recipients) {
            addUserView(recipientsContainer, user, recipients);
        }
    }

    /**
     * All three recipient handlers share this pattern. If the list is loaded they open the search;
     * otherwise they show progress and record the tap for getUsersList to replay.
     */
    @OnClick(R.id.messages_send_to_edit_text)
    public void onToEditTextClick(View view) {
        hideKeyboard();
        if (mBlocked) {
            replaceFragment(RECIPIENT_TYPE_TO, mUserList);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            performClickTest = true;
            clickedButtonNumber = RECIPIENT_TYPE_TO;
        }
    }

    @OnClick(R.id.messages_send_cc_edit_text)
    public void onCcEditTextClick(View view) {
        hideKeyboard();
        if (mBlocked) {
            replaceFragment(RECIPIENT_TYPE_CC, mUserList);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            performClickTest = true;
            clickedButtonNumber = RECIPIENT_TYPE_CC;
        }
    }

    @OnClick(R.id.messages_send_bcc_edit_text)
    public void onBccEditTextClick(View view) {
        hideKeyboard();
        if (mBlocked) {
            replaceFragment(RECIPIENT_TYPE_BCC, mUserList);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            performClickTest = true;
            clickedButtonNumber = RECIPIENT_TYPE_BCC;
        }
    }

    /**
     * The keyboard is hidden through the fragment view's window token. If the view is null,
     * nothing happens.
     */
    private void hideKeyboard() {
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Replaces what fragment_container shows and adds the step to the back stack under "search".
     * Back therefore pops to this fragment, whose onCreateView runs again and redraws recipients.
     */
    private void replaceFragment(int recipientType, ArrayList<MessagePermittedUser> userList) {
        MessageSearchUserFragment fragment = MessageSearchUserFragment.getInstance(recipientType, userList);

        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "search")
                .addToBackStack("search")
                .commit();
    }

    /**
     * Adds rows only for attachments that have none yet, matching by the row tag's equals.
     * Example: list [a, b] with a row for a already present inflates only b. The parameter shadows
     * the field, and every caller passes the field.
     */
    private void updateAttachments(List<AttachmentSend> mAttachments) {

        if (mAttachments == null)
            return;

        for (AttachmentSend attachment : mAttachments) {
            boolean found = false;

            for (int i = 0; i < mAttachmentContainer.getChildCount(); i++) {
                // The cast holds because this method is the only code shown that adds children to
                // mAttachmentContainer, and it tags each child with its AttachmentSend.
                if (((AttachmentSend) mAttachmentContainer.getChildAt(i).getTag()).equals(attachment)) {
                    found = true;
                    break;
                }
            }

            if (found) {
                continue;
            }

            // The row is inflated without a parent, so it takes the container's layout params when
            // addView attaches it.
            final View attachmentItemView =
                    LayoutInflater.from(getActivity()).inflate(R.layout.detail_item_attachment, null, false);
            attachmentItemView.setTag(attachment);

            TextView attachmentItemTextView = attachmentItemView.findViewById(R.id.messages_detail_attachment_text);
            attachmentItemTextView.setText(attachment.getName());

            TextView attachmentItemCancelButton = attachmentItemView.findViewById(R.id.messages_detail_attachment_cancel);
            attachmentItemCancelButton.setVisibility(View.VISIBLE);
            // Cancel removes the attachment from the list and the row from the screen, keeping the
            // two in step.
            attachmentItemCancelButton.setOnClickListener(v -> {
                mAttachments.remove(attachment);
                mAttachmentContainer.removeView(attachmentItemView);
            });

            mAttachmentContainer.addView(attachmentItemView);

        }
    }

    /**
     * Copies the forward's To and Cc users into the sets as MessagePermittedUser objects; Bcc
     * stays empty. It also fills subject and body. A null forward leaves everything unchanged.
     */
    private void setForwardMessage(MessageForward forward) {

        if (forward == null)
            return;

        for (MessageUser toUser : forward.getToUsers()) {
            MessagePermittedUser permittedUser = new MessagePermittedUser(toUser);
            mToRecipients.add(permittedUser);
        }

        for (MessageUser ccUser : forward.getCcUsers()) {
            MessagePermittedUser permittedUser = new MessagePermittedUser(ccUser);
            mCcRecipients.add(permittedUser);
        }
        mSubjectEditText.setText(forward.getSubject());
        mContentEditText.setText(forward.getBody());
    }

    /**
     * Inflates one recipient row tagged with its user. The row's cancel button removes both the
     * row and the user from the given collection.
     */
    private void addUserView(final ViewGroup recipientsContainer,
                             final MessagePermittedUser user,
                             final Collection<MessagePermittedUser> recipients) {
        final View recipientItemView = LayoutInflater.from(getActivity()).inflate(R.layout.detail_item_recipient,
                null, false);
        recipientItemView.setTag(user);

        TextView recipientItemTextView = recipientItemView.findViewById(R.id.messages_detail_recipient_text);
        recipientItemTextView.setText(user.getName());

        TextView recipientItemCancelButton = recipientItemView.findViewById(R.id.messages_detail_recipient_cancel);
        recipientItemCancelButton.setOnClickListener(v -> {
            recipientsContainer.removeView(recipientItemView);
            // The removal uses the TreeSet comparator, so it drops whichever entry has the same
            // id.
            recipients.remove(user);
        });

        recipientsContainer.addView(recipientItemView);

    }

    /**
     * Adds the picked user to the set named by the event's recipient type, and ignores unknown
     * types. No row is drawn here; the chips appear when onCreateView redraws after the search is
     * popped. The contains check uses the id comparator, so a user already present is not added
     * twice.
     */
    @SuppressWarnings("unused")
    public void onEvent(AddRecipientEvent event) {
        switch (event.getRecipientType()) {
            case RECIPIENT_TYPE_TO:
                if (!mToRecipients.contains(event.getSelectedUser())) {
                    mToRecipients.add(event.getSelectedUser());
                }
                break;
            case RECIPIENT_TYPE_CC:
                if (!mCcRecipients.contains(event.getSelectedUser())) {
                    mCcRecipients.add(event.getSelectedUser());
                }
                break;
            case RECIPIENT_TYPE_BCC:
                if (!mBccRecipients.contains(event.getSelectedUser())) {
                    mBccRecipients.add(event.getSelectedUser());
                }
                break;
        }
    }

    /**
     * Without the storage permission this either shows a toast, when a rationale is due, or asks
     * the activity for the permission. Nothing here resumes the capture afterwards, so the user
     * has to choose the camera again once the permission is granted.
     */
    @SuppressWarnings("unused")
    public void onEvent(AttachmentCameraEvent event) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_permission_granted),
                        Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }

        } else {
            Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture intent is only started when an app can handle it and the image file was
            // created. Without such an app the tap does nothing; a file that cannot be created
            // shows a message.
            if (photoCaptureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // A failed createImageFile leaves photoFile null. The toast is shown and the
                // capture is not started.
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.messages_adding_photo_failed, Toast.LENGTH_LONG).show();
                }

                if (photoFile != null) {
                    // The camera writes the full image to this file rather than returning a
                    // thumbnail in the result. Another app is handed the file by a content URI.
                    photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                            getActivity().getApplicationContext().getPackageName() + ".org.jalnorel.Jalnorel.provider", photoFile));
                    startActivityForResult(photoCaptureIntent, CAPTURE_IMAGE);
                }
            }
        }

    }

    /**
     * Uses the same permission gate as the camera event. Once permitted, it opens the system
     * picker on external images, and the result comes back as GET_IMAGE.
     */
    @SuppressWarnings("unused")
    public void onEvent(AttachmentAlbumEvent event) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_permission_granted),
                        Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GET_IMAGE);
        }
    }

    /**
     * Uses the same permission gate. It opens the file picker for a single existing file with
     * directory creation off, and the result comes back as FILE_SELECT_CODE.
     */
    @SuppressWarnings("unused")
    public void onEvent(AttachmentAttachEvent event) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_permission_granted),
                        Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            Intent intent = new Intent(getActivity(), FilePickerActivity.class);
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
            intent.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
            // Single file selection mode
            intent.putExtra("nononsense.intent.MODE", 0);

            // Start browsing from the external storage root
            intent.putExtra("nononsense.intent.START_PATH", Environment.getExternalStorageDirectory()
                    .getPath());
            startActivityForResult(intent, FILE_SELECT_CODE);
        }

    }

    /**
     * The base name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp. createTempFile inserts extra
     * characters before ".jpg", so the stored name, later used for the attachment, is not the
     * on-disk file name.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,
                ".jpg",
                storageDir);

        // The path is kept in the field and in preferences, so the capture result can still be
        // matched to the file if the field is lost.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferences.edit()
                .putString(SHARED_CURRENT_PHOTO_PATH, mCurrentPhotoPath)
                .putString(SHARED_CURRENT_PHOTO_NAME, imageFileName)
                .apply();
        return image;
    }

    /**
     * The session is re-initialised before the result code is checked, so this runs even for
     * cancelled pickers. Only RESULT_OK results add an attachment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SessionManager.get().initSession(getActivity(), false);

        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;

            if (requestCode == CAPTURE_IMAGE) {
                String encodedImage;
                // When the field was lost, the path is restored from preferences. The stored value
                // is then cleared so a later capture cannot reuse it.
                if (mCurrentPhotoPath == null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    mCurrentPhotoPath = preferences.getString(SHARED_CURRENT_PHOTO_PATH, "");
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putString(SHARED_CURRENT_PHOTO_PATH, null)
                            .apply();
                }
                // substring(5) strips the "file:" prefix
                Bitmap bitmapFromFile = BitmapFactory.decodeFile(mCurrentPhotoPath.substring(5));
                // The image is scaled and then rotated, and the orientation is read from the file
                // path. The file is deleted only after that read and the encoding, so afterwards
                // the base64 string is the only copy.
                bitmapFromFile = BitmapUtils.getScaledBitmap(bitmapFromFile);
                bitmapFromFile = BasicUtils.rotateBitmap(bitmapFromFile,
                        BasicUtils.getBitmapOrientation(mCurrentPhotoPath.substring(5)));
                encodedImage = BitmapUtils.encodeToBase64(bitmapFromFile);
                File fdelete = new File(mCurrentPhotoPath.substring(5));
                fdelete.delete();

                AttachmentSend attachment = new AttachmentSend();
                // Camera results are always labelled as JPEG in the data URI.
                String base64 = "data:image/jpeg;base64," + encodedImage;
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                // The name is the stored base name plus ".jpg", or "blank.jpg" when no name was
                // saved.
                attachment.setName(sp.getString(SHARED_CURRENT_PHOTO_NAME, "blank") + ".jpg");
                attachment.setBase64(base64);
                // The size recorded is of the scaled, rotated bitmap, as a decimal string, not the
                // size of the deleted file.
                attachment.setFileSize(BitmapUtils.getBitmapSize(bitmapFromFile) + "");

                if (mAttachments == null) {
                    mAttachments = new ArrayList<>();
                }

                mAttachments.add(attachment);
                updateAttachments(mAttachments);
            } else if (requestCode == GET_IMAGE) {
                // The file path comes from the DATA column of the picked image and is used only to
                // derive the attachment name.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                String name = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Without a decoded bitmap the method returns early with a toast, and no
                // attachment is added.
                if (bitmap == null) {
                    Toast.makeText(getActivity(), R.string.messages_adding_photo_failed,
                            Toast.LENGTH_LONG).show();
                    return;
                }

                String encodedImage;
                encodedImage = BitmapUtils.encodeToBase64(bitmap);
                AttachmentSend attachment = new AttachmentSend();
                String base64 = "data:image/jpeg;base64," + encodedImage;

                // Only the last path segment is kept; for example "a/b/c.png" becomes "c.png". A
                // null path or one without a slash gives an empty name.
                if (name != null && name.contains("/")) {
                    name = name.substring(name.lastIndexOf('/') + 1);
                } else {
                    name = "";
                }

                attachment.setName(name);
                attachment.setBase64(base64);
                attachment.setFileSize(BitmapUtils.getBitmapSize(bitmap) + "");

                if (mAttachments == null) {
                    mAttachments = new ArrayList<>();
                }

                mAttachments.add(attachment);
                updateAttachments(mAttachments);
            } else if (requestCode == FILE_SELECT_CODE) {
                Uri uri = data.getData();
                // The picker hands back a content URI of its provider; its file gives the name and
                // File.length(). The size is in bytes.
                String fileName = Utils.getFileForUri(uri).getPath();

                String name;
                if (fileName.contains("/")) {
                    name = fileName.substring(fileName.lastIndexOf('/') + 1);
                } else {
                    name = fileName;
                }

                File file = new File(fileName);
                long size = file.length();
                // The whole file is read and encoded in memory. Its byte length from File.length()
                // becomes the recorded size.
                String encodedFile = FileUtils.toBase64(file);

                AttachmentSend attachment = new AttachmentSend();
                // The content resolver supplies the media type. Without one,
                // application/octet-stream labels the data URI.
                String mimeType = getActivity().getContentResolver().getType(uri);
                String base64 = "data:" + (mimeType != null ? mimeType : "application/octet-stream") + ";base64," + encodedFile;

                attachment.setName(name);
                attachment.setBase64(base64);
                attachment.setFileSize(size + "");

                if (mAttachments == null) {
                    mAttachments = new ArrayList<>();
                }

                mAttachments.add(attachment);
                updateAttachments(mAttachments);
            }

        }
    }

    /**
     * Enables or disables the whole view tree and shows progress while disabled. It returns early
     * when the view is gone.
     */
    private void onEvent(SetUIEnabledEvent event) {
        if (getView() == null) {
            return;
        }

        setViewAndChildrenEnabled(getView(), event.isEnabled());

        if (event.isEnabled()) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Treats a finished session initialisation as re-enabling the UI by calling the handler above
     * directly.
     */
    @SuppressWarnings("unused")
    public void onEvent(InitializedSessionEvent event) {
        onEvent(new SetUIEnabledEvent(true));
    }

    /**
     * A SearchView and everything under it is skipped entirely. Every other view is set and then
     * recursed into.
     */
    private void setViewAndChildrenEnabled(View view, boolean enabled) {
        if (view instanceof SearchView) {
            return;
        }

        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewAndChildrenEnabled(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    @OnClick(R.id.toolbar_send)
    public void onSendClick() {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        hideKeyboard();
        // At least one recipient in any of the three fields is required. With none, a toast is
        // shown and nothing is sent.
        if (mToRecipients.isEmpty() && mCcRecipients.isEmpty() && mBccRecipients.isEmpty()) {
            Toast.makeText(getActivity(), R.string.messages_select_recipients, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // A last-message id of 0 counts as no original message, the same as having no forward at
        // all.
        Integer originalMessageId = mMessageForward == null || mMessageForward.getLastMessageId() == 0 ? null :
                Integer.valueOf(mMessageForward.getLastMessageId());

        // mAttachments may still be null here if nothing was attached. Success finishes the
        // hosting activity, FORBIDDEN switches to chat, and any other failure shows the error
        // while leaving the draft on screen for another try.
        MessagesClient.sendMessage(getActivity(),
                mSubjectEditText.getText().toString(),
                mContentEditText.getText().toString(),
                mToRecipients,
                mCcRecipients,
                mBccRecipients,
                mAttachments,
                originalMessageId, new TextHandler() {
                    @Override
                    public void onTextResponse(int statusCode, Header[] headers, byte[] responsePayload) {
                        BusManager.get().post(new SetUIEnabledEvent(true));
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] responsePayload) {
                        if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                            callback.changeToChat();
                            return;
                        }
                        ApiClient.showError(getActivity(), statusCode);
                    }
                });
    }

    @OnClick(R.id.back_button)
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * Unlike the three event handlers, this asks through the fragment with
     * PERMISSION_REQUEST_CODE, so the answer reaches onRequestPermissionsResult below. The toast
     * is shown whenever the permission is missing, and the request is made only when no rationale
     * is due.
     */
    @OnClick(R.id.toolbar_attachment)
    public void onAttachmentIconClick(View view) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_permission_granted),
                    Toast.LENGTH_LONG).show();
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }

        } else {
            showDialog();
        }
    }

    /**
     * Hides the keyboard and shows AttachmentDialog in the child fragment manager.
     */
    private void showDialog() {
        hideKeyboard();
        AttachmentDialog dialog = new AttachmentDialog();
        dialog.show(getChildFragmentManager(), "AttachmentDialog");
    }

    /**
     * This code links the attachment-icon permission request to the handler below.
     */
    private static final int PERMISSION_REQUEST_CODE = 17;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. A grant opens the dialog 200 ms later through a
        // main-thread Handler, and a denial does nothing.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Handler().postDelayed(this::showDialog, 200);
            }
        }
    }
}
