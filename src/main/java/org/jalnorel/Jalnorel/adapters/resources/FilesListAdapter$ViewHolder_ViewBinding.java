/*
 * Binds the file row's icon, name and arrow TextViews into FilesListAdapter.ViewHolder by id; each
 * lookup must find a TextView, and unbind nulls the same three fields.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class FilesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilesListAdapter.ViewHolder target;

  public FilesListAdapter$ViewHolder_ViewBinding(FilesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mFileIcon = Utils.findRequiredViewAsType(source, R.id.public_file_icon, "field 'mFileIcon'", TextView.class);
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.public_file_name, "field 'mFileName'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.public_file_arrow, "field 'mArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    FilesListAdapter.ViewHolder target = this.target;
    // unbind works only once: target is cleared right after this check, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileIcon = null;
    target.mFileName = null;
    target.mArrow = null;
  }
}
