/*
 * Lets subclasses obtain an attachment from the camera, the image gallery or an openable document.
 * Each flow is started by a bus event and finished in onActivityResult. Every result becomes an
 * AttachmentSend holding a name and a base64 data URI; images are also scaled and rotated before
 * encoding. The fragment is on the bus only between onCreate and onDestroy, so the event handlers
 * fire only in that window. Each finished flow stores its result through updateAttachment, which
 * subclasses may override to react to it.
 */
package org.jalnorel.Jalnorel.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AttachmentAlbumEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAttachEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentCameraEvent;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.utils.BasicUtils;
import org.jalnorel.Jalnorel.utils.BitmapUtils;
import org.jalnorel.Jalnorel.utils.FileUtils;

/**
 * Fragment used as a base for other fragments that want Attachment functionality
 *
 */
public class AttachFragment extends Fragment
{
    protected BusManager mBusManager;
    /**
     * The most recent attachment. It is null until a flow succeeds, and each successful flow
     * replaces it.
     */
    protected AttachmentSend mAttachment;
    /**
     * Absolute path of the pending camera photo with a "file:" prefix. createImageFile sets it,
     * and the capture result reads it.
     */
    protected String mCurrentPhotoPath;

    /**
     * Request codes passed to startActivityForResult. onActivityResult compares against them to
     * choose which branch handles the result.
     */
    protected static final int CAPTURE_IMAGE = 9001;
    protected static final int GET_IMAGE = 9002;
    protected static final int FILE_SELECT_CODE = 9003;
    /**
     * Preference keys that back up the pending photo path and its file name prefix. They let the
     * capture result be handled when mCurrentPhotoPath is null.
     */
    protected static final String SHARED_CURRENT_PHOTO_PATH = "shared_current_photo_path";
    protected static final String SHARED_CURRENT_PHOTO_NAME = "shared_current_photo_name";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBusManager = BusManager.get();
        // Registering here pairs with unregistering in onDestroy. Without it, none of the onEvent
        // methods would receive events.
        mBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    public void onEvent(AttachmentCameraEvent event){
        // On API 30 and lower the storage write permission is checked. If it is missing, a toast
        // is shown when the system says a rationale is due; otherwise the permission is requested
        // with request code 1. The capture intent below is launched in either case, in the same
        // call.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getContext(),
                            getResources().getString(R.string.no_permission_granted),
                            Toast.LENGTH_LONG).show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture, and in that
        // case a toast is shown instead.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                // Besides creating the file, createImageFile records its path in the field and in
                // preferences, which the result handler needs.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(getActivity(), R.string.messages_adding_photo_failed, Toast.LENGTH_LONG).show();
            }
            if (photoFile != null) {
                // The file is exposed through a FileProvider content URI so that the camera app
                // can write to it. The authority is the package name plus a fixed suffix and must
                // match the provider declaration.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".org.jalnorel.Jalnorel.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE);
            }
        }
        else
            Toast.makeText(getActivity(), getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();

        // The capture result has not arrived yet, so this only stores the existing mAttachment
        // again. A null value is ignored.
        updateAttachment(mAttachment);
    }

    public void onEvent(AttachmentAlbumEvent event){
        // Same permission handling as the camera handler.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getContext(),
                            getResources().getString(R.string.no_permission_granted),
                            Toast.LENGTH_LONG).show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
        }
        // ACTION_PICK over external images returns a content URI of the chosen image in
        // onActivityResult.
        Intent getImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (getImageIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(getImageIntent, GET_IMAGE);
            updateAttachment(mAttachment);
        }
        else
            Toast.makeText(getActivity(), getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();
    }

    public void onEvent(AttachmentAttachEvent event){

        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getContext(),
                            getResources().getString(R.string.no_permission_granted),
                            Toast.LENGTH_LONG).show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
        }
        // GET_CONTENT accepts any type, narrowed by EXTRA_MIME_TYPES to application and text
        // types. CATEGORY_OPENABLE limits the results to URIs that can be opened as streams; the
        // chosen URI is later passed to convertFileToBase64.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/*", "text/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, FILE_SELECT_CODE);
            updateAttachment(mAttachment);
        }
        else
            Toast.makeText(getActivity(), getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result before resultCode is checked, so it also runs when the user
        // cancels.
        SessionManager.get().initSession(getActivity(),false);
        // Only RESULT_OK is handled. Cancelled or failed results leave mAttachment unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE){
                // When the field is null, for example on a new fragment instance, the path comes
                // from preferences. The stored entry is then cleared so it is not used again.
                if(mCurrentPhotoPath == null){
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    mCurrentPhotoPath = prefs.getString(SHARED_CURRENT_PHOTO_PATH, "");
                    // Clear the stored photo path
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(SHARED_CURRENT_PHOTO_PATH, null).apply();
                }
                // Strips the 5-character "file:" prefix added by createImageFile, so
                // "file:/a/b.jpg" becomes "/a/b.jpg" for BitmapFactory and File.
                String filePath = mCurrentPhotoPath.substring(5);
                // we need to rotate bitmap if original rotate information says so...
                Bitmap bitmapToSend = BitmapFactory.decodeFile(filePath);

                // scale down bitmap
                Bitmap scaledBitmap = BitmapUtils.getScaledBitmap(bitmapToSend);

                // The rotation is read from the original file, which is deleted a few lines below.
                // The scaled bitmap is then rotated by that amount.
                int rotate = BasicUtils.getBitmapOrientation(filePath);
                bitmapToSend = BasicUtils.rotateBitmap(scaledBitmap, rotate);

                // get base64 encoded picture from bitmap
                String base64Image = BitmapUtils.encodeToBase64(bitmapToSend);

                // delete original file as we no longer need it...
                File file = new File(mCurrentPhotoPath.substring(5));
                // The temp file is no longer needed once the image is encoded in memory. The
                // boolean result of delete is ignored.
                file.delete();

                AttachmentSend attachment = new AttachmentSend();
                // The name is the stored "JPEG_" plus timestamp prefix with ".jpg" added, or
                // "blank.jpg" if the key is missing. It does not include the generated part that
                // createTempFile adds to the real file name.
                String namePic = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext())
                        .getString(SHARED_CURRENT_PHOTO_NAME, "blank");
                namePic += ".jpg";
                base64Image = "data:image/jpeg;base64," + base64Image;
                attachment.setName(namePic);
                attachment.setBase64(base64Image);
                // The size is that of the rotated bitmap that was actually encoded, stored as a
                // decimal string.
                attachment.setFileSize("" + BitmapUtils.getBitmapSize(bitmapToSend));

                if(mAttachment == null)
                    mAttachment = new AttachmentSend();
                // The new attachment replaces any previous one.
                mAttachment = attachment;
                updateAttachment(mAttachment);


            } else if(requestCode == GET_IMAGE){
                // The DATA column gives a file path when the provider exposes one. That path is
                // used only for the rotation and the name; the bitmap itself is loaded from the
                // URI.
                Uri imageUri = data.getData();
                String[] filePathColumn = { MediaStore.MediaColumns.DATA };
                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // A missing column gives null, which later means no rotation and an empty name.
                String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                cursor.close();

                Bitmap bitmapToSend = null;
                try {
                    // Loading through the content resolver works even without a file path. An
                    // IOException leaves the bitmap null, which leads to the toast below.
                    bitmapToSend = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(bitmapToSend == null){
                    Toast.makeText(getActivity(),
                            R.string.messages_adding_photo_failed,
                            Toast.LENGTH_LONG).show();
                }
                else {

                    Bitmap scaledBitmap = BitmapUtils.getScaledBitmap(bitmapToSend);

                    // Without a path the rotation is 0, so the image keeps its decoded
                    // orientation.
                    int rotate = picturePath != null ? BasicUtils.getBitmapOrientation(picturePath) : 0;
                    bitmapToSend = BasicUtils.rotateBitmap(scaledBitmap, rotate);

                    String base64Image = BitmapUtils.encodeToBase64(bitmapToSend);

                    AttachmentSend attachment = new AttachmentSend();
                    base64Image = "data:image/jpeg;base64," + base64Image;
                    // The name is the last path segment, so "/x/y/pic.jpg" gives "pic.jpg". A null
                    // path, or one without '/', gives an empty name.
                    String namePic = picturePath != null && picturePath.contains("/") ? picturePath.substring(picturePath.lastIndexOf('/') + 1) : "";
                    attachment.setName(namePic);
                    attachment.setBase64(base64Image);
                    attachment.setFileSize("" + BitmapUtils.getBitmapSize(bitmapToSend));

                    if (mAttachment == null)
                        mAttachment = new AttachmentSend();
                    mAttachment = attachment;
                    updateAttachment(mAttachment);
                }
            } else if(requestCode == FILE_SELECT_CODE){
                Uri uri = data.getData();
                // The name is the provider's display name, or else the last segment of the URI path.
                String fileName = uri.getPath();
                // Asks the provider for a display name. A null cursor, an empty result, a missing
                // column or a null value keeps the URI path as the name.
                Cursor nameCursor = getActivity().getContentResolver().query(uri,
                        new String[]{ OpenableColumns.DISPLAY_NAME }, null, null, null);
                if (nameCursor != null) {
                    int nameIndex = nameCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameCursor.moveToFirst() && nameIndex >= 0 && nameCursor.getString(nameIndex) != null)
                        fileName = nameCursor.getString(nameIndex);
                    nameCursor.close();
                }

                // Keeps only the part after the last '/', so "docs/a/report.pdf" becomes
                // "report.pdf".
                if (fileName.contains("/"))
                    fileName = fileName.substring(fileName.lastIndexOf('/') + 1);

                // The extension is the text after the last dot: "report.final.pdf" gives "pdf",
                // and a name with no dot gives the whole name.
                String ext = fileName.split("\\.")[fileName.split("\\.").length - 1];
                AttachmentSend attachment = new AttachmentSend();

                String base64Att = FileUtils.convertFileToBase64(getActivity(), uri);
                // The extension chooses the MIME type, giving a data URI of the form
                // data:<mime>;base64,<content>.
                base64Att = "data:" + FileUtils.getMimeTypeFromExtension(ext) + ";base64," + base64Att;

                // Unlike the two image branches, this branch sets no file size.
                attachment.setName(fileName);
                attachment.setBase64(base64Att);
                if (mAttachment == null)
                    mAttachment = new AttachmentSend();
                mAttachment = attachment;
                updateAttachment(mAttachment);
            }
        }
    }
    // manage camera pics
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp;
        // createTempFile puts a generated string between the prefix and the suffix, so each
        // capture gets a new file in the shared Pictures directory. If the file cannot be created
        // it throws an IOException, which the camera handler catches.
        File photo = File.createTempFile( imageFileName,  /* prefix */
                ".jpg",        /* suffix */
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)     /* directory */
        );
        // This "file:" prefix is what onActivityResult later strips with substring(5).
        mCurrentPhotoPath = "file:" + photo.getAbsolutePath();
        // The path and the bare name prefix are both saved with apply(), which writes
        // asynchronously. The result handler reads them back when the field is null.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putString(SHARED_CURRENT_PHOTO_PATH, mCurrentPhotoPath)
                .putString(SHARED_CURRENT_PHOTO_NAME, imageFileName).apply();
        return photo;
    }

    /**
     * A null value is ignored, so the calls made while a picker is still open never clear an
     * existing attachment. Subclasses may override this to react to each new attachment.
     */
    protected void updateAttachment(AttachmentSend attachment){
        if(attachment == null)
            return;

        mAttachment = attachment;
    }

}
