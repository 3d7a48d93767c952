/*
 * Clips everything the layout draws, its background and children alike, to a rounded rectangle.
 * The path is rebuilt whenever the size changes and is applied around the whole draw call.
 */
package org.jalnorel.Jalnorel.views.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.jalnorel.Jalnorel.R;

/**
 * FrameLayout whose background and children are clipped to a rounded rectangle. The corner radius
 * comes from the "radius" attribute.
 */
public class RoundedLayout extends FrameLayout {

    /**
     * Reused for each size: reset and refilled in onSizeChanged rather than allocated again.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout);
        // With no radius attribute this is 0, which gives square corners.
        mRadius = a.getDimension(R.styleable.RoundedLayout_radius, 0);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle covers the whole view from its own origin, so the clip follows the view's
        // bounds and not its padding.
        mRect.set(0, 0, w, h);
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring to the same count keeps the clip from reaching whatever the parent
        // draws after this view.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
