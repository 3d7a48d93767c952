/*
 * Shows menus as an expandable list in which each parent row is a DailyMenu and its child rows are
 * DailyMenuDetails. A child either loads its menu file in a WebView, at an address built by
 * getPDFViewer, or flattens per-week, per-day text and shows the entry for the current week and
 * day. A parent row's download view fetches its first child's file. Images from that file go to
 * the fragment for saving, and other files go to the PDF listener or to a system viewer. Dialogs
 * opened from child rows set mWeekNameTV, which changeWeekName then updates.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.menu.MenuFragment;
import org.jalnorel.Jalnorel.model.menu.DailyMenu;
import org.jalnorel.Jalnorel.model.menu.DailyMenuDetails;
import org.jalnorel.Jalnorel.model.menu.WeeklyMenu;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class DailyMenuAdapter extends ExpandableRecyclerAdapter<DailyMenu, DailyMenuDetails, DailyMenuAdapter.DailyMenuViewHolder, DailyMenuAdapter.MenuDetailsViewHolder> {

    /**
     * The same list handed to the superclass; holders read it to reach a parent's children and to
     * block expanding or collapsing when it has only one entry.
     */
    private final List<DailyMenu> mDailyMenuList;
    private final Context mContext;
    private final Fragment mFragment;
    /**
     * The current week and day names choose which WeeklyMenu text a child row shows and where the
     * week dialog scrolls to.
     */
    private final String mCurrentWeek;
    private final String mCurrentDay;
    private final OnPdfClickListener mListener;
    /**
     * Header of the most recently opened week dialog; it is null until showDetailsTextDialog runs,
     * so changeWeekName does nothing before then.
     */
    private TextView mWeekNameTV;
    /**
     * Set by a successful image download from the download view, just before the fragment is asked
     * for the save permission; getBitmapToSave returns it, or null before any such download.
     */
    private Bitmap mBitmapToSave;

    public DailyMenuAdapter(Context context, Fragment fragment, List<DailyMenu> dailyMenuList, String currentWeek,
                            String currentDay, OnPdfClickListener listener) {
        super(dailyMenuList);
        mContext = context;
        mFragment = fragment;
        mDailyMenuList = dailyMenuList;
        mCurrentWeek = currentWeek;
        mCurrentDay = currentDay;
        mListener = listener;
    }

    /**
     * For example, weekName "3" gives the week string resource followed by " 3:".
     */
    public void changeWeekName(String weekName) {
        if (mWeekNameTV != null) {
            mWeekNameTV.setText(mContext.getString(R.string.week)
                    + " " + weekName
                    + ":");
        }
    }

    public Bitmap getBitmapToSave() {
        return mBitmapToSave;
    }

    @Override
    public DailyMenuViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.list_item_daily_menu, parentViewGroup, false);
        return new DailyMenuViewHolder(view);
    }

    @Override
    public MenuDetailsViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.list_item_daily_menu_details, childViewGroup, false);
        return new MenuDetailsViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(DailyMenuViewHolder parentViewHolder, int position, DailyMenu parent) {
        parentViewHolder.bind(parent);
    }

    @Override
    public void onBindChildViewHolder(MenuDetailsViewHolder childViewHolder, int position, int childPosition, DailyMenuDetails child) {
        childViewHolder.bind(child);
    }

    /**
     * Prepends the current user's endpoint and replaces every "../private/" with "/private/", then
     * the fixed api string, token and secret joined by hyphens, then a slash. For
     * "../private/m.pdf" with token T and secret S, the result is endpoint + "/private/" + api +
     * "-T-S/m.pdf". A path without "../private/" only gets the endpoint prepended.
     */
    public static String getPDFViewer(Context context, String url) {
        String api = "app-APP_ID_PLACEHOLDER";
        url = UserManager.get(context).getCurrentUser().getEndpoint() + url.replace("../private/", "/private/"
                + api + "-"
                + UserManager.get(context).getCurrentUser().getToken() + "-"
                + UserManager.get(context).getCurrentUser().getSecret() + "/");

        // The address carries the user's token and secret, so a PDF is opened at the school's own
        // address and not handed to an outside viewer.
        return url;
    }


    /**
     * Receives the built address of a non-image file on API level 28 and lower.
     */
    public interface OnPdfClickListener {
        void onPdfClick(String pdfUrl);
    }

    class DailyMenuViewHolder extends ParentViewHolder {

        @BindView(R.id.daily_menu_item_name)
        TextView mNameTV;

        @BindView(R.id.daily_menu_icon)
        TextView mIconIV;

        @BindView(R.id.daily_menu_arrow_down)
        TextView mArrowIV;

        @BindView(R.id.daily_menu_download)
        TextView mDownloadButtonIV;

        @BindView(R.id.temp_image)
        ImageView mTempImage;

        @BindView(R.id.data_layout)
        RelativeLayout mDataLayout;

        DailyMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A row with an attachment gets the attachment glyph and a visible download view;
         * otherwise it gets the other glyph and the download view is removed from layout.
         */
        void bind(DailyMenu menu) {
            mNameTV.setText(menu.getName());
            if (menu.hasAttachment()) {
                mIconIV.setText("\uf0c6");
                mDownloadButtonIV.setVisibility(View.VISIBLE);
            } else {
                mIconIV.setText("\uf2e7");
                mDownloadButtonIV.setVisibility(View.GONE);

            }
            // With a single entry the arrow is hidden to match onClick, which ignores taps in that
            // case.
            if (mDailyMenuList.size() == 1) {
                mArrowIV.setVisibility(View.GONE);
            }
            // Applies the dimming from the current expanded state so a reused row does not keep a
            // previous row's alpha.
            setExpandedLayout();
        }

        @Override
        public void onClick(View view) {
            if (mDailyMenuList.size() == 1) {
                return;
            }
            // super.onClick toggles the expansion first, so the alpha and the arrow rotation below
            // read the new state.
            super.onClick(view);
            setExpandedLayout();
            setArrow();
        }

        private void setExpandedLayout() {
            if (isExpanded()) {
                mDataLayout.setAlpha(1.0f);
                mArrowIV.setAlpha(1.0f);
            } else {
                mDataLayout.setAlpha(0.5f);
                mArrowIV.setAlpha(0.5f);
            }
        }

        /**
         * Rotates the arrow from 0 to 180 degrees on opening and from 180 back to 0 on closing,
         * over 300 ms.
         */
        private void setArrow() {
            if (isExpanded()) {
                ObjectAnimator anim = createRotateAnimator(mArrowIV, 0f, 180f);
                anim.start();
            } else {
                ObjectAnimator anim = createRotateAnimator(mArrowIV, 180f, 0f);
                anim.start();
            }
        }

        private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            return animator;
        }

        @OnClick(R.id.daily_menu_download)
        void onDownloadPhotoClicked() {
            // Acts only on an expanded row whose position lies inside the list and whose first
            // child has a non-empty file path; any other tap does nothing.
            if (isExpanded() && mDailyMenuList.size() > getParentAdapterPosition()
                    && mDailyMenuList.get(getParentAdapterPosition()).getChildList().get(0).getMenuFile() != null
                    && !mDailyMenuList.get(getParentAdapterPosition()).getChildList().get(0).getMenuFile().isEmpty()) {
                String url = getPDFViewer(mContext, mDailyMenuList.get(getParentAdapterPosition()).getChildList().get(0).getMenuFile());
                String ext = UrlUtils.getFileExtension(url);
                // The extension decides the path: these image types are loaded into the hidden
                // temp image, and anything else is handled as a document.
                if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif") || ext.equals("bmp")) {
                    Picasso.get().load(url).into(mTempImage, new Callback() {
                        @Override
                        public void onSuccess() {

                            // The bitmap comes from the drawable Picasso placed in mTempImage; the
                            // fragment is asked for the save permission only when it is a
                            // MenuFragment.
                            mBitmapToSave = ((BitmapDrawable) mTempImage.getDrawable()).getBitmap();
                            if (mFragment instanceof MenuFragment) {
                                ((MenuFragment) mFragment).askForSavePhotoPermission();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // On API level 28 and lower the listener handles the file; on newer versions
                    // the system is asked to open the address in a matching viewer app.
                    if (android.os.Build.VERSION.SDK_INT <= 28) {
                        mListener.onPdfClick(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        return;
                    }
                }
            }
        }
    }

    class MenuDetailsViewHolder extends ChildViewHolder {

        @BindView(R.id.details_layout)
        LinearLayout mDetailsLayout;

        @BindView(R.id.details_text_view)
        TextView mDetailsTV;

        @BindView(R.id.attachment_image_view)
        WebView mAttachmentIV;

        @BindView(R.id.progress_bar)
        ProgressBar mProgress;

        MenuDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A child with a file shows that file; otherwise it shows the weekly text if present. With
         * neither, the views keep the state left from the row's previous use.
         */
        void bind(DailyMenuDetails details) {
            if (details.getMenuFile() != null) {
                mProgress.setVisibility(View.GONE);
                String url = getPDFViewer(mContext, details.getMenuFile());

                // On API level 28 and lower the web view and text stay hidden, and a long press
                // hands the address to the listener. Newer versions load the address in the inline
                // web view with zoom and a wide viewport.
                if (android.os.Build.VERSION.SDK_INT <= 28) {
                    mAttachmentIV.setVisibility(View.GONE);
                    mDetailsLayout.setVisibility(View.GONE);
                    mAttachmentIV.setOnLongClickListener(view -> {
                        mListener.onPdfClick(url);
                        return true;
                    });
                } else {
                    mAttachmentIV.setVisibility(View.VISIBLE);
                    mDetailsLayout.setVisibility(View.GONE);
                    mAttachmentIV.getSettings().setJavaScriptEnabled(true);
                    mAttachmentIV.getSettings().setAllowFileAccess(true);
                    mAttachmentIV.getSettings().setLoadWithOverviewMode(true);
                    mAttachmentIV.getSettings().setSupportZoom(true);
                    mAttachmentIV.getSettings().setBuiltInZoomControls(true);
                    mAttachmentIV.getSettings().setUseWideViewPort(true);
                    mAttachmentIV.loadUrl(url);

                    // A long press opens the same address full-screen.
                    mAttachmentIV.setOnLongClickListener(view -> {
                        showImageDialog(url);
                        return true;
                    });

                    mAttachmentIV.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String weburl) {
                            mAttachmentIV.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            mAttachmentIV.setVisibility(View.GONE);
                        }
                    });
                }
            } else if (details.getMenuInfoWeeks() != null) {
                List<WeeklyMenu> list = new ArrayList<>();
                // Flattens the week-to-day-to-text map into one entry per day; for example, two
                // weeks of two days each give four entries. The entries are then ordered with the
                // WeeklyMenu comparator.
                for (String week : details.getMenuInfoWeeks().keySet()) {
                    for (String day : details.getMenuInfoWeeks().get(week).keySet()) {
                        list.add(new WeeklyMenu(week, day, details.getMenuInfoWeeks().get(week).get(day)));
                    }
                }
                Collections.sort(list, WeeklyMenu.WeeklyMenuComparator);
                mAttachmentIV.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mDetailsLayout.setVisibility(View.VISIBLE);
                // Default text when no entry matches; it is replaced by the first match in sorted
                // order whose text is not the literal string "null".
                String menu = mContext.getResources().getString(R.string.menu_no_menu_info);
                for (WeeklyMenu w : list) {
                    if (w.getWeek().equals(mCurrentWeek) && w.getDayName().equals(mCurrentDay) && !w.getDayMenu().equals("null")) {
                        menu = w.getDayMenu();
                        break;
                    }
                }
                mDetailsTV.setText(menu);
                mDetailsLayout.setOnClickListener(v -> showDetailsTextDialog(list));
            }
        }


        /**
         * The full-screen dialog is shown only after the page finishes loading, and a load error
         * dismisses it, so a failed page is never shown.
         */
        private void showImageDialog(String url) {
            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_image);
            WebView webView = (WebView) dialog.findViewById(R.id.webView_dialog_menu);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String weburl) {
                    webView.setVisibility(View.VISIBLE);
                    dialog.show();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    webView.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Stores the dialog's header view in mWeekNameTV so changeWeekName can update it while
         * this dialog is open.
         */
        private void showDetailsTextDialog(List<WeeklyMenu> list) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_menu_list);
            mWeekNameTV = dialog.findViewById(R.id.week_text);
            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new WeeklyMenuAdapter(mContext, list, mCurrentWeek, mCurrentDay));
            dialog.show();
            // pos is reassigned through indexOf for each entry matching the current week and day,
            // so the last match wins; it stays 0 when none matches.
            int pos = 0;
            for (WeeklyMenu w : list) {
                if (w.getWeek().equals(mCurrentWeek) && w.getDayName().equals(mCurrentDay)) {
                    pos = list.indexOf(w);
                }
            }
            recyclerView.scrollToPosition(pos);
            // The guard keeps get(pos) off an empty list, where pos would be 0.
            if (!list.isEmpty()) {
                changeWeekName(list.get(pos).getWeek());
            }
        }
    }
}
