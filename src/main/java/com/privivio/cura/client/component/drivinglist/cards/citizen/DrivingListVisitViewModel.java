/*
 * Builds a driving-list card for one planned visit. The constructor wraps the visit's citizen,
 * looks up that citizen's admission flag, and sets delivery state, times and an INFORMATION
 * highlight when the visit is active at viewDate. It then fills address, important info and the
 * temporary-address marker from the citizen. With no citizen, it instead shows the description as
 * title and hides the address, touch handler and important info. onClick switches to the citizen;
 * getID returns the visit id.
 */
package com.privivio.cura.client.component.drivinglist.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.delivery.cards.DeliveryStateViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.appointment.PlannedAppointment;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Date;
import java.util.Map;

public class DrivingListVisitViewModel extends AbstractDrivingListItemViewModel implements ButtonViewModelCallback {
    private final DeliveryStateViewModel deliveryState = new DeliveryStateViewModel();
    /**
     * Calls back into onClick. It is hidden in the no-citizen case, where onClick would have no
     * citizen reference to switch to.
     */
    private final ButtonViewModel onTouchHandler = ButtonViewModel.createVisibleAndEnabled(this);
    private final CitizenSwitcherService citizenSwitcherService;
    private final PlannedAppointment visit;
    private final Citizen citizen;
    private final CitizenNameAndIdViewModel citizenNameModel;

    public DrivingListVisitViewModel(final CitizenContext citizenContext, final CitizenSwitcherService citizenSwitcherService, final PlannedAppointment visit, final Date viewDate, final MultiMap<Reference<CuraCitizen>, CuraObservationFlag> observationFlags, final MultiMap<Reference<CuraCitizen>, ReminderTask> reminderTasks, final Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlagModels) {
        this.citizenSwitcherService = citizenSwitcherService;
        this.visit = visit;
        // The result is treated as possibly null below, and every citizen-dependent step checks it
        // first.
        this.citizen = Citizen.wrap(visit.getCitizen());

        // No citizen, or no entry for its reference, both give a null flag, which is passed to the
        // name model as is.
        final CitizenAdmissionFlagModel admissionFlag = citizen != null ? admissionFlagModels.get(citizen.getReference()) : null;
        citizenNameModel = new CitizenNameAndIdViewModel(citizen, citizenContext, admissionFlag);

        deliveryState.setDeliveryState(visit.getResource());
        getStart().setValueAndChangeVisibility(visit.getStart());
        getEnd().setValueAndChangeVisibility(visit.getEnd());

        // When the visit is not active, the highlight keeps the base class value.
        if (isAppointmentActive(visit, viewDate)) {
            getItemHighlightViewModel().setValue(ItemHighlightType.INFORMATION);
        }

        if (citizen != null) {
            getAddressLabel().setValueAndChangeVisibility(citizen.getAddressTextForDrivingList());
            // Important info is picked by this citizen's reference out of the observation flag and
            // reminder task maps.
            setImportantInfo(citizen.getReference(), observationFlags, reminderTasks);

            if (citizen.hasActiveTemporaryAddress()) {
                // Only set when true; otherwise the base class value stays.
                getHasTemporaryAddress().setValue(true);
            }
        } else {
            getTitle().setValueAndChangeVisibility(visit.getDescription());
            getAddressLabel().setGone();
            onTouchHandler.setGone();
            getImportantInfo().setGone();
        }
    }

    @Override
    public void onClick() {
        // Assumes a citizen; the card hides this handler when there is none.
        citizenSwitcherService.switchToDifferentCitizen(citizen.getReference());
    }

    @Override
    public IdDt getID() {
        return visit.getId();
    }

    public CitizenNameAndIdViewModel getCitizenNameModel() {
        return citizenNameModel;
    }

    public ButtonViewModel getOnTouchHandler() {
        return onTouchHandler;
    }

    public DeliveryStateViewModel getDeliveryState() {
        return deliveryState;
    }
}
