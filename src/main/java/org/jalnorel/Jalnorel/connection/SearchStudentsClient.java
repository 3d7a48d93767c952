/*
 * Sends the search text unchanged as "cerca_alumne" to the student search route.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;

public class SearchStudentsClient {

    public static void getStudents(Context context, String searched, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        // create the parameters with the searched text
        params.put("cerca_alumne", searched);

        MethodClient.call(context, "/teacher/buscar_alumne", params, callback);
    }
}
