/*
 * Lets the user request a new interview by choosing a student and a tutor and writing a comment.
 * onCreateView sets the student id: for a parent it comes from a one-item spinner holding the
 * session's current child, and for anyone else it is the current user's id. Each time the student
 * id is set, loadData fetches that student's tutors and rebuilds the tutor spinner, and the tutor
 * spinner's selection sets selectedTutorId. The add button requires both ids to be nonzero and the
 * comment to be non-empty, then sends the request and, on success, replaces the screen with
 * ManagementFragment.
 */
package org.jalnorel.Jalnorel.fragments.interviews;

import android.content.Context;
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

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.items.ItemsSpinnerAdapter;
import org.jalnorel.Jalnorel.connection.InterviewsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.management.ManagementFragment;
import org.jalnorel.Jalnorel.model.Child;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.items.Item;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.model.response.InterviewTutorsResponse;

public class InterviewNewFragment extends Fragment {

    /**
     * Backing lists for the two spinners. The selection listeners read them by position, so they
     * must stay in the same order as the adapters built from them.
     */
    private final ArrayList<Item> alumnosValues = new ArrayList<>();
    private final ArrayList<Item> tutorsValues = new ArrayList<>();

    @BindView(R.id.spinner_alumno_label)
    TextView spinner_alumno_label;
    @BindView(R.id.spinner_alumno)
    Spinner spinner_alumno;
    @BindView(R.id.spinner_tutor)
    Spinner spinner_tutor;

    @BindView(R.id.interview_comentario)
    EditText interview_comentario;

    /**
     * Zero means nothing has been chosen yet; onAddButtonClick refuses to send while either id is
     * still zero.
     */
    private int selectedAlumnoId = 0;
    private int selectedTutorId = 0;

    public static InterviewNewFragment newInstance() {
        return new InterviewNewFragment();
    }

