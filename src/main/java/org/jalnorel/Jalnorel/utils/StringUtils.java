package org.jalnorel.Jalnorel.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class containing methods to manipulate strings
 */
public class StringUtils {

    /**
     * Replace escaped characters
     * @param string string with characters to replace
     * @return string without character
     */
    public static String replaceEscapedCharacters(String string)
    {
        // Only the apostrophe and double-quote entities are decoded. The quote becomes a backslash
        // followed by a quote.
        return string.replace("&#39;", "'").replace("&#34;", "\\\"");
    }

    /**
     * Replace the width attribute of each iframe with 100% so it extends to the width of the page
     * @param body text body with the iframe to change the size
     * @return body with the modified iframe
     */
    public static String changeIframesSize(String body){
        // Example: `<iframe width="560" height="315">` becomes `<iframe width="100%"
        // height="315">`. position + 7 skips `width="`, the digits are skipped, and + 1 drops the
        // closing quote.
        StringBuilder sb = new StringBuilder();
        int lastAppnedPosition = 0;
        for (int i = 0; i!=-1; ){
            i = body.indexOf("<iframe", i);
            if(i != -1){
                i += 7;
                int position = body.indexOf("width", i);
                int tagEnd = body.indexOf(">", i);
                if (position == -1 || (tagEnd != -1 && position > tagEnd)) {
                    continue;
                }
                /*appending html code without changing it*/
                sb.append(body.substring(lastAppnedPosition, position));
                int indexOfEnd = position + 7;
                /*skip the digits of the size*/
                while (Character.isDigit(body.charAt(indexOfEnd))){
                    indexOfEnd++;
                }
                /*save last read position*/
                lastAppnedPosition = indexOfEnd + 1;
                sb.append("width=\"100%\"");
            }
        }
        sb.append(body.substring(lastAppnedPosition));
        return sb.toString();
    }


    public static String extractFileNameFromUrl(String url) {
        // Returns everything after the last slash, or the whole string when there is none.
        return url.substring(url.lastIndexOf("/") + 1);
    }


    public static String getProperDateFormat(String date) {
        // Expects yyyyMMdd in the first eight characters, e.g. "12345678" becomes "1234/56/78".
        // Shorter input throws.
        return date.substring(0,4) +"/"+ date.substring(4,6) +"/"+ date.substring(6,8);
    }

    public static String getInteger(Integer value){
        return String.valueOf(value);
    }

    public static String getDouble(Double value){
        return String.valueOf(value);
    }

    /**
     * The id is lower-cased before lookup. An unknown name resolves to 0, getString throws, and ""
     * is returned.
     */
    public static String locateByName(Context context, String stringId){
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(stringId.toLowerCase(), "string", packageName);
        String stringToReturn;
        try {
            stringToReturn = context.getString(resId);
        }
        catch (Exception e){
            return "";
        }
        return stringToReturn;
    }


    /**
     * Unparseable input yields the current time instead of null.
     */
    public static Date getDate(String stringDate, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        Date actualDate = null;
        try {
            actualDate = simpleDateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            actualDate = new Date();
        }

        return actualDate;


    }
}
