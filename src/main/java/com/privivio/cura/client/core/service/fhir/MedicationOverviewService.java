/*
 * Assembles the rows for a citizen's medication table in two ways: orders active in a period,
 * tagged by how they are dispensed, and earlier orders still running at a baseline date.
 * getOrdersForMedicationTable first lets getAllOrdersForMedication split the scheduled orders
 * active in the period into dispensed and non-dispensed groups through MedicationOrderUtil. It
 * then appends the PN orders fetched from MedicationOrderService. Both public methods sort service
 * results with the shared comparator before wrapping them.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.medication.MedicationOverviewDisplayContainer;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderAtcComparator;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensationTypeEnum;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensationType;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MedicationOverviewService {
    /**
     * One comparator instance is reused by both public methods to order PN orders and previous
     * orders. It is created here rather than injected.
     */
    private final MedicationOrderAtcComparator startComparator = new MedicationOrderAtcComparator();
    private final UserContext userContext;
    private final MedicationDispensePeriodService medicationDispensePeriodService;
    private final MedicationOrderService medicationOrderService;
    private final MedicationOrderUtil medicationOrderUtil;


    @Inject
    public MedicationOverviewService(
            UserContext userContext,
            MedicationDispensePeriodService medicationDispensePeriodService,
            MedicationOrderService medicationOrderService,
            MedicationOrderUtil medicationOrderUtil) {
        this.userContext = userContext;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
        this.medicationOrderService = medicationOrderService;
        this.medicationOrderUtil = medicationOrderUtil;
    }

    /**
     * The result order is fixed: pillbox-dispensed rows, then dosage-bag rows, then non-dispensed
     * rows, then PN rows, each group in the order it arrives. For example, 2 pillbox, 1 bag, 3
     * non-dispensed and 2 PN orders give an 8-element list whose last two entries are
     * PN_MEDICATION. Only the PN group is sorted in this method.
     */
    public List<MedicationOrderWithDispensationType> getOrdersForMedicationTable(MedicationDispensePeriod activeDispensePeriod, Reference<CuraCitizen> citizenReference, Date startOfDayForPeriod, Date endOfDayForPeriod) throws ServiceException {
        MedicationOverviewDisplayContainer allOrdersForMedication = getAllOrdersForMedication(activeDispensePeriod, citizenReference, startOfDayForPeriod, endOfDayForPeriod);

        List<MedicationOrderWithDispensationType> ordersWithDispense = new ArrayList<>();

        for (MedicationOrderWithDispenses orderWithDispenses : allOrdersForMedication.getPillBoxDispensedOrders()) {
            MedicationOrderWithDispensationType medicationOrderWithDispensationType = new MedicationOrderWithDispensationType(orderWithDispenses.getMedicationOrder(), MedicationOrderDispensationTypeEnum.PILLBOX_DISPENSED);
            ordersWithDispense.add(medicationOrderWithDispensationType);
        }
        for (MedicationOrderWithDispenses orderWithDispenses : allOrdersForMedication.getDosageDispensedOrders()) {
            MedicationOrderWithDispensationType medicationOrderWithDispensationType = new MedicationOrderWithDispensationType(orderWithDispenses.getMedicationOrder(), MedicationOrderDispensationTypeEnum.DOSAGE_BAG_DISPENSED);
            ordersWithDispense.add(medicationOrderWithDispensationType);
        }

        // These are the scheduled orders left after filtering against the dispensed ones, and they
        // are tagged NON_DISPENSED.
        for (MedicationOrder bigDispensationOrder : allOrdersForMedication.getNonDispensedOrders()) {
            MedicationOrderWithDispensationType medicationOrderWithDispensationType = new MedicationOrderWithDispensationType(bigDispensationOrder, MedicationOrderDispensationTypeEnum.NON_DISPENSED);
            ordersWithDispense.add(medicationOrderWithDispensationType);
        }

        List<MedicationOrder> activePNMedicationOrdersByCitizen = medicationOrderService.getActivePNMedicationOrdersByCitizen(citizenReference, startOfDayForPeriod, endOfDayForPeriod);
        // Collections.sort reorders the list returned by the service in place, so that list must
        // be modifiable or the call throws UnsupportedOperationException.
        Collections.sort(activePNMedicationOrdersByCitizen, startComparator);
        for (MedicationOrder orderWithDispenses : activePNMedicationOrdersByCitizen) {
            MedicationOrderWithDispensationType medicationOrderWithDispensationType = new MedicationOrderWithDispensationType(orderWithDispenses, MedicationOrderDispensationTypeEnum.PN_MEDICATION);
            ordersWithDispense.add(medicationOrderWithDispensationType);
        }

        return ordersWithDispense;
    }

    /**
     * The non-dispensed list of the returned container is always set here. Which dispensed lists
     * are filled depends on whether a dispense period is active.
     */
    private MedicationOverviewDisplayContainer getAllOrdersForMedication(MedicationDispensePeriod activeDispensePeriod, Reference<CuraCitizen> citizenReference, Date startOfDayForPeriod, Date endOfDayForPeriod) throws ServiceException {
        MedicationOverviewDisplayContainer returnObject = new MedicationOverviewDisplayContainer();
        List<MedicationOrderWithDispenses> orders = new ArrayList<>();

        // Get the medicationOrders which are active in the selected period
        List<MedicationOrder> medicationOrders = medicationOrderService.getScheduledMedicationOrdersActiveInPeriod(citizenReference.getId(), startOfDayForPeriod, endOfDayForPeriod);

        // With an active dispense period, the util fills the container from that period and
        // returns it, so the result is reassigned. Both pillbox and dosage-bag orders then count
        // as dispensed for the filter below.
        if (activeDispensePeriod != null) {
            returnObject = medicationOrderUtil.setDispensedOrdersInPeriod(returnObject,activeDispensePeriod);
            orders.addAll(returnObject.getPillBoxDispensedOrders());
            orders.addAll(returnObject.getDosageDispensedOrders());
        } else {
            // Without a period, only dosage-bag dispensing is looked up, anchored at the start of
            // the period, so no pillbox orders enter the filter.
            orders = medicationOrderUtil.setDosageDispensedWithoutDispensePeriod(returnObject, citizenReference, startOfDayForPeriod).getDosageDispensedOrders();
        }

        // This must run after the branch above, because the filter compares the scheduled orders
        // with the dispensed orders collected there.
        returnObject.setNonDispensedOrders(medicationOrderUtil.filterDispensedOrdersForWebMedicationOverview(medicationOrders, orders));
        return returnObject;
    }

    public List<MedicationOrderWithDispensationType> getPreviousOrdersForMedicationTable(Reference<CuraCitizen> citizenReference, Date baselineDate)
            throws ServiceException {
        List<MedicationOrder> ordersInPeriod = medicationOrderService.getPreviousMedicationOrdersByCitizen(citizenReference.getId(), baselineDate);
        Collections.sort(ordersInPeriod, startComparator);

        List<MedicationOrderWithDispensationType> ordersWithDispense = new ArrayList<>();
        for (MedicationOrder bigDispensationOrder : ordersInPeriod) {
            // Orders for which isDiscontinued(baselineDate) holds are dropped. The rest are
            // wrapped with a null dispensation type, so callers must handle a missing type for
            // these rows.
            if(!bigDispensationOrder.isDiscontinued(baselineDate)){
                MedicationOrderWithDispensationType medicationOrderWithDispensationType = new MedicationOrderWithDispensationType(bigDispensationOrder, null);
                ordersWithDispense.add(medicationOrderWithDispensationType);
            }
        }

        return ordersWithDispense;
    }

}
