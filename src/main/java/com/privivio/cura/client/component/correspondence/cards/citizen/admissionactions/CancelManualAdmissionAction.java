/*
 * Popup action that cancels the manual admission of one hospital encounter.
 * HospitalEncounterService.mayCancelAdmission sets its enabled state at construction. execute
 * starts an AbstractCitizenAdmissionTask under the dialog service's busy lock, whose handleAction
 * calls the admission service; on success the task posts a toolbar update for the encounter's
 * citizen.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions;

import com.privivio.cura.client.component.correspondence.cards.citizen.CorrespondenceItemActionsSortOrder;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

public class CancelManualAdmissionAction extends EnablementPopupAction implements OrderedPopupAction {

    private final AdmissionService admissionService;
    private final HospitalEncounterModel hospitalEncounterModel;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CuraBus curaBus;

    /**
     * Package-private, so instances are made from within admissionactions, for example by
     * AdmissionActionsHelper.
     */
    CancelManualAdmissionAction(HospitalEncounterModel hospitalEncounter, ResourceManager resourceManager, AdmissionService admissionService, DialogService dialogService, AsyncExecutor asyncExecutor, CuraBus curaBus) {
        // The check runs once here, so the action keeps the state the encounter had when the
        // action was built.
        super(resourceManager.getResource("cancel_manual_admission"), HospitalEncounterService.mayCancelAdmission(hospitalEncounter));
        this.admissionService = admissionService;
        this.hospitalEncounterModel = hospitalEncounter;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
    }

    @Override
    public void execute() {
        // No confirmation dialog comes first; the cancel call is queued as soon as the action
        // executes.
        asyncExecutor.executeAsyncTask(new AbstractCitizenAdmissionTask(dialogService.busyLock(), hospitalEncounterModel.getCitizen(), admissionService, curaBus) {
            @Override
            protected void handleAction() throws ServiceException {
                // The whole encounter model goes to the service, not just its id.
                admissionService.cancelManualAdmission(hospitalEncounterModel);
            }
        });
    }

    @Override
    public Integer sortNumber() {
        // Ordinal of the sort-order constant, so reordering that enum's constants changes this
        // value.
        return CorrespondenceItemActionsSortOrder.CANCEL_MANUAL_ADMISSION_ACTION.ordinal();
    }
}
