/*
 * A LinearLayout filled with the timetable_viewpager_item layout by every constructor. Because of
 * this, the view has the same children whether it is created in code or inflated from XML.
 */
package org.jalnorel.Jalnorel.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.jalnorel.Jalnorel.R;

public class TimetableViewPagerLayout extends LinearLayout {

    public TimetableViewPagerLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public TimetableViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public TimetableViewPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    /**
     * Passing this as the root makes the inflated views children of this layout instead of
     * returning a separate tree.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timetable_viewpager_item, this);

    }
}
