/*
 * Pages through a list of month names, one page per entry. instantiateItem builds a new
 * MenuViewPagerLayout, binds this adapter's own mMonthNameTV to that page's text view, sets the
 * name and adds the page to the container. Each page object is its own key, so destroyItem removes
 * that object and isViewFromObject compares by identity.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.components.MenuViewPagerLayout;

public class MenuViewPagerAdapter extends PagerAdapter {


    /**
     * Rebound on every instantiateItem, so it only refers to the page built most recently.
     */
    @BindView(R.id.month_name_text_view)
    TextView mMonthNameTV;

    private final Context mContext;
    private final List<String> mMonthNameList;


    public MenuViewPagerAdapter(Context context, List<String> monthNameList) {
        mContext = context;
        mMonthNameList = monthNameList;
    }

    @Override
    public int getCount() {
        return mMonthNameList.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MenuViewPagerLayout viewPagerLayout = new MenuViewPagerLayout(mContext);
        ButterKnife.bind(this, viewPagerLayout);
        mMonthNameTV.setText(mMonthNameList.get(position));
        container.addView(viewPagerLayout);
        return viewPagerLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires every page object to be a LinearLayout.
        LinearLayout viewPagerLayout = (LinearLayout) object;
        container.removeView(viewPagerLayout);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
