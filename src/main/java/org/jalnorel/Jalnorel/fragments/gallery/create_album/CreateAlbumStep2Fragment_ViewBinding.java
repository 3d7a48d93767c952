/*
 * Binds CreateAlbumStep2Fragment to its layout. The constructor assigns the preview, label and
 * date fields by id and connects three icon views to the fragment's click methods, and unbind
 * reverses both. The clicked views are kept in fields only so unbind can detach their listeners.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CreateAlbumStep2Fragment_ViewBinding implements Unbinder {
    private CreateAlbumStep2Fragment target;

    /**
     * These are the views that carry click listeners, kept until unbind removes the listeners.
     */
    private View view2131362818;
    private View view2131362816;
    private View view2131362120;

    public CreateAlbumStep2Fragment_ViewBinding(final CreateAlbumStep2Fragment target, View source) {
        this.target = target;

        target.mHomePhotoPreview = Utils.findRequiredViewAsType(source, R.id.home_photo_preview, "field 'mHomePhotoPreview'", ImageView.class);
        target.mHomePhotoTV = Utils.findRequiredViewAsType(source, R.id.home_photo_text_view, "field 'mHomePhotoTV'", TextView.class);
        target.mAsteriskTV = Utils.findRequiredViewAsType(source, R.id.home_photo_asterisk, "field 'mAsteriskTV'", TextView.class);
        target.mPublicationDateET = Utils.findRequiredViewAsType(source, R.id.publication_date_edit_text, "field 'mPublicationDateET'", EditText.class);
        target.mPublicationDateEndET = Utils.findRequiredViewAsType(source, R.id.publication_date_end_edit_text, "field 'mPublicationDateEndET'", EditText.class);
        // This lookup fails at bind time if the layout lacks the id, and the error message names
        // the handler method.
        view2131362818 = Utils.findRequiredView(source, R.id.publication_date_image_view, "method 'onChoosePublicationDateClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap does not open two date dialogs.
        view2131362818.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoosePublicationDateClicked();
            }
        });
        view2131362816 = Utils.findRequiredView(source, R.id.publication_date_end_image_view, "method 'onChoosePublicationEndDateClicked'");
        view2131362816.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoosePublicationEndDateClicked();
            }
        });
        view2131362120 = Utils.findRequiredView(source, R.id.choose_home_photo_image_view, "method 'onChooseHomePhotoClicked'");
        // Debouncing here keeps a double tap from starting the image chooser twice.
        view2131362120.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseHomePhotoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateAlbumStep2Fragment target = this.target;
        // After the first unbind the target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomePhotoPreview = null;
        target.mHomePhotoTV = null;
        target.mAsteriskTV = null;
        target.mPublicationDateET = null;
        target.mPublicationDateEndET = null;

        // Removing each listener before dropping its view stops a view that is still held
        // elsewhere from calling into the fragment after unbinding.
        view2131362818.setOnClickListener(null);
        view2131362818 = null;
        view2131362816.setOnClickListener(null);
        view2131362816 = null;
        view2131362120.setOnClickListener(null);
        view2131362120 = null;
    }
}
