/*
 * Reconciles a medication dispense period with the currently active medication orders and decides
 * each order's state. calculateDiff splits the period's orders by ID into retained, discontinued
 * and new ones. Retained orders get their to-dispense schedule recalculated and their state
 * checked, discontinued ones are marked, and new ones are wrapped and appended to the period. A
 * new order takes its structured flag from an earlier period when one is given, otherwise from a
 * default rule, and dosage-bag dispenses can force the flag on. A separate pass copies states from
 * a redispensed period into a fresh one, and the three helper utils are shared by all calls on an
 * instance.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderFixedTimeUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensedState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensesState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ToDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredSchedule;
import com.privivio.cura.client.core.util.MultiMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicationDispenseServiceUtil {

    private final MedicationDispenseUtil util;
    private final MedicationOrderFixedTimeUtil fixedTimeUtil;
    private final MedicationEffectuationUtil effectuationUtil;

    public MedicationDispenseServiceUtil() {
        this.util = new MedicationDispenseUtil();
        this.fixedTimeUtil = new MedicationOrderFixedTimeUtil();
        this.effectuationUtil = new MedicationEffectuationUtil();
    }

    /**
     * Result of calculateDiff: newOrders holds active orders with no counterpart in the period,
     * while the other two hold the period's own objects, so changing them changes the period.
     */
    private static class PeriodDiff {

        final Collection<MedicationOrder> newOrders = new ArrayList<>();
        final Collection<MedicationOrderWithDispenses> retainedOrders = new ArrayList<>();
        final Collection<MedicationOrderWithDispenses> discontinuedOrders = new ArrayList<>();
    }

    /**
     * Matches only on the ID part of each order's resource ID. Matched entries are removed from
     * the map, so whatever is left afterwards is new. If two existing orders share an ID part, the
     * first is retained and the second discontinued. Example: existing {A, B} and active {B, C}
     * give retained B, discontinued A and new C.
     */
    public PeriodDiff calculateDiff(Collection<MedicationOrderWithDispenses> existingOrders,
            List<MedicationOrder> activeOrders) {

        PeriodDiff diff = new PeriodDiff();
        Map<String, MedicationOrder> idToPrescription = createOrderMap(activeOrders);

        for (MedicationOrderWithDispenses existing : existingOrders) {
            MedicationOrder prescription = idToPrescription.remove(existing.getMedicationOrder()
                    .getId().getIdPart());
            if (prescription != null) {
                diff.retainedOrders.add(existing);
            } else {
                diff.discontinuedOrders.add(existing);
            }
        }

        for (MedicationOrder notDispensedOrder : idToPrescription.values()) {
            diff.newOrders.add(notDispensedOrder);
        }
        return diff;
    }

    /**
     * If active orders repeat an ID part, the later one replaces the earlier, so only one of them
     * can become a new order.
     */
    private static Map<String, MedicationOrder> createOrderMap(List<MedicationOrder> activeOrders) {
        Map<String, MedicationOrder> idToOrder = new HashMap<>();
        for (MedicationOrder order : activeOrders) {
            idToOrder.put(order.getId().getIdPart(), order);
        }
        return idToOrder;
    }

    /**
     * Updates the period with diff between existing orders and medication orders.
     * <p>
     * The state and the structured flag of the resulting period are updated as:
     * <p>
     * Discontinued orders are set to the state DISCONTINUED. The state of
     * retained orders is updated. See {@link #updateRetainedOrder(MedicationDispensePeriod,
     * MedicationOrderWithDispenses, Collection)}. The newly added orders are
     * set as new state.
     */
    public void updateExistingPeriodWithStatusesFromCurrentMedicationOrders(MedicationDispensePeriod medicationDispensePeriod,
            List<MedicationOrder> activeOrders, MultiMap<String, MedicationDosageBagDispense> dosageBagDispenses)
            throws MissingEffectuationConversionFactorException {

        // The diff is taken before any new order is added, so the orders appended below are not
        // themselves classified in this call.
        PeriodDiff diff = calculateDiff(medicationDispensePeriod.getOrdersWithDispenses(), activeOrders);
        for (MedicationOrderWithDispenses discontinued : diff.discontinuedOrders) {
            discontinued.setState(MedicationOrderWithDispensesState.DISCONTINUED);
        }

        for (MedicationOrderWithDispenses retained : diff.retainedOrders) {
            // Dosage-bag dispenses are looked up by the order's full ID string from
            // FHIRResourceHelper, not by the ID part used for matching.
            updateRetainedOrder(medicationDispensePeriod, retained,
                    dosageBagDispenses.get(FHIRResourceHelper.getIdAsString(retained.getMedicationOrder().getId())));
        }

        for (MedicationOrder notDispensed : diff.newOrders) {
            // Passing null as the source period means a new order's structured flag comes only
            // from the default rule or from dosage-bag dispenses.
            MedicationOrderWithDispenses newOrder = createDispenseForNewOrder(
                    notDispensed,
                    medicationDispensePeriod.getPeriodStart(),
                    medicationDispensePeriod.getPeriodEnd(),
                    null,
                    dosageBagDispenses.get(FHIRResourceHelper.getIdAsString(notDispensed.getId())));

            medicationDispensePeriod.addOrderWithDispenses(newOrder);
        }
    }

    /**
     * Update the retained order
     * - update the toDispense property
     * - update the status
     */
    private void updateRetainedOrder(MedicationDispensePeriod medicationDispensePeriod, MedicationOrderWithDispenses retained,
            Collection<MedicationDosageBagDispense> dosageBagDispenses) throws MissingEffectuationConversionFactorException {
        // Only scheduled orders have their to-dispense recomputed; other orders keep the earlier
        // value, and the state check below uses whichever value is now set.
        if (retained.getMedicationOrder().isScheduled()) {
            retained.setToDispense(util.calculateToDispense(retained.getMedicationOrder(),
                    dosageBagDispenses,
                    medicationDispensePeriod.getPeriodStart(), medicationDispensePeriod.getPeriodEnd()));
        }
        retained.setState(calculateChangedStateForRetainedOrder(retained));
    }

    /**
     * Besides returning a state, this may set the dispensed state to CANNOT_DISPENSE. A
     * non-structured order is VALID unless something is still to dispense, it is not dosed
     * according to the dosis instruction and that schedule holds a negative dose, which yields
     * CHANGED.
     */
    private MedicationOrderWithDispensesState calculateChangedStateForRetainedOrder(MedicationOrderWithDispenses retained)
            throws MissingEffectuationConversionFactorException {
        if (!retained.isStructured()) {
            if (retained.getToDispense() != null && retained.getToDispense().hasAnythingToDispense()) {
                if (!retained.getMedicationOrder().isDosageAccordingToDosisInstruction() && fixedTimeUtil.hasNegativeDosage(retained.getToDispense().getToDispense())) {
                    retained.setDispensedState(MedicationOrderDispensedState.CANNOT_DISPENSE);
                    return MedicationOrderWithDispensesState.CHANGED;
                }
            }
            return MedicationOrderWithDispensesState.VALID;
        }

        if (retained.getMedicationOrder().isAsNeeded()) {
            // As needed orders are not supposed to be structured.
            return MedicationOrderWithDispensesState.CHANGED;
        }

        // A structured order is CHANGED as soon as one dispense lacks a conversion factor. It is
        // also CHANGED when a planned schedule differs from the to-dispense schedule cut to that
        // dispense's period and converted to its effectuation unit. With no structured dispenses
        // the loop is skipped and the order is VALID.
        for (StructuredMedicationDispense dispenseStructure : retained.getStructuredDispenses()) {
            if (!effectuationUtil.hasAutomaticOrManualConversionFactor(dispenseStructure.getEffectuation())) {
                return MedicationOrderWithDispensesState.CHANGED;
            }

            // Convert the to-dispense schedule within the dispense period to the effectuation unit
            // and compare it with the planned schedule of the dispense.
            StructuredSchedule effectuatedToDispense = util
                    .convertDosagesToEffectuationUnit(dispenseStructure.getEffectuation(),
                            fixedTimeUtil.filterSchedule(
                                    retained.getToDispense().getToDispense(),
                                    dispenseStructure.getDosageInstruction().getPeriod().getStart(),
                                    dispenseStructure.getDosageInstruction().getPeriod().getEnd()));

            StructuredSchedule plannedSchedule = dispenseStructure.getDosageInstruction().getSchedule();
            if (!fixedTimeUtil.schedulesAreEqual(plannedSchedule, effectuatedToDispense)) {
                return MedicationOrderWithDispensesState.CHANGED;
            }
        }
        return MedicationOrderWithDispensesState.VALID;
    }

    /**
     * Create a MedicationOrderWithDispenses based on a medication order that
     * hasn't been dispensed yet.
     *
     * @param medicationOrder              the medication order to add
     * @param periodStart                  the start date of the period
     * @param periodEnd                    the end date of the period
     * @param periodToTakeStructuredFlagFrom the period to take the structured flag from, may be null
     * @param dosageBagDispenses           the dosage bag dispenses of the medication order
     */
    public MedicationOrderWithDispenses createDispenseForNewOrder(MedicationOrder medicationOrder,
            Date periodStart, Date periodEnd, MedicationDispensePeriod periodToTakeStructuredFlagFrom,
            Collection<MedicationDosageBagDispense> dosageBagDispenses) {

        // Each new order starts as NEW; only scheduled orders with dosage-bag dispenses move on to
        // another state.
        MedicationOrderWithDispenses order = new MedicationOrderWithDispenses(medicationOrder,
                shouldNewOrderBeStructured(medicationOrder, periodToTakeStructuredFlagFrom));
        order.setState(MedicationOrderWithDispensesState.NEW);

        if (medicationOrder.isScheduled()) {
            ToDispense toDispense = util.calculateToDispense(medicationOrder, dosageBagDispenses,
                    periodStart, periodEnd);
            order.setToDispense(toDispense);

            // A dosage bag already dispensed forces the order to be structured, overriding the
            // flag chosen above. The remainder then decides the outcome: a negative dose gives
            // CHANGED with CANNOT_DISPENSE, any other remainder gives CHANGED with NOT_DISPENSED,
            // and nothing left gives VALID with DISPENSED.
            if (toDispense.hasDosageBagDispensed()) {
                order.setStructured(true);
                if (toDispense.hasAnythingToDispense()) {
                    if (fixedTimeUtil.hasNegativeDosage(toDispense.getToDispense())) {
                        order.setState(MedicationOrderWithDispensesState.CHANGED);
                        order.setDispensedState(MedicationOrderDispensedState.CANNOT_DISPENSE);
                        return order;
                    } else {
                        order.setState(MedicationOrderWithDispensesState.CHANGED);
                        order.setDispensedState(MedicationOrderDispensedState.NOT_DISPENSED);
                        return order;
                    }
                } else {
                    order.setState(MedicationOrderWithDispensesState.VALID);
                    order.setDispensedState(MedicationOrderDispensedState.DISPENSED);
                }
            }
        }

        return order;
    }

    /**
     * Unscheduled orders are never structured. A matching order in the given period passes on its
     * flag, and only when there is none does the default rule apply.
     */
    private boolean shouldNewOrderBeStructured(MedicationOrder medicationOrder, MedicationDispensePeriod periodToTakeStructuredFlagFrom) {
        if (!medicationOrder.isScheduled()) {
            return false;
        }

        MedicationOrderWithDispenses dispensedOrder = periodToTakeStructuredFlagFrom == null ? null : findOrder(periodToTakeStructuredFlagFrom, medicationOrder);

        if (dispensedOrder != null) {
            return dispensedOrder.isStructured();
        }

        return util.shouldBeStructuredByDefault(medicationOrder);
    }

    /**
     * Update the resulting period with the state from the periodToRedispense.
     *
     * Orders missing from the new period are added to it as discontinued.
     *
     * @param newPeriod         the period to be updated
     * @param periodToRedispense     the period that was redispense, contains the updated statuses
     */
    public void updatePeriodStatusesFromRedispensedPeriod(MedicationDispensePeriod newPeriod,
            MedicationDispensePeriod periodToRedispense) {

        // Matching here uses FHIRResourceHelper.isSameResource instead of the ID-part comparison
        // in calculateDiff. Orders found only in newPeriod are left untouched.
        for (MedicationOrderWithDispenses newOrder : periodToRedispense.getOrdersWithDispenses()) {
            MedicationOrderWithDispenses updated = findOrder(newPeriod, newOrder.getMedicationOrder());
            if (updated != null) {
                // Update state of existing order.
                updated.setState(newOrder.getState());
            } else {
                // The added entry is built from only the medication order and its structured flag.
                MedicationOrderWithDispenses discontinued = new MedicationOrderWithDispenses(
                        newOrder.getMedicationOrder(), newOrder.isStructured());
                discontinued.setState(MedicationOrderWithDispensesState.DISCONTINUED);
                newPeriod.addOrderWithDispenses(discontinued);
            }
        }
    }

    /**
     * Linear scan that returns the first order for the same resource, or null when none matches.
     */
    private MedicationOrderWithDispenses findOrder(MedicationDispensePeriod period, MedicationOrder searchFor) {
        for (MedicationOrderWithDispenses order : period.getOrdersWithDispenses()) {
            if (FHIRResourceHelper.isSameResource(order.getMedicationOrder().getResourceWrapper(),
                    searchFor.getResourceWrapper())) {
                return order;
            }
        }
        return null;
    }
}
