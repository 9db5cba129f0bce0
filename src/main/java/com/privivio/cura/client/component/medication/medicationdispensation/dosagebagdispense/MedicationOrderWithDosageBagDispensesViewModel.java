/*
 * Turns one medication order and its dosage-bag dispenses into screen state. setModel stores the
 * order and rebuilds everything: one child view model per dosage instruction that passes the date
 * filter, sorted by start, plus one entry per prescription marked dosage-bag dispensed, sorted by
 * date written. It also sets the order summary text and the control dates. The child view models
 * share the injected services, the common enablement model and the action button. viewModelToModel
 * pushes edits back through each instruction child, and hasOverlappingPeriods checks every
 * dispense period on screen against every other.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDosageBagDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MedicationOrderWithDosageBagDispensesViewModel {
    /**
     * Stays null until setModel is called; setModel must come before getMedicationOrder,
     * viewModelToModel or a click on the navigate button.
     */
    private MedicationOrderWithDosageBagDispenses model;
    private ResourceManager resourceManager;
    private AsyncExecutor asyncExecutor;
    private NavigationService navigationService;
    private MedicationDispenseService medicationDispenseService;
    private DialogService dialogService;
    private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    private CitizenContext citizenContext;
    private UserContext userContext;
    /**
     * Handed unchanged to every instruction view model, so all instructions drive the same action
     * button.
     */
    private ButtonViewModel actionButtonModel;
    /**
     * Shared with every instruction and prescription child, so one enablement state governs them
     * all.
     */
    private VisibilityAndEnablementViewModel commonEnablementViewModel;
    private MedicationFormatter medicationFormatter;
    private final LabelWidgetViewModel orderInfoModel = new LabelWidgetViewModel();
    /**
     * A plain collection, not observable: it is refilled inside setModel, and the getter hands out
     * this same instance.
     */
    private final Collection<DosageBagDispensePrescription> prescriptionModels = new ArrayList<DosageBagDispensePrescription>();
    private final LabelWidgetViewModel prescriptionsLabelModel = new LabelWidgetViewModel();
    /**
     * Built in the constructor with its own new VisibilityAndEnablementViewModel, so it does not
     * follow the shared enablement state.
     */
    private ControlDatesWidgetViewModel controlDatesWidgetViewModel;
    private final LabelWidgetViewModel dosagesLabelModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel dosageBagsLabelModel = new LabelWidgetViewModel();

    /**
     * Observable so that views bound through getInstructionViewModels see the clear and refill
     * done by setModel.
     */
    private ObservableArrayList<DosageInstructionWithDosageBagDispensesViewModel> instructionViewModels = new ObservableArrayList<DosageInstructionWithDosageBagDispensesViewModel>();

    /**
     * Its callback is an inner class that reads model when clicked, so it always targets the order
     * from the latest setModel.
     */
    private final ButtonViewModel navigateToOrderButtonViewModel = new ButtonViewModel(new ShowMedicationOrderAction());


    /**
     * Only the section labels and the control dates widget are set up here; all order data arrives
     * later through setModel.
     */
    public MedicationOrderWithDosageBagDispensesViewModel(ResourceManager resourceManager,
                                                          NavigationService navigationService,
                                                          MedicationDispenseService medicationDispenseService,
                                                          DialogService dialogService,
                                                          SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
                                                          CitizenContext citizenContext,
                                                          UserContext userContext,
                                                          AsyncExecutor asyncExecutor,
                                                          VisibilityAndEnablementViewModel commonEnablementViewModel,
                                                          ButtonViewModel actionButtonModel,
                                                          MedicationFormatter medicationFormatter) {
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        this.medicationDispenseService = medicationDispenseService;
        this.dialogService = dialogService;
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.actionButtonModel = actionButtonModel;
        this.commonEnablementViewModel = commonEnablementViewModel;
        this.medicationFormatter = medicationFormatter;

        prescriptionsLabelModel.setValue(resourceManager.getResource("dosage_bag_dispense_prescriptions"));
        dosagesLabelModel.setValue(resourceManager.getResource("dosage_bag_dispense_dosages"));
        dosageBagsLabelModel.setValue(resourceManager.getResource("dosage_bag_dispense_dosage_bags"));
        controlDatesWidgetViewModel = new ControlDatesWidgetViewModel(resourceManager, new VisibilityAndEnablementViewModel());
    }

    public LabelWidgetViewModel getDosageBagsLabelModel() {
        return dosageBagsLabelModel;
    }

    public LabelWidgetViewModel getDosagesLabelModel() {
        return dosagesLabelModel;
    }

    public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
        return controlDatesWidgetViewModel;
    }

    public ObservableItems<DosageInstructionWithDosageBagDispensesViewModel> getInstructionViewModels() {
        return instructionViewModels.getObservableItems();
    }

    public void setModel(MedicationOrderWithDosageBagDispenses model) {
        this.model = model;
        modelToViewModel();
    }

    private void modelToViewModel() {
        // The instruction list and prescriptionModels are both cleared before refilling, so
        // calling setModel again replaces the earlier entries.
        instructionViewModels.clear();
        prescriptionModels.clear();
        // Instructions reach the children already filtered and sorted, and
        // createInstructionViewModels keeps that order on screen.
        instructionViewModels.addAll(createInstructionViewModels(filterAndSortDosageInstructions(model)));
        MedicationOrder medicationOrder = model.getMedicationOrder();
        orderInfoModel.setValue(medicationFormatter.formatOrder(medicationOrder, resourceManager));
        // The order's active state is passed as the last argument; the two fixed flags are the
        // same for every order.
        controlDatesWidgetViewModel.initialize(medicationOrder.getControlDates(), true, false, medicationOrder.isActive());

        // Sorting a copy leaves the order of the model's own prescription list untouched.
        List<MedicationPrescription> prescriptions = new ArrayList<MedicationPrescription>(model.getPrescriptions());
        Collections.sort(prescriptions, new PrescriptionComparator());
        for(MedicationPrescription prescription: prescriptions) {
            // Prescriptions not marked dosage-bag dispensed get no entry, so an order with none of
            // them shows an empty prescription section.
            if (prescription.isDosageBagDispensed()) {
                prescriptionModels.add(new DosageBagDispensePrescription(this, prescription, resourceManager, dialogService, asyncExecutor, medicationDispenseService, commonEnablementViewModel, new MedicationPrescriptionFormatter(resourceManager)));
            }
        }
    }

    private Collection<DosageInstructionWithDosageBagDispensesViewModel> createInstructionViewModels(List<DosageInstructionScheduled> instructions) {
        Collection<DosageInstructionWithDosageBagDispensesViewModel> viewModels = new ArrayList<DosageInstructionWithDosageBagDispensesViewModel>();
        for (DosageInstructionScheduled instruction : instructions) {
                viewModels.add(createInstructionViewModel(instruction));
        }
        return viewModels;
    }

    /**
     * Each instruction gets its own view model with the shared services, and setModel gives it the
     * whole order model as well as the instruction.
     */
    private DosageInstructionWithDosageBagDispensesViewModel createInstructionViewModel(DosageInstructionScheduled instruction) {
        DosageInstructionWithDosageBagDispensesViewModel viewModel = new DosageInstructionWithDosageBagDispensesViewModel(dialogService, medicationDispenseService, selectEffectuationForDispenseDialogService, asyncExecutor, resourceManager, commonEnablementViewModel, actionButtonModel, citizenContext, userContext, medicationFormatter);
        viewModel.setModel(instruction, model);
        return viewModel;
    }

    /**
     * Sorts ascending by period start; Date.compareTo throws NullPointerException, so every
     * instruction needs a non-null period start.
     */
    private static class InstructionComparator implements Comparator<DosageInstructionScheduled> {
        @Override
        public int compare(DosageInstructionScheduled lhs, DosageInstructionScheduled rhs) {
            return lhs.getPeriod().getStart().compareTo(rhs.getPeriod().getStart());
        }
    }

    /**
     * Sorts oldest written first; every prescription needs a non-null date written for the same
     * reason.
     */
    private static class PrescriptionComparator implements Comparator<MedicationPrescription> {
        @Override
        public int compare(MedicationPrescription lhs, MedicationPrescription rhs) {
            return lhs.getDateWritten().compareTo(rhs.getDateWritten());
        }
    }

    /**
     * Sorts by start before filtering, so the kept instructions stay in start order. For example,
     * if today is 15 March the window runs from 15 January to DateUtil.maxDate(). An instruction
     * that ended in December is kept only if one of its dispenses ends after the aligned current
     * date.
     */
    private List<DosageInstructionScheduled> filterAndSortDosageInstructions(MedicationOrderWithDosageBagDispenses model) {

        List<DosageInstructionScheduled> medicationOrderScheduledDosageInstructions = new ArrayList<DosageInstructionScheduled>(model.getMedicationOrder().getScheduledDosageInstructions());
        Collections.sort(medicationOrderScheduledDosageInstructions, new InstructionComparator());
        List<DosageInstructionScheduled> filteredDosageInstructions = new ArrayList<DosageInstructionScheduled>();

        // Keep instructions active during the last two months onwards, or that still have running dispenses
        for (DosageInstructionScheduled dosageInstructions : medicationOrderScheduledDosageInstructions) {
            // The window start is recomputed from the current time for each instruction, not fixed
            // once for the loop.
            if (!dosageInstructions.isActiveInPeriod(DateUtil.addMonth(new Date(), -2), DateUtil.maxDate())) {
                // Dispenses are looked up only for instructions outside the window; instructions
                // inside it are kept without this lookup.
                List<MedicationDosageBagDispense> dispenses = model.getDispenses(dosageInstructions, false);
                if (!hasActiveDosageBagDispenses(dispenses)) {
                    continue;
                }
            }
            filteredDosageInstructions.add(dosageInstructions);
        }

        return filteredDosageInstructions;
    }

    /**
     * Returns true at the first dispense whose end is strictly after the aligned current date. An
     * end equal to that date does not count, and an empty list gives false.
     */
    private boolean hasActiveDosageBagDispenses(List<MedicationDosageBagDispense> dispenses) {
        Date comparisonDateTime = DateUtil.createAlignedDate(new Date());
        for (MedicationDosageBagDispense dispense : dispenses) {
            if (dispense.getPeriod().getEnd().after(comparisonDateTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the order screen as never editable, passing the order id and the dosage-bag dispenses
     * navigation name.
     */
    private class ShowMedicationOrderAction implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER,
                    new NeverEditableNavigationParameter(model.getMedicationOrder().getId(), NavigationNameValue.MEDICATION_DOSAGE_BAG_DISPENSES));
        }
    }

    public ButtonViewModel getNavigateToOrderButtonViewModel() {
        return navigateToOrderButtonViewModel;
    }

    public MedicationOrder getMedicationOrder() {
        return model.getMedicationOrder();
    }

    /**
     * Only instruction children write back here; prescription entries and the control dates widget
     * are not touched.
     */
    public void viewModelToModel() {
        for (DosageInstructionWithDosageBagDispensesViewModel viewModel : instructionViewModels) {
            viewModel.viewModelToModel();
        }
    }

    public LabelWidgetViewModel getOrderInfoModel() {
        return orderInfoModel;
    }

    public Collection<DosageBagDispensePrescription> getPrescriptionModels() {
        return prescriptionModels;
    }

    public ValueWidgetViewModel getPrescriptionsLabelModel() {
        return prescriptionsLabelModel;
    }

    /**
     * Compares each pair once. With three intervals it checks (0,1), (0,2) and (1,2), and it
     * returns true at the first overlap. With fewer than two intervals it returns false. The set's
     * iteration order does not matter because every pair is checked.
     */
    public boolean hasOverlappingPeriods() {
        List<TimeInterval> allIntervals = new ArrayList<TimeInterval>(getAllIntervals());

        for (int i = 0; i < allIntervals.size(); i++) {
            for(int j = i+1; j < allIntervals.size(); j++) {
                if (allIntervals.get(i).isOverlappingInterval(allIntervals.get(j))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reads start and end from the dispense view models, not the model, so it reflects the values
     * currently on screen. Intervals the HashSet treats as equal are stored once.
     */
    private Set<TimeInterval> getAllIntervals() {
        Set<TimeInterval> intervals = new HashSet<TimeInterval>();
        for (DosageInstructionWithDosageBagDispensesViewModel instructions : instructionViewModels) {
            for (DosageBagDispenseViewModel dose : instructions.getDispenseViewModels()) {
                intervals.add(new TimeInterval(dose.getStartDate(), dose.getEndDate()));
            }
        }
        return intervals;
    }

    public MedicationOrderWithDosageBagDispenses getModel() {
        return model;
    }
}
