/*
 * Shows the details of one interview: the id passed in through newInstance is read back in
 * onCreateView, which asks InterviewsClient for that interview and fills six text views from the
 * first entry of the reply. The fragment registers with the shared BusManager in onCreate and
 * unregisters in onDestroy, so each OnResumeEvent posted during that time triggers another load.
 * The loaded InterviewMessageDetail is kept in a field that the four icon click handlers read to
 * open a DetailedDialog. Until a load succeeds that field is null, and the handlers do nothing.
 */
package org.jalnorel.Jalnorel.fragments.interviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.connection.InterviewsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.dialogs.DetailedDialog;
import org.jalnorel.Jalnorel.model.InterviewMessageDetail;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.response.InterviewMessageResponse;

public class InterviewFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the interview id and onCreateView reads it back.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Codes passed as the first argument to DetailedDialog.newInstance, one per icon handler
     * below; each handler also uses a fragment tag with the same name.
     */
    private static final int DIALOG_CALENDAR = 1;
    private static final int DIALOG_DURATION = 2;
    private static final int DIALOG_REQUESTED_BY = 3;
    private static final int DIALOG_STATUS = 4;

    @BindView(R.id.alumno)
    TextView alumno;
    @BindView(R.id.tutor)
    TextView tutor;
    @BindView(R.id.estado)
    TextView estado;
    @BindView(R.id.asistentes)
    TextView asistentes;
    @BindView(R.id.resumen)
    TextView resumen;
    @BindView(R.id.acuerdos)
    TextView acuerdos;

    /**
     * Starts empty, but onCreateView overwrites it and leaves null when the fragment has no
     * arguments; loadData sends whatever it holds.
     */
    private String interviewId = "";
    private BusManager mBusManager;

    /**
     * Set only by a successful load and null before that, which is why every click handler checks
     * it before opening a dialog.
     */
    private InterviewMessageDetail interviewMessage;

    /**
     * Puts the id into the arguments bundle rather than a constructor parameter, so the id is
     * still there when the system recreates the fragment.
     */
    public static InterviewFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ID, id);

        InterviewFragment fragment = new InterviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the pair spans the whole fragment
        // lifetime rather than each view creation.
        mBusManager = BusManager.get();
        mBusManager.register(this);
    }

    @Override public void onDestroy() {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    /**
     * Re-requests the interview on every OnResumeEvent delivered through the bus, refreshing the
     * views with the latest reply.
     */
    public void onEvent(OnResumeEvent ev) {
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_interview_detail, container, false);
        // Binding must happen before loadData, because the response handler writes into the bound
        // text views.
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        interviewId = null;
        if (arguments != null) {
            interviewId = arguments.getString(EXTRA_ID);
        }
        loadData();

        return v;
    }

    /**
     * Requests the interview for the current interviewId. A reply that is non-null and has no
     * error flag fills the views, and a failed request is reported with ApiClient.showError
     * instead.
     */
    private void loadData() {

        InterviewsClient.getInterview(
                getActivity(),
                interviewId,
                new GsonHandler<InterviewMessageResponse>(InterviewMessageResponse.class) {
                    @Override
                    public void onGsonResponse(InterviewMessageResponse response) {

                        if (response == null) return;
                        if (response.getError()) { return; }

                        // Only the first entry of the returned list is used, and it is stored for
                        // the click handlers.
                        interviewMessage = (InterviewMessageDetail) response.getInterview().get(0);

                        // The student name comes from the session's current child, not from the
                        // interview reply.
                        alumno.setText(SessionManager.get().getCurrentChild().getAlias());
                        tutor.setText(interviewMessage.getTutor_o_carrec());

                        // Establecemos el fondo con el color según el estado
                        int drawable;
                        // Maps the status type code to a background: "0" to "3" each pick their
                        // own drawable, and any other code falls back to the "0" drawable, so an
                        // unexpected value such as "7" still gets a background.
                        switch (interviewMessage.getEstat_entrevista().getType()) {
                            case "0":
                                drawable = R.drawable.interview_estado_0;
                                break;
                            case "1":
                                drawable = R.drawable.interview_estado_1;
                                break;
                            case "2":
                                drawable = R.drawable.interview_estado_2;
                                break;
                            case "3":
                                drawable = R.drawable.interview_estado_3;
                                break;
                            default:
                                drawable = R.drawable.interview_estado_0;
                                break;
                        }

                        // getResources needs the fragment to be attached to an activity, so the
                        // background is skipped when the reply arrives after detaching; the text
                        // fields below are still set.
                        if (isAdded()) {
                            estado.setBackground(
                                    getResources().getDrawable(drawable)
                            );
                        }

                        asistentes.setText(interviewMessage.getV_assistents());
                        resumen.setText(interviewMessage.getT_resum());
                        acuerdos.setText(interviewMessage.getT_acords());
                    }

                    @Override
                    public void onResponseFailure(int error, byte[] body) {
                        // A failure only reports the error code; the views keep whatever they
                        // showed before.
                        ApiClient.showError(getActivity(), error);
                    }
                });
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onBackClick(View view) {
        // getActivity is null once the fragment is detached, so the back press is forwarded only
        // while the fragment is attached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.grid_inn_cal_buttons)
    public void onCalendarIconClick() {
        if (interviewMessage == null) return;
        // Falls back to the without_info text when the hour is null or empty.
        String data = getString(R.string.without_info);

        if (interviewMessage.getHora_entrevista() != null
                && !interviewMessage.getHora_entrevista().equals("")) {

            String time = interviewMessage.getHora_entrevista();
            // Splits the hour into its first two and next two characters, so "0930" becomes
            // "09:30" and the text becomes the date followed by "09:30"; the value must have at
            // least four characters.
            String hour = time.substring(0,2) + ":" + time.substring(2,4);
            data = interviewMessage.getData_entrevista() + " " + hour;

        }
        DetailedDialog.newInstance(
                DIALOG_CALENDAR,
                getString(R.string.interviews_datetime),
                data
        ).show(getFragmentManager(), "DIALOG_CALENDAR");
    }

    @OnClick(R.id.grid_inn_clock_buttons)
    public void onClockIconClick() {
        if (interviewMessage == null) return;
        String minutes = getString(R.string.without_info);
        // Only a present duration is shown, with the minutes abbreviation appended, so 30 becomes
        // "30" followed by the abbreviation; otherwise the without_info text stays.
        if (interviewMessage.getI_durada() != null && isAdded()) {
            String minutesString = getResources().getString(R.string.minutes_abbrev);
            minutes = interviewMessage.getI_durada() + " " +  minutesString;
        }
        DetailedDialog.newInstance(
                DIALOG_DURATION,
                getString(R.string.interviews_duration),
                minutes
        ).show(getFragmentManager(), "DIALOG_DURATION");
    }

    @OnClick(R.id.grid_inn_tut_buttons)
    public void onTutorIconClick() {
        if (interviewMessage == null) return;
        // The requester text is passed as it is, with no without_info fallback, unlike the
        // calendar and clock handlers.
        String requestedBy = interviewMessage.getPedida_por();
        DetailedDialog.newInstance(
                DIALOG_REQUESTED_BY,
                getString(R.string.interviews_requested_by),
                requestedBy
        ).show(getFragmentManager(), "DIALOG_REQUESTED_BY");
    }

    @OnClick(R.id.grid_inn_status_buttons)
    public void onStatusIconClick() {
        if (interviewMessage == null) return;
        // Shows the message of the same status object whose type chose the background in loadData.
        String status = interviewMessage.getEstat_entrevista().getMsg();
        DetailedDialog.newInstance(
                DIALOG_STATUS,
                getString(R.string.interviews_status),
                status
        ).show(getFragmentManager(), "DIALOG_STATUS");
    }
}
