/*
 * Binds the schools ListView of SelectSchoolFragment on construction and clears it in unbind,
 * which throws if the bindings were already cleared; there are no click listeners here.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SelectSchoolFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  private SelectSchoolFragment target;

  @UiThread
  public SelectSchoolFragment_ViewBinding(SelectSchoolFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSchools = Utils.findRequiredViewAsType(source, R.id.schools, "field 'mSchools'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchools = null;

    super.unbind();
  }
}
