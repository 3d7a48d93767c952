/*
 * Feeds a grid of chat messages, showing each one as either an image cell or a document cell
 * depending on whether its file extension equals Message.FILE_IMG. getViewTypeCount and
 * getItemViewType declare the two cell kinds, so the list hands getView recycled views of the
 * matching kind. getView then routes to initImage or initDocument. Each of these inflates a layout
 * on first use, keeps its child views in a holder stored as the view's tag, and passes the message
 * and views to ChatDetailAdapter's static setImage or setDocument for the content. The message
 * list is kept by reference, not copied.
 */
package org.jalnorel.Jalnorel.adapters.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.chat.Message;

public class MediaGridAdapter extends BaseAdapter {

    private final Context ctx;
    private final List<Message> media;

    public MediaGridAdapter(Context ctx, List<Message> media) {
        this.ctx = ctx;
        this.media = media;
    }

    @Override
    public int getCount() {
        return media.size();
    }

    @Override
    public Message getItem(int position) {
        return media.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when messages are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Image messages are the ones whose extension equals the marker string. getView
        // must use this same test so a recycled view's tag is always the holder type its branch
        // casts to.
        if (Message.FILE_IMG.equals(media.get(position).getFileExtension()))
            return 0;
        else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Message msg = media.get(position);
        if (Message.FILE_IMG.equals(msg.getFileExtension()))
            return initImage(view, msg);
        else {
            return initDocument(view, msg);
        }
    }

    private View initImage(View view, Message msg) {
        ImageHolder holder;
        // A null view means nothing can be recycled, so the layout is inflated with no parent and
        // its image and progress views are looked up once into a new holder.
        if (view == null) {
            holder = new ImageHolder();
            view = View.inflate(ctx, R.layout.list_item_chat_image, null);
            holder.progressBar = view.findViewById(R.id.imageProgress);
            holder.image = view.findViewById(R.id.image);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        view.setTag(holder);
        ChatDetailAdapter.setImage(ctx, msg, holder.image, holder.progressBar);
        return view;
    }

    private View initDocument(View view, Message msg) {
        DocumentHolder holder;
        if (view == null) {
            holder = new DocumentHolder();
            view = View.inflate(ctx, R.layout.list_item_chat_document, null);
            holder.icon = view.findViewById(R.id.icon);
            holder.name = view.findViewById(R.id.name);
        } else {
            holder = (DocumentHolder) view.getTag();
        }
        view.setTag(holder);
        ChatDetailAdapter.setDocument(ctx, msg, holder.icon, holder.name);
        return view;
    }

    private static class ImageHolder {
        ImageView image;
        ProgressBar progressBar;
    }

    private static class DocumentHolder {
        TextView icon, name;
    }
}
