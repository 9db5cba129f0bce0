/*
 * Carries the criteria for an appointment search: a cpr, a date range, whether cancelled
 * appointments count, and the caller's UserContext. The constructor sets the criteria, but the
 * UserContext is attached afterwards through setUserContext and is null until then. After
 * construction only cpr and userContext can change.
 */
package com.privivio.cura.services.api.integration.documentsharing;

import java.util.Date;

public class ExternalAppointmentSearch {
    private UserContext userContext;
    private String cpr;
    private Date startDate;
    private Date endDate;
    private boolean includeCancelled;

    public ExternalAppointmentSearch() {
    }

    public ExternalAppointmentSearch(String cpr, Date startDate, Date endDate, boolean includeCancelled) {
        this.cpr = cpr;
        this.startDate = startDate;
        this.endDate = endDate;
        this.includeCancelled = includeCancelled;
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

    public boolean getIncludeCancelled() {
        return includeCancelled;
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
        // Prints every field, including cpr and the nested UserContext through
        // UserContext.toString.
        return "ExternalAppointmentSearch{" +
                "cpr='" + cpr + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", includeCancelled=" + includeCancelled +
                ", userContext=" + userContext +
                '}';
    }
}
