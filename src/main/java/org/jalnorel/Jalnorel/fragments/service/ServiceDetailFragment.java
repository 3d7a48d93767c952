/*
 * Builds and submits the subscription form for one service type. The host sets the service ID,
 * name and type before the view is created. onCreateView then fetches the form inputs, and
 * loadPaymentMethods either builds a fixed TPV choice or fetches the user's payment methods.
 * initPaymentMethods appends those choices as a last input and hands every input to
 * ServiceFormAdapter. The fragment listens on the event bus from creation until onDestroy, and
 * each InputsChangedEvent turns submit on or off and refreshes its label. Submitting posts the
 * adapter's params, then either reports success and goes back or opens a web view at the returned
 * redirect address.
 */
package org.jalnorel.Jalnorel.fragments.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.adapters.service.ServiceFormAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.service.InputsChangedEvent;
import org.jalnorel.Jalnorel.connection.service.ServiceClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.WebViewFragment;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.service.FormResponse;
import org.jalnorel.Jalnorel.model.response.service.PaymentMethod;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.model.response.service.ServiceInputParam;
import org.jalnorel.Jalnorel.model.response.service.ServiceType;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class ServiceDetailFragment extends Fragment {

    /**
     * These are type names compared with ServiceType.getName(); only PUNCTUAL is checked here, and
     * it decides whether the subscribe-and-pay label can appear.
     */
    public static final String PUNCTUAL = "punctual";
    public static final String PERMANENT = "permanent";

    @BindView(R.id.form)
    public LinearLayout form;
    @BindView(R.id.loader)
    public ProgressBar loader;
    @BindView(R.id.submit)
    public Button submit;

    /**
     * Must be set through setType before onCreateView, which reads its name at once for the title
     * and its ID for the form request.
     */
    private ServiceType type;
    private int serviceID;
    private String serviceName;
    /**
     * Stays null until both server answers have arrived and initPaymentMethods has run;
     * setButtonText and submit use it.
     */
    private ServiceFormAdapter formAdapter;
    private BusManager mBusManager;

    @BindView(R.id.title)
    TextView title;

    /**
     * The setters only store values; nothing reads them until onCreateView and the requests it
     * starts.
     */
    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_service_detail, container, false);
        ButterKnife.bind(this, view);

        // Registering here and unregistering in onDestroy keeps onEvent receiving
        // InputsChangedEvent for as long as the fragment exists.
        mBusManager = BusManager.get();
        mBusManager.register(this);

        // A touch on the form hides the soft keyboard; returning false leaves the touch
        // unconsumed, so the form's normal touch handling still runs.
        form.setOnTouchListener((v, event) -> {
            InputMethodManager mgr;
            mgr = (InputMethodManager) ServiceDetailFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            return false;
        });

        // Submit stays hidden until initPaymentMethods has built the form, so it cannot be pressed
        // before formAdapter exists.
        submit.setVisibility(View.GONE);

        // The title is looked up by resource name; for example, a type named "punctual" uses the
        // string resource named "service_punctual".
        title.setText(StringUtils.locateByName(getContext(), "service_" + type.getName()));

        loadForm();

        return view;
    }

    /**
     * Resets to the plain label before choosing, so the pay label goes away again when TPV is
     * unchecked. A punctual type with TPV checked shows subscribe-and-pay; a permanent type never
     * does.
     */
    private void setButtonText() {
        submit.setText(R.string.service_subscribe);
        if (type.getName().equals(PUNCTUAL) && formAdapter.hasTPVChecked()) {
            submit.setText(R.string.service_subscribe_and_pay);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView.
        mBusManager.unregister(this);
        super.onDestroy();
    }

    /**
     * This is the first of two requests: the form inputs come back as a JSON array of
     * ServiceInput. Only after it parses does the payment-method step start, so the payment input
     * always ends up after the fetched inputs.
     */
    private void loadForm() {
        final User user = UserManager.get(getContext()).getCurrentUser();
        ServiceClient.getDetail(user.getOauthToken(), user.getGlobalUserId(), serviceID, type.getID(), new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                try {
                    String arrayJson = new String(response);
                    // Escaped characters are replaced before Gson parses the text, with the same
                    // helper every list answer in these fragments uses.
                    arrayJson = StringUtils.replaceEscapedCharacters(arrayJson);

                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<ArrayList<ServiceInput>>() {
                    }.getType();
                    List<ServiceInput> result = gson.fromJson(arrayJson, collectionType);

                    loadPaymentMethods(result);
                } catch (Exception e) {
                    ApiClient.showError(getContext(), 300);
                    loader.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                ApiClient.showError(getContext(), statusCode);
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * When the type requires TPV, no request is made and the only choice is one TPV entry with an
     * empty ID. Otherwise the user's methods are fetched and filtered.
     */
    private void loadPaymentMethods(final List<ServiceInput> inputs) {
        // TPV MANDATORIO
        if (type.isTpvMandatory()) {
            List<ServiceInputParam> paymentMethods = new ArrayList<>();
            paymentMethods.add(new ServiceInputParam(getString(R.string.service_tpv_method), "TPV", ""));
            initPaymentMethods(inputs, paymentMethods);
            return;
        }

        // BUSCAR TODOS LOS METODOS DE PAGO
        User user = UserManager.get(getContext()).getCurrentUser();
        ServiceClient.getPaymentMethods(user.getOauthToken(), user, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                // A screen left before the answer came has no activity to show it in.
                if (getActivity() == null) {
                    return;
                }
                try {
                    String arrayJson = new String(response);
                    arrayJson = StringUtils.replaceEscapedCharacters(arrayJson);

                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<ArrayList<PaymentMethod>>() {
                    }.getType();
                    List<PaymentMethod> methods = gson.fromJson(arrayJson, collectionType);

                    List<ServiceInputParam> paymentMethods = new ArrayList<>();
                    boolean alreadyTPV = false;

                    // Each method keeps its server name, its type as value and its ID as third
                    // field, with two exceptions. A TPV method gets the local TPV label and is
                    // kept only when the type enables TPV. A cash method takes getAlternativeName
                    // with the local cash label passed in. For example, methods [TPV, cash] on a
                    // type without TPV give a single cash entry.
                    for (PaymentMethod method : methods) {
                        String name = method.getName();
                        String value = method.getType();
                        boolean canAdd = true;

                        if (method.isTPV()) {
                            canAdd = type.isTpvEnabled();
                            name = getString(R.string.service_tpv_method);
                            // Records that the server sent a TPV method, so the extra TPV entry
                            // below is not added a second time.
                            alreadyTPV = true;
                        }

                        if (method.isCash()) {
                            name = method.getAlternativeName(getString(R.string.service_pagament_cash));
                        }

                        if (canAdd) {
                            paymentMethods.add(new ServiceInputParam(name, value, String.valueOf(method.getID())));
                        }
                    }

                    // Si ningún método de pago es TPV pero el tipo tiene habilitado el TPV
                    if (type.isTpvEnabled() && !alreadyTPV) {
                        // For example, a type with TPV enabled whose server list holds only cash
                        // ends up with cash first and then this TPV entry with an empty ID.
                        paymentMethods.add(new ServiceInputParam(getString(R.string.service_tpv_method), "TPV", ""));
                    }

                    initPaymentMethods(inputs, paymentMethods);
                } catch (Exception e) {
                    // An empty or unreadable answer is shown as an error, as for the form.
                    ApiClient.showError(getContext(), 300);
                    loader.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                ApiClient.showError(getContext(), statusCode);
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void initPaymentMethods(List<ServiceInput> inputs, List<ServiceInputParam> paymentMethods) {
        // The payment choices become one more input named "pagament" of kind
        // checkbox-group-payment; it is appended to the parsed list, so it renders last.
        ServiceInput paymentMethodInput = new ServiceInput("pagament", "checkbox-group-payment", true, paymentMethods);
        inputs.add(paymentMethodInput);

        formAdapter = new ServiceFormAdapter(getContext(), serviceName, form, inputs);
        // Submit starts as the form is: off while a required input is empty.
        formAdapter.onChanged();

        // The loader is hidden only here or on an error, so it stays visible across both requests.
        loader.setVisibility(View.INVISIBLE);

        setButtonText();
        submit.setVisibility(View.VISIBLE);
    }

    /**
     * The event bus calls this for each InputsChangedEvent: the event's canSubmit flag turns
     * submit on or off, and the label is recomputed because the TPV choice may have changed.
     */
    public void onEvent(InputsChangedEvent ev) {
        submit.setEnabled(ev.getCanSubmit());

        setButtonText();
    }

    /**
     * Shows the loader, then sends formAdapter.getParams() for this service and type. Every
     * response path hides the loader again, except when the fragment has lost its activity.
     */
    @OnClick(R.id.submit)
    public void submit(View view) {
        loader.setVisibility(View.VISIBLE);
        User user = UserManager.get(getContext()).getCurrentUser();

        ServiceClient.save(user.getOauthToken(), user.getGlobalUserId(), serviceID, type.getID(), formAdapter.getParams(), new GsonHandler<FormResponse>(FormResponse.class) {
            @Override
            public void onGsonResponse(FormResponse response) {
                // As in the payment-method handler, an answer that arrives after the fragment has
                // left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (response.getError()) {
                    ApiClient.showError(getContext(), response.getMessage());
                } else {
                    // An empty redirect address means the save is complete: the success text goes
                    // through the error display and the screen closes. Any other address continues
                    // in a web page.
                    if (response.getRedirectURL().equals("")) {
                        ApiClient.showError(getContext(), getString(R.string.service_ok));

                        goBack();
                    } else {

                        Intent intent = new Intent(getContext(), WebViewActivity.class);

                        // The page gets the ID of whom the form is for: the session's current
                        // child when one is set, otherwise the user's global ID.
                        int idFill = user.getGlobalUserId();
                        if (SessionManager.get().getCurrentChild() != null) {
                            idFill = SessionManager.get().getCurrentChild().getChildId();
                        }

                        // Consumer and user credentials and the fill ID are appended, each
                        // starting with "&", so the redirect address is expected to carry a query
                        // already. The token and secret are URI-encoded; the ID is a plain number.
                        String url = response.getRedirectURL() +
                                "&cons_key=YOUR_CONSUMER_KEY" +
                                "&cons_secret=YOUR_CONSUMER_SECRET" +
                                "&auth_token=" + Uri.encode(user.getToken()) +
                                "&auth_secret=" + Uri.encode(user.getSecret()) +
                                "&id_fill=" + idFill;

                        intent.putExtra(WebViewActivity.WEB_VIEW_URL, url);
                        intent.putExtra(WebViewActivity.HEADER_TITLE, getContext().getString(R.string.services));
                        intent.putExtra(WebViewActivity.HEADER_TYPE, WebViewFragment.HEADER_BACK);
                        startActivity(intent);
                    }
                }

                loader.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                ApiClient.showError(getContext(), statusCode);
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    @OnClick(R.id.back_button)
    public void backClick(View view) {
        goBack();
    }

    /**
     * Closes the screen through the activity's back handling; the back button and a successful
     * save both use it.
     */
    private void goBack() {
        getActivity().onBackPressed();
    }
}
