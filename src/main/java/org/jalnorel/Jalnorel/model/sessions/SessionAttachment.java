/*
 * Pulls a single session attachment out of a raw JSON response string by walking sessio, llista
 * and activitat, reading only the first array entry. When activitat is not an array, or the array
 * is empty, all five fields stay null. Getters and setters then expose those string fields.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Session attachment object.
 * <p>
 * Manages a session attachment.
 */
public class SessionAttachment {

    private String mAttachmentId;
    private String mDate;
    private String mClassId;
    private String mName;
    private String mLink;

    /**
     * Parses the whole response with Gson into a JsonObject. The sessio and llista objects, the
     * attachment id and the class id are read directly. v_data is read only if the key is present,
     * and v_activitat and v_arxiu only when their value is not JSON null.
     */
    public SessionAttachment(String response) {

        //get data
        Gson g = new Gson();
        JsonObject obj = g.fromJson(response, JsonObject.class);
        JsonElement generic = obj.get("sessio").getAsJsonObject().get("llista").getAsJsonObject().get("activitat");
        if (generic.isJsonArray()) {
            JsonArray array = generic.getAsJsonArray();
            if (array.size() > 0) {
                // Only the first entry is used, and any further activities in the array are
                // ignored.
                JsonObject attachmentObject = array.get(0).getAsJsonObject();
                this.mAttachmentId = attachmentObject.get("id_assistencia_activitat").getAsString();
                if (attachmentObject.has("v_data"))
                    this.mDate = attachmentObject.get("v_data").getAsString();
                this.mClassId = attachmentObject.get("id_classes_grups_assignatures_professor").getAsString();
                // v_activitat and v_arxiu are expected as keys, but a JSON null value leaves the
                // name or the link null.
                if (!attachmentObject.get("v_activitat").isJsonNull())
                    this.mName = attachmentObject.get("v_activitat").getAsString();
                if (!attachmentObject.get("v_arxiu").isJsonNull())
                    this.mLink = attachmentObject.get("v_arxiu").getAsString();

            }
        }
    }

    public String getAttachmentId() {
        return mAttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.mAttachmentId = attachmentId;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getClassId() {
        return mClassId;
    }

    public void setClassId(String classId) {
        this.mClassId = classId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        this.mLink = link;
    }
}
