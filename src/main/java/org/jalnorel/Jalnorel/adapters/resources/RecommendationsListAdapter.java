/*
 * Shows a list of recommendations in a RecyclerView, one inflated row per item, filling the title,
 * date, description and an icon. onBindViewHolder loads image file paths through Picasso into a
 * Target kept on the holder, and uses a fixed placeholder drawable for any other file. The adapter
 * keeps the list it was given rather than a copy, so item count and binding follow that list's
 * current contents.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.resources.Recommendation;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class RecommendationsListAdapter extends
		RecyclerView.Adapter<RecommendationsListAdapter.MyViewHolder> {

	private final List<Recommendation> mRecommendations;
	private final Context mContext;
	public RecommendationsListAdapter(Context ctx, List<Recommendation> recommendations) {
		mContext = ctx;
		mRecommendations = recommendations;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_recommendations, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		Recommendation recommendation = mRecommendations.get(position);		
		


		// A recycled holder may still have a load pending for the row it showed before; cancelling
		// it keeps that bitmap from landing on this row's icon.
		if(holder.target!=null)
        {
            Picasso.get().cancelRequest(holder.target);
            holder.target=null;
        }
		String url = UrlUtils.getUrl(mContext, recommendation.getRecommendationFilePath());
        // Only paths ending in one of these extensions are loaded, and the check is case
        // sensitive, so "photo.JPG" gets the placeholder instead.
        if (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".gif") || url.endsWith(".png")) {

            // Clears the previous row's image so it is not shown while the new bitmap loads.
            holder.mIcon.setImageDrawable(null);
			
            holder.target=new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    holder.mIcon.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {}
            };
            Picasso.get().load(url).into(holder.target);
        } else {            
			holder.mIcon.setImageResource(R.drawable.recommendations_placeholder);
        }

		holder.mTitle.setText(recommendation.getRecommendationTitle());
		holder.mDate.setText(recommendation.getRecommendationDate());
		holder.mDescription.setText(recommendation
				.getRecommendationDescription());
	}

	@Override
	public int getItemCount() {
		return mRecommendations.size();
	}

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		/**
		 * The Target of the current Picasso load, kept so the next bind of this holder can cancel
		 * it; null when the row shows the placeholder.
		 */
		Target target;
		@BindView(R.id.recommendations_list_title)
		TextView mTitle;
		@BindView(R.id.recommendations_list_icon)
		ImageView mIcon;
		@BindView(R.id.recommendations_list_description)
		TextView mDescription;
		@BindView(R.id.recommendations_list_date_tv)
		TextView mDate;

		MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
