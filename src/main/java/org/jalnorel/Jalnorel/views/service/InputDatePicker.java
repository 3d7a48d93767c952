/*
 * Text field plus icon that open a DatePickerDialog and write the chosen date into the field. If a
 * "min_date" param exists, its inverted value fills the field at the start, marks the input filled
 * and becomes the dialog's minimum. That minimum is kept as a DATE_FROMAT string in the icon's
 * tag, so both click handlers and setMinDate share it. getValue returns DateUtils.invert of the
 * field text.
 */
package org.jalnorel.Jalnorel.views.service;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.model.response.service.ServiceInputParam;
import org.jalnorel.Jalnorel.utils.DateUtils;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class InputDatePicker extends InputView implements DatePickerDialog.OnDateSetListener {
    /**
     * Pattern for the icon tag, for getDate and for the minimum that setMinDate writes.
     */
    private static String DATE_FROMAT = "dd/MM/yyyy";
    private EditText datePicker;

    public InputDatePicker(final Context ctx, final ServiceInput input, String type) {
        super(ctx, input);

        view = (LinearLayout) inflater.inflate(R.layout.list_item_service_input_datepicker, null);

        initInput(view, input, type);

        datePicker = view.findViewById(R.id.date_picker);

        List<ServiceInputParam> params = input.getParams();
        // An empty string means no minimum, and showDatePickerDialog then skips parsing it.
        String min = "";

        if (params.size() > 0) {
            for (ServiceInputParam param : params) {
                // Only the first "min_date" param is used, because of the break below.
                if (param.getOption().equals("min_date")) {
                    min = DateUtils.invert(param.getValue());

                    // min is parsed later with DATE_FROMAT, so the inverted value must follow that
                    // pattern.
                    datePicker.setText(min);
                    isFilled = true;

                    break;
                }
            }
        }

        events();

        TextView icon = view.findViewById(R.id.icon);
        // Both listeners read the tag at click time, so they pick up any newer minimum stored by
        // setMinDate.
        icon.setTag(min);
        icon.setOnClickListener(vw -> showDatePickerDialog((String) vw.getTag()));
        // Here vw is the text field, so this handler reads the minimum from the icon's tag
        // instead.
        datePicker.setOnClickListener(vw -> showDatePickerDialog((String) icon.getTag()));
    }

    public Date getDate() {
        return StringUtils.getDate(datePicker.getText().toString(), DATE_FROMAT);
    }

    public void setMinDate(Date date) {
        TextView icon = view.findViewById(R.id.icon);
        // Stores the new minimum for the next dialog that opens.
        icon.setTag(DateUtils.toString(date, DATE_FROMAT));

        String text = (String) getValue();
        // An empty field is left empty. Otherwise, if the current value parsed as "yyyy/MM/dd"
        // falls before the new minimum, the field is moved up to that minimum.
        if (!text.equals("") && date.after(StringUtils.getDate(text, "yyyy/MM/dd"))){
            datePicker.setText(DateUtils.toString(date, DATE_FROMAT));
        }
    }

    private void events() {
        // The field cannot be long-pressed, so dates enter only through the dialog.
        datePicker.setLongClickable(false);
    }

    private void showDatePickerDialog(String date) {
        // 0 means no minimum. Only a positive parsed value is applied below.
        long ts = 0;
        if (!date.equals("")) {
            ts = DateUtils.toLong(date, DATE_FROMAT);
        }

        // The dialog always opens on today's date, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog picker = new DatePickerDialog(ctx, this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        if (ts > 0) {
            // Takes milliseconds since the epoch, as returned by DateUtils.toLong.
            picker.getDatePicker().setMinDate(ts);
        }

        picker.show();
    }

    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
        // DatePicker months are zero-based, so March arrives as 2 and is passed on as 3.
        this.datePicker.setText(DateUtils.getDateFormatted(year, month + 1, day));
        // Sets isFilled from the new text and notifies the delegate.
        checkText(this.datePicker.getText());
    }

    @Override
    public Object getValue() {
        return DateUtils.invert(datePicker.getText().toString());
    }
}
