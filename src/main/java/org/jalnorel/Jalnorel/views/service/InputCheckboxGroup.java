/*
 * Builds a list of checkboxes from the input's params, one row per param, and reports which ones
 * are ticked. The constructor inflates the group layout and labels it through initInput. It then
 * inflates one row per param and ticks the ones marked as selected. checkBoxes and params share
 * indexes, and getValue and the subclasses depend on that. Each box's change listener recomputes
 * isFilled and notifies the delegate, and subclasses may replace that listener.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.model.response.service.ServiceInputParam;

public class InputCheckboxGroup extends InputView {
    protected List<ServiceInputParam> params;
    /**
     * Index i here matches index i in params. Only the constructor fills this list.
     */
    protected final List<CheckBox> checkBoxes;
    /**
     * Holds one inflated row per param, in params order, so subclasses can find extra views in a
     * row by its child index.
     */
    protected LinearLayout list;

    public InputCheckboxGroup(final Context ctx, final ServiceInput input, String type) {
        super(ctx, input);

        view = (LinearLayout) inflater.inflate(R.layout.list_item_service_input_checkbox_group, null);

        initInput(view, input, type);

        list = view.findViewById(R.id.list);
        // Clears any children the layout came with, so the only rows are the ones added below.
        list.removeAllViews();

        params = input.getParams();
        checkBoxes = new ArrayList<>();

        if (params.size() > 0) {
            for (ServiceInputParam param : params) {
                LinearLayout item = (LinearLayout) inflater.inflate(R.layout.list_item_service_input_checkbox, null);
                TextView label = item.findViewById(R.id.label);
                CheckBox chk = item.findViewById(R.id.checkbox);

                label.setText(param.getLabel());
                // Tapping the label toggles the box, which fires the same change listener as
                // tapping the box itself.
                label.setOnClickListener(vw -> chk.setChecked(!chk.isChecked()));

                // Pre-check params marked as selected.
                if (param.isSelected()) {
                    // This runs before events attaches the listener, so pre-selection does not
                    // call callback. callback is still null at this point because only setDelegate
                    // assigns it.
                    chk.setChecked(true);
                    isFilled = true;
                }

                events(chk);

                checkBoxes.add(chk);

                list.addView(item);
            }
        }
    }

    private void events(CheckBox chk) {
        // isFilled ends up true if at least one box is ticked. For example, unticking the last
        // ticked box sets it to false, and the delegate is then notified.
        chk.setOnCheckedChangeListener((btn, b) -> {
            isFilled = false;
            for (CheckBox m_chk : checkBoxes) {
                if (m_chk.isChecked()) {
                    isFilled = true;
                    break;
                }
            }
            callback.onChanged();
        });
    }

    @Override
    public Object getValue() {
        // Example: params with values "a" and "b", with only the second box ticked, give {a=0,
        // b=1}. Params with the same value collapse into one key, and the later one wins.
        Map<String, Integer> map = new HashMap<>();

        for (int i = 0; i < checkBoxes.size(); i++) {
            int val = checkBoxes.get(i).isChecked() ? 1 : 0;
            map.put(params.get(i).getValue(), val);
        }

        return map;
    }
}
