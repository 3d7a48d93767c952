/*
 * Form for sending a new reception notice: a type spinner with five types, a reason spinner with
 * four reasons, "from" and "to" pickers, an observations field and an other-reasons field. The
 * chosen type decides which pickers are shown and whether each one opens a date or a time dialog.
 * The dialog callbacks store the picked values in selectedFrom and selectedTo as yyyy-MM-dd dates
 * or HH:mm times. The add button checks the fields against the type and reason, reformats the
 * values and sends them with ConsergeriaClient.addConserjeria. On success it returns to
 * ManagementActivity with the "receptionNotices" extra.
 */
package org.jalnorel.Jalnorel.fragments.consegeria;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.ManagementActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.bus.events.SetLanguageEvent;
import org.jalnorel.Jalnorel.connection.ConsergeriaClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.RegisterSpinnerAdapter;
import org.jalnorel.Jalnorel.model.response.BasicResponse;

public class ConsergeriaSendFragment extends Fragment {

    private BusManager mBusManager;

    @BindView(R.id.spinner_type)
    Spinner mSpinnerType;

    @BindView(R.id.conserjeria_obs_edit_text)
    EditText conserjeria_obs_edit_text;

    @BindView(R.id.spinner_reason)
    Spinner mSpinnerReason;

    @BindView(R.id.from_timePicker)
    TextView from_timePicker;

    @BindView(R.id.to_timePicker)
    TextView to_timePicker;

    @BindView(R.id.obs_other_reasons_text)
    TextView mOtherReasons;

    /**
     * Read once when the fragment is created, so every dialog opens at that date and time, not at
     * the moment of the click.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, which matches what DatePickerDialog expects for its initial
     * month.
     */
    private final int mes = calendar.get(Calendar.MONTH);
    private final int dia = calendar.get(Calendar.DAY_OF_MONTH);
    private final int anio = calendar.get(Calendar.YEAR);
    private final int hora = calendar.get(Calendar.HOUR_OF_DAY);
    private final int minuto = calendar.get(Calendar.MINUTE);

    private static final String CERO = "0";
    private static final String BARRA = "/";
    private static final String GUION = "-";
    private static final String DOS_PUNTOS = ":";

    /**
     * Both values are spinner position + 1: types run 1 to 5 and reasons 1 to 4.
     */
    private int noticeTypeSelected = 1;
    private int noticeReasonSelected = 1;
    /**
     * An empty string means no value has been picked yet; these are cleared whenever the type
     * changes.
     */
    private String selectedFrom = "";
    private String selectedTo = "";

    public ConsergeriaSendFragment(){
        //Empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBusManager = BusManager.get();
        mBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.from_timePicker)
    public void onFromTimePickerClick() {
        // Types 2 and 5 pick a time for "from"; every other type picks a date.
        if (noticeTypeSelected == 2 || noticeTypeSelected == 5) {
            obtenerHora(0);
        } else {
            obtenerFecha(0);
        }
    }

    @OnClick(R.id.to_timePicker)
    public void onToTimePickerClick() {
        // Only type 2 picks a time for "to". The "to" picker is shown only for types 2 and 3, so
        // type 2 gets a time range and type 3 a date range.
        if (noticeTypeSelected == 2) {
            obtenerHora(1);
        } else {
            obtenerFecha(1);
        }
    }

