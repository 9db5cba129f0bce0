/*
 * Drives a read-only dialog that shows the current citizen's scheduled medication administrations
 * for one selected day, as dosage-time columns with one summary line each for pillbox and
 * dosage-bag dispensing plus one line per non-dispensed order. Data is loaded through
 * MedicationAdministrationService for the selected date and its active dispense period, either
 * through loadDataForSpecialized or by fetchData on a background task after date navigation or a
 * matching server sync event. modelToViewModel finds the current time slot and sets the date
 * label. calculateTimeslotsForDisplay picks the dosage times that fit the available columns, and
 * createViewModels builds line view models for whatever dosageTimesForDisplay holds at that
 * moment. These steps share selectedDate, model, the time-slot indexes and dosageTimesForDisplay,
 * and the bus registration made in the constructor lasts until unregister is called.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.ScheduledAdministrationModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePillCountUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrderForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensedState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensesState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The generic argument ScheduledAdministrationModel is the model type handled by the load, convert
 * and save hooks overridden below, and CuraBusUser lets the instance receive
 * ServerSynchronizedEvent from CuraBus.
 */
public class MedicationScheduledAdministrationViewModel
        extends
        DialogViewModel2<ScheduledAdministrationModel>
        implements
        CuraBusUser {
    private static final Logger LOGGER = LoggerFactory.getLogger(MedicationScheduledAdministrationViewModel.class);
    private final MedicationDispenseUtil medicationDispenseUtil = new MedicationDispenseUtil();
    private final MedicationDispensePillCountUtil pillCountUtil = new MedicationDispensePillCountUtil();
    private final MedicationAdministrationService medicationAdministrationService;
    private final MedicationDispenseService medicationDispenseService;
    private final ILegacyMedicationPrintServiceAPI medicationPrintService;
    /**
     * Holds the lines shown in the table, in order: pillbox sum line, dosage-bag line,
     * non-dispensed order lines, then medication-stock lines; createViewModels replaces or clears
     * it as a whole.
     */
    private final ObservableArrayList<ScheduledAdministrationBaseLineViewModel> administrationLineViewModels = new ObservableArrayList<>();
    private final TextValueWidgetViewModel dateLabelViewModel = new TextValueWidgetViewModel();
    /**
     * Its value is flipped on every model update rather than set, so observers see a change even
     * when the value would otherwise stay the same.
     */
    private final BooleanViewModel modelReadyViewModel = new BooleanViewModel(false);
    private final ResourceManager resourceManager;
    private final MedicationAdministrationUtil medicationAdministrationUtil;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final UserContext userContext;
    private final CitizenContext citizenContext;
    private final TimestampService timestampService;
    private final MedicationDispensePeriodService medicationDispensePeriodService;
    private final CuraBus curaBus;
    private final LabelPrinterService labelPrinterService;
    private final AsyncExecutor asyncExecutor;
    /**
     * Captured once, aligned to the minute, when the instance is built; every "current time slot"
     * and two-week check uses this value, so it does not advance while the dialog stays open.
     */
    private final Date now;
    private final MedicationFormatter medicationFormatter;
    private final MedicationOrderValueSetHelper medicationOrderValueSetHelper;
    private final UserAuthorizer userAuthorizer;
    private final MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService;
    private final MedicationDialogService medicationDialogService;
    /**
     * Subset of the day's dosage times that fits the table columns, set by
     * calculateTimeslotsForDisplay; an empty list makes createViewModels clear all lines.
     */
    private List<Date> dosageTimesForDisplay = new ArrayList<>();
    /**
     * Index of the current time slot within the sorted dosage times of the whole day, or -1 when
     * the selected date is not the day of now; isSameDay relies on this -1 sentinel.
     */
    int currentTimeSlotOfAllOnDay;
    /**
     * Index of the current time slot within dosageTimesForDisplay, falling back to 0 when it is
     * not found there.
     */
    int currentTimeSlotOfShown;
    /**
     * Day whose schedule is shown; written by the load helper, the date buttons and restored view
     * state, and read by the background fetch and by the line view models created from it.
     */
    private Date selectedDate;

    // Params for switching between if should show next dosage (and hide previous)
    // or if should show previous dosage (and hide next)
    private boolean futureHiddenTimeSlots;
    private boolean previousHiddenTimeSlots;
    /**
     * Injected by setter rather than constructor and passed to each non-dispensed line when it is
     * created, so lines built before it is set receive null.
     */
    private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;

    @Inject
    public MedicationScheduledAdministrationViewModel(
            UserAuthorizer userAuthorizer,
            MedicationAdministrationService medicationAdministrationService,
            ILegacyMedicationPrintServiceAPI medicationPrintService,
            MedicationAdministrationUtil medicationAdministrationUtil,
            CuraBus curaBus,
            MedicationDispenseService medicationDispenseService,
            MedicationDispensePeriodService medicationDispensePeriodService,
            ResourceManager resourceManager,
            TimestampService timestampService,
            CitizenContext citizenContext,
            UserContext userContext,
            NavigationService navigationService,
            DialogService dialogService,
            MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService,
            AsyncExecutor asyncExecutor,
            MedicationFormatter medicationFormatter,
            MedicationOrderValueSetHelper medicationOrderValueSetHelper,
            MedicationDialogService medicationDialogService,
            LabelPrinterService labelPrinterService) {
        this.userAuthorizer = userAuthorizer;
        this.medicationAdministrationService = medicationAdministrationService;
        this.medicationPrintService = medicationPrintService;
        this.curaBus = curaBus;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationAdministrationUtil = medicationAdministrationUtil;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
        this.resourceManager = resourceManager;
        this.timestampService = timestampService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.medicationAdministrationAdministerPackedItemDialogService = medicationAdministrationAdministerPackedItemDialogService;
        this.asyncExecutor = asyncExecutor;
        this.medicationFormatter = medicationFormatter;
        this.medicationOrderValueSetHelper = medicationOrderValueSetHelper;
        this.medicationDialogService = medicationDialogService;
        this.labelPrinterService = labelPrinterService;
        // Registration subscribes this instance to server sync events; unregister must be called
        // when the dialog goes away, or the bus keeps delivering events to it.
        curaBus.registerReceiver(this);
        now = DateUtil.createMinuteAlignedDate(new Date());
    }

    @Override
    protected ScheduledAdministrationModel loadDataForSpecialized(NavigationParameter navigationParameter)
            throws ServiceException {
        // Loads for the aligned form of now, and the helper also stores that date in selectedDate,
        // so the first view always opens on today's schedule unless restored state later changes
        // selectedDate.
        model = getAllOrdersForScheduledAdministrationTableView(DateUtil.createAlignedDate(now));
        return model;
    }

    @Override
    protected void modelToViewModel(ScheduledAdministrationModel model) {
        // The current slot is chosen among the model's dosage times relative to the fixed now,
        // then turned into indexes; on a date other than now's day only the -1 sentinel is set.
        Date currentDosageTimeslot = medicationAdministrationUtil.findCurrentTimeslot(model.getDosageTimes(), now);
        updateCurrentTimeslot(now, currentDosageTimeslot);

        // Uses the field rather than a parameter, so the label follows whichever date the last
        // load stored.
        setLabelForSelectedDate(selectedDate);

        // The point is to change the value every time so the view will be forced to
        // update.
        modelReadyViewModel.setValue(!modelReadyViewModel.getValue());
    }

    @Override
    protected void saveModel(ScheduledAdministrationModel model) throws ServiceException {
        // The dialog only displays data; administrations are created through the dialogs and
        // navigation started from the lines, so reaching this save hook is treated as a
        // programming error.
        throw new IllegalStateException("Should never be called");
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    /**
     * Delivered on the main thread, so fetchData is started from the UI thread and its busy lock
     * can be shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronizedEvent(ServerSynchronizedEvent event) {
        // Refetches only while a citizen is open and only when the sync touched effectuations or
        // administrations for that citizen; other sync events are ignored.
        if (citizenContext.isInCitizenContext()
                && event.wasSynchronized(getClassesInOverview(), citizenContext.getCurrentCitizenReference())) {
            fetchData();
        }
    }

    /**
     * A fresh list is built on each call, holding the two wrapper types whose changes affect this
     * table.
     */
    private List<Class<? extends FhirWrapper<?>>> getClassesInOverview() {
        List<Class<? extends FhirWrapper<?>>> classes = new ArrayList<>(2);
        classes.add(CuraMedicationEffectuation.class);
        classes.add(CuraMedicationAdministration.class);
        return classes;
    }

    /**
     * Reloads the model for selectedDate on a background task with a busy lock; per the lock's
     * name, an error finishes the activity rather than leaving a stale table.
     */
    private void fetchData() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<ScheduledAdministrationModel>(
                dialogService.busyLockFinishActivityOnError()) {
            @Override
            public ScheduledAdministrationModel runBackground() throws ServiceException {
                // Runs off the UI thread, reading selectedDate at that moment; a date change made
                // while this task runs is not picked up by it.
                return getAllOrdersForScheduledAdministrationTableView(selectedDate);
            }

            @Override
            public void onSuccess(ScheduledAdministrationModel model) {
                // Back on the result side, the new model replaces the old one before the derived
                // state is rebuilt, because modelToViewModel and createViewModels both read the
                // model field.
                MedicationScheduledAdministrationViewModel.this.model = model;
                modelToViewModel(MedicationScheduledAdministrationViewModel.this.model);
                // Builds lines against the current dosageTimesForDisplay; that list is not
                // recalculated here, so it keeps the columns chosen by the last
                // calculateTimeslotsForDisplay call.
                createViewModels();
            }
        });
    }

    /**
     * Stores the date first, then asks the service for the whole table, passing the dispense
     * period active on that date and whether the user has the stock-management profile, which
     * decides whether stock-based orders are included.
     */
    private ScheduledAdministrationModel getAllOrdersForScheduledAdministrationTableView(Date selectedDate)
            throws ServiceException {
        // Set before the service call, so selectedDate changes even when loading then fails.
        this.selectedDate = selectedDate;
        try {
            return medicationAdministrationService.getAllOrdersForScheduledAdministrationTable(
                    getActiveDispensePeriod(selectedDate),
                    citizenContext.getCurrentCitizenReference(),
                    userContext.hasFunctionalProfile(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION),
                    selectedDate,
                    now);
        } catch (MissingEffectuationConversionFactorException e) {
            // Converts the checked conversion-factor failure into a ServiceException subtype whose
            // message comes from resourceManager, so callers only need to handle ServiceException.
            throw new MissingDataServiceException(e.getErrorMessage(resourceManager));
        }
    }

    /**
     * Rebuilds every table line for the current model and displayed dosage times; with no
     * displayed times the table is simply emptied.
     */
    void createViewModels() {
        if (!dosageTimesForDisplay.isEmpty()) {
            List<ScheduledAdministrationBaseLineViewModel> viewModels = new ArrayList<>();

            // The pillbox sum line is always first and is built outside the try, since only the
            // dosage-bag and non-dispensed steps declare the conversion-factor exception.
            ScheduledAdministrationBaseLineViewModel viewModelForPillboxes = createSumLineModelForPillboxDispensed(
                    model.getPillBoxDispensedOrders());
            viewModels.add(viewModelForPillboxes);

            // If any step inside fails on a missing conversion factor, no partial table is shown:
            // the list is cleared and an error dialog is raised instead.
            try {
                ScheduledAdministrationBaseLineViewModel viewModelForDosageBags = createSumLineModelForDosageDispensed(
                        model.getDosageDispensedOrders(), model.getDosageBagDispensedEffectuations());
                viewModels.add(viewModelForDosageBags);

                addNonDispensedOrdersToList(viewModels, model.getNonDispensedOrders().getNonDispensedOrders(), false);
                // The stock-based group can be absent, presumably when the user lacks the
                // stock-management profile passed at load time; null skips those lines.
                if (model.getNonDispensedOrdersFromMedicationStock() != null) {
                    addNonDispensedOrdersToList(viewModels, model
                            .getNonDispensedOrdersFromMedicationStock().getNonDispensedOrders(), true);
                }
                // All lines are swapped in with one call, so observers see the finished list
                // rather than one line at a time.
                administrationLineViewModels.replaceAll(viewModels);
            } catch (MissingEffectuationConversionFactorException e) {
                administrationLineViewModels.clear();
                dialogService.showErrorWhenOnUIThread(new MissingDataServiceException(e.getErrorMessage(resourceManager)));
            }
        } else {
            administrationLineViewModels.clear();
        }
    }

    private void addNonDispensedOrdersToList(
            List<ScheduledAdministrationBaseLineViewModel> viewModels,
            List<ScheduledMedicationOrderForAdministration> nonDispensedOrders,
            boolean fromMedicationStock) {
        // Starts true only for stock orders, so only the first stock line gets the title label;
        // for example three stock orders yield flags true, false, false, while non-stock orders
        // always get false.
        boolean isFirstMedicationStockItem = fromMedicationStock;
        for (ScheduledMedicationOrderForAdministration order : nonDispensedOrders) {
            ScheduledAdministrationBaseLineViewModel viewModel = createLineModelForNonDispensed(dosageTimesForDisplay,
                    order, fromMedicationStock, isFirstMedicationStockItem);
            if (fromMedicationStock && isFirstMedicationStockItem) {
                isFirstMedicationStockItem = false;
            }
            viewModels.add(viewModel);
        }
    }

    /**
     * Convenience form for a plain non-stock line without the stock title label.
     */
    private ScheduledAdministrationBaseLineViewModel createLineModelForNonDispensed(List<Date> dosageTimesForDisplay,
            ScheduledMedicationOrderForAdministration order) {
        return createLineModelForNonDispensed(dosageTimesForDisplay, order, false, false);
    }

    private ScheduledAdministrationBaseLineViewModel createLineModelForNonDispensed(List<Date> dosageTimesForDisplay,
            ScheduledMedicationOrderForAdministration model, boolean isMedicationStockLine,
            boolean showMedicationStockTitleLabel) {
        // Each line receives this view model as its last argument so it can call back into it, for
        // example for the effectuation dialog callback or the hidden-slot checks.
        ScheduledAdministrationLineViewModel viewModel = new ScheduledAdministrationLineViewModel(resourceManager,
                dialogService, navigationService, model, medicationDispenseService, timestampService,
                medicationFormatter,
                medicationOrderValueSetHelper,
                selectEffectuationForDispenseDialogService,
                medicationAdministrationAdministerPackedItemDialogService,
                asyncExecutor,
                labelPrinterService,
                userContext,
                medicationPrintService, isMedicationStockLine, showMedicationStockTitleLabel, this);
        // The line is given the displayed dosage times so its cells line up with the table
        // columns.
        viewModel.setModel(model, dosageTimesForDisplay);
        return viewModel;
    }

    /**
     * Sums the pills dispensed across all pillbox orders into one line, which also gets the
     * selected date, the active dispense period id (possibly null) and the orders themselves.
     */
    private ScheduledAdministrationBaseLineViewModel createSumLineModelForPillboxDispensed(
            List<MedicationOrderWithDispenses> list) {
        // Raw list and raw types are used here, so element types are not checked by the compiler
        // at these calls.
        List structuredMedicationDispenseList = medicationDispenseUtil
                .getStructuredMedicationDispenses(list);
        DispensePillCountModel model = pillCountUtil.calculatePillCount(structuredMedicationDispenseList);

        List orders = list.stream()
                .map(dispenses -> dispenses.getMedicationOrder())
                .collect(Collectors.toList());
        return new ScheduledAdministrationPillboxLineViewModel(model, selectedDate, getActiveDispensePeriodId(),
                navigationService, resourceManager, dialogService, medicationFormatter, medicationOrderValueSetHelper,
                orders, medicationDialogService);
    }

    private ScheduledAdministrationBaseLineViewModel createSumLineModelForDosageDispensed(
            List<MedicationOrderWithDispenses> list, Map<IdDt, MedicationEffectuation> dosageBagEffectuations)
            throws MissingEffectuationConversionFactorException {

        // Orders that cannot be dispensed
        List<String> cannotDispenseOrderTexts = list.stream()
                .filter(dispenses -> dispenses
                        .getDispensedState() == MedicationOrderDispensedState.CANNOT_DISPENSE)
                .map(dispenses -> medicationFormatter.formatOrder(dispenses.getMedicationOrder(), resourceManager))
                .collect(Collectors.toList());

        // Orders that have changed
        List<String> orderChangedTexts = list.stream()
                .filter(dispenses -> dispenses.getState() == MedicationOrderWithDispensesState.CHANGED)
                .map(dispenses -> medicationFormatter.formatOrder(dispenses.getMedicationOrder(), resourceManager))
                .collect(Collectors.toList());

        // Only display the Administer dosage bag row if no order cannot be dispensed
        // or has changed
        if (cannotDispenseOrderTexts.isEmpty() && orderChangedTexts.isEmpty()) {
            // Reached only when every dosage-bag order is dispensable and unchanged; builds the
            // date-to-schedule map from the orders and their dosage-bag effectuations and counts
            // pills from it.
            MultiMap alreadyAdministratedData = pillCountUtil
                    .getDateToDaySchedulesMapDosageDispensed(list, dosageBagEffectuations);
            DispensePillCountModel pillCountModels = pillCountUtil.calculatePillCount(alreadyAdministratedData);
            List orders = list.stream()
                    .map(dispenses -> dispenses.getMedicationOrder())
                    .collect(Collectors.toList());
            // Also passes the dosage-bag orders that still lack effectuations and the user
            // authorizer, so the line can decide what to offer for them.
            return new ScheduledAdministrationDosageBagLineViewModel(pillCountModels, getActiveDispensePeriodId(),
                    selectedDate, navigationService, resourceManager, dialogService, medicationFormatter,
                    medicationOrderValueSetHelper, orders,
                    model.getDosageBagDispensedOrdersWithoutEffectuations(), userAuthorizer, medicationDialogService);
        } else {
            // If any order cannot be dispensed or has changed, a failed-state line listing their
            // formatted texts replaces the normal row; for example one changed order out of three
            // gives an empty first list and a one-entry second list.
            return new ScheduledAdministrationDosageBagDispensedFailedStateLineViewModel(cannotDispenseOrderTexts,
                    orderChangedTexts,
                    resourceManager);
        }
    }

    /**
     * Only the selected date is kept as extra view state, so a recreated view reopens on the same
     * day.
     */
    @Override
    protected Serializable getExtraViewState() {
        return new MedicationScheduledAdministrationExtraState(selectedDate);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Assumes the state was produced by getExtraViewState; any other Serializable fails with
        // ClassCastException.
        MedicationScheduledAdministrationExtraState state = (MedicationScheduledAdministrationExtraState) extraViewState;
        this.selectedDate = state.selectedDate;
    }

    /**
     * Returns null when the loaded model has no active dispense period; the sum lines receive that
     * null as their period id.
     */
    private IdDt getActiveDispensePeriodId() {
        if (model.getActiveDispensePeriod() != null) {
            return model.getActiveDispensePeriod().getId();
        }
        return null;
    }

    /**
     * Asks for the dispense period covering the given date for the current citizen, with the final
     * flag set to true.
     */
    private MedicationDispensePeriod getActiveDispensePeriod(Date datetime)
            throws ServiceException, MissingEffectuationConversionFactorException {
        return medicationDispensePeriodService.getMedicationDispensePeriodFromDate(
                citizenContext.getCurrentCitizenReference(), datetime, true);
    }

    /**
     * Exposes the line list in observable form for the view to bind to.
     */
    ObservableItems<ScheduledAdministrationBaseLineViewModel> getAdministrationLineViewModelsForNonStructured() {
        return administrationLineViewModels.getObservableItems();
    }

    /**
     * Returns the model's list directly, so updateCurrentTimeslot sorting it also reorders the
     * list seen through the model.
     */
    List<Date> getDosageTimes() {
        return model.getDosageTimes();
    }

    List<Date> getDosageTimesForDisplay() {
        return dosageTimesForDisplay;
    }

    /**
     * Accessors below expose state computed by updateCurrentTimeslot and
     * calculateTimeslotsForDisplay; they are only meaningful after those have run.
     */
    int getCurrentTimeSlotOfAllOnDay() {
        return currentTimeSlotOfAllOnDay;
    }

    public int getCurrentTimeSlotOfShown() {
        return currentTimeSlotOfShown;
    }

    public boolean getFutureHiddenTimeSlots() {
        return futureHiddenTimeSlots;
    }

    public boolean getPreviousHiddenTimeSlots() {
        return previousHiddenTimeSlots;
    }

    /**
     * Returns the minute-aligned time fixed at construction, not the current clock.
     */
    Date getCurrentDateTime() {
        return now;
    }

    BooleanViewModel getModelReadyViewModel() {
        return modelReadyViewModel;
    }

    /**
     * Each call creates a new button model with its own callback; back moves the selected date one
     * day earlier.
     */
    ButtonViewModel getNavigateDateBack() {
        return new ButtonViewModel(new NavigateToDateButtonCallback(false));
    }

    ButtonViewModel getNavigateDateForward() {
        return new ButtonViewModel(new NavigateToDateButtonCallback(true));
    }

    TextValueWidgetViewModel getLabelForSelectedDate() {
        return dateLabelViewModel;
    }

    /**
     * Requires a loaded model; unlike hasOrders, it has no null guard.
     */
    boolean hasNonDispensedOrders() {
        return model.getNonDispensedOrders().hasOrders();
    }

    /**
     * False both before any model is loaded and when the loaded model reports it is empty.
     */
    boolean hasOrders() {
        return model != null && !model.isEmpty();
    }

    /**
     * Computes both slot indexes only when the selected date is the same day as now; the all-day
     * index is found after sorting the day's dosage times so it matches their time order.
     */
    private void updateCurrentTimeslot(Date currentDate, Date currentTimeslot) {
        if (DateUtil.isSameDay(currentDate, selectedDate)) {
            List<Date> dosages = getDosageTimes();
            Collections.sort(dosages);
            currentTimeSlotOfAllOnDay = findIndexForCurrentTimeSlot(dosages, currentTimeslot);
            currentTimeSlotOfShown = findIndexForCurrentTimeSlot(dosageTimesForDisplay, currentTimeslot);
        } else {
            // Marks "not today" for isSameDay; currentTimeSlotOfShown keeps its previous value in
            // this branch.
            currentTimeSlotOfAllOnDay = -1;
        }
    }

    /**
     * Linear search returning the position of the current slot, or 0 when it is not found.
     */
    private int findIndexForCurrentTimeSlot(List<Date> dosageTimes, Date currentTimeslot) {
        for (int j = 0; j < dosageTimes.size(); j++) {
            // Compares references with ==, not Date values, so it matches only when the given
            // timeslot is the very instance held in the list.
            if (currentTimeslot == dosageTimes.get(j)) {
                return j;
            }
        }
        return 0;
    }

    /**
     * Relative words are used for today, tomorrow and yesterday; any other date is shown as a date
     * with its weekday.
     */
    void setLabelForSelectedDate(Date selectedDate) {
        String dateText;
        if (DateUtil.isToday(selectedDate)) {
            dateText = resourceManager.getResource("medication_administration_today");
        } else if (DateUtil.isTomorrow(selectedDate)) {
            dateText = resourceManager.getResource("medication_administration_tomorrow");
        } else if (DateUtil.isYesterday(selectedDate)) {
            dateText = resourceManager.getResource("medication_administration_yesterday");
        } else {
            dateText = DateUtil.getDisplayDateString(selectedDate, DateUtil.DATE_AND_WEEK_DAY);
        }
        dateLabelViewModel.setValue(dateText);
    }

    /**
     * Calculates which timeslots should be displayed.
     * Also sets if the previous or future dosages are hidden (to be able to
     * navigate in the table view)
     */
    List<Date> calculateTimeslotsForDisplay(int maxColumnsForDateTable) {
        // Index just after the current time slot
        int startIndex = currentTimeSlotOfAllOnDay + 1;

        // Without a model there is nothing to show, so the display list becomes empty.
        if (model != null) {
            List<Date> dosageTimes = getDosageTimes();

            // On today's date the window is placed around the current slot; on other days the
            // earliest times fill the columns.
            if (isSameDay()) {
                int offset;
                // Caps the number of slots after the current one at 3, or at one less than the
                // column count when fewer than 4 columns exist; for example 2 columns give an
                // offset of 1.
                if (maxColumnsForDateTable < 4) {
                    offset = maxColumnsForDateTable - 1;
                } else {
                    offset = 3;
                }
                // Exclusive end of the window, bounded by the list size.
                int endIndex = Math.min(startIndex + offset, dosageTimes.size());

                // Future slots are hidden only when the columns cannot hold all dosage times and
                // the window ends before the last one.
                futureHiddenTimeSlots = maxColumnsForDateTable < dosageTimes.size() && endIndex < dosageTimes.size();

                // If there are future hidden dosages then hide last one
                if (futureHiddenTimeSlots && maxColumnsForDateTable > 1) {
                    // Frees one column, so for example 5 columns with later slots hidden show 4
                    // dosage times.
                    maxColumnsForDateTable = maxColumnsForDateTable - 1;
                }

                // Start the window would need to end at endIndex with the current column count; it
                // can be negative and is clamped only below.
                int fakeStartIndex = endIndex - maxColumnsForDateTable;
                // Worked example: 8 times, current index 4, 5 columns give endIndex 8, no future
                // hiding, fakeStartIndex 3 and previous slots hidden.
                previousHiddenTimeSlots = fakeStartIndex > 0;

                // Compares the column count with the slots up to and including the current one;
                // when the columns left over would not reach the offset, the list is narrowed to
                // the window.
                int numberToDisplay = maxColumnsForDateTable - startIndex;
                if (numberToDisplay < offset) {
                    fakeStartIndex = Math.max(fakeStartIndex, 0);
                    // In the example above the window is indices 3 to 7; with current index 1
                    // instead, endIndex is 5, columns drop to 4 and the window is indices 1 to 4.
                    dosageTimes = new ArrayList<>(dosageTimes.subList(fakeStartIndex, endIndex));
                }
            } else {
                // Other days never hide earlier slots, since display always starts at the first
                // dosage time.
                futureHiddenTimeSlots = dosageTimes.size() > maxColumnsForDateTable;
                previousHiddenTimeSlots = false;
            }

            // Takes the first columns' worth of the possibly narrowed list; the copy keeps the
            // display list from following later changes to the model's list.
            maxColumnsForDateTable = Math.min(maxColumnsForDateTable, dosageTimes.size());
            dosageTimesForDisplay = new ArrayList<>(
                    (dosageTimes.subList(0, maxColumnsForDateTable)));
            // Recomputes the shown index against the new display list, since its positions differ
            // from those of the whole day.
            currentTimeSlotOfShown = findIndexForCurrentTimeSlot(dosageTimesForDisplay,
                    medicationAdministrationUtil.findCurrentTimeslot(dosageTimesForDisplay, now));
        } else {
            dosageTimesForDisplay = new ArrayList<>();
        }

        LOGGER.debug("Calculated the following dosage times for display {}", dosageTimesForDisplay);

        return dosageTimesForDisplay;
    }

    /**
     * True only after updateCurrentTimeslot has run for a selected date on the same day as now.
     */
    boolean isSameDay() {
        return currentTimeSlotOfAllOnDay != -1;

    }

    /**
     * Counts all of the day's dosage times, not only displayed ones; with no model the count is 0.
     */
    boolean areAllDosagesShown(int maxDosagesToDisplay) {
        List<Date> dosages = model != null ? model.getDosageTimes() : new ArrayList<>();
        return dosages.size() <= maxDosagesToDisplay;
    }

    /**
     * True when the line has a planned dosage that is not displayed and lies before the first
     * displayed time; dosageTimesForDisplay must not be empty, or get(0) throws.
     */
    boolean hasPreviousHiddenTimeSlots(ScheduledAdministrationBaseLineViewModel collapsedModel) {
        List<Date> plannedDosages = collapsedModel.getAllPlannedDosages();
        for (Date d : plannedDosages) {
            if (!dosageTimesForDisplay.contains(d) && d.before(dosageTimesForDisplay.get(0))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the line has a planned dosage that is not displayed and lies after the first
     * displayed time; the same non-empty requirement applies.
     */
    boolean hasFutureHiddenTimeSlots(ScheduledAdministrationBaseLineViewModel collapsedModel) {
        List<Date> plannedDosages = collapsedModel.getAllPlannedDosages();
        for (Date d : plannedDosages) {
            if (!dosageTimesForDisplay.contains(d) && d.after(dosageTimesForDisplay.get(0))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks only past dates more than 14 days from now; future dates of any distance pass this
     * check.
     */
    private boolean isOlderThenTwoWeeks(Date datetime) {
        return DateUtil.daysBetween(now, datetime) > 14 && datetime.before(now);
    }

    /**
     * Nothing is edited in this dialog, so there are never unsaved changes and the model passes
     * through unchanged.
     */
    @Override
    protected boolean hasUnsavedChanges(ScheduledAdministrationModel currentModel) {
        return false;
    }

    @Override
    protected ScheduledAdministrationModel viewModelToModel(ScheduledAdministrationModel currentModel) {
        return currentModel;
    }

    /**
     * Must be called before lines are created for them to receive the dialog service.
     */
    public void setSelectEffectuationForDispenseDialogService(
            SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService) {
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
    }

    /**
     * Bundles the chosen time, dosage and optional existing administration into a callback that
     * runs once the user picks an effectuation.
     */
    SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(Date chosenTime, Double dosage,
            MedicationAdministration medicationAdministration) {
        return new SelectEffectuationDialogCallbackImpl(chosenTime, dosage, medicationAdministration);
    }

    private class NavigateToDateButtonCallback
            implements
            ButtonViewModelCallback {
        boolean isForward;

        NavigateToDateButtonCallback(boolean isForward) {
            this.isForward = isForward;
        }

        @Override
        public void onClick() {
            // Steps one day from the currently selected date, forward or back depending on the
            // button.
            Date newDate = DateUtil.addDays(selectedDate, isForward ? 1 : -1);
            // A date past the two-week limit only shows an information dialog and leaves the
            // selected date unchanged.
            if (isOlderThenTwoWeeks(newDate)) {
                dialogService.showInformation(
                        resourceManager.getResource("medication_administration_timeframe_dialog_message"),
                        resourceManager.getResource("medication_administration_timeframe_dialog_title"),
                        resourceManager.getResource("ok_continue"));
            } else {
                // The date is stored before fetchData so the background load reads the new day.
                selectedDate = newDate;
                fetchData();
            }
        }

    }

    /**
     * Serializable holder for the selected date used by the extra view state methods.
     */
    private final static class MedicationScheduledAdministrationExtraState
            implements
            Serializable {
        Date selectedDate;

        public MedicationScheduledAdministrationExtraState(Date selectedDate) {
            this.selectedDate = selectedDate;
        }

    }

    private class SelectEffectuationDialogCallbackImpl
            implements
            SelectEffectuationDialogCallback {
        Date chosenTime;
        Double dosage;
        MedicationAdministration medicationAdministration;

        SelectEffectuationDialogCallbackImpl(Date chosenTime, Double dosage,
                MedicationAdministration medicationAdministration) {
            this.chosenTime = chosenTime;
            this.dosage = dosage;
            this.medicationAdministration = medicationAdministration;
        }

        @Override
        public void effectuationSelected(MedicationEffectuation medicationEffectuation) {
            // Converts the callback's dosage into an administration dosage using the chosen
            // effectuation.
            Double administrationDosage = medicationAdministrationUtil.calculateDosageFromEffectuation(dosage,
                    medicationEffectuation);

            // If this is administer => open the administer packed item dialog
            if (medicationAdministration != null
                    && medicationAdministration.getStatus() == MedicationAdministrationStatusEnum.IN_PROGRESS) {
                // An existing administration that is still in progress is completed in the
                // packed-item dialog, which gets its formatted dosage and the chosen time.
                String dosageString = MedicationAdministrationUtil.getAdministrationDosageString(
                        medicationAdministration, resourceManager, false);
                MedicationAdministrationAdministerPackedItemDialogNavigationParameter navParam = new MedicationAdministrationAdministerPackedItemDialogNavigationParameter(
                        dosageString,
                        medicationAdministration, chosenTime);
                medicationAdministrationAdministerPackedItemDialogService.showDialog(navParam);
            } else {
                // If not => navigate to create administration view
                MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter medicationAdministrationNavigationParameter = new MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter(
                        medicationEffectuation.getOrder().getId(), medicationEffectuation.getMedicationModel(),
                        chosenTime, administrationDosage, medicationEffectuation.getResource().getReference(),
                        medicationEffectuation.getMedicationStockItemDTO() != null
                                && medicationEffectuation.getMedicationStockItemDTO().isPackAction());
                // Otherwise a new administration is created: order id, medication, time, computed
                // dosage and effectuation reference are passed, and the pack flag is true only
                // when a stock item exists and is a pack action.
                navigationService.navigateTo(NavigationNameValue.MEDICATION_ADMINISTRATION,
                        medicationAdministrationNavigationParameter);
            }
        }
    }

}
