/*
 * Prices the day, night, evening and twenty-four-hour care types, supporting only the HOUR rate
 * unit. The amount is treated as minutes per week. It is spread over the inclusive number of days
 * in the range and billed at the hourly rate.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;
import java.util.Map;

import static com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum.HOUR;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.CALC_ENGINE_ROUNDING_MODE;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.NUMBER_OF_DAYS_IN_WEEK;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.NUMBER_OF_MINUTES_IN_HOUR;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.getNumberOfDays;
import static java.math.BigDecimal.ZERO;

public class PriceCalculationForCareUsingMinutes extends PriceCalculation {

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        Map<ActivityRateUnitEnum, PriceCalculationInputValidator> validators = super.getValidators();
        // HOUR is the only key, so any other rate unit makes calculate throw
        // UnsupportedOperationException.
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
     * Amount and rate must be present and non-negative. The null checks come first, so the
     * short-circuit stops before a null is unboxed.
     */
    private boolean validateInputForHourly(PriceCalculationInput input) {
        return input.getCuraAmountType().getAmount() != null && input.getCuraAmountType().getAmount() >= 0
                && input.getRateValue() != null && input.getRateValue().compareTo(ZERO) >= 0;
    }

    /**
     * The price is days × amount × rate / (60 × 7), kept to four places. Example: 14 days, 120
     * minutes and rate 30 give 14 × 120 × 30 / 420 = 120.0000.
     */
    private BigDecimal calculateForHourly(PriceCalculationInput input) {
        return getNumberOfDays(input.getStartDate(), input.getEndDate())
                .multiply(BigDecimal.valueOf(input.getCuraAmountType().getAmount()))
                .multiply(input.getRateValue())
                .divide(NUMBER_OF_MINUTES_IN_HOUR.multiply(NUMBER_OF_DAYS_IN_WEEK), SCALE_FOR_PRICES, CALC_ENGINE_ROUNDING_MODE);
    }
}
