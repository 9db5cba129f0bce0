/*
 * Groups one medication order with its prescriptions and the dosage-bag dispenses made for it, and
 * lets callers pick out the dispenses that belong to one scheduled dosage instruction. The
 * dispenses are copied into a separate list at construction and changed only through addDispense
 * and removeDispense. The prescriptions collection is kept as passed.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;

public class MedicationOrderWithDosageBagDispenses implements Serializable
{
    private final MedicationOrder medicationOrder;
    private final Collection<MedicationPrescription> prescriptions;
    private final List<MedicationDosageBagDispense> dispenses;

    public MedicationOrderWithDosageBagDispenses(MedicationOrder medicationOrder, Collection<MedicationPrescription> prescriptions,
            Collection<MedicationDosageBagDispense> dispenses)
    {
        this.medicationOrder = medicationOrder;
        this.prescriptions = prescriptions;
        this.dispenses = new ArrayList<>(dispenses);
    }

    public MedicationOrder getMedicationOrder()
    {
        return medicationOrder;
    }
    
    public Collection<MedicationPrescription> getPrescriptions()
    {
        return prescriptions;
    }

    public List<MedicationDosageBagDispense> getDispenses()
    {
        return Collections.unmodifiableList(dispenses);
    }
    
    public List<MedicationDosageBagDispense> getDispenses(DosageInstructionScheduled instruction, boolean max14DaysInPast)
    {
        List<MedicationDosageBagDispense> list = new ArrayList<>();
        for (MedicationDosageBagDispense medicationDosageBagDispense : dispenses)
        {
            DosageInstructionScheduled dosageInstruction = medicationDosageBagDispense.getDosageInstruction();
            // A dispense belongs to the instruction when the element-specific ids of the two
            // instructions' base datatypes are equal; dispenses without an instruction are
            // skipped, and the given instruction must not be null.
            if (dosageInstruction != null && dosageInstruction.getDosageInstruction().getBaseDt().getElementSpecificId().equals(instruction.getDosageInstruction().getBaseDt().getElementSpecificId())) {
                list.add(medicationDosageBagDispense);
            }
        }

        if (max14DaysInPast)
        {
            // The cutoff is the current time minus 14 days: a dispense period that ended 15 days
            // ago is dropped, one that ended 13 days ago is kept, and one with no end is always
            // kept.
            Date date = DateUtils.addDays(new Date(), -14);
            return list.stream().filter(s -> (s.getPeriod().getEnd() == null || s.getPeriod().getEnd().after(date))).collect(Collectors.toList());
        }
        return list;
    }

    public void addDispense(DosageInstructionScheduled instruction, MedicationDosageBagDispense dispense)
    {
        dispenses.add(dispense);
    }

    public void removeDispense(DosageInstructionScheduled instruction, MedicationDosageBagDispense dispense)
    {
        // Removes the first entry equal to the given dispense; the list is unchanged if no entry
        // is equal.
        dispenses.remove(dispense);
    }
}
