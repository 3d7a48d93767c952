/*
 * Lists School objects as rows showing name and location. A null list counts as empty, so no rows
 * are requested. Recycled views are reused, but the two TextViews are looked up again on every
 * bind instead of being cached in a holder.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.School;

public class SchoolsAdapter extends BaseAdapter {

    protected final Context ctx;
    protected final List<School> items;


    public SchoolsAdapter(Context context, List<School> images) {
        ctx = context;
        items = images;
    }

    @Override
    public int getCount() {
        // Treating null as zero rows means getItem is never called on a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public School getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        School school = getItem(position);

        View view = convertView;
        if (view == null) {
            // Passing the parent with attachToRoot false applies the row layout's own size
            // parameters while leaving the attaching to the list.
            view = LayoutInflater.from(ctx).inflate(R.layout.list_item_school, parent, false);
        }

        TextView mSchoolName = (TextView) view.findViewById(R.id.name);
        TextView mSchoolLocation = (TextView) view.findViewById(R.id.city);

        // A school with a null location shows an empty field.
        mSchoolName.setText(school.getName());
        mSchoolLocation.setText(school.getLocation());

        return view;
    }
}
