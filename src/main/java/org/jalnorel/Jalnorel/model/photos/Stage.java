package org.jalnorel.Jalnorel.model.photos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stage implements Serializable {

    @SerializedName("id_cicle_escolar")
    private String id;
    @SerializedName("v_nom")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
