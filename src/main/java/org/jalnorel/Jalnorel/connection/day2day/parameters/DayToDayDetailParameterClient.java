/*
 * Requests the detail of one assessment parameter for the current user's child.
 */
package org.jalnorel.Jalnorel.connection.day2day.parameters;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class DayToDayDetailParameterClient {

    public static void getDayToDayDetailParameter(Context context, String idAssessment, String idParam, TextHandler handler){
        Map<String, String> params = new HashMap<>();
        params.put("id_avaluacio", idAssessment);
        // A null idParam is replaced rather than dropped, so the id_param key is always present in
        // the request.
        params.put("id_param", idParam == null ? "" : idParam);

        int childID = UserManager.get(context).getCurrentUser().getChildID();
        // The child ID is sent under both id_fill and id_alumne with the same value.
        params.put("id_fill", "" + childID);
        params.put("id_alumne", "" + childID);

        MethodClient.call(context, "/student/get_param", params, handler);
    }
}
