/*
 * Wraps a plain medication dispense resource with its order. Instances are built either from an
 * existing resource or from a new empty one, passed to the inherited buildExistingCommon or
 * buildNewCommon step, and always report themselves as not structured.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public class NonStructuredMedicationDispense extends AbstractMedicationDispense implements Serializable
{
    /**
     * Private, so instances come only from the two factories below, each of which runs its common
     * setup step right after construction.
     */
    private NonStructuredMedicationDispense(CuraMedicationDispense dispense, MedicationOrder order)
    {
        super(dispense, order);
    }

    public static NonStructuredMedicationDispense buildExisting(CuraMedicationDispense curaMedicationDispense, MedicationOrder medicationOrder)
    {
        NonStructuredMedicationDispense dispense = new NonStructuredMedicationDispense(curaMedicationDispense, medicationOrder);
        buildExistingCommon(dispense, curaMedicationDispense);
        return dispense;
    }

    public static NonStructuredMedicationDispense buildNew(MedicationOrder medicationOrder, Reference<CuraCitizen> citizen)
    {
        CuraMedicationDispense curaDispense = new CuraMedicationDispense();
        NonStructuredMedicationDispense dispense = new NonStructuredMedicationDispense(curaDispense, medicationOrder);

        buildNewCommon(medicationOrder, citizen, dispense);

        return dispense;
    }

    @Override
    public boolean isStructured()
    {
        // MedicationOrderWithDispenses replaces such dispenses with structured ones on the fly
        // when a structured order lists its structured dispenses.
        return false;
    }
}
