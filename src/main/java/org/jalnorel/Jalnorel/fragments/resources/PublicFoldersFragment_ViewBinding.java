/*
 * Binds PublicFoldersFragment's file list and empty-state text view from the inflated layout,
 * failing if either id is missing. unbind clears both fields and may be called only once.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class PublicFoldersFragment_ViewBinding implements Unbinder {
  private PublicFoldersFragment target;

  public PublicFoldersFragment_ViewBinding(PublicFoldersFragment target, View source) {
    this.target = target;

    target.mFilesLv = Utils.findRequiredViewAsType(source, R.id.public_files_lv, "field 'mFilesLv'", ListView.class);
    target.mNoFilesTv = Utils.findRequiredViewAsType(source, R.id.no_files_tv, "field 'mNoFilesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicFoldersFragment target = this.target;
    // unbind nulls target below, so reaching this point again means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilesLv = null;
    target.mNoFilesTv = null;
  }
}
