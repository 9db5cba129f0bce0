/*
 * Popup action that records a manual admission for a citizen. It is enabled only when the user
 * holds the ManualDischarge permission and HospitalEncounterService.mayCreateManualAdmission
 * accepts the citizen's admission flag model; both checks run once at construction. execute opens
 * the manual admission dialog; when the user confirms, the returned ManualAdmissionInfo goes to an
 * AbstractCitizenAdmissionTask. That task calls the admission service and then posts a toolbar
 * update for the citizen.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.PositiveActionWithValue;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

public class CreateManualAdmissionAction extends EnablementPopupAction {

    private final ResourceManager resourceManager;
    private final AdmissionService admissionService;
    private final DialogService dialogService;
    private final Reference<CuraCitizen> citizenReference;
    private final AsyncExecutor asyncExecutor;
    private final CuraBus curaBus;

    public CreateManualAdmissionAction(ResourceManager resourceManager, AdmissionService admissionService, DialogService dialogService, CitizenAdmissionFlagModel itemModel, Reference<CuraCitizen> citizenReference, AsyncExecutor asyncExecutor, CuraBus curaBus, UserAuthorizer userAuthorizer) {
        // The && short-circuits, so mayCreateManualAdmission is not called for a user without the
        // permission, and the action is disabled.
        super(resourceManager.getResource("create_manual_admission"),
                userAuthorizer.hasPermission(CuraPermissions.ManualDischarge) && HospitalEncounterService.mayCreateManualAdmission(itemModel));
        this.resourceManager = resourceManager;
        this.admissionService = admissionService;
        this.dialogService = dialogService;
        this.citizenReference = citizenReference;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
    }

    @Override
    public void execute() {

        // Nothing is sent until the dialog's positive action fires; if it never fires, no
        // admission is created. The mandatory-date and not-in-the-future validators go to the
        // dialog together with the callback.
        dialogService.showManualAdmissionDialog(
                new PositiveActionWithValue<HospitalEncounterService.ManualAdmissionInfo>() {
                    @Override
                    public void execute( final HospitalEncounterService.ManualAdmissionInfo manualAdmissionInfo) {
                        // The busy lock is fetched from the dialog service at confirmation time,
                        // not when the action is built.
                        asyncExecutor.executeAsyncTask(new AbstractCitizenAdmissionTask(dialogService.busyLock(), citizenReference, admissionService, curaBus) {
                            @Override
                            protected void handleAction() throws ServiceException {
                                // manualAdmissionInfo is the final parameter of the enclosing
                                // callback, captured by this anonymous task.
                                admissionService.createManualAdmission(citizenReference, manualAdmissionInfo);
                            }
                        });
                    }
                }, new ValueViewModelMandatoryDate(resourceManager), new NotFutureValueViewModelDateValidation(resourceManager));

    }
}
