/*
 * Shows the services open to the current user and opens the next screen for a chosen one. Each
 * onResume clears the list and reloads it from the server, adding a local extracurriculars entry
 * with ID 4 when the session grants that permission. An invalid user is sent back to the main
 * index instead. Tapping a service with types opens its type list, and tapping the ID 4 entry
 * opens the user's extracurriculars page in a web view. The toolbar's left icon only posts an
 * event on the bus.
 */
package org.jalnorel.Jalnorel.fragments.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.activities.service.ServiceTypeListActivity;
import org.jalnorel.Jalnorel.adapters.service.ServiceListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.connection.service.ServiceClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.WebViewFragment;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.service.Service;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class ServiceListFragment extends Fragment {

    @BindView(R.id.loader)
    public ProgressBar loader;
    @BindView(R.id.list)
    public ListView list;

    @BindView(R.id.title)
    TextView title;

    private ServiceListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_service_list, container, false);
        ButterKnife.bind(this, view);

        // Resets the session's service count to zero each time this view is built.
        SessionManager.get().setServiceCount(0);

        title.setText(R.string.services);

        adapter = new ServiceListAdapter(getContext());
        list.setAdapter(adapter);

        // The two checks are separate, not else-if: a service with types opens the type list, and
        // the entry with ID 4 (the one loadList adds) opens a web view. An item matching neither
        // does nothing.
        list.setOnItemClickListener((parent, view1, position, id) -> {
            Service service = adapter.getItem(position);

            if (service.getTypes().length > 0) {
                Intent intent = new Intent(getActivity(), ServiceTypeListActivity.class);
                intent.putExtra("service", service);
                startActivity(intent);
            }

            // Servicio de extraescolares: se abre en la web
            if(service.getID() == 4 && getContext() != null){
                final Intent intent = new Intent(getContext(), WebViewActivity.class);
                User user = UserManager.get(getContext()).getCurrentUser();
                intent.putExtra(WebViewActivity.WEB_VIEW_URL, user.getUriExtracurriculars().toString());
                intent.putExtra(WebViewActivity.HEADER_TITLE, getContext().getString(R.string.service_extracurriculars));
                intent.putExtra(WebViewActivity.HEADER_TYPE, WebViewFragment.HEADER_BACK);
                startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView refreshes the list each time the screen comes
        // back to the front, for example after returning from a type list.
        loadList();
    }

    private void loadList() {
        loader.setVisibility(View.VISIBLE);
        // Clearing first means old items are gone while the new request runs.
        adapter.clear();

        User user = UserManager.get(getContext()).getCurrentUser();
        // An invalid user gets a message and is sent to the main index. FLAG_ACTIVITY_CLEAR_TOP
        // closes screens above an existing index, and this activity is finished so back does not
        // return here.
        if (!user.isValid()) {
            Toast.makeText(getContext(), getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();
            final Intent intent = new Intent(getActivity(), MainIndexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
            return;
        }

        ServiceClient.getList(user.getOauthToken(), user.getGlobalUserId(), new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                // Starts empty, so when parsing fails the adapter still gets an empty list and the
                // loader is hidden.
                List<Service> result = new ArrayList<Service>();

                try {
                    String arrayJson = new String(response);
                    arrayJson = StringUtils.replaceEscapedCharacters(arrayJson);

                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<ArrayList<Service>>() {
                    }.getType();
                    result = gson.fromJson(arrayJson, collectionType);

                    // The extracurriculars entry is added only after parsing succeeds, so it is
                    // absent when the answer cannot be read.
                    if(SessionManager.get().isExtraCurricularsPermission()) {
                        result.add(new Service(4,"extracurriculars"));
                    }


                } catch (Exception e) {
                    ApiClient.showError(getContext(), 300);
                }

                adapter.setItems(result);
                loader.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                ApiClient.showError(getContext(), statusCode);
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The fragment does not handle the icon itself; whatever listens for LeftIconClickedEvent on
     * the bus reacts.
     */
    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {
        BusManager.get().post(new LeftIconClickedEvent());
    }
}
