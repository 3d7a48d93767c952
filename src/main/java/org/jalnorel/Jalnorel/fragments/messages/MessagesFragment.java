/*
 * Shows the messages screen: a ViewPager with three pages chosen by three tab buttons, an
 * underline under the active tab, and a search box whose text changes are posted on the event bus
 * along with the current page index. The fragment registers with BusManager in onCreate and
 * unregisters in onDestroy. onAttach takes the host activity as a MainDrawerMenuRefreshInterface,
 * and onCreateView asks it to refresh the drawer menu. The inner MessagesListener keeps page, the
 * pager and the underlines in step, whether the user taps a tab or swipes the pager.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.messages.MessageSendActivity;
import org.jalnorel.Jalnorel.adapters.messages.MessagesViewPagerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.SearchMessagesEvent;
import org.jalnorel.Jalnorel.interfaces.MainDrawerMenuRefreshInterface;

public class MessagesFragment extends BaseMessageFragment {
    /**
     * ButterKnife.bind fills these fields in onCreateView through MessagesFragment_ViewBinding,
     * and that binding nulls them again when unbound.
     */
    @BindView(R.id.messagesViewpager)
    ViewPager mMessagesViewpager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.received_button)
    Button mReceivedButton;
    @BindView(R.id.send_button)
    Button mSendButton;
    @BindView(R.id.removed_button)
    Button mRemovedButton;

    @BindView(R.id.line_received)
    View mUnderlineReceived;
    @BindView(R.id.line_send)
    View mUnderlineSend;
    @BindView(R.id.line_removed)
    View mUnderlineRemoved;
    @BindView(R.id.searchViewEditText)
    EditText mSearchViewEditText;

    /**
     * The host activity cast to the drawer-refresh interface in onAttach; it stays null if the
     * activity does not implement it.
     */
    private MainDrawerMenuRefreshInterface mMainDraweMenuRefresher;

    /**
     * Index of the shown pager page: 0 for the received tab, 1 for the send tab, 2 for the removed
     * tab. It is posted with each search event.
     */
    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here and unregistering in onDestroy keeps the bus subscription for the whole
        // span from creation to destruction, across view recreation.
        BusManager.get().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A ClassCastException is swallowed, which leaves the field null.
            mMainDraweMenuRefresher = (MainDrawerMenuRefreshInterface) getActivity();
        } catch (ClassCastException e) {
            //NO-OP
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        // bind fills the annotated fields and sets up the toolbar click handlers; the findViewById
        // calls below look up some of the same ids again.
        ButterKnife.bind(this, view);
        mMainDraweMenuRefresher.onDrawerMenuRefresh();
        mMessagesViewpager = (ViewPager) view.findViewById(R.id.messagesViewpager);
        // The pages are added through getChildFragmentManager(), the manager nested inside this
        // fragment.
        MessagesViewPagerAdapter mMessagesViewPagerAdapter = new MessagesViewPagerAdapter(getChildFragmentManager());
        mMessagesViewpager.setAdapter(mMessagesViewPagerAdapter);
        // Starts on page 0, matching the initial value of page.
        mMessagesViewpager.setCurrentItem(0);
        mReceivedButton = (Button) view.findViewById(R.id.received_button);
        mSendButton = (Button) view.findViewById(R.id.send_button);
        mRemovedButton = (Button) view.findViewById(R.id.removed_button);

        // A single listener handles both the tab button clicks and the pager's page changes.
        MessagesListener mListener = new MessagesListener();
        mReceivedButton.setOnClickListener(mListener);
        mSendButton.setOnClickListener(mListener);
        mRemovedButton.setOnClickListener(mListener);

        mMessagesViewpager.addOnPageChangeListener(mListener);

        mSearchViewEditText.addTextChangedListener(new TextWatcher() {
                                                       @Override
                                                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                       }

                                                       @Override
                                                       public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                           // Every change posts a new SearchMessagesEvent with
                                                           // the full current text and the page at that moment;
                                                           // for example, typing "ab" on the send tab posts two
                                                           // events, "a" then "ab", both with page 1.
                                                           BusManager.get().post(new SearchMessagesEvent(s, page));
                                                       }

                                                       @Override
                                                       public void afterTextChanged(Editable s) {
                                                       }
                                                   }
        );

        return view;
    }

    /**
     * The click is handled only by posting to the bus; this fragment does nothing else with it.
     */
    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {
        BusManager.get().post(new LeftIconClickedEvent());
    }

    @Override
    public void onDestroy() {
        // Ends the bus subscription begun in onCreate.
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Each underline helper makes exactly one of the three underline views visible; INVISIBLE
     * rather than GONE keeps the hidden lines' space in the layout.
     */
    private void underlineReceived() {
        mUnderlineReceived.setVisibility(View.VISIBLE);
        mUnderlineRemoved.setVisibility(View.INVISIBLE);
        mUnderlineSend.setVisibility(View.INVISIBLE);
    }

    private void underlineRemoved() {
        mUnderlineReceived.setVisibility(View.INVISIBLE);
        mUnderlineRemoved.setVisibility(View.VISIBLE);
        mUnderlineSend.setVisibility(View.INVISIBLE);
    }

    private void underlineSend() {
        mUnderlineReceived.setVisibility(View.INVISIBLE);
        mUnderlineRemoved.setVisibility(View.INVISIBLE);
        mUnderlineSend.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.add_icon)
    public void onSendClick() {
        // Opens MessageSendActivity with no extras.
        startActivity(new Intent(getActivity(), MessageSendActivity.class));
    }

    private class MessagesListener implements View.OnClickListener, ViewPager.OnPageChangeListener {
        @Override
        public void onClick(View v) {
            // A tap sets page, moves the pager and updates the underline directly; when the page
            // actually changes, setCurrentItem also fires onPageSelected, which repeats the same
            // update.
            switch (v.getId()) {
                case R.id.received_button:
                    page = 0;
                    mMessagesViewpager.setCurrentItem(0);
                    underlineReceived();
                    break;
                case R.id.send_button:
                    page = 1;
                    mMessagesViewpager.setCurrentItem(1);
                    underlineSend();
                    break;
                case R.id.removed_button:
                    page = 2;
                    mMessagesViewpager.setCurrentItem(2);
                    underlineRemoved();
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Handles swipes: the selected position becomes page and picks the underline; a position
         * outside 0 to 2 would update page but change no underline.
         */
        @Override
        public void onPageSelected(int position) {
            page = position;
            switch (page) {
                case 0:
                    underlineReceived();
                    break;
                case 1:
                    underlineSend();
                    break;
                case 2:
                    underlineRemoved();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Receives OkEvent from the bus without acting on it.
     */
    public void onEvent(OkEvent e) {
    }

}
