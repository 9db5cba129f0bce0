/*
 * Loads, builds, refreshes and saves a citizen's medication dispense periods. Each period is a
 * FHIR list resource whose entries point at the dispenses made for it. Reads fetch the list
 * through the period DAO and its dispenses through the dispense service, then group the dispenses
 * by medication order into order-with-dispenses objects. For active periods they also reconcile
 * those objects with the orders that are active in the period now. New periods are built from
 * orders that have a dosage instruction in the period, are not wholly paused and are not
 * administered externally, together with any dosage bag dispenses. Saving rebuilds the list
 * entries from the in-memory dispenses and writes the dispenses and the list in one transactional
 * bundle; overloads without a stock flag take it from the current user's functional profiles.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.AbstractMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ActiveMedicationDispensePeriodsContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriodContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispenseState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensedState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Holds no mutable state of its own beyond the injected collaborators and two helper instances, so
 * every lookup goes back to the DAO and services and each call sees the data as it stands at that
 * moment.
 */
public class MedicationDispensePeriodService {

    private final MedicationDispenseUtil util = new MedicationDispenseUtil();
    /**
     * Delegate for creating dispenses for new orders and for the status reconciliation of new,
     * redispensed and refreshed periods; this class only gathers the inputs it needs.
     */
    private final MedicationDispenseServiceUtil serviceUtil = new MedicationDispenseServiceUtil();

    /**
     * Used by savePeriodImpl for ordinary transactional saves; the online wrapper below is used
     * only by deleteDispensationPeriodOnline.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final MedicationOrderService medicationOrderService;
    private final MedicationDispenseService medicationDispenseService;
    /**
     * Source of every period list lookup here: by end date, by baseline date and by id.
     */
    private final MedicationDispensePeriodDao medicationDispensePeriodDao;
    private final PractitionerService practitionerService;
    private final MedicationAdministrationUtil medicationAdministrationUtil;
    private final CuraLogger curaLogger;
    private final UserContext userContext;

