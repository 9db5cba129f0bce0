package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;

/**
 * Formula to use in order to get the total amount for a rate unit. This type is the return
 * value for a rate unit in {@link PriceCalculation#getFormulas()}
 */
@FunctionalInterface
public interface PriceCalculationFormula {
    /**
     * The formula to use in order to calculate the correct amount for the period.
     *
     * @param input {@link com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput}
     * @return BigDecimal result
     */
    BigDecimal calculate(PriceCalculationInput input);
}
