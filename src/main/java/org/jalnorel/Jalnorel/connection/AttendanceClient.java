/*
 * Wraps two teacher attendance endpoints: reading sends no parameters, recording sends the given
 * time and location, and both hand the request and the caller's GsonHandler to MethodClient.call.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.GsonHandler;

public class AttendanceClient {
    public static <T> void getTeacherAttendance(Context context, GsonHandler<T> responseHandler) {
        // An empty map, not null, is passed when there is nothing to send.
        MethodClient.call(context, "/teacher/getTeacherAttendance", new HashMap<>(), responseHandler);
    }

    public static <T> void setTeacherAttendance(Context context, String time, String location, GsonHandler<T> responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("time", time);
        params.put("location", location);
        MethodClient.call(context, "/teacher/setTeacherAttendance", params, responseHandler);
    }
}