    /**
     * All collaborators are injected; none are created here, apart from the two helper fields
     * initialised above.
     */
    @Inject
    public MedicationDispensePeriodService(FhirServiceWrapper fhirServiceWrapper,
                                           FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                           MedicationOrderService medicationOrderService,
                                           MedicationDispenseService medicationDispenseService,
                                           MedicationDispensePeriodDao medicationDispensePeriodDao,
                                           PractitionerService practitionerService,
                                           MedicationAdministrationUtil medicationAdministrationUtil,
                                           CuraLogger curaLogger,
                                           UserContext userContext) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.medicationOrderService = medicationOrderService;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationDispensePeriodDao = medicationDispensePeriodDao;
        this.practitionerService = practitionerService;
        this.medicationAdministrationUtil = medicationAdministrationUtil;
        this.curaLogger = curaLogger;
        this.userContext = userContext;
    }

    /**
     * Returns the current and following active periods for the citizen, either of which is null
     * when fewer active periods exist.
     */
    public ActiveMedicationDispensePeriodsContainer getActiveMedicationDispensePeriods(Reference<CuraCitizen> citizenReference,
                                                                                       boolean includeOrdersFromMedicationStock)
            throws ServiceException, MissingEffectuationConversionFactorException {

        List<MedicationDispensePeriod> activePeriods = findActiveDispensePeriods(citizenReference, includeOrdersFromMedicationStock);

        // findActiveDispensePeriods yields at most two periods sorted by start, so index 0 is the
        // current one and index 1 the following one; get returns null for a missing index, so a
        // single active period gives a null following period.
        MedicationDispensePeriod activeCurrentPeriod = get(activePeriods, 0);
        MedicationDispensePeriod activeFollowingPeriod = get(activePeriods, 1);

        return new ActiveMedicationDispensePeriodsContainer(activeCurrentPeriod, activeFollowingPeriod);
    }

    public ActiveMedicationDispensePeriodsContainer getActiveMedicationDispensePeriods(Reference<CuraCitizen> citizenReference)
            throws ServiceException, MissingEffectuationConversionFactorException {

        // Stock-managed orders are included only when the user has the stock management functional
        // profile.
        boolean includeOrdersFromMedicationStock = hasStockManagementOfMedicationFunctionalProfile();
        return getActiveMedicationDispensePeriods(citizenReference, includeOrdersFromMedicationStock);
    }

    public MedicationDispensePeriod getMedicationDispensePeriodFromDate(Reference<CuraCitizen> citizenReference,
                                                                        Date date, boolean includeStoppedDispensations)
            throws ServiceException, MissingEffectuationConversionFactorException {

        // Unlike the active-period lookup, the period here is chosen by date rather than by
        // today's date.
        return findDispensePeriodFromDate(citizenReference, date, includeStoppedDispensations);
    }

    /**
     * Builds the period that applies on a baseline date, refreshed against the current orders, or
     * returns null when no non-retired period matches.
     */
    public MedicationDispensePeriod getMedicationDispensePeriodForBaseline(Reference<CuraCitizen> citizenReference,
                                                                           Date date, boolean includeStoppedDispensations)
            throws ServiceException, MissingEffectuationConversionFactorException {

        CuraMedicationDispensePeriodList curaMedicationDispensePeriod;
        curaMedicationDispensePeriod = findDispensePeriodFromBaselineDate(citizenReference, date);

        if (curaMedicationDispensePeriod != null) {
            // The third argument is true, so the built period is reconciled with the current
            // orders; includeStoppedDispensations decides whether stopped dispenses are loaded
            // alongside active ones.
            return buildExistingActiveMedicationDispensePeriod(citizenReference, curaMedicationDispensePeriod, true, includeStoppedDispensations);
        }

        return null;
    }

    /**
     * Package-private lookup of the raw list resource for a baseline date; returns null when the
     * DAO has no relevant period lists or none passes the end-date and status tests.
     */
    CuraMedicationDispensePeriodList findDispensePeriodFromBaselineDate(Reference<CuraCitizen> citizenReference, Date date) throws ServiceException {
        // Load the period lists relevant for the baseline date
        List<CuraMedicationDispensePeriodList> dispensePeriodListsBeforeAndAfterBaseline =
                medicationDispensePeriodDao.findAllRelevantPeriodsForDate(citizenReference, date);

        if (!dispensePeriodListsBeforeAndAfterBaseline.isEmpty()) {
            // Collect the ids of the periods created before the baseline
            Set<String> periodsBeforeBaselineDate = new HashSet<String>();
            // Collects the ids of lists created before the baseline, which are then passed to the
            // second DAO query that picks the candidates.
            for (CuraMedicationDispensePeriodList periodList : dispensePeriodListsBeforeAndAfterBaseline) {
                Date sentTimestamp = periodList.getClientCreateOrServerCreateTimestamp().getInstant();
                // A list with no creation instant is treated as created before the baseline.
                // Example: baseline 10:00, list created 09:00 is collected, list created 11:00 is
                // not.
                if (sentTimestamp == null || sentTimestamp.before(date)) {
                    periodsBeforeBaselineDate.add(periodList.getId().getIdPart());
                }
            }

            // Find the first non-retired period ending on or after the baseline day, if any
            List<CuraMedicationDispensePeriodList> periodListsFromBaselineDate =
                    medicationDispensePeriodDao.findDispensePeriodsFromBaselineDate(periodsBeforeBaselineDate, date);
            // The end is compared against the start of the baseline day, not the exact instant.
            // Example: baseline 15:30 is aligned to 00:00 of that day, so a period ending exactly
            // at that 00:00 still qualifies through the equals test.
            Date baselineDateBeginningOfDay = DateUtil.createAlignedDate(date);
            for (CuraMedicationDispensePeriodList dispensePeriodList : periodListsFromBaselineDate) {
                // Check if period end is on or after the start of the baseline day
                if (dispensePeriodList.getPeriod().getEnd().after(baselineDateBeginningOfDay) ||
                        dispensePeriodList.getPeriod().getEnd().equals(baselineDateBeginningOfDay)) {
                    // Retired lists are passed over and the loop goes on in the DAO's order, so
                    // the first non-retired qualifying list wins.
                    if (dispensePeriodList.getStatus() != ListStatusEnum.RETIRED) {
                        return dispensePeriodList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Read per call from the user context, so a change in the user's profiles takes effect on the
     * next lookup.
     */
    private boolean hasStockManagementOfMedicationFunctionalProfile() {
        return userContext.getFunctionalProfiles().contains(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION);
    }

    /**
     * Each active list is built with updateWithCurrentOrders set to true, so statuses reflect the
     * orders active now and not only the stored dispenses.
     */
    private List<MedicationDispensePeriod> findActiveDispensePeriods(Reference<CuraCitizen> citizenReference,
                                                                     boolean includeOrdersFromMedicationStock)
            throws ServiceException, MissingEffectuationConversionFactorException {

        List<CuraMedicationDispensePeriodList> curaMedicationDispensePeriods = findActiveCuraDispensePeriods(citizenReference);

        List<MedicationDispensePeriod> activePeriods = new ArrayList<>();
        for (CuraMedicationDispensePeriodList curaMedicationDispensePeriod : curaMedicationDispensePeriods) {
            activePeriods.add(buildExistingMedicationDispensePeriod(citizenReference, curaMedicationDispensePeriod, true,
                    includeOrdersFromMedicationStock));
        }

        return activePeriods;
    }

    /**
     * Convenience overload that fills the stock flag from the user's functional profiles.
     */
    private List<MedicationDispensePeriod> findActiveDispensePeriods(Reference<CuraCitizen> citizenReference)
            throws ServiceException, MissingEffectuationConversionFactorException {

        boolean includeOrdersFromMedicationStock = hasStockManagementOfMedicationFunctionalProfile();
        return findActiveDispensePeriods(citizenReference, includeOrdersFromMedicationStock);
    }

    /**
     * Scans the lists the DAO reports as ending after the date and builds the first one that the
     * start and end test accepts; returns null when none does.
     */
    private MedicationDispensePeriod findDispensePeriodFromDate(Reference<CuraCitizen> citizenReference,
                                                                Date date, boolean includeStoppedDispensations)
            throws ServiceException, MissingEffectuationConversionFactorException {

        List<CuraMedicationDispensePeriodList> periods = medicationDispensePeriodDao.findPeriodsWithEndDateAfter(citizenReference, date);
        for (CuraMedicationDispensePeriodList period : periods) {
            if (period.getPeriod().getStart().before(date) ||
                    period.getPeriod().getStart().equals(date) &&
                    (period.getPeriod().getEnd() == null ||
                            period.getPeriod().getEnd().after(date) ||
                            period.getPeriod().getEnd() == null)) {
                // Built through the active-dispense path: all referenced dispenses when
                // includeStoppedDispensations is true, otherwise only those the dispense service
                // reports as active.
                return buildExistingActiveMedicationDispensePeriod(citizenReference, period, true, includeStoppedDispensations);
            }
        }

        return null;
    }

    /**
     * Places the period with the given id between its neighbours in the active list. Example: two
     * active periods with the id matching the second gives current at index 1, previous at index 0
     * and a null following period.
     */
    public MedicationDispensePeriodContainer getMedicationDispensePeriodContainer(Reference<CuraCitizen> citizenReference,
                                                                                  IdDt id, boolean includeOrdersFromMedicationStock)
            throws ServiceException, MissingEffectuationConversionFactorException {
        List<MedicationDispensePeriod> activePeriods = findActiveDispensePeriods(citizenReference, includeOrdersFromMedicationStock);

        // getIndex throws ServiceException when the id is not among the active periods, so an
        // inactive or unknown period cannot be opened here.
        int index = getIndex(activePeriods, id); // throws exception if not found

        MedicationDispensePeriod activeCurrentPeriod = get(activePeriods, index);
        MedicationDispensePeriod activeFollowingPeriod = get(activePeriods, index + 1);
        // For index 0 this asks for index -1, which get turns into null rather than an
        // out-of-bounds error.
        MedicationDispensePeriod previousPeriod = get(activePeriods, index - 1);

        return new MedicationDispensePeriodContainer(activeCurrentPeriod, previousPeriod, activeFollowingPeriod);
    }

    /**
     * Read-only view: it loads every referenced dispense, active or not, and does not reconcile
     * with the current orders.
     */
    public MedicationDispensePeriod getMedicationDispensePeriodForReadOnly(Reference<CuraMedicationDispensePeriodList> id,
                                                                           boolean includeOrdersFromMedicationStock)
            throws ServiceException, MissingEffectuationConversionFactorException {
        CuraMedicationDispensePeriodList resource = medicationDispensePeriodDao.findPeriodFromId(id.getId());
        return getMedicationDispensePeriod(resource, getCuraMedicationDispensesForPeriod(resource), includeOrdersFromMedicationStock);
    }

    /**
     * Loads the dispenses through the online service, marks the period deleted and writes the list
     * and all its dispenses in one online transactional bundle.
     */
    public void deleteDispensationPeriodOnline(CuraMedicationDispensePeriodList curaMedicationDispensePeriod) throws ServiceException {
        List<IdDt> referencedDispensesIds = getReferencedDispensesIds(curaMedicationDispensePeriod);
        List<CuraMedicationDispense> curaMedicationDispenses = medicationDispenseService.findDispensesOnline(referencedDispensesIds);

        MedicationDispensePeriod medicationDispensePeriod = getMedicationDispensePeriod(curaMedicationDispensePeriod, curaMedicationDispenses);
        medicationDispensePeriod.markAsDeleted();
        // getResourcesToSave rebuilds the list entries before collecting, so the deleted list
        // still references the dispenses it is saved with.
        fhirServiceOnlineWrapper.transactionalResourceBundle(getResourcesToSave(medicationDispensePeriod));
    }

    /**
     * Builds the in-memory period from a stored list and its loaded dispenses, grouping the
     * dispenses by medication order; it does not consult the current orders.
     */
    private MedicationDispensePeriod getMedicationDispensePeriod(CuraMedicationDispensePeriodList curaMedicationDispensePeriod,
                                                                 List<CuraMedicationDispense> existingCuraMedicationDispenses,
                                                                 boolean includeOrdersFromMedicationStock)
            throws ServiceException {

        // Dispenses whose order is administered from medication stock are dropped here unless the
        // stock flag is true, so they never reach the grouping.
        List<AbstractMedicationDispense> medicationDispenses =
                buildMedicationDispenses(existingCuraMedicationDispenses, includeOrdersFromMedicationStock);
        // Groups by the order id each dispense references; each group becomes one
        // MedicationOrderWithDispenses.
        MultiMap<IdDt, AbstractMedicationDispense> orderToDispensesMap = buildOrderToDispensesMap(medicationDispenses);

        // The dispense count is an upper bound on the number of distinct orders, so it serves as
        // the initial capacity.
        List<MedicationOrderWithDispenses> ordersWithDispenses = new ArrayList<>(medicationDispenses.size());
        for (Map.Entry<IdDt, Set<AbstractMedicationDispense>> dispenseByOrderEntry : orderToDispensesMap.entrySet()) {
            // The period end is passed so that structured orders can be graded as fully or
            // partially dispensed.
            MedicationOrderWithDispenses orderWithDispenses =
                    buildExistingMedicationOrderWithDispenses(dispenseByOrderEntry.getValue(), dispenseByOrderEntry.getKey(),
                            curaMedicationDispensePeriod.getPeriod().getEnd());
            ordersWithDispenses.add(orderWithDispenses);
        }
        // The unfinished practitioner is fetched through the practitioner service when the list
        // names one, and is null otherwise.
        return MedicationDispensePeriod.buildExisting(curaMedicationDispensePeriod, ordersWithDispenses,
                getUnfinishedPractitioner(curaMedicationDispensePeriod));
    }

    private MedicationDispensePeriod getMedicationDispensePeriod(CuraMedicationDispensePeriodList curaMedicationDispensePeriod,
                                                                 List<CuraMedicationDispense> existingCuraMedicationDispenses)
            throws ServiceException {
        return getMedicationDispensePeriod(curaMedicationDispensePeriod, existingCuraMedicationDispenses,
                hasStockManagementOfMedicationFunctionalProfile());
    }

    /**
     * Splits the container's period at overrideDate: a fresh period takes over from overrideDate
     * to the old end, and the old one is shortened and its dispenses stopped. Nothing is saved
     * here.
     */
    public void updateMedicationDispensePeriodContainerForRedispense(Reference<CuraCitizen> curaCitizen,
                                                                     MedicationDispensePeriodContainer medicationDispensePeriodContainer,
                                                                     Date overrideDate) throws ServiceException {
        MedicationDispensePeriod currentDispensePeriod = medicationDispensePeriodContainer.getPeriod();
        // Must run before the current period is shortened below, because it reads the current
        // period end; the new period also takes its structured flags from the current period.
        MedicationDispensePeriod newDispensePeriod =
                createNewMedicationDispensePeriod(curaCitizen, overrideDate, currentDispensePeriod.getPeriodEnd(),
                        currentDispensePeriod);

        // Runs while the current period's dispenses are still in their earlier state, before the
        // STOPPED marking below.
        serviceUtil.updatePeriodStatusesFromRedispensedPeriod(newDispensePeriod, currentDispensePeriod);

        medicationDispensePeriodContainer.setPeriod(newDispensePeriod);
        medicationDispensePeriodContainer.setPreviousPeriod(currentDispensePeriod);
        // Makes saveMedicationDispensePeriod write the shortened previous period as well as the
        // new one.
        medicationDispensePeriodContainer.setSavePreviousPeriod(true);

        // Stop current period
        currentDispensePeriod.setPeriod(currentDispensePeriod.getPeriodStart(),
                MedicationDispenseDateUtil.createEndDateFromFollowingStart(overrideDate));

        // Every dispense of the shortened period is set to STOPPED; the caller must save the
        // container for this to persist.
        currentDispensePeriod.markDispensesWithState(MedicationDispenseState.STOPPED);
    }

    /**
     * Builds an unsaved period covering periodStart to periodEnd with one order-with-dispenses
     * entry for each qualifying order.
     */
    public MedicationDispensePeriod createNewMedicationDispensePeriod(Reference<CuraCitizen> citizenReference,
                                                                      Date periodStart, Date periodEnd,
                                                                      MedicationDispensePeriod periodToTakeStructuredFlagsFrom,
                                                                      boolean includeOrdersFromMedicationStock)

            throws ServiceException {

        // Only orders that are active in the period, have a dosage instruction there, are not
        // paused for the whole period and are not administered externally reach this list.
        List<MedicationOrder> nonExpiredOrdersWithDosageInstructionsInPeriod =
                getMedicationOrdersWithNonPausedDosageInstructionsInPeriod(citizenReference.getId(),
                        periodStart, periodEnd, includeOrdersFromMedicationStock);

        MultiMap<String, MedicationDosageBagDispense> dosageBagDispensesByOrder;
        // Dosage bag dispenses are keyed by the order id as a string, and the lookup below
        // converts the order id the same way, so both sides use the same keys.
        dosageBagDispensesByOrder = findDosageBagDispensesInPeriod(periodStart, periodEnd, citizenReference.getId());

        List<MedicationOrderWithDispenses> ordersWithDispenses = new ArrayList<>();
        for (MedicationOrder medicationOrder : nonExpiredOrdersWithDosageInstructionsInPeriod) {

            Set<MedicationDosageBagDispense> dosageBagDispensesForMedicationOrder =
                    dosageBagDispensesByOrder.get(FHIRResourceHelper.getIdAsString(medicationOrder.getId()));

            // Each qualifying order yields exactly one entry, built from the period bounds, the
            // flags period and that order's bag dispenses.
            MedicationOrderWithDispenses orderWithDispenses =
                    serviceUtil.createDispenseForNewOrder(medicationOrder, periodStart, periodEnd,
                            periodToTakeStructuredFlagsFrom, dosageBagDispensesForMedicationOrder);
            ordersWithDispenses.add(orderWithDispenses);
        }
        // Built as a new period; it is only persisted once it passes through
        // saveMedicationDispensePeriod.
        return MedicationDispensePeriod.buildNew(citizenReference, periodStart, periodEnd, ordersWithDispenses);
    }

    /**
     * Overload that fills the stock flag from the user's functional profiles.
     */
    public MedicationDispensePeriod createNewMedicationDispensePeriod(Reference<CuraCitizen> citizenReference,
                                                                      Date periodStart, Date periodEnd,
                                                                      MedicationDispensePeriod prevPeriod)
            throws ServiceException {
        return createNewMedicationDispensePeriod(citizenReference, periodStart, periodEnd, prevPeriod,
                hasStockManagementOfMedicationFunctionalProfile());
    }

    /**
     * Fetches the citizen's active dosage bag dispenses for the period and indexes them by their
     * order's id string; several dispenses for one order share a key.
     */
    private MultiMap<String, MedicationDosageBagDispense> findDosageBagDispensesInPeriod(Date periodStart, Date periodEnd, IdDt citizenId)
            throws ServiceException {
        Collection<MedicationDosageBagDispense> dosageBagDispenses =
                medicationDispenseService.findActiveDosageBagDispensesInPeriod(periodStart, periodEnd, citizenId);
        MultiMap<String, MedicationDosageBagDispense> dosageBagDispensesByOrder = new HashMultiMap<>();
        for (MedicationDosageBagDispense dosageBagDispense : dosageBagDispenses) {
            dosageBagDispensesByOrder.put(FHIRResourceHelper.getIdAsString(dosageBagDispense.getOrder().getId()),
                    dosageBagDispense);
        }
        return dosageBagDispensesByOrder;
    }

    /**
     * Filtering runs in three steps: active orders from the order service, then dosage-instruction
     * and pause checks, then removal of externally administered orders.
     */
    private List<MedicationOrder> getMedicationOrdersWithNonPausedDosageInstructionsInPeriod(IdDt citizenId, Date periodStart,
                                                                                              Date periodEnd, boolean includeOrdersFromMedicationStock)
            throws ServiceException {
        final List<MedicationOrder> allOrders = medicationOrderService.getMedicationOrdersActiveInPeriod(citizenId,
                periodStart, periodEnd, includeOrdersFromMedicationStock);
        List<MedicationOrder> activeOrders = filterToActiveDosageInstructions(allOrders, periodStart, periodEnd);
        return removeOrdersAdministeredExternally(activeOrders);
    }

    private List<MedicationOrder> getMedicationOrdersWithNonPausedDosageInstructionsInPeriod(IdDt citizenId, Date periodStart,
                                                                                             Date periodEnd)
            throws ServiceException {
        return getMedicationOrdersWithNonPausedDosageInstructionsInPeriod(citizenId, periodStart,
                periodEnd, hasStockManagementOfMedicationFunctionalProfile());
    }

    /**
     * Builds a new list rather than changing the input; orders are kept only when
     * medicationAdministrationUtil does not report their administrator as external.
     */
    private List<MedicationOrder> removeOrdersAdministeredExternally(List<MedicationOrder> allOrders) {
        List<MedicationOrder> result = new ArrayList<>();
        for (MedicationOrder order : allOrders) {
            if (!medicationAdministrationUtil.isOrderAdministratedExternally(order.getAdministratedBy())) {
                result.add(order);
            }
        }
        return result;
    }

    /**
     * Keeps an order when it has a dosage instruction in the interval and
     * MedicationPauseUtil.isEntirePeriodPaused reports false for it; the order of the input is
     * kept.
     */
    private List<MedicationOrder> filterToActiveDosageInstructions(List<MedicationOrder> allOrders,
                                                                   Date periodStart, Date periodEnd) {
        TimeInterval periodInterval = new TimeInterval(periodStart, periodEnd);
        List<MedicationOrder> result = new ArrayList<MedicationOrder>(allOrders.size());
        for (MedicationOrder order : allOrders) {
            if (order.hasDosageInstructionInPeriod(periodInterval) &&
                    (!MedicationPauseUtil.isEntirePeriodPaused(periodInterval, order))) {
                result.add(order);
            }
        }
        return result;
    }

    /**
     * Builds a stored period from all of its referenced dispenses, using the stock flag supplied
     * by the caller.
     */
    private MedicationDispensePeriod buildExistingMedicationDispensePeriod(Reference<CuraCitizen> citizenReference,
                                                                           CuraMedicationDispensePeriodList existingCuraDispensePeriod,
                                                                           boolean updateWithCurrentOrders,
                                                                           boolean includeOrdersFromMedicationStock) throws ServiceException,
            MissingEffectuationConversionFactorException {

        // Retired lists are rejected with IllegalStateException; the callers here are expected to
        // filter them out beforehand.
        if (existingCuraDispensePeriod.getStatus() == ListStatusEnum.RETIRED) {
            throw new IllegalStateException("Build method is not supposed to handle deleted periods. List state was RETIRED");
        }
        List<CuraMedicationDispense> existingCuraMedicationDispenses = getCuraMedicationDispensesForPeriod(existingCuraDispensePeriod);
        return buildMedicationDispensePeriod(citizenReference, existingCuraDispensePeriod, updateWithCurrentOrders,
                existingCuraMedicationDispenses, includeOrdersFromMedicationStock);
    }

    /**
     * Differs from buildExistingMedicationDispensePeriod in two ways: it can restrict loading to
     * active dispenses, and it takes the stock flag from the user's profiles.
     */
    private MedicationDispensePeriod buildExistingActiveMedicationDispensePeriod(Reference<CuraCitizen> citizenReference,
                                                                                 CuraMedicationDispensePeriodList existingCuraDispensePeriod,
                                                                                 boolean updateWithCurrentOrders,
                                                                                 boolean includeStoppedDispensations) throws ServiceException,
            MissingEffectuationConversionFactorException {

        if (existingCuraDispensePeriod.getStatus() == ListStatusEnum.RETIRED) {
            throw new IllegalStateException("Build method is not supposed to handle deleted periods. List state was RETIRED");
        }

        List<CuraMedicationDispense> existingCuraMedicationDispenses =
                getActiveCuraMedicationDispensesForPeriod(existingCuraDispensePeriod, includeStoppedDispensations);

        return buildMedicationDispensePeriod(citizenReference, existingCuraDispensePeriod, updateWithCurrentOrders,
                existingCuraMedicationDispenses);
    }

    /**
     * Builds the period from the given dispenses and, when updateWithCurrentOrders is true,
     * reconciles its statuses with the current orders of the same period span.
     */
    private MedicationDispensePeriod buildMedicationDispensePeriod(Reference<CuraCitizen> citizenReference,
                                                                   CuraMedicationDispensePeriodList existingCuraDispensePeriod,
                                                                   boolean updateWithCurrentOrders,
                                                                   List<CuraMedicationDispense> existingCuraMedicationDispenses,
                                                                   boolean includeOrdersFromMedicationStock)
            throws ServiceException, MissingEffectuationConversionFactorException {

        MedicationDispensePeriod medicationDispensePeriod = getMedicationDispensePeriod(existingCuraDispensePeriod,
                existingCuraMedicationDispenses, includeOrdersFromMedicationStock);
        if (updateWithCurrentOrders) {
            updateExistingMedicationDispensePeriodStatusesWithCurrentMedicationOrders(citizenReference, medicationDispensePeriod,
                    includeOrdersFromMedicationStock);
        }
        return medicationDispensePeriod;
    }

    private MedicationDispensePeriod buildMedicationDispensePeriod(Reference<CuraCitizen> citizenReference,
                                                                   CuraMedicationDispensePeriodList existingCuraDispensePeriod,
                                                                   boolean updateWithCurrentOrders,
                                                                   List<CuraMedicationDispense> existingCuraMedicationDispenses)
            throws ServiceException, MissingEffectuationConversionFactorException {
        return buildMedicationDispensePeriod(citizenReference, existingCuraDispensePeriod, updateWithCurrentOrders,
                existingCuraMedicationDispenses, hasStockManagementOfMedicationFunctionalProfile());
    }

    /**
     * Combines the dispenses of one order into a MedicationOrderWithDispenses. The structured flag
     * is that of the first dispense the set yields, and dispenses that disagree with it are logged
     * and left out.
     */
    private MedicationOrderWithDispenses buildExistingMedicationOrderWithDispenses(Set<AbstractMedicationDispense> dispenseSet,
                                                                                   IdDt orderId, Date periodEnd) {

        Set<AbstractMedicationDispense> validDispenses = new HashSet<>();

        boolean containsError = false;
        Boolean structured = null;
        MedicationOrder medicationOrder = null;
        for (AbstractMedicationDispense medicationDispense : dispenseSet) {
            // The first dispense sets the structured flag and supplies the order object used for
            // the result.
            if (structured == null) {
                structured = medicationDispense.isStructured();
                medicationOrder = medicationDispense.getOrder();
                validDispenses.add(medicationDispense);
            } else if (structured != medicationDispense.isStructured()) {
                String errorMessage = "Both structured and nonstructured on same order " + orderId + " dispenses on order: " +
                        getDispensesIds(dispenseSet);
                curaLogger.logError(errorMessage, null);
                containsError = true;
            } else {
                validDispenses.add(medicationDispense);
            }
        }
        // Reached only with an empty set, because any dispense would have set structured.
        if (structured == null) {
            throw new IllegalStateException("No dispenses on order " + orderId);
        }
        MedicationOrderWithDispenses orderWithDispenses =
                new MedicationOrderWithDispenses(medicationOrder, structured);

        orderWithDispenses.setContainsError(containsError);
        // A structured order counts as DISPENSED only when its latest dispense end equals the
        // period end. Example: a period ending on the 14th with the latest dosage instruction
        // ending on the 10th gives PARTIALLY_DISPENSED.
        if (structured) {
            Date maxEndDate = getDispensesEnd(validDispenses);
            if (maxEndDate.equals(periodEnd)) {
                orderWithDispenses.setDispensedState(MedicationOrderDispensedState.DISPENSED);
            } else {
                orderWithDispenses.setDispensedState(MedicationOrderDispensedState.PARTIALLY_DISPENSED);
            }
        } else {
            // Non-structured orders are always treated as DISPENSED, whatever their end dates.
            orderWithDispenses.setDispensedState(MedicationOrderDispensedState.DISPENSED);
        }

        orderWithDispenses.setDispenses(new ArrayList<>(validDispenses));
        return orderWithDispenses;
    }

    /**
     * Returns the latest dosage instruction end among the dispenses; the cast requires structured
     * dispenses, which holds because it is called only from the structured branch, where
     * validDispenses holds at least the first dispense.
     */
    private Date getDispensesEnd(Set<AbstractMedicationDispense> medicationDispenses) {
        Date maxEndDate = null;
        for (AbstractMedicationDispense dispense : medicationDispenses) {
            Date dispenseEnd = ((StructuredMedicationDispense) dispense).getDosageInstruction().getPeriod().getEnd();
            if (maxEndDate == null || dispenseEnd.after(maxEndDate)) {
                maxEndDate = dispenseEnd;
            }
        }
        return maxEndDate;
    }

    /**
     * Keys are the IdDt of each dispense's order reference, so grouping relies on IdDt equality
     * for dispenses of the same order.
     */
    private MultiMap<IdDt, AbstractMedicationDispense> buildOrderToDispensesMap(List<AbstractMedicationDispense> medicationDispenses) {
        MultiMap<IdDt, AbstractMedicationDispense> orderToDispensesMap = new HashMultiMap<>();

        for (AbstractMedicationDispense medicationDispense : medicationDispenses) {
            orderToDispensesMap.put(medicationDispense.getMedicationOrderReference().getId(), medicationDispense);
        }
        return orderToDispensesMap;
    }

    /**
     * Reloads the qualifying orders and bag dispenses for the period's own start and end, then
     * lets serviceUtil adjust the period's statuses against them.
     */
    private void updateExistingMedicationDispensePeriodStatusesWithCurrentMedicationOrders(Reference<CuraCitizen> citizenReference,
                                                                                           MedicationDispensePeriod medicationDispensePeriod,
                                                                                           boolean includeOrdersFromMedicationStock)
            throws ServiceException, MissingEffectuationConversionFactorException {
        List<MedicationOrder> currentOrdersWithDosageInstruction =
                getMedicationOrdersWithNonPausedDosageInstructionsInPeriod(citizenReference.getId(),
                        medicationDispensePeriod.getPeriodStart(), medicationDispensePeriod.getPeriodEnd(),
                        includeOrdersFromMedicationStock);

        MultiMap<String, MedicationDosageBagDispense> dosageBagDispensesByOrder;
        dosageBagDispensesByOrder = findDosageBagDispensesInPeriod(medicationDispensePeriod.getPeriodStart(),
                medicationDispensePeriod.getPeriodEnd(), citizenReference.getId());

        serviceUtil.updateExistingPeriodWithStatusesFromCurrentMedicationOrders(medicationDispensePeriod,
                currentOrdersWithDosageInstruction, dosageBagDispensesByOrder);
    }

    /**
     * Loads every dispense the list references, whatever its state.
     */
    private List<CuraMedicationDispense> getCuraMedicationDispensesForPeriod(CuraMedicationDispensePeriodList curaMedicationDispensePeriod)
            throws ServiceException {
        List<IdDt> referencedDispensesIds = getReferencedDispensesIds(curaMedicationDispensePeriod);
        return medicationDispenseService.findDispenses(referencedDispensesIds);
    }

    /**
     * When stopped dispensations are wanted this falls back to loading all referenced dispenses;
     * otherwise it asks the dispense service for the active ones only.
     */
    private List<CuraMedicationDispense> getActiveCuraMedicationDispensesForPeriod(CuraMedicationDispensePeriodList curaMedicationDispensePeriod,
                                                                                   boolean includeStoppedDispensations)
            throws ServiceException {
        if (includeStoppedDispensations) {
            return getCuraMedicationDispensesForPeriod(curaMedicationDispensePeriod);
        }

        List<IdDt> referencedDispensesIds =
                getReferencedDispensesIds(curaMedicationDispensePeriod);
        return medicationDispenseService.findActiveDispenses(referencedDispensesIds);
    }

    /**
     * Wraps each stored dispense with its order and optional effectuation, skipping dispenses for
     * stock-administered orders when the flag is false.
     */
    private List<AbstractMedicationDispense> buildMedicationDispenses(List<CuraMedicationDispense> curaMedicationDispenses,
                                                                      boolean includeOrdersFromMedicationStock) {
        List<AbstractMedicationDispense> medicationDispenses = new ArrayList<>();
        for (CuraMedicationDispense curaMedicationDispense : curaMedicationDispenses) {
            MedicationOrder medicationOrder = getMedicationOrder(curaMedicationDispense);
            if (includeOrdersFromMedicationStock || (medicationOrder.getAdministratedBy() != MedicationOrderAdministratedByValueSet.MEDICATION_STOCK)) {
                AbstractMedicationDispense medicationDispense =
                        AbstractMedicationDispense.buildExisting(curaMedicationDispense, medicationOrder,
                                getEffectuation(curaMedicationDispense, medicationOrder));
                medicationDispenses.add(medicationDispense);
            }
        }
        return medicationDispenses;
    }

    /**
     * Overload that fills the stock flag from the user's functional profiles.
     */
    private List<AbstractMedicationDispense> buildMedicationDispenses(List<CuraMedicationDispense> curaMedicationDispenses) {
        return buildMedicationDispenses(curaMedicationDispenses, hasStockManagementOfMedicationFunctionalProfile());
    }

    /**
     * Resolves the effectuation resource attached to the dispense's taken-from reference and wraps
     * it with the order; the result may be null.
     */
    private MedicationEffectuation getEffectuation(CuraMedicationDispense curaMedicationDispense, MedicationOrder medicationOrder) {
        CuraMedicationEffectuation curaMedicationEffectuation =
                (CuraMedicationEffectuation) curaMedicationDispense.getTakenFromEffectuation()
                        .getResource(CuraMedicationEffectuation.class);
        // A dispense does not necessarily reference an effectuation
        if (curaMedicationEffectuation != null) {
            return MedicationEffectuation.buildExisting(curaMedicationEffectuation, medicationOrder);
        } else {
            return null;
        }
    }

    /**
     * Conversion into the domain order goes through the order service, so wrapping matches what
     * the order service produces elsewhere.
     */
    private MedicationOrder wrapMedicationOrder(CuraMedicationOrder curaMedicationOrder) {
        return medicationOrderService.wrapCuraMedicationOrderInMedicationOrder(curaMedicationOrder);
    }

    /**
     * Uses the order resource attached to the dispense's authorizing prescription reference, not a
     * separate lookup.
     */
    private MedicationOrder getMedicationOrder(CuraMedicationDispense medicationDispense) {
        CuraMedicationOrder curaMedicationOrder =
                (CuraMedicationOrder) medicationDispense.getAuthorizingPrescription().getResource(CuraMedicationOrder.class);

        return wrapMedicationOrder(curaMedicationOrder);
    }

    /**
     * Returns the ids of the list entries' items in entry order, with duplicates kept.
     */
    private List<IdDt> getReferencedDispensesIds(CuraMedicationDispensePeriodList curaMedicationDispensePeriodList) {
        List<CuraMedicationDispensePeriodList.Entry> entries = curaMedicationDispensePeriodList.getEntries();
        List<IdDt> referencedDispenseIdsList = new ArrayList<IdDt>();
        for (CuraMedicationDispensePeriodList.Entry entry : entries) {
            referencedDispenseIdsList.add(entry.getItem().getId());
        }
        return referencedDispenseIdsList;
    }

    /**
     * Loads the active Medication Dispense periods (at most two), sorted by start time.
     */
    private List<CuraMedicationDispensePeriodList> findActiveCuraDispensePeriods(Reference<CuraCitizen> citizenReference)
            throws ServiceException {

        // Uses the start of today, so a period ending at any time later than today's 00:00 comes
        // back from the DAO.
        Date todayStartOfDay = DateUtil.createAlignedDate(new Date());
        List<CuraMedicationDispensePeriodList> periodsWithEndDateAfterToday =
                medicationDispensePeriodDao.findPeriodsWithEndDateAfter(citizenReference, todayStartOfDay);
        List<CuraMedicationDispensePeriodList> activePeriods = new ArrayList<>(2);
        for (CuraMedicationDispensePeriodList curaDispensePeriod : periodsWithEndDateAfterToday) {
            // Drops periods whose start is not strictly before their end, e.g. a period shortened
            // so that both are equal.
            if (curaDispensePeriod.getPeriod().getStart().before(curaDispensePeriod.getPeriod().getEnd())) {
                activePeriods.add(curaDispensePeriod);
            }
        }

        // More than two remaining periods is treated as an inconsistent state and fails with
        // ServiceException instead of picking two.
        if (activePeriods.size() > 2) {
            throw new ServiceException("expected max 2 periods, returned " + activePeriods.size());
        }
        return sortPeriods(activePeriods);
    }

    /**
     * Sorts a copy, so the caller's list keeps its original order.
     */
    private List<CuraMedicationDispensePeriodList> sortPeriods(List<CuraMedicationDispensePeriodList> curaDispensePeriods) {
        List<CuraMedicationDispensePeriodList> sortedPeriod = new ArrayList<CuraMedicationDispensePeriodList>(curaDispensePeriods);
        Collections.sort(sortedPeriod, new StartTimePeriodComparator());
        return sortedPeriod;
    }

    /**
     * Writes the deleted pinned period first, then the previous period, then the following period,
     * then the main period. Each write is its own transaction, so a failure part-way leaves the
     * earlier writes in place.
     */
    public void saveMedicationDispensePeriod(MedicationDispensePeriodContainer periodContainer) throws ServiceException {
        if (periodContainer.getDeletedPinnedPeriodToSave() != null) {
            MedicationDispensePeriod deletedPinnedPeriod = periodContainer.getDeletedPinnedPeriodToSave();
            savePeriodAsDeleted(deletedPinnedPeriod);
        }
        if (periodContainer.savePreviousPeriod()) {
            MedicationDispensePeriod previousPeriod = periodContainer.getPreviousPeriod();
            savePeriodImpl(previousPeriod);
        }

        if (periodContainer.saveFollowingPeriod()) {
            MedicationDispensePeriod followingPeriod = periodContainer.getFollowingPeriod();
            savePeriodImpl(followingPeriod);
        }

        // The main period is always saved; the others only when the container flags them.
        savePeriodImpl(periodContainer.getPeriod());
    }

    /**
     * updatePeriodDispenseList has to run before collectResources so the list resource saved
     * references exactly the dispenses saved with it.
     */
    private List<FhirWrapper> getResourcesToSave(MedicationDispensePeriod medicationDispensePeriod) {
        List<FhirWrapper> resourcesToSave = new ArrayList<>();

        updatePeriodDispenseList(medicationDispensePeriod);
        collectResources(medicationDispensePeriod, resourcesToSave);

        return resourcesToSave;
    }

    /**
     * Saves the period's dispenses and list resource in one transaction through the standard
     * wrapper.
     */
    private void savePeriodImpl(MedicationDispensePeriod medicationDispensePeriod) throws ServiceException {
        List<FhirWrapper> resourcesToSave = getResourcesToSave(medicationDispensePeriod);
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }

    /**
     * Replaces the list's entries with one reference for each dispense held in memory, so
     * dispenses no longer held by the period drop out of the list.
     */
    protected static void updatePeriodDispenseList(MedicationDispensePeriod medicationDispensePeriod) {
        CuraMedicationDispensePeriodList medicationDispensePeriodResource = medicationDispensePeriod.getResource();
        medicationDispensePeriodResource.setEntries(Collections.<CuraMedicationDispensePeriodList.Entry>emptyList());

        for (MedicationOrderWithDispenses medicationOrderWithDispenses : medicationDispensePeriod.getOrdersWithDispenses()) {
            for (AbstractMedicationDispense medicationDispense : medicationOrderWithDispenses.getDispenses()) {
                CuraMedicationDispensePeriodList.Entry newEntry = new CuraMedicationDispensePeriodList.Entry();
                newEntry.setItem(new Reference<>(medicationDispense.getResource()));
                medicationDispensePeriodResource.addEntry(newEntry);
            }
        }
    }

    /**
     * Adds every dispense resource first and the list resource last to the bundle.
     */
    private void collectResources(MedicationDispensePeriod medicationDispensePeriod, List<FhirWrapper> resourcesToSave) {
        for (MedicationOrderWithDispenses medicationOrderWithDispenses : medicationDispensePeriod.getOrdersWithDispenses()) {
            for (AbstractMedicationDispense medicationDispense : medicationOrderWithDispenses.getDispenses()) {
                resourcesToSave.add(medicationDispense.getResource());
            }
        }
        resourcesToSave.add(medicationDispensePeriod.getResource());
    }

    /**
     * Returns null when the list names no unfinished practitioner; otherwise the practitioner
     * service loads it.
     */
    public Practitioner getUnfinishedPractitioner(CuraMedicationDispensePeriodList curaDispensePeriod) throws ServiceException {
        if (!curaDispensePeriod.getUnfinished().getPractitioner().isEmpty()) {
            return practitionerService.getPractitioner(curaDispensePeriod.getUnfinished().getPractitioner());
        }
        return null;
    }

    /**
     * Marks the period deleted in memory and saves it at once with its dispenses.
     */
    public void savePeriodAsDeleted(MedicationDispensePeriod medicationDispensePeriod) throws ServiceException {
        medicationDispensePeriod.markAsDeleted();
        savePeriodImpl(medicationDispensePeriod);
    }

    /**
     * Bounds-checked lookup returning null outside 0 to size-1, which lets callers ask for
     * neighbours at -1 or size without checks.
     */
    private MedicationDispensePeriod get(List<MedicationDispensePeriod> activePeriods, int index) {
        if (index >= 0 && index < activePeriods.size()) {
            return activePeriods.get(index);
        }
        return null;
    }

    /**
     * Matches ids through FHIRResourceHelper.isSameResource and returns the first matching
     * position; throws ServiceException when none matches.
     */
    private int getIndex(List<MedicationDispensePeriod> medicationDispensePeriods, IdDt id) throws ServiceException {
        for (int i = 0; i < medicationDispensePeriods.size(); i++) {
            if (FHIRResourceHelper.isSameResource(medicationDispensePeriods.get(i).getId(), id)) {
                return i;
            }
        }
        throw new ServiceException("Did not find period with id " + id);
    }

    /**
     * Builds a space-separated string of the dispense resource ids, with a trailing space, for use
     * in the error log message.
     */
    private String getDispensesIds(Set<AbstractMedicationDispense> dispenseSet) {
        Iterator<AbstractMedicationDispense> it = dispenseSet.iterator();
        String dispensesIds = "";
        while (it.hasNext()) {
            dispensesIds += it.next().getResource().getId() + " ";
        }
        return dispensesIds;
    }

    /**
     * Comparator for sorting dispense periods after its start time
     */
    private static class StartTimePeriodComparator implements Comparator<CuraMedicationDispensePeriodList> {

        /**
         * Orders by period start ascending; two periods with equal starts compare as equal.
         */
        @Override
        public int compare(CuraMedicationDispensePeriodList o1, CuraMedicationDispensePeriodList o2) {
            return o1.getPeriod().getStart().compareTo(o2.getPeriod().getStart());
        }
    }
}
