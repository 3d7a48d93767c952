/*
 * Binds CreateAlbumStep1Fragment to its layout: the constructor looks up the six text inputs by id
 * in the inflated view and assigns them to the fragment, and unbind clears them again.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CreateAlbumStep1Fragment_ViewBinding implements Unbinder {
    private CreateAlbumStep1Fragment target;

    /**
     * Each lookup fails with an exception naming the field when the id is missing or the view has
     * another type, so a layout lacking any of the six inputs fails here at bind time.
     */
    public CreateAlbumStep1Fragment_ViewBinding(CreateAlbumStep1Fragment target, View source) {
        this.target = target;

        target.mNameCatET = Utils.findRequiredViewAsType(source, R.id.name_catal_edit_text, "field 'mNameCatET'", EditText.class);
        target.mNameEspET = Utils.findRequiredViewAsType(source, R.id.name_esp_edit_text, "field 'mNameEspET'", EditText.class);
        target.mNameEngET = Utils.findRequiredViewAsType(source, R.id.name_eng_edit_text, "field 'mNameEngET'", EditText.class);
        target.mDescriptionCatET = Utils.findRequiredViewAsType(source, R.id.description_catal_edit_text, "field 'mDescriptionCatET'", EditText.class);
        target.mDescriptionEspET = Utils.findRequiredViewAsType(source, R.id.description_esp_edit_text, "field 'mDescriptionEspET'", EditText.class);
        target.mDescriptionEngET = Utils.findRequiredViewAsType(source, R.id.description_eng_edit_text, "field 'mDescriptionEngET'", EditText.class);
    }

    @Override
    public void unbind() {
        CreateAlbumStep1Fragment target = this.target;
        // A null target marks a binding that was already cleared, so a second unbind call throws
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds its old input views, and reading
        // them in the fragment would fail.
        target.mNameCatET = null;
        target.mNameEspET = null;
        target.mNameEngET = null;
        target.mDescriptionCatET = null;
        target.mDescriptionEspET = null;
        target.mDescriptionEngET = null;
    }
}
