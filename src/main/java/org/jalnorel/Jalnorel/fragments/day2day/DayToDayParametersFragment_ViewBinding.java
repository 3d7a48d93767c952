/*
 * Binds the fragment's four view fields from a root view and clears them again. The constructor
 * looks up each view by id, requires it to exist with the given type, and stores the target.
 * Unbind sets those fields and the target to null.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DayToDayParametersFragment_ViewBinding implements Unbinder {
  private DayToDayParametersFragment target;

  /**
   * Throws if any id is absent or refers to a different view type, naming the field in the
   * message.
   */
  public DayToDayParametersFragment_ViewBinding(DayToDayParametersFragment target, View source) {
    this.target = target;

    target.termsSpinner = Utils.findRequiredViewAsType(source, R.id.day_to_day_terms_spinner, "field 'termsSpinner'", Spinner.class);
    target.parametersSpinner = Utils.findRequiredViewAsType(source, R.id.day_to_day_parameters_spinner, "field 'parametersSpinner'", Spinner.class);
    target.parameterListView = Utils.findRequiredViewAsType(source, R.id.parameterListView, "field 'parameterListView'", ListView.class);
    target.parametersTextView = Utils.findRequiredViewAsType(source, R.id.parametersTextView, "field 'parametersTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DayToDayParametersFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsSpinner = null;
    target.parametersSpinner = null;
    target.parameterListView = null;
    target.parametersTextView = null;
  }
}
