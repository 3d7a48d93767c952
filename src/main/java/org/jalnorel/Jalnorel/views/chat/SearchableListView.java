/*
 * Provides a RelativeLayout holding a search bar, a list and a progress loader, where the search
 * text drives the adapter's filter. initView inflates the layout held in layout and binds adapter
 * to the list, so subclasses set both before calling it. Typing in the search bar routes through
 * filter.
 */
package org.jalnorel.Jalnorel.views.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.chat.SearchableListAdapter;

public class SearchableListView extends RelativeLayout {

    public SearchableListAdapter adapter;
    public ListView listView;

    protected ProgressBar loader;
    protected SearchView searchView;
    protected int layout;

    /**
     * Unlike the other two constructors, this one does not call initView, so the view fields stay
     * null until it runs.
     */
    public SearchableListView(Context context) {
        super(context);
        layout = R.layout.chat_list;
    }

    public SearchableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = R.layout.chat_list;
        initView(context, attrs);
    }

    public SearchableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = R.layout.chat_list;
        initView(context, attrs);
    }

    public SearchableListAdapter getAdapter() {
        return adapter;
    }

    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layout, this);

        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);

        loader = (ProgressBar) findViewById(R.id.loader);

        searchView = (SearchView) findViewById(R.id.searchBar);
        // onActionViewExpanded shows the search field already open, and clearFocus right after
        // keeps it from taking focus.
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves a submitted query to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    filter("");
                    listView.clearTextFilter();
                } else {
                    filter(s);
                }
                return true;
            }
        });
    }

    /**
     * Empty or null text is passed to the adapter as "" and also clears the list's own text
     * filter.
     */
    protected void filter(String filter) {
        if (TextUtils.isEmpty(filter)) {
            adapter.filter("");
            listView.clearTextFilter();
        } else {
            adapter.filter(filter);
        }
    }

    /**
     * Positions of 0 or below are ignored. The filter is cleared so pos refers to the unfiltered
     * rows, and the current query is applied again after selecting.
     */
    protected void selectRow(int pos) {
        if (pos > 0) {
            filter("");
            listView.setSelection(pos);
            filter(searchView.getQuery().toString());
        }
    }

    protected void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    protected void hideLoader() {
        loader.setVisibility(View.GONE);
    }
}
