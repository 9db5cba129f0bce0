/*
 * Translates a time unit in both directions between the service API's PerDurationUnitEnum and the
 * FHIR DSTU2 UnitsOfTimeEnum. DAY, WEEK and MONTH pair with D, WK and MO.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;

import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;

/**
 * Converts between ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum and PerDurationUnitEnum.
 *
 */
@SuppressWarnings("Duplicates")
public class PerDurationToUnitsOfTimeConverter {
    public static UnitsOfTimeEnum convertToUnitsOfTime(final PerDurationUnitEnum perDurationUnitEnum) {
        // A null argument makes the enum switch throw NullPointerException. Any constant other
        // than the three listed throws IllegalArgumentException.
        switch (perDurationUnitEnum) {
            case DAY:
                return UnitsOfTimeEnum.D;
            case WEEK:
                return UnitsOfTimeEnum.WK;
            case MONTH:
                return UnitsOfTimeEnum.MO;
            default:
                throw new IllegalArgumentException("Unsupported PerDurationUnit enum: " + perDurationUnitEnum);
        }
    }

    public static PerDurationUnitEnum convertToPerDuration(final UnitsOfTimeEnum unitsOfTimeEnum) {
        // Any other FHIR unit, such as hours or years, has no counterpart and is rejected with
        // IllegalArgumentException.
        switch (unitsOfTimeEnum) {
            case D:
                return PerDurationUnitEnum.DAY;
            case WK:
                return PerDurationUnitEnum.WEEK;
            case MO:
                return PerDurationUnitEnum.MONTH;
            default:
                throw new IllegalArgumentException("Unsupported unitsOfTime enum: " + unitsOfTimeEnum);
        }
    }
}
