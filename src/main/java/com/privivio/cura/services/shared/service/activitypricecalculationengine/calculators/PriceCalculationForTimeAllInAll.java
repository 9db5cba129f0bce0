package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;
import java.util.Map;

/**
 * By default supports {@link ActivityRateUnitEnum#HOUR}.
 *
 */
public class PriceCalculationForTimeAllInAll extends PriceCalculation {

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        final Map<ActivityRateUnitEnum, PriceCalculationInputValidator> rateUnitValidatorsMap =
                super.getValidators();
        // HOUR is added to the validators inherited from the superclass, and any HOUR entry
        // already there is replaced.
        rateUnitValidatorsMap.put(ActivityRateUnitEnum.HOUR, this::validateInputForHourly);
        return rateUnitValidatorsMap;
    }

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationFormula> getFormulas() {
        final Map<ActivityRateUnitEnum, PriceCalculationFormula> priceCalculationFormulaMap = super.getFormulas();
        priceCalculationFormulaMap.put(ActivityRateUnitEnum.HOUR, this::calculateForHourly);
        return priceCalculationFormulaMap;
    }

    /**
     * ActivityRateUnitEnum.HOUR. The whole amount will be calculated by multiplying each minute by cura amount and
     * dividing by minutes provided by NUMBER_OF_MINUTES_IN_HOUR.
     *
     * @param input {@link PriceCalculationInput}
     * @return boolean
     */
    private boolean validateInputForHourly(final PriceCalculationInput input) {
        // Unlike the ITEM calculators, this one also requires a rate unit, even though the formula
        // never reads it.
        return input.getCuraAmountType().getAmount() != null && input.getCuraAmountType().getAmount() >= 0
                && input.getRateUnit() != null && input.getRateValue() != null &&
                input.getRateValue().compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * Multiply amount by rate value then divide by number of minutes per hour.
     *
     * @param input {@link PriceCalculationInput}
     * @return BigDecimal result
     */
    private BigDecimal calculateForHourly(final PriceCalculationInput input) {
        // The amount is read as minutes and priced at the hourly rate, rounded to 4 decimals. For
        // example, 90 minutes at a rate of 200 gives 90 × 200 / 60 = 300.0000, and 7 minutes at 10
        // gives 1.1667 under half-up rounding.
        return BigDecimal.valueOf(input.getCuraAmountType().getAmount())
                .multiply(input.getRateValue())
                .divide(PeriodCalculationUtils.NUMBER_OF_MINUTES_IN_HOUR, 4,
                        PeriodCalculationUtils.CALC_ENGINE_ROUNDING_MODE);
    }
}
