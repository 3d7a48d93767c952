/*
 * Holds one classroom read by Gson, which maps the JSON keys id_classes and v_nom_classe onto id
 * and name.
 */
package org.jalnorel.Jalnorel.model.photos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Classroom implements Serializable {

    @SerializedName("id_classes")
    private String id;
    @SerializedName("v_nom_classe")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
