/*
 * Wraps a stored medication dispense resource together with the medication order it fulfils, and
 * keeps the resource's status readable and writable as the two-value MedicationDispenseState. The
 * static buildExisting entry point picks the structured or non-structured subclass by looking at
 * the resource's dosage instructions. Subclasses that create new dispenses call buildNewCommon
 * once their instance exists, so that the status, citizen and authorizing prescription are filled
 * in the same way for both kinds. Every state getter and setter passes through the pair of
 * mapState overloads.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;

import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

public abstract class AbstractMedicationDispense implements Serializable {
    /**
     * The underlying resource that all setters write into; this class copies none of its fields.
     */
    protected final CuraMedicationDispense resource;
    /**
     * The order this dispense belongs to; getMedicationOrderReference reads through it, so it must
     * not be null when that method is called.
     */
    protected final MedicationOrder order;

    protected AbstractMedicationDispense(CuraMedicationDispense dispense, MedicationOrder order) {
        this.resource = dispense;
        this.order = order;
    }

    /**
     * Needs a constructed instance, because it writes through the instance's resource; it marks
     * the dispense ACTIVE, which stores IN_PROGRESS on the resource.
     */
    protected static void buildNewCommon(MedicationOrder medicationOrder, Reference<CuraCitizen> citizen, AbstractMedicationDispense medicationDispense) {
        medicationDispense.setState(MedicationDispenseState.ACTIVE);
        medicationDispense.resource.setCitizen(citizen);
        medicationDispense.resource.setAuthorizingPrescription(medicationOrder.getReference());
    }

    /**
     * Only IN_PROGRESS and STOPPED map back; any other stored status, such as COMPLETED or
     * ON_HOLD, throws IllegalArgumentException, and a null status throws NullPointerException from
     * the switch itself.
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
     * The inverse of the overload above: ACTIVE becomes IN_PROGRESS and STOPPED stays STOPPED, so
     * a round trip through both keeps the value.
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

    public Reference<CuraMedicationOrder> getMedicationOrderReference() {
        return order.getReference();
    }

    /**
     * Throws if the resource holds a status outside the two that mapState understands.
     */
    public MedicationDispenseState getState() {
        return mapState(this.resource.getStatus());
    }

    public void setState(MedicationDispenseState state) {
        this.resource.setStatus(mapState(state));
    }

    public void setDispenser(Reference<CuraPractitioner> practitionerReference) {
        resource.setDispenser(practitionerReference);
    }

    public void setWhenPrepared(Date time) {
        this.resource.setWhenPrepared(time);
    }

    /**
     * A dispense with at least one dosage instruction becomes a StructuredMedicationDispense and
     * receives the effectuation; otherwise the effectuation argument is ignored and a
     * NonStructuredMedicationDispense is built.
     */
    public static AbstractMedicationDispense buildExisting(CuraMedicationDispense curaMedicationDispense, MedicationOrder medicationOrder, MedicationEffectuation effectuation) {
        if (isStructured(curaMedicationDispense)) {
            return StructuredMedicationDispense.buildExisting(curaMedicationDispense, medicationOrder, effectuation);
        } else {
            return NonStructuredMedicationDispense.buildExisting(curaMedicationDispense, medicationOrder);
        }
    }

    /**
     * Structured means the resource's dosage instruction list is non-empty, so an empty list
     * counts as non-structured.
     */
    public static boolean isStructured(CuraMedicationDispense curaMedicationDispense) {
        return !curaMedicationDispense.getDosageInstruction().isEmpty();
    }

    protected static void buildExistingCommon(AbstractMedicationDispense medicationDispense, CuraMedicationDispense curaDispense) {
        // Nothing
    }

    public CuraMedicationDispense getResource() {
        return resource;
    }

    public abstract boolean isStructured();

    public void setMedication(MedicationModel medicationModel) {
        this.resource.setMedication(medicationModel.getResource());
    }
}
