/*
 * Navigation parameter holding the first and last visible dates of a range, with an optional
 * navigate-to-after target given as a name or a NavigationTarget.
 */
package com.privivio.cura.client.core.navigation;

import java.util.Calendar;

public class ExternalAppointmentsNavigationParameter extends AbstractNavigationParameter {

    /**
     * Calendar is mutable and both references are stored and returned as passed, without copying.
     * A later change to either object by the caller or by a getter's user shows up here too. No
     * order between the two dates is enforced.
     */
    private final Calendar firstVisibleDate;
    private final Calendar lastVisibleDate;
    public ExternalAppointmentsNavigationParameter(Calendar firstVisibleDate, Calendar lastVisibleDate){
        this.firstVisibleDate = firstVisibleDate;
        this.lastVisibleDate = lastVisibleDate;
    }

    public ExternalAppointmentsNavigationParameter(Calendar firstVisibleDate, Calendar lastVisibleDate, NavigationNameValue navigationNameValue){
        this.firstVisibleDate = firstVisibleDate;
        this.lastVisibleDate = lastVisibleDate;
        this.setNavigateToAfter(navigationNameValue);
    }

    public ExternalAppointmentsNavigationParameter(Calendar firstVisibleDate, Calendar lastVisibleDate, NavigationTarget navigationTarget){
        this.firstVisibleDate = firstVisibleDate;
        this.lastVisibleDate = lastVisibleDate;
        this.setNavigateToAfter(navigationTarget);
    }

    public Calendar getFirstVisibleDate() {
        return firstVisibleDate;
    }

    public Calendar getLastVisibleDate() {
        return lastVisibleDate;
    }
}
