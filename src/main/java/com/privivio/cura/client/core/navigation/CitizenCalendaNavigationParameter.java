/*
 * Carries the date chosen for a citizen calendar navigation. A follow-up destination can also be
 * given, either as a NavigationNameValue or as a full NavigationTarget, and it is handed to the
 * base class through setNavigateToAfter.
 */
package com.privivio.cura.client.core.navigation;

import java.util.Date;

public class CitizenCalendaNavigationParameter extends AbstractNavigationParameter {

    private final Date selectedDate;

    public CitizenCalendaNavigationParameter(Date selectedDate) {
        this.selectedDate = selectedDate;
    }
    public CitizenCalendaNavigationParameter(Date selectedDate,
                                             NavigationNameValue navigationNameValue) {
        this.selectedDate = selectedDate;
        setNavigateToAfter(navigationNameValue);
    }

	public CitizenCalendaNavigationParameter(Date selectedDate, NavigationTarget navigationTarget) {
		this.selectedDate = selectedDate;
        setNavigateToAfter(navigationTarget);
	}

	public Date getSelectedDate() {
        return selectedDate;
    }
}
