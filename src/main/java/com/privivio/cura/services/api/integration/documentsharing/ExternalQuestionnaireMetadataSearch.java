/*
 * Carries a cpr and a date range for a questionnaire metadata search, plus the caller's
 * UserContext. The UserContext is attached through setUserContext after construction and is null
 * until then. The dates can only be given through the three-argument constructor; cpr and
 * userContext have setters.
 */
package com.privivio.cura.services.api.integration.documentsharing;

import java.util.Date;

public class ExternalQuestionnaireMetadataSearch {
    private UserContext userContext;
    private String cpr;
    private Date startDate;
    private Date endDate;

    public ExternalQuestionnaireMetadataSearch() {
    }

    public ExternalQuestionnaireMetadataSearch(String cpr, Date startDate, Date endDate) {
        this.cpr = cpr;
        this.startDate = startDate;
        this.endDate = endDate;
    }


    public String getCpr() {
        return cpr;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public void setCpr(String cpr) {
        this.cpr = cpr;
    }

    @Override
    public String toString() {
        // Prints cpr, both dates and the nested UserContext through UserContext.toString.
        return "ExternalQuestionnaireMetadataSearch{" +
                "cpr='" + cpr + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", userContext=" + userContext +
                '}';
    }
}
