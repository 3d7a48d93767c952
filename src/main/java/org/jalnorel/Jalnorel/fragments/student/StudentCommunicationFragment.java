/*
 * Lists contact details for a student and related people under sticky section headers, and turns
 * taps on email or phone rows into mail or dialer intents. reloadData reads the STUDENT_ID extra
 * from the hosting activity and fetches the communication data. Its callback builds five
 * role-labelled models (student, two parents, Com 1 and Com 2) in that order and passes them to
 * the adapter. If none of the models has any info entries, the list is hidden and nothingToShow is
 * shown instead. The row-click handler chooses its action from the row's label text, so it depends
 * on the labels the adapter puts in nameTextView.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.student.ListViewAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.student.StudentCommunicationClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.response.Student.StudentCommunicationResponse;
import org.jalnorel.Jalnorel.model.students.CommunicationPersonModel;
import org.jalnorel.Jalnorel.utils.StringUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StudentCommunicationFragment extends Fragment {

    @BindView(R.id.comunicationList)
    StickyListHeadersListView stickyList;
    @BindView(R.id.nothingToShow)
    TextView nothingToShow;
    /**
     * Rebuilt on every successful response; addModel appends to it, so it is reset before the
     * addModel calls.
     */
    private ArrayList<CommunicationPersonModel> communicationPersonModelArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_students_communication, container, false);

        ButterKnife.bind(this, rootView);

        reloadData();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null until onCreateView has run, which then performs the first load itself.
        if (this.getView() != null) {
            reloadData();
        }
    }

    private void reloadData() {
        String id = getActivity().getIntent().getStringExtra("STUDENT_ID");

        StudentCommunicationClient.getComunication(getActivity(), id, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] rawResponse) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                // The UI is re-enabled even when the fragment is detached; everything after this
                // check needs an activity for strings and the adapter.
                if (getActivity() == null) return;
                String textResponse = StringUtils.replaceEscapedCharacters(new String(rawResponse));
                StudentCommunicationResponse response = new StudentCommunicationResponse(textResponse, getActivity());
                CommunicationPersonModel student = response.getStudent();
                CommunicationPersonModel firstParent = response.getFirstParent();
                CommunicationPersonModel secondParent = response.getSecondParent();
                CommunicationPersonModel com1 = response.getCom1();
                CommunicationPersonModel com2 = response.getCom2();

                communicationPersonModelArrayList = new ArrayList<>();

                // This order is the order of sections in the list; the last two roles use fixed
                // text instead of string resources.
                addModel(student, getActivity().getString(R.string.student_communication_student));
                addModel(firstParent, getActivity().getString(R.string.student_communication_parent1));
                addModel(secondParent, getActivity().getString(R.string.student_communication_parent2));
                addModel(com1, "Com 1 :");
                addModel(com2, "Com 2: ");

                // Counts entries across all sections; for example, a student with 2 entries,
                // parents with 1 each and empty Com models gives 4, which shows the list. Only a
                // total of 0 shows the empty message.
                int totalSize = 0;
                for (int i = 0; i < communicationPersonModelArrayList.size(); i++) {
                    totalSize += communicationPersonModelArrayList.get(i).getInfo().size();
                }
                if (totalSize == 0) {
                    stickyList.setVisibility(View.GONE);
                    nothingToShow.setVisibility(View.VISIBLE);
                    // Returning here leaves any earlier adapter and item listener on the now
                    // hidden list.
                    return;
                } else {

                    stickyList.setVisibility(View.VISIBLE);
                    nothingToShow.setVisibility(View.GONE);
                }
                ListViewAdapter adapter = new ListViewAdapter(getActivity(), communicationPersonModelArrayList);
                stickyList.setAdapter(adapter);

                stickyList.setOnItemClickListener((parent, view, position, id) -> {
                    TextView name = (TextView) view.findViewById(R.id.nameTextView);
                    String nameString = name.getText().toString();
                    // The label is matched case-insensitively, so 'EMAIL' or 'e-mail' opens a mail
                    // chooser with the row's value as the only recipient.
                    if (nameString.equalsIgnoreCase("Email") || nameString.equalsIgnoreCase("E-mail")) {
                        TextView email = (TextView) view.findViewById(R.id.valueTextView);
                        String emailString = email.getText().toString();
                        final String[] recipients = new String[]{emailString,};
                        // A bare mailto URI limits the chooser to email apps, while the address
                        // itself travels in EXTRA_EMAIL.
                        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Email"));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                    // Labels containing the English, Spanish or Catalan word for phone are matched
                    // in lowercase; for example, 'Mobile phone' matches.
                    if (nameString.toLowerCase().contains("Phone".toLowerCase()) ||
                            nameString.toLowerCase().contains("teléfono".toLowerCase()) ||
                            nameString.toLowerCase().contains("Telèfon".toLowerCase())) {
                        TextView tvPhone = (TextView) view.findViewById(R.id.valueTextView);
                        String phoneString = tvPhone.getText().toString();
                        // Only digits with an optional leading sign and at most one hyphen before
                        // the last run of digits reach the dialer. For example, '+34600123456' and
                        // '600-123456' pass, while '600 123 456' fails on its spaces and nothing
                        // happens.
                        if (phoneString != null && !phoneString.equals("") && phoneString.matches("[-+]?\\d*\\-?\\d+")) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + phoneString));
                            try {
                                startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getActivity(), R.string.action_cannot_perform, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                });

            }

            // Labels the model with its role before appending it to the list that the adapter
            // reads.
            void addModel(CommunicationPersonModel model, String role) {
                model.setRole(role);
                communicationPersonModelArrayList.add(model);
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }
}
