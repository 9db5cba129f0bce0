/*
 * Backs the medication dispensation screen for the current citizen. A dispense period container is
 * loaded for create, read-only or never-editable use, and the period's orders are split into item
 * view models in three lists: structured, dosage-bag dispensed and non-structured. On save, the
 * items' dispenses are written back into the period. A start or end date change passes through
 * confirmation handlers, then builds a replacement period in the background and reinitializes
 * every list from it. Moving from read-only to edit either reloads the period for redispensing or
 * just rebuilds the views of a pinned, unfinished period.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.privivio.cura.client.component.medication.cards.citizen.dispensation.MedicationDispenseEditNavigationParameter;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.MedicationDispenseNeverEditableNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.AbstractMedicationDispenseItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.MedicationDispenseNonStructuredItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.MedicationDispenseStructuredItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.timeperiod.MedicationDispensationTimePeriodViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.timeperiod.MedicationDispenseQuickPeriods;
import com.privivio.cura.client.component.medication.medicationdispensation.timeperiod.TimePeriodChangeListener;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ShoppingBasketReminderListService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseDateUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePillCountUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ActiveMedicationDispensePeriodsContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriodContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensesState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ConditionalValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Dialog view model over a MedicationDispensePeriodContainer that also answers the unsaved-changes
 * dialog. It does so through saveChanges, pinChanges and leaveChanges, where pinning saves the
 * period marked as unfinished.
 */
public class MedicationDispensationViewModel extends DialogViewModel2<MedicationDispensePeriodContainer> implements PinnableUnsavedChangesModel {

    /**
     * Period length handed to MedicationDispenseDateUtil.createAlignedEndDateFromStartDate when
     * loadDataForCreate builds a new period.
     */
    public static final int DEFAULT_PERIOD_LENGTH = 14;

    /**
     * Structured orders that are not dosage-bag dispensed, not dosed by instruction and not
     * as-needed; rebuilt on every modelToViewModel call.
     */
    private final ObservableArrayList<MedicationDispenseStructuredItemViewModel> structuredItemViewModels;
    /**
     * Dosage-bag dispensed orders not dosed by instruction; these also decide which pair of
     * total-count buttons is shown.
     */
    private final ObservableArrayList<MedicationDispenseStructuredItemViewModel> dosageDispensedItemViewModels;
    /**
     * Orders that are unstructured and not dosage-dispensed, dosed by instruction, or as-needed;
     * see createNonStructuredItemViewModels for the exact test.
     */
    private final ObservableArrayList<MedicationDispenseNonStructuredItemViewModel> nonStructuredItemViewModels;
    /**
     * Loaded in the create and read-only load paths, kept across view-state restore, and handed to
     * each item view model when it is built.
     */
    private ShoppingBasketReminderListModel shoppingBasketReminderList;
    private final MedicationDispensePillCountUtil pillCountUtil;
    /**
     * The three dialog services are set through setters after construction. Item view models
     * capture the current value when they are created, so the setters have to run before
     * modelToViewModel builds the items.
     */
    private StructuredMedicationDispenseDialogService structuredDialogService;
    /**
     * Used only by the two total-count button callbacks to open the plain or detailed pill-count
     * dialog.
     */
    private com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseDialogService structuredTotalCountDialogService;
    private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    /**
     * Shared source for the four total-count buttons; each button gets its own model built from
     * this one, and updateShowTotalCountEnablement sets its enablement.
     */
    private final VisibilityAndEnablementViewModel showTotalCountVisibilityModel;
    private final UserContext userContext;
    private final MedicationDispensePeriodService medicationDispensePeriodService;
    private final MedicationDispenseService medicationDispenseService;
    private final ShoppingBasketReminderListService shoppingBasketReminderListService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    /**
     * Plain pair of total-count buttons, hidden while any dosage-bag item has extra dispenses; the
     * dosage-bag pair below is hidden in the opposite case, so one pair shows at a time.
     */
    private final ButtonViewModel showTotalCountButtonViewModel;
    private final ButtonViewModel showTotalDetailedCountButtonViewModel;
    private final ButtonViewModel showTotalCountDosageBagDispensedButtonViewModel;
    private final ButtonViewModel showTotalDetailedCountDosageBagDispensedButtonViewModel;
    /**
     * Section visibility for structured, dosage-dispensed and other items; updateVisibility sets
     * each to GONE when its list is empty.
     */
    private final VisibilityAndEnablementViewModel structuredVisibilityModel;
    private final VisibilityAndEnablementViewModel dosageDispensedVisibilityModel;
    /**
     * Holds the start and end date pickers and the quick-period combobox, and reports date edits
     * through StartEndDateChangeListener.
     */
    private final MedicationDispensationTimePeriodViewModel timePeriodModel;
    private final VisibilityAndEnablementViewModel othersVisibilitModel;
    private final UnfinishedDocumentationViewModel unfinishedDocumentationModel;
    /**
     * Set by saveChanges when a pinned period without changed or discontinued orders is reopened.
     * setMode then runs EditUnfinishedTask instead of RedispenseTask on the switch to edit.
     */
    private boolean editingUnfinished;
    private final ButtonViewModel saveButtonViewModel;

