/*
 * Shows the types of one service and opens the detail screen for a chosen type. setService must be
 * called before the view is created, since onCreateView reads the service's name for the title and
 * its types for the list. No request is made: the list comes straight from the service, so the
 * loader is hidden as soon as the adapter is set. It keeps the ButterKnife unbinder and releases
 * the bindings in onDestroyView.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.service.ServiceDetailActivity;
import org.jalnorel.Jalnorel.adapters.service.ServiceTypeListAdapter;
import org.jalnorel.Jalnorel.model.response.service.Service;
import org.jalnorel.Jalnorel.model.response.service.ServiceType;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class ServiceTypeListFragment extends Fragment {

    @BindView(R.id.loader)
    public ProgressBar loader;
    @BindView(R.id.list)
    public ListView list;
    private Service service;
    private Unbinder unbinder;

    @BindView(R.id.title)
    TextView title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_service_type_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A service named "x" gets its title from the string resource named "service_x".
        title.setText(StringUtils.locateByName(getContext(), "service_" + service.getName()));

        initList();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, which the binding would reject
        // with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setService(Service service) {
        this.service = service;
    }

    private void initList() {
        ServiceTypeListAdapter adapter = new ServiceTypeListAdapter(getContext(), service.getTypes());
        list.setAdapter(adapter);
        // Each tap passes the service ID, its name and the chosen type to ServiceDetailActivity
        // under the keys "service", "service_name" and "type".
        list.setOnItemClickListener((parent, view1, position, id) -> {
            ServiceType type = adapter.getItem(position);

            Intent i = new Intent(getActivity(), ServiceDetailActivity.class);
            i.putExtra("service", service.getID());
            i.putExtra("service_name", service.getName());
            i.putExtra("type", type);

            startActivity(i);
        });

        // Hidden right away, because the types are already in memory.
        loader.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.back_button)
    public void backClick(View view) {
        getActivity().onBackPressed();
    }
}
