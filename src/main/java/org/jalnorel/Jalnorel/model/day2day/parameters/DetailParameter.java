package org.jalnorel.Jalnorel.model.day2day.parameters;

/**
 * One daily parameter card: an icon number, a name, a value and a type code "1" to "5".
 */
public class DetailParameter {

    private int iconNumber;
    private String name;
    private String value;
    private String type;

    public int getIconNumber() {
        return iconNumber;
    }

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
