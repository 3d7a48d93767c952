/*
 * Requests daily parameter information. The id_fill entry from the current user is always sent,
 * while the student, session date and idCgap entries are added only when their arguments are
 * non-null.
 */
package org.jalnorel.Jalnorel.connection.day2day.parameters;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class DayToDayParameterClient {

    /**
     * dataSessioStr is passed through exactly as given, with no formatting here, so the caller
     * decides its format.
     */
    public static void getDayToDayInfo(Context context, String idAlumne, String dataSessioStr, Integer idCgap, TextHandler handler) {
        User currentUser = UserManager.get(context).getCurrentUser();
        Map<String, String> params = new HashMap<>();
        params.put("id_fill", "" + currentUser.getChildID());
        if (idAlumne != null) {
            params.put("id_alumne", idAlumne);
        }
        if (dataSessioStr != null) {
            params.put("data_sessio", dataSessioStr);
        }
        if (idCgap != null) {
            params.put("id_cgap", "" + idCgap);
        }

        MethodClient.call(context, "/student/init_params", params, handler);
    }

}
