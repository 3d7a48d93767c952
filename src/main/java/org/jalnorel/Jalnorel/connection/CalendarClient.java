/*
 * Turns calendar and event operations into parameter maps for MethodClient. Month and year go out
 * as mes and any, the child as id_fill, and event data as bracketed event_data[...] keys that the
 * server reads as nested fields. Most requests use call, saveEvent uses callPost, and
 * getCalendarSync uses callSync with a plain ResponseHandlerInterface. Depending on the method,
 * the child comes from the current user in UserManager, the current child in SessionManager, or an
 * explicit argument.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.Child;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class CalendarClient {
    /**
     * Month and year are sent as given, with no range check, and the child is the current user's
     * own child ID.
     */
    public static void getCalendar(Context context, int month, int year, TextHandler responseHandler){
        Map<String, String> params = new HashMap<>();
        params.put("mes", month + "");
        params.put("any", year  + "");
        params.put("id_fill", UserManager.get(context).getCurrentUser().getChildID() + "");
        MethodClient.call(context, "/calendar", params, responseHandler);
    }

    /**
     * Builds the same request as the overload above, but id_fill comes from the caller instead of
     * the stored user, so another child's calendar can be fetched.
     */
    public static void getCalendar(Context context, int child, int month, int year, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("mes", month + "");
        params.put("any", year  + "");
        params.put("id_fill", child  + "");
        MethodClient.call(context, "/calendar", params, responseHandler);
    }

    public static void getAllCalendar(Context context, TextHandler responseHandler) {
        // Non-parent users send an empty map with no id_fill; parents always send one.
        Map<String, String> params = new HashMap<>();
        // user type 2: parent
        if (UserManager.get(context).getCurrentUser().getUserType() == UserManager.TYPE_PARENT){
            // When no child is selected in the session, 0 is sent rather than leaving id_fill out.
            params.put("id_fill", SessionManager.get().getCurrentChild() == null ? "0": SessionManager.get().getCurrentChild().getChildId() + "");
        }
        MethodClient.call(context, "/all_calendar", params, responseHandler);
    }

    /**
     * Unlike the overload above, a parent's child comes from the argument, which must then be
     * non-null; for other users the child is ignored.
     */
    public static void getAllCalendar(Context context, Child child, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        if (UserManager.get(context).getCurrentUser().getUserType() == UserManager.TYPE_PARENT){
            params.put("id_fill", child.getChildId() + "");
        }
        MethodClient.call(context, "/all_calendar", params, responseHandler);
    }

    /**
     * Sends the same parameters as the first getCalendar, but goes through callSync and accepts
     * any ResponseHandlerInterface instead of a TextHandler.
     */
    public static void getCalendarSync(Context context, int month, int year, ResponseHandlerInterface responseHandler){
        Map<String, String> params = new HashMap<>();
        params.put("mes", month + "");
        params.put("any", year  + "");
        params.put("id_fill", UserManager.get(context).getCurrentUser().getChildID() + "");
        MethodClient.callSync(context, "/calendar", params, responseHandler);
    }

    /**
     * The Boolean and Integer flags are unboxed, so they must be non-null. So must timeType,
     * repeatType, chkMateriaSel, chkProfesSel, and each group set whose 'all' flag is false.
     * repeatDays, useEndDate and the time and duration strings may be null.
     */
    public static void saveEvent(Context context, Boolean onlyThisDate, Integer eventId, Integer overrideId,
                                 String name, String description,
                                 String dateY, String dateM, String dateD, String timeType,
                                 String timeH, String timeM,
                                 String durH, String durM,
                                 String repeatType, List<Integer> repeatDays,
                                 Boolean useEndDate,
                                 String endDateY, String endDateM, String endDateD,
                                 String frequency,
                                 Integer chkOtherUsers,
                                 Integer chkNotify1,
                                 Integer chkNotify2,
                                 Boolean chkFillsAll, Set<Integer> chkFillsEtapasSel, Set<Integer> chkFillsCursosSel,
                                 Boolean chkTotesPares,
                                 Set<Integer> chkEtapasSel,
                                 Boolean chkTeachersAll,
                                 Set<Integer> chkTeachersEtapasSel,
                                 Boolean chkEquipsAll, Set<Integer> chkEquipsSel,
                                 Set<Integer> chkMateriaSel,
                                 Set<Integer> chkProfesSel,
                                 Integer idAula,
                                 String name_aula,
                                 Integer idInventari,
                                 TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("editOneDate", onlyThisDate ? "1" : "0");
        params.put("event_data[id]", eventId + "");
        // Editing a single date sends id -1 with overrideId pointing at the existing record. With
        // eventId 42 and overrideId 0 the map gets id -1 and overrideId 42; with overrideId 7 it
        // gets overrideId 7. When onlyThisDate is false, id stays 42 and no overrideId is sent,
        // and overrideId is never unboxed.
        if (onlyThisDate && overrideId == 0) { //The event was unique
            params.put("event_data[id]", "-1");
            params.put("event_data[overrideId]", eventId + "");
        } else if (onlyThisDate){
            params.put("event_data[id]", "-1");
            params.put("event_data[overrideId]", overrideId + "");
        }
        params.put("event_data[name]",        name);
        params.put("event_data[description]", description);
        params.put("event_data[eventDateY]", dateY);
        params.put("event_data[eventDateM]", dateM);
        params.put("event_data[eventDateD]", dateD);
        params.put("event_data[timeType]", timeType);
        // Time of day and duration are sent only for timed events, and each part only when
        // present, so an untimed event carries just its date.
        if (timeType.equalsIgnoreCase("timed")) {
            if (timeH != null) {
                params.put("event_data[timeH]",       timeH);
            }
            if (timeM != null) {
                params.put("event_data[timeM]",       timeM);
            }
            if (durH != null) {
                params.put("event_data[durH]",   durH);
            }
            if (durM != null) {
                params.put("event_data[durM]",   durM);
            }
        }
        params.put("event_data[repeatType]", repeatType);
        // Each weekday becomes its own key with an empty value, so days [1, 3] give
        // event_data[repeatDays][1] and event_data[repeatDays][3]; a repeated day collapses into
        // one key.
        if (repeatType.equalsIgnoreCase("weekly") && repeatDays != null && !repeatDays.isEmpty()) {
            for (Integer repeatDay: repeatDays){
                params.put("event_data[repeatDays]" + "[" + repeatDay + "]", "");
            }
        }
        // The end date is sent only for repeating events with useEndDate true, and useEndDate
        // itself goes out as the text true.
        if (!repeatType.equalsIgnoreCase("none") && useEndDate != null && useEndDate) {
            params.put("event_data[useEndDate]",         useEndDate + "");
            params.put("event_data[eventRepeatDateY]", endDateY);
            params.put("event_data[eventRepeatDateM]", endDateM);
            params.put("event_data[eventRepeatDateD]", endDateD);
        }
        if (!repeatType.equalsIgnoreCase("none")) {
            params.put("event_data[frequency]", frequency);
        }
        // These flags are sent only when equal to 1; any other value leaves the key out rather
        // than sending 0.
        if (chkOtherUsers == 1)   params.put("event_data[chk_altres]", "1");
        if (chkNotify1 == 1)      params.put("event_data[chk_notificar]", "1");
        if (chkNotify2 == 1)      params.put("event_data[chk_notificar2]", "1");

        // Each audience group follows the same rule. The 'all' flag sends a single ind_* key of 1.
        // Otherwise every selected ID is used both as the key suffix and as the value, so course 5
        // becomes event_data[v_cursos_alu][5] = 5.
        if (chkFillsAll)         params.put("event_data[ind_alu]"            , "1") ;
        else {
            for (Integer cursoId: chkFillsCursosSel)
                params.put("event_data[v_cursos_alu]" + "[" + cursoId + "]", cursoId + "");
            for (Integer etapaId: chkFillsEtapasSel)
                params.put("event_data[v_cicles_alu]" + "[" + etapaId + "]", etapaId + "");
        }
        if (chkTotesPares)      params.put("event_data[ind_pd]"    , "1");
        else {
            for (Integer etapaId: chkEtapasSel)
                params.put("event_data[v_cicles_pd]" + "[" + etapaId + "]", etapaId + "");
        }
        if (chkTeachersAll)     params.put("event_data[ind_tutors]"    , "1");
        else {
            for (Integer etapaId: chkTeachersEtapasSel)
                params.put("event_data[v_cicles_tutors]" + "[" + etapaId + "]", etapaId + "");
        }
        if (chkEquipsAll)       params.put("event_data[ind_equips]"            , "1");
        else {
            for (Integer etapaId: chkEquipsSel) params.put("event_data[v_equips]" + "[" + etapaId + "]", etapaId + "");
        }
        // Subject and teacher selections have no 'all' flag and are always iterated, so an empty
        // set simply adds nothing.
        for (Integer etapaId: chkMateriaSel) params.put("event_data[v_cgap]" + "[" + etapaId + "]", etapaId + "");
        for (Integer etapaId: chkProfesSel) params.put("event_data[t_usuaris]" + "[" + etapaId + "]", etapaId + "");
        // Timed events carry a place name plus room and inventory IDs, and a null idAula or
        // idInventari is sent as the text null. Untimed events send an empty place.
        if (timeType.equalsIgnoreCase("timed")) {
            params.put("event_data[v_lloc]",   name_aula);
            params.put("event_data[id_aula]", idAula + "");
            params.put("event_data[id_inventari]", idInventari + "");
        } else {
            params.put("event_data[v_lloc]", "");
        }
        MethodClient.callPost(context, "/save_event", params, responseHandler);
    }

    public static void getOtherAddresses(Context context, TextHandler responseHandler) {
        // Passes null rather than an empty map, so no parameters are built for this request.
        MethodClient.call(context, "/other_addressees", null, responseHandler);
    }

    public static void getAvailableClassrooms(Context context, String date, String time, int duration, Integer event_id, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("time", time);
        params.put("duration", duration + "");
        // A value of -1 means there is no existing event, so event_id is omitted. The comparison
        // unboxes event_id, so it must not be null.
        if (event_id != -1) {
            params.put("event_id", event_id + "");
        }
        MethodClient.call(context, "/available_classrooms", params, responseHandler);
    }

    public static void getAvailableInventory(Context context, String date, String time, int duration, Integer event_id, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("time", time);
        params.put("duration", duration + "");
        // Unlike getAvailableClassrooms, event_id is always sent, even when it is -1.
        params.put("event_id", event_id + "");
        MethodClient.call(context, "/available_inventory", params, responseHandler);
    }

    public static void deleteEvent(Context context, int event_id, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id + "");
        MethodClient.call(context, "/delete_event",params, responseHandler);
    }

    public static void deleteDateEvent(Context context, int event_id, String eventDateTime, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id + "");
        // The caller's day-first dd/MM/yyyy text is reparsed and sent in the year-first yyyy/MM/dd
        // form.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat inputFormat  = new SimpleDateFormat("dd/MM/yyyy");
        try {
            params.put("date", serverFormat.format(inputFormat.parse(eventDateTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        MethodClient.call(context, "/delete_date_event", params, responseHandler);
    }

    public static void getEventData(Context context, int event_id, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id + "");
        MethodClient.call(context, "/edit_event", params, responseHandler);
    }
}
