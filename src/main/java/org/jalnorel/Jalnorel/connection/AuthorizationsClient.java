/*
 * Builds requests for the authorization and petition endpoints and passes them to MethodClient.
 * Each request is tagged with id_fill, the current user's child ID from UserManager. Listing and
 * reading use call, while saving uses callPost, since a save may carry a base64 file.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class AuthorizationsClient {
    public static void getAuthorizations(Context context, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        // The child ID is read at call time, so it follows whichever user UserManager holds at
        // that moment.
        params.put("id_fill", 	   "" + UserManager.get(context).getCurrentUser().getChildID());
        MethodClient.call(context, "/student/get_authorizations", params, responseHandler);
    }

    public static void getPetition(Context context, Integer authorizationId, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("authorizationId", "" + authorizationId);
        params.put("id_fill", 	     "" + UserManager.get(context).getCurrentUser().getChildID());
        params.put("petitionId", 	 "" + authorizationId);
        MethodClient.call(context, "/student/get_petition", params, responseHandler);
    }

    public static void savePetition(Context context, String id, String status, AttachmentSend attachment, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("petitionData[id]", 		id);
        params.put("petitionData[status]", status);
        // Without an attachment the file keys are left out entirely, so the request carries only
        // id, status and id_fill.
        if (attachment != null) {
            params.put("petitionData[file][name]", attachment.getName());
            params.put("petitionData[file][data]", attachment.getBase64());
        }
        params.put("id_fill", 		     "" + UserManager.get(context).getCurrentUser().getChildID());
        MethodClient.callPost(context, "/student/save_petition", params, responseHandler);
    }
}
