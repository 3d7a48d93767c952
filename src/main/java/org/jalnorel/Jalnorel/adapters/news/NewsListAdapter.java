/*
 * Shows News items as rows with an HTML-formatted title and subtitle and an image loaded by
 * Picasso. Each row keeps its ViewHolder in the view tag. The holder also keeps the Picasso Target
 * of its pending load, so rebinding a recycled row can cancel the earlier request before it starts
 * a new one. Items with no image path show the placeholder drawable.
 */
package org.jalnorel.Jalnorel.adapters.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.news.News;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class NewsListAdapter extends ArrayAdapter<News> {

    private final Context mContext;

    public NewsListAdapter(Context context, List<News> objects) {
        super(context, R.layout.list_item_news, objects);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(getContext(), R.layout.list_item_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        News news = getItem(position);
        // Cancelling the old Target stops a slow earlier load from writing its bitmap into a row
        // that now shows another item.
        if (holder.target != null) {
            Picasso.get().cancelRequest(holder.target);
            holder.target = null;
        }
        holder.imageView.setVisibility(View.VISIBLE);
        if (news.getImagePath() == null || news.getImagePath().isEmpty()) {
            holder.imageView.setImageResource(R.drawable.placeholder);
        } else {
            // Clears any bitmap left from the row's previous item while the new image loads.
            holder.imageView.setImageBitmap(null);
            String imagePath = UrlUtils.getUrl(mContext, news.getImagePath());
            if (imagePath != "") {
                // Only onBitmapLoaded acts. On failure or while the load is being prepared nothing
                // changes, so the row stays blank from the cleared bitmap above.
                holder.target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        holder.imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                Picasso.get().load(imagePath).into(holder.target);
            } else {
                holder.imageView.setImageResource(R.drawable.placeholder);
            }
        }
        // Title and subtitle are parsed as HTML, so markup in the News text shows as styled text
        // rather than as raw tags.
        holder.titleTextView.setText(Html.fromHtml(news.getTitle()));
        holder.subtitleTextView.setText(Html.fromHtml(news.getSubtitle()));

        return convertView;
    }

    private String trimIfNeeded(String subtitle) {
        return subtitle;
    }

    static class ViewHolder {

        @BindView(R.id.list_item_news_title)
        TextView titleTextView;

        @BindView(R.id.list_item_news_subtitle)
        TextView subtitleTextView;

        @BindView(R.id.list_item_news_image_view)
        ImageView imageView;

        /**
         * Target of the image load this row is waiting on, or null; getView cancels it before the
         * row is reused.
         */
        Target target;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
