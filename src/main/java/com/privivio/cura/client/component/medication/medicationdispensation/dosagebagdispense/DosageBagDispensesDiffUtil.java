package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispensesContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDosageBagDispenses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DosageBagDispensesDiffUtil {

    /**
     * Dispenses are matched by resource id across all orders in each container. New and changed
     * dispenses with neither start nor end are dropped; removed ones are kept as they are.
     */
    public static DosageBagDispensesDiff calculateDiff(MedicationDosageBagDispensesContainer newContainer, MedicationDosageBagDispensesContainer oldContainer) {
        // Create a lookup map for old and new dispenses
        Map<IdDt, MedicationDosageBagDispense> newMap = createMap(newContainer);
        Map<IdDt, MedicationDosageBagDispense> oldMap = createMap(oldContainer);

        // Removed dispenses, are dispenses that is in the old container and that is not in the new container (based on id)
        Set<IdDt> removedIds = new HashSet<>(oldMap.keySet());
        removedIds.removeAll(newMap.keySet());

        // New dispenses, are dispenses that is in the new container and that is not in the old container (based on id)
        Set<IdDt> newIds = new HashSet<>(newMap.keySet());
        newIds.removeAll(oldMap.keySet());

        // Changed dispenses, are dispenses that exist in both the old container (and the new container) and is not equal
        Set<IdDt> commonIds = new HashSet<>(newMap.keySet());
        commonIds.retainAll(oldMap.keySet());

        // Find the changed one based on common ids by comparing the dispenses. If the dispenses are different it is a changed dispense
        Set<IdDt> changedIds = new HashSet<>();
        for (IdDt id : commonIds) {
            MedicationDosageBagDispense newValue = newMap.get(id);
            MedicationDosageBagDispense oldValue = oldMap.get(id);
            if (isChanged(newValue, oldValue)) {
                changedIds.add(id);
            }
        }

        // Removed dispenses come from the old map, since they exist only there; new and changed
        // come from the new map.
        DosageBagDispensesDiff result = new DosageBagDispensesDiff(
                filterEmpty(lookup(newMap, newIds)),
                filterEmpty(lookup(newMap, changedIds)),
                lookup(oldMap, removedIds));

        return result;

    }
    
    private static Collection<MedicationDosageBagDispense> filterEmpty(Collection<MedicationDosageBagDispense> dispenses) {
        Collection<MedicationDosageBagDispense> result = new ArrayList<MedicationDosageBagDispense>(dispenses.size());
        for(MedicationDosageBagDispense dispense : dispenses) if (!isEmpty(dispense)) result.add(dispense);
        return result;
        
    }
    
    /**
     * A dispense counts as empty only when both ends of its period are null; a period with just
     * one date is kept.
     */
    private static boolean isEmpty(MedicationDosageBagDispense dispense) {
        return ((dispense.getPeriod().getStart() == null) && (dispense.getPeriod().getEnd() == null));
    }

    /**
     * Only the start, the end and the effectuation are compared; a difference in any other field
     * is not reported as a change.
     */
    private static boolean isChanged(MedicationDosageBagDispense value1, MedicationDosageBagDispense value2) {
      if (!Objects.equals(value1.getPeriod().getStart(),value2.getPeriod().getStart())) return true;
      if (!Objects.equals(value1.getPeriod().getEnd(),value2.getPeriod().getEnd())) return true;      
      if (!Objects.equals(value1.getEffectuation(),value2.getEffectuation())) return true;
      
      return false;
    }

    private static Collection<MedicationDosageBagDispense> lookup(Map<IdDt, MedicationDosageBagDispense> map, Set<IdDt> ids) {
        Collection<MedicationDosageBagDispense> collection = new ArrayList<>(ids.size());
        for (IdDt id : ids) collection.add(map.get(id));
        return collection;
    }

    /**
     * If two dispenses share an id, the one read last replaces the earlier one, so each id appears
     * at most once in the diff.
     */
    private static Map<IdDt, MedicationDosageBagDispense> createMap(MedicationDosageBagDispensesContainer container) {
        Map<IdDt, MedicationDosageBagDispense> map = new HashMap<>();
        for (MedicationOrderWithDosageBagDispenses medication : container.getDispenses()) {
            for (MedicationDosageBagDispense dispense : medication.getDispenses()) {
                map.put(dispense.getResource().getId(), dispense);
            }
        }
        return map;
    }

}
