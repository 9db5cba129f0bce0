/*
 * Builds the citizen card that summarises upcoming scheduled medication administrations as up to
 * four rows: pillbox dispensed, dosage dispensed, not dispensed, and not dispensed but given from
 * medication stock. getDataInBackground reads the clock and calls getData, which runs
 * configureTimeslots and then turns each non-empty timeslot list into a card item.
 * configureTimeslots collects dispensed orders from the previous, active and next dispense periods
 * around a window of twelve hours before and after now. It removes those orders from the day's
 * scheduled orders and splits the rest by whether they are administered from stock. fillTimeslots
 * then writes the shared per-group timeslot lists and current-timeslot strings, so it must run
 * before addItem reads those fields.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePillCountUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderFixedTimeUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrderForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrdersForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ActiveMedicationDispensePeriodsContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensedState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDosageBagDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;

import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Card list view model whose items are one row per administration category; the empty text set in
 * the constructor is shown when no category has timeslots, because shouldShowEmptyLabel returns
 * true.
 */
@RequiresPermissions(CuraPermissions.AdministerMedication)
public class CitizenScheduledMedicationAdministrationCardViewModel extends
                                                                   AbstractCitizenContextCardListViewModel<CitizenScheduledMedicationAdministrationCardItemViewModel>
{
    /**
     * Time-only format used to turn each group's current timeslot into the string shown on its
     * row.
     */
    private final Format dateFormat = DateUtil.TIME_ONLY;
    /**
     * Created in the constructor rather than injected, and used only when building pillbox
     * timeslots.
     */
    private MedicationDispenseUtil medicationDispenseUtil;
    private MedicationDispensePillCountUtil medicationDispensePillCountUtil;
    /**
     * Combines a schedule day with a dosage time of day to produce the concrete timestamp of a
     * pillbox timeslot.
     */
    private MedicationOrderFixedTimeUtil fixedTimeUtil;
    /**
     * Current timeslot strings per group, written by fillTimeslots on every load and handed to the
     * matching item view model by addItem.
     */
    private String currentTimeslotPillboxString;
    private String currentTimeslotDosageString;
    private String currentTimeslotNonDispensedString;
    private String currentTimeslotNonDispensedAdministerFromMedicationStockString;
    /**
     * Display timeslot lists per group, also written by fillTimeslots; an empty list means addItem
     * creates no row for that group.
     */
    private List<String> pillboxTimeslots;
    private List<String> dosageDispensedTimeslots;
    private List<String> nonDispensedTimeslots;
    private List<String> nonDispensedAdministerFromMedicationStockTimeslots;
    private final MedicationDispensePeriodService medicationDispensePeriodService;
    private final MedicationOrderService medicationOrderService;
    private final MedicationDosageUtil medicationDosageUtil;
    private final MedicationOrderUtil medicationOrderUtil;
    private final MedicationAdministrationUtil medicationAdministrationUtil;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    private final MedicationAdministrationService medicationAdministrationService;
    private final MedicationAdministrationUIService medicationAdministrationUIService;

    /**
     * Receives the shared card infrastructure for the base class plus the services used to load
     * orders, dispense periods and administrations; the three helper utilities are constructed
     * directly here.
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    @Inject
    public CitizenScheduledMedicationAdministrationCardViewModel(
            final CuraBus bus,
            final AsyncExecutor executor,
            final DialogService dialogService,
            final CitizenContext citizenContext,
            final NavigationService navigationService,
            final ResourceManager resourceManager,
            final UserContext userContext,
            final UserAuthorizer userAuthorizer,
            final MedicationDispensePeriodService medicationDispensePeriodService,
            final MedicationOrderService medicationOrderService,
            final MedicationDosageUtil medicationDosageUtil,
            final MedicationOrderUtil medicationOrderUtil,
            final MedicationAdministrationUtil medicationAdministrationUtil,
            final MedicationAdministrationService medicationAdministrationService,
            final MedicationAdministrationUIService medicationAdministrationUIService)
    {
        super(bus, executor, dialogService, citizenContext, userContext);
        this.medicationDispenseUtil = new MedicationDispenseUtil();
        this.medicationDispensePillCountUtil = new MedicationDispensePillCountUtil();
        this.fixedTimeUtil = new MedicationOrderFixedTimeUtil();
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
        this.medicationOrderService = medicationOrderService;
        this.medicationDosageUtil = medicationDosageUtil;
        this.medicationOrderUtil = medicationOrderUtil;
        this.medicationAdministrationUtil = medicationAdministrationUtil;
        this.medicationAdministrationService = medicationAdministrationService;
        this.medicationAdministrationUIService = medicationAdministrationUIService;

        // Sets the text the base class shows when the item list is empty, which happens when all
        // four timeslot lists are empty.
        getEmptyViewModel().setValue(resourceManager.getResource("medication_administration_no_scheduled_administration"));
    }

    @Override
    public HelpIdEnum getHelpId()
    {
        return HelpIdEnum.CITIZEN_SCHEDULE_MEDICATION_ADMINISTRATION_CARD_APP;
    }

    /**
     * Opens the full scheduled administration view; the card itself only shows a summary.
     */
    public void cardClicked()
    {
        navigationService.navigateTo(NavigationNameValue.MEDICATION_SCHEDULED_ADMINISTRATION);
    }

    @Override
    protected List<CitizenScheduledMedicationAdministrationCardItemViewModel> getDataInBackground() throws ServiceException
    {
        // now drives the twelve-hour window and the current timeslot lookup, while the aligned
        // form of the same instant is used for day-based lookups of scheduled orders and
        // dispenses.
        Date now = new Date();
        Date alignedDate = DateUtil.createAlignedDate(now);
        return getData(now, alignedDate);
    }

    /**
     * Package-visible and takes both dates as parameters so the clock can be fixed from outside;
     * getDataInBackground passes the real current time.
     */
    List<CitizenScheduledMedicationAdministrationCardItemViewModel> getData(Date now, Date alignedDate) throws ServiceException
    {
        try
        {
            configureTimeslots(now, alignedDate);
        }
        catch (MissingEffectuationConversionFactorException e)
        {
            // Turns the conversion-factor failure into a MissingDataServiceException whose message
            // is resolved through the resource manager, so callers only have to handle
            // ServiceException types.
            throw new MissingDataServiceException(e.getErrorMessage(resourceManager));
        }
        // The order of the addItem calls fixes the row order on the card: pillbox, dosage, not
        // dispensed, then from stock.
        List<CitizenScheduledMedicationAdministrationCardItemViewModel> models = new ArrayList<>();
        addItem(models, pillboxTimeslots, "structured_medication_dispense_card_item_pillbox", currentTimeslotPillboxString);
        addItem(models, dosageDispensedTimeslots, "structured_medication_dispense_card_item_dosis", currentTimeslotDosageString);
        addItem(models, nonDispensedTimeslots, "structured_medication_dispense_card_item_nondispensed", currentTimeslotNonDispensedString);
        addItem(models, nonDispensedAdministerFromMedicationStockTimeslots, "structured_medication_dispense_card_item_administered_from_stock",
                currentTimeslotNonDispensedAdministerFromMedicationStockString);
        return models;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed()
    {
        // Lists the FHIR wrapper types whose data this card is built from, for the base class.
        return Arrays.asList(CuraMedicationOrder.class, CuraMedicationDispensePeriodList.class, CuraMedicationDosageBagDispense.class,
                CuraMedicationDispensePeriodList.class);
    }

    /**
     * Adds a row only when the group has at least one timeslot; the row label is resolved from the
     * given resource key.
     */
    private void addItem(List<CitizenScheduledMedicationAdministrationCardItemViewModel> items, List<String> timeslotsString, String resourceString,
            String currentTimeslot)
    {
        if (!timeslotsString.isEmpty())
        {
            items.add(new CitizenScheduledMedicationAdministrationCardItemViewModel(resourceManager.getResource(resourceString), timeslotsString,
                    currentTimeslot, navigationService));
        }
    }

    private void configureTimeslots(final Date now, final Date date) throws ServiceException, MissingEffectuationConversionFactorException
    {
        // Window from twelve hours before to twelve hours after now; for example, now at 14:00
        // gives 02:00 today to 02:00 tomorrow, and every timeslot outside it is dropped.
        TimeInterval interval = new TimeInterval(DateUtil.addHours(now, -12), DateUtil.addHours(now, 12));
        // Dispense period or pill count
        List<MedicationOrderWithDispenses> ordersForAdministration = new ArrayList<>();
        // Filled by the attach and set methods below with orders from each relevant period, split
        // on whether the order is dosage dispensed.
        List<MedicationOrderWithDispenses> dosageDispensedOrders = new ArrayList<>();
        List<MedicationOrderWithDispenses> notDosageDispensedOrders = new ArrayList<>();
        // Returned periods have already had their NOT_DISPENSED orders removed.
        ActiveMedicationDispensePeriodsContainer periods = getActiveMedicationDispensePeriods();
        // Without any dispense period only dosage-dispensed orders can be found, so the pillbox
        // list stays empty and no pillbox row appears.
        if (periods.noMedicationDispensePeriods())
        {
            dosageDispensedOrders.addAll(setDosageDispensedWithoutDispensePeriod(date));
        }
        else
        {
            // The active period is looked up first because the previous-period lookup needs it to
            // avoid returning the same period twice.
            MedicationDispensePeriod currentPeriod = getActiveDispensePeriod(periods);
            MedicationDispensePeriod previousPeriod = getPreviousMedicationDispensePeriod(interval.getStart(), currentPeriod);
            // Previous, active and next periods all append to the same two lists; an order found
            // in several periods only repeats its dates, which the timeslot sets merge.
            attachPreviousActivePeriod(previousPeriod, dosageDispensedOrders, notDosageDispensedOrders, interval);
            attachActivePeriod(date, currentPeriod, dosageDispensedOrders, notDosageDispensedOrders);
            attachNextActivePeriod(periods, currentPeriod, dosageDispensedOrders, notDosageDispensedOrders, interval);
            // Pillbox orders are only excluded from the scheduled list when dispense periods
            // exist; otherwise this list is empty anyway.
            ordersForAdministration.addAll(notDosageDispensedOrders);
        }
        // Dosage-dispensed orders are excluded from the scheduled list in both branches.
        ordersForAdministration.addAll(dosageDispensedOrders);

        // get scheduled administered orders
        ScheduledMedicationOrdersForAdministration orders = medicationAdministrationService
                .getScheduledMedicationOrdersForAdministration(citizenContext.getCurrentCitizenReference(), date);

        // The pillbox dispense (notDosageDispensedOrders) and the dosage dispense (dosageDispensedOrders) are excluded from the list of scheduled orders
        Map<IdDt, StructuredScheduleDay> withoutDispensedOrders = medicationOrderUtil.filterDispensedOrdersForAppAdministration(orders,
                ordersForAdministration);

        // Map keys are order ids; only orders the current user may administer become models.
        List<ScheduledMedicationOrderForAdministration> scheduledMedicationOrdersForAdministration = createModelsForNonDispensed(withoutDispensedOrders);
        // This call also removes the stock orders from scheduledMedicationOrdersForAdministration
        // in place, so that list ends up holding only the not-dispensed, non-stock orders.
        List<ScheduledMedicationOrderForAdministration> administerFromMedicationStock = filterAndRemoveByMedicationStock(
                scheduledMedicationOrdersForAdministration);
        // Without the stock management profile, stock orders are discarded entirely: they were
        // already removed from the not-dispensed list and now the stock list is emptied too, so
        // they appear on no row.
        boolean supportStockManagement = userContext.hasFunctionalProfile(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION);
        if (!supportStockManagement)
        {
            administerFromMedicationStock = Collections.emptyList();
        }
        // Each list is turned into timeslots inside the same window, measured against now rather
        // than the aligned date.
        fillTimeslots(now, notDosageDispensedOrders, dosageDispensedOrders, scheduledMedicationOrdersForAdministration, administerFromMedicationStock,
                interval);
    }

    /**
     * Create model representing orders not dispensed
     *
     * @param withoutDispensedOrders the orders not dispensed for administration
     * @return a list of all not dispensed orders
     * @throws ServiceException thrown if underlying service fails
     */
    private List<ScheduledMedicationOrderForAdministration> createModelsForNonDispensed(Map<IdDt, StructuredScheduleDay> withoutDispensedOrders)
            throws ServiceException
    {
        // Loads all orders in one service call and looks each up by its string id, instead of
        // fetching them one by one.
        List<ScheduledMedicationOrderForAdministration> scheduledMedicationOrders = new ArrayList<>();
        Map<String, MedicationOrder> medicationOrdersMap = medicationOrderService
                .getMedicationOrdersFromList(new ArrayList<>(withoutDispensedOrders.keySet()));
        for (Map.Entry<IdDt, StructuredScheduleDay> entry : withoutDispensedOrders.entrySet())
        {
            // Convert to ScheduledMedicationOrderForAdministration to be able to check who can administer the order.
            MedicationOrder medicationOrder = medicationOrdersMap.get(FHIRResourceHelper.getIdAsString(entry.getKey()));
            // Skips orders whose administered-by value makes them invisible to the current user,
            // per the authorizer.
            if (medicationAdministrationUtil.isOrderVisibleForUser(userAuthorizer, medicationOrder.getAdministratedBy()))
            {
                // Only the fields this card reads later are filled from the order: the id for
                // timeslot lookup and administered-by for the stock split; the remaining arguments
                // are null, false or empty.
                scheduledMedicationOrders.add(new ScheduledMedicationOrderForAdministration(medicationOrder.getMedicationModel(), entry.getValue(), null,
                        medicationOrder.getId(), null, medicationOrder.getDoseUnit(), false, Collections.emptyList(), medicationOrder.getAdministratedBy(),
                        medicationOrder.isDosageAccordingToDosisInstruction(), false));
            }
        }
        return scheduledMedicationOrders;
    }

    private List<ScheduledMedicationOrderForAdministration> filterAndRemoveByMedicationStock(
            List<ScheduledMedicationOrderForAdministration> scheduledMedicationOrdersForAdministration)
    {
        // Selects orders administered from medication stock by comparing the enum value directly.
        List<ScheduledMedicationOrderForAdministration> administerFromMedicationStock = scheduledMedicationOrdersForAdministration.stream().filter(
                (administration) -> administration.getAdministratedBy() == MedicationOrderAdministratedByValueSet.MEDICATION_STOCK)
                .collect(Collectors.toList());
        // Mutates the caller's list so it keeps only non-stock orders; the removed stock orders
        // are returned as a separate list.
        scheduledMedicationOrdersForAdministration.removeAll(administerFromMedicationStock);
        return administerFromMedicationStock;
    }

    private void attachActivePeriod(final Date date, final MedicationDispensePeriod currentPeriod,
            final List<MedicationOrderWithDispenses> dosageDispensedOrders, final List<MedicationOrderWithDispenses> notDosageDispensedOrders)
            throws ServiceException
    {
        // A finished active period supplies both pillbox and dosage orders; with no active period
        // or an unfinished one, only dosage-dispensed orders around the date are used.
        if (currentPeriod != null && !currentPeriod.isUnfinished())
        {
            setDispensedOrdersInPeriod(dosageDispensedOrders, notDosageDispensedOrders, currentPeriod);
        }
        else
        {
            // No finished active period: collect dosage dispensed orders around the given date
            setDosageDispensedWithoutDispensePeriod(dosageDispensedOrders, date);
        }
    }

    private void attachNextActivePeriod(final ActiveMedicationDispensePeriodsContainer periods, final MedicationDispensePeriod currentPeriod,
            final List<MedicationOrderWithDispenses> dosageDispensedOrders, final List<MedicationOrderWithDispenses> notDosageDispensedOrders,
            TimeInterval interval) throws ServiceException
    {
        // The next period is added only when the active period ends inside the window; for
        // example, with now at 14:00 and the window ending at 02:00, an active period ending at
        // 20:00 pulls in the second period's orders.
        if (currentPeriod != null && currentPeriod.getPeriodEnd().before(interval.getEnd()) && periods.getSecondPeriod() != null)
        {
            MedicationDispensePeriod nextPeriod = periods.getSecondPeriod();
            setDispensedOrdersInPeriod(dosageDispensedOrders, notDosageDispensedOrders, nextPeriod);
        }
    }

    private void attachPreviousActivePeriod(final MedicationDispensePeriod previousPeriod, final List<MedicationOrderWithDispenses> dosageDispensedOrders,
            final List<MedicationOrderWithDispenses> notDosageDispensedOrders, TimeInterval interval) throws ServiceException
    {
        // The previous period is used only if it ends after the window start; for example, with a
        // window start of 02:00, a period ending at 06:00 is included and one ending at 01:00 is
        // not.
        if (previousPeriod != null && previousPeriod.getPeriodEnd().after(interval.getStart()))
        {
            setDispensedOrdersInPeriod(dosageDispensedOrders, notDosageDispensedOrders, previousPeriod);
        }
    }

    /**
     * Builds a temporary period from the given date to the last moment of that day and keeps its
     * dosage-dispensed orders; used when the citizen has no dispense periods at all.
     */
    private List<MedicationOrderWithDispenses> setDosageDispensedWithoutDispensePeriod(final Date date) throws ServiceException
    {
        Date end = DateUtil.createAlignedDateToLastMomentOfDay(date);
        MedicationDispensePeriod periodWithNoDispenses = medicationDispensePeriodService
                .createNewMedicationDispensePeriod(citizenContext.getCurrentCitizenReference(), date, end, null);
        List<MedicationOrderWithDispenses> dosageDispensedOrders = new ArrayList<>();
        // Reads the period's orders directly, unlike the overload below, which goes through
        // medicationDosageUtil.getStructuredDispensedOrders.
        for (MedicationOrderWithDispenses order : periodWithNoDispenses.getOrdersWithDispenses())
        {
            if (order.isDosageDispensed())
            {
                dosageDispensedOrders.add(order);
            }
        }
        return dosageDispensedOrders;
    }

    /**
     * Computes the sorted timeslots for each group, finds each group's current slot relative to
     * now, and stores both the formatted current slot and the trimmed display list in the shared
     * fields.
     */
    private void fillTimeslots(final Date now, final List<MedicationOrderWithDispenses> notDosageDispensedOrders,
            final List<MedicationOrderWithDispenses> dosageDispensedOrders, final List<ScheduledMedicationOrderForAdministration> nonDispensedOrders,
            final List<ScheduledMedicationOrderForAdministration> administerFromMedicationStockOrders, TimeInterval interval) throws ServiceException
    {
        // Pillbox slots come from the dispense day schedules, while the other three groups use
        // each order's planned dosage times.
        List<Date> timeslotsPillbox = getTimeslotsForPillboxDispensed(notDosageDispensedOrders, interval);
        List<Date> timeslotsDosageDispensed = getTimeslots(dosageDispensedOrders, interval);

        List<Date> timeslotsNonDispensed = getTimeslotsNonDispensed(nonDispensedOrders, interval);
        List<Date> timeslotsAdministerFromMedicationStock = getTimeslotsNonDispensed(administerFromMedicationStockOrders, interval);

        // The current timeslot is chosen per group, so different rows can show different current
        // times.
        Date currentPillboxTimeslot = medicationAdministrationUtil.findCurrentTimeslot(timeslotsPillbox, now);
        Date currentDosageDispensedTimeslot = medicationAdministrationUtil.findCurrentTimeslot(timeslotsDosageDispensed, now);
        Date currentNonDispensedTimeslot = medicationAdministrationUtil.findCurrentTimeslot(timeslotsNonDispensed, now);
        Date currentAdministerFromMedicationStockTimeslot = medicationAdministrationUtil.findCurrentTimeslot(timeslotsAdministerFromMedicationStock, now);

        // Each current slot is formatted with the time-only format for display on its row.
        currentTimeslotPillboxString = dateFormat.format(currentPillboxTimeslot);
        currentTimeslotDosageString = dateFormat.format(currentDosageDispensedTimeslot);
        currentTimeslotNonDispensedString = dateFormat.format(currentNonDispensedTimeslot);
        currentTimeslotNonDispensedAdministerFromMedicationStockString = dateFormat.format(currentAdministerFromMedicationStockTimeslot);

        // The card shows the list returned for each group around its current slot, not the full
        // list.
        pillboxTimeslots = medicationAdministrationUIService.getTimeslotsForDisplayOnCard(timeslotsPillbox, currentPillboxTimeslot);
        dosageDispensedTimeslots = medicationAdministrationUIService.getTimeslotsForDisplayOnCard(timeslotsDosageDispensed, currentDosageDispensedTimeslot);
        nonDispensedTimeslots = medicationAdministrationUIService.getTimeslotsForDisplayOnCard(timeslotsNonDispensed, currentNonDispensedTimeslot);
        nonDispensedAdministerFromMedicationStockTimeslots = medicationAdministrationUIService
                .getTimeslotsForDisplayOnCard(timeslotsAdministerFromMedicationStock, currentAdministerFromMedicationStockTimeslot);

    }

    /**
     * Routes each structured dispensed order of the period into the dosage list or the pillbox
     * list according to isDosageDispensed, appending to lists that may already hold orders from
     * other periods.
     */
    private void setDispensedOrdersInPeriod(final List<MedicationOrderWithDispenses> dosageDispensedOrders,
            final List<MedicationOrderWithDispenses> notDosageDispensedOrders, final MedicationDispensePeriod medicationDispensePeriod)
            throws ServiceException
    {
        List<MedicationOrderWithDispenses> orders = medicationDosageUtil.getStructuredDispensedOrders(medicationDispensePeriod);
        for (MedicationOrderWithDispenses order : orders)
        {
            if (order.isDosageDispensed())
            {
                dosageDispensedOrders.add(order);
            }
            else
            {
                notDosageDispensedOrders.add(order);
            }
        }
    }

    /**
     * Returns the first period only if it already exists and starts before twelve hours from the
     * clock at call time; otherwise returns null, which callers treat as no active period.
     */
    private MedicationDispensePeriod getActiveDispensePeriod(ActiveMedicationDispensePeriodsContainer periods)
    {
        Date twelveHoursFromNow = DateUtil.addHours(new Date(), 12);
        // A missing container or first period also means no active period.
        if (periods == null || periods.getFirstPeriod() == null)
        {
            return null;
        }
        else
        {

            MedicationDispensePeriod first = periods.getFirstPeriod();
            if (first.isExistingPeriod() && first.getPeriodStart().before(twelveHoursFromNow))
            {
                return first;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Fetches the first and second active periods for the citizen and strips out orders that were
     * never dispensed before returning them.
     */
    private ActiveMedicationDispensePeriodsContainer getActiveMedicationDispensePeriods() throws ServiceException, MissingEffectuationConversionFactorException
    {
        ActiveMedicationDispensePeriodsContainer periods = medicationDispensePeriodService
                .getActiveMedicationDispensePeriods(citizenContext.getCurrentCitizenReference());
        filterOrdersWithDispenses(periods.getFirstPeriod());
        filterOrdersWithDispenses(periods.getSecondPeriod());
        return periods;
    }

    /**
     * Replaces the period's order list with a filtered copy; a null period, such as a missing
     * second period, is skipped.
     */
    private void filterOrdersWithDispenses(MedicationDispensePeriod period)
    {
        if (period != null)
        {
            period.setOrdersWithDispenses(period.getOrdersWithDispenses().stream()
                    .filter(order -> order.getDispensedState() != MedicationOrderDispensedState.NOT_DISPENSED).collect(Collectors.toList()));
        }
    }

    /**
     * Looks up the period covering the window start; it is returned as the previous period unless
     * it is the active period itself, in which case null is returned so that period is not
     * processed twice.
     */
    private MedicationDispensePeriod getPreviousMedicationDispensePeriod(final Date startTimestamp, MedicationDispensePeriod currentPeriod)
            throws ServiceException, MissingEffectuationConversionFactorException
    {
        MedicationDispensePeriod dispensePeriod = medicationDispensePeriodService
                .getMedicationDispensePeriodFromDate(citizenContext.getCurrentCitizenReference(), startTimestamp, true);

        // Periods are compared by id part; with no lookup result or no active period, the lookup
        // result is returned as is.
        if (dispensePeriod == null || currentPeriod == null || !dispensePeriod.getId().getIdPart().equals(currentPeriod.getId().getIdPart()))
        {
            return dispensePeriod;
        }
        return null;
    }

    /**
     * Collects planned dosage times in the window for each order into a set, so an 08:00 slot
     * shared by two orders appears once, then returns the dates in ascending order.
     */
    private List<Date> getTimeslots(final List<MedicationOrderWithDispenses> ordersDispensed, TimeInterval interval)
    {
        Set<Date> timeslots = new HashSet<>();
        for (MedicationOrderWithDispenses dispenses : ordersDispensed)
        {
            addTimeslots(dispenses.getMedicationOrder(), interval, timeslots);
        }

        List<Date> sortedTimeslotsList = new ArrayList<>(timeslots);
        Collections.sort(sortedTimeslotsList);
        return sortedTimeslotsList;
    }

    /**
     * Builds a date-to-day-schedule map from the structured dispenses of the pillbox orders,
     * combines each day with every dosage time to get concrete timestamps, and keeps the distinct
     * ones inside the window in ascending order.
     */
    private List<Date> getTimeslotsForPillboxDispensed(final List<MedicationOrderWithDispenses> notDispensedOrders, TimeInterval interval)
    {
        Set<Date> timeslots = new HashSet<>();
        // build day schedules
        List<StructuredMedicationDispense> dispenses = medicationDispenseUtil.getStructuredMedicationDispenses(notDispensedOrders);
        MultiMap<Date, StructuredScheduleDay> days = medicationDispensePillCountUtil.createDateToDaySchedulesMap(dispenses);
        // create list of all timeslots by date
        for (Date day : days.keySet())
        {
            for (StructuredScheduleDay structuredScheduleDay : days.get(day))
            {
                for (DoseAndTimeModel dosage : structuredScheduleDay.getDosages())
                {
                    Date date = fixedTimeUtil.getTimeForDosage(day, dosage.getTime());
                    // A schedule day just outside the window, such as one whose 20:00 dose falls
                    // before a 02:00 window start, contributes nothing.
                    if (interval.contains(date))
                    {
                        timeslots.add(date);
                    }

                }
            }
        }
        List<Date> sortedTimeslotsList = new ArrayList<>(timeslots);
        Collections.sort(sortedTimeslotsList);
        return sortedTimeslotsList;
    }

    /**
     * Fetches all referenced orders in one call, then gathers their planned dosage times inside
     * the window into a sorted, distinct list; with no orders the result is empty.
     */
    private List<Date> getTimeslotsNonDispensed(final List<ScheduledMedicationOrderForAdministration> medicationOrders, TimeInterval interval)
            throws ServiceException
    {
        Set<Date> timeslots = new HashSet<>();
        List<IdDt> orderIds = new ArrayList<>(medicationOrders.size());
        for (ScheduledMedicationOrderForAdministration entry : medicationOrders)
        {
            orderIds.add(entry.getOrderId());
        }

        Map<String, MedicationOrder> orders = medicationOrderService.getMedicationOrdersFromList(orderIds);

        for (ScheduledMedicationOrderForAdministration entry : medicationOrders)
        {
            addTimeslots(orders.get(FHIRResourceHelper.getIdAsString(entry.getOrderId())), interval, timeslots);
        }
        List<Date> sortedTimeslotsList = new ArrayList<>(timeslots);
        Collections.sort(sortedTimeslotsList);
        return sortedTimeslotsList;
    }

    /**
     * Only the keys of the planned dosage map, the dosage times, are used; the values are ignored.
     */
    private void addTimeslots(MedicationOrder medicationOrder, TimeInterval interval, Set<Date> timeslots)
    {
        Map<Date, ?> dosageTimesMap = medicationDosageUtil.getPlannedDosageTimesForAdministrationHistory(interval, medicationOrder);
        timeslots.addAll(dosageTimesMap.keySet());
    }

    /**
     * Used when no finished active period exists: builds a temporary period spanning twelve hours
     * either side of the given date, which here is the aligned date rather than now, and appends
     * its dosage-dispensed orders to the caller's list.
     */
    private void setDosageDispensedWithoutDispensePeriod(final List<MedicationOrderWithDispenses> dosageDispensedOrders, final Date date)
            throws ServiceException
    {
        Date startTimestamp = DateUtil.addHours(date, -12);
        Date endTimestamp = DateUtil.addHours(date, 12);

        MedicationDispensePeriod periodWithNoDispenses = medicationDispensePeriodService
                .createNewMedicationDispensePeriod(citizenContext.getCurrentCitizenReference(), startTimestamp, endTimestamp, null);
        List<MedicationOrderWithDispenses> orders = medicationDosageUtil.getStructuredDispensedOrders(periodWithNoDispenses);
        for (MedicationOrderWithDispenses order : orders)
        {
            if (order.isDosageDispensed())
            {
                dosageDispensedOrders.add(order);
            }
        }
    }

    /**
     * Always true, so the card shows the empty text rather than nothing when all four groups are
     * empty.
     */
    @Override
    protected boolean shouldShowEmptyLabel()
    {
        return true;
    }
}