    /**
     * Wires services and child view models. The time period model takes the common enablement and
     * read-only models from the base class, and the save button validates the time period models
     * plus AllOrdersDispensedValidator.
     */
    @Inject
    public MedicationDispensationViewModel(UserContext userContext, MedicationDispensePeriodService medicationDispensePeriodService,
                                           MedicationDispenseService medicationDispenseService, ShoppingBasketReminderListService shoppingBasketReminderListService,
                                           ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService,
                                           DialogService dialogService, AsyncExecutor asyncExecutor) {
        this.structuredItemViewModels = new ObservableArrayList<>();
        this.dosageDispensedItemViewModels = new ObservableArrayList<>();
        this.nonStructuredItemViewModels = new ObservableArrayList<>();
        this.pillCountUtil = new MedicationDispensePillCountUtil();
        this.showTotalCountVisibilityModel = new VisibilityAndEnablementViewModel();
        this.userContext = userContext;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
        this.medicationDispenseService = medicationDispenseService;
        this.shoppingBasketReminderListService = shoppingBasketReminderListService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        // Both button pairs share the same two callbacks, so the dosage-bag buttons open the same
        // dialogs built from the same totals.
        showTotalCountButtonViewModel = new ButtonViewModel(new ShowTotalCountCallback(), new VisibilityAndEnablementViewModel(showTotalCountVisibilityModel));
        showTotalDetailedCountButtonViewModel = new ButtonViewModel(new ShowDetailedTotalCountCallback(), new VisibilityAndEnablementViewModel(showTotalCountVisibilityModel));
        showTotalCountDosageBagDispensedButtonViewModel = new ButtonViewModel(new ShowTotalCountCallback(), new VisibilityAndEnablementViewModel(showTotalCountVisibilityModel));
        showTotalDetailedCountDosageBagDispensedButtonViewModel = new ButtonViewModel(new ShowDetailedTotalCountCallback(), new VisibilityAndEnablementViewModel(showTotalCountVisibilityModel));
        this.structuredVisibilityModel = new VisibilityAndEnablementViewModel();
        this.dosageDispensedVisibilityModel = new VisibilityAndEnablementViewModel();
        this.othersVisibilitModel = new VisibilityAndEnablementViewModel();
        this.timePeriodModel = new MedicationDispensationTimePeriodViewModel(resourceManager, new StartEndDateChangeListener(), getCommonEnablementViewModel(), getReadOnlyViewModel());
        this.unfinishedDocumentationModel = UnfinishedDocumentationViewModel.createEmpty();
        this.saveButtonViewModel = this.getActionButtonModel();
        // Copying the time period's validation models into a new list lets the order validator be
        // appended without altering the list the time period model returned.
        List<ValidationViewModel> validationModels = new ArrayList<ValidationViewModel>(timePeriodModel.getModelsToValidateOnSave());
        validationModels.add(new AllOrdersDispensedValidator());
        this.saveButtonViewModel.addModelsToValidate(validationModels);
    }

    /**
     * Must be called before the model is shown, because structured item view models receive this
     * service at creation.
     */
    public void setStructuredDialogService(StructuredMedicationDispenseDialogService structuredDialogService) {
        this.structuredDialogService = structuredDialogService;
    }

    public void setStructuredTotalCountDialogService(com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseDialogService structuredTotalCountDialogService) {
        this.structuredTotalCountDialogService = structuredTotalCountDialogService;
    }

