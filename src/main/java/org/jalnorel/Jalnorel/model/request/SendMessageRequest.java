/*
 * Builds the recipient JSON for a message from three recipient collections: per, cc and cco. The
 * constructor does all the work once and stores the tree in destinarisObject. toJson only
 * serializes that tree, so it can be called any number of times. Each collection becomes an object
 * with a "u" map and a "pm" map. Each map is keyed by an entry's id as text, with the entry's name
 * as the value.
 */
package org.jalnorel.Jalnorel.model.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

import org.jalnorel.Jalnorel.model.messages.MessagePermittedUser;

public class SendMessageRequest {


    /**
     * Root object with the keys per, cc and cco. It is filled entirely by the constructor, and no
     * other method of this class changes it.
     */
    private final JsonObject destinarisObject;

    /**
     * None of the three collections may be null, because each one is iterated directly. Example:
     * per holds type u id 5 name A and type pm id 9 name G, and cc and cco are empty. The result
     * is {"per":{"u":{"5":"A"},"pm":{"9":"G"}},"cc":{"u":{},"pm":{}},"cco":{"u":{},"pm":{}}}.
     */
    public SendMessageRequest(Collection<MessagePermittedUser> per, Collection<MessagePermittedUser> cc, Collection<MessagePermittedUser> cco) {
        Collection<MessagePermittedUser> ccUsers = new ArrayList<>(), ccPm = new ArrayList<>(),
                perUsers = new ArrayList<>(), perPm = new ArrayList<>(), ccoUsers = new ArrayList<>(),
                ccoPm = new ArrayList<>();

        // Entries typed pm go to the Pm lists, and every other type, including null, goes to the
        // Users lists. The JSON maps below rescan the input and test for exactly u or pm, so an
        // entry of any other type is written nowhere.
        for (MessagePermittedUser per1 : per) {
            if ("pm".equals(per1.getType()))
                perPm.add(per1);
            else perUsers.add(per1);
        }

        for (MessagePermittedUser cc1 : cc) {
            if ("pm".equals(cc1.getType()))
                ccPm.add(cc1);
            else ccUsers.add(cc1);
        }

        for (MessagePermittedUser cco1 : cco) {
            if ("pm".equals(cco1.getType()))
                ccoPm.add(cco1);
            else ccoUsers.add(cco1);
        }

        JsonObject perUsersJson = new JsonObject();
        for (MessagePermittedUser per1 : per) {
            if ("u".equals(per1.getType())) {
                // A repeated id overwrites the earlier name in the same map, so the last entry
                // with that id wins.
                perUsersJson.addProperty(per1.getId() + "", per1.getName());
            }
        }
        // Stays null when per has no pm entry. The loop below then never dereferences it, and the
        // pm slot under per holds JSON null instead of the empty object used under cc and cco.
        JsonObject perPmJson = !perPm.isEmpty() ? new JsonObject() : null;

        for (MessagePermittedUser per1 : per) {
            if ("pm".equals(per1.getType())) {
                perPmJson.addProperty(per1.getId() + "", per1.getName());
            }
        }

        JsonObject perObject = new JsonObject();
        perObject.add("u", perUsersJson);
        perObject.add("pm", perPmJson);

        destinarisObject = new JsonObject();

        destinarisObject.add("per", perObject);

        JsonObject ccUsersJson = new JsonObject();
        for (MessagePermittedUser cc1 : cc) {
            if ("u".equals(cc1.getType())) {
                ccUsersJson.addProperty(cc1.getId() + "", cc1.getName());
            }
        }
        JsonObject ccPmJson = new JsonObject();
        for (MessagePermittedUser cc1 : cc) {
            if ("pm".equals(cc1.getType())) {
                ccPmJson.addProperty(cc1.getId() + "", cc1.getName());
            }
        }

        JsonObject ccObject = new JsonObject();
        ccObject.add("u", ccUsersJson);
        ccObject.add("pm", ccPmJson);

        destinarisObject.add("cc", ccObject);

        JsonObject ccoUsersJson = new JsonObject();
        for (MessagePermittedUser cco1 : cco) {
            if ("u".equals(cco1.getType())) {
                ccoUsersJson.addProperty(cco1.getId() + "", cco1.getName());
            }
        }

        JsonObject ccoPmJson = new JsonObject();
        for (MessagePermittedUser cco1 : cco) {
            if ("pm".equals(cco1.getType())) {
                ccoPmJson.addProperty(cco1.getId() + "", cco1.getName());
            }
        }

        JsonObject ccoObject = new JsonObject();
        ccoObject.add("u", ccoUsersJson);
        ccoObject.add("pm", ccoPmJson);

        destinarisObject.add("cco", ccoObject);
    }

    public String toJson() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(destinarisObject);

    }
}
