/*
 * Contract for opening the tentative-appointments search dialog.
 */
package com.privivio.cura.client.component.calendar.citizen.tentativeappointments;

public interface TentativeAppointmentsDialogService {

    /**
     * Shows the dialog.
     */
    void showDialog();
}
