/*
 * Shows one authorization petition fetched from the server by id, lets the user open its school
 * and guardian documents, attach one file, and answer yes or no. newInstance stores the id in the
 * arguments, and onCreateView binds the views, reads the id back and calls loadData, whose success
 * callback fills the labels, signer rows, answer controls and document icons. onEvent runs the
 * same loadData again whenever an OnResumeEvent is delivered to it. loadData caches the two
 * document paths that the card click handlers later open. The attachment inherited as mAttachment
 * is refreshed through updateAttachment and sent with either answer, after which the screen closes
 * via a back press.
 */
package org.jalnorel.Jalnorel.fragments.authorizations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.authorizations.PetitionActivity;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.connection.AuthorizationsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.dialogs.AttachmentDialog;
import org.jalnorel.Jalnorel.fragments.AttachFragment;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.management.Authorization;
import org.jalnorel.Jalnorel.model.response.management.PetitionResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.jalnorel.Jalnorel.utils.UrlUtils;
import org.json.JSONObject;

public class PetitionFragment extends AttachFragment  {

    /**
     * Bundle key that newInstance writes and onCreateView reads back.
     */
    private static final String EXTRA_ID = "extra_id";
    /**
     * Petition parsed by the latest successful loadData; null before the first response.
     */
    private Authorization mAuthorization;
    /**
     * Id sent to both getPetition and savePetition; stays null when the fragment has no arguments.
     */
    private Integer authorizationId;

    @BindView(R.id.fecha_limite)
    TextView mDeadline;
    @BindView(R.id.autorizar)
    TableRow mAutorizar;
    @BindView(R.id.descripcio)
    TextView mDescription;
    @BindView(R.id.desc_guards_separator)
    View mSeparator;
    @BindView(R.id.title)
    TextView mName;
    @BindView(R.id.toolbar_right_icon)
    TextView mClip;

    @BindView(R.id.signant_1_nom)
    TextView mParent1Name;
    @BindView(R.id.signant_2_nom)
    TextView mParent2Name;
    @BindView(R.id.signant_1)
    TextView mParent1;
    @BindView(R.id.signant_2)
    TextView mParent2;

    @BindView(R.id.school_document)
    ImageView mSchoolDoc;
    @BindView(R.id.guardian_document)
    ImageView mGuardianDoc;

    /**
     * Paths cached by loadData for the card click handlers; a null or empty path makes the
     * matching click do nothing.
     */
    private String mSchoolFilePath;
    private String mParentFilePath;

