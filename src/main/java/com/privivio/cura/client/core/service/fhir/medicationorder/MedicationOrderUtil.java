/*
 * Finds which medication orders were dispensed in a dispense period and fills
 * MedicationOrderInterface containers with those lists. Dosage-dispensed orders are read straight
 * from the period, while pillbox orders come from MedicationDosageUtil and must have at least one
 * dispense. The logical id parts of the dispensed orders then drive filters that keep only
 * non-dispensed orders for the web overview and for app administration. The injected collaborators
 * are its only state.
 */
package com.privivio.cura.client.core.service.fhir.medicationorder;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrderForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrdersForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class MedicationOrderUtil {
    private final MedicationDosageUtil medicationDosageUtil;
    private final MedicationAdministrationUtil medicationAdministrationUtil;
    private final MedicationDispensePeriodService medicationDispensePeriodService;

    @Inject
    public MedicationOrderUtil(MedicationDosageUtil medicationDosageUtil, MedicationDispensePeriodService medicationDispensePeriodService, MedicationAdministrationUtil medicationAdministrationUtil) {
        this.medicationDosageUtil = medicationDosageUtil;
        this.medicationAdministrationUtil = medicationAdministrationUtil;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
    }

    /**
     * Returns the same container for chaining. If either extraction throws ServiceException, the
     * active period may already be set on the container.
     */
    public <CONTAINER extends MedicationOrderInterface> CONTAINER setDispensedOrdersInPeriod(CONTAINER medicationDispenseModel, MedicationDispensePeriod medicationDispensePeriod) throws ServiceException  {
        medicationDispenseModel.setActiveDispensePeriod(medicationDispensePeriod);
        medicationDispenseModel.setDosageDispensedOrders(extractDosageBagDispensedOrdersFromPeriod(medicationDispensePeriod));
        medicationDispenseModel.setPillBoxDispensedOrders(extractPillBoxDispensedOrdersFromPeriod(medicationDispensePeriod));
        return medicationDispenseModel;
    }

    /**
     * Builds a new period for the citizen from now to the last moment of the same day and fills
     * only the dosage-dispensed list; the active period and pillbox list are left untouched.
     */
    public <CONTAINER extends MedicationOrderInterface> CONTAINER setDosageDispensedWithoutDispensePeriod(CONTAINER medicationDispenseModel, Reference<CuraCitizen> citizenReference , Date now) throws ServiceException  {
        medicationDispenseModel.setDosageDispensedOrders(extractDosageBagDispensedOrdersFromPeriod(medicationDispensePeriodService.createNewMedicationDispensePeriod(citizenReference, now, DateUtil.createAlignedDateToLastMomentOfDay(now), null)));
        return medicationDispenseModel;
    }

    /**
     * Keeps the period's orders flagged as dosage-dispensed, in the period's order.
     */
    public List<MedicationOrderWithDispenses> extractDosageBagDispensedOrdersFromPeriod(MedicationDispensePeriod medicationDispensePeriod) throws ServiceException {
        List<MedicationOrderWithDispenses> dispensedDosageOrders = new ArrayList<MedicationOrderWithDispenses>();
        for (MedicationOrderWithDispenses medicationOrderWithDispense : medicationDispensePeriod.getOrdersWithDispenses()) {
            if (medicationOrderWithDispense.isDosageDispensed()) {
                dispensedDosageOrders.add(medicationOrderWithDispense);
            }
        }
        return dispensedDosageOrders;
    }

    /**
     *
     * Extract all dispensed orders in the given dispense period
     *
     * @return dispensed pillbox orders
     */
    public List<MedicationOrderWithDispenses> extractPillBoxDispensedOrdersFromPeriod(MedicationDispensePeriod medicationDispensePeriod) throws ServiceException {
        List<MedicationOrderWithDispenses> dispensedPillboxOrders = new ArrayList<MedicationOrderWithDispenses>();
        // The candidates come from MedicationDosageUtil, not directly from the period's order
        // list.
        List<MedicationOrderWithDispenses> dispensedOrders = medicationDosageUtil.getStructuredDispensedOrders(medicationDispensePeriod);
        for (MedicationOrderWithDispenses medicationOrderWithDispense : dispensedOrders) {
            // Orders with an empty dispense list count as not dispensed.
            if (!medicationOrderWithDispense.getDispenses().isEmpty()) {
                dispensedPillboxOrders.add(medicationOrderWithDispense);
            }
        }
        return dispensedPillboxOrders;
    }

    /**
     * Orders match by logical id part, so versions of one order that differ only in version or
     * base count as the same order.
     */
    public List<MedicationOrder> filterDispensedOrdersForWebMedicationOverview(List<MedicationOrder> medicationOrders, List<MedicationOrderWithDispenses> dispensedOrders) {
        Set<String> dispensedOrderIds = getOrderIds(dispensedOrders);
        List<MedicationOrder> filteredOrders = new ArrayList<MedicationOrder>();

        for (MedicationOrder medicationOrder : medicationOrders) {
            if (!dispensedOrderIds.contains(medicationOrder.getId().getIdPart())) {
                filteredOrders.add(medicationOrder);
            }
        }

        return filteredOrders;
    }

    /**
     * Keeps the schedule day of each non-dispensed order that is administered in-house, has no
     * dispensed counterpart and holds some non-zero dose. Results are keyed by the order's IdDt,
     * so a later order with an equal key replaces the earlier entry.
     */
    public Map<IdDt, StructuredScheduleDay> filterDispensedOrdersForAppAdministration(ScheduledMedicationOrdersForAdministration medicationOrders, List<MedicationOrderWithDispenses> dispensedOrders) {
        Set<String> dispensedOrderIds = getOrderIds(dispensedOrders);
        Map<IdDt, StructuredScheduleDay> filteredOrders = new HashMap<>();

        for (ScheduledMedicationOrderForAdministration medicationOrder : medicationOrders.getNonDispensedOrders()) {
            IdDt orderId = medicationOrder.getOrderId();

            if (!medicationAdministrationUtil.isOrderAdministratedExternally(medicationOrder.getAdministratedBy()) &&
                    !dispensedOrderIds.contains(orderId.getIdPart()) &&
                    !hasOnlyZeroDosages(medicationOrder.getScheduleDay())) {

                filteredOrders.put(orderId, medicationOrder.getScheduleDay());
            }
        }

        return filteredOrders;
    }

    /**
     * A null quantity counts as zero, and a day with no dosages also counts, since allMatch on an
     * empty stream is true.
     */
    private boolean hasOnlyZeroDosages(StructuredScheduleDay scheduleDay) {
        return scheduleDay.getDosages()
                .stream()
                .allMatch(d -> d.getQuantity() == null || d.getQuantity() == 0);
    }

    /**
     * Stops at the first order with no dispensed counterpart; an empty order list gives false.
     */
    public boolean hasNonDispensedOrders(List<MedicationOrder> medicationOrders, List<MedicationOrderWithDispenses> dispensedOrders) {
        Set<String> dispensedOrderIds = getOrderIds(dispensedOrders);

        for (MedicationOrder medicationOrder : medicationOrders) {
            if (!dispensedOrderIds.contains(medicationOrder.getId().getIdPart())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Collects logical id parts only, to match MedicationOrder.getId().getIdPart() in the filters
     * above.
     */
    private Set<String> getOrderIds(List<MedicationOrderWithDispenses> dispensedOrders) {
        Set<String> dispensedOrderIds = new HashSet<String>();

        for (MedicationOrderWithDispenses medicationOrderWithDispense : dispensedOrders) {
            dispensedOrderIds.add(medicationOrderWithDispense.getMedicationOrder().getId().getIdPart());
        }
        return dispensedOrderIds;
    }
}
