package org.jalnorel.Jalnorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Asynchronous load of an image into an ImageView, with a blurred background when it is small
 */
public class ImageTask extends AsyncTask<String, Void, Bitmap> {

    private final int mScalingConstant;
    private final Context mContext;

    // Resources
    final private ImageView mImageView;
    final private ImageView mBlurredImageView;
    private final int      mFadeInDuration;
    private OnEndListener mOnEndListener;

    /**
     * Default constructor of class
     * @param imageView the view that receives the loaded image
     * @param blurredImageView the view that receives the blurred copy of the image
     * @param fadeInDuration duration of the fade in animation
     * @param scalingConstantDPs height in dp used to scale the image
     * @param context the context used to access resources
     */
    public ImageTask(ImageView imageView, ImageView blurredImageView,
                     int fadeInDuration, int scalingConstantDPs,
                     Context context)
    {
        mImageView = imageView;
        mBlurredImageView = blurredImageView;
        mContext = context;
        mFadeInDuration = fadeInDuration;
        mScalingConstant = scalingConstantDPs;
    }

    public interface OnEndListener
    {
        void onEnd();
    }

    public void setOnEndListener(OnEndListener onEndListener)
    {
        mOnEndListener = onEndListener;
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap)
    {
        // When loading failed or there is no context, nothing is shown and the end listener is not
        // called.
        if ((mContext != null) && (bitmap != null))
        {
            final int bitmapWidth  = bitmap.getWidth();
            final int bitmapHeight = bitmap.getHeight();

            final DisplayMetrics dm  = mContext.getResources().getDisplayMetrics();
            final int width  = dm.widthPixels;
            final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mScalingConstant, dm);

            // The blurred backdrop is shown only when the bitmap is narrower than the screen or
            // shorter than the scaling height. For example, 100 dp at density 2.0 gives a
            // threshold of 200 px.
            if (bitmapWidth < width || bitmapHeight < height)
            {
                mBlurredImageView.setAlpha(0f);
                mBlurredImageView.setImageBitmap(BitmapUtils.blur(mContext, bitmap, 20));
                ViewUtils.fadeIn(mBlurredImageView, mFadeInDuration);
            }

            mImageView.setAlpha(0f);
            mImageView.setImageBitmap(bitmap);
            ViewUtils.fadeIn(mImageView, mFadeInDuration);

            if (mOnEndListener != null)
                mOnEndListener.onEnd();
        }
    }

    @Override
    protected Bitmap doInBackground(final String... strings) {

        Bitmap bitmap = null;

        try {

            // get() loads synchronously, which works here because doInBackground runs off the main
            // thread. Only the first argument is used.
            bitmap = Picasso.get().load(strings[0]).transform(new Transformation()
            {
                @Override
                public Bitmap transform(Bitmap original)
                {
                    // Without a context the image is returned unscaled.
                    if (mContext == null) { return original; }
                    final Bitmap resized = BitmapUtils.getScaledBitmapForNews(mContext, original, mScalingConstant);
                    // Picasso requires the original to be recycled only when a different bitmap is
                    // returned. Recycling the returned one would hand back an unusable bitmap.
                    if (original != resized)
                    { original.recycle(); }
                    return resized;
                }
                @Override
                public String key()
                {
                    // Picasso adds this key to its cache key, so it identifies the transformed
                    // result for a URL.
                    return "Detail";
                }
            }).get();

        } catch (Exception e) {
            // Any failure leaves the result null, and onPostExecute ignores a null result.
            e.printStackTrace();
        }

        return bitmap;
    }
}
