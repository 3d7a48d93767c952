/*
 * Requests a student's communication data through MethodClient, always sending the id as id_alumne
 * together with id_fill set to the literal "true", whatever the current user's type.
 */
package org.jalnorel.Jalnorel.connection.student;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;

public class StudentCommunicationClient {
    public static void getComunication(Context context, String userId, TextHandler handler){
        Map<String, String> params = new HashMap<>();

        params.put("id_alumne", userId);
        params.put("id_fill", "true");
        MethodClient.call(context, "/student/init_comunicacio", params, handler);
    }
}
