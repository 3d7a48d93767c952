/*
 * Builds a map from day number to that day's events out of a calendar JSON object. Both
 * constructors walk the top-level keys as days, stop at an "error" key, and turn each event object
 * into a typed Event through getEventForType, chosen by its "tipus" field. The one-argument form
 * expects each day to hold a list of events. The two-argument form expects each day to hold an
 * object whose values are lists, and merges those lists into one.
 */
package org.jalnorel.Jalnorel.model.response.calendar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.Event;
import org.jalnorel.Jalnorel.model.calendar.CustomEvent;
import org.jalnorel.Jalnorel.model.calendar.EvaluationEvent;
import org.jalnorel.Jalnorel.model.calendar.HolidayEvent;

public class CalendarResponse{

    /**
     * Filled only by the constructors; its keys are day numbers parsed from the JSON keys.
     */
    private final Map<Integer,List<Event>> mEvents;

    public CalendarResponse(String json){
        Log.d("Calendar", json);
        Gson gson = new Gson();

        LinkedTreeMap data = gson.fromJson(json, LinkedTreeMap.class);
        mEvents = new HashMap<Integer,List<Event>>();

        for (Object calendar : data.entrySet()) {
            Map.Entry calendarEntry = (Map.Entry) calendar;

            String day = (String) calendarEntry.getKey();

            // This is a break, not a continue, so every day after an "error" key is ignored while
            // days read before it are kept.
            if (day.equalsIgnoreCase("error"))
                break;

            List events = (List) calendarEntry.getValue();

            List<Event> eventsOfDay = new ArrayList<Event>();

            // An event whose "tipus" matches no case comes back null and is still added, so the
            // list can hold null entries.
            for (Object event : events) {
                LinkedTreeMap eventFields = (LinkedTreeMap) event;

                String type = (String) eventFields.get("tipus");
                Event mEvent = getEventForType(type, eventFields);

                eventsOfDay.add(mEvent);
            }

            try {
                // A key that is not a whole number, such as "3a", throws here and is logged, so
                // that day's events are dropped while the loop goes on.
                mEvents.put(Integer.parseInt(day),eventsOfDay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public CalendarResponse(String json, Boolean all){
        Log.d("AllCalendar", json);
        Gson gson = new Gson();
        LinkedTreeMap data = gson.fromJson(json, LinkedTreeMap.class);
        mEvents = new HashMap<Integer,List<Event>>();

        for (Object calendar : data.entrySet()) {
            Map.Entry calendarEntry = (Map.Entry) calendar;

            String day = (String) calendarEntry.getKey();

            if (day.equalsIgnoreCase("error"))
                break;

            // Any exception while reading a day is logged, drops that whole day and moves on to the
            // next one.
            try{
            List<Event> eventsOfDay = new ArrayList<Event>();
            LinkedTreeMap events = (LinkedTreeMap) calendarEntry.getValue();

                Iterator iterator = events.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Object, Object> mapEntry = (Map.Entry<Object, Object>) iterator.next();
                    // All inner lists of one day are appended to the same eventsOfDay, so a day
                    // with two keys holding 2 and 3 events ends with 5.
                    List<LinkedTreeMap<String, String>> array = (List<LinkedTreeMap<String, String>>) mapEntry.getValue();
                    for (LinkedTreeMap<String , String> event : array){
                        String type = event.get("tipus");
                        Event mEvent = getEventForType(type, event);
                        eventsOfDay.add(mEvent);
                    }

                    try {
                        // This runs once per inner key but stores the same list object each time,
                        // so the last put leaves the full day. A day whose object is empty is
                        // never stored.
                        mEvents.put(Integer.parseInt(day),eventsOfDay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }catch (Exception e){
                Log.e("AllCalendar", "Could not read day " + day, e);
                } }
    }

    /**
     * Maps "festiu" and "exclusio" to HolidayEvent, "propi" to CustomEvent and "avaluacio" to
     * EvaluationEvent, and returns null for any other type. Missing fields fall back as follows:
     * repeticio to "n", editable to false and id_event to -1, plus text to "" for evaluations. For
     * example, {"tipus":"avaluacio","titol":"T"} gives an EvaluationEvent with id -1, repeatable
     * "n", editable false and empty text.
     */
    private  Event getEventForType(String type, LinkedTreeMap eventFields){
        switch (type){
            case "festiu":
            case "exclusio":
                HolidayEvent holidayEvent = new HolidayEvent((String)eventFields.get("inicial"), (String)eventFields.get("titol"), (String)eventFields.get("hora_inici"));
                holidayEvent.setInitialDate((String)eventFields.get("data_inici"));
                holidayEvent.setFinalHour((String)eventFields.get("hora_final"));
                holidayEvent.setFinalDate((String)eventFields.get("data_final"));
                holidayEvent.setRepeatable(eventFields.get("repeticio")!=null ? (String)eventFields.get("repeticio") : "n");
                // Here editable must be a JSON boolean and id_event a string holding an integer,
                // such as "42", which gives 42. Other JSON types fail the casts.
                holidayEvent.setEditable(eventFields.get("editable")!=null ? (Boolean)eventFields.get("editable") : false);
                holidayEvent.setId(Integer.parseInt((eventFields.get("id_event")!=null ? (String)eventFields.get("id_event") : "-1")));
                return holidayEvent;
            case "propi":
                CustomEvent customEvent = new CustomEvent((String)eventFields.get("inicial"), (String)eventFields.get("titol"), (String)eventFields.get("hora_inici"));
                customEvent.setAula((String)eventFields.get("aula"));
                customEvent.setEstatAula((String)eventFields.get("estat_aula"));
                customEvent.setInventari((String)eventFields.get("inventari"));
                customEvent.setEstatInventari((String)eventFields.get("estat_inventari"));
                customEvent.setLocation((String)eventFields.get("lloc"));
                customEvent.setRepeating((String)eventFields.get("repeticio"));
                customEvent.setText((String)eventFields.get("text"));
                customEvent.setProprietary((String)eventFields.get("propietari"));
                customEvent.setAttendee((String)eventFields.get("convocats"));
                customEvent.setFinalHour((String)eventFields.get("hora_final"));
                customEvent.setInitialDate((String)eventFields.get("data_inici"));
                customEvent.setRepeatable(eventFields.get("repeticio")!=null ? (String)eventFields.get("repeticio") : "n");
                customEvent.setEditable(eventFields.get("editable")!=null ? (Boolean)eventFields.get("editable") : false);
                customEvent.setId(Integer.parseInt((eventFields.get("id_event")!=null ? (String)eventFields.get("id_event") : "-1")));
                return customEvent;
            case "avaluacio":
                EvaluationEvent evaluationEvent = new EvaluationEvent((String)eventFields.get("inicial"), (String)eventFields.get("titol"));
                evaluationEvent.setInitialDate((String)eventFields.get("data_inici"));
                evaluationEvent.setText(eventFields.get("text")!=null ? (String)eventFields.get("text") : "");
                evaluationEvent.setRepeatable(eventFields.get("repeticio")!=null ? (String)eventFields.get("repeticio") : "n");
                evaluationEvent.setEditable(eventFields.get("editable")!=null ? (Boolean)eventFields.get("editable") : false);
                evaluationEvent.setId(Integer.parseInt((eventFields.get("id_event")!=null ? (String)eventFields.get("id_event") : "-1")));
                return evaluationEvent;
        }
        return null;
    }

    /**
     * Returns the map itself rather than a copy, so changes made by a caller are seen by every
     * holder of this response.
     */
    public Map<Integer,List<Event>> getEvents() {
        return mEvents;
    }
}
