/*
 * Lists file and folder names as rows. A name that appears in the separate folderNames list gets a
 * different icon glyph. A ".." entry becomes a row that shows only its own icon. ViewHolders are
 * reused through the row tag.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;

public class FilesListAdapter extends ArrayAdapter<String> {
  private final List<String> mFolderNames;

  public FilesListAdapter(Context context, List<String> objects, List<String> folderNames) {
    super(context, R.layout.list_item_public_file, objects);

    mFolderNames = folderNames;
  }

  @Override
  public View getView(final int position, View row, ViewGroup parent) {
    ViewHolder holder;
    if (row == null) {
      row = LayoutInflater.from(getContext()).inflate(R.layout.list_item_public_file, null, false);
      holder = new ViewHolder(row);
      row.setTag(holder);
    } else {
      holder = (ViewHolder) row.getTag();
    }

    String fileName = getItem(position);
    holder.mFileName.setText(fileName);
    // With no folder list, every entry gets the same glyph as a name missing from the list;
    // contains matches exact strings only.
    if (mFolderNames != null) {
      if (mFolderNames.contains(fileName)) {
        holder.mFileIcon.setText("\uf07c");
      } else {
        holder.mFileIcon.setText("\uf15b");
      }
    } else {
      holder.mFileIcon.setText("\uf15b");
    }
    // The ".." check runs after the icon choice, so its glyph overrides whichever one was set
    // above; for example, ".." listed in folderNames still ends with the ".." glyph.
    if (fileName.equals("..")) {
      holder.mArrow.setVisibility(View.GONE);
      holder.mFileName.setVisibility(View.GONE);
      holder.mFileIcon.setText("\uf053");
    } else {
      // A recycled ".." row has these hidden
      holder.mArrow.setVisibility(View.VISIBLE);
      holder.mFileName.setVisibility(View.VISIBLE);
    }

    return row;
  }

  static class ViewHolder {

    @BindView(R.id.public_file_icon)
    TextView mFileIcon;

    @BindView(R.id.public_file_name)
    TextView mFileName;
    @BindView(R.id.public_file_arrow)
    TextView mArrow;


    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
