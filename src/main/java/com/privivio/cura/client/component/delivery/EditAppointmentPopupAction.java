/*
 * Popup menu action that opens the edit screen for a citizen appointment. It picks the navigation
 * destination and parameter from the appointment's type, and it tells the editor to return to the
 * citizen overview page once editing is done.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.activitiesbooking.EditActivityBookingNavigationParameter;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.core.domain.todaysappointments.CitizenAppointmentDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DefaultPopupAction;

public class EditAppointmentPopupAction extends DefaultPopupAction {

    private final CitizenAppointmentDTO appointmentDTO;
    private final NavigationService navigationService;

    public EditAppointmentPopupAction(ResourceManager resourceManager,
                                      CitizenAppointmentDTO appointmentDTO,
                                      NavigationService navigationService) {
        // The action's label is read from the resource manager under the
        // "calendar_appointment_edit" key.
        super(resourceManager.getResource("calendar_appointment_edit"));

        this.appointmentDTO = appointmentDTO;
        this.navigationService = navigationService;
    }

    @Override
    public void execute() {
        // This target is passed inside the edit parameter as the place to go after editing, which
        // is the citizen context showing the overview page.
        NavigationTarget target = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CitizenOverviewPageViewModel.class);
        NavigationNameValue nav;
        EditNavigationParameter parameter;
        // The case chosen here decides both the screen and the parameter type. A BOOKED
        // appointment goes to activity booking with a booking-specific parameter, while a SINGLE
        // appointment goes to the single-visit screen with a plain edit parameter.
        switch (appointmentDTO.appointmentType) {
            case BOOKED:
                nav = NavigationNameValue.ACTIVITY_BOOKING;
                parameter = new EditActivityBookingNavigationParameter(appointmentDTO.appointmentId, target);
                break;
            case SINGLE:
                nav = NavigationNameValue.SINGLE_VISIT;
                parameter = new EditNavigationParameter(appointmentDTO.appointmentId, target);
                break;
            // Any other appointment type fails before navigation is attempted, so nothing is
            // opened.
            default:
                throw new IllegalStateException("Unsupported appointment type: " + appointmentDTO.appointmentType);
        }
        navigationService.navigateTo(nav, parameter);
    }
}
