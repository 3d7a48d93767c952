/*
 * Describes one form input: an id, a raw type string, a required flag and a list of config params.
 * The display name defaults to the id. clone gives a shallow copy whose name and type can then be
 * changed on their own.
 */
package org.jalnorel.Jalnorel.model.response.service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceInput implements Cloneable {
    /**
     * Type strings defined here. getType returns the raw value, so callers compare against these.
     */
    public static final String TEXTAREA = "textarea";
    public static final String DATE_PICKER = "datepicker";
    public static final String SELECT = "select-simple";
    public static final String SELECT_SUBSELECT = "select_subselect";
    public static final String CHECKBOX_GROUP = "checkbox-group";
    public static final String CHECKBOX_PAYMENT = "checkbox-group-payment";
    public static final String CHECKBOX_STOPS = "checkbox-group-stops";
    public static final String CHECKBOX_DIFFERENT_STOPS = "checkbox-different-stops";

    @SerializedName("id") private String id;
    /**
     * Has no JSON annotation. It is set by the constructor or setName and falls back to id when
     * null.
     */
    private String name;
    @SerializedName("type") private String type = "";
    @SerializedName("required") private boolean required;
    /**
     * Gson finds no no-arg constructor and builds instances without running constructors or field
     * initializers. For such objects, missing keys leave type and params null despite these
     * defaults.
     */
    @SerializedName("config_params") private List<ServiceInputParam> params = new ArrayList<>();

    public ServiceInput(String id, String type, Boolean required, List<ServiceInputParam> params) {
        this.id = id;
        this.name = id;
        this.type = type;
        // Unboxing a null Boolean here throws a NullPointerException.
        this.required = required;
        this.params = params;
    }

    @Override
    public Object clone(){
        Object clonedObject = null;
        try {
            clonedObject = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return clonedObject;
    }

    public String getID() {
        return id;
    }

    public String getName() {
        // Gson-built instances have a null name, so the id is used instead.
        return name != null ? name : id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public List<ServiceInputParam> getParams() {
        return params;
    }

}
