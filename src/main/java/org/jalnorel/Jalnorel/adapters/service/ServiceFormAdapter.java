package org.jalnorel.Jalnorel.adapters.service;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.service.InputsChangedEvent;
import org.jalnorel.Jalnorel.model.response.service.ServiceInput;
import org.jalnorel.Jalnorel.model.response.service.ServiceInputParam;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.jalnorel.Jalnorel.views.service.InputCheckboxGroup;
import org.jalnorel.Jalnorel.views.service.InputCheckboxGroupStops;
import org.jalnorel.Jalnorel.views.service.InputDatePicker;
import org.jalnorel.Jalnorel.views.service.InputDifferentStops;
import org.jalnorel.Jalnorel.views.service.InputPayment;
import org.jalnorel.Jalnorel.views.service.InputSelect;
import org.jalnorel.Jalnorel.views.service.InputSubSelect;
import org.jalnorel.Jalnorel.views.service.InputTextArea;
import org.jalnorel.Jalnorel.views.service.InputView;

/**
 * Adapter that holds the forms for subscribing or updating services.
 */
public class ServiceFormAdapter implements InputView.InputViewListener {
	/**
	 * The context.
	 */
	private final Context ctx;

	/**
	 * The form
	 */
	private final LinearLayout form;

	/**
	 * Whether different stops are selected
	 */
	private boolean differentStops;

	// IDs of the route and stops inputs
	public static final String INPUT_ROUTE = "ruta_parada";
	/**
	 * Morning and afternoon stop inputs. With different stops selected, their values are sent
	 * nested under INPUT_ROUTE rather than under their own IDs.
	 */
	public static final String INPUT_STOPS = "dies_setmana";
	public static final String INPUT_STOPS_AFTERNOON = "dies_setmana_tardes";

	/**
	 * Stops.
	 */
	private ServiceInput routeInput = null;

	/**
	 * The form inputs
	 */
	private List<ServiceInput> inputs;

	/**
	 * The view inputs.
	 */
	private List<InputView> inputViews;

	/**
	 * The form type passed to the input views.
	 */
	private final String type;

	/**
	 * Constructor.
	 *
	 * @param ctx
	 *            the application context.
	 * @param form
	 *            the LinearLayout form parent.
	 * @param inputs
	 *            the inputs.
	 */
	public ServiceFormAdapter(Context ctx, String type, LinearLayout form,
			List<ServiceInput> inputs) {
		this.ctx = ctx;
		this.type = type;
		this.form = form;

		inputViews = new ArrayList<>(); // reset views
		// The layout may be reused for another form. Old views are removed so the new inputs are
		// not appended after them.
		form.removeAllViews(); // clean the layout

		// process the inputs
		this.inputs = checkForm(inputs);

		// add inputViews
		List<ServiceInput> shownInputs = new ArrayList<>();
		for (ServiceInput input : this.inputs) {
			// Runs after checkForm, so the generated different-stops checkbox and the converted
			// stop groups get their views too.
			int viewCount = inputViews.size();
			addInput(input);
			// keep only inputs that got a view, so inputs and inputViews stay aligned
			if (inputViews.size() > viewCount) {
				shownInputs.add(input);
			}
		}
		this.inputs = shownInputs;
	}

	/**
	 * @return the params for an AJAX request created from this form.
	 */
	public RequestParams getParams() {
		RequestParams params = new RequestParams();

		// stops are grouped under the route param
		Map<String, Object> stops = new HashMap<>();

		// iterate the inputs and get the params
		for (int i = 0; i < inputs.size(); i++) {
			// Relies on inputViews[i] belonging to inputs[i]. That holds because the constructor
			// keeps only the inputs that addInput created a view for.
			InputView inputView = inputViews.get(i);

			// check if there is a value for that input
			if (inputView.getValue() == null) {
				continue;
			}

			ServiceInput input = inputs.get(i);
			String day = "";

			// if the user needs different stops, transform those inputs
			if (differentStops) {
				if (input.getID().equals(INPUT_STOPS)) {
					day = "m";
				} else if (input.getID().equals(INPUT_STOPS_AFTERNOON)) {
					day = "t";
				}
			}

			// Example: with different stops on, a morning value A and an afternoon value B are
			// sent as INPUT_ROUTE = {"m": A, "t": B}. With it off, each goes under its own ID.
			if (day.equals("")) {
				params.put(input.getID(), inputView.getValue());
			} else {
				Object value = inputView.getValue();
				if (value != null) {
					stops.put(day, value);
				}
			}
		}

		// The grouped stops are only added when at least one stop value exists.
		if (stops.size() > 0) {
			params.put(INPUT_ROUTE, stops);
		}

		return params;
	}

	/**
	 * Checks if this form has payment with TPV.
	 *
	 * @return true if TPV, false otherwise.
	 */
	public boolean hasTPVChecked() {
		for (int i = 0; i < inputs.size(); i++) {
			InputView inputView = inputViews.get(i);
			ServiceInput input = inputs.get(i);

			// Only the first "pagament" input is inspected. The loop stops after it, whatever it
			// holds.
			if (!input.getID().equals("pagament")) {
				continue;
			}

			Object inputValues = inputView.getValue();
			if (inputValues != null) {
				// The payment value is read as a list of maps. Every entry needs a
				// "tipus_pagament" key, or equals is called on null and throws.
				for (Map<String, String> value : (List<Map<String, String>>) inputValues) {
					if (value.get("tipus_pagament").equals("TPV")) {
						return true;
					}
				}
			}

			break;
		}

		return false;
	}

