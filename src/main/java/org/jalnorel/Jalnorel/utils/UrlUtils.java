/*
 * Builds absolute app URLs by putting the API endpoint and a private segment in front of a
 * relative path. The private segment carries the current user's token and secret. getSessionUrl
 * builds on that base by adding a session's target directory, a type segment and an attachment
 * link. getFileExtension extracts the suffix of a file name.
 */
package org.jalnorel.Jalnorel.utils;

import android.content.Context;

import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.sessions.SessionAttachment;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;

/**
 * Helper class to build App URLs
 */
public class UrlUtils {

    public static String getUrl(Context context, String url)
    {
        return getUrl(context, url, null);
    }

    private static String getUrl(Context context, String url, String type)
    {
        UserManager userManager = UserManager.get(context);
        User user = userManager.getCurrentUser();

        // Returns an empty string when the context is null or the current user is not valid.
        if(context == null || !user.isValid()) return "";

        StringBuilder urlStringBuilder = new StringBuilder();

        // The prefix takes the form endpoint, then the private path, then token and secret joined
        // by "-". The type, when given, is appended directly with no separator.
        urlStringBuilder.append(ApiConstants.ENDPOINT)
                .append("/private/app-YOUR_API_KEY-YOUR_DEVELOPER_KEY-")
                .append(user.getToken()).append("-")
                .append(user.getSecret());

        if(type != null)
            urlStringBuilder.append(type);

        // Processing the relative links to convert them to absolute links
        url = url.replace("../private", "/");

        return urlStringBuilder.append(url).toString();
    }

    public static String getSessionUrl(Context context, SessionObject sessionObject, SessionAttachment sessionAttachment, String type) {
        String url = "";
        if(context != null && sessionObject != null && sessionAttachment != null) {
            url = getUrl(context, sessionObject.getSessionList().getTargetDir());
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;

            return url + type + "/" + sessionAttachment.getLink();
        }
        return url;
    }

    /**
     * Returns "" when there is no dot or the last dot is at index 0. For example, ".gitignore"
     * gives "", while "a.tar.gz" gives "gz".
     */
    public static String getFileExtension(String file){
        if(file.lastIndexOf(".") != -1 && file.lastIndexOf(".") != 0)
            return file.substring(file.lastIndexOf(".")+1);
        else return "";
    }


}
