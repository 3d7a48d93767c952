package org.jalnorel.Jalnorel.adapters.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.service.ServiceType;
import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * Adapter for the services types list (inside a service).
 */
public class ServiceTypeListAdapter extends BaseAdapter {

	/**
	 * List of service types.
	 */
	protected final ServiceType[] items;

	/**
	 * The context.
	 */
	protected final Context ctx;

	/**
	 * Constructor.
	 *
	 * @param ctx
	 * 		the context.
	 */
	public ServiceTypeListAdapter(Context ctx, ServiceType[] items) {
		this.ctx = ctx;
		// The array is kept as given and indexed directly, so its length and order define the
		// rows.
		this.items = items;
	}

	/**********************
	 * Adapter interface
	 **********************/

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public ServiceType getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// The ID is the position, so it is only stable while the array is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		ViewHolder holder;

		// Reuse views
		if (convertView == null) {
			// Build view holder
			holder = new ViewHolder();
			// Reuses the service row layout. The icon and badge are hidden on every bind and the
			// indicator is always shown.
			rowView = View.inflate(ctx, R.layout.list_item_service_list, null);

			// Binding
			holder.icon = (TextView) rowView.findViewById(R.id.icon);
			holder.name = (TextView) rowView.findViewById(R.id.name);
			holder.badge = (TextView) rowView.findViewById(R.id.badge);
			holder.indicator = (TextView) rowView.findViewById(R.id.indicator);

			// Store holder in tag
			rowView.setTag(holder);
		}
		// Just set new values in view fields
		else {
			rowView = convertView;
			// The holder comes from the tag set when this row was first inflated by this adapter.
			holder = (ViewHolder) convertView.getTag();
		}

		// Update views
		final ServiceType item = getItem(position);

		// No icon here
		holder.icon.setVisibility(View.GONE);

		// Name
		holder.name.setText(StringUtils.locateByName(ctx, "service_" + item.getName()));

		// No badge here
		holder.badge.setVisibility(View.GONE);

		// Indicator
		holder.indicator.setVisibility(View.VISIBLE);

		// Every field is set on each bind, so nothing carries over from a recycled row.
		return rowView;
	}

	private static class ViewHolder {
		TextView icon;
		TextView name;
		TextView badge;
		TextView indicator;
	}
}
