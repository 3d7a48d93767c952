/*
 * Requests the menu for one day through MethodClient.call, formatting the Calendar as yyyy/MM/dd
 * and adding the current user's child as id_fill.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class MenuClient {
    public static void getMenu(Context context, Calendar menuDate, String menuId, TextHandler responseHandler) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String data_inici = sdf.format(menuDate.getTime());
        Map<String, String> params = new HashMap<>();
        params.put("date",       data_inici);
        // The week key is always present in the map, with a null value, which HashMap allows.
        params.put("week",      null);
        params.put("menuId", menuId);
        params.put("id_fill", "" + UserManager.get(context).getCurrentUser().getChildID());
        MethodClient.call(context, "/get_menu", params, responseHandler);
    }
}
