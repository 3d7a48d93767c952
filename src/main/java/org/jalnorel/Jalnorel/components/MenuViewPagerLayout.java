/*
 * A LinearLayout whose children come from the menu_viewpager_item layout. Every constructor
 * inflates that layout, so the view has the same content whether it is built in code or from XML.
 */
package org.jalnorel.Jalnorel.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.jalnorel.Jalnorel.R;

public class MenuViewPagerLayout extends LinearLayout {

    public MenuViewPagerLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public MenuViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MenuViewPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    /**
     * Passing this as the root attaches the inflated views directly as children of this layout.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.menu_viewpager_item, this);
    }
}
