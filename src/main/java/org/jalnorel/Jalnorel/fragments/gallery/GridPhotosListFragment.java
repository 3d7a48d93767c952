/*
 * Base for fragments that show items in a paged GridView. onCreateView inflates the subclass
 * layout, binds views and asks for data when mData is empty. Subclasses load pages in getData,
 * append them to mData, update mTotal and call setupGrid. The scroll listener that setupGrid
 * installs calls getData again when the end of the grid is visible, more items remain and
 * mDownloading is false.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public abstract class GridPhotosListFragment<T> extends Fragment {

    /**
     * Page size; subclasses derive request ranges from this value and mPaginationStep.
     */
    static final int PAGINATION_LIMIT = 10;
    @BindView(R.id.albums_list_grid_view)
    GridView mGridView;
    @BindView(R.id.albums_list_text_view)
    TextView mNoElementsTextView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    int mPaginationStep = 0;
    /**
     * Starts at Integer.MAX_VALUE so that, until the first response sets it, any loaded count is
     * below it and scrolling may request more.
     */
    int mTotal = Integer.MAX_VALUE;
    List<T> mData = new ArrayList<>();
    boolean mDownloading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getViewResourceId(), null, false);
        ButterKnife.bind(this, v);

        // The value from getRowsCount is used as the grid's column count.
        mGridView.setNumColumns(getRowsCount());
        // mData belongs to the fragment, not the view. A recreated view with data already loaded
        // skips the fetch, and onResume rebuilds the grid.
        if (mData != null && mData.isEmpty()) {
            getData();
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mData != null && !mData.isEmpty()) {
            setupGrid();
        }
    }

    void setupGrid() {
        mGridView.setAdapter(getAdapter());
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> onItemClicked(i));
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last item is on screen: for example, first visible item 4 plus 6
                // visible items reaches a total of 10.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && mData.size() < mTotal) {
                    if (!mDownloading) {
                        getData();
                    }
                }
            }
        });
    }

    protected abstract void getData();

    protected abstract ListAdapter getAdapter();

    protected abstract int getRowsCount();

    protected abstract int getViewResourceId();

    protected abstract void onItemClicked(int pos);

    abstract void onLeftIcon();

    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick(View view) {
        onLeftIcon();
    }

}
