/*
 * Sorts medication orders by ATC code, then ingredient, then drug, each compared with a Collator
 * for the default locale, and finally by start date. A null or whitespace-only text value sorts
 * after any present one, so orders lacking an ATC code come last.
 */
package com.privivio.cura.client.core.service.fhir.medicationorder;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.text.Collator;
import java.util.Comparator;

public class MedicationOrderAtcComparator implements Comparator<MedicationOrder> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(MedicationOrder o1, MedicationOrder o2) {
        // Each key is compared only when all earlier keys tie.
        int atcResult = compareHandleNull(o1.getMedicationModel().getAtc(), o2.getMedicationModel().getAtc());

        if (atcResult != 0) {
            return atcResult;
        }

        int ingredientResult = compareHandleNull(o1.getMedicationModel().getIngredient(), o2.getMedicationModel().getIngredient());

        if (ingredientResult != 0) {
            return ingredientResult;
        }

        int drugResult = compareHandleNull(o1.getMedicationModel().getDrug(), o2.getMedicationModel().getDrug());

        if (drugResult != 0) {
            return drugResult;
        }

        // Start date is the last tie-breaker, reached only when ATC code, ingredient and drug all
        // tie.
        return o1.getStartDate().compareTo(o2.getStartDate());
    }

    /**
     * Both blank returns 0 so the next key decides; e.g. null against "  " ties, while null
     * against "A" returns 1.
     */
    private int compareHandleNull(String o1, String o2) {
        if (isEmpty(o1) && isEmpty(o2)) {
            return 0;
        }

        if (isEmpty(o1)) {
            return 1;
        }

        if (isEmpty(o2)) {
            return -1;
        }

        return collator.compare(o1, o2);
    }

    private boolean isEmpty(String string) {
        return string == null || string.trim().length() == 0;
    }
}
