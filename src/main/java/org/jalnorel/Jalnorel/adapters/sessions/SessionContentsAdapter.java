/*
 * Fills a session's contents list from SessionContentsAdapterModel items. Row 0 gets a separate
 * header layout showing the item's title and description. Every other row uses the item layout,
 * whose views are reached through a tagged ViewHolder and filled with a type letter, title, link
 * and description, with absent parts hidden.
 */
package org.jalnorel.Jalnorel.adapters.sessions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel;

public class SessionContentsAdapter extends ArrayAdapter<SessionContentsAdapterModel>
{
    public SessionContentsAdapter(Context context, List<SessionContentsAdapterModel> sessionContentsAdapterModels)
    {
        super(context, R.layout.list_item_session_contents, sessionContentsAdapterModels);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        ViewHolder mViewHolder;
        SessionContentsAdapterModel current = getItem(position);

        // The header view is inflated fresh on each call and never tagged, so it is not reused
        // through convertView.
        if (position == 0) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_session_contents_title, parent,false);

            TextView contentTitle = convertView.findViewById(R.id.list_item_session_contents_title_title);
            TextView contentIntro = convertView.findViewById(R.id.list_item_session_contents_title_introduction);

            contentTitle.setText(current.getTitle());
            contentIntro.setText(current.getDescription());
        } else {
            // A recycled view without a tag is the header view from row 0, so it is replaced by a
            // fresh item layout instead of being cast.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_session_contents, parent,false);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // Type 0 shows G and type 1 shows S; any other type skips the switch and leaves the
            // letter view as it was.
            switch (current.getType()) {
                case 0:
                    mViewHolder.firstLetter.setText("G");
                    break;
                case 1:
                    mViewHolder.firstLetter.setText("S");
                    break;
            }

            setTextForView(mViewHolder.title, current.getTitle());

            setTextForView(mViewHolder.link, current.getLinkName());

            // The listener is reset on every bind because rows are reused; clearing it for a null
            // link stops a row from opening another item's address. A click opens the link through
            // an ACTION_VIEW intent.
            if (current.getLink() != null) {
                mViewHolder.link.setOnClickListener(v -> {
                    Intent navigationIntent = new Intent(Intent.ACTION_VIEW);
                    navigationIntent.setData(Uri.parse(current.getLink()));
                    getContext().startActivity(navigationIntent);
                });
            } else {
                mViewHolder.link.setOnClickListener(null);
            }

            setTextForView(mViewHolder.description, current.getDescription());
        }
        return convertView;
    }

    /**
     * A null text hides the view with GONE so it takes no space; an empty string still shows it.
     */
    private void setTextForView(TextView textView, String textToShow) {
        if (textToShow != null){
            textView.setVisibility(View.VISIBLE);
            textView.setText(textToShow);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        @BindView(R.id.session_contents_list_item_title) TextView title;
        @BindView(R.id.session_contents_list_item_link) TextView link;
        @BindView(R.id.session_contents_list_item_description) TextView description;
        @BindView(R.id.session_contents_list_item_first_letter) TextView firstLetter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
