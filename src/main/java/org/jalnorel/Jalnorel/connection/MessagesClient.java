/*
 * Wraps the mail routes of the server: each public method packs its arguments into a flat
 * key/value map and hands it, with a route such as "/mail/init", to request. request wraps the
 * caller's TextHandler so that a successful response whose JSON body carries a FORBIDDEN "code"
 * becomes a failure. It then forwards GET routes to MethodClient.call and POST routes to
 * MethodClient.callPost. Only sendMessage uses POST; the rest use GET. Nothing is kept between
 * calls, so the methods need no particular order.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.messages.Message;
import org.jalnorel.Jalnorel.model.messages.MessagePermittedUser;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagesClient {

    // get mail/init
    public static void init(Context ctx, TextHandler callback) {
        request(ctx, "GET", "/mail/init", null, callback);
    }

    // get mail/usuaris
    public static void getUsers(Context ctx, TextHandler callback) {
        request(ctx, "GET", "/mail/usuaris", null, callback);
    }

    // get mail/missatges_carpeta
    public static void getFolderMessages(Context ctx, String folderId, TextHandler callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id_carpeta", folderId);
        // The list request always sends "0" for limit1; callers have no way to pass another value.
        params.put("limit1", "0");

        request(ctx, "GET", "/mail/missatges_carpeta", params, callback);
    }

    // get mail/get_missatge
    public static void getDetailedMessages(final Context ctx, String messageId, String folderId, TextHandler callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id_missatge", messageId);
        params.put("id_carpeta", folderId);

        request(ctx, "GET", "/mail/get_missatge", params, callback);
    }

    // get mail/reciclar_missatge
    public static void recycleMessage(Context ctx, Message message, TextHandler callback) {
        Map<String, String> params = new HashMap<>();
        // Prefixing with an empty string turns the id into text for the string map, whatever its
        // numeric type.
        params.put("id_missatge", "" + message.getMessageId());
        params.put("tipus_missatge", message.getMessageType());

        request(ctx, "GET", "/mail/reciclar_missatge", params, callback);
    }

    // get mail/esborrar_missatge
    public static void deleteMessage(Context ctx, Message message, String currentFolderId, TextHandler callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id_missatge", "" + message.getMessageId());
        params.put("tipus_missatge", message.getMessageType());
        params.put("id_carpeta", currentFolderId);

        request(ctx, "GET", "/mail/esborrar_missatge", params, callback);
    }

    // post mail/enviar_missatge
    public static void sendMessage(Context ctx, String subject, String body,
                            Collection<MessagePermittedUser> toList, Collection<MessagePermittedUser> ccList, Collection<MessagePermittedUser> ccoList,
                            List<AttachmentSend> attachments, Integer previousMessageId, TextHandler callback) {
        // The map is declared without type arguments, so any attachment value can go in; request
        // then receives it as a string map.
        Map params = new HashMap<>();
        params.put("assumpte", subject);
        params.put("body", body);
        // A null attachment list just sends no file keys, while the three recipient lists below
        // are iterated directly and so must not be null.
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                // Attachments are indexed by list position, e.g. the second one becomes
                // "fitxers[1][name]", "fitxers[1][data]" and "fitxers[1][size]".
                params.put("fitxers[" + i + "]" + "[name]", attachments.get(i).getName());
                params.put("fitxers[" + i + "]" + "[data]", attachments.get(i).getBase64());
                params.put("fitxers[" + i + "]" + "[size]", attachments.get(i).getFileSize());
            }
        }
        // Each recipient key embeds list, type and id, e.g. type T and id 42 in the cc list gives
        // "destinataris[cc][T][42]" mapped to the name; two recipients with the same type and id
        // in one list collapse into one entry.
        for (MessagePermittedUser to : toList) {
            params.put("destinataris[per][" + to.getType() + "][" + to.getId() + "]", to.getName());
        }
        for (MessagePermittedUser cc : ccList) {
            params.put("destinataris[cc][" + cc.getType() + "][" + cc.getId() + "]", cc.getName());
        }
        for (MessagePermittedUser cco : ccoList) {
            params.put("destinataris[cco][" + cco.getType() + "][" + cco.getId() + "]", cco.getName());
        }
        // Null and 0 both mean no earlier message, so id_missatge_ant is left out entirely.
        if (previousMessageId != null && previousMessageId != 0) {
            params.put("id_missatge_ant", "" + previousMessageId);
        }

        request(ctx, "POST", "/mail/enviar_missatge", params, callback);
    }


    /**
     * Any method string other than "GET" or "POST" matches no case, so nothing is sent and the
     * callback is never called.
     */
    private static void request(final Context ctx, String method, String url, Map<String, String> params, final TextHandler callback) {
        TextHandler newCallback = new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                // a "code" equal to FORBIDDEN in the body is reported as a failure
                try {
                    // A body that is not JSON throws here, is caught, and reaches the caller as a
                    // normal response.
                    JSONObject json = new JSONObject(new String(responseBody));
                    // The code may arrive as a number or as its string form; if getInt can't read
                    // it as a number it throws, the catch swallows it, and the body is delivered
                    // as a normal response.
                    if (json.has("code") && (json.getInt("code") == BaseMessagesActivity.FORBIDDEN || json.getString("code").equals(Integer.toString(BaseMessagesActivity.FORBIDDEN)))) {
                        // The FORBIDDEN constant takes the place of the HTTP status, and the
                        // return keeps the success callback from running as well.
                        callback.onResponseFailure(BaseMessagesActivity.FORBIDDEN, responseBody);
                        return;
                    }
                } catch (JSONException ignored) { }
                callback.onTextResponse(statusCode, headers, responseBody);
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // Failures reach the caller unchanged.
                callback.onResponseFailure(statusCode, responseBody);
            }
        };
        switch (method) {
            case "GET":
                MethodClient.call(ctx, url, params, newCallback);
                break;
            case "POST":
                MethodClient.callPost(ctx, url, params, newCallback);
                break;
        }
    }
}