    /**
     * Puts the id into the fragment arguments so that onCreateView can read it back.
     */
    public static PetitionFragment newInstance(Integer id) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_ID, id);
        PetitionFragment fragment = new PetitionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * exist.
     */
    public PetitionFragment() { }

    /**
     * Refetches the petition and rewrites every bound view each time an OnResumeEvent arrives.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEvent(OnResumeEvent event) {
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_petition, container, false);
        // Binding has to come before loadData, because the success callback writes straight into
        // these fields.
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        authorizationId = null;
        if (args != null) {
            // getInt unboxes the Integer that newInstance stored with putSerializable.
            authorizationId = args.getInt(EXTRA_ID);
        }

        // The request is asynchronous: the view is returned now and filled in when the response
        // arrives.
        loadData();

        return rootView;
    }

    /**
     * Fetches the petition for authorizationId and routes a success to onSuccess and a failure to
     * onResponseFailure.
     */
    private void loadData() {
            AuthorizationsClient.getPetition(getActivity(), authorizationId, new GsonHandler<PetitionResponse>(PetitionResponse.class) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The body is decoded with the platform default charset, and escaped
                    // characters are replaced before PetitionResponse parses it.
                    String content = StringUtils.replaceEscapedCharacters(new String(responseBody));
                    PetitionResponse petitionResponse = new PetitionResponse(content, getActivity());
                    mAuthorization = petitionResponse.getPetition();
                    // With no petition in the response the screen is left through a back press
                    // instead of showing empty fields.
                    if (mAuthorization == null) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                            return;
                        }
                    } else {
                        mName.setText(mAuthorization.getName());

                        // Cached before the other view updates, so an exception further down still
                        // leaves the click handlers with the new paths.
                        mSchoolFilePath = mAuthorization.getPetitionFile();
                        mParentFilePath = mAuthorization.getParentsPetitionFileSent();

                        // Appends the date to the layout's label text, kept in the tag so a reload
                        // does not append it again.
                        if (mDeadline.getTag() == null) {
                            mDeadline.setTag(mDeadline.getText());
                        }
                        // If the layout label reads "Deadline" and getDeadline returns X, every
                        // load sets "Deadline X", never "Deadline X X".
                        mDeadline.setText(mDeadline.getTag() + " " + mAuthorization.getDeadline());
                        if (mDescription.toString() != "") {
                            // An empty description hides both the text and its separator; any
                            // other value is shown with the separator visible.
                            if (!"".equals(mAuthorization.getDescription())) {
                                mDescription.setText(mAuthorization.getDescription());
                                mSeparator.setVisibility(View.VISIBLE);
                            } else {
                                mDescription.setVisibility(View.GONE);
                                mSeparator.setVisibility(View.GONE);
                            }
                        }

                        try {
                            // Signers is a JSON object; the values of its first and second keys,
                            // in names() order, fill the two signer rows. With a single key, or
                            // with "" as the second value, only mParent2 is hidden.
                            if (mAuthorization.getSigners() != null && mAuthorization.getSigners().names().length() > 0 &&
                                    (!"".equals(mAuthorization.getSigners().getString(mAuthorization.getSigners().names().get(0).toString())))) {
                                mParent1Name.setText(mAuthorization.getSigners().getString(mAuthorization.getSigners().names().get(0).toString()));
                            } else {
                                mParent1.setVisibility(View.GONE);
                            }
                            if (mAuthorization.getSigners() != null && mAuthorization.getSigners().names().length() > 1 &&
                                    (!"".equals(mAuthorization.getSigners().getString(mAuthorization.getSigners().names().get(1).toString())))) {
                                mParent2Name.setText(mAuthorization.getSigners().getString(mAuthorization.getSigners().names().get(1).toString()));
                            } else {
                               mParent2.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // A petition that is not editable hides the answer row and the attach
                            // icon, so no answer can be sent from this screen.
                            if (!mAuthorization.getIsEditable()) {
                                mAutorizar.setVisibility(View.GONE);
                                mClip.setVisibility(View.GONE);
                            } else {
                                mAutorizar.setVisibility(View.VISIBLE);
                                mClip.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Returning here skips the document icon dimming below.
                            return;
                        }



                        if (mSchoolFilePath.isEmpty()) {
                            // An empty path lowers the icon alpha to 85 out of 255, and the click
                            // handler for that card then does nothing.
                            mSchoolDoc.setImageAlpha(85);
                        }
                        if (mParentFilePath.isEmpty()) {
                            mGuardianDoc.setImageAlpha(85);
                        }

                    }

                }

                @Override
                public void onGsonResponse(PetitionResponse gsonResponse) {
                    // A null parsed response is ignored.
                    if (gsonResponse == null) {
                        return;
                    }
                    gsonResponse.getError();
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] responseBody) {
                    // Failures only show the error for the status code; the views keep whatever
                    // they showed before.
                    ApiClient.showError(getActivity(), statusCode);
                }

            });
    }

    /**
     * - - - - - - - - - -
     * USER EVENT LISTENERS
     * - - - - - - - - - -
     */

    @OnClick(R.id.toolbar_left_icon)
    public void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.toolbar_right_icon)
    public void onAttachmentIconClick(View view) {
        // The cast assumes the host is PetitionActivity; attaching starts with that activity's
        // storage permission request.
        PetitionActivity activity = (PetitionActivity) getActivity();
        if (activity != null) {
            activity.askStoragePermission();
        }
    }

    @OnClick(R.id.button_auth_si)
    public void onAuthYesClick(View view) {
        // Asks for confirmation first; "Yes" posts answer code "1" with the id as a string and the
        // current mAttachment, which is null when nothing is attached.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.authorization_confirm_yes)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    AuthorizationsClient.savePetition(getActivity(), authorizationId+"", "1", mAttachment, new TextHandler() {
                        @Override
                        public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                            String content = StringUtils.replaceEscapedCharacters(new String(responseBody));
                            try{
                                // The reply is expected to be JSON with a "msg" field, shown as a
                                // toast; a parse failure is only logged.
                                JSONObject json = new JSONObject(content);
                                Toast.makeText(getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                            }catch (Exception e){e.printStackTrace();}

                            // The screen closes after any text reply, whether or not its message
                            // could be read.
                            if(getActivity() != null){
                                getActivity().onBackPressed();
                            }

                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] responseBody) {
                            ApiClient.showError(getActivity(), statusCode);
                        }
                    });
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @OnClick(R.id.button_auth_no)
    public void onAuthNoClick(View view) {
        // Same flow as the yes button, except that the answer code sent is "2".
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.authorization_confirm_no)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AuthorizationsClient.savePetition(getActivity(), authorizationId+"", "2", mAttachment, new TextHandler() {
                            @Override
                            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                                String content = StringUtils.replaceEscapedCharacters(new String(responseBody));
                                try{
                                    JSONObject json = new JSONObject(content);
                                    Toast.makeText(getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                                }catch (Exception e){ e.printStackTrace();}

                                if(getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }

                            @Override
                            public void onResponseFailure(int statusCode, byte[] responseBody) {
                                ApiClient.showError(getActivity(), statusCode);
                            }
                        });
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @OnClick(R.id.card_school_document)
    public void onSchoolDocClick(View view) {
        // UrlUtils.getUrl turns the stored path into a URL, and ACTION_VIEW lets any app that
        // handles it, such as a browser, open the document.
        if (mSchoolFilePath != null && !mSchoolFilePath.equals("")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(UrlUtils.getUrl(getActivity(), mSchoolFilePath)));
            startActivity(browserIntent);
        }
    }

    @OnClick(R.id.card_guardian_document)
    public void onGuardianDocClick(View view) {
        if (mParentFilePath != null && !mParentFilePath.equals("")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(UrlUtils.getUrl(getActivity(), mParentFilePath)));
            startActivity(browserIntent);
        }
    }

    /**
     * Hides the keyboard first, then shows the dialog through the child fragment manager under the
     * tag "AttachmentDialog".
     */
    public void showAttachmentDialog() {
        hideKeyboard();

        AttachmentDialog attachmentDialog = new AttachmentDialog();
        attachmentDialog.show(getChildFragmentManager(), "AttachmentDialog");
    }

    private void hideKeyboard() {
        // No view yet means no window token, so there is no keyboard to hide.
        if (this.getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        }
    }


    @Override
    protected void updateAttachment(AttachmentSend attachment) {
        // The superclass runs first so that mAttachment holds the new attachment before the row is
        // built.
        super.updateAttachment(attachment);

        View attachmentView = LayoutInflater.from(getActivity()).inflate(R.layout.detail_item_attachment, null, false);
        // The row's tag holds the attachment it shows.
        attachmentView.setTag(mAttachment);
        // One file at a time: the row shows the attachment that the answer sends.
        ViewGroup container = getView().findViewById(R.id.petition_attachment);
        // Clears any earlier row; a null attachment leaves the container empty.
        container.removeAllViews();
        if (mAttachment != null) {
            ((TextView) attachmentView.findViewById(R.id.messages_detail_attachment_text)).setText(mAttachment.getName());
            container.addView(attachmentView);
        }
    }

}
