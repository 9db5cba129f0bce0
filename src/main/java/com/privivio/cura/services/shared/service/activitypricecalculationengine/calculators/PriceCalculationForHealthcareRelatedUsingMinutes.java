/*
 * Calculator for the healthcare-related amount types that adds no validators or formulas, so
 * calculate throws UnsupportedOperationException for every rate unit.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.util.Map;

public class PriceCalculationForHealthcareRelatedUsingMinutes extends PriceCalculation {

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        return super.getValidators();
    }

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationFormula> getFormulas() {
        return super.getFormulas();
    }
}
