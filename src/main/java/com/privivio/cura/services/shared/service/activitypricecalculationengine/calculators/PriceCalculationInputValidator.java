package com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators;

import com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput;

/**
 * Input validator for a rate unit. A rate unit will have its validation inside an object which
 * implements this type.
 *
 * This type is the return value for a rate unit in {@link PriceCalculation#getValidators()}
 */
@FunctionalInterface
public interface PriceCalculationInputValidator {

    /**
     * Validates that start date and end date are not null, that start date is not after end date,
     * and then applies the rate unit specific rules.
     *
     * @param input {@link com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput}
     * @return boolean
     */
    default boolean isValidInput(PriceCalculationInput input) {
        // The checks short-circuit from left to right, so the specific rules run only after both
        // dates are non-null and ordered. A start equal to the end counts as valid. A null input
        // throws instead of returning false.
        return  input.getStartDate() != null &&
                input.getEndDate() != null &&
                !input.getStartDate().isAfter(input.getEndDate()) &&
                isValidInputSpecific(input);
    }

    /**
     * Input validator rules which can be specific to each rate unit.
     *
     * @param input {@link com.privivio.cura.services.shared.service.activitypricecalculationengine.PriceCalculationInput}
     * @return boolean
     */
    boolean isValidInputSpecific(PriceCalculationInput input);
}
