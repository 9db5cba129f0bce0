/*
 * Popup action that discharges the citizen of one hospital encounter at a time the user picks.
 * HospitalEncounterService.mayDischargeCitizen sets its enabled state at construction. execute
 * shows a date and time picker with confirmation, validated so the value cannot lie in the future.
 * On confirmation, dischargeCitizen runs an AbstractCitizenAdmissionTask that calls the admission
 * service with the encounter and the picked date; a toolbar update for the citizen follows on
 * success.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions;

import com.privivio.cura.client.component.correspondence.cards.citizen.CorrespondenceItemActionsSortOrder;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

import java.util.Date;

public class DischargeCitizenAction extends EnablementPopupAction implements OrderedPopupAction {

    private final HospitalEncounterModel hospitalEncounterModel;
    private final AdmissionService admissionService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CuraBus curaBus;
    private final ResourceManager resourceManager;

    DischargeCitizenAction(final HospitalEncounterModel hospitalEncounter, final ResourceManager resourceManager, final AdmissionService admissionService, final DialogService dialogService, final AsyncExecutor asyncExecutor, final CuraBus curaBus) {
        // The check runs once here, so the action keeps the state the encounter had when the
        // action was built.
        super(resourceManager.getResource("discharge_citizen"), HospitalEncounterService.mayDischargeCitizen(hospitalEncounter));
        this.hospitalEncounterModel = hospitalEncounter;
        this.admissionService = admissionService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
    }

    @Override
    public void execute() {

        // The four strings are passed as they are, not through the resource manager;
        // discharge_citizen is the same key the constructor resolves for the action label.
        dialogService.showDateAndTimePickerWithConfirmation(
                "discharge_citizen",
                "discharge_citizen_confirm",
                "ok_button",
                "cancel_meaning_do_nothing", new ConfirmActionWithValue<Date>() {
                    @Override
                    public void execute( final Date dischargeTimeFromDialog) {
                        // The picked Date is passed straight through; the time at which the dialog
                        // was shown plays no part.
                        dischargeCitizen(dischargeTimeFromDialog);
                    }
                }, new NotFutureValueViewModelDateValidation(resourceManager));
    }

    /**
     * Takes the date as a final parameter, which the anonymous task reads in handleAction after
     * the busy lock is taken.
     */
    private void dischargeCitizen(final Date dischargeTimeFromDialog) {
        asyncExecutor.executeAsyncTask(new AbstractCitizenAdmissionTask(dialogService.busyLock(), hospitalEncounterModel.getCitizen(), admissionService, curaBus) {
            @Override
            protected void handleAction() throws ServiceException {
                // The encounter and the picked time both go to the service; the citizen in the
                // toolbar event comes from the same encounter.
                admissionService.dischargeCitizen(hospitalEncounterModel, dischargeTimeFromDialog);
            }
        });
    }

    @Override
    public Integer sortNumber() {
        // Ordinal of the sort-order constant, so reordering that enum's constants changes this
        // value.
        return CorrespondenceItemActionsSortOrder.DISCHARGE_CITIZEN.ordinal();
    }

}
