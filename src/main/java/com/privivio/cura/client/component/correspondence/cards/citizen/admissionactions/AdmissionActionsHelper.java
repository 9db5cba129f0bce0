package com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the popup actions offered on a hospital encounter item.
 */
public class AdmissionActionsHelper {

    /**
     * Create the admission actions for the hospital encounter item if any
     *
     * @param hospitalEncounter The hospital encounter
     * @param resourceManager The resources
     * @param navigationService Call to navigate
     * @param admissionService Call into admission service
     * @param dialogService Call to notify user
     * @param asyncExecutor Async call
     * @param curaBus Notifying the event bus
     * @return The element with actions - if any..
     */
    public static List<OrderedPopupAction> createAdmissionActions(HospitalEncounterModel hospitalEncounter, ResourceManager resourceManager, NavigationService navigationService, AdmissionService admissionService, DialogService dialogService, AsyncExecutor asyncExecutor, CuraBus curaBus, UserAuthorizer userAuthorizer, boolean isEndUserReportOfAdmission) {
        // The list is never empty: the report-of-admission action is always added, disabled when
        // not allowed.
        List<OrderedPopupAction> result = new ArrayList<>();

        result.add(new SendManualReportOfAdmissionAction(hospitalEncounter, resourceManager, navigationService, isEndUserReportOfAdmission));
        // All actions that change the admission need the ManualDischarge permission; without it
        // they are left out rather than shown disabled.
        if(userAuthorizer.hasPermission(CuraPermissions.ManualDischarge)) {
            result.add(new CancelManualAdmissionAction(hospitalEncounter, resourceManager, admissionService, dialogService, asyncExecutor, curaBus));
            result.add(new DischargeCitizenAction(hospitalEncounter, resourceManager, admissionService, dialogService, asyncExecutor, curaBus));
            // Two treatment-end actions are added, one for each boolean value given to
            // SetTreatmentEndAction.
            result.add(new SetTreatmentEndAction(true, resourceManager, admissionService, dialogService, hospitalEncounter, hospitalEncounter.getCitizen(), asyncExecutor, curaBus));
            result.add(new SetTreatmentEndAction(false, resourceManager, admissionService, dialogService, hospitalEncounter, hospitalEncounter.getCitizen(), asyncExecutor, curaBus));
        }
        return result;
    }
}
