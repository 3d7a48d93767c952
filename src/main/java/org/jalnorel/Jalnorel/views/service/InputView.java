/*
 * Base for the form's input widgets. It holds the context, an inflater, the ServiceInput, the root
 * layout a subclass assigns, and the delegate that listeners notify. Subclasses inflate a layout,
 * call initInput to label it and keep isFilled current, and the form reads getValue and isFilled.
 * Listeners call callback directly, so setDelegate must come before any user interaction.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.service.ServiceFormAdapter;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.utils.StringUtils;

public abstract class InputView {
    /**
     * Written by subclasses. isFilled() ignores it for inputs that are not required.
     */
    boolean isFilled = false;
    protected final Context ctx;
    protected final LayoutInflater inflater;
    /**
     * Null until a subclass constructor assigns it.
     */
    protected LinearLayout view;
    protected ServiceInput input;
    /**
     * Assigned only by setDelegate.
     */
    protected ServiceFormAdapter callback;

    public interface InputViewListener {
        void onChanged();
        void onDifferentStopsChanged(boolean differentStops);
    }

    public InputView(final Context ctx, final ServiceInput input) {
        this.ctx = ctx;
        this.input = input;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDelegate(ServiceFormAdapter delegate) {
        callback = delegate;
    }

    public abstract Object getValue();

    public LinearLayout getView() {
        return view;
    }

    public boolean isFilled() {
        // An optional input always reports itself as filled.
        if (!input.isRequired()) {
            return true;
        }

        return isFilled;
    }

    protected void initInput(LinearLayout view, ServiceInput input, String type) {
        // An empty name hides the whole label block, which requires labelContainer in the layout.
        if (input.getName().length() == 0) {
            LinearLayout labelContainer = view.findViewById(R.id.labelContainer);
            labelContainer.setVisibility(View.GONE);
        } else {
            String name = input.getName();
            // Example: type "Commute" with name "dies_setmana" looks up
            // "service_dies_setmana_matins".
            if (type.toLowerCase().equals("commute") && name.equals("dies_setmana")) {
                name = "dies_setmana_matins";
            }

            String text = StringUtils.locateByName(ctx, "service_" + name);

            TextView label = view.findViewById(R.id.label);
            label.setText(text);

            TextView required = view.findViewById(R.id.required);
            // The required marker is hidden and then shown again only for required inputs.
            required.setVisibility(View.GONE);
            if (input.isRequired()) {
                required.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void checkText(CharSequence s) {
        isFilled = true;
        // Whitespace counts as filled, since " " has length 1.
        if (s.toString().length() == 0) {
            isFilled = false;
        }
        callback.onChanged();
    }
}
