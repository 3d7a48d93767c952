/*
 * Describes one payment method from JSON: the holder's name, nif, iban and bic, plus a type
 * string. getType turns that string into a short code, and the name methods build a display label.
 */
package org.jalnorel.Jalnorel.model.response.service;

import com.google.gson.annotations.SerializedName;

public class PaymentMethod {
    /**
     * Short codes that getType returns.
     */
    public static final String TYPE_BANK = "B";
    public static final String TYPE_TPV = "TPV";
    public static final String TYPE_CASH = "C";
    /**
     * Raw "type" values expected in the JSON.
     */
    public static final String BANK = "bank";
    public static final String TPV = "tpv";
    public static final String CASH = "cash";

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("nif")
    private String nif = "";
    @SerializedName("iban")
    private String iban = "";
    @SerializedName("bic")
    private String bic = "";
    @SerializedName("type")
    private String type = "";

    public int getID() {
        return id;
    }

    public String getType() {
        // Maps the raw value to its code, for example "tpv" to "TPV". Any other value returns
        // null.
        switch (type) {
            case BANK:
                return TYPE_BANK;
            case TPV:
                return TYPE_TPV;
            case CASH:
                return TYPE_CASH;
            default:
                return null;
        }
    }

    public String getName() {
        return name + " " + nif + " (" + iban + ")";
    }

    /**
     * Uses the same format, with the given account in place of the iban.
     */
    public String getAlternativeName(String alternativeAccount) {
        return name + " " + nif + " (" + alternativeAccount + ")";
    }

    /**
     * Compares the raw JSON value, not the code from getType.
     */
    public boolean isTPV() {
        return type.equals(TPV);
    }

    public boolean isCash() {
        return type.equals(CASH);
    }
}
