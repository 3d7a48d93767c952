package org.jalnorel.Jalnorel.model.day2day.parameters;

/**
 * One row of the letter parameters detail. The date is "dd/MM/yyyy", followed by a line with the
 * start and end times when the server gives them. Rows sort by day, then by time.
 */
public class DetailModel implements Comparable<DetailModel> {

    private String date;
    private String parameterName;
    private String parameterValue;
    private int type;
    private String assignatura;
    private String valor;
    private String parameterAnnotation;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAssignatura() {
        return assignatura;
    }

    public void setAssignatura(String assignatura) {
        this.assignatura = assignatura;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getParameterAnnotation() {
        return parameterAnnotation;
    }

    public void setParameterAnnotation(String parameterAnnotation) {
        this.parameterAnnotation = parameterAnnotation;
    }

    @Override
    public int compareTo(DetailModel other) {
        int byDay = sortableDay(date).compareTo(sortableDay(other.date));
        // The rest of the text is "HH:mm - HH:mm", whose text order is time order.
        return byDay != 0 ? byDay : date.compareTo(other.date);
    }

    /**
     * Turns the first line "dd/MM/yyyy" into "yyyyMMdd", so that text order is date order. Any
     * other text is returned as it is.
     */
    static String sortableDay(String date) {
        String[] parts = date.split("\\r?\\n")[0].split("/");
        return parts.length == 3 ? parts[2] + parts[1] + parts[0] : date;
    }
}
