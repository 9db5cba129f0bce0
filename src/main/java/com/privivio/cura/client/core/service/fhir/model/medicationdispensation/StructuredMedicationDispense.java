/*
 * Wraps a CuraMedicationDispense resource together with its medication order and an optional
 * MedicationEffectuation, and reports itself as the structured kind of dispense. There are two
 * factories. buildExisting wraps a loaded resource and passes it to buildExistingCommon. buildNew
 * creates an empty resource, links it to the effectuation's reference when one is given, and then
 * calls buildNewCommon. Reads and writes of the dosage instruction and dose unit go straight to
 * the wrapped resource.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.io.Serializable;

public class StructuredMedicationDispense extends AbstractMedicationDispense implements Serializable {

    /**
     * May be null, because buildNew accepts a null effectuation and then skips linking the
     * resource to it.
     */
    private final MedicationEffectuation effectuation;

    /**
     * Private, so instances come only from the two factories, which finish setup after the
     * superclass has stored the resource and the order.
     */
    private StructuredMedicationDispense(CuraMedicationDispense resource, MedicationOrder medicationOrder, MedicationEffectuation effectuation) {
        super(resource, medicationOrder);
        this.effectuation = effectuation;
    }

    public static StructuredMedicationDispense buildExisting(CuraMedicationDispense resource, MedicationOrder medicationOrder, MedicationEffectuation effectuation) {
        StructuredMedicationDispense structuredMedicationDispense = new StructuredMedicationDispense(resource, medicationOrder, effectuation);
        buildExistingCommon(structuredMedicationDispense, resource);
        return structuredMedicationDispense;
    }

    @Override
    public boolean isStructured(){
        return true;
    }

    public MedicationEffectuation getEffectuation(){
        return effectuation;
    }

    public static StructuredMedicationDispense buildNew(MedicationOrder medicationOrder, MedicationEffectuation effectuation, Reference<CuraCitizen> citizenReference) {
        CuraMedicationDispense resource = new CuraMedicationDispense();
        StructuredMedicationDispense structuredMedicationDispense = new StructuredMedicationDispense(resource, medicationOrder, effectuation);
        // The effectuation reference is written onto the resource before buildNewCommon runs; with
        // a null effectuation the resource gets no such link.
        if(effectuation != null) {
            resource.setTakenFromEffectuation(effectuation.getResource().getReference());
        }
        buildNewCommon(medicationOrder, citizenReference, structuredMedicationDispense);

        return structuredMedicationDispense;
    }

    public void setDosageInstruction(StructuredDispensationDosageInstruction dosageInstruction) {
        resource.setDosageInstruction(dosageInstruction.getResource());
    }

    public StructuredDispensationDosageInstruction getDosageInstruction() {
        CuraMedicationDispense.DosageInstruction curaResource = resource.getDosageInstruction();
        // An empty instruction on the resource is returned as null rather than wrapped, so callers
        // can test for a missing instruction directly.
        if(curaResource.isEmpty()){
            return null;
        }
        return StructuredDispensationDosageInstruction.buildExisting(curaResource);
    }

    /**
     * Reads the unit from the resource's dosage instruction without the empty check that
     * getDosageInstruction applies.
     */
    public MedicationOrderDosageUnitValueSet getDoseUnit() {
        return resource.getDosageInstruction().getDosageUnit();
    }
}
