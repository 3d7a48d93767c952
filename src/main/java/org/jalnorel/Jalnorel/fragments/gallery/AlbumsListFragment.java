/*
 * Shows the photo albums in a paged grid and reacts to events from BusManager. On first load, if
 * storage permission is granted and GalleryAlbumsManager reports a save is due, getData starts a
 * full album save and waits. The SavePhotosEndedEvent that ends the save then sends the page
 * request; in every other case getData calls that handler directly. Each returned page is appended
 * to mData and the grid is rebuilt. RefreshEvent restarts paging from the first page,
 * SetUIEnabledEvent slides the footer out or back in, and the plus icon opens CreateAlbumActivity.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.gallery.CreateAlbumActivity;
import org.jalnorel.Jalnorel.activities.gallery.PhotoActivity;
import org.jalnorel.Jalnorel.activities.gallery.PicturesActivity;
import org.jalnorel.Jalnorel.adapters.gallery.AlbumsGridAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.RefreshEvent;
import org.jalnorel.Jalnorel.bus.events.SavePhotosEndedEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.gallery.AlbumClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.photos.PhotoAlbum;
import org.jalnorel.Jalnorel.model.response.photos.PhotoAlbumResponse;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class AlbumsListFragment extends GridPhotosListFragment<PhotoAlbum> {

    @BindView(R.id.toolbar_right_icon)
    TextView mPlusIV;
    @BindView(R.id.albums_grid_footer)
    ViewGroup mFooterView;
    private EditText mAlbumNameET;
    private EditText mDescriptionET;
    /**
     * Becomes true when the first page request is sent; after that, getData no longer starts an
     * album save.
     */
    private boolean hasInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is undone in onDestroy, so it spans the whole
        // fragment lifetime, not just the view's.
        BusManager.get().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The plus icon is visible only when the session reports album-admin rights.
        if (SessionManager.get().isAdminPhotoAlbums()) {
            mPlusIV.setVisibility(View.VISIBLE);
        } else {
            mPlusIV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getViewResourceId() {
        return R.layout.fragment_albums_list;
    }

    @Override
    protected void getData() {
        // getData can be called from the scroll listener or a delayed refresh, so it returns early
        // when the fragment has no context.
        if (getContext() == null) {
            return;
        }
        GalleryAlbumsManager manager = GalleryAlbumsManager.get(getContext());
        // A save starts only if storage permission is granted, the manager reports one is due and
        // no page has been requested yet. The grid stays hidden behind the progress bar until the
        // save's end event arrives.
        if (PermissionHelper.hasStoragePermissions(getContext()) && manager.shouldSave() && !hasInit) {
            mProgressBar.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            manager.saveAlbums();
        } else {
            mProgressBar.setVisibility(View.GONE);
            // Calling the end handler directly with an empty message skips the toast and requests
            // the next page at once.
            onEvent(new SavePhotosEndedEvent(""));
        }
    }

    public void onEvent(SetUIEnabledEvent event) {
        // An enabled UI slides the footer down by its own height and then hides it. A disabled UI
        // makes the footer visible as the animation starts and slides it back to its resting
        // position.
        if (event.isEnabled()) {
            mFooterView.animate()
                    .translationY(mFooterView.getHeight())
                    .setInterpolator(new AccelerateInterpolator(1))
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mFooterView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        } else {
            mFooterView.animate()
                    .translationY(0)
                    .setInterpolator(new AccelerateInterpolator(1))
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            mFooterView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }
    }


    public void onEvent(RefreshEvent event) {
        // new Handler() binds to the calling thread's Looper, so this handler must run on a thread
        // that has one.
        Handler handler = new Handler();
        // After 500 ms the list and the page step are reset, so getData reloads from the first
        // page.
        handler.postDelayed(() -> {
            mData.clear();
            mPaginationStep = 0;
            getData();
        }, 500);
    }

    public void onEvent(SavePhotosEndedEvent event) {
        // The message is empty when getData calls this directly or when a save ends with end("");
        // only a non-empty message is shown.
        if (!event.message.equals("")) {
            Toast.makeText(getContext(), event.message, Toast.LENGTH_LONG).show();
        }
        // mDownloading stops the scroll listener from requesting another page while this one is
        // pending.
        mDownloading = true;
        hasInit = true;
        // Asks for items from PAGINATION_LIMIT * step to PAGINATION_LIMIT * (step + 1). With a
        // limit of 10, step 0 asks for 0 to 10 and step 1 for 10 to 20.
        AlbumClient.getPhotoAlbums(getActivity(), PAGINATION_LIMIT * mPaginationStep, PAGINATION_LIMIT * (mPaginationStep + 1), new GsonHandler<PhotoAlbumResponse>(PhotoAlbumResponse.class) {
            @Override
            public void onGsonResponse(PhotoAlbumResponse response) {
                // A null response or a detached fragment clears the in-flight flag and drops the
                // page.
                if (response == null || getActivity() == null) {
                    mDownloading = false;
                    return;
                }
                mData.addAll(response.getPhotoAlbums());
                mTotal = response.getTotal();
                // mData accumulates across pages, so it is empty only when no page has returned
                // any album.
                if (mData.isEmpty()) {
                    mNoElementsTextView.setVisibility(View.VISIBLE);
                    mGridView.setVisibility(View.GONE);
                } else {
                    mNoElementsTextView.setVisibility(View.GONE);
                    mGridView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    // The step advances only while albums remain. With a total of 25, the first
                    // two pages leave sizes of 10 and 20 and the step reaches 2. After the third
                    // page, 25 is not below 25, so the step stays at 2.
                    if (mData.size() < response.getTotal()) {
                        mPaginationStep++;
                    }
                    // setupGrid installs a fresh adapter over the whole of mData for each page.
                    setupGrid();
                    mDownloading = false;
                }
            }

            @Override
            public void onResponseFailure(int error, byte[] bytes) {
                mDownloading = false;
                ApiClient.showError(getActivity(), error);
            }
        });
    }

    @Override
    protected ListAdapter getAdapter() {
        return new AlbumsGridAdapter(getActivity(), mData);
    }

    @Override
    protected int getRowsCount() {
        return PhotoActivity.GALLERY_ROWS_NUMBER;
    }

    @Override
    protected void onItemClicked(int position) {
        // The album is read back from the grid's adapter, which was built over mData, and passed
        // to PicturesActivity under the key arg_album.
        PhotoAlbum album = (PhotoAlbum) mGridView.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), PicturesActivity.class);
        intent.putExtra("arg_album", album);
        startActivity(intent);
    }

    @Override
    void onLeftIcon() {
        // The left icon click is not handled here; it is posted to the bus as a
        // LeftIconClickedEvent.
        BusManager.get().post(new LeftIconClickedEvent());
    }

    @OnClick(R.id.toolbar_right_icon)
    public void onPlusClick() {
        startActivity(new Intent(getActivity(), CreateAlbumActivity.class));
    }
}