    /**
     * The timestamp is taken from the resource of the container's current period.
     */
    @Override
    public FhirWrapper<?> getTimestampFhirWrapper(MedicationDispensePeriodContainer model) {
        return model.getPeriod().getResource();
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationModel() {
        return unfinishedDocumentationModel;
    }

    /**
     * Rebuilds every list from the current period, refreshes the dates, visibility and total-count
     * buttons, and sets up the unfinished-documentation banner. The move methods, reinitialize and
     * EditUnfinishedTask all call it again, so item view models are discarded and recreated each
     * time.
     */
    @Override
    protected void modelToViewModel(MedicationDispensePeriodContainer model) {
        MedicationDispensePeriod medicationDispensePeriod = model.getPeriod();
        // Sorting a copy leaves the period's own list of orders in its stored order.
        List<MedicationOrderWithDispenses> ordersWithDispense = new ArrayList<MedicationOrderWithDispenses>(medicationDispensePeriod.getOrdersWithDispenses());
        Collections.sort(ordersWithDispense, new OrderWithDispenseDispenseComparator());

        // Each replaceAll swaps in freshly built item view models, so any state held by the
        // previous items is replaced, not merged.
        structuredItemViewModels.replaceAll(createStructuredItemViewModels(ordersWithDispense));
        nonStructuredItemViewModels.replaceAll(createNonStructuredItemViewModels(ordersWithDispense));
        dosageDispensedItemViewModels.replaceAll(createDosageDispensedItemViewModels(ordersWithDispense));

        timePeriodModel.setPeriod(medicationDispensePeriod.getPeriod());

        // Runs after the three lists are rebuilt, since each section's visibility depends on
        // whether its new list is empty.
        updateVisibility();
        // Only a new period with no orders is abandoned with an information dialog; read-only and
        // never-editable periods with no orders still open empty.
        if (medicationDispensePeriod.getOrdersWithDispenses().isEmpty() && getMode() == DialogMode.CREATE) {
            showNothingToShowDialogAndNavigateBack();
        }

        // While the previous period is still running, the start date picker is locked to the start
        // already computed for this period.
        if (model.getPreviousPeriod() != null && isPeriodActive(model.getPreviousPeriod())) {
            timePeriodModel.disableStartDateModel();
        }

        updateShowTotalCountEnablement();

        this.unfinishedDocumentationModel.setupUnfinished(model.getPeriod(), resourceManager);
        // Runs after setPeriod so the start date picker is checked against the newly set dates.
        timePeriodModel.getStartDateModel().ensureValid();
    }

    /**
     * The period counts as active when its end lies after today's aligned date and after its own
     * start. For example, a future period whose end equals its start counts as inactive.
     */
    private boolean isPeriodActive(MedicationDispensePeriod previousPeriod) {
        PeriodModel period = previousPeriod.getPeriod();
        return period.getEnd().after(DateUtil.createAlignedDate(new Date())) && period.getEnd().after(period.getStart());
    }

    /**
     * Writes back in place: the period's order list is replaced by the dispenses of all item view
     * models, in the order structured, dosage-dispensed, non-structured.
     */
    @Override
    protected MedicationDispensePeriodContainer viewModelToModel(MedicationDispensePeriodContainer model) {
        MedicationDispensePeriod period = model.getPeriod();
        period.setOrdersWithDispenses(getMedicationDispensesToPersist());
        return model;
    }

    private List<MedicationOrderWithDispenses> getMedicationDispensesToPersist() {
        List<MedicationOrderWithDispenses> disptensesToPersist = new ArrayList<MedicationOrderWithDispenses>();
        for (AbstractMedicationDispenseItemViewModel itemViewModel : getAllItemViewModels()) {
            disptensesToPersist.add(itemViewModel.getMedicationDispense());
        }
        return disptensesToPersist;
    }

    /**
     * Carries the reminder list through view-state saving so a restored screen hands the same list
     * to its item view models.
     */
    @Override
    protected Serializable getExtraViewState() {
        return new MedicationDispensationExtraViewState(shoppingBasketReminderList);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        this.shoppingBasketReminderList = ((MedicationDispensationExtraViewState) extraViewState).reminderListModel;
    }

    /**
     * Saves the reminder list on the async executor while holding the dialog busy lock; nothing is
     * done with the result here.
     */
    public void saveShoppingBasketReminderList(final ShoppingBasketReminderListModel reminderListModel) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                shoppingBasketReminderListService.saveReminderList(reminderListModel);
                return null;
            }
        });

    }

    @Override
    protected void saveModel(MedicationDispensePeriodContainer model) throws ServiceException {
        medicationDispensePeriodService.saveMedicationDispensePeriod(model);
    }

    /**
     * Only the item view models are consulted; the passed model is not read, so the answer rests
     * on each item's own change tracking.
     */
    @Override
    protected boolean hasUnsavedChanges(MedicationDispensePeriodContainer model) {
        for (AbstractMedicationDispenseItemViewModel itemModel : getAllItemViewModels()) {
            if (itemModel.hasUnsavedChanges()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches on medication order id equality and returns the first hit, or null when the list has
     * no such order.
     */
    private MedicationOrderWithDispenses findDispense(MedicationOrder order, List<MedicationOrderWithDispenses> list) {
        for (MedicationOrderWithDispenses dispense : list) {
            if (dispense.getMedicationOrder().getId().equals(order.getId())) {
                return dispense;
            }
        }
        return null;
    }

    /**
     * The base mode is set first so getMode already reports EDIT while the tasks run. Only the
     * READONLY to EDIT transition starts work, and editingUnfinished decides which task runs.
     */
    @Override
    protected void setMode(DialogMode mode) {
        DialogMode previousMode = getMode();
        super.setMode(mode);

        if (mode == DialogMode.EDIT && previousMode == DialogMode.READONLY) {
            if (editingUnfinished) {
                asyncExecutor.executeAsyncTask(new EditUnfinishedTask());
            } else {
                asyncExecutor.executeAsyncTask(new RedispenseTask());
            }
        }
    }

    /**
     * Builds an unsaved period that follows the citizen's active period, if one exists, or
     * otherwise starts today. At most one active period may exist here; a second one makes
     * creation fail with IllegalStateException.
     */
    @Override
    protected MedicationDispensePeriodContainer loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        this.shoppingBasketReminderList = shoppingBasketReminderListService.findReminderList(citizenContext.getCurrentCitizenReference());

        ActiveMedicationDispensePeriodsContainer activePeriodsContainer;
        try {
            activePeriodsContainer = medicationDispensePeriodService.getActiveMedicationDispensePeriods(citizenContext.getCurrentCitizenReference());
        } catch (MissingEffectuationConversionFactorException e) {
            throw new MissingDataServiceException(e.getErrorMessage(resourceManager));
        }

        if (activePeriodsContainer.secondPeriodExists()) {
            throw new IllegalStateException("Trying to create period where second period already exists " + activePeriodsContainer.getSecondPeriod().getId());
        }

        Date startDate;
        // With an active period, the start derives from that period's end; otherwise it is today
        // aligned. The end is then that start plus DEFAULT_PERIOD_LENGTH through the date helper.
        if (activePeriodsContainer.firstPeriodExists()) {
            startDate = MedicationDispenseDateUtil.createStartDateFromPreviousEnd(activePeriodsContainer.getFirstPeriod().getPeriodEnd());
        } else {
            startDate = MedicationDispenseDateUtil.createAlignedStartDate(new Date());
        }

        Date endDate = MedicationDispenseDateUtil.createAlignedEndDateFromStartDate(startDate, DEFAULT_PERIOD_LENGTH);
        MedicationDispensePeriod medicationDispensePeriod =
            medicationDispensePeriodService.createNewMedicationDispensePeriod(citizenContext.getCurrentCitizenReference(), startDate, endDate,
            activePeriodsContainer.getFirstPeriod(), false);

        // The active first period becomes the container's previous period, which modelToViewModel
        // uses to lock the start date while it is running.
        if (activePeriodsContainer.firstPeriodExists()) {
            return new MedicationDispensePeriodContainer(medicationDispensePeriod, activePeriodsContainer.getFirstPeriod(), null);
        }
        return new MedicationDispensePeriodContainer(medicationDispensePeriod, null, null);
    }

    /**
     * Expects a MedicationDispenseEditNavigationParameter; any other ReadOnlyNavigationParameter
     * fails the cast with ClassCastException.
     */
    @Override
    protected MedicationDispensePeriodContainer loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        this.shoppingBasketReminderList = shoppingBasketReminderListService.findReminderList(citizenContext.getCurrentCitizenReference());

        MedicationDispenseEditNavigationParameter editNavigationParameter = (MedicationDispenseEditNavigationParameter) navigationParameter;
        try {
            return medicationDispensePeriodService.getMedicationDispensePeriodContainer(citizenContext.getCurrentCitizenReference(), editNavigationParameter.getId(), false);
        } catch (MissingEffectuationConversionFactorException e) {
            throw new MissingDataServiceException(e.getErrorMessage(resourceManager));
        }
    }

    /**
     * Loads the period by id alone and wraps it without previous or following period. The start
     * date is therefore never locked, and no following-period prompt applies. The reminder list is
     * not loaded on this path.
     */
    @Override
    protected MedicationDispensePeriodContainer loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
        MedicationDispenseNeverEditableNavigationParameter medicationDispenseNeverEditableNavigationParameter =
            (MedicationDispenseNeverEditableNavigationParameter) navigationParameter;
        MedicationDispensePeriod medicationDispensePeriod;
        try {
            medicationDispensePeriod =
                medicationDispensePeriodService.getMedicationDispensePeriodForReadOnly(new Reference<>(
                medicationDispenseNeverEditableNavigationParameter.getId()), false);
        } catch (MissingEffectuationConversionFactorException e) {
            throw new MissingDataServiceException(e.getErrorMessage(resourceManager));

        }
        return new MedicationDispensePeriodContainer(medicationDispensePeriod, null, null);
    }

    public ObservableItems<MedicationDispenseStructuredItemViewModel> getStructuredItemViewModels() {
        return structuredItemViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getDosageDispensedVisibilityModel() {
        return dosageDispensedVisibilityModel;
    }

    public ObservableItems<MedicationDispenseStructuredItemViewModel> getDosageDispensedItemViewModels() {
        return dosageDispensedItemViewModels.getObservableItems();
    }

    public ObservableItems<MedicationDispenseNonStructuredItemViewModel> getNonStructuredItemViewModels() {
        return nonStructuredItemViewModels.getObservableItems();
    }

    /**
     * Reads from the current model, which reinitialize replaces after a date change.
     */
    public MedicationDispensePeriod getMedicationDispensePeriod() {
        return model.getPeriod();
    }

    public VisibilityAndEnablementViewModel getOthersVisibilitModel() {
        return othersVisibilitModel;
    }

    public VisibilityAndEnablementViewModel getStructuredVisibilityModel() {
        return structuredVisibilityModel;
    }

    public DatePickerWidgetViewModel getStartDateModel() {
        return timePeriodModel.getStartDateModel();
    }

    public DatePickerWidgetViewModel getEndDateModel() {
        return timePeriodModel.getEndDateModel();
    }

    public ComboboxViewModel<MedicationDispenseQuickPeriods> getDispensePeriodModel() {
        return timePeriodModel.getDispensePeriodComboBoxModel();
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
    }

    /**
     * In read-only mode with a pinned period, there are two outcomes. If any order was changed or
     * discontinued since pinning, the user is told and the pinned period is marked deleted.
     * Otherwise the unfinished marker is cleared and editingUnfinished is set. The base save runs
     * in every case.
     */
    @Override
    public void saveChanges() {
        if (getMode() == DialogMode.READONLY && model.getPeriod().isUnfinished()) {
            if (hasChangedOrDiscontinued(model.getPeriod())) {
                String message = resourceManager.getResource("medicationdispense_edit_pinned_changes");
                // An extra attention sentence is appended when the period was pinned on a
                // different day than today.
                if (!DateUtil.isSameDay(new Date(), model.getPeriod().getUnfinishedDate())) {
                    message += " " + resourceManager.getResource("medication_dispense_pinned_redispensed_attention_message");
                }

                dialogService.showInformation(message, resourceManager.getResource("medicationdispense_edit_pinned_changes_title"),
                    resourceManager.getResource("ok_button"));
                model.getPeriod().markAsDeleted();
            } else {
                UnfinishedDocumentation.clearUnfinished(model.getPeriod());
                editingUnfinished = true;
            }
        }
        super.saveChanges();
    }

    /**
     * Returns true as soon as one order is DISCONTINUED or CHANGED; a period with no orders
     * returns false.
     */
    private boolean hasChangedOrDiscontinued(MedicationDispensePeriod period) {
        for (MedicationOrderWithDispenses order : period.getOrdersWithDispenses()) {
            if (order.getState() == MedicationOrderWithDispensesState.DISCONTINUED || order.getState() == MedicationOrderWithDispensesState.CHANGED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for confirmation first; pinChangesInternal does nothing when the user cancels.
     */
    @Override
    public void pinChanges() {
        dialogService.showConfirmation("medication_dispense_pin_confirm", "medication_dispense_pin_title", "confirm", "cancel_meaning_do_nothing",
            this::pinChangesInternal);
    }

    /**
     * Marks the period unfinished under the current practitioner and then calls the base save
     * directly, skipping the read-only handling in this class's saveChanges.
     * AllOrdersDispensedValidator treats an unfinished period as valid whatever the item state.
     */
    void pinChangesInternal(boolean confirmed) {
        if (confirmed) {
            UnfinishedDocumentation.markAsUnfinished(userContext.getPractitioner(), model.getPeriod());
            
            super.saveChanges();
        }
    }

    @Override
    public void leaveChanges() {
        navigationService.goBack();
    }

    private void updateVisibility() {
        othersVisibilitModel.setValue(nonStructuredItemViewModels.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        structuredVisibilityModel.setValue(structuredItemViewModels.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        dosageDispensedVisibilityModel.setValue(dosageDispensedItemViewModels.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    private void showNothingToShowDialogAndNavigateBack() {
        showDialogAndNavigateBack(resourceManager.getResource("medicationdispense_nothingtoshow_message"),
            resourceManager.getResource("medicationdispense_nothingtoshow_title"), resourceManager.getResource("close_imperative"));
    }

    /**
     * The callback navigates back whatever the confirm flag is, so closing the dialog always
     * leaves the screen.
     */
    private void showDialogAndNavigateBack(String message, String title, String closeTitle) {
        ConfirmAction confirmAction = new ConfirmAction() {
            @Override
            public void execute(boolean comfirm) {
                navigationService.goBack();
            }
        };
        dialogService.showInformation(message, title, closeTitle, confirmAction);
    }

    /**
     * Structured list test: structured, not dosage-dispensed, not dosed by instruction, and not
     * as-needed.
     */
    private List<MedicationDispenseStructuredItemViewModel> createStructuredItemViewModels(List<MedicationOrderWithDispenses> orders) {
        List<MedicationDispenseStructuredItemViewModel> viewModels = new ArrayList<MedicationDispenseStructuredItemViewModel>();
        for (MedicationOrderWithDispenses order : orders) {
            if (order.isStructured() && !order.isDosageDispensed() && !isComplexDosageInstruction(order) && !order.getMedicationOrder().isAsNeeded()) {
                viewModels.add(createMedicationDispenseStructuredItemViewModel(order));
            }
        }
        return viewModels;
    }

    /**
     * Dosage list test: dosage-dispensed and not dosed by instruction; the structured flag and the
     * as-needed flag are not checked here.
     */
    private List<MedicationDispenseStructuredItemViewModel> createDosageDispensedItemViewModels(List<MedicationOrderWithDispenses> orders) {
        List<MedicationDispenseStructuredItemViewModel> viewModels = new ArrayList<MedicationDispenseStructuredItemViewModel>();
        for (MedicationOrderWithDispenses order : orders) {
            if (order.isDosageDispensed() && !isComplexDosageInstruction(order)) {
                viewModels.add(createMedicationDispenseStructuredItemViewModel(order));
            }
        }
        return viewModels;
    }

    /**
     * Each item receives this view model, the current reminder list and the dialog services as
     * they stand at creation time.
     */
    private MedicationDispenseStructuredItemViewModel createMedicationDispenseStructuredItemViewModel(MedicationOrderWithDispenses order) {
        MedicationDispenseStructuredItemViewModel viewModel =
            new MedicationDispenseStructuredItemViewModel(navigationService, resourceManager, this,
                citizenContext, userContext, structuredDialogService, selectEffectuationForDispenseDialogService, dialogService,
                medicationDispenseService, shoppingBasketReminderList, asyncExecutor);
        viewModel.setModel(order);
        return viewModel;
    }

    /**
     * Non-structured list test: an order qualifies when it is unstructured and not
     * dosage-dispensed, or dosed by instruction, or as-needed. For example, a structured as-needed
     * order lands here rather than in the structured list.
     */
    private List<MedicationDispenseNonStructuredItemViewModel> createNonStructuredItemViewModels(List<MedicationOrderWithDispenses> orders) {
        List<MedicationDispenseNonStructuredItemViewModel> viewModels = new ArrayList<MedicationDispenseNonStructuredItemViewModel>();
        for (MedicationOrderWithDispenses order : orders) {
            if ((!order.isStructured() && !order.isDosageDispensed()) || isComplexDosageInstruction(order) || order.getMedicationOrder().isAsNeeded()) {
                viewModels.add(createNonStructuredItemViewModel(order));
            }
        }
        return viewModels;
    }

    private boolean isComplexDosageInstruction(MedicationOrderWithDispenses order) {
        return order.getMedicationOrder().isDosageAccordingToDosisInstruction();
    }

    private MedicationDispenseNonStructuredItemViewModel createNonStructuredItemViewModel(MedicationOrderWithDispenses order) {
        MedicationDispenseNonStructuredItemViewModel viewModel =
            new MedicationDispenseNonStructuredItemViewModel(navigationService, this, resourceManager,
            citizenContext, userContext, shoppingBasketReminderList, dialogService);
        viewModel.setModel(order);
        return viewModel;
    }

    private boolean isEverythingMarkedAsDispensedOrHandled() {
        return isEverythingMarkedAsDispensedOrHandled(getAllItemViewModels());
    }

    /**
     * Fails on the first item not marked as dispensed or handled; an empty collection yields true.
     */
    private boolean isEverythingMarkedAsDispensedOrHandled(Collection<? extends AbstractMedicationDispenseItemViewModel> viewModels) {
        for (AbstractMedicationDispenseItemViewModel viewModel : viewModels) {
            if (!viewModel.isMarkedAsDispensedOrHandled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order matters for viewModelToModel, which persists dispenses in this same sequence.
     */
    private List<AbstractMedicationDispenseItemViewModel> getAllItemViewModels() {
        List<AbstractMedicationDispenseItemViewModel> itemViewModels = new ArrayList<AbstractMedicationDispenseItemViewModel>();
        itemViewModels.addAll(structuredItemViewModels);
        itemViewModels.addAll(dosageDispensedItemViewModels);
        itemViewModels.addAll(nonStructuredItemViewModels);
        return itemViewModels;
    }

    /**
     * Dosage-bag items with nothing to dispense are ignored, so those alone never trigger the
     * already-dispensed confirmation on a date change.
     */
    private boolean isAnythingMarkedAsDispensed() {
        for (AbstractMedicationDispenseItemViewModel viewModel : getAllItemViewModels()) {
            if (viewModel.isMarkedAsDispensedOrHandled() && !viewModel.isDosageBagDispensedAndNothingToDispense()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the date-change action behind two confirmation handlers: one when something is already
     * dispensed, one when the end moved while a following period exists. DoStartEndChangedAction
     * receives the confirm flag and either rebuilds or restores the dates.
     */
    private void handleStartEndChanged() {
        ConfirmActionManager.confirmAction(new DoStartEndChangedAction(), new AnythingDispensedConfirmHandler(), new EndChangedAndFollowingPeriodConfirmHandler());
    }

    /**
     * A new callback object is returned on each call; it routes every dialog event to the
     * structured item that owns the order reference.
     */
    public StructuredMedicationDispenseDialogCallback getStructuredDispenseDialogCallback() {
        return new StructuredMedicationDispenseDialogCallbackImpl();
    }

    public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback() {
        return new SelectEffectuationDialogCallbackImpl();
    }

    /**
     * Looks up the order in the original model, the baseline that calculateState compares against.
     * An order missing from that baseline raises IllegalStateException.
     */
    public MedicationOrderWithDispenses getOriginalMedicationOrderWithDispenses(MedicationOrderWithDispenses item) {
        MedicationOrderWithDispenses original =
            findDispense(item.getMedicationOrder(), originalModel.getPeriod().getOrdersWithDispenses());
        if (original == null) {
            throw new IllegalStateException("Did not find original order with dispenses for order " + item.getMedicationOrder().getId());
        }
        return original;
    }

    public ButtonViewModel getShowTotalCountButtonViewModel() {
        return showTotalCountButtonViewModel;
    }

    public ButtonViewModel getShowTotalCountDosageBagDispensedButtonViewModel() {
        return showTotalCountDosageBagDispensedButtonViewModel;
    }

    public ButtonViewModel getShowTotalDetailedCountDosageBagDispensedButtonViewModel() {
        return showTotalDetailedCountDosageBagDispensedButtonViewModel;
    }

    public ButtonViewModel getShowTotalDetailedCountButtonViewModel() {
        return showTotalDetailedCountButtonViewModel;
    }

    /**
     * Re-evaluates the total-count buttons after a dispense changes.
     */
    public void dispenseUpdated() {
        updateShowTotalCountEnablement();
    }

    public void setSelectEffectuationForDispenseDialogService(SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService) {
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
    }

    public VisibilityAndEnablementViewModel getReadOnlyVisibilityAndEnablementModel() {
        return getCommonEnablementViewModel();
    }

    /**
     * True only when a following period exists and the date picker's end differs from the current
     * period's end.
     */
    private boolean hasFollowingPeriodAndEndDateHasChanged() {
        return model.getFollowingPeriod() != null && !timePeriodModel.getEndDate().equals(model.getPeriod().getPeriodEnd());
    }

    private class StartEndDateChangeListener implements TimePeriodChangeListener {
        @Override
        public void startEndChanged() {
            handleStartEndChanged();
        }
    }

    /**
     * On decline, the pickers are reset to the period still held by the model, undoing the user's
     * date edit.
     */
    private class DoStartEndChangedAction implements ConfirmAction {
        @Override
        public void execute(boolean comfirm) {
            if (comfirm) {
                doStartEndChanged();
            } else {
                timePeriodModel.setPeriod(model.getPeriod().getPeriod());
            }
        }
    }

    /**
     * Builds the replacement period from the picker dates in the background, then swaps it into
     * the container on the UI side and reinitializes the screen.
     */
    private class UpdatePeriodStartEndChangedTask extends CuraProgressAsyncTask2<MedicationDispensePeriod> {

        private UpdatePeriodStartEndChangedTask() {
            super(dialogService.busyLock());
        }

        @Override
        public MedicationDispensePeriod runBackground() throws ServiceException {

            // The current period is passed along so the service can build the new one from it.
            return medicationDispensePeriodService.createNewMedicationDispensePeriod(citizenContext.getCurrentCitizenReference(), timePeriodModel.getStartDate(),
                timePeriodModel.getEndDate(), model.getPeriod());
        }

        @Override
        public void onSuccess(MedicationDispensePeriod result) {
            MedicationDispensePeriodContainer container = (MedicationDispensePeriodContainer) model;
            // Checked before setPeriod because the test compares against the old period's end.
            // After the swap the new period's end would equal the picker's end and the test would
            // be false.
            if (hasFollowingPeriodAndEndDateHasChanged()) {
                container.getFollowingPeriod().markAsDeleted();
                container.setSaveFollowingPeriod(true);
            }

            // An already stored period is marked deleted and kept on the container as the deleted
            // pinned period to save, so saving the container also handles the replaced period.
            if (container.getPeriod().isExistingPeriod()) {
                container.getPeriod().markAsDeleted();
                container.setDeletedPinnedPeriodToSave(container.getPeriod());
            }
            container.setPeriod(result);
            reinitialize(container);
        }
    }

    private void doStartEndChanged() {
        asyncExecutor.executeAsyncTask(new UpdatePeriodStartEndChangedTask());
    }

    /**
     * The new container becomes both model and original model before the views are rebuilt.
     * getOriginalMedicationOrderWithDispenses then looks up orders in the new container, not the
     * discarded one.
     */
    private void reinitialize(MedicationDispensePeriodContainer model) {
        this.model = model;
        setOriginalModel(this.model);
        modelToViewModel(this.model);
    }

    /**
     * Compares only the id parts of order references across all lists. The match is cast to the
     * structured item type, so a hit on a non-structured item fails with ClassCastException. No
     * hit raises IllegalStateException.
     */
    private MedicationDispenseStructuredItemViewModel findItemModel(Reference<CuraMedicationOrder> reference) {
        for (AbstractMedicationDispenseItemViewModel itemModel : getAllItemViewModels()) {
            if (itemModel.getMedicationDispense().getMedicationOrder().getId().getIdPart().equals(reference.getId().getIdPart())) {
                return (MedicationDispenseStructuredItemViewModel) itemModel;
            }
        }
        throw new IllegalStateException("Did not find item view model for order " + reference);
    }

    /**
     * hasDosageBagDispensedWithExtraDispenses picks which button pair is gone. Enablement is on in
     * read-only mode, or when every structured and dosage item is handled; with no such items that
     * check is vacuously true.
     */
    private void updateShowTotalCountEnablement() {
        showTotalCountButtonViewModel.setGone(hasDosageBagDispensedWithExtraDispenses());
        showTotalDetailedCountButtonViewModel.setGone(hasDosageBagDispensedWithExtraDispenses());

        showTotalCountDosageBagDispensedButtonViewModel.setGone(!hasDosageBagDispensedWithExtraDispenses());
        showTotalDetailedCountDosageBagDispensedButtonViewModel.setGone(!hasDosageBagDispensedWithExtraDispenses());

        showTotalCountVisibilityModel.setEnablement(getReadOnlyViewModel().isReadOnly() || isEverythingMarkedAsDispensedOrHandled(getAllStructuredItemViewModels()));
    }

    private Collection<MedicationDispenseStructuredItemViewModel> getAllStructuredItemViewModels() {
        Collection<MedicationDispenseStructuredItemViewModel> structured = new ArrayList<MedicationDispenseStructuredItemViewModel>();
        structured.addAll(structuredItemViewModels);
        structured.addAll(dosageDispensedItemViewModels);
        return structured;
    }

    /**
     * A dosage item counts when its order is scheduled and it either has something to dispense or
     * is structured with at least one structured dispense.
     */
    boolean hasDosageBagDispensedWithExtraDispenses() {
        for (MedicationDispenseStructuredItemViewModel model : dosageDispensedItemViewModels) {
            MedicationOrderWithDispenses orderWithDispenses = model.getMedicationDispense();
            if (orderWithDispenses.getMedicationOrder().isScheduled() && (orderWithDispenses.getToDispense().hasAnythingToDispense() || (orderWithDispenses.isStructured() && !orderWithDispenses.getStructuredDispenses()
                .isEmpty()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The dialog model pairs the current period's dates with a pill count over every structured
     * dispense from the structured and dosage-dispensed items.
     */
    private StructuredMedicationDispenseTotalCountDialogModel createStructuredTotalCountDialogModel() {
        return new StructuredMedicationDispenseTotalCountDialogModel(getMedicationDispensePeriod().getPeriod(), pillCountUtil.calculatePillCount(getAllStructuredDispenses()));
    }

    private List<StructuredMedicationDispense> getAllStructuredDispenses() {
        List<StructuredMedicationDispense> structuredDispenses = new ArrayList<StructuredMedicationDispense>();
        for (MedicationDispenseStructuredItemViewModel viewModel : getAllStructuredItemViewModels()) {
            structuredDispenses.addAll(viewModel.getMedicationDispense().getStructuredDispenses());
        }
        return structuredDispenses;
    }

    /**
     * Flips the structured flag, recomputes the state against the original model and rebuilds all
     * lists, which moves the order into the other section.
     */
    public void moveStructuredOrderToNonStructured(MedicationOrderWithDispenses medicationOrderWithDispenses) {
        medicationOrderWithDispenses.setStructured(false);
        medicationOrderWithDispenses.setState(calculateState(medicationOrderWithDispenses, getOriginalMedicationOrderWithDispenses(medicationOrderWithDispenses)));
        modelToViewModel(model);
    }

    public void moveNonStructuredOrderToStructured(MedicationOrderWithDispenses medicationOrderWithDispenses) {
        medicationOrderWithDispenses.setStructured(true);
        medicationOrderWithDispenses.setState(calculateState(medicationOrderWithDispenses, getOriginalMedicationOrderWithDispenses(medicationOrderWithDispenses)));
        modelToViewModel(model);
    }

    /**
     * When the original state is VALID, the result is VALID if the structured flag is unchanged
     * and CHANGED if it differs; any other original state is returned as is. For example, moving a
     * VALID structured order to non-structured gives CHANGED, and moving it back gives VALID
     * again.
     */
    private MedicationOrderWithDispensesState calculateState(MedicationOrderWithDispenses dispenses, MedicationOrderWithDispenses original) {
        if (original.getState() == MedicationOrderWithDispensesState.VALID) {
            if (original.isStructured() == dispenses.isStructured()) {
                return MedicationOrderWithDispensesState.VALID;
            } else {
                return MedicationOrderWithDispensesState.CHANGED;
            }
        } else {
            return original.getState();
        }
    }

    /**
     * Serializable holder for the reminder list, passed through getExtraViewState and
     * setExtraViewState.
     */
    private static final class MedicationDispensationExtraViewState implements Serializable {
        private final ShoppingBasketReminderListModel reminderListModel;

        public MedicationDispensationExtraViewState(ShoppingBasketReminderListModel reminderListModel) {
            this.reminderListModel = reminderListModel;
        }
    }

    /**
     * Prompts before a date change throws away dispenses already registered on the current period.
     */
    private class AnythingDispensedConfirmHandler implements ConfirmHandler {
        @Override
        public void userConfirm(ConfirmAction action) {
            dialogService.showConfirmation("medicationdispense_already_dispensed", "medicationdispense_already_dispensed_title", "medicationdispense_already_dispensed_accept",
                "medicationdispense_already_dispensed_decline", action);

        }

        @Override
        public boolean shouldUserConfirm() {
            return isAnythingMarkedAsDispensed();
        }
    }

    /**
     * Prompts before a date change that removes the following period, which happens when the end
     * moves while one exists.
     */
    private class EndChangedAndFollowingPeriodConfirmHandler implements ConfirmHandler {
        @Override
        public void userConfirm(ConfirmAction action) {
            dialogService.showConfirmation("medicationdispense_delete_following", "medicationdispense_delete_following_title", "medicationdispense_delete_following_accept",
                "medicationdispense_delete_following_decline", action);

        }

        @Override
        public boolean shouldUserConfirm() {
            return hasFollowingPeriodAndEndDateHasChanged();
        }
    }

    /**
     * Resolves each dialog event to the structured item view model for the order and forwards it
     * to that item's dispense dialog callback.
     */
    private class StructuredMedicationDispenseDialogCallbackImpl implements StructuredMedicationDispenseDialogCallback {
        @Override
        public void dispense(StructuredMedicationDispense structuredMedicationDispense) {
            MedicationDispenseStructuredItemViewModel viewModel = findItemModel(structuredMedicationDispense.getMedicationOrderReference());
            viewModel.getDispenseDialogCallback().dispense(structuredMedicationDispense);
        }

        @Override
        public void resetDispense(MedicationOrderWithDispenses order) {
            MedicationDispenseStructuredItemViewModel viewModel = findItemModel(order.getMedicationOrderId());
            viewModel.getDispenseDialogCallback().resetDispense(order);
        }

        @Override
        public void selectEffectuation(MedicationOrderWithDispenses order) {
            MedicationDispenseStructuredItemViewModel viewModel = findItemModel(order.getMedicationOrderId());
            viewModel.getDispenseDialogCallback().selectEffectuation(order);
        }

        @Override
        public void partialDispense(StructuredMedicationDispense structuredMedicationDispense) {
            MedicationDispenseStructuredItemViewModel viewModel = findItemModel(structuredMedicationDispense.getMedicationOrderReference());
            viewModel.getDispenseDialogCallback().partialDispense(structuredMedicationDispense);
        }
    }

    /**
     * Forwards a chosen effectuation to the structured item view model that owns its order
     * reference.
     */
    private class SelectEffectuationDialogCallbackImpl implements SelectEffectuationDialogCallback {
        @Override
        public void effectuationSelected(MedicationEffectuation effectuation) {
            MedicationDispenseStructuredItemViewModel viewModel = findItemModel(effectuation.getMedicationOrderReference());
            viewModel.getEffectuationDialogCallback().effectuationSelected(effectuation);
        }
    }

    private class ShowTotalCountCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            structuredTotalCountDialogService.showDialog(createStructuredTotalCountDialogModel());
        }
    }

    private class ShowDetailedTotalCountCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            structuredTotalCountDialogService.showDetailedDialog(createStructuredTotalCountDialogModel());
        }
    }

    /**
     * Does no background work; it only rebuilds the views under the busy lock once the pinned
     * period's unfinished marker has been cleared.
     */
    private class EditUnfinishedTask extends CuraProgressAsyncTask2<Void> {

        private EditUnfinishedTask() {
            super(dialogService.busyLock());
        }

        @Override
        public void onSuccess(Void result) {
            modelToViewModel(model);

        }

        @Override
        public Void runBackground() throws ServiceException {
            return null;
        }
    }

    /**
     * Lets the service update the container in place for redispensing, then returns the same
     * container so onSuccess can reinitialize the screen from it.
     */
    private class RedispenseTask extends CuraProgressAsyncTask2<MedicationDispensePeriodContainer> {
        private RedispenseTask() {
            super(dialogService.busyLock());
        }

        @Override
        public MedicationDispensePeriodContainer runBackground() throws ServiceException {
            MedicationDispensePeriodContainer originalContainer = (MedicationDispensePeriodContainer) model;
            MedicationDispensePeriod originalPeriod = originalContainer.getPeriod();
            // New dispenses start at the later of today aligned and the period start. For example,
            // a period that began three days ago uses today, while one starting next week uses its
            // own start.
            Date startDateForNewDispenses = Collections.max(Arrays.asList(MedicationDispenseDateUtil.createAlignedStartDate(new Date()), originalPeriod.getPeriodStart()));
            medicationDispensePeriodService.updateMedicationDispensePeriodContainerForRedispense(citizenContext.getCurrentCitizenReference(), originalContainer, startDateForNewDispenses);
            return originalContainer;

        }

        @Override
        public void onSuccess(MedicationDispensePeriodContainer result) {
            reinitialize(result);
        }
    }
    
    /**
     * Save-button validator requiring every item to be dispensed or handled; an unfinished, pinned
     * period passes regardless.
     */
    public class AllOrdersDispensedValidator extends ConditionalValidationViewModel {
        @Override
        public boolean ensureValidKnowingValidationIsEnabled() {
            // On failure, an error dialog explains that all orders must be dispensed, and the save
            // is refused.
            if (isValid()) {
                return true;
            }
            dialogService.showError(resourceManager.getResource("medicationdispense_dispense_on_all"),
                resourceManager.getResource("medicationdispense_not_all_dispensed"), resourceManager.getResource("ok_button"));
            return false;
        }
        
        @Override
        public boolean isValid() {
            return isEverythingMarkedAsDispensedOrHandled() || model.getPeriod().isUnfinished();
        }
    }
}
