package org.jalnorel.Jalnorel.model.response;

/**
 * Adds an int status and the "validat" string, exposed through getValidation, to BasicResponse;
 * Gson matches both by field name.
 */
public class ValidatedResponse extends BasicResponse {

    private int status;
    private String validat;

    public int getStatus() {
        return status;
    }

    public String getValidation() {
        return validat;
    }
}
