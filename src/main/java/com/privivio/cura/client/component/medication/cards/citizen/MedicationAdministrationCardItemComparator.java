/*
 * Orders citizen medication card items using only fields read from each item's medication order,
 * for use when sorting card lists.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import java.util.Comparator;

// As-needed orders sort first; ties are ordered by start date
public class MedicationAdministrationCardItemComparator implements Comparator<CitizenMedicationAdministrationCardItemViewModel> {

    @Override
    public int compare(CitizenMedicationAdministrationCardItemViewModel lhs, CitizenMedicationAdministrationCardItemViewModel rhs) {
        // Putting rhs first reverses Boolean's false-before-true order. For example, lhs as-needed
        // and rhs not gives compare(false, true) = -1, so lhs comes first.
        int byNeeded = Boolean.compare(rhs.getMedicationOrder().isAsNeeded(),lhs.getMedicationOrder().isAsNeeded());
        // This is reached only when both sides share the same as-needed flag. A null start date on
        // lhs throws NullPointerException.
        if(byNeeded==0)byNeeded=lhs.getMedicationOrder().getStartDate().compareTo(rhs.getMedicationOrder().getStartDate());
        return byNeeded;
    }
}
