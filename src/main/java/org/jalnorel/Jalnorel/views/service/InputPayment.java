/*
 * Payment-method picker on top of the checkbox group. It allows at most MAX_PAYMENT_METHODS ticked
 * options, and each row has a percentage field that is shown only when more than one option is
 * ticked. The check listener enforces the limit and the TPV lock, then calls checkPayment. The
 * percentage fields' text watchers also call checkPayment, which recomputes isFilled and notifies
 * the delegate. isFilled is true for one ticked option, or for several when each has a percentage
 * and the percentages sum to 100. getValue lists only the ticked options.
 */
package org.jalnorel.Jalnorel.views.service;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.model.response.service.ServiceInputParam;

public class InputPayment extends InputCheckboxGroup {
    /**
     * Ticking one more box than this is undone inside the check listener.
     */
    private static final int MAX_PAYMENT_METHODS = 2;

    /**
     * Index i holds row i's percentageContainer, matching checkBoxes and params.
     */
    private List<RelativeLayout> percentages;

    public InputPayment(Context ctx, final ServiceInput input, String type) {
        super(ctx, input, type);

        // Replaces the parent listeners. Boxes pre-ticked in the parent constructor never ran this
        // listener.
        for (CheckBox chk : checkBoxes) {
            events(chk);
        }

        percentages = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) list.getChildAt(i);
            RelativeLayout percentageContainer = child.findViewById(R.id.percentageContainer);
            EditText percentage = child.findViewById(R.id.percentage);

            percentage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit revalidates, so the delegate must be set before the user types.
                    checkPayment();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            percentage.setLongClickable(false);

            percentages.add(percentageContainer);
        }
    }

    private void events(CheckBox chk) {
        chk.setOnCheckedChangeListener(null);
        chk.setOnCheckedChangeListener((btn, b) -> {
            // Example: with two boxes ticked, ticking a third makes num reach 3, so btn is
            // unticked. That untick fires this listener again, which validates with two ticked, so
            // this outer call skips both checkPayment and the TPV step.
            boolean showPercentage = true;
            int num = 0;

            for (CheckBox chkBox : checkBoxes) {
                if (chkBox.isChecked()) num++;

                if (num == MAX_PAYMENT_METHODS + 1) {
                    btn.setChecked(false);
                    showPercentage = false;
                    break;
                }
            }

            if (showPercentage) checkPayment();

            // btn is a CompoundButton, and the check guards the cast. This runs on both tick and
            // untick.
            if (btn instanceof CheckBox && showPercentage) {
                disablePaymentsChecks((CheckBox) btn);
            }
        });
    }

    private void checkPayment() {
        // Starts false, so with no box ticked the input stays unfilled.
        isFilled = false;

        // Also shows or hides the percentage rows as a side effect.
        int showHidePercentage = showHidePercentage();
        if (showHidePercentage == 1) {
            isFilled = true;
        } else if (showHidePercentage > 1) {
            int score = 0;

            // Example: two ticked rows at 60 and 40 sum to 100 and count as filled. 60 and 30 fail
            // the sum check, and a ticked row with an empty field breaks out unfilled.
            for (int i = 0; i < checkBoxes.size(); i++) {
                EditText editText = percentages.get(i).findViewById(R.id.percentage);
                String percentage = editText.getText().toString();
                boolean hasPercentage = percentage.length() > 0;
                boolean isChecked = checkBoxes.get(i).isChecked();

                if (isChecked && !hasPercentage) {
                    isFilled = false;

                    break;
                }

                isFilled = true;

                if (isChecked && hasPercentage) {
                    // parseInt throws NumberFormatException if the text is not a plain int.
                    int val = Integer.parseInt(percentage);

                    score += val;
                }
            }

            if (score != 100) {
                isFilled = false;
            }
        }

        callback.onChanged();
    }

    /**
     * Returns the number of ticked boxes. A row's percentage is visible only when more than one
     * box is ticked and that row is one of them, so a single tick hides every row.
     */
    private int showHidePercentage() {
        int checked = 0;
        for (CheckBox chk : checkBoxes) {
            if (chk.isChecked()) checked++;
        }

        for (int i = 0; i < checkBoxes.size(); i++) {
            RelativeLayout percentage = percentages.get(i);
            CheckBox chk = checkBoxes.get(i);

            percentage.setVisibility(View.GONE);
            if (checked > 1 && chk.isChecked()) {
                percentage.setVisibility(View.VISIBLE);
            }
        }

        return checked;
    }

    /**
     * Runs on both check and uncheck of a "TPV" option. Checking TPV unchecks and locks every
     * non-TPV box, and unchecking it unlocks them.
     * Unchecking them fires their own listeners.
     */
    public void disablePaymentsChecks(CheckBox payment) {
        for (int i = 0; i < checkBoxes.size(); i++) {
            ServiceInputParam param = params.get(i);
            CheckBox chk = checkBoxes.get(i);

            // Acts only when the given box is a TPV option. A non-TPV box changes nothing.
            if (payment.equals(chk) && param.getOption().equals("TPV")) {
                for (int j = 0; j < checkBoxes.size(); j++) {
                    CheckBox tpvChk = checkBoxes.get(j);
                    ServiceInputParam tpvParam = params.get(j);

                    // The box itself and any other TPV boxes keep their state. Only non-TPV boxes
                    // are locked or unlocked.
                    if (tpvChk.equals(payment) || tpvParam.getOption().equals("TPV")) {
                        continue;
                    }

                    if (!payment.isChecked()) {
                        tpvChk.setEnabled(true);
                    } else {
                        tpvChk.setChecked(false);
                        tpvChk.setEnabled(false);
                    }
                }

                break;
            }
        }
    }

    @Override
    public Object getValue() {
        // Maps use the keys shown. A hidden percentage field still contributes whatever text it
        // holds, or "" if nothing was typed.
        List<Map> paymentMethods = new ArrayList<>();

        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                ServiceInputParam param = params.get(i);
                EditText percentage = percentages.get(i).findViewById(R.id.percentage);
                Map<String, String> map = new HashMap<>();

                map.put("id", param.getValue());
                map.put("percentatge", percentage.getText().toString());
                map.put("tipus_pagament", param.getOption());

                paymentMethods.add(map);
            }
        }

        return paymentMethods;
    }
}
