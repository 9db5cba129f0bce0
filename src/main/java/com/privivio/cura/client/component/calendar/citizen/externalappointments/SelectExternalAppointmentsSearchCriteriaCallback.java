/*
 * Callback through which the date dialog passes the chosen search criteria to the code that runs
 * the external-appointment search.
 */
package com.privivio.cura.client.component.calendar.citizen.externalappointments;

import com.privivio.cura.client.core.domain.appointment.ExternalAppointmentDialogResult;

public interface SelectExternalAppointmentsSearchCriteriaCallback {
    void search(ExternalAppointmentDialogResult result);
}
