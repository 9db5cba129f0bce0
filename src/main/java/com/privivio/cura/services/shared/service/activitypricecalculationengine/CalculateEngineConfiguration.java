/*
 * Holds the fixed lookup from amount type to the calculator that prices it, which
 * ActivityPriceService consults for every amount type. The table is filled once in a static
 * initializer and only read afterwards. Each calculator instance is therefore shared by all calls,
 * and the calculators shown keep no state between calls. Several amount types share a calculator
 * class, but each type gets its own instance.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine;

import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculation;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForCareUsingMinutes;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForHealthcareRelatedUsingMinutes;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForHoursPerWeek;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForNTimesMMinutes;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForNoAmount;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForNumberOfTimes;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForTimeAllInAll;
import com.privivio.cura.services.shared.service.activitypricecalculationengine.calculators.PriceCalculationForVouchers;

import java.util.HashMap;
import java.util.Map;

public class CalculateEngineConfiguration {
    /**
     * Private constructor, since the class only offers a static lookup.
     */
    private CalculateEngineConfiguration() {

    }

    /**
     * Keyed by AmountTypeValueSet; a type with no entry yields null from getPriceCalculation.
     */
    private static final Map<AmountTypeValueSet, PriceCalculation> CONFIGURED_TYPES = new HashMap<>();

    static {
        // Day, night, evening and twenty-four-hour care all use the same per-minute weekly
        // formula, which never reads the type, so the time of day does not change the price.
        CONFIGURED_TYPES.put(AmountTypeValueSet.DAY, new PriceCalculationForCareUsingMinutes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.NIGHT, new PriceCalculationForCareUsingMinutes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.EVENING, new PriceCalculationForCareUsingMinutes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.TWENTY_FOUR_HOURS, new PriceCalculationForCareUsingMinutes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.TIME_ALL_IN_ALL, new PriceCalculationForTimeAllInAll());
        CONFIGURED_TYPES.put(AmountTypeValueSet.NUMBER_OF_TIMES, new PriceCalculationForNumberOfTimes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.VOUCHERS, new PriceCalculationForVouchers());
        CONFIGURED_TYPES.put(AmountTypeValueSet.NO_AMOUNT, new PriceCalculationForNoAmount());
        CONFIGURED_TYPES.put(AmountTypeValueSet.N_TIMES_M_MINUTES, new PriceCalculationForNTimesMMinutes());
        // The four healthcare-related types map to a calculator that registers no rate units, so
        // calculate rejects them with UnsupportedOperationException.
        CONFIGURED_TYPES.put(AmountTypeValueSet.HEALTHCARE_RELATED_DAY, new PriceCalculationForHealthcareRelatedUsingMinutes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.HEALTHCARE_RELATED_EVENING, new PriceCalculationForHealthcareRelatedUsingMinutes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT, new PriceCalculationForHealthcareRelatedUsingMinutes());
        CONFIGURED_TYPES.put(AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS, new PriceCalculationForHealthcareRelatedUsingMinutes());
        // This formula differs from the care types only in not dividing by 60, because its amount
        // is read as hours.
        CONFIGURED_TYPES.put(AmountTypeValueSet.HOURS_PER_WEEK, new PriceCalculationForHoursPerWeek());
    }

    /**
     * A plain map lookup, with no default calculator supplied for unknown types.
     */
    public static PriceCalculation getPriceCalculation(AmountTypeValueSet type) {
        return CONFIGURED_TYPES.get(type);
    }
}
