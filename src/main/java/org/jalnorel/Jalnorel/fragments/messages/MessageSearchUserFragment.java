/*
 * Shows a searchable list of permitted users and, when one is tapped, closes itself and posts an
 * AddRecipientEvent with that user and the recipient type. getInstance stores both values in the
 * arguments. onCreate reads the type, and onCreateView reads the list and wires the search field
 * and clicks. Each text change rebuilds mFilteredUsers and a new adapter, so a clicked position
 * always indexes the list the adapter shows. Between onCreate and onDestroy the fragment is
 * registered on the bus, and SetUIEnabledEvent toggles the progress bar and search input.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.messages.MessageUsersSearchListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AddRecipientEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.model.messages.MessagePermittedUser;

public class MessageSearchUserFragment extends Fragment {

    private static final String EXTRA_RECIPIENT_TYPE = "extra_recipient_type";
    private static final String USER_LIST = "user_list";

    @BindView( R.id.studentsListView ) ListView mListView;
    @BindView( R.id.searchViewEditText ) EditText mSearchView;
    @BindView( R.id.progress_bar ) ProgressBar mProgressBar;

    private BusManager mBusManager;
    private ArrayList<MessagePermittedUser> mUserList;
    /**
     * Users currently shown. It starts as the same list object as mUserList and is replaced by a
     * fresh list on each query.
     */
    private List<MessagePermittedUser> mFilteredUsers;
    /**
     * Passed unchanged into every AddRecipientEvent this fragment posts.
     */
    private int mRecipientType;

    public static MessageSearchUserFragment getInstance( int sendTo, ArrayList<MessagePermittedUser> users) {

        MessageSearchUserFragment fragment = new MessageSearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt( EXTRA_RECIPIENT_TYPE, sendTo );
        // The list goes in as a Serializable, which is why the parameter type is ArrayList rather
        // than List.
        bundle.putSerializable( USER_LIST, users );
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mBusManager = BusManager.get();
        // Paired with unregister in onDestroy, so events reach this fragment for its whole created
        // lifetime.
        mBusManager.register( this );

        // getArguments() is only populated when the fragment is built through getInstance.
        mRecipientType = getArguments().getInt( EXTRA_RECIPIENT_TYPE );
    }

    @Override
    public void onDestroy() {
        mBusManager.unregister( this );
        super.onDestroy();
    }

    @SuppressWarnings( "unchecked" )
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_students_messages_search_list, container, false );
        ButterKnife.bind( this, view );

        mSearchView.clearFocus();
        mSearchView.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {

                // Filters on every keystroke with the whole current text. Because filtering always
                // starts from mUserList, deleting characters widens the result again.
                updateList( s.toString() );

            }

            @Override
            public void afterTextChanged( Editable s ) {

            }
        } );

        mUserList = (ArrayList<MessagePermittedUser>) getArguments().getSerializable( USER_LIST );
        // Until the user types, clicks index directly into the full list.
        mFilteredUsers = mUserList;
        mListView.setAdapter( new MessageUsersSearchListAdapter( getActivity(), mUserList ) );
        mListView.setOnItemClickListener( ( parent, view1, position, id ) -> {

            // Done before popping, while getView still supplies a window token.
            hideKeyboard();
            getFragmentManager().popBackStack();
            // The position refers to the adapter's list, which is mFilteredUsers.
            BusManager.get().post( new AddRecipientEvent( mFilteredUsers.get( position ), mRecipientType ) );
        } );

        return view;
    }

    private void updateList( String query ) {

        // A no-op while detached or before the user list has been read from the arguments.
        if ( getActivity() == null || mUserList == null ) {
            return;
        }

        mFilteredUsers = new ArrayList<>();
        for ( MessagePermittedUser user : mUserList
                ) {
            // Case-insensitive substring match. For example, the query "an" keeps "Ann" and
            // "Diana", and an empty query keeps every user.
            if ( user.getName().toLowerCase().contains( query.toLowerCase() ) ) {
                mFilteredUsers.add( user );
            }
        }

        mListView.setAdapter( new MessageUsersSearchListAdapter( getActivity(), mFilteredUsers ) );
    }

    @OnClick( R.id.back_button )
    public void onBackClick() {

        hideKeyboard();
        // Leaves navigation to the activity's back handling.
        getActivity().onBackPressed();
    }

    private void hideKeyboard() {
        if ( getView() != null ) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService( Context.INPUT_METHOD_SERVICE );
            imm.hideSoftInputFromWindow( getView().getWindowToken(), 0 );
        }
    }

    /**
     * When the UI is disabled, the progress bar shows and search input is blocked. When enabled,
     * the bar is hidden and input is allowed again.
     */
    public void onEvent( SetUIEnabledEvent event ) {

        if ( event.isEnabled() ) {
            mProgressBar.setVisibility( View.GONE );
        } else {
            mProgressBar.setVisibility( View.VISIBLE );
        }
        mSearchView.setEnabled( event.isEnabled() );
    }
}
