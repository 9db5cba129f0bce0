/*
 * Shows one dosage instruction together with its dosage bag dispenses as a list of
 * DosageBagDispenseViewModel rows, and keeps that list in step with the order model. setModel
 * stores the instruction and order and rebuilds the list from the order's dispenses, sorted by
 * date. The add-period button and each row's change-effectuation callback both end in
 * addNewPeriod, which adds a dispense to the order and appends a row. removePeriod does the
 * reverse. While a row is in the list, its start and end date models are registered with the
 * shared action button for validation. Add and remove keep that registration in step with the
 * list.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDosageBagDispenses;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DosageInstructionWithDosageBagDispensesViewModel {

    // These are created in constructor and not changed during the life time of the view model.
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final MedicationDispenseService medicationDispenseService;
    private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    /**
     * Passed to every dispense row, and set as the dependent visibility/enablement model of the
     * add-period button.
     */
    private final VisibilityAndEnablementViewModel commonEnablementViewModel;
    /**
     * Validates the start and end date models of every row currently in dispenseViewModels.
     * addViewModels, removeViewModel and modelToViewModel register and unregister them so that the
     * set matches the list.
     */
    private final ButtonViewModel actionButtonModel;
    private final MedicationFormatter medicationFormatter;

    // These are view models used to add period to dispenses
    private final ButtonViewModel addPeriodButtonModel;

    // Current citizen and user
    private final CitizenContext citizenContext;
    private final UserContext userContext;

    // Variables that contains model state.
    private DosageInstructionScheduled instruction;
    private MedicationOrderWithDosageBagDispenses orderModel;
    private final LabelWidgetViewModel instructionViewModel = new LabelWidgetViewModel();
    /**
     * Rows from setModel are in sorted date order, but rows added later are appended at the end
     * without re-sorting. As a result, the "last" row is the most recently added one, not
     * necessarily the latest by date.
     */
    private final ObservableArrayList<DosageBagDispenseViewModel> dispenseViewModels = new ObservableArrayList<>();
    /**
     * Stays null until updateCurrentDispensationPeriod builds it from the rows present at that
     * moment. createNewDispense reads it only for a non-null previousDispense, which only the
     * change-effectuation path supplies after that rebuild.
     */
    private Map<MedicationDosageBagDispense, DosageBagDispenseViewModel> dispenseMap;


    public DosageInstructionWithDosageBagDispensesViewModel(
            final DialogService dialogService,
            final MedicationDispenseService medicationDispenseService,
            final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
            final AsyncExecutor asyncExecutor,
            final ResourceManager resourceManager,
            final VisibilityAndEnablementViewModel commonEnablementViewModel,
            final ButtonViewModel actionButtonModel,
            final CitizenContext citizenContext,
            final UserContext userContext,
            final MedicationFormatter medicationFormatter) {
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.medicationDispenseService = medicationDispenseService;
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
        this.commonEnablementViewModel = commonEnablementViewModel;
        this.actionButtonModel = actionButtonModel;
        this.medicationFormatter = medicationFormatter;
        // The button gets its own visibility model, linked to the shared enablement model through
        // the next call.
        addPeriodButtonModel = new ButtonViewModel(new AddPeriodCallack(), new VisibilityAndEnablementViewModel());
        addPeriodButtonModel.setDependentVisibilityAndEnablementViewModel(commonEnablementViewModel);
        this.citizenContext = citizenContext;
        this.userContext = userContext;
    }

    public ObservableItems<DosageBagDispenseViewModel> getDispenseViewModels() {
        return dispenseViewModels.getObservableItems();
    }

    /**
     * Compares by reference identity rather than equals, so only the exact dispense instance held
     * by a row matches. Returns null when no row holds it.
     */
    public DosageBagDispenseViewModel findDispenseViewModel(final MedicationDosageBagDispense dispense){
        for(DosageBagDispenseViewModel viewModel : getDispenseViewModels()){
            if(viewModel.getDispense() == dispense){
                return viewModel;
            }
        }
        return null;
    }

    /**
     * Must be called before any other method that uses instruction or orderModel, because those
     * fields are null until then. Each call replaces all existing rows.
     */
    public void setModel(final DosageInstructionScheduled instruction, final MedicationOrderWithDosageBagDispenses orderModel) {
        this.instruction = instruction;
        this.orderModel = orderModel;
        modelToViewModel();
    }

    public MedicationOrderWithDosageBagDispenses getOrderModel() {
        return orderModel;
    }

    private void modelToViewModel() {
        final MedicationDosageUtil medicationDosageUtil = new MedicationDosageUtil(resourceManager);
        instructionViewModel.setValue(medicationDosageUtil.getTextForDosageInstructionWithPause(orderModel.getMedicationOrder(), instruction, orderModel.getMedicationOrder().getDoseUnit()));
        // Old rows are unregistered before the list is cleared. Otherwise the action button would
        // keep validating date models that belong to discarded rows.
        for (final DosageBagDispenseViewModel viewModel : dispenseViewModels) {
            actionButtonModel.removeModelsFromValidation(viewModel.getStartDateModel(), viewModel.getEndDateModel());
        }
        dispenseViewModels.clear();
        addViewModels(createDispenseViewModels(orderModel.getDispenses(instruction, true)));
    }

    private Collection<DosageBagDispenseViewModel> createDispenseViewModels(final List<MedicationDosageBagDispense> dispenses) {
        final List<MedicationDosageBagDispense> sortedDispenses = new ArrayList<>(dispenses);
        // Only the copy is sorted, so the order model's own list keeps its order.
        Collections.sort(sortedDispenses, new DispenseComparator());
        final Collection<DosageBagDispenseViewModel> results = new ArrayList<>();
        for (final MedicationDosageBagDispense dispense : sortedDispenses) {
              results.add(createDispenseViewModel(dispense));
        }
        return results;
    }

    private DosageBagDispenseViewModel createDispenseViewModel(final MedicationDosageBagDispense dispense) {
        final Date dispenseStart = dispense.getPeriod().getStart();
        // True when the dispense starts on or after today's aligned date. For example, a start of
        // today or tomorrow gives true, and a start of yesterday gives false.
        final boolean isCurrentDispense = DateUtil.isAfterOrEqual(dispenseStart, DateUtil.createDateAlignedToToday());
        final DosageBagDispenseViewModel viewModel = new DosageBagDispenseViewModel(
                resourceManager,
                commonEnablementViewModel,
                this,
                dialogService,
                medicationDispenseService,
                selectEffectuationForDispenseDialogService,
                asyncExecutor,
                new AddPeriodCallbackForChangeEffectuation(dispense),
                isCurrentDispense,
                medicationFormatter);
        viewModel.setModel(dispense);
        return viewModel;
    }

    public LabelWidgetViewModel getInstructionViewModel() {
        return instructionViewModel;
    }

    public ButtonViewModel getAddPeriodButtonModel() {
        return addPeriodButtonModel;
    }

    private void removeViewModel(final DosageBagDispenseViewModel viewModel) {
        dispenseViewModels.remove(viewModel);
        actionButtonModel.removeModelsFromValidation(viewModel.getStartDateModel(), viewModel.getEndDateModel());
    }

    private void addViewModels(final Collection<DosageBagDispenseViewModel> viewModels) {
        dispenseViewModels.addAll(viewModels);
        for (final DosageBagDispenseViewModel viewModel : viewModels) {
            actionButtonModel.addModelsToValidate(viewModel.getStartDateModel(), viewModel.getEndDateModel());
        }
    }

    /**
     * Package-private so that rows can also trigger a new period.
     */
    void addNewPeriod(final MedicationDosageBagDispense previousDispense, final Date originalEndDate) {
        // A non-null previousDispense comes from the change effectuation button: that dispense has been shortened to end
        // yesterday, and the new dispense runs from the day after its end up to originalEndDate.
        final MedicationDosageBagDispense newDispense = createNewDispense(previousDispense, originalEndDate);
        // The order model is updated first, then the new row is appended at the end of the list
        // and registered for validation.
        orderModel.addDispense(instruction, newDispense);
        addViewModels(Collections.singletonList(createDispenseViewModel(newDispense)));
    }

    private MedicationDosageBagDispense createNewDispense(final MedicationDosageBagDispense previousDispense, final Date originalEndDate) {
        final MedicationDosageBagDispense newDispense = MedicationDosageBagDispense.buildNew(
                orderModel.getMedicationOrder(),
                instruction,
                citizenContext.getCurrentCitizenReference(),
                userContext.getPractitionerReference());
        final DosageBagDispenseViewModel previousDispenseViewModel;
        // For a plain add, the start follows the last row in the list. For a change of
        // effectuation, it follows the row of the dispense that was just shortened, found through
        // dispenseMap.
        if( previousDispense == null){
            previousDispenseViewModel = getLastDispense();
        }else{
            previousDispenseViewModel = dispenseMap.get(previousDispense);
        }
        final Date newStartDate;
        // When there is no previous row, or it has no end date, the new dispense starts at the
        // instruction's period start. Otherwise it starts one day after the previous end; for
        // example, a previous end on the 10th gives a start on the 11th.
        if(previousDispenseViewModel == null || previousDispenseViewModel.getEndDate() == null){
            newStartDate = instruction.getPeriod().getStart();
        }else{
            newStartDate =  DateUtil.addDays(previousDispenseViewModel.getEndDate(), 1);
        }
        // A plain add ends at the instruction's period end. A change of effectuation ends where
        // the shortened dispense used to end.
        final Date newEndDate = previousDispense == null ? instruction.getPeriod().getEnd() : originalEndDate;
        newDispense.setPeriod(new Period(newStartDate, newEndDate));
        return newDispense;
    }

    /**
     * Ends the dispense at the last moment of yesterday and keeps the start currently shown in its
     * row. For example, running on the 15th sets the end to the last moment of the 14th. The row
     * is then refreshed from the changed dispense.
     */
    private void updateCurrentDispensationPeriod(final MedicationDosageBagDispense currentDispenseModel) {
        // Rebuilt here so that the lookup below and the later createNewDispense call both see the
        // current rows.
        dispenseMap = createDispenseMap();
        final DosageBagDispenseViewModel currentDispenseViewModel = dispenseMap.get(currentDispenseModel);
        currentDispenseModel.setPeriod(new Period(currentDispenseViewModel.getStartDate(), DateUtil.createAlignedDateToLastMomentOfDay(DateUtil.addDays(new Date(), -1))));
        currentDispenseViewModel.setModel(currentDispenseModel);
    }

    private Map<MedicationDosageBagDispense, DosageBagDispenseViewModel> createDispenseMap() {
        final Map<MedicationDosageBagDispense, DosageBagDispenseViewModel> dispenseMap = new HashMap<>(dispenseViewModels.size());
        for (final DosageBagDispenseViewModel dispenseViewModel : dispenseViewModels.getObservableItems()) {
            dispenseMap.put(dispenseViewModel.getDispense(), dispenseViewModel);
        }
        return dispenseMap;
    }

    /**
     * Picks the last row by list position, or null when the list is empty.
     */
    private DosageBagDispenseViewModel getLastDispense() {
        if (dispenseViewModels.isEmpty()) {
            return null;
        }
        return dispenseViewModels.get(dispenseViewModels.size() - 1);
    }

    /**
     * The dispense is removed from the order model first; then its row is dropped and its date
     * models are unregistered.
     */
    public void removePeriod(final DosageBagDispenseViewModel dispenseModel) {
        orderModel.removeDispense(instruction, dispenseModel.getDispense());
        removeViewModel(dispenseModel);
    }

    /**
     * Asks every row to write its edited values back into its own dispense.
     */
    public void viewModelToModel() {
        for (final DosageBagDispenseViewModel viewModel : dispenseViewModels) {
            viewModel.viewModelToModel();
        }
    }

    /**
     * Callback for a row's change-effectuation button: it splits that row's dispense into one that
     * ends yesterday and a new one that continues to the old end date.
     */
    private class AddPeriodCallbackForChangeEffectuation implements ButtonViewModelCallback {

        MedicationDosageBagDispense dispense;
        Date originalEndDate;
        public AddPeriodCallbackForChangeEffectuation(final MedicationDosageBagDispense dispense){
            this.dispense = dispense;
            // Captured when the row is created, before any shortening, so the original end
            // survives after updateCurrentDispensationPeriod overwrites the period.
            this.originalEndDate = dispense.getPeriod().getEnd();
        }
        @Override
        public void onClick() {
            // Shortening must come first, because it builds dispenseMap and sets the end date from
            // which the new dispense's start is derived.
            updateCurrentDispensationPeriod(dispense);
            addNewPeriod(dispense, originalEndDate);
        }
    }

    private class AddPeriodCallack implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Non-repeating instructions ask for confirmation before a period is added
            if(!instruction.isRepeating()){
                // The action passed here adds the period; for repeating instructions the period is
                // added directly, without a dialog.
                dialogService.showConfirmation("dosage_bag_add_period_not_repeating", "medicationdispense_add_period_popup_button", "ok_continue", "cancel_meaning_do_nothing",
                        () -> {
                            addNewPeriod(null, null);
                        } );
            }else {
                addNewPeriod(null, null);
            }
        }
    }

    /**
     * Orders dispenses by period start. When the start is missing it uses the end, and when both
     * are missing it uses today's aligned date. For example, a period with no start and an end on
     * the 5th sorts as if it began on the 5th.
     */
    private static class DispenseComparator implements Comparator<MedicationDosageBagDispense> {

        @Override
        public int compare(final MedicationDosageBagDispense model1, final MedicationDosageBagDispense model2) {
            return getStartOrEnd(model1.getPeriod())
                    .compareTo(getStartOrEnd(model2.getPeriod()));
        }

        private Date getStartOrEnd(final Period period) {
            if (period.getStart() != null) {
                return period.getStart();
            }
            if (period.getEnd() != null) {
                return period.getEnd();
            }
            return DateUtil.createAlignedDate(new Date());
        }
    }
}
