/*
 * Two linked spinners: the main one lists the params, and sub_select lists the options of
 * whichever param is picked. Picking in the main spinner refills the sub spinner. Picking in the
 * sub spinner stores subValue, marks the input filled and notifies the delegate. getValue returns
 * subValue only while the view is visible and null otherwise.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.service.ServiceFormAdapter;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.model.response.service.ServiceInputParam;

public class InputSubSelect extends InputSelect {
    private Spinner subSelect;
    /**
     * Hides InputSelect's String value. Here it holds the selected param object and is set only by
     * the main spinner's listener.
     */
    private ServiceInputParam value;
    private String subValue = "";

    public InputSubSelect(final Context ctx, final ServiceInput input, String type) {
        super(ctx, input, type, true);

        // Replaces the layout InflatedSelect's constructor inflated. initView binds to this one
        // instead.
        view = (LinearLayout) inflater.inflate(R.layout.list_item_service_input_select_subselect, null);

        initView(type);
    }

    public InputSubSelect(final Context ctx, final ServiceInput input, String type, LinearLayout v, ServiceFormAdapter delegate) {
        super(ctx, input, type, true);

        // Binds to an existing container, such as a row in InputCheckboxGroupStops. The delegate
        // is set before the spinners are wired.
        view = v;
        setDelegate(delegate);
        initView(type);
    }

    private void initView(String type) {
        subSelect = view.findViewById(R.id.sub_select);

        // The container must provide the label views that initInput looks up.
        initInput(view, input, type);

        Spinner select = view.findViewById(R.id.select);

        // Attached before fillOptions, so the main spinner's selection later refills the sub
        // spinner.
        select.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final android.widget.AdapterView<?> parent, final View view, final int position, final long id) {
                value = input.getParams().get(position);
                fillSubSelect(value);
            }

            @Override
            public void onNothingSelected(final android.widget.AdapterView<?> parent) {
            }
        });

        ServiceInputParam param = fillOptions(select, input.getParams());

        // Fills the sub spinner for the initial choice. The value field stays null until the main
        // listener runs, and the sub listener reads value.
        fillSubSelect(param);

        subSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                isFilled = true;
                // position indexes value.getOptions(), in the order fillOptions added them.
                subValue = value.getOptions().get(position).getValue();

                callback.onChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void fillSubSelect(ServiceInputParam selected) {
        if (selected != null) {
            fillOptions(subSelect, selected.getOptions());
        }
    }

    @Override
    public Object getValue() {
        // A hidden view returns null, for example after InputCheckboxGroupStops.updateView(false).
        if (view.getVisibility() == View.VISIBLE) {
            return subValue;
        }

        return null;
    }
}
