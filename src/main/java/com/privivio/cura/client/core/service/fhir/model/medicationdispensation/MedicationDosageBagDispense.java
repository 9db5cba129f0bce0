/*
 * Wraps a stored dosage-bag dispense resource with the medication order it comes from. A new bag
 * dispense records the element-specific id of the scheduled dosage instruction it was made for.
 * getDosageInstruction later finds that instruction again by matching the id against the order's
 * scheduled instructions. Status is handled through its own mapState pair, which maps between the
 * FHIR status and MedicationDispenseState. The effectuation string is held only on this object and
 * is never written into the resource.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDosageBagDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class MedicationDosageBagDispense implements Serializable {
    /**
     * Kept beside the resource, not inside it; it is null until setEffectuationString is called.
     */
    protected String effectuationString;
    protected final CuraMedicationDosageBagDispense resource;
    protected final MedicationOrder order;

    private MedicationDosageBagDispense(CuraMedicationDosageBagDispense dispense, MedicationOrder order) {
        this.resource = dispense;
        this.order = order;
    }

    public static MedicationDosageBagDispense buildExisting(MedicationOrder order, CuraMedicationDosageBagDispense curaDispense) {
        return new MedicationDosageBagDispense(curaDispense, order);
    }

    /**
     * Fills in status ACTIVE, citizen, authorizing prescription, the order's medication, dispenser
     * and a minute-aligned preparation time from the current clock. The order must have a
     * medication model, and the dosage instruction must have a base element with an id.
     */
    public static MedicationDosageBagDispense buildNew(MedicationOrder medicationOrder, DosageInstructionScheduled dosageInstruction, Reference<CuraCitizen> citizen, Reference<CuraPractitioner> practitioner) {
        CuraMedicationDosageBagDispense dispense = new CuraMedicationDosageBagDispense();

        MedicationDosageBagDispense bagDispense = new MedicationDosageBagDispense(dispense, medicationOrder);
        bagDispense.setState(MedicationDispenseState.ACTIVE);
        bagDispense.resource.setCitizen(citizen);
        bagDispense.resource.setAuthorizingPrescription(medicationOrder.getReference());
        bagDispense.resource.setMedication(medicationOrder.getMedicationModel().getResource());
        bagDispense.resource.setDispenser(practitioner);
        bagDispense.resource.setWhenPrepared(DateUtil.createMinuteAlignedDate(new Date()));

        // Keep track of the actual Instruction
        bagDispense.resource.setAuthorizingPrescriptionDosageInstruction(dosageInstruction.getDosageInstruction()
                .getBaseDt().getElementSpecificId());

        return bagDispense;
    }

    /**
     * Only IN_PROGRESS and STOPPED are accepted; any other stored status throws
     * IllegalArgumentException, and null throws NullPointerException from the switch.
     */
    protected static MedicationDispenseState mapState(MedicationDispenseStatusEnum status) {
        switch (status) {
            case IN_PROGRESS:
                return MedicationDispenseState.ACTIVE;
            case STOPPED:
                return MedicationDispenseState.STOPPED;
            default:
                throw new IllegalArgumentException("Unhandled enum: " + status);
        }
    }

    /**
     * Maps back the other way: ACTIVE becomes IN_PROGRESS and STOPPED stays STOPPED.
     */
    protected static MedicationDispenseStatusEnum mapState(MedicationDispenseState status) {
        switch (status) {
            case ACTIVE:
                return MedicationDispenseStatusEnum.IN_PROGRESS;
            case STOPPED:
                return MedicationDispenseStatusEnum.STOPPED;
            default:
                throw new IllegalArgumentException("Unhandled enum: " + status);
        }
    }

    public MedicationOrder getOrder() {
        return order;
    }

    /**
     * Returns the effectuation reference stored on the resource, not the effectuation string
     * field.
     */
    public Reference<CuraMedicationEffectuation> getEffectuation() {
        return resource.getTakenFromEffectuation();
    }

    /**
     * Runs through the order's scheduled instructions in order and returns the first whose
     * element-specific id equals the stored one. It returns null if none matches, for example when
     * the order no longer holds that instruction. Because Objects.equals treats two nulls as
     * equal, a missing stored id matches the first instruction without an id.
     */
    public DosageInstructionScheduled getDosageInstruction() {
        for (DosageInstructionScheduled scheduled : order.getScheduledDosageInstructions()) {
            String elementSpecificId = scheduled.getDosageInstruction().getBaseDt().getElementSpecificId();
            if (Objects.equals(this.resource.getAuthorizingPrescriptionDosageInstruction(), elementSpecificId)) {
                return scheduled;
            }
        }

        return null;
    }

    public MedicationDispenseState getState() {
        return mapState(this.resource.getStatus());
    }

    public void setState(MedicationDispenseState state) {
        this.resource.setStatus(mapState(state));
    }

    public String getEffectuationString() {
        return effectuationString;
    }

    public void setEffectuationString(String effectuationString) {
        this.effectuationString = effectuationString;
    }

    public Period getPeriod() {
        return resource.getPeriod();
    }

    public void setPeriod(Period period) {
        resource.setPeriod(period);
    }

    public CuraMedicationDosageBagDispense getResource() {
        return resource;
    }

    /**
     * Returns only the id of the prescription reference; the order itself is reached through
     * getOrder.
     */
    public IdDt getAuthorizingPrescription() {
        return this.resource.getAuthorizingPrescription().getId();
    }
}
