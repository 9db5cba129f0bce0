/*
 * Loads and edits the current citizen's active dosage-bag dispenses as a list of per-order child
 * view models, kept in an observable list that the fragment's table shows. Loading goes through
 * the dispense service for both read-only and never-editable navigation, and the result becomes
 * child view models sorted with an ATC-based comparator. Saving rebuilds a container from the
 * children and diffs it against the original model. Only new, changed and removed dispenses are
 * sent, with removed ones marked stopped. A validator registered in the constructor fails while
 * any order has overlapping periods. Other orders can be added through a background lookup and a
 * selection dialog, and effectuation callbacks write the chosen effectuation into the matching
 * dispense.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderAtcComparator;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispenseState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispensesContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDosageBagDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ConditionalValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * View model for the {@link MedicationDosageBagDispensesFragment}.
 */
public class MedicationDosageBagDispensesViewModel extends DialogViewModel2<MedicationDosageBagDispensesContainer> {
    private final MedicationDispenseService service;
    private final UserContext userContext;
    private final ResourceManager resourceManager;
    private final MedicationOrderValueSetHelper valueSetHelper;
    private final MedicationAdministrationUtil medicationAdministrationUtil;
    private final MedicationFormatter medicationFormatter;
    /**
     * Not constructor-injected: the fragment sets it after construction, and createOrderViewModel
     * passes whatever value it holds at that moment to each child, so a child built earlier gets
     * null.
     */
    private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    /**
     * Replaced as a whole on each load and appended to when another order is added; save,
     * validation and effectuation lookups all iterate this list.
     */
    private final ObservableArrayList<MedicationOrderWithDosageBagDispensesViewModel> orderViewModels = new ObservableArrayList<>();
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;

    @Inject
    public MedicationDosageBagDispensesViewModel(MedicationDispenseService service, UserContext userContext, MedicationAdministrationUtil medicationAdministrationUtil,
                                                 ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService,
                                                 DialogService dialogService, AsyncExecutor asyncExecutor, MedicationFormatter medicationFormatter) {
        this.service = service;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        this.medicationAdministrationUtil = medicationAdministrationUtil;
        this.medicationFormatter = medicationFormatter;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        // Registers the overlap check with the action button model, so its validation runs
        // alongside that model's other validators.
        getActionButtonModel().addModelToValidate(new ValidateNoOverlappingPeriods());
    }

    @Override
    protected MedicationDosageBagDispensesContainer loadDataForNeverEditable(NeverEditableNavigationParameter neverEditableNavigationParameter) throws ServiceException {
        // Both load paths make the same call: the current citizen, true, and whether the user has
        // the stock-management functional profile.
        return service.getActiveDosageBagDispenses(citizenContext.getCurrentCitizenReference(), true, userContext.hasFunctionalProfile(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION));
    }

