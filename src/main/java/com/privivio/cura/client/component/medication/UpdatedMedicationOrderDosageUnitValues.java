package com.privivio.cura.client.component.medication;

import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.util.List;

import static com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet.*;

/**
 * Configuration for a list of medication order dosage unit values and when the update will be enabled in which major version
 */
public class UpdatedMedicationOrderDosageUnitValues {
    /**
     * This set of dosage units takes effect from an earlier major version than the other value-set
     * lists.
     */
    public static int enableInMajorVersion = 42;

    /**
     * List.of is immutable and rejects null elements.
     */
    public static List<MedicationOrderDosageUnitValueSet> updatedMedicationOrderDosageUnitValues = List.of(
            APPLIKATORDOSIS, BUKKALFILM, CENCIMETER_TANDPASTA, CM_TANDPASTA, DOSERINGSSPRJTE, IMPLANTAT, INJEKTOR,
            JENLAMEL, KCAL, KOP, PLASTFLASKE, PUDRING, ST_BREVE_A_B, STREG, STRIBE, STRMPE, TRYK, TUBULE,
            TYGGEGUMMI, VAGINALINDLG, VASK
    );
}
