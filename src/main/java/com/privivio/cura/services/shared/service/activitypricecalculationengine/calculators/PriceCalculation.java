/*
 * Base for the calculators. Each subclass registers a formula and a validator per rate unit.
 * calculate selects both by the input's rate unit, validates the input, runs the formula and
 * rounds the result to four decimal places.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static com.privivio.cura.services.shared.service.activitypricecalculationengine.PeriodCalculationUtils.CALC_ENGINE_ROUNDING_MODE;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.message.CalculationEngineMessage.COULD_NOT_CALCULATE_PRICE;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.message.CalculationEngineMessage.INVALID_INPUTS;

public abstract class PriceCalculation {
    public static final int SCALE_FOR_PRICES = 4;

    /**
     * Final, so every subclass keeps this order. A missing formula or validator gives
     * UnsupportedOperationException, and a failed validation gives IllegalArgumentException. Only
     * after both checks does the formula run. The throw helpers never return, so a null validator
     * is never dereferenced.
     */
    public final BigDecimal calculate(PriceCalculationInput input) {
        ActivityRateUnitEnum rateUnit = input.getRateUnit();
        PriceCalculationFormula formula = getFormulas().get(rateUnit);
        if (formula == null) {
            throwUnsupportedCalculationException(input);
        }

        PriceCalculationInputValidator validator = getValidators().get(rateUnit);
        if (validator == null) {
            throwUnsupportedCalculationException(input);
        }

        if (!validator.isValidInput(input)) {
            throwInvalidInputException(input);
        }

        // Rounds HALF_UP to SCALE_FOR_PRICES, so 12.34565 becomes 12.3457.
        return formula.calculate(input).setScale(SCALE_FOR_PRICES, CALC_ENGINE_ROUNDING_MODE);
    }

    private void throwUnsupportedCalculationException(PriceCalculationInput input) {
        throw new UnsupportedOperationException(COULD_NOT_CALCULATE_PRICE.format(input.getCuraAmountType().getType().getCode(),
                input.getRateUnit(), input.getRateValue(), input.getStartDate(), input.getEndDate()));
    }

    private void throwInvalidInputException(PriceCalculationInput input) {
        throw new IllegalArgumentException(INVALID_INPUTS.format(input.getCuraAmountType().getType().getCode(),
                input.getRateUnit(), input.getRateValue(), input.getStartDate(), input.getEndDate()));
    }

    /**
     * Returns a fresh empty map on each call. Subclasses add their entries to it, and the maps are
     * rebuilt on every calculate.
     */
    public Map<ActivityRateUnitEnum, PriceCalculationInputValidator> getValidators() {
        return new HashMap<>();
    }

    public Map<ActivityRateUnitEnum, PriceCalculationFormula> getFormulas() {
        return new HashMap<>();
    }
}
