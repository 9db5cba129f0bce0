/*
 * Prices the no-amount type from the rate value and the date range alone, never reading the amount
 * or duration. Four rate units are supported. ITEM charges the rate once. DAY, MONTH and YEAR
 * multiply the rate by the fractional count of that unit in the inclusive range, taken from
 * PeriodCalculationUtils.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;
import java.util.Map;

import static com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum.DAY;
import static com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum.ITEM;
import static com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum.MONTH;
import static com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum.YEAR;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.getNumberOfDays;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.getNumberOfMonths;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.getNumberOfYears;
import static java.math.BigDecimal.ZERO;

public class PriceCalculationForNoAmount extends PriceCalculation {

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        Map<ActivityRateUnitEnum, PriceCalculationInputValidator> validators = super.getValidators();
        validators.put(ITEM, this::validateInput);
        validators.put(DAY, this::validateInput);
        validators.put(MONTH, this::validateInput);
        validators.put(YEAR, this::validateInput);

        return validators;
    }

    @Override
    public Map<ActivityRateUnitEnum, PriceCalculationFormula> getFormulas() {
        Map<ActivityRateUnitEnum, PriceCalculationFormula> formulas = super.getFormulas();
        formulas.put(ITEM, calculateForItem());
        formulas.put(DAY, this::calculateForDaily);
        formulas.put(MONTH, this::calculateForMonthly);
        formulas.put(YEAR, this::calculateForYearly);

        return formulas;
    }

    /**
     * One check serves all four units: only the rate value must be non-null and non-negative.
     */
    private boolean validateInput(PriceCalculationInput input) {
        return input.getRateValue() != null && input.getRateValue().compareTo(ZERO) >= 0;
    }

    /**
     * Returns the formula rather than being one; that formula returns the rate value unchanged,
     * whatever the dates.
     */
    private PriceCalculationFormula calculateForItem() {
        return PriceCalculationInput::getRateValue;
    }

    /**
     * A daily rate of 10 over a seven-day range gives 70.
     */
    private BigDecimal calculateForDaily(PriceCalculationInput input) {
        return getNumberOfDays(input.getStartDate(), input.getEndDate()).multiply(input.getRateValue());
    }

    /**
     * A monthly rate of 100 over a range of 1.5 months gives 150. The fraction carries ten decimal
     * places until calculate rounds the product to four.
     */
    private BigDecimal calculateForMonthly(PriceCalculationInput input) {
        return getNumberOfMonths(input.getStartDate(), input.getEndDate()).multiply(input.getRateValue());
    }

    /**
     * Leftover days are divided by the length of the end date's year.
     */
    private BigDecimal calculateForYearly(PriceCalculationInput input) {
        return getNumberOfYears(input.getStartDate(), input.getEndDate()).multiply(input.getRateValue());
    }
}
