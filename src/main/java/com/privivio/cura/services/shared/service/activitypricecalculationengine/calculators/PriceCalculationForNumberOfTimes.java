package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;
import java.util.Map;

/**
 * By default supports {@link ActivityRateUnitEnum#ITEM}.
 *
 */
public class PriceCalculationForNumberOfTimes extends PriceCalculation {

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        // The map comes from the superclass, so ITEM is added on top of whatever rate units it
        // already registers, and an existing ITEM entry is replaced.
        final Map<ActivityRateUnitEnum, PriceCalculationInputValidator> rateUnitValidatorsMap = super.getValidators();
        rateUnitValidatorsMap.put(ActivityRateUnitEnum.ITEM, this::validateInputForItem);
        return rateUnitValidatorsMap;
    }

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationFormula> getFormulas() {
        final Map<ActivityRateUnitEnum, PriceCalculationFormula> priceCalculationFormulaMap = super.getFormulas();
        // Registered under the same key as the validator above, so ITEM input that passes
        // validation is priced by this formula.
        priceCalculationFormulaMap.put(ActivityRateUnitEnum.ITEM, this::calculateForItem);
        return priceCalculationFormulaMap;
    }

    /**
     * ActivityRateUnitEnum.ITEM. The whole amount will be calculated by multiplying each time by cura amount.
     *
     * @param input {@link PriceCalculationInput}
     * @return boolean
     */
    private boolean validateInputForItem(PriceCalculationInput input) {
        // Zero is accepted for both the amount and the rate, which gives a zero price. The amount
        // getter is called twice, so both reads must return the same value.
        return input.getCuraAmountType().getAmount() != null && input.getCuraAmountType().getAmount() >=0
                && input.getRateValue() != null && input.getRateValue().compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * Multiply amount by rate value
     *
     * @param input {@link PriceCalculationInput}
     * @return BigDecimal result
     */
    private BigDecimal calculateForItem(final PriceCalculationInput input) {
        // multiply each as a 'time' by the cura amount
        return BigDecimal.valueOf(input.getCuraAmountType().getAmount())
                .multiply(input.getRateValue());
    }
}
