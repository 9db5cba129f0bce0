package com.privivio.cura.client.component.medication;

import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;

import java.util.Arrays;
import java.util.List;

import static com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet.*;

/**
 * Configuration for a list of medication order strength value sets and when the update will be enabled in which major version
 */
public class UpdatedStrengthUnitValues {
    /**
     * Strength-unit updates take effect from this major version. The list below has a fixed size.
     */
    public static int enableInMajorVersion = 44;
    public static List<MedicationOrderStrengthUnitValueSet> updatedValues = Arrays.asList(
            MEQ, MGP, MIC, VGM);
}
