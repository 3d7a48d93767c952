/*
 * Checkbox group whose ticks do not count as a value: each box's listener is replaced so a tick or
 * untick calls onDifferentStopsChanged with the box's state instead of updating isFilled. getValue
 * returns null.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.widget.CheckBox;

import org.jalnorel.Jalnorel.model.response.service.ServiceInput;

public class InputDifferentStops extends InputCheckboxGroup {
    public InputDifferentStops(Context ctx, ServiceInput input, String type) {
        super(ctx, input, type);

        for (CheckBox chk : checkBoxes) {
            events(chk);
        }
    }

    private void events(CheckBox chk) {
        chk.setOnCheckedChangeListener(null);
        chk.setOnCheckedChangeListener((btn, b) -> {
            // Each box reports only its own state, so with several boxes the last one toggled
            // decides what the delegate receives.
            callback.onDifferentStopsChanged(btn.isChecked());
        });
    }

    @Override
    public Object getValue() {
        return null;
    }
}
