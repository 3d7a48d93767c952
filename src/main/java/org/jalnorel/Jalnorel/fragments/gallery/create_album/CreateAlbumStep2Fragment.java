/*
 * Second step of creating an album: lets the user pick a publication date, an optional end date
 * and a home photo, writing each into the NewAlbum from step one as soon as it is chosen. The two
 * date icons share one DatePickerDialog, and onDateSet writes to whichever date mDateType names.
 * The photo icon starts an image chooser; onActivityResult decodes the result, re-encodes it as a
 * base64 JPEG data URI and shows a square preview. On GoNextEvent the fragment moves to step
 * three, passing the same NewAlbum under "new_album_arg", only when checkFieldsIfFilled passes;
 * otherwise it shows a toast and stays.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.gallery.CreateAlbumActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.GoNextEvent;
import org.jalnorel.Jalnorel.model.photos.NewAlbum;
import org.jalnorel.Jalnorel.utils.DateUtils;

public class CreateAlbumStep2Fragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.publication_date_edit_text)
    EditText mPublicationDateET;
    @BindView(R.id.publication_date_end_edit_text)
    EditText mPublicationDateEndET;
    @BindView(R.id.home_photo_preview)
    ImageView mHomePhotoPreview;
    @BindView(R.id.home_photo_text_view)
    TextView mHomePhotoTV;
    @BindView(R.id.home_photo_asterisk)
    TextView mAsteriskTV;
    /**
     * Request code that onActivityResult matches to recognise the image chooser's result.
     */
    private static final int PICK_IMAGE = 1000;
    /**
     * Values for mDateType, which records which date button opened the shared date picker.
     */
    private static final int PUBLICATION_DATE = 0;
    private static final int PUBLICATION_DATE_END = 1;
    private int mDateType = PUBLICATION_DATE;
    /**
     * Last picked image; onResume redraws the preview from it each time the fragment resumes,
     * which also covers a view created again.
     */
    private Uri mHomePhotoUri;

    private NewAlbum mNewAlbum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Inflate the layout for this fragment */
        View v =  inflater.inflate(R.layout.fragment_create_album_step2, null, false);

        /* ButterKnife binding */
        ButterKnife.bind(this, v);

        ((CreateAlbumActivity) getActivity()).setUpView(getString(R.string.create_album_step2_title), getString(R.string.create_album_next_step));

        // Reads the album that step one filled in, under the key step one writes.
        if (getArguments() != null) {
            mNewAlbum = (NewAlbum) getArguments().getSerializable("new_album_arg");
        }

        return v;
    }

    /**
     * The end date is not checked, so only the start date and the three home-photo values are
     * required; a photo whose JPEG is under 1024 bytes gets size 0 and counts as missing.
     */
    private boolean checkFieldsIfFilled() {
        return  mNewAlbum.getPublicationDate() != null &&
                mNewAlbum.getHomePhotoName() != null &&
                mNewAlbum.getHomePhotoSize() != 0 &&
                mNewAlbum.getHomePhotoData() != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        BusManager.get().register(this);
        // On the first resume no photo has been picked, so the preview step is skipped.
        if (mHomePhotoUri != null) {
            setImagePreview(mHomePhotoUri);
        }
    }

    @Override
    public void onPause() {
        BusManager.get().unregister(this);
        super.onPause();
    }

    public void onEvent(GoNextEvent event) {
        /* Check if the required fields have been filled */
        if (checkFieldsIfFilled()) {
            Fragment fragment = new CreateAlbumStep3Fragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("new_album_arg", mNewAlbum);
            fragment.setArguments(bundle);

            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // When validation fails the user stays on this step and nothing else changes.
            Toast.makeText(getContext(), R.string.create_album_fill_required, Toast.LENGTH_SHORT).show();
        }
    }

    private void showDatePickerDialog () {
        // The dialog opens on today's date and calls onDateSet on this fragment when the user
        // confirms.
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @OnClick(R.id.publication_date_image_view)
    public void onChoosePublicationDateClicked() {
        // This is set before the dialog is shown so that the later onDateSet knows which field to
        // fill.
        mDateType = PUBLICATION_DATE;
        showDatePickerDialog();
    }

    @OnClick(R.id.publication_date_end_image_view)
    public void onChoosePublicationEndDateClicked() {
        mDateType = PUBLICATION_DATE_END;
        showDatePickerDialog();
    }

    @OnClick(R.id.choose_home_photo_image_view)
    public void onChooseHomePhotoClicked() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the earlier photo, its URI and its album data unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_IMAGE) {
                mHomePhotoUri = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mHomePhotoUri);
                    // getBitmap gives null for an image it cannot decode.
                    if (bitmap == null) {
                        throw new IOException("Undecodable image");
                    }

                    setImagePreview(mHomePhotoUri);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Whatever format was picked is re-encoded at JPEG quality 100, so the stored
                    // data, name and size describe a JPEG.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    mNewAlbum.setHomePhotoData("data:image/jpeg;base64," + encodedImage);
                    mNewAlbum.setHomePhotoName("home_photo.jpg");
                    // Size is in whole kilobytes by integer division: 1,500,000 bytes gives 1464,
                    // and anything under 1024 bytes gives 0.
                    mNewAlbum.setHomePhotoSize(imageBytes.length/1024);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "The selected image could not be read", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Crops the image to its centred square before showing it: a 4000x3000 image gives dimen 3000
     * and a crop starting at x 500, y 0, so the middle 3000x3000 is shown.
     */
    private void setImagePreview(Uri imageUri) {
        try {
            Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
            int dimen = Math.min(selectedImage.getHeight(), selectedImage.getWidth());
            selectedImage = Bitmap.createBitmap(selectedImage,
                    selectedImage.getWidth()/2 - dimen/2,
                    selectedImage.getHeight()/2 - dimen/2,
                    dimen, dimen);
            mHomePhotoPreview.setImageBitmap(selectedImage);
            // Once a preview is showing, the placeholder text and the required-field asterisk are
            // hidden.
            mHomePhotoPreview.setVisibility(View.VISIBLE);
            mHomePhotoTV.setVisibility(View.GONE);
            mAsteriskTV.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * In case the user has selected a date, we need to put in the PUBLICATION_DATE or in
     * PUBLICATION_DATE_END, depending on the button which the user has pressed previously
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker counts months from 0, hence month + 1: picking March passes 2 and stores
        // month 3. The string formatted for the API goes into the album and the display string
        // goes into the visible field.
        if (mDateType == PUBLICATION_DATE) {
            mNewAlbum.setPublicationDate(DateUtils.getDateFormattedForApi(year, month + 1, dayOfMonth));
            mPublicationDateET.setText(DateUtils.getDateFormatted(year, month + 1, dayOfMonth));

        } else if (mDateType == PUBLICATION_DATE_END) {
            mPublicationDateEndET.setText(DateUtils.getDateFormatted(year, month + 1, dayOfMonth));
            mNewAlbum.setPublicationEndDate(DateUtils.getDateFormattedForApi(year, month + 1, dayOfMonth));
        }
    }
}
