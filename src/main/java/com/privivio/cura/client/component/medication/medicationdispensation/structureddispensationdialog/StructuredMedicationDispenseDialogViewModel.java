/*
 * Drives a dialog that dispenses medication in a structured way over a period. From a dialog model
 * it shows the medication order's details, the earlier structured dispenses, and a proposed new
 * dispense that runs from just after the last dispense to a chosen end date. setState or setModel
 * must be called before anything else, because nearly every method reads the model through the
 * state field. The whole-period checkbox and the dispense-to date picker report changes through
 * property listeners into mapDispensesToViewModel, which rebuilds the proposed dispense, the
 * per-day pill grid and the dispense list. Button actions pass the outcome to a DialogCallback,
 * which has to be set before any button is clicked.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.component.medication.DispensationUtil;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.AbstractMedicationDispenseItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.DispenseDosageFormatUtil;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.MedicationDispenseIconState;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.MandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds every widget view model the dialog binds to and recomputes them from the current state;
 * the view reads them only through the getters below.
 */
public class StructuredMedicationDispenseDialogViewModel implements
        StructuredPillTableCountViewModel {

    /**
     * Rows of the pill table, one view model per day, replaced as a whole from
     * DispensationUtil.createDayModels on each rebuild.
     */
    private final ObservableArrayList<StructuredDispenseDayItemViewModel> dayItemViewModels = new ObservableArrayList<>();
    /**
     * Receives dispense, partial dispense, cancel, reset and effectuation requests; it is used
     * without a null check, so it must be set before the buttons are clicked.
     */
    private DialogCallback dialogCallback;
    /**
     * Dosage times that act as the pill table's columns, derived from all shown dispenses; the
     * list is cleared and refilled in place, so the read-only view from getDosageTimes always
     * reflects the latest rebuild.
     */
    private final List<String> dosageTimes = new ArrayList<>();
    /**
     * Dispense rows shown in the list, kept sorted by DispenseDispenseComparator.
     */
    private final ObservableArrayList<StructuredMedicationDispenseItemViewModel> dispenseItemViewModels = new ObservableArrayList<>();
    private final CheckBoxValueWidgetViewModel dispenseWholePeriodViewModel;
    private final DatePickerWidgetViewModel dispenseToTimeViewModel;
    /**
     * True while this class writes the checkbox or date picker itself, so that the two property
     * listeners skip the rebuild such a write would otherwise trigger.
     */
    private boolean settingDispenseToAndWholePeriodProgramatically;
    private final MedicationDispenseUtil dispenseUtil = new MedicationDispenseUtil();
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final MedicationOrderValueSetHelper valueSetHelper;
    private final CitizenContext citizenContext;
    private final UserContext userContext;
    /**
     * Current dialog state; it stays null until setState runs, and getModel fails until then.
     */
    private StructuredMedicationDispenseDialogState state;

    private final LabelWidgetViewModel countHeaderModel;
    private final VisibilityAndEnablementViewModel noPillsVisibilityModel;
    private final VisibilityAndEnablementViewModel pillsTableVisibilityModel;

    private final ButtonViewModel showMedicationOrderButtonViewModel;
    private final ButtonViewModel dispenseButtonViewModel;
    private final ButtonViewModel resetDispenseButtonViewModel;
    private final ButtonViewModel cancelButtonViewModel;
    private final ButtonViewModel closeButtonViewModel;
    private final ButtonViewModel selectEffectuationButtonViewModel;
    private final LabelWidgetViewModel formModel;
    private final LabelWidgetViewModel ingredientModel;
    private final LabelWidgetViewModel drugModel;
    private final LabelWidgetViewModel strengthModel;
    private final LabelWidgetViewModel routeModel;
    /**
     * dosageModel, pausedModel and discontinuedModel are protected but filled only by
     * mapMedicationOrderToViewModel.
     */
    protected final LabelWidgetViewModel dosageModel;
    protected final LabelWidgetViewModel pausedModel;
    protected final LabelWidgetViewModel discontinuedModel;
    private final DateLabelWidgetViewModel startDateModel;
    private final IconViewModel<MedicationDispenseIconState> stateIconViewModel;
    private final ControlDatesWidgetViewModel controlDatesWidgetViewModel;
    /**
     * Proposed new dispense built by mapDispensesToViewModel and set to null when it cannot be
     * built; dispense() does nothing while it is null.
     */
    private StructuredMedicationDispense toDispense;
    private final DispenseDosageFormatUtil dispenseDosageFormatUtil;

    @Inject
    public StructuredMedicationDispenseDialogViewModel(ResourceManager resourceManager,
            NavigationService navigationService, CitizenContext currentCitizenContext,
            UserContext currentUserContext, DialogService dialogService) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        this.citizenContext = currentCitizenContext;
        this.userContext = currentUserContext;
        this.dialogService = dialogService;

        countHeaderModel = new LabelWidgetViewModel();

        noPillsVisibilityModel = new VisibilityAndEnablementViewModel();
        pillsTableVisibilityModel = new VisibilityAndEnablementViewModel();
        // Checkbox that, when ticked, dispenses up to the end of the model's period and locks the
        // date picker.
        dispenseWholePeriodViewModel = new CheckBoxValueWidgetViewModel(
                new VisibilityAndEnablementViewModel());
        dispenseToTimeViewModel = new DatePickerWidgetViewModel(new VisibilityAndEnablementViewModel());
        this.showMedicationOrderButtonViewModel = new ButtonViewModel(
                new ShowMedicationOrderAction());
        this.dispenseButtonViewModel = new ButtonViewModel(new DispenseAction(),
                new VisibilityAndEnablementViewModel());
        this.resetDispenseButtonViewModel = new ButtonViewModel(new ResetDispenseAction(),
                new VisibilityAndEnablementViewModel());
        this.cancelButtonViewModel = new ButtonViewModel(new CancelAction(),
                new VisibilityAndEnablementViewModel());
        this.closeButtonViewModel = new ButtonViewModel(new CancelAction(),
                new VisibilityAndEnablementViewModel());

        this.selectEffectuationButtonViewModel = new ButtonViewModel(new SelectEffectuationAction(),
                new VisibilityAndEnablementViewModel());
        this.formModel = new LabelWidgetViewModel();
        this.ingredientModel = new LabelWidgetViewModel();
        this.drugModel = new LabelWidgetViewModel();
        this.strengthModel = new LabelWidgetViewModel();
        this.routeModel = new LabelWidgetViewModel();
        // The order start date is shown with both date and time.
        this.startDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
        this.dosageModel = new LabelWidgetViewModel();
        pausedModel = new LabelWidgetViewModel();
        discontinuedModel = new LabelWidgetViewModel();
        // Placeholder icon state; modelToViewModel replaces it with the state derived from the
        // medication dispense.
        this.stateIconViewModel = new IconViewModel<>(MedicationDispenseIconState.COMPLETED);
        // A checkbox change updates the picker's enablement and, unless the change came from this
        // class, rebuilds the dispenses.
        dispenseWholePeriodViewModel.getValueViewModel().addPropertyChangeListener(
                new DispenseWholePeriodPropertyChangeListener());
        // Ties the dispense button to the date picker, whose validators are set on the next
        // statement.
        this.dispenseButtonViewModel.addModelsToValidate(dispenseToTimeViewModel);
        // Each of the four validators returns valid whenever the whole-period box is ticked, so
        // they only constrain a manually chosen end date.
        this.dispenseToTimeViewModel.setViewModelCallbacks(new DispenseToSetValidator(),
                new DispenseToAfterPeriodEndValidator(), new DispenseToBeforePeriodStartValidator(),
                new DispenseToBeforePreviousDispenseValidator());

        dispenseWholePeriodViewModel.addDependingViewModel(dispenseToTimeViewModel);
        // A date change rebuilds the proposed dispense, unless the guard flag shows that this
        // class set the value itself.
        dispenseToTimeViewModel.getValueViewModel().addPropertyChangeListener(
                new DispenseToPropertyChangeListener());
        controlDatesWidgetViewModel = new ControlDatesWidgetViewModel(resourceManager,
                new VisibilityAndEnablementViewModel());
        dispenseDosageFormatUtil = new DispenseDosageFormatUtil(resourceManager);
    }

    public ButtonViewModel getResetDispenseButtonViewModel() {
        return resetDispenseButtonViewModel;
    }

    public ButtonViewModel getCancelButtonViewModel() {
        return cancelButtonViewModel;
    }

    public ButtonViewModel getCloseButtonViewModel() {
        return closeButtonViewModel;
    }

    public ButtonViewModel getDispenseButtonViewModel() {
        return dispenseButtonViewModel;
    }

    public ObservableItems<StructuredDispenseDayItemViewModel> getDayItemViewModels() {
        return dayItemViewModels.getObservableItems();
    }

    @Override
    public List<String> getDosageTimes() {
        return Collections.unmodifiableList(dosageTimes);
    }

    /**
     * Throws NullPointerException if no state has been set yet.
     */
    public StructuredMedicationDispenseDialogModel getModel() {
        return state.getModel();
    }

    public DatePickerWidgetViewModel getDispenseToTimeViewModel() {
        return dispenseToTimeViewModel;
    }

    public CheckBoxValueWidgetViewModel getDispenseWholePeriodViewModel() {
        return dispenseWholePeriodViewModel;
    }

    /**
     * A null dispenseTo in the state means the whole period: the box is ticked and the picker
     * shows the period end. Otherwise the box is unticked and the picker shows the saved date.
     * Enablement is then synced and modelToViewModel performs one full rebuild.
     */
    public void setState(StructuredMedicationDispenseDialogState state) {
        // The state is assigned first because the checkbox listener may call
        // updateDispenseToTimeEnablement, which reads the model.
        this.state = state;
        this.settingDispenseToAndWholePeriodProgramatically = true;
        Date dispenseTo = state.getDispenseTo();
        if (dispenseTo == null) {
            this.dispenseWholePeriodViewModel.setValue(true);
            this.dispenseToTimeViewModel.setValue(state.getModel().getPeriod().getEnd());
        } else {
            this.dispenseWholePeriodViewModel.setValue(false);
            this.dispenseToTimeViewModel.setValue(state.getDispenseTo());
        }
        this.settingDispenseToAndWholePeriodProgramatically = false;
        updateDispenseToTimeEnablement();
        modelToViewModel();
    }

    /**
     * Wraps the model in a fresh state with no dispenseTo, so the dialog opens in whole-period
     * mode.
     */
    public void setModel(StructuredMedicationDispenseDialogModel model) {
        StructuredMedicationDispenseDialogState state = new StructuredMedicationDispenseDialogState();
        state.setModel(model);
        setState(state);
    }

    /**
     * Takes the last entry of the structured dispenses as the most recent one, or null when there
     * are none.
     */
    private StructuredMedicationDispense getPreviousDispense() {
        List<StructuredMedicationDispense> structuredDispenses = getModel().getMedicationDispense().getStructuredDispenses();
        if (structuredDispenses.isEmpty()) {
            return null;
        } else {
            return structuredDispenses.get(structuredDispenses.size() - 1);
        }
    }

    /**
     * The new dispense starts one minute after the previous dispense's period end, for example
     * 08:01 when the previous one ended at 08:00. With no earlier dispense it starts at the period
     * start.
     */
    private Date getDispenseFrom() {
        StructuredMedicationDispense previousDispense = getPreviousDispense();
        if (previousDispense == null) {
            return getModel().getPeriod().getStart();
        } else {
            return DateUtil.addMinutes(previousDispense.getDosageInstruction().getPeriod().getEnd(),
                    1L);
        }
    }

    /**
     * Applies the mode's widget visibility, rebuilds the dispenses, then sets the icon, the count
     * header and the order details. The widgets hidden here are not made visible again anywhere in
     * this class.
     */
    private void modelToViewModel() {

        StructuredMedicationDispenseDialogModel model = getModel();
        switch (model.getMode()) {
            case DISPENSE:
                closeButtonViewModel.setGone();
                // Reset is enabled only when at least one earlier dispense exists.
                resetDispenseButtonViewModel.setEnablement(!model.getMedicationDispense().getStructuredDispenses().isEmpty());
                break;
            case RESET_DISPENSE:
                closeButtonViewModel.setGone();
                dispenseButtonViewModel.setEnablement(false);
                selectEffectuationButtonViewModel.setEnablement(false);
                dispenseWholePeriodViewModel.setGone();
                dispenseToTimeViewModel.setGone();
                break;
            case READ_ONLY:
                resetDispenseButtonViewModel.setGone();
                dispenseButtonViewModel.setGone();
                cancelButtonViewModel.setGone();
                selectEffectuationButtonViewModel.setGone();
                dispenseWholePeriodViewModel.setGone();
                dispenseToTimeViewModel.setGone();
                break;
            case SHOW_DISPENSE:
                resetDispenseButtonViewModel.setGone();
                dispenseButtonViewModel.setGone();
                cancelButtonViewModel.setGone();
                selectEffectuationButtonViewModel.setGone();
                dispenseWholePeriodViewModel.setGone();
                dispenseToTimeViewModel.setGone();
                break;
            default:
                // Any mode added to the enum without a case here fails loudly.
                throw new IllegalStateException("Unhandled enum " + model.getMode());
        }

        mapDispensesToViewModel();

        // The icon state depends on the medication dispense and on whether the dialog is
        // read-only.
        stateIconViewModel.setValue(AbstractMedicationDispenseItemViewModel.getIconState(model.getMedicationDispense(), model.getMode() == StructuredMedicationDispenseDialogModel.Mode.READ_ONLY));
        MedicationOrder order = model.getMedicationDispense().getMedicationOrder();
        boolean dosageDispensed = model.getMedicationDispense().isDosageDispensed();
        // The header text key depends on whether the dosage is dispensed in bags; both keys
        // receive the plural presentation of the order's dose unit.
        if (dosageDispensed) {
            this.countHeaderModel.setValue(resourceManager.getResource(
                "medicationdispense_sturctured_dialog_count_dosage_bag_dispensed_header", this.valueSetHelper.
                getPresentationPlural(model.getMedicationDispense().getMedicationOrder().getDoseUnit(), true)));
        } else {
            this.countHeaderModel.setValue(resourceManager.getResource(
                "medicationdispense_sturctured_dialog_count_header", this.valueSetHelper.
                getPresentationPlural(model.getMedicationDispense().getMedicationOrder().getDoseUnit(), true)));
        }
        mapMedicationOrderToViewModel(order, model.getPeriod());

    }

    /**
     * Works on a copy of the earlier dispenses so the model's list is never changed. Only in
     * DISPENSE mode is the proposed new dispense appended. If a conversion factor is missing, the
     * whole list is cleared, including the earlier dispenses, the table shows its empty state and
     * an error is reported.
     */
    private void mapDispensesToViewModel() {
        StructuredMedicationDispenseDialogModel model = getModel();

        List<StructuredMedicationDispense> list = new ArrayList<>();
        list.addAll(model.getMedicationDispense().getStructuredDispenses());

        if (model.getMode() == StructuredMedicationDispenseDialogModel.Mode.DISPENSE) {
            Date dispenseTo = getDispenseTo();
            if (dispenseTo != null) {
                try {
                    toDispense = createNewDispense(getDispenseFrom(), dispenseTo);
                    list.add(toDispense);
                } catch (MissingEffectuationConversionFactorException e) {
                    toDispense = null;
                    list.clear();
                    dialogService.showErrorWhenOnUIThread(new MissingDataServiceException(e.getErrorMessage(resourceManager)));
                }
            }

        }

        PeriodModel period = model.getPeriod();
        dosageTimes.clear();
        // Dosage times are computed first because createDayModels takes them as the columns for
        // each day.
        dosageTimes.addAll(DispensationUtil.calculateDosageTimes(list));
        dayItemViewModels.replaceAll(DispensationUtil.createDayModels(period, list, dosageTimes, toDispense));
        boolean empty = dosageTimes.isEmpty();

        // With no dosage times the no-pills message replaces the table.
        if (empty) {

            noPillsVisibilityModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            pillsTableVisibilityModel.setValue(VisibilityAndEnablement.GONE);
        } else {
            noPillsVisibilityModel.setValue(VisibilityAndEnablement.GONE);
            pillsTableVisibilityModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }

        // The list rows are built from the same list as the table, so the proposed dispense
        // appears in both.
        dispenseItemViewModels.replaceAll(createDispenseItemViewModels(list));
    }

    /**
     * When the box is ticked, the period end is used regardless of what the picker holds.
     */
    private Date getDispenseTo() {
        if (dispenseWholePeriodViewModel.isSelected()) {
            return getModel().getPeriod().getEnd();
        } else {
            return dispenseToTimeViewModel.getDate();
        }
    }

    /**
     * Sorts a copy, so the list passed in keeps its order for the caller.
     */
    private List<StructuredMedicationDispenseItemViewModel> createDispenseItemViewModels(
            List<StructuredMedicationDispense> dispenses) {
        List<StructuredMedicationDispenseItemViewModel> viewModels = new ArrayList<>();

        List<StructuredMedicationDispense> list = new ArrayList<>(dispenses);
        Collections.sort(list, new DispenseDispenseComparator());
        for (StructuredMedicationDispense dispense : list) {
            StructuredMedicationDispenseItemViewModel model = new StructuredMedicationDispenseItemViewModel(
                    resourceManager);
            model.setModel(dispense);
            viewModels.add(model);
        }
        return viewModels;
    }

    /**
     * Fills the order details. dosageModel first gets text from MedicationDosageUtil for the
     * dialog's period and is then also passed to mapDosageToViewModel, together with the paused
     * and discontinued labels.
     */
    private void mapMedicationOrderToViewModel(MedicationOrder medicationOrder, PeriodModel period) {
        formModel.setValue(this.valueSetHelper.getPresentation(
                medicationOrder.getMedicationModel().getForm(), false));
        ingredientModel.setValue(medicationOrder.getMedicationModel().getIngredient());

        controlDatesWidgetViewModel.initialize(medicationOrder.getControlDates(), true, true, medicationOrder.isActive());

        drugModel.setValue(medicationOrder.getMedicationModel().getDrug());
        String strengthText = medicationOrder.getMedicationModel().getStrengthQuantity().
            getDisplayText();
        strengthModel.setValue(strengthText);
        routeModel.setValue(this.valueSetHelper.getPresentation(medicationOrder.getRoute(), true));
        // A new MedicationDosageUtil is created on each call.
        MedicationDosageUtil medicationDosageUtil = new MedicationDosageUtil(resourceManager);
        dosageModel.setValue(medicationDosageUtil.getTextForDosageInstructionsAndPausesInInterval(
            medicationOrder, new TimeInterval(period.getStart(), period.getEnd())));
        dispenseDosageFormatUtil.mapDosageToViewModel(medicationOrder, dosageModel, period);
        dispenseDosageFormatUtil.mapPausedToViewModel(medicationOrder, pausedModel, period);
        dispenseDosageFormatUtil.mapDiscontinuedToViewModel(medicationOrder, discontinuedModel,
            period);

        startDateModel.setValue(medicationOrder.getStartDate());
    }

    public LabelWidgetViewModel getCountHeaderViewModel() {
        return countHeaderModel;
    }

    /**
     * Writes the current choice back into the state so that it can be restored later: null means
     * whole period, matching how setState reads it.
     */
    public StructuredMedicationDispenseDialogState getState() {
        if (dispenseWholePeriodViewModel.isSelected()) {
            state.setDispenseTo(null);
        } else {
            state.setDispenseTo(dispenseToTimeViewModel.getDate());
        }

        return state;
    }

    public VisibilityAndEnablementViewModel getNoPillsVisibilityModel() {
        return noPillsVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getPillsTableVisibilityModel() {
        return pillsTableVisibilityModel;
    }

    public DateLabelWidgetViewModel getOrderStartDateModel() {
        return startDateModel;
    }

    public LabelWidgetViewModel getOrderFormModel() {
        return formModel;
    }

    public LabelWidgetViewModel getOrderIngredientModel() {
        return ingredientModel;
    }

    public LabelWidgetViewModel getOrderDrugModel() {
        return drugModel;
    }
    
    public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
        return controlDatesWidgetViewModel;
    }

    public LabelWidgetViewModel getOrderStrengthModel() {
        return strengthModel;
    }

    public LabelWidgetViewModel getOrderRouteModel() {
        return routeModel;
    }

    public LabelWidgetViewModel getOrderDosageModel() {
        return dosageModel;
    }

    public LabelWidgetViewModel getOrderPausedModel() {
        return pausedModel;
    }

    public LabelWidgetViewModel getOrderDiscontinuedModel() {
        return discontinuedModel;
    }

    public IconViewModel getStateModel() {
        return stateIconViewModel;
    }

    public ButtonViewModel getShowMedicationOrderButtonViewModel() {
        return showMedicationOrderButtonViewModel;
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public ButtonViewModel getSelectEffectuationButtonViewModel() {
        return selectEffectuationButtonViewModel;
    }

    public ObservableItems<StructuredMedicationDispenseItemViewModel> getDispenses() {
        return dispenseItemViewModels.getObservableItems();
    }

    /**
     * Only asks for confirmation; the reset itself runs through DoResetDispenseConfirmAction when
     * the user confirms.
     */
    private void resetDispense() {

        dialogService.showConfirmation(
                "medication_dispense_reset_confirm_message",
                "medication_dispense_reset_confirm_title",
                "medication_dispense_reset_confirm_yes",
                "medication_dispense_reset_confirm_no",
                new DoResetDispenseConfirmAction());
    }

    /**
     * Delegates to MedicationDispenseUtil with the order, the effectuation to use, the amount to
     * dispense, and the citizen and practitioner references. The missing conversion factor
     * exception is handled by mapDispensesToViewModel.
     */
    private StructuredMedicationDispense createNewDispense(Date dispenseFrom, Date dispenseTo)
            throws MissingEffectuationConversionFactorException {
        StructuredMedicationDispenseDialogModel model = state.getModel();
        StructuredMedicationDispense newStructuredDispense = dispenseUtil.createStructuredDispense(
                dispenseFrom,
                dispenseTo, model.getMedicationDispense().getMedicationOrder(),
                model.getEffectuationToUse(),
                model.getMedicationDispense().getToDispense(),
                citizenContext.getCurrentCitizen().getReference(), userContext.getPractitionerReference());
        return newStructuredDispense;
    }

    /**
     * Reports a full dispense when the box is ticked or the picker equals the period end exactly,
     * to the millisecond through Date.equals. Any other date counts as partial; for example, one
     * minute before the period end is partial.
     */
    private void dispense() {
        if (toDispense != null) {
            if ((dispenseWholePeriodViewModel.isSelected()) || getModel().getPeriod().getEnd().equals(dispenseToTimeViewModel.getValue())) {
                dialogCallback.dispense(toDispense);
            } else {
                dialogCallback.partialDispense(toDispense);
            }
        }
    }

    /**
     * Ticked: the picker is disabled and forced to the period end. Unticked: the picker is enabled
     * and keeps its current value. The guard flag stops that forced value from triggering a
     * rebuild.
     */
    private void updateDispenseToTimeEnablement() {
        this.settingDispenseToAndWholePeriodProgramatically = true;
        boolean selected = dispenseWholePeriodViewModel.isSelected();
        if (selected) {
            dispenseToTimeViewModel.setEnablement(false);
            dispenseToTimeViewModel.setValue(getModel().getPeriod().getEnd());
        } else {
            dispenseToTimeViewModel.setEnablement(true);
        }
        this.settingDispenseToAndWholePeriodProgramatically = false;
    }

    /**
     * Ignores its argument and reads the widgets directly; a missing date is accepted only in
     * whole-period mode.
     */
    private class DispenseToSetValidator implements ValueViewModelValidator<Date>,
            MandatoryValueViewModel {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("structured_medication_dispense_dispense_to_not_set");
        }

        @Override
        public boolean isValid(Date value) {
            boolean wholePeriodSelected = dispenseWholePeriodViewModel.isSelected();

            boolean dateSet = dispenseToTimeViewModel.getValue() != null;

            return wholePeriodSelected || dateSet;
        }
    }

    /**
     * Rejects a date later than the period end; a date equal to the end, or a missing date,
     * passes.
     */
    private class DispenseToAfterPeriodEndValidator implements ValueViewModelValidator<Date> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("structured_medication_dispense_dispense_to_after_end");
        }

        @Override
        public boolean isValid(Date value) {
            boolean wholePeriodSelected = dispenseWholePeriodViewModel.isSelected();
            Date dispenseTo = dispenseToTimeViewModel.getValue();
            boolean dateBeforeEnd = dispenseTo == null || !dispenseTo.after(getModel().getPeriod().
                    getEnd());

            return wholePeriodSelected || dateBeforeEnd;
        }
    }

    /**
     * Rejects a date earlier than the period start; a date equal to the start, or a missing date,
     * passes.
     */
    private class DispenseToBeforePeriodStartValidator implements ValueViewModelValidator<Date> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("structured_medication_dispense_dispense_to_before_start");
        }

        @Override
        public boolean isValid(Date value) {
            boolean wholePeriodSelected = dispenseWholePeriodViewModel.isSelected();
            Date dispenseTo = dispenseToTimeViewModel.getValue();
            boolean dateAfterStart = dispenseTo == null || !dispenseTo.before(getModel().getPeriod().
                    getStart());

            return wholePeriodSelected || dateAfterStart;
        }
    }

    /**
     * The date must lie strictly after the previous dispense's end: if the previous one ended at
     * 10:00, picking 10:00 is invalid. This passes when there is no previous dispense or no date.
     */
    private class DispenseToBeforePreviousDispenseValidator implements ValueViewModelValidator<Date> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("structured_medication_dispense_dispense_to_before_previous_dispense");
        }

        @Override
        public boolean isValid(Date value) {
            StructuredMedicationDispense previousDispense = getPreviousDispense();

            boolean wholePeriodSelected = dispenseWholePeriodViewModel.isSelected();
            Date dispenseTo = dispenseToTimeViewModel.getValue();
            boolean dateAfterPreviousDispense = dispenseTo == null || previousDispense == null || dispenseToTimeViewModel.getValue().
                    after(previousDispense.getDosageInstruction().getPeriod().getEnd());

            return wholePeriodSelected || dateAfterPreviousDispense;
        }
    }

    /**
     * Rebuilds the proposed dispense only for changes that did not come from this class.
     */
    private class DispenseToPropertyChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (!settingDispenseToAndWholePeriodProgramatically) {
                mapDispensesToViewModel();
            }
        }
    }

    /**
     * Enablement is synced on every change, including changes made by this class; the rebuild
     * happens only for user changes.
     */
    private class DispenseWholePeriodPropertyChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateDispenseToTimeEnablement();
            if (!settingDispenseToAndWholePeriodProgramatically) {
                mapDispensesToViewModel();
            }
        }
    }

    /**
     * Hands the medication dispense to the callback so that the caller can choose the
     * effectuation.
     */
    private class SelectEffectuationAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            dialogCallback.selectEffectuation(getModel().getMedicationDispense());
        }
    }

    /**
     * Opens the medication order as never editable, with the dispense screen passed as the screen
     * it came from.
     */
    private class ShowMedicationOrderAction implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER,
                    new NeverEditableNavigationParameter(getModel().getMedicationDispense().
                            getMedicationOrder().getId(), NavigationNameValue.MEDICATION_DISPENSE));
        }
    }

    private class ResetDispenseAction implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            resetDispense();
        }
    }

    /**
     * Shared by the cancel and close buttons, so both end the dialog the same way.
     */
    private class CancelAction implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            dialogCallback.cancel();
        }

    }

    /**
     * Runs only after the user confirms the reset, and passes the medication dispense from the
     * current state to the callback.
     */
    private class DoResetDispenseConfirmAction implements PositiveAction {
        @Override
        public void execute() {
            dialogCallback.resetDispense(state.getModel().getMedicationDispense());
        }
    }

    private class DispenseAction implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            dispense();
        }
    }
}
