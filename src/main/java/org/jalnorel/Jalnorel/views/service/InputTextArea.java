/*
 * Multi-line text input whose value is the raw text. Each edit runs checkText, which marks the
 * input filled when the text is non-empty and notifies the delegate.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;

public class InputTextArea extends InputView {
    private EditText textArea;

    public InputTextArea(final Context ctx, final ServiceInput input, String type) {
        super(ctx, input);

        view = (LinearLayout) inflater.inflate(R.layout.list_item_service_input_textarea, null);
        textArea = view.findViewById(R.id.textarea);

        // Fires on every edit, so setDelegate must be called before the user types, or callback is
        // null.
        textArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs after the views are found. It only sets the label and required marker.
        initInput(view, input, type);
    }

    @Override
    public Object getValue() {
        return textArea.getText().toString();
    }
}
