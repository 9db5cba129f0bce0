/*
 * Holds one medication order with the dispenses recorded against it, plus mutable status: an order
 * state, a dispensed state starting at NOT_DISPENSED, an error flag, a structured flag and what
 * remains to dispense. The structured flag decides whether getStructuredDispenses returns
 * anything. Through setStructured it may change only while no dispenses exist, and may become true
 * only for scheduled orders. Dispenses are added one at a time or replaced as a whole, and callers
 * see them only through read-only views.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedicationOrderWithDispenses implements Serializable {

    private boolean containsError;
    /**
     * Null until setState is called.
     */
    private MedicationOrderWithDispensesState state;
    /**
     * May stay null; isDosageDispensed treats null as not dosage dispensed.
     */
    private ToDispense toDispense;

    private final MedicationOrder medicationOrder;
    private final List<AbstractMedicationDispense> dispenses;

    /**
     * The constructor sets this without the checks that setStructured applies.
     */
    private boolean structured;
    private MedicationOrderDispensedState dispensedState;

    public MedicationOrderWithDispenses(MedicationOrder medicationOrder, boolean structured) {
        this.medicationOrder = medicationOrder;
        this.dispenses = new ArrayList<>(1);
        this.structured = structured;
        this.dispensedState = MedicationOrderDispensedState.NOT_DISPENSED;
    }

    public ToDispense getToDispense() {
        return toDispense;
    }

    public void setToDispense(ToDispense toDispense) {
        this.toDispense = toDispense;
    }

    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }

    public Reference<CuraMedicationOrder> getMedicationOrderId() {
        return medicationOrder.getReference();
    }

    public List<AbstractMedicationDispense> getDispenses() {
        // A read-only view over the live list, so later additions show up in it.
        return Collections.unmodifiableList(dispenses);
    }

    public List<StructuredMedicationDispense> getStructuredDispenses() {
        if (!isStructured()) {
            return Collections.emptyList();
        }
        List<StructuredMedicationDispense> list = new ArrayList<>();
        // Every entry other than a NonStructuredMedicationDispense must already be a
        // StructuredMedicationDispense, or the cast below throws ClassCastException.
        for (AbstractMedicationDispense abstractMedicationDispense : dispenses) {
            // Handle case where we have a MedicationDispense set where a StructuredMedicationDispense should be.
            if (abstractMedicationDispense instanceof NonStructuredMedicationDispense) {
                // The replacement is built from a fresh effectuation, not external and not
                // dosage-bag dispensed, for the same order and citizen; it goes only into the
                // returned list, and the stored dispenses keep the original entry.
                MedicationEffectuation effectuation = MedicationEffectuation.buildNew(abstractMedicationDispense.getOrder(),
                        abstractMedicationDispense.getResource().getCitizen(), false, false);
                abstractMedicationDispense = StructuredMedicationDispense.buildNew(abstractMedicationDispense.getOrder(), effectuation,
                        abstractMedicationDispense.getResource().getCitizen());
            }
            list.add((StructuredMedicationDispense) abstractMedicationDispense);
        }
        return list;
    }

    public MedicationOrderWithDispensesState getState() {
        return state;
    }

    public MedicationOrderDispensedState getDispensedState() {
        return dispensedState;
    }

    public void setDispensedState(MedicationOrderDispensedState dispensedState) {
        this.dispensedState = dispensedState;
    }

    public boolean isStructured() {
        return structured;
    }

    public void setState(MedicationOrderWithDispensesState state) {
        this.state = state;
    }

    public void clearDispenses() {
        this.dispenses.clear();
    }

    public void setDispenses(List<AbstractMedicationDispense> dispenses) {
        // Replaces the current dispenses with the given ones, keeping their order; passing the
        // view returned by getDispenses leaves the list empty, because that view is cleared first.
        clearDispenses();
        for (AbstractMedicationDispense dispense : dispenses) {
            this.addDispense(dispense);
        }
    }

    public void addDispense(AbstractMedicationDispense dispense) {
        dispenses.add(dispense);
    }

    public void setStructured(boolean structured) {
        /*
         * We will only use a structured dispense for scheduled orders.
         */
        if (structured && !medicationOrder.isScheduled()) {
            throw new IllegalStateException("Only scheduled order can be structured");
        }
        /*
         * Changing of the flag is only allowed if there are no dispenses for the order.
         */
        if (!dispenses.isEmpty()) {
            throw new IllegalStateException("Cannot set structured flag after dispensing");
        }

        this.structured = structured;
    }

    public boolean isDosageDispensed() {
        return this.toDispense != null && this.toDispense.hasDosageBagDispensed();
    }

    public boolean containsError() {
        return containsError;
    }

    public void setContainsError(boolean containsError) {
        this.containsError = containsError;
    }
}
