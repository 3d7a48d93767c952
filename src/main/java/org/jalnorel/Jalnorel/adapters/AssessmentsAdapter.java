/*
 * Backs a list of assessment strings, inflating the adapter_assessments row layout for each
 * position.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jalnorel.Jalnorel.R;

public class AssessmentsAdapter extends ArrayAdapter<String> {

  static class ViewHolder {
    @BindView(R.id.student_name) TextView mStudentName;
    @BindView(R.id.student_assessments) TextView mStudentAssessments;
    @BindView(R.id.new_assessment) TextView mNewAssessment;
  }

  public AssessmentsAdapter( Context context, String[] assessments ) {
    super( context, R.layout.adapter_assessments, assessments );
  }

  @Override public View getView( int position, View convertView, ViewGroup parent ) {
    ViewHolder holder;
    // A new row is inflated and given a holder that is bound to its views and stored as its tag. A
    // recycled row gets its holder back from the tag, so binding happens once per row view.
    if( convertView == null ) {
      convertView = View.inflate( getContext(), R.layout.adapter_assessments, null );
      holder = new ViewHolder();
      ButterKnife.bind(holder, convertView);
      convertView.setTag( holder );
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    return convertView;
  }

}
