/*
 * Prices the N-times-M-minutes amount type for the HOUR rate unit. The amount is a count of
 * occurrences and the duration is the minutes each one lasts. The start and end dates play no
 * part, so the price is the same for any range.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;
import java.util.Map;

import static com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum.HOUR;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.CALC_ENGINE_ROUNDING_MODE;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.NUMBER_OF_MINUTES_IN_HOUR;
import static java.math.BigDecimal.ZERO;
import static java.math.BigDecimal.valueOf;

public class PriceCalculationForNTimesMMinutes extends PriceCalculation {

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        Map<ActivityRateUnitEnum, PriceCalculationInputValidator> validators = super.getValidators();
        // Only HOUR is registered; other rate units are rejected by calculate.
        validators.put(HOUR, this::validateInputForHourly);

        return validators;
    }

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationFormula> getFormulas() {
        Map<ActivityRateUnitEnum, PriceCalculationFormula> formulas = super.getFormulas();
        formulas.put(HOUR, this::calculateForHourly);

        return formulas;
    }

    /**
     * The price is amount × duration × rate / 60, kept to four places. Example: 3 times 20 minutes
     * at rate 45 gives 3 × 20 × 45 / 60 = 45.0000.
     */
    private BigDecimal calculateForHourly(PriceCalculationInput input) {
        return valueOf(input.getCuraAmountType().getAmount())
                .multiply(valueOf(input.getCuraAmountType().getDuration()))
                .multiply(input.getRateValue())
                .divide(NUMBER_OF_MINUTES_IN_HOUR, SCALE_FOR_PRICES, CALC_ENGINE_ROUNDING_MODE);
    }

    /**
     * Unlike the other minute-based calculators, this also needs a non-null, non-negative
     * duration, which is checked before it is unboxed.
     */
    private boolean validateInputForHourly(PriceCalculationInput input) {
        return input.getCuraAmountType().getAmount() != null && input.getCuraAmountType().getAmount() >= 0
                && input.getCuraAmountType().getDuration() != null && input.getCuraAmountType().getDuration() >= 0
                && input.getRateValue() != null && input.getRateValue().compareTo(ZERO) >= 0;
    }
}
