/*
 * Holds one course read by Gson, which maps the JSON keys id_cursos and v_nom_cursos onto id and
 * name.
 */
package org.jalnorel.Jalnorel.model.photos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Course implements Serializable {

    @SerializedName("id_cursos")
    private String id;
    @SerializedName("v_nom_cursos")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