    @OnClick(R.id.back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters from the container are not applied to the
        // root view.
        View v = inflater.inflate(R.layout.fragment_interview_send, null, false);
        ButterKnife.bind(this, v);

        User currentUser = UserManager.get(getActivity()).getCurrentUser();

        /*
         * Si el usuario es de tipo 2, establecemos el hijo actual en
         * el selector de alumnos
         */
        if (currentUser.getUserType() == UserManager.TYPE_PARENT) {

            // Only parents see the student selector; other users send for their own id.
            spinner_alumno_label.setVisibility(View.VISIBLE);
            spinner_alumno.setVisibility(View.VISIBLE);

            Child currentChild = SessionManager.get().getCurrentChild();
            Item itemChild = new Item();
            itemChild.setId(currentChild.getChildId());
            itemChild.setName(currentChild.getAlias());
            // The list is a field that outlives the view, so it is cleared first to keep a
            // recreated view from holding the child twice.
            alumnosValues.clear();
            alumnosValues.add(itemChild);

            ItemsSpinnerAdapter adapterChildren =
                    new ItemsSpinnerAdapter(getActivity(), alumnosValues);

            spinner_alumno.setAdapter(adapterChildren);

            // Choosing a student records its id and reloads the tutors for it. The spinner also
            // reports its first selection through this listener, and that call starts the first
            // load for parents.
            spinner_alumno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                        AdapterView<?> parent, View view, int position, long id
                ) {
                    selectedAlumnoId = alumnosValues.get(position).getId();

                    loadData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    selectedAlumnoId = alumnosValues.get(0).getId();
                    loadData();
                }
            });

        } else {

            spinner_alumno_label.setVisibility(View.GONE);
            spinner_alumno.setVisibility(View.GONE);

            // Non-parent users use their own user id as the student id and load tutors straight
            // away.
            selectedAlumnoId = currentUser.getUserId();
            loadData();

        }



        return v;
    }

    /**
     * Requests the tutors for selectedAlumnoId. A reply without error replaces tutorsValues and
     * gives the tutor spinner a new adapter and listener, and a failed request is reported through
     * ApiClient.showError.
     */
    private void loadData() {
        InterviewsClient.getTutors(
                getActivity(),
                String.valueOf(selectedAlumnoId),
                new GsonHandler<InterviewTutorsResponse>(InterviewTutorsResponse.class) {
                    @Override
                    public void onGsonResponse(InterviewTutorsResponse response) {

                        if (response == null) return;
                        if (response.getError()) { return; }

                        // Cleared before refilling so tutors of a previously chosen student do not
                        // remain; with no tutors the spinner gets an empty adapter.
                        tutorsValues.clear();

                        if (response.getTutors() != null && !response.getTutors().isJsonNull()) {
                            // Tutors arrive as a JSON object whose keys are numeric ids and whose
                            // values are names, so {"12": "name"} becomes an Item with id 12 and
                            // that name; every key must parse as an integer.
                            for (Map.Entry<String, JsonElement> entry :
                                    response.getTutors().getAsJsonObject().entrySet()) {
                                Item item = new Item();
                                item.setId(Integer.parseInt(entry.getKey()));
                                item.setName(entry.getValue().getAsString());
                                tutorsValues.add(item);
                            }
                        }

                        ItemsSpinnerAdapter adapterTutors  =
                                new ItemsSpinnerAdapter(getActivity(), tutorsValues);

                        spinner_tutor.setAdapter(adapterTutors);

                        // The listener is replaced on each load. As with the student spinner, the
                        // first selection at position 0 sets selectedTutorId without the user
                        // tapping.
                        spinner_tutor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id
                            ) {
                                selectedTutorId = tutorsValues.get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                selectedTutorId = tutorsValues.get(0).getId();
                            }
                        });
                    }

                    @Override
                    public void onResponseFailure(int error, byte[] body) {
                        ApiClient.showError(getActivity(), error);
                    }
                }
        );
    }

    @OnClick(R.id.button_add_note)
    public void onAddButtonClick() {

        // Runs before validation, so the keyboard closes whether or not the request is sent.
        hideKeyboard();

        // All three inputs are required, and a missing one only shows a toast. Only an exactly
        // empty comment is rejected, so a comment of spaces alone passes.
        if (selectedTutorId == 0 || selectedAlumnoId == 0
                || interview_comentario.getText().toString().equals("")) {

            Toast.makeText(getActivity(),
                    R.string.interviews_adding_fields_error,
                    Toast.LENGTH_SHORT).show();

        } else {

            // The student id is sent as a string and the tutor id as an int, together with the
            // comment text.
            InterviewsClient.addInterview(
                    getActivity(),
                    String.valueOf(selectedAlumnoId),
                    selectedTutorId,
                    interview_comentario.getText().toString(),
                    new GsonHandler<BasicResponse>(BasicResponse.class) {
                @Override
                public void onGsonResponse(BasicResponse response) {

                    if (response == null) return;
                    // The error value is compared with the text "true": success needs a value that
                    // is present and anything other than "true", such as "false", and a missing
                    // value counts as failure.
                    if (response.getError() != null && !"true".equals(response.getError())) {
                        Toast.makeText(getActivity(),
                                R.string.interviews_adding_success,
                                Toast.LENGTH_SHORT).show();

                        // Volvemos a la pantalla de gestión
                        Fragment fragment = new ManagementFragment();
                        // On success the management screen replaces this one in
                        // fragment_container, and the transaction goes on the back stack so that
                        // pressing back undoes the replacement.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container, fragment, null)
                                .addToBackStack(null).commit();
                    } else {
                        Toast.makeText(getActivity(),
                                R.string.interviews_adding_error,
                                Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onResponseFailure(int error, byte[] body) {
                    // A request failure shows the same generic toast as a rejected request,
                    // without the error code.
                    Toast.makeText(getActivity(),
                            R.string.interviews_adding_error,
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token, and returns early when no
     * view has focus because there is nothing to hide.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