    @Override
    protected MedicationDosageBagDispensesContainer loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        return service.getActiveDosageBagDispenses(citizenContext.getCurrentCitizenReference(), true, userContext.hasFunctionalProfile(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION));
    }

    public ObservableItems<MedicationOrderWithDosageBagDispensesViewModel> getOrderViewModels() {
        return orderViewModels.getObservableItems();
    }

    public void setSelectEffectuationForDispenseDialogService(SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService) {
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
    }

    @Override
    protected void modelToViewModel(MedicationDosageBagDispensesContainer model) {
        // replaceAll swaps the entire child list in one step rather than merging with the previous
        // children.
        orderViewModels.replaceAll(createOrderViewModels(model.getDispenses()));
    }

    private List<MedicationOrderWithDosageBagDispensesViewModel> createOrderViewModels(Collection<MedicationOrderWithDosageBagDispenses> dispenses) {
        // Copied before sorting so the model's own collection keeps its order.
        List<MedicationOrderWithDosageBagDispenses> sortedOrders = new ArrayList<>(dispenses);
        Collections.sort(sortedOrders, new OrderComparator());

        List<MedicationOrderWithDosageBagDispensesViewModel> list = new ArrayList<>();
        for (MedicationOrderWithDosageBagDispenses order : sortedOrders) {
            MedicationOrderWithDosageBagDispensesViewModel viewModel = createOrderViewModel(order);

            list.add(viewModel);
        }

        return list;
    }

    private MedicationOrderWithDosageBagDispensesViewModel createOrderViewModel(MedicationOrderWithDosageBagDispenses order) {
        // Every child shares this view model's common enablement model and action button model,
        // which ties its editability and validation to the page.
        MedicationOrderWithDosageBagDispensesViewModel viewModel = new MedicationOrderWithDosageBagDispensesViewModel(resourceManager, navigationService, service, dialogService,
                selectEffectuationForDispenseDialogService, citizenContext, userContext, asyncExecutor, getCommonEnablementViewModel(), getActionButtonModel(),
                medicationFormatter);
        viewModel.setModel(order);

        return viewModel;
    }

    @Override
    protected MedicationDosageBagDispensesContainer viewModelToModel(MedicationDosageBagDispensesContainer model) {
        // The passed model is not modified; a new container is built from the current children
        // after each one flushes its edits into its own model.
        Collection<MedicationOrderWithDosageBagDispenses> dispenses = new ArrayList<>();
        for (MedicationOrderWithDosageBagDispensesViewModel order : orderViewModels) {
            order.viewModelToModel();
            dispenses.add(order.getModel());
        }

        return new MedicationDosageBagDispensesContainer(dispenses);
    }

    @Override
    protected void saveModel(MedicationDosageBagDispensesContainer model) throws ServiceException {
        // The edited model is compared with originalModel, the state from the last load, to split
        // dispenses into new, changed and removed.
        DosageBagDispensesDiff diff = DosageBagDispensesDiffUtil.calculateDiff(model, originalModel);

        // Removed dispenses are not deleted. Their state is set to STOPPED, and they go to the
        // service in the same single save call as new and changed ones.
        for (MedicationDosageBagDispense dispense : diff.getRemovedDispenses()) {
            dispense.setState(MedicationDispenseState.STOPPED);
        }

        Collection<MedicationDosageBagDispense> dispenses = new ArrayList<>();
        dispenses.addAll(diff.getNewDispenses());
        dispenses.addAll(diff.getChangedDispenses());
        dispenses.addAll(diff.getRemovedDispenses());

        service.saveDosageBagDispenses(dispenses);
    }

    @Override
    protected boolean hasUnsavedChanges(MedicationDosageBagDispensesContainer model) {
        // Any non-empty new, changed or removed set counts as unsaved changes; three empty sets
        // mean nothing to save.
        DosageBagDispensesDiff diff = DosageBagDispensesDiffUtil.calculateDiff(this.model, model);

        return !diff.getNewDispenses().isEmpty() || !diff.getChangedDispenses().isEmpty() || !diff.getRemovedDispenses().isEmpty();
    }

    /**
     * Show the add 'other' medication order dialog to select an order.
     */
    public void addOtherMedicationOrder() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationOrderWithDosageBagDispenses>>(dialogService.busyLock()) {
            @Override
            public List<MedicationOrderWithDosageBagDispenses> runBackground() throws ServiceException {
                // Collects the IDs of orders already in the list so the lookup leaves them out and
                // the dialog offers only orders not shown yet.
                Set<String> medicationOrderIdsToIgnore = new HashSet<>();
                for (MedicationOrderWithDosageBagDispensesViewModel orderViewModel : orderViewModels) {
                    medicationOrderIdsToIgnore.add(orderViewModel.getMedicationOrder().getId().getIdPart());
                }

                // Runs in runBackground under the dialog service's busy lock; the result reaches
                // the dialog through onSuccess.
                return service.findOtherScheduledMedicationOrdersForDosageBagDispensationWithoutDDPrescription(citizenContext.getCurrentCitizenReference(),
                        medicationOrderIdsToIgnore, false);
            }

            @Override
            public void onSuccess(List<MedicationOrderWithDosageBagDispenses> result) {
                showSelectOtherScheduledMedicationOrderDialog(result);
            }
        });
    }

    private void showSelectOtherScheduledMedicationOrderDialog(List<MedicationOrderWithDosageBagDispenses> otherScheduledMedicationOrders) {
        LinkedHashMap<String, MedicationOrderWithDosageBagDispenses> optionsMap = new LinkedHashMap<>();
        // Sorted in place with the same comparator as the table, and the LinkedHashMap keeps that
        // order for the dialog's options.
        Collections.sort(otherScheduledMedicationOrders, new OrderComparator());
        for (MedicationOrderWithDosageBagDispenses order : otherScheduledMedicationOrders) {
            MedicationOrder meds = order.getMedicationOrder();

            // Only orders whose dose unit is in ACTIVE state and that are not administered
            // externally are offered. Two orders whose formatted labels are equal share one map
            // key, so the later one replaces the earlier.
            if (meds.getDoseUnit().getState() == MedicationOrderDosageUnitValueSet.State.ACTIVE && !medicationAdministrationUtil.isOrderAdministratedExternally(meds.getAdministratedBy())) {
                optionsMap.put(medicationFormatter.formatOrder(meds, resourceManager), order);
            }
        }

        dialogService.showOptionsListWithConfirmation(optionsMap, resourceManager.getResource("dosage_bag_dispense_select_other_drug_title"),
                "dosage_bag_dispense_select_other_drug_select", new AddOtherScheduleDosageDispensedMedicationOrder());
    }

    /**
     * Callback when an 'other' drug has been selected.
     */
    private class AddOtherScheduleDosageDispensedMedicationOrder implements ConfirmActionWithValue<MedicationOrderWithDosageBagDispenses> {
        @Override
        public void execute(MedicationOrderWithDosageBagDispenses otherScheduledMedicationOrder) {
            // A null selection leaves the list unchanged.
            if (otherScheduledMedicationOrder != null) {
                MedicationOrderWithDosageBagDispensesViewModel viewModel = createOrderViewModel(otherScheduledMedicationOrder);
                addDosagePeriodToEnsureValidationIsActiveWhenSaving(viewModel);
                // The new child is appended after the periods are added, and setViewEditable
                // follows so the page's editable state is recomputed with the new order included.
                orderViewModels.add(viewModel);
                // Force re-evaluation
                setViewEditable();
            }
        }

        /**
         * Adds a dosage period to the new created view models instructions so the
         * validator will be added and proper validation will take place even though
         * dosage period is not shown for the medication order (other).
         *
         * @param viewModel the order that was added.
         */
        private void addDosagePeriodToEnsureValidationIsActiveWhenSaving(MedicationOrderWithDosageBagDispensesViewModel viewModel) {
            for (DosageInstructionWithDosageBagDispensesViewModel instructionViewModel : viewModel.getInstructionViewModels()) {
                instructionViewModel.addNewPeriod(null, null);
            }
        }
    }

    /**
     * Stops at the first order that reports an overlap; an empty list yields false.
     */
    private boolean hasOverlappingPeriods() {
        for (MedicationOrderWithDosageBagDispensesViewModel orderViewModel : orderViewModels) {
            if (orderViewModel.hasOverlappingPeriods()) {
                return true;
            }
        }

        return false;
    }

    private class ValidateNoOverlappingPeriods extends ConditionalValidationViewModel {

        @Override
        public boolean ensureValidKnowingValidationIsEnabled() {
            // When validation fails, each overlapping order is formatted into a drug name. For two
            // such orders the names are joined with a newline into one error message, and the
            // method returns false.
            if (!isValid()) {
                List<String> drugNames = orderViewModels.stream()
                        .filter(MedicationOrderWithDosageBagDispensesViewModel::hasOverlappingPeriods)
                        .map(order -> medicationFormatter.formatOrder(order.getMedicationOrder(), resourceManager))
                        .collect(Collectors.toList());

                dialogService.showError(resourceManager.getResource("dosage_bag_dispense_overlapping_periods", Iterables.join(drugNames, "\n")),
                        resourceManager.getResource("dosage_bag_dispense_overlapping_periods_title"), resourceManager.getResource("ok_button"));
                return false;
            }

            return true;
        }

        @Override
        public boolean isValid() {
            return !hasOverlappingPeriods();
        }
    }

    /**
     * @param medicationDosageBagDispense the medication dosage bag dispense that
     *                                    the callback is to be created for.
     * @return the callback.
     */
    public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(MedicationDosageBagDispense medicationDosageBagDispense) {
        // Each call returns a new callback bound to the given dispense.
        return new MedicationDosageBagDispensesViewModel.SelectEffectuationDialogCallbackImpl(medicationDosageBagDispense);
    }

    /**
     * Callback used by the select effectuation dialog.
     */
    private class SelectEffectuationDialogCallbackImpl implements SelectEffectuationDialogCallback {
        private final MedicationDosageBagDispense medicationDosageBagDispense;

        SelectEffectuationDialogCallbackImpl(MedicationDosageBagDispense medicationDosageBagDispense) {
            this.medicationDosageBagDispense = medicationDosageBagDispense;
        }

        @Override
        public void effectuationSelected(MedicationEffectuation effectuation) {
            // Only the first matching dispense is updated
            orders:
            for (MedicationOrderWithDosageBagDispensesViewModel orderViewModel : orderViewModels) {
                for (DosageInstructionWithDosageBagDispensesViewModel dispenseViewModel : orderViewModel.getInstructionViewModels()) {
                    // Returns null when this instruction does not hold the dispense. If no
                    // instruction in any order holds it, the selected effectuation is dropped.
                    DosageBagDispenseViewModel dispense = dispenseViewModel.findDispenseViewModel(medicationDosageBagDispense);

                    if (dispense != null) {
                        dispense.setEffectuation(effectuation);
                        break orders;
                    }
                }
            }
        }
    }

    /**
     * Comparator used to compare orders.
     */
    private static class OrderComparator implements Comparator<MedicationOrderWithDosageBagDispenses> {
        /**
         * Orders are compared only by their medication orders, delegating to the ATC comparator.
         */
        private final MedicationOrderAtcComparator orderComparator = new MedicationOrderAtcComparator();

        @Override
        public int compare(MedicationOrderWithDosageBagDispenses o1, MedicationOrderWithDosageBagDispenses o2) {
            return orderComparator.compare(o1.getMedicationOrder(), o2.getMedicationOrder());
        }
    }
}
