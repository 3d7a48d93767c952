package org.jalnorel.Jalnorel;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Stands in for the device's media store (not part of the app): the photos of the device's
 * gallery, files in its DCIM folder, which a picker hands to the app as content://media URIs. The
 * app reads a photo's file path (the DATA column) and its bytes (registered with Robolectric's
 * content resolver, as a ParcelFileDescriptor of a file does not close on this JVM).
 */
public class DevicePhotos extends ContentProvider {

	private static final List<File> photos = new ArrayList<>();

	/** Sets the store up, empty, on the device of the running test. */
	public static void install() {
		photos.clear();
		Robolectric.setupContentProvider(DevicePhotos.class, MediaStore.AUTHORITY);
	}

	/** Puts a copy of the image file in the device's DCIM folder under the name; gives its URI. */
	public static Uri add(String image, String name) throws IOException {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
		file.getParentFile().mkdirs();
		Files.copy(Paths.get(image), file.toPath());
		photos.add(file);
		Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(photos.size()));
		// The photo's bytes, as the store's openInputStream gives them.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
			try {
				return new FileInputStream(file);
			} catch (FileNotFoundException e) {
				throw new UncheckedIOException(e);
			}
		});
		return uri;
	}

	private static File photo(Uri uri) throws FileNotFoundException {
		int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
		if (index < 0 || index >= photos.size()) throw new FileNotFoundException(uri.toString());
		return photos.get(index);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		try {
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				if (MediaStore.Images.Media.DATA.equals(projection[i])) row[i] = photo(uri).getAbsolutePath();
			}
			cursor.addRow(row);
		} catch (FileNotFoundException e) {
			// no such photo: no row
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Robolectric's own shadow of MediaStore.Images.Media gives every getBitmap a blank 100x100
	 * bitmap; this one runs Android's getBitmap, which decodes the image that the URI names, as a
	 * device does (a test class takes it with @Config(shadows = DevicePhotos.Decoded.class)).
	 */
	@Implements(MediaStore.Images.Media.class)
	public static class Decoded {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
			return reflector(Android.class).getBitmap(resolver, uri);
		}

		@ForType(MediaStore.Images.Media.class)
		interface Android {
			@Static
			@Direct
			Bitmap getBitmap(ContentResolver resolver, Uri uri);
		}
	}
}
