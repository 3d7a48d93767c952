/*
 * Mutable pair of a parameter's full name and short name, both strings set and read through plain
 * accessors with no checks.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters;

public class ParamModel {

    private String paramName;
    private String paramShortName;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamShortName() {
        return paramShortName;
    }

    public void setParamShortName(String paramShortName) {
        this.paramShortName = paramShortName;
    }
}
