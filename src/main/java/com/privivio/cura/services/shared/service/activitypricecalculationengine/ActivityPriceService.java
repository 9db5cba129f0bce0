/*
 * Computes the total price of an activity by pricing each of its amount types separately and
 * adding the results. For each amount type the Date bounds are checked and converted to LocalDate.
 * They are then bundled with the rate unit and rate value into a PriceCalculationInput. That input
 * goes to the calculator that CalculateEngineConfiguration maps to the amount type's type, and
 * each calculation is logged at info level before and after it runs.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import static com.privivio.cura.services.shared.service.activitypricecalculationengine.message.CalculationEngineMessage.END_CALCULATION;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.message.CalculationEngineMessage.INITIATE_CALCULATION;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.message.CalculationEngineMessage.NULL_END_DATE;
import static com.privivio.cura.services.shared.service.activitypricecalculationengine.message.CalculationEngineMessage.NULL_START_DATE;
import static java.math.BigDecimal.ZERO;

@Slf4j
public class ActivityPriceService {
    /**
     * Sums one price per amount type. An empty list skips every date check and returns ZERO. A
     * null date fails with IllegalArgumentException as soon as the first amount type is prepared.
     */
    public BigDecimal calculatePrice(List<CuraAmountType> curaAmountTypes, ActivityRateUnitEnum rateUnit, BigDecimal rateValue, Date startDate, Date endDate) {
       return curaAmountTypes.stream()
                .map(amountType -> prepareInput(rateUnit, rateValue, startDate, endDate, amountType))
                .map(this::calculatePricePerAmountType)
                .reduce(BigDecimal::add)
                .orElse(ZERO);
    }

    /**
     * Dates are checked and converted again for every amount type, so all inputs built in one call
     * carry the same LocalDate pair.
     */
    PriceCalculationInput prepareInput(ActivityRateUnitEnum rateUnit, BigDecimal rateValue, Date startDate, Date endDate, CuraAmountType amountType) {
        LocalDate startDateLD = checkStartDate(startDate);
        LocalDate endDateLD = checkEndDate(endDate);

        return new PriceCalculationInput(amountType, rateUnit, rateValue, startDateLD, endDateLD);
    }

    private LocalDate checkStartDate(Date startDate) {
        if (startDate == null) {
            throw new IllegalArgumentException(NULL_START_DATE.format());
        }

       // The conversion uses the JVM's default time zone, so the day a Date falls on, and with it
       // every day count, depends on that zone.
       return startDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private LocalDate checkEndDate(Date endDate) {
        if (endDate == null) {
            throw new IllegalArgumentException(NULL_END_DATE.format());
        }

        return endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public BigDecimal calculatePricePerAmountType(PriceCalculationInput input) {
        logBeforeCalculation(input);
        // The calculator is chosen by the amount type's type, and it then picks its own formula by
        // the rate unit.
        BigDecimal calculationResult = CalculateEngineConfiguration.getPriceCalculation(input.getCuraAmountType().getType())
                .calculate(input);

        logAfterCalculation(input, calculationResult);
        return calculationResult;
    }

    private void logBeforeCalculation(PriceCalculationInput input) {
        // The guard avoids building the message text when info logging is off.
        if (log.isInfoEnabled()) {
            log.info(INITIATE_CALCULATION.format(input.getCuraAmountType().getType().getCode(),
                    input.getRateUnit(), input.getRateValue(), input.getStartDate(), input.getEndDate()));
        }
    }

    private void logAfterCalculation(PriceCalculationInput input, BigDecimal output) {
        if (log.isInfoEnabled()) {
            log.info(END_CALCULATION.format(input.getCuraAmountType().getType().getCode(),
                    input.getRateUnit(), input.getRateValue(), input.getStartDate(), input.getEndDate(), output));
        }
    }
}
