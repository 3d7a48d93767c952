/*
 * Fills and clears the WebView field of a SurveysFragment. The constructor looks the view up by id
 * and fails if it is absent or of another type, and unbind nulls the field.
 */
package org.jalnorel.Jalnorel.fragments.surveys;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SurveysFragment_ViewBinding implements Unbinder {
  private SurveysFragment target;

  public SurveysFragment_ViewBinding(SurveysFragment target, View source) {
    this.target = target;

    target.surveysWebView = Utils.findRequiredViewAsType(source, R.id.surveys_web_view, "field 'surveysWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SurveysFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surveysWebView = null;
  }
}
