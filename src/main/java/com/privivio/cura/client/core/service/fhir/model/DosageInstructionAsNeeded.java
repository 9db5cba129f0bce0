/*
 * Wraps an as-needed medication dosage instruction and exposes its dose, minutes between doses and
 * daily maximum as plain Java values. The same wrapped object goes to the base class, so inherited
 * text, period and activity checks work on the instance these setters change.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;

import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;

public class DosageInstructionAsNeeded extends DosageInstruction {

    private final CuraMedicationOrder.AsNeededDosageInstruction dosageInstruction;

    public DosageInstructionAsNeeded() {
        this(new CuraMedicationOrder.AsNeededDosageInstruction());
    }

    public DosageInstructionAsNeeded(CuraMedicationOrder.AsNeededDosageInstruction asNeededDosageInstruction) {
        super(asNeededDosageInstruction);
        dosageInstruction = asNeededDosageInstruction;
    }

    public void setDoseValue(Double dose) {
        // A null dose is ignored, so the stored dose stays and null cannot clear it.
        if (dose != null) {
            dosageInstruction.setDose(new SimpleQuantityDt(dose));
        }
    }

    public Double getDoseValue() {
        // A missing or empty dose yields null; otherwise the cast relies on the dose being a
        // SimpleQuantityDt, as setDoseValue stores it.
        if (dosageInstruction.getDose() == null || dosageInstruction.getDose().isEmpty()) {
            return null;
        }

        return ((SimpleQuantityDt) dosageInstruction.getDose()).getValue().doubleValue();
    }

    public void setBetweenMinutesValue(Integer value) {
        dosageInstruction.setTimeBetweenInMinutes(value);
    }

    public Integer getBetweenMinutesValue() {
        return dosageInstruction.getTimeBetweenInMinutes();
    }

    public void setMaxPrDayValue(Integer value) {
        dosageInstruction.setMaxRepititionsPrDay(value);
    }

    public Integer getMaxPrDayValue() {
        return dosageInstruction.getMaxRepititionsPrDay();
    }

    public CuraMedicationOrder.AsNeededDosageInstruction getDosageInstruction() {
        return dosageInstruction;
    }

    /**
     * The base class reads and writes its text and period through this instance.
     */
    @Override
    protected CuraMedicationOrder.DosageInstruction getCuraDosageInstruction() {
        return dosageInstruction;
    }
}
