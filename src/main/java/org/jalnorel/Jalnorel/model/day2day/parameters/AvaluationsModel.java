package org.jalnorel.Jalnorel.model.day2day.parameters;

/**
 * One term of the parameters payload. The start and end dates are kept as the server sends them,
 * "yyyy/MM/dd".
 */
public class AvaluationsModel {

    private String termId;
    private String termName;
    private String termStartData;
    private String termEndData;

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getTermStartData() {
        return termStartData;
    }

    public void setTermStartData(String termStartData) {
        this.termStartData = termStartData;
    }

    public String getTermEndData() {
        return termEndData;
    }

    public void setTermEndData(String termEndData) {
        this.termEndData = termEndData;
    }
}
