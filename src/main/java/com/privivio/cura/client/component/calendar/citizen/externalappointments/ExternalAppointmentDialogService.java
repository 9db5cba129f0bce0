package com.privivio.cura.client.component.calendar.citizen.externalappointments;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * interface for user interface for selecting external appointments
 */
public interface ExternalAppointmentDialogService {

    /**
     * Show the dialog for selecting external appointments for citizen.
     */
    void showDialog(NavigationParameter navigationParameter);
}
