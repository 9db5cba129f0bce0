/*
 * Binds one dosage bag dispense period to date pickers, an effectuation label and three buttons:
 * delete, create effectuation and change effectuation. setModel must be called before the getters
 * that use the dispense, viewModelToModel or setEffectuation, because the dispense field is filled
 * only there. modelToViewModel copies the dispense into the widgets, and viewModelToModel writes
 * the picked dates back as a Period. Choosing an effectuation loads the active effectuations for
 * the parent's medication order in the background and opens a selection dialog for this dispense.
 * setEffectuation stores the choice and refreshes the widgets.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseDateUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;

public class DosageBagDispenseViewModel {

    /**
     * Set by setModel and changed in place by viewModelToModel and setEffectuation.
     */
    private MedicationDosageBagDispense dispense;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final MedicationDispenseService medicationDispenseService;
    private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    private final ResourceManager resourceManager;
    private final MedicationFormatter medicationFormatter;
    /**
     * Supplies the medication order id for effectuation lookups and removes this period when
     * delete is clicked.
     */
    private final DosageInstructionWithDosageBagDispensesViewModel parentModel;
    private final DatePickerWidgetViewModel startDateModel;
    private final DatePickerWidgetViewModel endDateModel;
    private final LabelWidgetViewModel effectuationLabelModel;
    private final ButtonViewModel deleteButtonViewModel;
    private final ButtonViewModel createEffectuationButtonModel;
    private final ButtonViewModel changeEffectuationButtonModel;


    public DosageBagDispenseViewModel(ResourceManager resourceManager, VisibilityAndEnablementViewModel dependentModel, DosageInstructionWithDosageBagDispensesViewModel parentModel, DialogService dialogService, MedicationDispenseService medicationDispenseService, SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService, AsyncExecutor asyncExecutor, ButtonViewModelCallback showEffectuationCallback, boolean manualEffectuationAllowed, MedicationFormatter medicationFormatter) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.medicationDispenseService = medicationDispenseService;
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
        this.resourceManager = resourceManager;
        this.medicationFormatter = medicationFormatter;
        this.parentModel = parentModel;
        // Both pickers are date-only and follow the shared dependent model. getStartDate and
        // getEndDate align their raw values.
        this.startDateModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, dependentModel);
        this.endDateModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, dependentModel);
        this.effectuationLabelModel = LabelWidgetViewModel.createGone();
        // Delete asks the parent to drop this whole view model from its periods.
        this.deleteButtonViewModel = new ButtonViewModel(new RemovePeriodCallback(), dependentModel);
        createEffectuationButtonModel = new ButtonViewModel(new SelectEffectuationsButtonViewModel(this), new VisibilityAndEnablementViewModel());
        createEffectuationButtonModel.setDependentVisibilityAndEnablementViewModel(dependentModel);
        // When manual effectuation is allowed, the change button opens the same selection dialog
        // as the create button. Otherwise it runs the caller's show-effectuation callback.
        if (manualEffectuationAllowed) {
            changeEffectuationButtonModel = new ButtonViewModel(new SelectEffectuationsButtonViewModel(this), new VisibilityAndEnablementViewModel());
        } else {
            changeEffectuationButtonModel = new ButtonViewModel(showEffectuationCallback, new VisibilityAndEnablementViewModel());
        }
        changeEffectuationButtonModel.setDependentVisibilityAndEnablementViewModel(dependentModel);
        changeEffectuationButtonModel.setGone(effectuationLabelModel.isGone() || dispense.getPeriod().getEnd().before(DateUtil.createAlignedDate(new Date())));
        // Marks the end picker as depending on the start picker so it is processed again when the
        // start changes. This keeps the end-not-before-start check current.
        startDateModel.addDependingViewModel(endDateModel);
        startDateModel.getValueViewModel().setTriggerProccesingDependingModels(true);
        // A start date is mandatory, and an end date is mandatory and must not be before the start
        // date.
        startDateModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "medicationdispense_missing_start_date"));
        endDateModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "medicationdispense_missing_end_date"), new EndDateNotBeforeStartDateValidation(resourceManager, startDateModel.getDateViewModel()));

    }

    /**
     * Must be called before other uses of the dispense; it immediately fills every widget from the
     * model.
     */
    public void setModel(MedicationDosageBagDispense dispense) {
        this.dispense = dispense;
        modelToViewModel();
    }

    public ButtonViewModel getCreateManuelEffectuationButtonModel() {
        return createEffectuationButtonModel;
    }

    public ButtonViewModel getChangeEffectuationButtonModel() {
        return changeEffectuationButtonModel;
    }

    public DatePickerWidgetViewModel getEndDateModel() {
        return endDateModel;
    }

    public DatePickerWidgetViewModel getStartDateModel() {
        return startDateModel;
    }

    public LabelWidgetViewModel getEffectuationString() {
        return effectuationLabelModel;
    }

    /**
     * The label is shown only when the dispense has an effectuation string. The create button is
     * visible exactly when the label is gone.
     */
    private void modelToViewModel() {
        startDateModel.setValue(dispense.getPeriod().getStart());
        endDateModel.setValue(dispense.getPeriod().getEnd());
        effectuationLabelModel.setValueAndChangeVisibility(dispense.getEffectuationString());
        createEffectuationButtonModel.setGone(!effectuationLabelModel.isGone());
        Date end = dispense.getPeriod().getEnd();
        if (end != null) {
            // The change button is hidden if no effectuation is shown or the period has already
            // ended. For example, an end one day before the aligned current date hides it, while
            // an end equal to that date keeps it shown, because before is strict.
            changeEffectuationButtonModel.setGone(effectuationLabelModel.isGone() || dispense.getPeriod().getEnd().before(DateUtil.createAlignedDate(new Date())));
        } else {
            // A period without an end never counts as ended, so only the label decides.
            changeEffectuationButtonModel.setGone(effectuationLabelModel.isGone());
        }
    }

    /**
     * Returns null for an empty picker; otherwise the date is aligned by the dispense date helper
     * as a period start.
     */
    public Date getStartDate() {
        if (startDateModel.getDate() == null) return null;
        return MedicationDispenseDateUtil.createAlignedStartDate(startDateModel.getDate());
    }

    /**
     * Same as getStartDate but aligned as a period end, so a null end stays null.
     */
    public Date getEndDate() {
        if (endDateModel.getDate() == null) return null;
        return MedicationDispenseDateUtil.createAlignedEndDate(endDateModel.getDate());
    }

    public ButtonViewModel getDeleteButtonViewModel() {
        return deleteButtonViewModel;
    }

    public MedicationDosageBagDispense getDispense() {
        return dispense;
    }

    private class RemovePeriodCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            parentModel.removePeriod(DosageBagDispenseViewModel.this);
        }
    }

    /**
     * Replaces the dispense period with the aligned picker dates, either of which may be null.
     */
    public void viewModelToModel() {
        dispense.setPeriod(new Period(getStartDate(), getEndDate()));
    }

    /**
     * Holds its own reference to the dispense view model, so the dialog receives this row's
     * dispense.
     */
    private  class SelectEffectuationsButtonViewModel implements ButtonViewModelCallback {

        DosageBagDispenseViewModel dispenseViewModel;
        public SelectEffectuationsButtonViewModel(DosageBagDispenseViewModel dispenseViewModel) {
            this.dispenseViewModel = dispenseViewModel;
        }

        @Override
        public void onClick() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationEffectuation>>(dialogService.busyLock()) {
                @Override
                public List<MedicationEffectuation> runBackground() throws ServiceException {
                    // Runs off the UI thread and looks up effectuations by the parent's medication
                    // order id.
                    return medicationDispenseService.findActiveEffectuationsForDispensedOrder(parentModel.getOrderModel().getMedicationOrder().getId(),true);
                }

                @Override
                public void onSuccess(List<MedicationEffectuation> selectableEffectuations) {
                    // Opens the dialog with the loaded effectuations and the same order id, tied
                    // to this dispense.
                    selectEffectuationForDispenseDialogService.showDialog(new SelectEffectuationForDispenseDialogModel(selectableEffectuations,parentModel.getOrderModel().getMedicationOrder().getId(), true, false, false),dispenseViewModel.getDispense());
                }
            });
        }
    }

    /**
     * Called with the chosen effectuation to link it to this dispense.
     */
    public void setEffectuation(MedicationEffectuation effectuation) {


        // Saves the edited dates into the dispense first, because modelToViewModel at the end
        // reloads the pickers from the dispense and would otherwise undo unsaved edits.
        viewModelToModel();
        // Points the dispense resource at the chosen effectuation, then stores its formatted text
        // on the dispense.
        dispense.getResource().setTakenFromEffectuation(new Reference<>(effectuation.getResource()));
        dispense.setEffectuationString(medicationFormatter.getEffectuationString(resourceManager, effectuation.getMedicationModel()));

        effectuationLabelModel.setValueAndChangeVisibility(medicationFormatter.getEffectuationString(resourceManager, effectuation.getMedicationModel()));
        // Refreshes the pickers and recomputes the visibility of the label, the create button and
        // the change button from the updated dispense.
        modelToViewModel();
    }
}
