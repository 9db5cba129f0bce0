/*
 * Fills a driving-list card from a UserAppointment: start and end times, the description as title,
 * and the INFORMATION highlight when the inherited isAppointmentActive check holds for viewDate.
 * getID hands back the appointment's id.
 */
package com.privivio.cura.client.component.drivinglist.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.UserAppointment;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;

import java.util.Date;

public class DrivingListUserAppointmentVisitViewModel extends AbstractDrivingListItemViewModel {
    private final UserAppointment userAppointment;

    public DrivingListUserAppointmentVisitViewModel(final UserAppointment userAppointment, final Date viewDate) {
        this.userAppointment = userAppointment;

        getStart().setValueAndChangeVisibility(userAppointment.getStart());
        getEnd().setValueAndChangeVisibility(userAppointment.getEnd());

        // When the check fails, the highlight keeps whatever the base class set.
        if (isAppointmentActive(userAppointment, viewDate)) {
            getItemHighlightViewModel().setValue(ItemHighlightType.INFORMATION);
        }

        getTitle().setValueAndChangeVisibility(userAppointment.getDescription());
    }

    @Override
    public IdDt getID() {
        return userAppointment.getId();
    }
}
