/*
 * Opens a CreateChatFragment set up by a mode, an optional Parcelable chat and an optional
 * serializable group. All three are copied from intent extras into the fragment's arguments under
 * the same keys. The system back key and the fragment's onBack callback both finish the activity.
 */
package org.jalnorel.Jalnorel.activities.chat;

import android.os.Bundle;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.fragments.chat.CreateChatFragment;

public class CreateChatActivity extends BaseMessagesActivity implements BaseChatFragment.BaseChatListener {
    public static final String TYPE = "type";
    public static final String CHAT = "chat";
    public static final String GROUP = "group";
    /**
     * Mode values sent under TYPE. An intent without TYPE forwards -1, which matches none of them.
     */
    public static final int CREATE_1TO1 = 3;
    public static final int CREATE_GROUP = 4;
    public static final int EDIT_GROUP = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            CreateChatFragment info = new CreateChatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(TYPE, getIntent().getIntExtra(TYPE, -1));
            // getParcelableExtra yields null when no chat was sent, so the CHAT argument is then
            // null.
            bundle.putParcelable(CHAT, getIntent().getParcelableExtra(CHAT));
            // The group arrives wrapped in its own Bundle under GROUP and is unwrapped here, so
            // the fragment reads the serializable value directly. Without the wrapper the GROUP
            // argument is left out.
            Bundle groupB = getIntent().getBundleExtra(GROUP);
            if (groupB != null){
                bundle.putSerializable(GROUP, groupB.getSerializable(GROUP));
            }
            info.setArguments(bundle);
            // A recreated activity keeps the fragment the manager restored.
            if (savedInstanceState == null)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, info)
                        .commit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onBack() {
        finish();
    }

}
