/*
 * Gathers and stores medication administration data for one citizen. Saving and deleting an
 * administration first check the AdministerMedication permission. The other methods build read
 * models: administration history grouped by order, as-needed (PN) orders with their
 * administrations from the last 24 hours, and the scheduled administration and dispensation table
 * models for a day. For the scheduled table, getAllOrdersForScheduledAdministrationTable first
 * splits the day's scheduled orders into dispensed and non-dispensed ones and enriches the
 * non-dispensed ones with administrations and flags. It then adds dosage bag dispense data and
 * merges dosage times from orders and pill-box dispenses into one sorted list. The class keeps no
 * mutable state; all data comes from the injected collaborators on each call.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.authorization.UserAuthorizationException;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.medication.DispenseTableModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.domain.medication.ScheduledAdministrationModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePillCountUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderFixedTimeUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.PnMedicationOrderForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrderForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrdersForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispensesContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensationType;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDosageBagDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredSchedule;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each public method reads or writes through the injected services; nothing is cached between
 * calls, so repeated calls query again.
 */
public class MedicationAdministrationService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(MedicationAdministrationService.class);

    /**
     * Created here rather than injected; getScheduledMedicationOrders uses it to turn an order
     * into a per-day schedule.
     */
    private final MedicationOrderFixedTimeUtil fixedTimeUtil = new MedicationOrderFixedTimeUtil();

    /**
     * Most reads and writes go through fhirServiceWrapper; fhirServiceOnlineWrapper is used only
     * by getMedicationAdministrationHistoryOnlineByCitizen.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final UserAuthorizer userAuthorizer;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final UserContext userContext;
    private final MedicationOrderService medicationOrderService;
    private final MedicationDosageUtil medicationDosageUtil;
    private final MedicationOverviewService medicationOverviewService;
    private final MedicationAdministrationUtil medicationAdministrationUtil;
    private final MedicationDispenseService medicationDispenseService;
    private final MedicationOrderUtil medicationOrderUtil;
    private final MedicationDispenseUtil medicationDispenseUtil;
    private final MedicationDispensePillCountUtil medicationDispensePillCountUtil;

    /**
     * Parameter order differs from field order, so a new collaborator must be added to both the
     * signature and the assignments.
     */
    @Inject
    public MedicationAdministrationService(FhirServiceWrapper fhirServiceWrapper, UserAuthorizer userAuthorizer, UserContext userContext,
                                           FhirServiceOnlineWrapper fhirServiceOnlineWrapper, MedicationOrderService medicationOrderService, MedicationDosageUtil medicationDosageUtil,
                                           MedicationOrderUtil medicationOrderUtil, MedicationOverviewService medicationOverviewService, MedicationAdministrationUtil medicationAdministrationUtil,
                                           MedicationDispenseService medicationDispenseService, MedicationDispensePillCountUtil medicationDispensePillCountUtil, MedicationDispenseUtil medicationDispenseUtil)
    {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.userAuthorizer = userAuthorizer;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.userContext = userContext;
        this.medicationOrderService = medicationOrderService;
        this.medicationDosageUtil = medicationDosageUtil;
        this.medicationOverviewService = medicationOverviewService;
        this.medicationAdministrationUtil = medicationAdministrationUtil;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationOrderUtil = medicationOrderUtil;
        this.medicationDispenseUtil = medicationDispenseUtil;
        this.medicationDispensePillCountUtil = medicationDispensePillCountUtil;
    }

    /**
     * Save (create or update) {@link MedicationAdministration}
     *
     * @param medicationAdministration administration
     *
     * @throws ServiceException
     */
    public void saveMedicationAdministration(MedicationAdministration medicationAdministration) throws ServiceException
    {
        // Runs before the write, so a user without the permission gets a
        // UserAuthorizationException and nothing is sent to the server.
        ensurePermissionIsGranted();

        // The resource wrapper is sent as a transaction bundle, so create and update use the same
        // call.
        fhirServiceWrapper.saveResourceBundleInTransaction(medicationAdministration.getResourceWrapper());
    }

    public void deleteMedicationAdministration(MedicationAdministration medicationAdministration) throws ServiceException
    {
        // Same permission as saving; deletion is refused before any server call.
        ensurePermissionIsGranted();

        fhirServiceWrapper.deleteResource(medicationAdministration.getResourceWrapper());
    }

    /**
     * Assert that the user has permission to perform administration of medication
     *
     * @throws UserAuthorizationException
     */
    private void ensurePermissionIsGranted() throws UserAuthorizationException
    {
        // checkPermission throws on failure, unlike hasPermission used further down, which only
        // returns a boolean.
        userAuthorizer.checkPermission(CuraPermissions.AdministerMedication);
    }

    public MedicationAdministration getAdministrationFromId(IdDt administrationId) throws ServiceException
    {
        // No permission check here; the raw resource read by id is wrapped in the model.
        return new MedicationAdministration(fhirServiceWrapper.readWithId(CuraMedicationAdministration.class, administrationId));
    }

    /**
     * Runs two searches for the given prescriptions: one on effective time and one on planned
     * time, both within [startDate, endDate]. It merges them without duplicates and groups them by
     * order id. For example, an administration with effective time 10:00 and planned time 09:00
     * inside the range is returned by both searches but kept once. One whose planned time is
     * inside the range but whose effective time is not is picked up only by the second search.
     */
    public MultiMap<IdDt, MedicationAdministration> getMedicationAdministrationHistoryByCitizenFromList(Reference<CuraCitizen> citizenId, Date startDate,
                                                                                                       Date endDate, List<IdDt> listOfPresciptions)
    throws ServiceException
    {
        // Two separate criteria lists are needed because each search combines the same base
        // criteria with a different time criterion.
        List<ICriterion<?>> criterions = new ArrayList<>();
        List<ICriterion<?>> criterionsExcludePlannedAdmins = new ArrayList<>();

        addBaseCriterions(citizenId.getId(), listOfPresciptions, criterions);
        addEffectiveTimeCriterion(startDate, endDate, criterions);

        // INCLUDE_PRESCRIPTION asks the server to return the referenced prescriptions with the
        // administrations; mapAdministrations reads the order of each administration.
        List<MedicationAdministration> medicationAdministrations = new ArrayList<>(wrapInModels(fhirServiceWrapper.searchForType(CuraMedicationAdministration.class,
                Collections.singletonList(CuraMedicationAdministration.INCLUDE_PRESCRIPTION), criterions.toArray(new ICriterion[0]))));

        // Id parts of the first result set, used to drop administrations that the planned-time
        // search returns again.
        Set<String> administrationsWithEffectiveTime = new HashSet<>();
        for (MedicationAdministration medicationAdministration : medicationAdministrations)
        {
            administrationsWithEffectiveTime.add(medicationAdministration.getResourceWrapper().getId().getIdPart());
        }

        // The base criteria are added again because criterions already holds the effective-time
        // bounds.
        addBaseCriterions(citizenId.getId(), listOfPresciptions, criterionsExcludePlannedAdmins);
        addPlannedTimeCriterion(startDate, endDate, criterionsExcludePlannedAdmins);

        List<MedicationAdministration> medAdminsWithAutoDispenseEventTime = new ArrayList<>(wrapInModels(fhirServiceWrapper.searchForType(CuraMedicationAdministration.class,
            Collections.singletonList(CuraMedicationAdministration.INCLUDE_PRESCRIPTION), criterionsExcludePlannedAdmins.toArray(new ICriterion[0]))));

        for (MedicationAdministration medAdmin : medAdminsWithAutoDispenseEventTime)
        {
            // Comparison is on getIdPart, so two wrappers for the same resource count as one even
            // if their full ids differ in version or base.
            if (!administrationsWithEffectiveTime.contains(medAdmin.getResourceWrapper().getId().getIdPart()))
            {
                medicationAdministrations.add(medAdmin);
            }
        }

        // Effective-time matches come first in the list, followed by planned-time-only matches,
        // before grouping.
        return mapAdministrations(medicationAdministrations);
    }

    /**
     * Groups administrations under the id of their medication order, so an order given three times
     * yields one key with three values. Input order within a key follows the list order passed in.
     */
    public MultiMap<IdDt, MedicationAdministration> mapAdministrations(List<MedicationAdministration> medicationAdministrations)
    {
        MultiMap<IdDt, MedicationAdministration> administrationsByOrderId = new HashMultiMap<>();

        for (MedicationAdministration administration : medicationAdministrations)
        {
            administrationsByOrderId.put(administration.getMedicationOrder().getId(), administration);
        }

        return administrationsByOrderId;
    }

    /**
     * Get {@link CuraMedicationAdministration}s at time of effectiveTime for citizen. Use this method when there is an online connection.
     *
     * @param citizenId  The citizen id
     * @param startDate  from date
     * @param endDate    to date
     * @param prescriptionId id
     *
     * @return the administrations wrapped in models
     *
     * @throws ServiceException
     */
    public List<MedicationAdministration> getMedicationAdministrationHistoryOnlineByCitizen(Reference<CuraCitizen> citizenId, Date startDate, Date endDate, Reference<CuraMedicationOrder> prescriptionId)
    throws ServiceException
    {
        // Unlike the list variant, this filters on a single prescription and only on effective
        // time; administrations matched solely by planned time are not returned.
        ArrayList<ICriterion<?>> criterions = new ArrayList<>();
        addBaseCriterions(citizenId.getId(), prescriptionId.getId(), criterions);
        addEffectiveTimeCriterion(startDate, endDate, criterions);

        // Uses the online wrapper, so this path needs a live connection, as the Javadoc states.
        List<CuraMedicationAdministration> medicationAdministrations = fhirServiceOnlineWrapper.searchForType(CuraMedicationAdministration.class,
                                                                                Collections.singletonList(CuraMedicationAdministration.INCLUDE_PRESCRIPTION), criterions.toArray(new ICriterion[0]));
        return wrapInModels(medicationAdministrations);
    }

    /**
     * Single-prescription variant: restricts results to one patient and one prescription id.
     */
    private void addBaseCriterions(IdDt citizenId, IdDt prescriptionId, List<ICriterion<?>> criterions)
    {
        criterions.add(CuraMedicationAdministration.PATIENT.hasId(citizenId));
        criterions.add(CuraMedicationAdministration.PRESCRIPTION.hasId(prescriptionId));
    }

    /**
     * Multi-prescription variant: restricts to one patient and any of the given prescriptions.
     */
    private void addBaseCriterions(IdDt citizenId, List<IdDt> listOfPresciptions, List<ICriterion<?>> criterions)
    {
        criterions.add(CuraMedicationAdministration.PATIENT.hasId(citizenId));
        // getOrderIds turns the IdDt list into a set of string ids, so duplicate ids in the input
        // collapse to one.
        criterions.add(CuraMedicationAdministration.PRESCRIPTION.hasAnyOfIds(getOrderIds(listOfPresciptions)));
    }

    private void addEffectiveTimeCriterion(Date startDate, Date endDate, List<ICriterion<?>> criterions)
    {
        // Both bounds are inclusive and are compared at second precision.
        criterions.add(CuraMedicationAdministration.EFFECTIVETIME.afterOrEquals().second(startDate));
        criterions.add(CuraMedicationAdministration.EFFECTIVETIME.beforeOrEquals().second(endDate));
    }

    private void addPlannedTimeCriterion(Date startDate, Date endDate, List<ICriterion<?>> criterions)
    {
        // Same inclusive bounds as the effective-time criterion, applied to the planned time
        // instead.
        criterions.add(CuraMedicationAdministration.PLANNEDTIME.afterOrEquals().second(startDate));
        criterions.add(CuraMedicationAdministration.PLANNEDTIME.beforeOrEquals().second(endDate));
    }

    /**
     * Wrap a list of {@link CuraMedicationAdministration}s list
     *
     * @param list of resource wrappers
     *
     * @return list of models
     */
    private List<MedicationAdministration> wrapInModels(List<CuraMedicationAdministration> list)
    {
        // Pre-sized to the input; models keep the order of the search results.
        List<MedicationAdministration> models = new ArrayList<>(list.size());
        for (CuraMedicationAdministration curaMedicationAdministration : list)
        {
            models.add(new MedicationAdministration(curaMedicationAdministration));
        }

        return models;
    }

    /**
     * Get all {@link MedicationAdministration} by citizen from last 24 hours
     *
     * @param citizenId     The citizen id
     * @param includeOrdersFromMedicationStock boolean to determine if we should include medication orders administrated from medication stock or not
     *
     * @return list of {@link MedicationAdministration}
     *
     * @throws ServiceException
     */
    public List<MedicationAdministration> getAllMedicationAdministrationsForLast24HoursByCitizen(Reference<CuraCitizen> citizenId, boolean includeOrdersFromMedicationStock) throws ServiceException
    {
        // The window starts 24 hours before the current time; only a lower bound is set, so there
        // is no upper limit on effective time.
        Date start24HoursAgo = DateUtil.addHours(new Date(), -24L);
        List<CuraMedicationAdministration> curaMedicationAdministrations = fhirServiceWrapper.searchForType(CuraMedicationAdministration.class,
                Collections.singletonList(CuraMedicationAdministration.INCLUDE_PRESCRIPTION),
                CuraMedicationAdministration.EFFECTIVETIME.afterOrEquals().second(start24HoursAgo),
                CuraMedicationAdministration.PATIENT.hasId(citizenId.getId()));

        // The PN method passes the stock-management functional profile flag here, so users without
        // that profile never see stock-administered administrations.
        if (!includeOrdersFromMedicationStock)
        {
            // Filters the raw resources in place before they are wrapped.
            removeMedicationAdministrationsWithMedicationOrderAdministeredFromMedicationStock(curaMedicationAdministrations);
        }

        return wrapInModels(curaMedicationAdministrations);
    }

    /**
     * Remove {@link CuraMedicationAdministration}s that have prescription with administration from medication stock
     *
     * @param curaMedicationAdministrations : the list of curaMedicationAdministrations
     */
    private void removeMedicationAdministrationsWithMedicationOrderAdministeredFromMedicationStock(List<CuraMedicationAdministration> curaMedicationAdministrations)
    {
        // Reads administratedBy from the prescription resource attached to each administration,
        // which the search above requests through INCLUDE_PRESCRIPTION.
        curaMedicationAdministrations.removeIf(administration -> administration.getPrescription().getResource(CuraMedicationOrder.class).getAdministratedBy() == MedicationOrderAdministratedByValueSet.MEDICATION_STOCK);
    }

    /**
     * Get a collection of {@link PnMedicationOrderForAdministration}s from a citizenId.
     * Finds all PN Orders that eligble for administrtion during time-interval (now - 24H, now)
     *
     * @param curaCitizenReference
     *
     * @return the pn orders including administrations
     */
    public Collection<PnMedicationOrderForAdministration> getPnMedicationOrdersInclAdministrations(Reference<CuraCitizen> curaCitizenReference) throws ServiceException
    {
        // Combines two sources: as-needed orders that are active for administration, and as-needed
        // orders that had an administration in the last 24 hours. Each order in the combined map
        // becomes one result entry with the administrations found for it in that window.
        Collection<PnMedicationOrderForAdministration> pnMedicationOrdersForAdminstration = new ArrayList<>();

        // One flag drives both the order lookup and whether medication-stock administrations are
        // included, so both sources stay consistent.
        boolean hasStockManagementOfMedicationFunctionalProfile = userContext.hasFunctionalProfile(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION);

        // Find pn orders that are either activ pn administrations or have pn administrations effectuated during last 24H
        List<MedicationOrder> activePnOrders = medicationOrderService.getActivePNMedicationOrdersByCitizenForAdministration(curaCitizenReference, hasStockManagementOfMedicationFunctionalProfile);

        // Keyed by string id so the keys match the ids derived from administrations below.
        Map<String, MedicationOrder> pnPrescriptions = getIdMap(activePnOrders);

        // get all pn administrations within time interval (now - 24 hours, now).
        Collection<MedicationAdministration> fromDate = getAllMedicationAdministrationsForLast24HoursByCitizen(
                curaCitizenReference, hasStockManagementOfMedicationFunctionalProfile);

        MultiMap<String, MedicationAdministration> administrationsByOrderId = new HashMultiMap<>();

        // Every administration is grouped by its order id. Only orders that are as-needed and not
        // yet in the map are added. An administration of a scheduled order is grouped but never
        // read, because only keys of pnPrescriptions are visited below.
        for (MedicationAdministration medicationAdministration : fromDate)
        {
            MedicationOrder prescription = medicationAdministration.getMedicationOrder();
            // String form of the id is used so it compares equal to the keys produced by getIdMap.
            String prescriptionId = FHIRResourceHelper.getIdAsString(prescription.getId());
            // An active PN order already present keeps the instance from the active-order lookup;
            // the administration's copy is used only for orders that are no longer active.
            if (!pnPrescriptions.containsKey(prescriptionId) && prescription.isAsNeeded())
            {
                pnPrescriptions.put(prescriptionId, prescription);
            }
            administrationsByOrderId.put(prescriptionId, medicationAdministration);
        }

        for (Map.Entry<String, MedicationOrder> medicationEntry : pnPrescriptions.entrySet())
        {
            MedicationOrder medicationOrder = medicationEntry.getValue();
            // Copies the multimap's values for this order, so active orders with no administration
            // in the window are still listed.
            List<MedicationAdministration> administrationsForOrder = new ArrayList<>(administrationsByOrderId.get(medicationEntry.getKey()));
            pnMedicationOrdersForAdminstration.add(new PnMedicationOrderForAdministration(medicationOrder, administrationsForOrder));
        }

        return pnMedicationOrdersForAdminstration;
    }

    /**
     * Map the given medication orders by their id as string
     * @param listOfMedicationOrders : the medication orders
     */
    public Map<String, MedicationOrder> getIdMap(List<MedicationOrder> listOfMedicationOrders)
    {
        // Duplicate ids overwrite earlier entries, so the last order with a given id wins.
        Map<String, MedicationOrder> idMap = new HashMap<>();

        for (MedicationOrder order : listOfMedicationOrders)
        {
            String id = FHIRResourceHelper.getIdAsString(order.getId());
            idMap.put(id, order);
        }

        return idMap;
    }

    private Set<String> getOrderIds(List<IdDt> ordersWithDispenses)
    {
        // A set, so the search criterion receives each id once.
        Set<String> result = new HashSet<>();

        for (IdDt orderId : ordersWithDispenses)
        {
            result.add(FHIRResourceHelper.getIdAsString(orderId));
        }

        return result;
    }

    /**
     * Builds the full scheduled table model for one day. getAllOrdersForAdministration fills the
     * dispensed and non-dispensed lists first, then dosage bag dispenses for the day are attached,
     * and finally all dosage times are computed. The order matters, because the last two steps
     * read lists set by the first.
     */
    public ScheduledAdministrationModel getAllOrdersForScheduledAdministrationTable(MedicationDispensePeriod activeDispensePeriod, Reference<CuraCitizen> citizenReference,
        boolean hasStockManagementOfMedicationFunctionalProfile, Date date, Date now) throws ServiceException
    {
        ScheduledAdministrationModel result = getAllOrdersForAdministration(activeDispensePeriod, citizenReference, hasStockManagementOfMedicationFunctionalProfile, date, now);

        // The dosage bag dispense search covers date up to the last minute of that day.
        Date endOfDay = DateUtil.createAlignedDateToLastMinuteOfDay(date);
        MedicationDosageBagDispensesContainer ordersWithDosageBagDispensesDispensedOrders = medicationDispenseService.getDosageBagDispensesInPeriod(citizenReference, date, endOfDay);

        // Both setters read the same dispense container; one keeps orders whose dispenses have no
        // effectuation, the other maps orders to the effectuation they were taken from.
        result.setDosageBagDispensedOrdersWithoutEffectuations(getOrdersWithoutEffectuation(ordersWithDosageBagDispensesDispensedOrders));
        result.setDosageBagDispensedEffectuations(getOrderEffectuations(ordersWithDosageBagDispensesDispensedOrders));

        // Reads the pill-box dispensed orders that getAllOrdersForAdministration placed in result,
        // so this must run after that call.
        List<Date> dosageTimesForPillBoxes = getDosageTimesForPillBoxDispensedFromDispensation(result, date);

        calculateDosageTimesForScheduledAdministrationTable(result, date, dosageTimesForPillBoxes);

        return result;
    }


    /**
     * Get all orders from Medication Table with and without dispenses
     *
     * @param citizenId           The id of Citizen that is used to get medication orders/dispenses
     * @param dispensePeriod      The period that is used to get medication orders/dispenses
     *
     * @return the DispenseTableModel
     *
     * @throws ServiceException
     */
    public DispenseTableModel getAllOrdersForDispensationTable(MedicationDispensePeriod dispensePeriod, Reference<CuraCitizen> citizenId, Date date) throws ServiceException
    {
        // Every order returned by the medication table lookup goes into this list;
        // hasNonDispensedOrders later compares it against the orders that do have dispenses.
        List<MedicationOrder> medicationOrdersWithoutDispenses = new ArrayList<>();
        List<MedicationOrderWithDispenses> orderWithDispenses = new ArrayList<>();

        List<MedicationOrderWithDispensationType> prescriptions = medicationOverviewService.getPreviousOrdersForMedicationTable(citizenId, date);

        for (MedicationOrderWithDispensationType medicationOrderWithDispensation : prescriptions)
        {
            medicationOrdersWithoutDispenses.add(medicationOrderWithDispensation.getMedicationOrder());
        }

        // When dispensePeriod is null this fresh model is used as is, so all three results below
        // come from its initial lists.
        ScheduledAdministrationModel medicationDispenseDosageContainer = new ScheduledAdministrationModel();

        if (dispensePeriod != null)
        {
            // The returned model replaces the empty one; both pill-box and dosage dispensed orders
            // count as having dispenses.
            medicationDispenseDosageContainer = medicationOrderUtil.setDispensedOrdersInPeriod(medicationDispenseDosageContainer,
                                                                                                                dispensePeriod);
            orderWithDispenses.addAll(medicationDispenseDosageContainer.getPillBoxDispensedOrders());
            orderWithDispenses.addAll(medicationDispenseDosageContainer.getDosageDispensedOrders());
        }

        DispenseTableModel result = new DispenseTableModel();
        // Pill-box dispenses are converted to structured dispenses for display; dosage dispensed
        // orders are only reported as present or absent.
        result.setPillBoxDispenses(medicationDispenseUtil.getStructuredMedicationDispenses(medicationDispenseDosageContainer.getPillBoxDispensedOrders()));
        result.setHasNonDispensedOrders(medicationOrderUtil.hasNonDispensedOrders(medicationOrdersWithoutDispenses, orderWithDispenses));
        result.setHasDosageBagDispenses(!medicationDispenseDosageContainer.getDosageDispensedOrders().isEmpty());

        return result;
    }

    /**
     * Splits the day's scheduled orders into dispensed and non-dispensed. Non-dispensed orders
     * become full models, which are then divided by whether they are administered from medication
     * stock. The stock list is set only when the user has the stock-management functional profile.
     */
    private ScheduledAdministrationModel getAllOrdersForAdministration(MedicationDispensePeriod dispensePeriod, Reference<CuraCitizen> citizenId,
        boolean hasStockManagementOfMedicationFunctionalProfile, Date date, Date now) throws ServiceException
    {
        ScheduledAdministrationModel result = new ScheduledAdministrationModel();

        List<MedicationOrderWithDispenses> dispensesOrderList = new ArrayList<>();
        // Fetched before any dispensation filtering; the day of this container is reused for both
        // non-dispensed lists below.
        ScheduledMedicationOrdersForAdministration scheduledMedicationOrdersForAdministration = getScheduledMedicationOrdersForAdministration(citizenId, date);

        // Local alias of the injected field; it refers to the same instance.
        MedicationOrderUtil medicationOrderUtil = this.medicationOrderUtil;

        if (dispensePeriod != null)
        {
            // With a dispense period, result is replaced by the returned model, and both pill-box
            // and dosage dispensed orders count as dispensed.
            result = medicationOrderUtil.setDispensedOrdersInPeriod(result, dispensePeriod);
            dispensesOrderList.addAll(result.getPillBoxDispensedOrders());
            dispensesOrderList.addAll(result.getDosageDispensedOrders());
        }
        else
        {
            // Without a period, only dosage dispensed orders found for the citizen and date count
            // as dispensed; the list comes from the returned model.
            dispensesOrderList = medicationOrderUtil.setDosageDispensedWithoutDispensePeriod(result, citizenId, date).getDosageDispensedOrders();
        }

        // Removes orders found in dispensesOrderList and keeps the schedule day of each remaining
        // order, keyed by order id.
        Map<IdDt, StructuredScheduleDay> scheduledMedicationOrdersWithoutDispenses = medicationOrderUtil.filterDispensedOrdersForAppAdministration(scheduledMedicationOrdersForAdministration, dispensesOrderList);
        List<ScheduledMedicationOrderForAdministration> scheduleMedicationOrderModels = createModelsForNonDispensed(scheduledMedicationOrdersWithoutDispenses,
                                                                                                        citizenId, now, date);

        // false keeps every order whose administratedBy is not MEDICATION_STOCK, including orders
        // with no value.
        List<ScheduledMedicationOrderForAdministration> nonDispensedOrdersWithoutMedStockAdministrations = filterScheduledMedicationOrders(scheduleMedicationOrderModels, false);
        result.setNonDispensedOrders(new ScheduledMedicationOrdersForAdministration(nonDispensedOrdersWithoutMedStockAdministrations, scheduledMedicationOrdersForAdministration.getDay()));

        // Without the profile, the stock list is never set, and extractOrderIdsForNonDispensed
        // guards against it being null.
        if (hasStockManagementOfMedicationFunctionalProfile)
        {
            List<ScheduledMedicationOrderForAdministration> nonDispensedOrdersWithMedStockAdministrations = filterScheduledMedicationOrders(scheduleMedicationOrderModels, true);
            result.setNonDispensedOrdersFromMedicationStock(new ScheduledMedicationOrdersForAdministration(nonDispensedOrdersWithMedStockAdministrations, scheduledMedicationOrdersForAdministration.getDay()));
        }

        return result;
    }

    /**
     * Keeps an entry when "is MEDICATION_STOCK" equals the flag. With flag true only
     * MEDICATION_STOCK entries remain; with flag false all others remain, including null, because
     * equals is called on the constant.
     */
    public List<ScheduledMedicationOrderForAdministration> filterScheduledMedicationOrders(List<ScheduledMedicationOrderForAdministration> nonDispensedOrders, boolean administratorByMedicationStockOnly)
    {
        return nonDispensedOrders.stream()
                                                            .filter(scheduledMedicationOrderForAdministration -> administratorByMedicationStockOnly ==
                                                                                                                 MedicationOrderAdministratedByValueSet.MEDICATION_STOCK.equals(scheduledMedicationOrderForAdministration.getAdministratedBy()))
                                                            .collect(Collectors.toList());
    }

    /**
     * Collects the dosage times of pill-box dispenses that fall on date. Structured dispenses are
     * grouped into schedule days by date, and only the days stored under a key equal to date, by
     * Date.equals, are used. Each dosage time is then combined with date into a full timestamp.
     */
    public List<Date> getDosageTimesForPillBoxDispensedFromDispensation(ScheduledAdministrationModel result, Date date)
    {
        List<Date> pillboxDosageTimes = new ArrayList<>();

        // Reads the pill-box dispensed orders already set on result; if none were set, no times
        // are produced.
        List<StructuredMedicationDispense> pillBoxDispenses = medicationDispenseUtil.getStructuredMedicationDispenses(result.getPillBoxDispensedOrders());

        MultiMap<Date, StructuredScheduleDay> dateToDaySchedulesMap = medicationDispensePillCountUtil.createDateToDaySchedulesMap(pillBoxDispenses);

        // A separate instance of the same class as the fixedTimeUtil field.
        MedicationOrderFixedTimeUtil medicationOrderFixedTimeUtil = new MedicationOrderFixedTimeUtil();

        for (StructuredScheduleDay scheduleDay : dateToDaySchedulesMap.get(date))
        {
            for (DoseAndTimeModel dosage : scheduleDay.getDosages())
            {
                // Equal times from several dispenses are kept here;
                // calculateDosageTimesForScheduledAdministrationTable removes duplicates through
                // its set.
                pillboxDosageTimes.add(medicationOrderFixedTimeUtil.getTimeForDosage(date, dosage.getTime()));
            }
        }

        return pillboxDosageTimes;
    }

    /**
     * Merges planned dosage times of the model's orders with the pill-box times, removes
     * duplicates through a HashSet of equal Dates, and stores them sorted ascending. For example,
     * {08:00, 12:00} from orders and {08:00, 20:00} from pill boxes give [08:00, 12:00, 20:00].
     */
    public void calculateDosageTimesForScheduledAdministrationTable(ScheduledAdministrationModel scheduledAdministrationModel, Date date, List<Date> dosageTimesForPillBoxes) throws ServiceException
    {
        // Uses orders from both non-dispensed lists and the dosage dispensed list; pill-box orders
        // contribute only through dosageTimesForPillBoxes.
        List<MedicationOrder> medicationOrders = getMedicationOrdersFromIDs(scheduledAdministrationModel);

        Set<Date> dosagesTimes = new HashSet<>();
        dosagesTimes.addAll(calculateDosageTimes(medicationOrders, date));
        dosagesTimes.addAll(dosageTimesForPillBoxes);

        ArrayList<Date> list = new ArrayList<>(dosagesTimes);
        Collections.sort(list);
        scheduledAdministrationModel.setDosageTimes(list);

    }

    private List<MedicationOrder> getMedicationOrdersFromIDs(ScheduledAdministrationModel scheduledAdministrationModel) throws ServiceException
    {
        // The combined id list can repeat an order that appears in more than one list.
        List<IdDt> ordersWithDispensesAndScheduledOrders = extractOrderIds(scheduledAdministrationModel.getNonDispensedOrders(),
                                                                           scheduledAdministrationModel.getNonDispensedOrdersFromMedicationStock(),
                                                                           scheduledAdministrationModel.getDosageDispensedOrders());

        // The result is a map keyed by id string, so repeated ids in the request yield one order
        // each.
        Map<String, MedicationOrder> medicationOrders = medicationOrderService
                .getMedicationOrdersFromList(ordersWithDispensesAndScheduledOrders);

        return new ArrayList<>(medicationOrders.values());
    }

    private List<Date> calculateDosageTimes(List<MedicationOrder> medicationOrders, Date date)
    {
        Set<Date> dosagesTimes = new HashSet<>();
        // Interval from date to the last moment of the same day; only planned times inside it are
        // returned.
        TimeInterval dosageTimeInterval = new TimeInterval(date, DateUtil.createAlignedDateToLastMomentOfDay(date));

        for (MedicationOrder medicationOrder : medicationOrders)
        {
            // Only the keys, the planned dosage timestamps, are used; the dose details are
            // dropped.
            Map<Date, DoseAndTimeModel> dateDoseAndTimeModelMap = medicationDosageUtil.getPlannedDosageTimesForAdministrationHistory(dosageTimeInterval, medicationOrder);

            for (Map.Entry<Date, DoseAndTimeModel> entry : dateDoseAndTimeModelMap.entrySet())
            {
                dosagesTimes.add(entry.getKey());
            }
        }

        // Order is unspecified here; the caller sorts.
        return new ArrayList<>(dosagesTimes);
    }

    /**
     * Create a list of {@link ScheduledMedicationOrderForAdministration}s from a scheduleDayMap.This includes fetching all
     * administrations made during time interval.
     *
     * @param scheduleDayMap the scheduleDayMap
     * @param citizenId      the citizen id
     *
     * @return the list of {@link ScheduledMedicationOrderForAdministration}s
     *
     * @throws ServiceException
     */
    private List<ScheduledMedicationOrderForAdministration> createModelsForNonDispensed(Map<IdDt, StructuredScheduleDay> scheduleDayMap,
        Reference<CuraCitizen> citizenId, Date now, Date date) throws ServiceException
    {
        // For each scheduled order without dispenses, builds a full model with that day's
        // administrations, an effectuation icon flag and a risk-drug flag. Data for all orders is
        // loaded in three batch calls before the loop. Orders the user may not see are skipped, so
        // they appear in no list.
        List<ScheduledMedicationOrderForAdministration> scheduledMedicationOrders = new ArrayList<>();
        List<IdDt> listOfOrderIds = new ArrayList<>();

        // Ids are collected first so the three lookups below are made once for all orders, not
        // once per order.
        for (Map.Entry<IdDt, StructuredScheduleDay> entry : scheduleDayMap.entrySet())
        {
            listOfOrderIds.add(entry.getKey());
        }

        MultiMap<IdDt, MedicationEffectuation> activeAdministrationEffectuationByOrderId = medicationDispenseService.findActiveEffectuationsForOrders(listOfOrderIds, false);
        // Administration history covers the whole day from its aligned start to its last moment,
        // matched on either effective or planned time.
        MultiMap<IdDt, MedicationAdministration> administrationsMap = getMedicationAdministrationHistoryByCitizenFromList(citizenId,
                DateUtil.createAlignedDate(date), DateUtil.createAlignedDateToLastMomentOfDay(date), listOfOrderIds);
        // Keyed by string id, hence the getIdAsString lookup below; every scheduled id is expected
        // in this map, because its result is dereferenced without a check.
        Map<String, MedicationOrder> medicationOrderMap = medicationOrderService.getMedicationOrdersFromList(listOfOrderIds);

        Date endOfDay = DateUtil.createAlignedDateToLastMinuteOfDay(date);
        // Read once and reused for the risk-drug check of every order.
        MedicineConfiguration medicineConfiguration = userContext.getFeatureConfiguration().getMedicineConfiguration();

        for (Map.Entry<IdDt, StructuredScheduleDay> entry : scheduleDayMap.entrySet())
        {
            MedicationOrder medicationOrder = medicationOrderMap.get(FHIRResourceHelper.getIdAsString(entry.getKey()));

            // Visibility depends on the user's authorization and the order's administratedBy
            // value.
            if (medicationAdministrationUtil.isOrderVisibleForUser(userAuthorizer, medicationOrder.getAdministratedBy()))
            {
                // Caption content depends on whether the user holds
                // MedicineAdministrationAuthorized.
                String medicineText = medicationDosageUtil
                        .generateMedicationAdministrationCaptionLine(medicationOrder, userAuthorizer.hasPermission(CuraPermissions.MedicineAdministrationAuthorized));
                String dosageInstructionsText = medicationOrder
                        .getDosageInstructionsTextInInterval(new TimeInterval(date, endOfDay));
                List<MedicationAdministration> administrations = new ArrayList<>(administrationsMap.get(entry.getKey()));
                // Copies the active effectuations of this order; see shouldShowEffectuationIcon
                // for the rule.
                boolean shouldShowEffectuationIcon = shouldShowEffectuationIcon(medicationOrder, new ArrayList<>(activeAdministrationEffectuationByOrderId.get(entry.getKey())));

                // Unlike the models built in getScheduledMedicationOrders, these carry real
                // administrations, the effectuation flag and the risk-drug flag computed from the
                // ATC code and the not-risk-situation setting.
                scheduledMedicationOrders.add(new ScheduledMedicationOrderForAdministration(medicationOrder.getMedicationModel(),
                                                                                        entry.getValue(), medicineText,
                                                                                        entry.getKey(),
                                                                                        dosageInstructionsText,
                                                                                        medicationOrder.getDoseUnit(),
                                                                                        shouldShowEffectuationIcon,
                                                                                        administrations,
                                                                                        medicationOrder.getAdministratedBy(),
                                                                                        medicationOrder.isDosageAccordingToDosisInstruction(),
                                                                                        medicineConfiguration
                                                                                        .shouldMedicationOrderBeMarkedAsRiskDrug(medicationOrder.getMedicationModel().getAtc(), medicationOrder.isNotRiskSituationDrug())));
            }
        }

        return scheduledMedicationOrders;
    }

    /**
     * Gathers order ids from both non-dispensed lists and from orders with dosage dispenses;
     * repeated ids are kept.
     */
    private List<IdDt> extractOrderIds(ScheduledMedicationOrdersForAdministration nonDispensedOrdersFromCurrentDate,
                                       ScheduledMedicationOrdersForAdministration nonDispensedOrdersFromCurrentDateAdministatedByMedicationStock,
                                       List<MedicationOrderWithDispenses> orderWithDispenses)
    {
        List<IdDt> orderIds = new ArrayList<>();

        orderIds.addAll(extractOrderIdsForNonDispensed(nonDispensedOrdersFromCurrentDate));
        orderIds.addAll(extractOrderIdsForNonDispensed(nonDispensedOrdersFromCurrentDateAdministatedByMedicationStock));

        for (MedicationOrderWithDispenses orderWithDispens : orderWithDispenses)
        {
            orderIds.add(orderWithDispens.getMedicationOrder().getId());
        }

        return orderIds;
    }

    private List<IdDt> extractOrderIdsForNonDispensed(ScheduledMedicationOrdersForAdministration nonDispensedOrdersFromCurrentDate)
    {
        List<IdDt> orderIds = new ArrayList<>();
        // The medication-stock list is null when the user lacks the stock-management profile, so a
        // null container simply adds no ids.
        if (nonDispensedOrdersFromCurrentDate != null)
        {
            for (ScheduledMedicationOrderForAdministration orderModel : nonDispensedOrdersFromCurrentDate.getNonDispensedOrders())
            {
                orderIds.add(orderModel.getOrderId());
            }

        }
        return orderIds;
    }

    /**
     * Shows the icon for two or more active effectuations, or for exactly one that does not match
     * the order's product strength. Examples: 0 gives false, 1 matching gives false, 1 not
     * matching gives true, 3 gives true.
     */
    private boolean shouldShowEffectuationIcon(MedicationOrder medicationOrder, List<MedicationEffectuation> medicationEffectuations)
    {
        return medicationEffectuations.size() > 1 || (medicationEffectuations.size() == 1 && !medicationEffectuations.get(0).doesEffectuationMatchOrder(medicationOrder.getProductStrengthQuantity()));
    }

    /**
     * Get all {@link CuraMedicationOrder} that does not have a {@link MedicationEffectuation}
     *
     * @param medicationDosageBagDispensesContainer, container containing {@link MedicationOrderWithDosageBagDispenses}
     *
     * @return the orders of dosage bag dispenses not taken from an effectuation
     */
    private List<MedicationOrder> getOrdersWithoutEffectuation(MedicationDosageBagDispensesContainer medicationDosageBagDispensesContainer)
    {
        // An order is added once for each qualifying dispense, so the list can contain the same
        // order several times.
        List<MedicationOrder> ordersWithoutEffectuation = new ArrayList<>();

        for (MedicationOrderWithDosageBagDispenses medicationOrderWithDosageBagDispense : medicationDosageBagDispensesContainer.getDispenses())
        {
            for (MedicationDosageBagDispense medicationDosageBagDispense : medicationOrderWithDosageBagDispense.getDispenses())
            {
                Reference<CuraMedicationEffectuation> takenFromEffectuation = medicationDosageBagDispense.getResource().getTakenFromEffectuation();

                // A missing reference and an empty one are both treated as not taken from an
                // effectuation.
                boolean takenFromEffectuationIsCleared = takenFromEffectuation == null || takenFromEffectuation.isEmpty();

                // The dispense must point to one of the order's current scheduled dosage
                // instructions by element id. Dispenses for instructions no longer on the order
                // are excluded. Objects.equals also counts two nulls as equal.
                boolean isAssociatedWithScheduledDosagePeriod = medicationOrderWithDosageBagDispense.getMedicationOrder().getScheduledDosageInstructions().stream()
                        .anyMatch(scheduledDosagePeriod -> Objects.equals(scheduledDosagePeriod.getDosageInstruction().getBaseDt().getElementSpecificId(), medicationDosageBagDispense.getResource().getAuthorizingPrescriptionDosageInstruction()));

                if (takenFromEffectuationIsCleared && isAssociatedWithScheduledDosagePeriod)
                {
                    // Adds the dispense's own order, while the matching check above used the order
                    // held by the container entry.
                    ordersWithoutEffectuation.add(medicationDosageBagDispense.getOrder());
                }
            }
        }

        return ordersWithoutEffectuation;
    }

    /**
     * Get a Map of {@link CuraMedicationOrder} with its correlating {@link MedicationEffectuation}
     *
     * @param medicationDosageBagDispensesContainer, container containing {@link MedicationOrderWithDosageBagDispenses}
     *
     * @return the effectuations by order id
     * @throws ServiceException
     */
    private Map<IdDt, MedicationEffectuation> getOrderEffectuations(MedicationDosageBagDispensesContainer medicationDosageBagDispensesContainer) throws ServiceException
    {
        // Maps each order id to the effectuation its dosage bag dispenses were taken from. A later
        // dispense of the same order overwrites an earlier entry. Dispenses whose dosage
        // instruction is gone from the order are skipped.
        Map<IdDt, MedicationEffectuation> map = new HashMap<>();

        for (MedicationOrderWithDosageBagDispenses medicationOrderWithDosageBagDispense : medicationDosageBagDispensesContainer.getDispenses())
        {
            for (MedicationDosageBagDispense medicationDosageBagDispense : medicationOrderWithDosageBagDispense.getDispenses())
            {
                Reference<CuraMedicationEffectuation> takenFromEffectuation = medicationDosageBagDispense.getResource().getTakenFromEffectuation();
                // Element ids of the order's current scheduled dosage instructions, compared
                // against the dispense's authorizing instruction below.
                Set<String> activeScheduledDosagePeriodIds = medicationDosageBagDispense.getOrder().getScheduledDosageInstructions().stream().
                        map(scheduledDosagePeriod -> scheduledDosagePeriod.getDosageInstruction().getBaseDt().getElementSpecificId()).collect(Collectors.toSet());

                // A blank authorizing instruction passes this check and goes on to the
                // effectuation branch. A non-blank one missing from the order is only logged and
                // skipped here; nothing is written.
                if (StringUtils.isNotBlank(medicationDosageBagDispense.getResource().getAuthorizingPrescriptionDosageInstruction())
                        && !activeScheduledDosagePeriodIds.contains(medicationDosageBagDispense.getResource().getAuthorizingPrescriptionDosageInstruction()))
                {
                    LOGGER.warn("Removing CuraMedicationDosageBagDispense with id " + medicationDosageBagDispense.getResource().getId() +
                            " because it is no longer referenced from CuraMedicationOrder with id " + medicationDosageBagDispense.getOrder().getId() +
                            " this is caused by the user removing (deleting) a ScheduledDosagePeriod from the CuraMedicationOrder.");
                }
                else if (takenFromEffectuation != null && !takenFromEffectuation.isEmpty())
                {
                    // One service call per dispense that has an effectuation reference.
                    MedicationEffectuation effectuation = medicationDispenseService.findEffectuation(takenFromEffectuation.getId(), medicationDosageBagDispense.getOrder().getId());
                    map.put(medicationDosageBagDispense.getOrder().getId(), effectuation);
                }
            }
        }

        return map;
    }

    /**
     * @param citizenReference The citizen reference
     * @param day              The day
     *
     * @return the {@link ScheduledMedicationOrderForAdministration}s of the day
     */
    public ScheduledMedicationOrdersForAdministration getScheduledMedicationOrdersForAdministration(Reference<CuraCitizen> citizenReference, Date day) throws ServiceException
    {
        // The returned container keeps day, which callers reuse when building the filtered lists.
        return new ScheduledMedicationOrdersForAdministration(getScheduledMedicationOrders(citizenReference, day), day);
    }

    private List<ScheduledMedicationOrderForAdministration> getScheduledMedicationOrders(Reference<CuraCitizen> citizenReference, Date day)
    throws ServiceException
    {
        // The period ends at the last minute of day, matching the dosage instruction text interval
        // below.
        Date endOfDay = DateUtil.createAlignedDateToLastMinuteOfDay(day);
        // Loads only scheduled orders active for this citizen within [day, endOfDay].
        List<MedicationOrder> medicationOrders = medicationOrderService.getScheduledMedicationOrdersActiveInPeriod(citizenReference.getId(), day, endOfDay);

        List<ScheduledMedicationOrderForAdministration> models = new ArrayList<>();

        for (MedicationOrder medicationOrder : medicationOrders)
        {
            // The permission is checked again for each order.
            String medicineText = medicationDosageUtil.generateMedicationAdministrationCaptionLine(medicationOrder, userAuthorizer.hasPermission(
                    CuraPermissions.MedicineAdministrationAuthorized));
            String dosageInstructionsText = medicationOrder.getDosageInstructionsTextInInterval(new TimeInterval(day, endOfDay));

            // The schedule may hold several days; getDay picks the one whose date equals day.
            StructuredSchedule schedule = fixedTimeUtil.calculateSchedule(medicationOrder, day, endOfDay);
            StructuredScheduleDay scheduleDay = getDay(schedule, day);

            // Only show orders that have dosages on the selected day
            if (scheduleDay != null && !scheduleDay.getDosages().isEmpty())
            {
                // These models carry no administrations and false effectuation and risk flags.
                // They feed filterDispensedOrdersForAppAdministration, after which
                // createModelsForNonDispensed builds full models for the orders that remain.
                ScheduledMedicationOrderForAdministration model = new ScheduledMedicationOrderForAdministration(medicationOrder
                        .getMedicationModel(), scheduleDay, medicineText, medicationOrder.getId(), dosageInstructionsText,
                                                                                            medicationOrder.getDoseUnit(), false,
                                                                                            Collections.emptyList(), medicationOrder
                                                                                            .getAdministratedBy(), medicationOrder.isDosageAccordingToDosisInstruction(), false);

                models.add(model);
            }
        }

        return models;
    }

    /**
     * Linear search matching by Date.equals, so day must equal the schedule day's date exactly, to
     * the millisecond.
     */
    private StructuredScheduleDay getDay(StructuredSchedule schedule, Date day)
    {
        for (StructuredScheduleDay scheduleDay : schedule.getDays())
        {
            if (day.equals(scheduleDay.getDate()))
            {
                return scheduleDay;
            }
        }
        // No matching day; the caller treats this like a day without dosages and skips the order.
        return null;
    }
}
