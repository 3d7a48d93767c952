/*
 * Fills a grid with one cell per Subject, showing the name as rendered HTML on a background tinted
 * by position. getView reuses a recycled cell through the holder stored in its tag, and setColor
 * picks one of six colours from the one-based position.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.components.AutoResizeTextView;
import org.jalnorel.Jalnorel.model.resources.Subject;

public class SubjectsGridAdapter extends ArrayAdapter<Subject> {
	public SubjectsGridAdapter(Context context, List<Subject> objects) {
		super(context, R.layout.grid_item_noticeboard_list, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectsGridAdapter.ViewHolder holder;
		// A new cell is inflated without a parent and tagged with its holder; recycled cells
		// already carry that holder in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.grid_item_noticeboard_list, null, false);
			holder = new SubjectsGridAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SubjectsGridAdapter.ViewHolder) convertView.getTag();
		}

		Subject subject = getItem(position);
		// Markup in the name is rendered, so a tag such as <b> becomes styling rather than text.
		holder.mSubjectNameTv.setText(Html.fromHtml(subject.getSubjectName()));
		setColor(holder.mSubjectNameTv, position + 1);
		return convertView;
	}


	private void setColor(TextView textView, int position) {
		// The cast needs a GradientDrawable background in the cell layout; mutate gives this cell
		// its own drawable state, so tinting it leaves other views sharing that drawable
		// unchanged.
		GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
		// Divisors are tested from 6 down to 2 and the first match wins: position 12 is yellow, 10
		// light green, 8 red, 9 purple, 2 dark green, and 7 or 1 blue.
		if (position % 6 == 0) {
			drawable.setColor(ContextCompat.getColor(getContext(),
					R.color.noticeboard_subjects_color_yellow));

		} else if (position % 5 == 0) {
			drawable.setColor(ContextCompat.getColor(getContext(),
					R.color.noticeboard_subjects_color_light_green));
		} else if (position % 4 == 0) {
			drawable.setColor(ContextCompat.getColor(getContext(),
					R.color.noticeboard_subjects_color_red));
		} else if (position % 3 == 0) {
			drawable.setColor(ContextCompat.getColor(getContext(),
					R.color.noticeboard_subjects_color_purple));
		} else if (position % 2 == 0) {
			drawable.setColor(ContextCompat.getColor(getContext(),
					R.color.noticeboard_subject_color_dark_green));
		} else {
			drawable.setColor(ContextCompat.getColor(getContext(),
					R.color.noticeboard_subject_color_blue));
		}
	}

	static class ViewHolder {
		@BindView(R.id.noticeboard_subject_name_tv)
		AutoResizeTextView mSubjectNameTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
