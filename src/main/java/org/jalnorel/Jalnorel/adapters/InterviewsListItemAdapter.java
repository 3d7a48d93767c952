/*
 * Renders each InterviewMessage as a row with the interview date and formatted hour, the tutor
 * field and a status label. The label's background depends on the status type. getView reuses row
 * views through a ViewHolder stored in the tag. It then attaches a click listener that opens
 * InterviewMessageDetailActivity for that row's message, passing the collective interview id under
 * "extra_id".
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.interviews.InterviewMessageDetailActivity;
import org.jalnorel.Jalnorel.model.InterviewMessage;

public class InterviewsListItemAdapter extends ArrayAdapter<InterviewMessage> {

  static class ViewHolder {
    @BindView(R.id.fecha) TextView fecha;
    @BindView(R.id.nombre) TextView nombre;
    @BindView(R.id.estado) TextView estado;

    /**
     * Binding in the constructor makes each holder ready as soon as it is created for a fresh row.
     */
    ViewHolder( View view ) {
      ButterKnife.bind(this, view);
    }
  }

  private final Context mContext;
  private final List<InterviewMessage> mMessages;
  private final int mPage;

  public InterviewsListItemAdapter( Context context, List<InterviewMessage> messages, int page ) {
    super( context, R.layout.list_item_interview_message, messages );
    mContext = context;
    mMessages = messages;
    mPage = page;
  }

  @Override public View getView( int position, View convertView, ViewGroup parent ) {
    ViewHolder holder;
    // A recycled row brings its holder in the tag, while a fresh row is inflated and gets a new
    // holder.
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      convertView = View.inflate( getContext(), R.layout.list_item_interview_message, null );
      holder = new ViewHolder( convertView );
      convertView.setTag( holder );
    }

    InterviewMessage message=mMessages.get( position );

    // The hour arrives as "HHmm"; show it as "HH:mm"
    String hora="";
    // A null or empty hour leaves hora empty, so the row shows only the date followed by a space.
    if( message.getHora_entrevista() != null && !message.getHora_entrevista().equals( "" ) )
    {
      String hora_completa = message.getHora_entrevista();
      // Joins the first two characters and the next two with a colon, so "0930" becomes "09:30".
      // Any characters after the fourth are dropped, and the value must have at least four
      // characters.
      hora = hora_completa.substring( 0, 2 ) + ":" + hora_completa.substring( 2, 4 );
    }

    holder.fecha.setText( message.getData_entrevista() + " " + hora );
    holder.nombre.setText( message.getTutor_o_carrec() );
    holder.estado.setText( message.getEstat_entrevista().getMsg() );
    // Types "0" to "3" each pick their matching interview_estado drawable; any other value sets no
    // background here.
    switch( message.getEstat_entrevista().getType() )
    {
      case "0" :
        holder.estado.setBackground( ResourcesCompat.getDrawable( mContext.getResources(), R.drawable.interview_estado_0, null ) );
        break;
      case "1" :
        holder.estado.setBackground( ResourcesCompat.getDrawable( mContext.getResources(), R.drawable.interview_estado_1, null ) );
        break;
      case "2" :
        holder.estado.setBackground( ResourcesCompat.getDrawable( mContext.getResources(), R.drawable.interview_estado_2, null ) );
        break;
      case "3" :
        holder.estado.setBackground( ResourcesCompat.getDrawable( mContext.getResources(), R.drawable.interview_estado_3, null ) );
        break;
    }

    // A new listener on each call captures the row's current position, so a recycled view opens
    // the message it now shows.
    convertView.setOnClickListener( new ButtonsListener( position ) );
    return convertView;
  }

  private class ButtonsListener implements View.OnClickListener {
    final int position;

    ButtonsListener( int position ) {
      this.position = position;
    }

    @Override public void onClick( View v ) {
      // Reads the message from the shared list when the click happens, using the stored position.
      InterviewMessage message = mMessages.get( position );
      Intent intent = new Intent( getContext(), InterviewMessageDetailActivity.class );
      intent.putExtra("extra_id", message.getId_entrevista_collectiva());
      getContext().startActivity( intent );
    }
  }

}
