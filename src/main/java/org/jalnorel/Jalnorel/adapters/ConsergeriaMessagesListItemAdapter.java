/*
 * Renders each ConsergeriaMessage as a row showing date and hour, type, reason, observations and
 * status text. The status background is chosen from the status id. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag, and reads each item by position from the same list
 * that was passed to the superclass.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.ConsergeriaMessage;

public class ConsergeriaMessagesListItemAdapter extends ArrayAdapter<ConsergeriaMessage> {

  static class ViewHolder {
    @BindView(R.id.fecha) TextView fecha;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.reason) TextView reason;
    @BindView(R.id.obs) TextView obs;
    @BindView(R.id.estado) TextView status;

  }

  private final Context mContext;
  /**
   * This is the same list given to ArrayAdapter, so positions in getView match the adapter's
   * items.
   */
  private final List<ConsergeriaMessage> mMessages;
  private final int mPage;

  public ConsergeriaMessagesListItemAdapter( Context context, List<ConsergeriaMessage> messages, int page ) {
    super( context, R.layout.list_item_consergeria_messages, messages );
    mContext = context;
    mMessages = messages;
    mPage = page;
  }

  @Override public View getView( int position, View convertView, ViewGroup parent ) {
    ViewHolder holder;
    // Each row view is inflated and bound once; recycled rows return their holder from the tag.
    if( convertView == null ) {
      convertView = View.inflate( getContext(), R.layout.list_item_consergeria_messages, null );
      holder = new ViewHolder();
      ButterKnife.bind(holder, convertView);
      convertView.setTag( holder );
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    ConsergeriaMessage message = mMessages.get( position );

    holder.fecha.setText( message.getDate() + " - " + message.getHour() );
    holder.type.setText( message.getType() );
    holder.reason.setText( message.getReason() );
    holder.obs.setText( message.getObs() );
    // getStatus must not return null, because both the text here and the background below read
    // from it.
    holder.status.setText( message.getStatus().getStatusMsg() );

    // Status id 0 gets the interview_estado_2 drawable and every other id gets interview_estado_0.
    // Because both branches set a background, whatever a recycled row showed before is
    // overwritten.
    if( message.getStatus().getStatusId() == 0 )
      holder.status.setBackground( ResourcesCompat.getDrawable( mContext.getResources(), R.drawable.interview_estado_2, null ) );
    else
      holder.status.setBackground( ResourcesCompat.getDrawable( mContext.getResources(), R.drawable.interview_estado_0, null ) );

    return convertView;
  }

}
