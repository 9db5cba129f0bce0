/*
 * Orders prescription item view models by their reorder model's type, then ATC, then drug, then
 * FMK medication order identifier, moving to the next key only on a tie. The text keys compare
 * with a collator for the default locale and put nulls last.
 */
package com.privivio.cura.client.component.medication.prescription;

import java.text.Collator;
import java.util.Comparator;

public class PrescriptionItemComparator implements Comparator<AbstractPrescriptionItemViewModel> {
    private Collator collator = Collator.getInstance();

    public PrescriptionItemComparator() {
        // With SECONDARY strength, accent differences count but case differences are ignored.
        this.collator.setStrength(Collator.SECONDARY);
    }

    @Override
    public int compare(AbstractPrescriptionItemViewModel lhs, AbstractPrescriptionItemViewModel rhs) {
        int result = lhs.getMedicationReorderModel().getType().compareTo(rhs.getMedicationReorderModel().getType());
        if (result != 0) {
            return result;
        }

        result = compareNullSafe(lhs.getMedicationReorderModel().getATC(), rhs.getMedicationReorderModel().getATC());
        if (result != 0) {
            return result;
        }

        result = compareNullSafe(lhs.getMedicationReorderModel().getDrug(), rhs.getMedicationReorderModel().getDrug());
        if (result != 0) {
            return result;
        }

        // Only ATC and drug go through the null-safe path, so a null type or identifier here
        // throws NullPointerException.
        return lhs.getMedicationReorderModel().getFmkMedicationOrderIdentifier()
                .compareTo(rhs.getMedicationReorderModel().getFmkMedicationOrderIdentifier());
    }

    /**
     * Non-null sorts before null: ("A", null) gives -1, (null, "A") gives 1, and two nulls compare
     * equal.
     */
    private int compareNullSafe(String lhs, String rhs) {
        if (lhs != null && rhs == null) {
            return -1;
        }

        if (lhs == null && rhs != null) {
            return 1;
        }

        return lhs != null ? collator.compare(lhs, rhs) : 0;
    }
}
