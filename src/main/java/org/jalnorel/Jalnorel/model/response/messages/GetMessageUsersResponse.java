/*
 * Parses the users a message may be sent to. The "usuaris_permis" array is mapped to
 * MessagePermittedUser objects through Gson. The "usuaris" object's "u" and "pm" maps of id to
 * name become MessageUser lists. When construction completes, mPermittedUsers is non-null. Normal
 * and parent lists stay null when their section is missing, and their getters return that null.
 */
package org.jalnorel.Jalnorel.model.response.messages;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.messages.MessagePermittedUser;
import org.jalnorel.Jalnorel.model.messages.MessageUser;

public class GetMessageUsersResponse {

    private ArrayList<MessagePermittedUser> mPermittedUsers;
    private List<MessageUser> mNormalUsers;
    private List<MessageUser> mParentUsers;

    public GetMessageUsersResponse(String response) {
        // Malformed JSON throws from parseString, and a top-level value that is not an object
        // makes getAsJsonObject throw.
        JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        // An absent key gives null, which leaves the permitted list empty.
        JsonArray tmpJsonArray = json.getAsJsonArray("usuaris_permis");

        mPermittedUsers = new ArrayList<>();

        if (tmpJsonArray != null) {
            for (JsonElement jsonElement : tmpJsonArray) {
                mPermittedUsers.add(new Gson().fromJson(jsonElement, MessagePermittedUser.class));
            }
        }

        JsonObject users = json.getAsJsonObject("usuaris");

        // A missing "usuaris" leaves both mNormalUsers and mParentUsers null.
        if (users == null) {
            return;
        }

        JsonObject jsonObj;
        jsonObj = users.getAsJsonObject("u");

        if (jsonObj != null) {
            mNormalUsers = new ArrayList<>();

            // {"7":"Name"} becomes id 7, type "u". Only NumberFormatException is caught, so a
            // non-numeric key is skipped, but a value that cannot be read as a string throws out.
            for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
                try {
                    MessageUser messageMessagesUser = new MessageUser();
                    messageMessagesUser.setId(Integer.parseInt(entry.getKey()));
                    messageMessagesUser.setName(entry.getValue().getAsString());
                    messageMessagesUser.setType("u");

                    mNormalUsers.add(messageMessagesUser);
                } catch (NumberFormatException ignored) {

                }

            }
        }

        // This follows the same rules as "u" but stands on its own, so an absent "pm" leaves
        // mParentUsers null even when "u" was read.
        jsonObj = users.getAsJsonObject("pm");

        if (jsonObj != null) {
            mParentUsers = new ArrayList<>();

            for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
                try {
                    MessageUser messagesUser = new MessageUser();
                    messagesUser.setId(Integer.parseInt(entry.getKey()));
                    messagesUser.setName(entry.getValue().getAsString());
                    messagesUser.setType("pm");


                    mParentUsers.add(messagesUser);
                } catch (NumberFormatException ignored) {

                }

            }
        }
    }

    public ArrayList<MessagePermittedUser> getPermittedUsers() {
        return mPermittedUsers;
    }

    public void setPermittedUsers(ArrayList<MessagePermittedUser> mPermittedUsers) {
        this.mPermittedUsers = mPermittedUsers;
    }

    public List<MessageUser> getNormalUsers() {
        return mNormalUsers;
    }

    public void setNormalUsers(List<MessageUser> mNormalUsers) {
        this.mNormalUsers = mNormalUsers;
    }

    public List<MessageUser> getParentUsers() {
        return mParentUsers;
    }

    public void setParentUsers(List<MessageUser> mParentUsers) {
        this.mParentUsers = mParentUsers;
    }
}
