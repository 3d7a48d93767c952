package org.jalnorel.Jalnorel.adapters.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.service.Service;
import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * Adapter to show the available services.
 */
public class ServiceListAdapter extends BaseAdapter {

	/**
	 * The context.
	 */
	protected final Context ctx;

	/**
	 * The list of items
	 */
	protected List<Service> items;

	/**
	 * Constructor.
	 *
	 * @param ctx
	 *            the context.
	 */
	public ServiceListAdapter(Context ctx) {
		this.ctx = ctx;

		this.items = new ArrayList<>();
	}

	/**
	 * Removes all elements of this list.
	 */
	public void clear() {
		this.items.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Sets the items for this adapter.
	 *
	 * @param items
	 *            the items of this adapter
	 */
	public void setItems(List<Service> items) {
		// The list is kept by reference, not copied. After this, clear() also empties the caller's
		// list.
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**********************
	 * Adapter interface
	 **********************/

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Service getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is the position, so it does not stay with a service when the list changes.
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
			holder = (ViewHolder) convertView.getTag();
		}

		// Update views
		final Service item = items.get(position);
		// The name is lower-cased once for both the label lookup and the icon switch. For example,
		// "Catering" reads "service_catering" and gets the catering icon.
		final String key = item.getName().toLowerCase();

		// Name
		holder.name.setText(StringUtils.locateByName(ctx, "service_" + key));

		// Icon
		switch (key) {
		case "catering":
			holder.icon.setText(ctx.getString(R.string.icon_catering));
			break;
		case "reception":
			holder.icon.setText(ctx.getString(R.string.icon_sign_in));
			break;
		case "commute":
			holder.icon.setText(ctx.getString(R.string.icon_bus));
			break;
		case "extracurriculars":
			holder.icon.setText(ctx.getString(R.string.icon_extracurriculars));
			break;
		default:
			// Unknown services get an empty icon so a recycled row does not keep another service's
			// icon.
			holder.icon.setText("");
		}

		// Type check
		holder.badge.setVisibility(View.GONE);
		holder.indicator.setVisibility(View.GONE);
		// getTypes must not be null. With three types, the badge reads "3" and the indicator
		// shows.
		int count = item.getTypes().length;
		if (count > 0) {
			holder.badge.setText(String.valueOf(count));
			holder.badge.setVisibility(View.VISIBLE);
			holder.indicator.setVisibility(View.VISIBLE);
		}

		// The service with ID 4 always shows the indicator.
		if (item.getID() == 4) {
			holder.indicator.setVisibility(View.VISIBLE);
		}

		return rowView;
	}

	private static class ViewHolder {
		TextView icon;
		TextView name;
		TextView badge;
		TextView indicator;
	}
}
