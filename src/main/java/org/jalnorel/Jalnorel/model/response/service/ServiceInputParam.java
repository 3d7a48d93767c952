/*
 * One config entry or choice with an option key, a label, a value and a selected flag. Nested
 * params and options lists let entries form a tree.
 */
package org.jalnorel.Jalnorel.model.response.service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceInputParam {
    public static final String MIN_DATE = "min_date";

    /**
     * Gson sees no no-arg constructor and skips these initializers, so keys missing from the JSON
     * leave the strings and lists null.
     */
    @SerializedName("option")
    private String option = "";
    @SerializedName("label")
    private String label = "";
    @SerializedName("value")
    private String value = "";
    @SerializedName("selected")
    private boolean selected = false;
    @SerializedName("config_params")
    private List<ServiceInputParam> params = new ArrayList<>();
    @SerializedName("options")
    private List<ServiceInputParam> options = new ArrayList<>();

    /**
     * Entries built here start unselected, with empty params and options lists.
     */
    public ServiceInputParam(String label, String option, String value) {
        this.label = label;
        this.option = option;
        this.value = value;
    }

    public String getOption() {
        return option;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<ServiceInputParam> getParams() {
        return params;
    }

    public List<ServiceInputParam> getOptions() {
        return options;
    }
}
