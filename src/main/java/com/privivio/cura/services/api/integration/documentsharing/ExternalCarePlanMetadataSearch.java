/*
 * Carries a cpr and a date range for a care plan metadata search, together with the caller's
 * UserContext. The UserContext is attached through setUserContext after construction and stays
 * null until then. The dates are fixed by the constructor, and only cpr and userContext have
 * setters.
 */
package com.privivio.cura.services.api.integration.documentsharing;

import java.util.Date;

public class ExternalCarePlanMetadataSearch {
    private UserContext userContext;
    private String cpr;
    private Date startDate;
    private Date endDate;

    public ExternalCarePlanMetadataSearch() {
    }

    public ExternalCarePlanMetadataSearch(String cpr, Date startDate, Date endDate) {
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
        // Prints cpr, both dates and the nested UserContext.
        return "ExternalCarePlanListSearch{" +
                "cpr='" + cpr + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", userContext=" + userContext +
                '}';
    }
}
