/*
 * Offers a popup action that lets the user pick a treatment end date for a hospital encounter,
 * either the expected end or the actual end, depending on a flag fixed at construction. That flag
 * chooses the label, the picker title key, the service call and the sort position. Running the
 * action opens a date-and-time picker. A confirmed date goes to setUpdatedDate, which hands the
 * matching admission service call to the async executor inside a citizen admission task.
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
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotInThePastValueViewModelDateValidation;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

import java.util.Date;

public class SetTreatmentEndAction extends EnablementPopupAction implements OrderedPopupAction {
    /**
     * Fixed at construction. True selects the expected end date in every branch below, and false
     * selects the actual end date.
     */
    private final boolean setExpectedDate;
    private final ResourceManager resourceManager;
    private final AdmissionService admissionService;
    private final DialogService dialogService;
    private final HospitalEncounterModel hospitalEncounterModel;
    private final Reference<CuraCitizen> citizenReference;
    private final AsyncExecutor asyncExecutor;
    private final CuraBus curaBus;

    SetTreatmentEndAction(boolean setExpectedDate,
                          ResourceManager resourceManager,
                          AdmissionService admissionService,
                          DialogService dialogService,
                          HospitalEncounterModel hospitalEncounterModel,
                          Reference<CuraCitizen> citizenReference,
                          AsyncExecutor asyncExecutor, CuraBus curaBus) {
        // The label resource key follows the flag. The second argument is evaluated only once,
        // here, from the encounter model when the action is built.
        super(resourceManager.getResource(setExpectedDate ? "set_expected_treatment_end" : "set_treatment_end"), HospitalEncounterService.mayEditTreatmentEndDates(hospitalEncounterModel));
        this.setExpectedDate = setExpectedDate;
        this.resourceManager = resourceManager;
        this.admissionService = admissionService;
        this.dialogService = dialogService;
        this.hospitalEncounterModel = hospitalEncounterModel;
        this.citizenReference = citizenReference;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
    }

    @Override
    public void execute() {
        // Opens the picker with no initial value and passes a date validation built from the
        // resource manager. Only a confirmed date reaches setUpdatedDate, and no callback is given
        // for cancel, so cancelling leaves the encounter untouched.
        dialogService.showDateAndTimePickerWithConfirmation(setExpectedDate ? "choose_expected_treatment_end" : "choose_treatment_end", null,
                "ok_button", "cancel_meaning_do_nothing", new ConfirmActionWithValue<Date>() {
            @Override
            public void execute(Date positiveConfirmation) {
                setUpdatedDate(positiveConfirmation);
            }
        }, new NotInThePastValueViewModelDateValidation(resourceManager));
    }

    private void setUpdatedDate(final Date positiveConfirmation) {
        // The task receives the dialog service's busy lock, the citizen reference, the admission
        // service and the bus. Only the update itself is supplied here through handleAction, so
        // any ServiceException it throws is left to the task.
        asyncExecutor.executeAsyncTask(new AbstractCitizenAdmissionTask(dialogService.busyLock(), citizenReference, admissionService, curaBus) {
            @Override
            protected void handleAction() throws ServiceException {
                // Uses the same flag as the label and picker title, so the stored date always
                // lands in the field the user was asked to choose.
                if (setExpectedDate) {
                    admissionService.setExpectedTreatmentEndDate(hospitalEncounterModel, positiveConfirmation);
                } else {
                    admissionService.setTreatmentEndDate(hospitalEncounterModel, positiveConfirmation);
                }
            }
        });
    }

    @Override
    public Integer sortNumber() {
        // Returns the enum constant's ordinal, so reordering CorrespondenceItemActionsSortOrder
        // moves this action. For example, the expected-date variant sorts at the position of
        // SET_TREATMENT_END_EXPECTED_DATE.
        return (setExpectedDate ? CorrespondenceItemActionsSortOrder.SET_TREATMENT_END_EXPECTED_DATE : CorrespondenceItemActionsSortOrder.SET_TREATMENT_END_DATE).ordinal();
    }
}
