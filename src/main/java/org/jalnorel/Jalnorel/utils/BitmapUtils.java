package org.jalnorel.Jalnorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;

/**
 * Scaling and encoding of bitmaps sent as attachments or shown in the news.
 */
public class BitmapUtils {

    /**
     * Longest side, in pixels, of an image that is sent.
     */
    private static final int MAX_SIZE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Shrinks the bitmap so its longest side is at most MAX_SIZE, keeping its proportions. A
     * smaller bitmap is returned as it is.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        if (longest <= MAX_SIZE) return bitmap;

        float scale = (float) MAX_SIZE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    /**
     * The bitmap as JPEG in Base64, without any "data:" prefix.
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Size in bytes of the bitmap's pixels.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    /**
     * Blurs by shrinking the bitmap by the radius and stretching it back with filtering.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / radius), Math.max(1, height / radius), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    /**
     * Fits the bitmap inside the screen width and the given height in dp, keeping its proportions.
     * A bitmap that already has that size is returned as it is.
     */
    public static Bitmap getScaledBitmapForNews(Context context, Bitmap bitmap, int heightDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxWidth = dm.widthPixels;
        int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, dm);

        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) return bitmap;

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
