package org.jalnorel.Jalnorel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that measures itself at the full height of its content, so it can be
 * placed inside a scrolling container.
 */
public class FullHeightGridView extends GridView {


    public FullHeightGridView(Context context) {
        super(context);
    }

    public FullHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;

        // The AT_MOST size of Integer.MAX_VALUE >> 2 keeps the value clear of the two mode bits of
        // a measure spec. The grid then measures every row instead of clipping to the parent.
        heightSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Keeps the layout params at the full content height measured above.
        params.height = getMeasuredHeight();
    }

}
