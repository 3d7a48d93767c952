/*
 * Shows authorizations as list rows with a name, a deadline and two indicator fields, and opens
 * PetitionActivity for the tapped row. getView reuses a recycled row through the ViewHolder kept
 * in its tag, fills the text fields, sets the status and verified indicators from their integer
 * codes, and attaches a click listener that carries the row's position.
 */
package org.jalnorel.Jalnorel.adapters.management;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.authorizations.PetitionActivity;
import org.jalnorel.Jalnorel.model.management.Authorization;

public class AuthorizationsListItemAdapter extends ArrayAdapter<Authorization> {

    private final Context mContext;
    private final List<Authorization> mAuthorizations;
    private final int mPage;

    public AuthorizationsListItemAdapter(
            Context context, List<Authorization> mAuthorizations, int page) {
        super(context, R.layout.list_item_authorization, mAuthorizations);
        this.mContext = context;
        this.mAuthorizations = mAuthorizations;
        this.mPage = page;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so the id lookups run only when a
        // row is first inflated.
        if (view != null)
            holder = (ViewHolder) view.getTag();
        else {
            view = View.inflate(getContext(), R.layout.list_item_authorization, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        Authorization authorization = mAuthorizations.get(position);

        holder.deadline.setText(authorization.getDeadline());
        holder.name.setText(authorization.getName());

        // Status 1 and status 2 each show their own fixed glyph; any other value hides the field
        // with INVISIBLE, which keeps its layout space.
        switch (authorization.getStatus()){
            default:
                holder.status.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("\uF00C");
                break;
            case 2:
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("\uF00D");
                break;
        }

        int verified = authorization.getVerified();

        // Only a verified value of exactly 1 shows the glyph; 0 or any other value hides it.
        if (verified == 1){
            holder.verified.setVisibility(View.VISIBLE);
            holder.verified.setText("\uF00C");
        } else {
            holder.verified.setVisibility(View.INVISIBLE);
        }

        // A new listener on each call replaces the one a recycled row carried, so a click uses the
        // position of the data now shown.
        ButtonsListener buttonsListener = new ButtonsListener(position);
        view.setOnClickListener(buttonsListener);

        return view;
    }

    private class ButtonsListener implements View.OnClickListener {
        final int  position;
        ButtonsListener(int p) {
            this.position = p;
        }

        @Override
        public void onClick(View v) {
            // The authorization is looked up again at click time by the stored position, so it
            // reads whatever the list holds at that index at that moment.
            Authorization authorization = mAuthorizations.get(position);
            Intent petitionActivity = new Intent(getContext(), PetitionActivity.class);
            // The petition id travels under the key "extra_id", so the receiving activity has to
            // read it under that same key.
            petitionActivity.putExtra("extra_id", authorization.getPetitionId());
            getContext().startActivity(petitionActivity);
        }
    }

    static class ViewHolder {
        @BindView(R.id.status) TextView status;
        @BindView(R.id.verified) TextView verified;
        @BindView(R.id.deadline) TextView deadline;
        @BindView(R.id.name) TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
