/*
 * Drives a chat conversation list: it holds Message objects in order and turns each into one of
 * seven row layouts. The layout depends on whether the message is a system notice, was sent by the
 * current user or by someone else, and whether it carries text, an image or another file.
 * getItemViewType and getView use the same branching, so a recycled row always carries the holder
 * class its init method casts to. setAtBeginning inserts a batch at the front and setAtEnd appends
 * one, both skipping IDs already present. Images come from inline Base64, a locally saved album
 * file, or a Picasso download that may then be saved.
 */
package org.jalnorel.Jalnorel.adapters.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.chat.ChatAlbumsManager;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.model.response.chat.Message;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;

public class ChatDetailAdapter extends BaseAdapter {
    /**
     * Profile strings matched against a message's color value in userColor to pick the sender name
     * color; any other value gives black.
     */
    private static final String STUDENT = "student-profile";
    private static final String PARENT = "parent-profile";
    private static final String TEACHER = "teacher-profile";

    protected final Context ctx;
    protected final List<Message> items;

    public ChatDetailAdapter(Context ctx, List<Message> items) {
        this.ctx = ctx;
        // The caller's list reference is kept as is, so clear, setItems and removeFake change that
        // same list object.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Message getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Type numbers: 0 system; 1–3 own text, image, other file; 4–6 the same three for other
     * senders. These must match the branches in getView, because ListView recycles a view only
     * into a row with the same type.
     */
    public int getItemViewType(int position) {
        Message m = items.get(position);
        int type;

        if (m.isSystem()) {
            type = 0;

        } else if (m.isMine()) {
            String ext = m.getFileExtension();

            // A deleted message counts as text even if it had a file, because delete() replaces
            // its content with text. An empty extension also means plain text.
            if (m.isDeleted() || ext.equals(""))
                type = 1;

            else if (ext.equals(Message.FILE_IMG))
                type = 2;

            else
                type = 3;

        } else {
            String ext = m.getFileExtension();

            if (m.isDeleted() || ext.equals(""))
                type = 4;

            else if (ext.equals(Message.FILE_IMG))
                type = 5;

            else
                type = 6;
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (0 to 6); a smaller
        // count would let ListView index past its recycle pools.
        return 7;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The batch goes before every existing message, in its own order, after duplicates are
     * dropped.
     */
    public void setAtBeginning(List<Message> items) {
        setItems(items, 0);
    }

    /**
     * Non-positive-ID entries are dropped first, and getCount() is read only after that. The
     * append offset is therefore the shortened size: for 5 entries of which 1 has ID 0, the batch
     * lands at index 4.
     */
    public void setAtEnd(List<Message> items) {
        removeFake();
        setItems(items, getCount());
    }

    /**
     * Existing IDs are collected once from the current list, so only duplicates against
     * already-held messages are skipped. ID 0 is never treated as a duplicate. Example: existing
     * IDs [3, 4] and incoming [4, 5, 0] add [5, 0] at offset.
     */
    private void setItems(List<Message> items, int offset) {
        List<Integer> ids = new ArrayList<>();

        for (Message m : this.items) {
            ids.add(m.getID());
        }

        List<Message> newItems = new ArrayList<>();

        for (Message m : items) {
            int id = m.getID();
            if (id != 0 && ids.contains(id)) continue;
            newItems.add(m);
        }

        // addAll at an index keeps the batch order: offset 0 puts it before everything, getCount()
        // after everything.
        this.items.addAll(offset, newItems);
        notifyDataSetChanged();
    }


    /**
     * Keeps only messages with a positive ID, discarding those with ID 0 or below.
     */
    public void removeFake() {
        List<Message> toRemove = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            Message m = items.get(i);
            if (m.getID() > 0) toRemove.add(m);
        }

        // The list is cleared and refilled in place rather than replaced, so the reference shared
        // with the constructor's caller stays valid.
        items.clear();
        items.addAll(toRemove);
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first message whose ID matches, or -1 if none does.
     */
    public int getItemWithID(int id) {
        int r = -1;

        for (int i = 0; i < items.size(); i++) {
            Message m = items.get(i);

            if (m.getID() == id) {
                r = i;
                break;
            }
        }

        return r;
    }

    /**
     * Marking the message deleted makes getItemViewType return 1 or 4, so after the notify the row
     * switches to the plain-text layout and setMessage greys and italicises the new text.
     */
    public void delete(int position, String text) {
        Message item = items.get(position);
        item.setIsDeleted(true);
        item.setMessage(text);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Same conditions and order as getItemViewType, so each init method receives either null
        // or a view it inflated itself.
        Message m = getItem(i);
        if (m.isSystem())        view = initSystem(view, m);

        else if (m.isMine()) {   String ext = m.getFileExtension();

                                 if (m.isDeleted() || ext.equals(""))
                                                          view = initOwnMessage(view, m);
                                 else if (ext.equals(Message.FILE_IMG))
                                                          view = initOwnImage(view, m);
                                 else
                                                          view = initOwnDocument(view, m);

        } else { String ext = m.getFileExtension();
                                 if (m.isDeleted() || ext.equals(""))
                                                         view = initOtherMessage(view, m);
                                 else if (ext.equals(Message.FILE_IMG))
                                                         view = initOtherImage(view, m);

                                 else
                                                         view = initOtherDocument(view, m);
        }

        return view;
    }

    private View initSystem(View view, Message item) {
        MessageSystem holder;

        // A null view means there is nothing to recycle: inflate the layout and cache its child
        // views in a holder. Otherwise the holder stored in the tag at inflation is reused.
        if (view == null) {
            holder = new MessageSystem();

            view = View.inflate(ctx, R.layout.list_item_chat_message_system, null);
            holder.message = view.findViewById(R.id.message);

        } else {
            holder = (MessageSystem) view.getTag();
        }

        view.setTag(holder);

        holder.message.setText(item.getMessage());
        return view;
    }


    private View initOwnImage(View view, Message item) {
        ImageOwn holder;

        if (view == null) {
            holder = new ImageOwn();

            view = View.inflate(ctx, R.layout.list_item_chat_image_own, null);
            holder.progressBar = view.findViewById(R.id.imageProgress);
            holder.image = view.findViewById(R.id.image);
            holder.time = view.findViewById(R.id.time);

        } else {
            // This cast holds because ListView recycles only views of the same item view type,
            // here type 2.
            holder = (ImageOwn) view.getTag();
        }

        view.setTag(holder);

        setImage(ctx, item, holder.image, holder.progressBar);
        holder.time.setText(item.getTime());

        return view;
    }

    private View initOwnMessage(View view, Message item) {
        MessageOwn holder;

        if (view == null) {
            holder = new MessageOwn();

            view = View.inflate(ctx, R.layout.list_item_chat_message_own, null);
            holder.message = view.findViewById(R.id.message);
            holder.time = view.findViewById(R.id.time);

        } else {
            holder = (MessageOwn) view.getTag();
        }

        view.setTag(holder);

        // Typeface and color are set on every bind, because a recycled row may have been showing a
        // deleted message.
        setMessage(item.getMessage(), item.isDeleted(), holder.message);
        holder.time.setText(item.getTime());

        return view;
    }

    private View initOwnDocument(View view, Message item) {
        DocumentOwn holder;

        if (view == null) {
            holder = new DocumentOwn();

            view = View.inflate(ctx, R.layout.list_item_chat_document_own, null);
            holder.icon = view.findViewById(R.id.icon);
            holder.name = view.findViewById(R.id.name);
            holder.time = view.findViewById(R.id.time);

        } else {
            holder = (DocumentOwn) view.getTag();
        }

        view.setTag(holder);

        setDocument(ctx, item, holder.icon, holder.name);
        holder.time.setText(item.getTime());

        return view;
    }

    private View initOtherImage(View view, Message item) {
        ImageOther holder;

        if (view == null) {
            holder = new ImageOther();

            view = View.inflate(ctx, R.layout.list_item_chat_image_other, null);
            holder.user = view.findViewById(R.id.user);
            holder.progressBar = view.findViewById(R.id.imageProgress);
            holder.image = view.findViewById(R.id.image);
            holder.time = view.findViewById(R.id.time);

        } else {
            holder = (ImageOther) view.getTag();
        }

        view.setTag(holder);

        setUser(item.getUser(), item.getColor(), holder.user);
        setImage(ctx, item, holder.image, holder.progressBar);
        holder.time.setText(item.getTime());

        return view;
    }

    private View initOtherMessage(View view, Message item) {
        MessageOther holder;

        if (view == null) {
            holder = new MessageOther();

            view = View.inflate(ctx, R.layout.list_item_chat_message_other, null);
            holder.user = view.findViewById(R.id.user);
            holder.message = view.findViewById(R.id.message);
            holder.time = view.findViewById(R.id.time);

        } else {
            holder = (MessageOther) view.getTag();
        }

        view.setTag(holder);

        setUser(item.getUser(), item.getColor(), holder.user);
        setMessage(item.getMessage(), item.isDeleted(), holder.message);
        holder.time.setText(item.getTime());

        return view;
    }

    private View initOtherDocument(View view, Message item) {
        DocumentOther holder;

        if (view == null) {
            holder = new DocumentOther();

            view = View.inflate(ctx, R.layout.list_item_chat_document_other, null);
            holder.user = view.findViewById(R.id.user);
            holder.icon = view.findViewById(R.id.icon);
            holder.name = view.findViewById(R.id.name);
            holder.time = view.findViewById(R.id.time);

        } else {
            holder = (DocumentOther) view.getTag();
        }

        view.setTag(holder);

        setUser(item.getUser(), item.getColor(), holder.user);
        setDocument(ctx, item, holder.icon, holder.name);
        holder.time.setText(item.getTime());

        return view;
    }


    /**
     * Black, normal text is reset first and only then overridden for deleted messages. Without the
     * reset, a reused row would keep italic grey from its previous message.
     */
    private void setMessage(String message, boolean isDeleted, TextView textView) {
        textView.setText(message);
        textView.setTextColor(ContextCompat.getColor(ctx, R.color.black));
        textView.setTypeface(null, Typeface.NORMAL);

        if (isDeleted) {
            textView.setTypeface(null, Typeface.ITALIC);
            textView.setTextColor(ContextCompat.getColor(ctx, R.color.chat_grey));
        }
    }

    private void setUser(String user, String color, TextView textView) {
        // An empty sender name hides the label; otherwise it is shown again, because a recycled
        // row may still be GONE.
        if (user.isEmpty()) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(user);
        userColor(textView, color);
        textView.setVisibility(View.VISIBLE);
    }

    private void userColor(TextView textView, String color) {
        int res;

        switch (color) {
            case STUDENT:   res = R.color.chat_yellow; break;
            case PARENT:    res = R.color.chat_blue;   break;
            case TEACHER:   res = R.color.chat_red;    break;
            default:        res = R.color.black;       break;
        }

        textView.setTextColor(ContextCompat.getColor(ctx, res));
    }

    /**
     * Hides the image and shows the progress bar until a source finishes loading. The branches
     * below choose between an inline bitmap, a remote download, and a locally stored file with a
     * download fallback.
     */
    public static void setImage(final Context ctx, final Message item, final ImageView imageView, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);

        final String path = item.getMessage();

        // No remote path yet: the image is carried inline as Base64
        if (path == null) {
            // Flag 0 is Base64.DEFAULT. The decoded bytes are turned into a Bitmap synchronously
            // on this call.
            byte[] decodedBytes = Base64.decode(item.getFileBitmap(), 0);
            Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            imageView.setImageBitmap(bmp);
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            return;
        }

        // An empty path returns with the progress bar still visible and the image still hidden.
        if (path.isEmpty()) return;

        final ChatAlbumsManager chatsManager = ChatAlbumsManager.get(ctx);

        // Own messages, or a missing storage permission, or an album manager that should not save:
        // load the downloaded variant and pass no Picture, so nothing is written locally.
        if (item.isMine() || !(PermissionHelper.hasStoragePermissions(ctx) && chatsManager.shouldSave())) {

            downloadImage(ctx, item.getFileRedimensionedData(), null, imageView, progressBar);

        } else {
            // Otherwise the picture is expected in the local album, and the file is resolved from
            // the message path.
            File image = chatsManager.getImage(chatsManager.getImagePath(path));

            Picasso.get()
                    .load(image)
                    .placeholder(R.drawable.placeholder)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // If the local file fails to load, the full path is downloaded and a
                            // Picture pointing at the album location is passed along, so a
                            // successful download gets saved there.
                            Picture p = new Picture("", "", chatsManager.getImagePath(path));
                            downloadImage(ctx, path, p, imageView, progressBar);
                        }
                    });
        }
    }

    /**
     * Loads url into imageView through Picasso. On success it reveals the image and, when a
     * Picture is given, saves the download with ChatAlbumsManager. On error it only hides the
     * progress bar, leaving the image invisible.
     */
    private static void downloadImage(final Context ctx, final String url, final Picture p, final ImageView imageView, final ProgressBar progressBar) {
        Picasso.get()
                .load(url)
                .resize(2000, 2000)
                .onlyScaleDown()
                .placeholder(R.drawable.placeholder)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);

                        if (p != null) ChatAlbumsManager.get(ctx).savePicture(url, p, false);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The file extension is shown as the icon text and the file name as the label; ctx is not
     * used.
     */
    public static void setDocument(Context ctx, Message item, TextView iconTV, TextView nameTV) {
        String icon = item.getFileExtension();
        String name = item.getFileName();

        iconTV.setText(icon);
        nameTV.setText(name);
    }

    /**
     * Empty base class shared by all row holders; each subclass lists the views its layout needs.
     */
    private static class MessageHolder {

    }

    private static class MessageSystem extends MessageHolder {
        TextView message;
    }

    private static class MessageOwn extends MessageHolder {
        TextView message;
        TextView time;
    }

    /**
     * Other-sender holders extend the own-sender holders, so they share message/time fields and
     * add only the user label.
     */
    private static class MessageOther extends MessageOwn {
        TextView user;
    }

    private static class ImageOwn extends MessageHolder {
        ProgressBar progressBar;
        TextView time;

        ImageView image;
    }

    private static class ImageOther extends ImageOwn {
        TextView user;
    }

    private static class DocumentOwn extends MessageHolder {
        TextView time;

        TextView icon;
        TextView name;
    }

    private static class DocumentOther extends DocumentOwn {
        TextView user;
    }
}
