/*
 * Extends the checkbox group so each row also holds a sub-select, built from childInput, on the
 * spinners inside that row's selectContainer. updateView shows or hides all the sub-selects
 * together. While they are shown, getValue returns a map from each ticked param's value to that
 * row's sub-select value. Otherwise it returns the parent's 1/0 map.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.service.ServiceFormAdapter;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;

public class InputCheckboxGroupStops extends InputCheckboxGroup {
    private boolean hasDifferentStops = false;
    private final List<InputSubSelect> selects;

    public InputCheckboxGroupStops(Context ctx, ServiceInput input, String type, ServiceInput childInput, ServiceFormAdapter delegate) {
        super(ctx, input, type);

        selects = new ArrayList<>();

        // Rows follow params order, so index i in selects lines up with index i in checkBoxes and
        // params.
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) list.getChildAt(i);
            LinearLayout selectContainer = child.findViewById(R.id.selectContainer);
            // The row's container is passed in as the view, so the sub-select binds to the
            // spinners already in the row instead of inflating its own layout.
            InputSubSelect select = new InputSubSelect(ctx, childInput, type, selectContainer, delegate);

            selects.add(select);
        }
    }

    public void updateView(boolean differentStops) {
        hasDifferentStops = differentStops;
        for (InputSubSelect select : selects) {
            LinearLayout view = select.getView();

            // The net effect is that each sub-select is visible exactly when differentStops is
            // true. A hidden InputSubSelect returns null from getValue.
            view.setVisibility(View.GONE);
            if (differentStops) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Object getValue() {
        // Starts false and only changes through updateView.
        if (hasDifferentStops) {
            // Unticked rows are left out of this map, unlike the parent map, which lists them with
            // 0.
            Map<String, Object> map = new HashMap<>();

            for (int i = 0; i < checkBoxes.size(); i++) {
                if (checkBoxes.get(i).isChecked()) {
                    map.put(params.get(i).getValue(), selects.get(i).getValue());
                }
            }

            return map;
        }

        return super.getValue();
    }
}