    @OnClick(R.id.back)
    void onBackClick() {
        // Returns to ManagementActivity and asks it, through the "fragment" extra, to show the
        // notices list.
        Intent intent = new Intent(getActivity(), ManagementActivity.class);
        intent.putExtra("fragment", "receptionNotices");
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Posts SetLanguageEvent on the bus before the layout is inflated.
        mBusManager.post(new SetLanguageEvent());

        View view = inflater.inflate(R.layout.fragment_consergeria_send, container, false);
        ButterKnife.bind(this, view);

        // Array order sets the type numbers: position 0 is type 1, up to position 4, which is type
        // 5.
        String[] typeArray = new String[5];
        typeArray[0] = getResources().getString(R.string.conserjeria_send_type_1);
        typeArray[1] = getResources().getString(R.string.conserjeria_send_type_2);
        typeArray[2] = getResources().getString(R.string.conserjeria_send_type_3);
        typeArray[3] = getResources().getString(R.string.conserjeria_send_type_4);
        typeArray[4] = getResources().getString(R.string.conserjeria_send_type_5);

        RegisterSpinnerAdapter adapterType = new RegisterSpinnerAdapter(getActivity(), typeArray);
        mSpinnerType.setAdapter(adapterType);

        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // Earlier picks are cleared because the new type may use times where the old one
                // used dates, and a value in the wrong format would otherwise be sent.
                noticeTypeSelected = position + 1;
                selectedFrom = "";
                selectedTo = "";
                from_timePicker.setText(getResources().getString(R.string.register_from_hour));
                to_timePicker.setText(getResources().getString(R.string.register_to_hour));
                switch (noticeTypeSelected) {
                    case 1:
                        from_timePicker.setVisibility(View.VISIBLE);
                        to_timePicker.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                        from_timePicker.setVisibility(View.VISIBLE);
                        to_timePicker.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                    case 5:
                        from_timePicker.setVisibility(View.VISIBLE);
                        to_timePicker.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Resets only the type and the picker labels; selectedFrom and selectedTo keep
                // their values.
                noticeTypeSelected = 1;
                from_timePicker.setText(getResources().getString(R.string.register_from_hour));
                to_timePicker.setText(getResources().getString(R.string.register_to_hour));
            }

        });

        String[] reasonArray = new String[4];
        reasonArray[0] = getResources().getString(R.string.conserjeria_send_reason_1);
        reasonArray[1] = getResources().getString(R.string.conserjeria_send_reason_2);
        reasonArray[2] = getResources().getString(R.string.conserjeria_send_reason_3);
        reasonArray[3] = getResources().getString(R.string.conserjeria_send_reason_4);

        RegisterSpinnerAdapter adapterReason = new RegisterSpinnerAdapter(getActivity(), reasonArray);
        mSpinnerReason.setAdapter(adapterReason);

        mSpinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // Reason 4 shows the other-reasons field; any other reason hides it and clears its
                // text, because that text is always sent with the notice.
                noticeReasonSelected = position + 1;
                if(noticeReasonSelected==4){
                    mOtherReasons.setVisibility(View.VISIBLE);
                }else{
                    mOtherReasons.setVisibility(View.GONE);
                    mOtherReasons.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                noticeReasonSelected = 1;
            }

        });

        return view;
    }

    /**
     * selection 0 fills "from" and any other value fills "to". For example, day 5 with month index
     * 2 shows 05/03/<year> and stores <year>-03-05.
     */
    private void obtenerFecha(final int selection) {
        DatePickerDialog recogerFecha = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            //Formateo el día obtenido: antepone el 0 si son menores de 10
            String diaFormateado = (dayOfMonth < 10) ? CERO + dayOfMonth : String.valueOf(dayOfMonth);
            //Formateo el mes obtenido: antepone el 0 si son menores de 10
            String mesFormateado = (month + 1 < 10) ? CERO + (month + 1) : String.valueOf(month + 1);
            //Muestro la fecha con el formato deseado
            if (selection == 0) {
                from_timePicker.setText(diaFormateado + BARRA + mesFormateado + BARRA + year);
                selectedFrom = year + GUION + mesFormateado + GUION + diaFormateado;
            } else {
                to_timePicker.setText(diaFormateado + BARRA + mesFormateado + BARRA + year);
                selectedTo = year + GUION + mesFormateado + GUION + diaFormateado;
            }

        }, anio, mes, dia);
        recogerFecha.show();
    }

    /**
     * Opens a 24-hour time dialog; selection chooses the target as in obtenerFecha. For example,
     * 9:07 is shown and stored as "09:07".
     */
    private void obtenerHora(final int selection) {
        TimePickerDialog recogerHora = new TimePickerDialog(getActivity(), (view, hourOfDay, minute) -> {
            //Formateo el hora obtenido: antepone el 0 si son menores de 10
            String horaFormateada = (hourOfDay < 10) ? CERO + hourOfDay : String.valueOf(hourOfDay);
            //Formateo el minuto obtenido: antepone el 0 si son menores de 10
            String minutoFormateado = (minute < 10) ? CERO + minute : String.valueOf(minute);
            //Muestro la hora con el formato deseado

            if (selection == 0) {
                from_timePicker.setText(horaFormateada + DOS_PUNTOS + minutoFormateado);
                selectedFrom = horaFormateada + DOS_PUNTOS + minutoFormateado;
            } else {
                to_timePicker.setText(horaFormateada + DOS_PUNTOS + minutoFormateado);
                selectedTo = horaFormateada + DOS_PUNTOS + minutoFormateado;
            }
        }, hora, minuto, true);
        recogerHora.show();
    }

    @OnClick(R.id.button_add_note)
    public void onAddButtonClick(){
        hideKeyboard();

        Boolean allFieldFill;

        // Decides which picks are needed for each type: types 2 and 3 need both ends, the others
        // need only "from".
        switch (noticeTypeSelected) {
            case 1:
                allFieldFill = !selectedFrom.equals("");
                break;
            case 2:
            case 3:
                allFieldFill = !selectedFrom.equals("") && !selectedTo.equals("");
                break;
            case 4:
            case 5:
                allFieldFill = !selectedFrom.equals("");
                break;
            default:
                allFieldFill = false;
        }

        // When the reason is 4, the result is set by whether the other-reasons field has text,
        // replacing the outcome of the type check.
        if (noticeReasonSelected == 4) {
            allFieldFill = !mOtherReasons.getText().toString().equals("");
        }

        // Empty observations always fail the check, whatever the type or reason.
        if (conserjeria_obs_edit_text.getText().length() == 0) {
            allFieldFill = false;
        }

        if (!allFieldFill) {
            Toast.makeText(getActivity(), R.string.conserjeria_adding_fields_error, Toast.LENGTH_SHORT).show();

        } else {
            String newFrom = selectedFrom;
            String newTo = selectedTo;
            // Colons and spaces are removed, and time types get "00" seconds added: "09:07"
            // becomes "090700". Dates keep their dashes, and for type 5 an empty "to" becomes
            // "00".
            newFrom = newFrom.replace(":", "");
            newFrom = newFrom.replace(" ", "");
            newTo = newTo.replace(":", "");
            newTo = newTo.replace(" ", "");
            if(noticeTypeSelected == 2 || noticeTypeSelected == 5) {
                newFrom = newFrom + "00";
                newTo = newTo + "00";
            }

            // Sends the type and reason numbers, the reformatted range, the observations and the
            // other-reasons text, which is empty unless reason 4 is selected.
            ConsergeriaClient.addConserjeria(getActivity(), noticeTypeSelected, newFrom , newTo, noticeReasonSelected, conserjeria_obs_edit_text.getText().toString(), mOtherReasons.getText().toString(), new GsonHandler<BasicResponse>(BasicResponse.class) {
                @Override
                public void onGsonResponse(BasicResponse response) {
                    if (response == null) {
                        return;
                    }
                    // Success is only when the error field is present and is not the string
                    // "true"; a null error field shows the error toast.
                    if (response.getError() != null && !"true".equals(response.getError())) {
                        Toast.makeText(getActivity(), R.string.conserjeria_adding_success, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), ManagementActivity.class);
                        intent.putExtra("fragment", "receptionNotices");
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), R.string.conserjeria_adding_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] response) {
                    // A failed request shows the same error toast as a response that reports an
                    // error.
                    Toast.makeText(getActivity(), R.string.conserjeria_adding_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Handler for OnResumeEvent from the bus; it does nothing in this fragment.
     */
    public void onEvent(OnResumeEvent event) {
    }

    private void hideKeyboard() {
        // Hides the soft keyboard using the window token of the focused view; if nothing has
        // focus, the method returns and the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
