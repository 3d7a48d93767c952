/*
 * Builds teacher requests for assessment items. initItems sends no parameters and getItemsMateria
 * lists the items for one id_cgap. getItemMateria loads one item for an evaluation, and
 * updateItems posts grades and texts through callPost. Item fields go out as item[...] keys, and
 * grades go under post[...] keys whose names embed the item ID, its type ID and the first part of
 * each Pair.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.items.Item;
import org.jalnorel.Jalnorel.model.items.StudentItems;

public class ItemsClient {

    public static void initItems(Context context, TextHandler responseHandler) {
        MethodClient.call(context, "/teacher/init_items", null, responseHandler);
    }

    public static void getItemsMateria(Context context, int idCgap, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("id_cgap", idCgap + "");
        MethodClient.call(context, "/teacher/items_materia", params, responseHandler);
    }

    public static void getItemMateria(Context context, int idCgap, int idAvaluacio, Item item, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("id_cgap", idCgap + "");
        params.put("id_avaluacio", idAvaluacio + "");
        params.put("item[id]", item.getId() + "");
        params.put("item[tipus]", item.getType());
        params.put("item[id_tipus]", item.getTypeId() + "");
        params.put("item[contingut_digital]", "");
        // Here the flag is sent as Java's true or false text, whereas updateItems sends 1 or 0.
        params.put("item[ind_text_associat]", item.isTextAssociat() + "");
        params.put("carrega_inicial", "false");
        Log.d("a", "A");
        MethodClient.call(context, "/teacher/item_materia", params, responseHandler);
    }

    public static void updateItems(Context context, int idCgap, int idAvaluacio, String grupsSelection, Item item, List<StudentItems> AlumnesItem, List<Pair> valors, List<Pair> associatedTexts, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("id_cgap", idCgap + "");
        params.put("id_avaluacio", idAvaluacio + "");
        params.put("id_agrupacio", grupsSelection);
        params.put("item[id]", item.getId() + "");
        params.put("item[tipus]", item.getType());
        params.put("item[id_tipus]", item.getTypeId() + "");
        if (item.isTextAssociat()) {
            params.put("item[ind_text_associat]", "1");
        } else {
            params.put("item[ind_text_associat]", "0");
        }
        params.put("item[contingut_digital]", "0");

        // Students are sent by list position, so the first student's ID goes under alumnes[0].
        for (int i = 0; i < AlumnesItem.size(); i++) {
            params.put("alumnes" + "[" + i + "]", AlumnesItem.get(i).getId() + "");
        }

        // Type criteri, in any case, uses nota_ and text_associat_criteri_ keys. Every other type
        // is handled as a text criterion with valor_criteri_text_ keys and ignores
        // associatedTexts.
        if ("criteri".equalsIgnoreCase(item.getType())){
            for (Pair valor : valors) {
                // With item ID 3, type ID 9 and the pair (15, 7.5), the key is post[nota_3_9_15]
                // and the value is 7.5; both pair parts are turned to text by concatenation.
                params.put("post" + "[nota_" + item.getId()+ "_"  + item.getTypeId() + "_" + valor.first+"]"  , valor.second + "");
            }
            for (Pair textValue : associatedTexts) {
                params.put("post" + "[text_associat_criteri_" + item.getId() + "_" + textValue.first + "]" , textValue.second + "");
            }
            // The item is always sent with its invisible flag at 0, and it is linked to the
            // evaluation through a key built from idAvaluacio and the item ID.
            params.put("post" + "[invisible_"+ item.getId() + "]", 	 "0");
            params.put("post" + "[id_criteri_" + idAvaluacio + "_" + item.getId() + "]", item.getId() + "");
        } else {
            for (Pair valor : valors) {
                params.put("post" + "[valor_criteri_text_" + item.getId() + "_" + valor.first + "]" , valor.second + "");
            }
            params.put("post" + "[invisible_text_"+ item.getId() + "]", 	 "0");
            params.put("post" + "[id_criteri_text_" + idAvaluacio + "_" + item.getId() + "]", item.getId() + "");
        }
        MethodClient.callPost(context, "/teacher/guardar_item", params, responseHandler);
    }
}
