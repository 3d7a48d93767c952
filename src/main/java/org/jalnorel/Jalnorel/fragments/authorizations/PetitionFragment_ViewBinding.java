/*
 * Connects PetitionFragment's view fields and click handlers to the views of its inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id with the required lookups
 * and assigns it to the fragment field of the same role. Views that get a click listener are also
 * kept in the view7f fields so that unbind can detach those listeners. Each listener forwards to
 * the matching fragment method, and unbind clears both the fields and the listeners, refusing a
 * second call.
 */
package org.jalnorel.Jalnorel.fragments.authorizations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class PetitionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PetitionFragment target;

  /**
   * Each of the six fields keeps one view that has a click listener, so that unbind can remove
   * that listener.
   */
  private View view7f0a0529;

  private View view7f0a0527;

  private View view7f0a00ba;

  private View view7f0a00b9;

  private View view7f0a0132;

  private View view7f0a0131;

  /**
   * source is the root view that onCreateView passes to ButterKnife.bind along with the fragment.
   */
  public PetitionFragment_ViewBinding(final PetitionFragment target, View source) {
    this.target = target;

    View view;
    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.fecha_limite, "field 'mDeadline'", TextView.class);
    target.mAutorizar = Utils.findRequiredViewAsType(source, R.id.autorizar, "field 'mAutorizar'", TableRow.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.descripcio, "field 'mDescription'", TextView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.desc_guards_separator, "field 'mSeparator'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.title, "field 'mName'", TextView.class);
    // The right toolbar icon is both the mClip field and the attachment button, so it is looked up
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.toolbar_right_icon, "field 'mClip' and method 'onAttachmentIconClick'");
    target.mClip = Utils.castView(view, R.id.toolbar_right_icon, "field 'mClip'", TextView.class);
    view7f0a0529 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentIconClick(p0);
      }
    });
    target.mParent1Name = Utils.findRequiredViewAsType(source, R.id.signant_1_nom, "field 'mParent1Name'", TextView.class);
    target.mParent2Name = Utils.findRequiredViewAsType(source, R.id.signant_2_nom, "field 'mParent2Name'", TextView.class);
    target.mParent1 = Utils.findRequiredViewAsType(source, R.id.signant_1, "field 'mParent1'", TextView.class);
    target.mParent2 = Utils.findRequiredViewAsType(source, R.id.signant_2, "field 'mParent2'", TextView.class);
    target.mSchoolDoc = Utils.findRequiredViewAsType(source, R.id.school_document, "field 'mSchoolDoc'", ImageView.class);
    target.mGuardianDoc = Utils.findRequiredViewAsType(source, R.id.guardian_document, "field 'mGuardianDoc'", ImageView.class);
    // Views that only carry a handler are not stored on the fragment; the local reference kept
    // here is used only by unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onBackClick'");
    view7f0a0527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_auth_si, "method 'onAuthYesClick'");
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthYesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_auth_no, "method 'onAuthNoClick'");
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthNoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_school_document, "method 'onSchoolDocClick'");
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolDocClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_guardian_document, "method 'onGuardianDocClick'");
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuardianDocClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetitionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the old view hierarchy.
    target.mDeadline = null;
    target.mAutorizar = null;
    target.mDescription = null;
    target.mSeparator = null;
    target.mName = null;
    target.mClip = null;
    target.mParent1Name = null;
    target.mParent2Name = null;
    target.mParent1 = null;
    target.mParent2 = null;
    target.mSchoolDoc = null;
    target.mGuardianDoc = null;

    // Removing the listeners means these views no longer reach the fragment through its handlers.
    view7f0a0529.setOnClickListener(null);
    view7f0a0529 = null;
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
  }
}
