/*
 * Parses a detailed message with Gson's tree API into the sender id and type, "cc" and "per"
 * recipient lists, and attachments. Recipients come from "u" and "pm" sub-objects keyed by numeric
 * id, with the name as the value. The constructor works step by step, and an early return leaves
 * the later lists null, which the getters turn into empty lists. A recipient whose key is not an
 * integer or whose name is not a string is skipped on its own.
 */
package org.jalnorel.Jalnorel.model.response.messages;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.messages.MessageAttachment;
import org.jalnorel.Jalnorel.model.messages.MessageUser;

public class GetDetailedMessageResponse {

    private List<MessageUser> mCc;
    private List<MessageUser> mTo;
    private List<MessageAttachment> mAttachments;
    private int mFromId;
    private String mFromType;

    public GetDetailedMessageResponse(String response) {
        Gson gson = new Gson();
        // Malformed JSON makes fromJson throw JsonSyntaxException out of the constructor. Empty
        // input gives null, and the lookup below then throws a NullPointerException that is
        // caught.
        JsonObject json = gson.fromJson(response, JsonObject.class);
        JsonObject message;
        JsonObject recipientsGroup;

        try {
            // An absent "missatge" yields null with no exception. The sender block's
            // NullPointerException catch then ends construction.
            message = json.getAsJsonObject("missatge");
        } catch (Exception ignored) {
            return;
        }

        // The sender id and type are required. Only a NullPointerException from an absent key is
        // caught, so another conversion failure leaves the constructor.
        try {
            mFromId = message.get("id_emissor").getAsInt();
            mFromType = message.get("tipus_emissor").getAsString();
        } catch (NullPointerException ignored) {
            return;
        }

        // A missing or non-object "cc" is replaced by an empty object.
        try {
            recipientsGroup = message.getAsJsonObject("cc");
        } catch (Exception ignored) {
            recipientsGroup = null;
        }
        if (recipientsGroup == null) {
            recipientsGroup = new JsonObject();
        }

        // This lookup is outside any try, so a "u" or "pm" value under "cc" that is not an object
        // throws out of the constructor.
        JsonObject usersOfType = recipientsGroup.getAsJsonObject("u");

        mCc = new ArrayList<>();

        if (usersOfType != null) {
            // {"12":"Name"} becomes id 12, name "Name", type "u"; a key such as "x" fails parseInt
            // and is skipped.
            for (Map.Entry<String, JsonElement> entry : usersOfType.entrySet()) {
                try {
                    MessageUser messagesUser = new MessageUser();
                    messagesUser.setId(Integer.parseInt(entry.getKey()));
                    messagesUser.setName(entry.getValue().getAsString());
                    messagesUser.setType("u");
                    mCc.add(messagesUser);
                } catch (Exception ignored) {

                }
            }
        }

        // "pm" users are appended after "u" users, each group in the JsonObject's insertion order.
        usersOfType = recipientsGroup.getAsJsonObject("pm");

        if (usersOfType != null) {
            for (Map.Entry<String, JsonElement> entry : usersOfType.entrySet()) {
                try {
                    MessageUser messagesUser = new MessageUser();
                    messagesUser.setId(Integer.parseInt(entry.getKey()));
                    messagesUser.setName(entry.getValue().getAsString());
                    messagesUser.setType("pm");
                    mCc.add(messagesUser);
                } catch (Exception ignored) {

                }
            }
        }

        try {
            // An absent "per" returns null without throwing. The "u" lookup below then throws a
            // NullPointerException that is caught, leaving mTo empty.
            recipientsGroup = message.getAsJsonObject("per");
        } catch (Exception ignored) {
            recipientsGroup = new JsonObject();
        }

        // The reset keeps the "cc" lookup result from carrying over when the "per" lookup fails.
        usersOfType = null;

        try {
            usersOfType = recipientsGroup.getAsJsonObject("u");
        } catch (Exception ignored) {
        }

        // This is created even when "per" is missing, so the to-list is empty rather than null
        // from here on.
        mTo = new ArrayList<>();

        if (usersOfType != null) {
            for (Map.Entry<String, JsonElement> entry : usersOfType.entrySet()) {
                try {
                    MessageUser messagesUser = new MessageUser();
                    messagesUser.setId(Integer.parseInt(entry.getKey()));
                    messagesUser.setName(entry.getValue().getAsString());
                    messagesUser.setType("u");
                    mTo.add(messagesUser);
                } catch (Exception ignored) {

                }
            }
        }

        usersOfType = null;

        try {
            usersOfType = recipientsGroup.getAsJsonObject("pm");
        } catch (Exception ignored) {
        }


        if (usersOfType != null) {
            for (Map.Entry<String, JsonElement> entry : usersOfType.entrySet()) {
                try {
                    MessageUser messagesUser = new MessageUser();
                    messagesUser.setId(Integer.parseInt(entry.getKey()));
                    messagesUser.setName(entry.getValue().getAsString());
                    messagesUser.setType("pm");
                    mTo.add(messagesUser);
                } catch (Exception ignored) {

                }
            }
        }

        // An absent "adjunts" makes the loop throw into the catch, leaving an empty list. An
        // element that fails conversion ends the loop but keeps the attachments before it.
        mAttachments = new ArrayList<>();

        try {
            for (JsonElement jsonElement : message.getAsJsonArray("adjunts")) {
                mAttachments.add(gson.fromJson(jsonElement, MessageAttachment.class));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The empty list returned here is new on each call and not stored, so anything added to it is
     * lost.
     */
    public List<MessageUser> getCc() {
        if (mCc == null) {
            return new ArrayList<>();
        }

        return mCc;
    }

    public List<MessageUser> getTo() {
        if (mTo == null) {
            return new ArrayList<>();
        }

        return mTo;
    }

    public List<MessageAttachment> getAttachments() {
        if (mAttachments == null) {
            return new ArrayList<>();
        }

        return mAttachments;
    }

    public int getFromId() {
        return mFromId;
    }

    public void setFromId(int mFromId) {
        this.mFromId = mFromId;
    }

    public String getFromType() {
        return mFromType;
    }

    public void setFromType(String mFromType) {
        this.mFromType = mFromType;
    }
}
