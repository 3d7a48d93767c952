/*
 * Spinner input listing each param's label. value holds the chosen param's value, starting from
 * the pre-selected param or the first one. fillOptions fills the spinner and is shared with
 * InputSubSelect. That subclass passes isSubSelect as true, so this constructor skips its own
 * listener and the subclass wires the spinners itself.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.model.response.service.ServiceInputParam;

public class InputSelect extends InputView {
    /**
     * Stays "" when there are no params.
     */
    protected String value = "";
    protected boolean isSubSelect;

    public InputSelect(final Context ctx, final ServiceInput input, String type, boolean isSubSelect) {
        super(ctx, input);
        this.isSubSelect = isSubSelect;
        view = (LinearLayout) inflater.inflate(R.layout.list_item_service_input_select, null);

        initInput(view, input, type);

        Spinner select = view.findViewById(R.id.select);
        ServiceInputParam param = fillOptions(select, input.getParams());

        // isFilled is left false here. Only the selection listener sets it.
        if (param != null) value = param.getValue();

        if (!isSubSelect) {
            select.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final android.widget.AdapterView<?> parent, final View view, final int position, final long id) {
                    isFilled = true;
                    // position indexes input.getParams(), because fillOptions added the labels in
                    // the same order.
                    value = input.getParams().get(position).getValue();

                    callback.onChanged();
                }

                @Override
                public void onNothingSelected(final android.widget.AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Returns the last param marked as selected, or the first option if none is marked, or null
     * for an empty list.
     */
    protected ServiceInputParam fillOptions(Spinner select, List<ServiceInputParam> options) {
        List<String> items = new ArrayList<>();
        ServiceInputParam preSelected = null;

        for (ServiceInputParam param : options) {
            items.add(param.getLabel());

            if (param.isSelected()) preSelected = param;
        }

        if (preSelected == null && options.size() > 0)
            preSelected = options.get(0);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select.setAdapter(adapter);

        if (preSelected != null) {
            // getPosition finds the first item with an equal label, so with duplicate labels the
            // first one is selected.
            select.setSelection(adapter.getPosition(preSelected.getLabel()));
        }

        return preSelected;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
