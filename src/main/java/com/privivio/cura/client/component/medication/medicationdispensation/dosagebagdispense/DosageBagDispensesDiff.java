/*
 * Groups the result of comparing two sets of dosage bag dispenses into new, changed and removed
 * dispenses.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;

import java.util.Collection;
import java.util.Collections;

public class DosageBagDispensesDiff {

    private final Collection<MedicationDosageBagDispense> newDispenses;
    private final Collection<MedicationDosageBagDispense> changedDispenses;
    private final Collection<MedicationDosageBagDispense> removedDispenses;

    /**
     * Keeps the given collections as they are, without copying them.
     */
    public DosageBagDispensesDiff(
            Collection<MedicationDosageBagDispense> newDispenses, 
            Collection<MedicationDosageBagDispense> changedDispenses, 
            Collection<MedicationDosageBagDispense> removedDispenses) {
        
        this.newDispenses = newDispenses;
        this.changedDispenses = changedDispenses;
        this.removedDispenses = removedDispenses;
    }

    /**
     * Each getter returns a read-only view, so callers cannot change the diff. Later changes made
     * through the original collections still show in the view.
     */
    public Collection<MedicationDosageBagDispense> getNewDispenses() {
        return Collections.unmodifiableCollection(newDispenses);
    }

    public Collection<MedicationDosageBagDispense> getChangedDispenses() {
        return Collections.unmodifiableCollection(changedDispenses);
    }

    public Collection<MedicationDosageBagDispense> getRemovedDispenses() {
        return Collections.unmodifiableCollection(removedDispenses);
    }

}
