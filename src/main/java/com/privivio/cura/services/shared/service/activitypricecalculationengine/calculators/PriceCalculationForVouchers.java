/*
 * Prices a voucher activity billed per item, where the result is the rate value itself and is not
 * multiplied by the cura amount. It takes the validator and formula maps built by the superclass
 * and puts its own ITEM entries in them, replacing any inherited ITEM entry. Validation looks only
 * at the rate value.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;
import java.util.Map;

/**
 * By default supports {@link ActivityRateUnitEnum#ITEM}.
 *
 */
public class PriceCalculationForVouchers extends PriceCalculation {

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        final Map<ActivityRateUnitEnum, PriceCalculationInputValidator> rateUnitValidatorsMap =
                super.getValidators();
        // The method reference implements isValidInputSpecific, so calls through isValidInput
        // still check that the start and end dates are present and ordered before this rate check
        // runs.
        rateUnitValidatorsMap.put(ActivityRateUnitEnum.ITEM, this::validateInputForItem);
        return rateUnitValidatorsMap;
    }

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationFormula> getFormulas() {
        final Map<ActivityRateUnitEnum, PriceCalculationFormula> priceCalculationFormulaMap = super.getFormulas();
        priceCalculationFormulaMap.put(ActivityRateUnitEnum.ITEM, this::calculateForItem);
        return priceCalculationFormulaMap;
    }

    /**
     * @param input {@link PriceCalculationInput}
     * @return boolean
     */
    private boolean validateInputForItem(final PriceCalculationInput input) {
        // A rate of 0 passes and a rate of -1 fails; the cura amount is not checked because
        // calculateForItem never reads it.
        return input.getRateValue() != null && input.getRateValue().compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * Return ONLY the rate value.
     *
     * @param input {@link PriceCalculationInput}
     * @return BigDecimal result
     */
    private BigDecimal calculateForItem(final PriceCalculationInput input) {
        // An amount of 3 with a rate of 50 yields 50, not the 150 that the number-of-times
        // calculator would return.
        return input.getRateValue();
    }
}
