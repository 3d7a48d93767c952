/*
 * Builds REST requests for the chat service and hands each to a new ApiClientAsync, which reports
 * the response to the caller's TextHandler. Every URL starts from URL_CHAT, and every request
 * carries the headers that getHeaders builds from the bearer token. Two enums supply path suffixes
 * for fetching message lines and for deleting chats. Group creation and membership updates encode
 * contact lists as maps keyed by list position.
 */
package org.jalnorel.Jalnorel.connection.chat;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClientAsync;
import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class ChatClient extends LogIn {

    /**
     * Being static final, this is computed once when the class loads, so the prefix stays fixed
     * for the life of the process.
     */
    private static final String URL_CHAT = ApiConstants.getApiURL() + "chat/v1/";

    /**
     * Selects which slice of message lines lines() fetches; OLD and NEXT append their raw value
     * after the timestamp, while NONE appends nothing.
     */
    public enum RefreshChatType{
        NONE(""),
        OLD("old"),
        NEXT("next");

        private String name;

        RefreshChatType(String name){
            this.name = name;
        }

        public String rawValue(){
            return name;
        }
    }

    /**
     * Chooses the DELETE path: EXIT uses the bare chat path, while BULK and CLOSE append their raw
     * value as an extra segment.
     */
    public enum DeleteType{
        EXIT("exit"),
        BULK("bulk"),
        CLOSE("close");

        private String name;

        DeleteType(String name){
            this.name = name;
        }

        public String rawValue(){
            return name;
        }

    }

    public static void list(String bearerToken, TextHandler handler) {
        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("GET", URL_CHAT + "chats", params, getHeaders(bearerToken));
    }

    public static void get(String bearerToken, int chatID, TextHandler handler){
        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("GET", URL_CHAT + "chats/" + chatID, params, getHeaders(bearerToken));
    }

    public static void exists(String bearerToken, String userID, TextHandler handler) {
        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("GET", URL_CHAT + "users/" + userID + "/chats", params, getHeaders(bearerToken));
    }


    public static void createGroup(String bearerToken, String groupName, List<Contact> contacts, TextHandler handler){
        RequestParams params = new RequestParams();
        params.put("name", groupName);
        create(bearerToken, contacts, params, handler);
    }

    /**
     * The caller's params object is changed, because create adds the contacts entry to it, so use
     * a fresh instance for each request.
     */
    public static void create1to1(String bearerToken, Contact contact, RequestParams params, TextHandler handler){
        List<Contact> contacts = new ArrayList<>();
        contacts.add(contact);
        create(bearerToken, contacts, params, handler);
    }

    /**
     * Sends contact IDs as a map keyed by list position, e.g. contacts A and B become {"0": A's
     * ID, "1": B's ID}; an empty list sends an empty map, and a contact listed twice is sent twice
     * under two keys.
     */
    private static void create(String bearerToken, List<Contact> contacts, RequestParams params, TextHandler handler){
        Map<String, String> selectedContacts = new HashMap<>();
        for(int i = 0; i < contacts.size(); i++){
            selectedContacts.put("" + i, contacts.get(i).getID());
        }
        params.put("contacts", selectedContacts);

        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("POST", URL_CHAT + "chats", params, getHeaders(bearerToken));
    }


    /**
     * The default deletion is EXIT, which issues DELETE on chats/{chatID} with no suffix.
     */
    public static void delete(String bearerToken, int chatID, TextHandler handler){
        delete(DeleteType.EXIT, bearerToken, chatID, handler);
    }

    public static void delete(DeleteType deleteType, String bearerToken, int chatID, TextHandler handler) {
        String item = "chats/" + chatID;
        // Only BULK and CLOSE change the path; EXIT, and a null deleteType, both keep the bare
        // chat path. E.g. chat 5 with CLOSE gives chats/5/close.
        if(deleteType == DeleteType.BULK || deleteType == DeleteType.CLOSE){
            item += ("/" + deleteType.rawValue());
        }

        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("DELETE", URL_CHAT + item, params, getHeaders(bearerToken));
    }

    public static void contacts(String bearerToken, TextHandler handler){
        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("GET", URL_CHAT + "contacts", params, getHeaders(bearerToken));
    }

    /**
     * refreshChatType must not be null, because any value other than NONE is dereferenced; with
     * NONE the timestamp is ignored. E.g. chat 7, OLD and 1000 give chats/7/lines/1000/old.
     */
    public static void lines(String bearerToken, int chatID, RefreshChatType refreshChatType, int timeStamp, TextHandler handler){
        String item = "chats/" + chatID + "/lines";
        if(refreshChatType != RefreshChatType.NONE){
            item += ("/" + timeStamp + "/" + refreshChatType.rawValue());
        }

        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("GET", URL_CHAT + item, params, getHeaders(bearerToken));
    }

    /**
     * Adds chat_id to the caller's params, although the ID is also in the path, so the passed
     * object is changed by the call.
     */
    public static void sendMessage(String bearerToken, int chatID, RequestParams params, TextHandler handler){
        params.put("chat_id", chatID);
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("POST", URL_CHAT + "chats/" + chatID + "/lines", params, getHeaders(bearerToken));
    }

    public static void deleteMessage(String bearerToken, int chatID, int messageID, TextHandler handler){
        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("DELETE", URL_CHAT + "chats/" + chatID + "/lines/" + messageID, params, getHeaders(bearerToken));
    }


    public static void info(String bearerToken, int chatID, TextHandler handler) {
        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("GET", URL_CHAT + "chats/" + chatID + "/details", params, getHeaders(bearerToken));
    }

    public static void deleteMember(String bearerToken, int chatID, String memberID, TextHandler handler) {
        RequestParams params = new RequestParams();
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("DELETE", URL_CHAT + "chats/" + chatID + "/members/" + memberID, params, getHeaders(bearerToken));
   }

    public static void updateGroupName(String bearerToken, int chatID, String groupName, TextHandler handler) {
        RequestParams params = new RequestParams();
        params.put("name", groupName);
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("PUT", URL_CHAT + "chats/" + chatID + "/details/name", params, getHeaders(bearerToken));
   }

    /**
     * Encodes contacts with the same position-keyed map that create uses, and sends it by PUT to
     * the members path.
     */
    public static void updateGroupMembers(String bearerToken, int chatID, List<Contact> contacts, TextHandler handler) {
        Map<String, String> selectedContacts = new HashMap<>();
        for(int i = 0; i < contacts.size(); i++){
            selectedContacts.put("" + i, contacts.get(i).getID());
        }

        RequestParams params = new RequestParams();
        params.put("contacts", selectedContacts);
        ApiClientAsync apiClientAync = new ApiClientAsync(handler);
        apiClientAync.execute("PUT", URL_CHAT + "chats/" + chatID + "/details/members", params, getHeaders(bearerToken));
   }


}
