/*
 * Collects the outcome of converting an FMK medication order: up to two converted orders
 * (as-needed and scheduled), the set of conversion problems, and wrapped resources to save or to
 * disconnect from FMK. The constructor puts the FMK order's internal order and every effectuation,
 * administration and prescription into one save list. getOrdersToSave returns whichever converted
 * orders are non-null. modifyWithFixedOrders swaps in corrected orders and empties the problem
 * set, so isConvertedCorrect then returns true.
 */
package com.privivio.cura.client.core.domain.medication;

import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FMKConvertedMedicationOrder implements Serializable {
    /**
     * Filled only in the constructor; the getter hands out this live list, so callers can add to
     * it.
     */
    private final List<FhirWrapper<?>> otherStuffToSave = new ArrayList<>();
    private final List<FhirWrapper<?>> orderToDisconnectFromFMK = new ArrayList<>();
    private MedicationOrder convertedAsNeededMedicationOrder;
    private MedicationOrder convertedScheduledMedicationOrder;
    /**
     * Despite its name this holds the problems found, and an empty set means a correct conversion.
     * The caller's set is kept by reference and cleared by modifyWithFixedOrders, so it must be
     * mutable.
     */
    private final Set<FMKConversionProblemType> convertedCorrect;

    public FMKConvertedMedicationOrder(MedicationOrder convertedAsNeededMedicationOrder, MedicationOrder convertedScheduledMedicationOrder, FMKMedicationOrder fmkMedicationOrder, Set<FMKConversionProblemType> convertedCorrect, List<CuraMedicationEffectuation> effectuations, List<CuraMedicationAdministration> administrations, List<CuraMedicationPrescription> prescriptions) {
        this.convertedAsNeededMedicationOrder = convertedAsNeededMedicationOrder;
        this.convertedScheduledMedicationOrder = convertedScheduledMedicationOrder;
        this.convertedCorrect = convertedCorrect;

        // A null FMK order only skips its internal order; the three lists must not be null, since
        // addAll on null throws NullPointerException.
        if(fmkMedicationOrder != null) {
            otherStuffToSave.add(fmkMedicationOrder.getCuraIntMedicationOrder());
        }
        otherStuffToSave.addAll(effectuations);
        otherStuffToSave.addAll(administrations);
        otherStuffToSave.addAll(prescriptions);
    }

    public MedicationOrder getConvertedAsNeededMedicationOrder() {
        return convertedAsNeededMedicationOrder;
    }

    public MedicationOrder getConvertedScheduledMedicationOrder() {
        return convertedScheduledMedicationOrder;
    }

    public boolean isConvertedCorrect() {
        return convertedCorrect.isEmpty();
    }

    public Set<FMKConversionProblemType> getConversionProblems() {
        return convertedCorrect;
    }

    public List<MedicationOrder> getOrdersToSave() {
        // Holds at most two entries, as-needed first: with only a scheduled order set the result
        // has one element, and with neither it is empty.
        List<MedicationOrder> list = new ArrayList<>(2);
        if (convertedAsNeededMedicationOrder != null) list.add(convertedAsNeededMedicationOrder);
        if (convertedScheduledMedicationOrder != null) list.add(convertedScheduledMedicationOrder);
        return list;
    }

    public List<FhirWrapper<?>> getOtherStuffToSave() {
        return otherStuffToSave;
    }

    /**
     * Either argument may be null, and getOrdersToSave then leaves it out.
     */
    public void modifyWithFixedOrders(MedicationOrder medicationOrderAsNeeded, MedicationOrder medicationOrderScheduled) {
        this.convertedAsNeededMedicationOrder = medicationOrderAsNeeded;
        this.convertedScheduledMedicationOrder = medicationOrderScheduled;
        this.convertedCorrect.clear();
    }

    public void addOrdersToDisconnectFromFMK(FhirWrapper<?> resourceWrapper) {
        this.orderToDisconnectFromFMK.add(resourceWrapper);
    }

    public List<FhirWrapper<?>> getOrderToDisconnectFromFMK() {
        return orderToDisconnectFromFMK;
    }
}
