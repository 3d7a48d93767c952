/*
 * Connects ConsergeriaSendFragment to its layout: it looks up six views by id and type for the
 * fragment's fields, and sets click listeners that call four of the fragment's handlers. Each
 * clicked view is kept in its own field so that unbind can remove its listener, after clearing the
 * fragment's fields and dropping the reference to the fragment. The listeners are ButterKnife
 * DebouncingOnClickListener instances, which ignore clicks that come too quickly after one just
 * handled.
 */
package org.jalnorel.Jalnorel.fragments.consegeria;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ConsergeriaSendFragment_ViewBinding implements Unbinder {
  private ConsergeriaSendFragment target;

  /**
   * Kept only so unbind can remove the click listeners; these are not fields of the fragment.
   */
  private View fromTimePickerClickable;
  private View toTimePickerClickable;
  private View backClickable;
  private View addButtonClickable;

  public ConsergeriaSendFragment_ViewBinding(ConsergeriaSendFragment target, View source) {
    this.target = target;

    View view;
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", Spinner.class);
    target.conserjeria_obs_edit_text = Utils.findRequiredViewAsType(source, R.id.conserjeria_obs_edit_text, "field 'conserjeria_obs_edit_text'", EditText.class);
    target.mSpinnerReason = Utils.findRequiredViewAsType(source, R.id.spinner_reason, "field 'mSpinnerReason'", Spinner.class);
    // from_timePicker is both a bound field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.from_timePicker, "field 'from_timePicker' and method 'onFromTimePickerClick'");
    target.from_timePicker = Utils.castView(view, R.id.from_timePicker, "field 'from_timePicker'", TextView.class);
    fromTimePickerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromTimePickerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_timePicker, "field 'to_timePicker' and method 'onToTimePickerClick'");
    target.to_timePicker = Utils.castView(view, R.id.to_timePicker, "field 'to_timePicker'", TextView.class);
    toTimePickerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToTimePickerClick();
      }
    });
    target.mOtherReasons = Utils.findRequiredViewAsType(source, R.id.obs_other_reasons_text, "field 'mOtherReasons'", TextView.class);
    // back and button_add_note are used only as click targets, so they are not cast or stored in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_note, "method 'onAddButtonClick'");
    addButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null on the first unbind, so a second call throws.
    ConsergeriaSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerType = null;
    target.conserjeria_obs_edit_text = null;
    target.mSpinnerReason = null;
    target.from_timePicker = null;
    target.to_timePicker = null;
    target.mOtherReasons = null;

    // Removing each listener stops the views from calling into the fragment after unbinding; the
    // saved references are then cleared too.
    fromTimePickerClickable.setOnClickListener(null);
    fromTimePickerClickable = null;
    toTimePickerClickable.setOnClickListener(null);
    toTimePickerClickable = null;
    backClickable.setOnClickListener(null);
    backClickable = null;
    addButtonClickable.setOnClickListener(null);
    addButtonClickable = null;
  }
}
