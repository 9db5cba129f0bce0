/*
 * Called by the search dialog on OK, with the model holding the chosen start and end dates.
 */
package com.privivio.cura.client.component.calendar.citizen.tentativeappointments;

import com.privivio.cura.client.core.domain.appointmentrota.TentativeAppointmentsModel;

public interface SelectTentativeAppointmentsSearchCriteriaCallback {

    /**
     * Select tentative appointment search criteria.
     */
    void search(TentativeAppointmentsModel tentativeAppointmentsModel);
}
