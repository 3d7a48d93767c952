/*
 * Binds CreateAlbumStep3Fragment's seven audience switches by id from the inflated view in the
 * constructor, and unbind sets them back to null.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CreateAlbumStep3Fragment_ViewBinding implements Unbinder {
    private CreateAlbumStep3Fragment target;

    /**
     * Every switch is required: a missing id, or a view that is not a Switch, fails here with the
     * field name in the message.
     */
    public CreateAlbumStep3Fragment_ViewBinding(CreateAlbumStep3Fragment target, View source) {
        this.target = target;

        target.mExternalSwitch = Utils.findRequiredViewAsType(source, R.id.external_switch, "field 'mExternalSwitch'", Switch.class);
        target.mInternalSwitch = Utils.findRequiredViewAsType(source, R.id.internal_switch, "field 'mInternalSwitch'", Switch.class);
        target.mAllUsersSwitch = Utils.findRequiredViewAsType(source, R.id.all_users_switch, "field 'mAllUsersSwitch'", Switch.class);
        target.mAdminServicesSwitch = Utils.findRequiredViewAsType(source, R.id.admin_switch, "field 'mAdminServicesSwitch'", Switch.class);
        target.mTeachingStaffSwitch = Utils.findRequiredViewAsType(source, R.id.teaching_staff_switch, "field 'mTeachingStaffSwitch'", Switch.class);
        target.mStudentsSwitch = Utils.findRequiredViewAsType(source, R.id.students_switch, "field 'mStudentsSwitch'", Switch.class);
        target.mParentsSwitch = Utils.findRequiredViewAsType(source, R.id.parents_switch, "field 'mParentsSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        CreateAlbumStep3Fragment target = this.target;
        // Clearing target first marks the binding as used, so a repeated unbind throws rather than
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's switch fields are null, so the fragment's onEvent, which reads
        // every switch, must not run once its views are unbound.
        target.mExternalSwitch = null;
        target.mInternalSwitch = null;
        target.mAllUsersSwitch = null;
        target.mAdminServicesSwitch = null;
        target.mTeachingStaffSwitch = null;
        target.mStudentsSwitch = null;
        target.mParentsSwitch = null;
    }
}