	/**
	 * Pre-process the form: adds the 'different stops' input after the route
	 * input and turns the stops inputs into stop groups.
	 *
	 * @param inputs
	 *            the inputs.
	 * @return the processed input list.
	 */
	private List<ServiceInput> checkForm(List<ServiceInput> inputs) {
		// The size is read before the insertion below. That is harmless only because the loop
		// breaks right after inserting.
		int inputsSize = inputs.size();
		for (int i = 0; i < inputsSize; i++) {
			ServiceInput input = inputs.get(i);

			if (!input.getID().equals(INPUT_ROUTE)) {
				continue;
			} else {
				// create a cloned input but without name as it will be used in
				// different days with different names
				routeInput = (ServiceInput) input.clone();
				routeInput.setName("");

				// add to it the different stops option
				List<ServiceInputParam> params = new ArrayList<>();
				params.add(new ServiceInputParam(ctx
						.getString(R.string.service_different_stops), null,
						null));
				// The pre-increment inserts the checkbox directly after the route input. A route
				// at index 2 puts the checkbox at 3. This modifies the caller's list in place.
				inputs.add(++i, new ServiceInput("", "checkbox-different-stops",
						false, params));
				break;
			}
		}

		// Stop inputs become stop groups only when a route input exists. Otherwise they keep their
		// original type.
		if (routeInput != null) {
			// if the routeInput is not null, this means there is a stops input,
			// therefore we should group them
			for (ServiceInput input : inputs) {
				if (input.getID().equals(INPUT_STOPS)
						|| input.getID().equals(INPUT_STOPS_AFTERNOON)) {
					// change the type
					input.setType("checkbox-group-stops");
				}
			}
		}
		return inputs;
	}

	/**
	 * Creates the view for an input and adds it to the form.
	 */
	public void addInput(ServiceInput input) {
		InputView inputView = null;
		List<ServiceInputParam> params;

		// An unlisted type creates no view, leaving that input without a matching entry in
		// inputViews.
		switch (input.getType()) {
		case "select-simple":
			/*
			 * simple select input
			 */
			inputView = new InputSelect(ctx, input, type, false);
			break;
		case "checkbox-group":
			/*
			 * check boxes (multiple values)
			 */
			params = input.getParams();
			for (ServiceInputParam param : params) {
				// Labels are replaced by the localized string found by "service_" plus the server
				// label.
				param.setLabel(StringUtils.locateByName(ctx, "service_"
						+ param.getLabel()));
			}

			inputView = new InputCheckboxGroup(ctx, input, type);
			break;
		case "checkbox-group-payment":
			/*
			 * payment group
			 */
			inputView = new InputPayment(ctx, input, type);
			break;
		case "datepicker":
			/*
			 * datepicker
			 */
			inputView = new InputDatePicker(ctx, input, type);
			break;
		case "textarea":
			/*
			 * textarea
			 */
			inputView = new InputTextArea(ctx, input, type);
			break;
		case "checkbox-different-stops":
			/*
			 * generated in checkForm when the route input exists
			 */
			inputView = new InputDifferentStops(ctx, input, type);
			break;
		case "checkbox-group-stops":
			/*
			 * a group of checkboxes for the stops.
			 */
			params = input.getParams();
			for (ServiceInputParam param : params) {
				param.setLabel(StringUtils.locateByName(ctx, "service_"
						+ param.getLabel()));
			}

			// Stop groups get the route clone and this adapter so they can react to the
			// different-stops choice.
			inputView = new InputCheckboxGroupStops(ctx, input, type,
					routeInput, this);
			break;
		case "select_subselect":
			inputView = new InputSubSelect(ctx, input, type);
			break;
		}

		// add the inputView as input with this class as listener and to the
		// view's list.
		if (inputView != null) {
			inputView.setDelegate(this);
			inputViews.add(inputView);
			form.addView(inputView.getView());
		}
	}

	/******************************************************
	 * ServiceFormAdapter.InputViewListener implementation
	 ******************************************************/
	@Override
	public void onChanged() {
		// The form counts as filled only if every view reports filled. One empty input makes the
		// posted event false.
		boolean isFilled = true;
		InputDatePicker initialDatePicker = null;
		for (int i = 0; i < inputs.size(); i++) {
			if (!inputViews.get(i).isFilled()) {
				isFilled = false;
			}

			// special: if there is an "initial date" datepicker and a "final
			// date" datepicker, the final date's minimum is the initial date
			ServiceInput input = inputs.get(i);
			// The minimum is applied only when "data_inicial" comes before "data_final" in the
			// list. The order is reversed on every change.
			if (input.getID().equals("data_inicial")) {
				initialDatePicker = (InputDatePicker) inputViews.get(i);
			}
			if (initialDatePicker != null
					&& input.getID().equals("data_final")) {
				((InputDatePicker) inputViews.get(i))
						.setMinDate(initialDatePicker.getDate());
			}
		}

		BusManager.get().post(new InputsChangedEvent(isFilled));
	}

	@Override
	public void onDifferentStopsChanged(boolean selected) {
		differentStops = selected;
		for (int i = 0; i < inputs.size(); i++) {
			ServiceInput input = inputs.get(i);
			if (input.getID().equals(INPUT_ROUTE)) {
				// the route input is hidden when different stops are selected
				View dummyInput = inputViews.get(i).getView();
				// Reset to visible first, so turning different stops off shows the route input
				// again.
				dummyInput.setVisibility(View.VISIBLE);

				if (selected) {
					dummyInput.setVisibility(View.GONE);
				}
			}
			// Every stop group is refreshed, both morning and afternoon.
			if (input.getType().equals("checkbox-group-stops")) {
				InputCheckboxGroupStops stops = (InputCheckboxGroupStops) inputViews
                        .get(i);
				stops.updateView(selected);
			}
		}
	}
}
