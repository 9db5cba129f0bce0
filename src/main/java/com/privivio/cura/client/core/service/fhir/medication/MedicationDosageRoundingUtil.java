/*
 * Rounds dosages half-up to two decimals, keeping the unrounded value whenever rounding would give
 * zero. For example, 1.005 becomes 1.01, while 0.004 stays 0.004 instead of becoming 0.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MedicationDosageRoundingUtil {

    private static double round(double value, int numberOfDecimals) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 1.005 rounds up to 1.01
        // here.
        return BigDecimal.valueOf(value).setScale(numberOfDecimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundDosage(double dosage) {
        return roundButNotToZero(dosage);
    }

    public static double roundButNotToZero(double dosage) {
        double roundedValue = round(dosage, 2);
        if (roundedValue == 0) return dosage;
        return roundedValue;
    }
}
