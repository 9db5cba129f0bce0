package com.privivio.cura.client.component.medication;

import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;

import java.util.Arrays;
import java.util.List;

import static com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet.*;

/**
 * Configuration for a list of medication order dosages route of administration values and when the update will be enabled in which major version
 */
public class UpdatedRouteOfAdministrationValues {
    /**
     * Route-of-administration updates take effect from this major version, the same version as
     * drug forms and strength units.
     */
    public static int enableInMajorVersion = 44;
    public static List<MedicationOrderRouteOfAdministrationValueSet> updatedValuesRouteOfAdministrationValueSet = Arrays.asList(
            EK, GL, IJ, IK, PL);
}
