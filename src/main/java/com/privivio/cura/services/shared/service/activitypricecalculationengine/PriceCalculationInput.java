/*
 * An immutable bundle of everything one amount-type calculation reads: the amount type, rate unit,
 * rate value and an inclusive date range. ActivityPriceService builds it with both dates already
 * checked for null. The rate value is not checked here; the calculators' validators check it.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.math.BigDecimal;
import java.time.LocalDate;

public class PriceCalculationInput {
    /**
     * Supplies the amount, duration and type that the calculators and log messages read.
     */
    private final CuraAmountType curaAmountType;
    private final ActivityRateUnitEnum rateUnit;
    private final BigDecimal rateValue;
    private final LocalDate startDate;
    private final LocalDate endDate;

    public PriceCalculationInput(CuraAmountType curaAmountType, ActivityRateUnitEnum rateUnit, BigDecimal rateValue, LocalDate startDate, LocalDate endDate) {
        this.curaAmountType = curaAmountType;
        this.rateUnit = rateUnit;
        this.rateValue = rateValue;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public CuraAmountType getCuraAmountType() {
        return curaAmountType;
    }

    public ActivityRateUnitEnum getRateUnit() {
        return rateUnit;
    }

    public BigDecimal getRateValue() {
        return rateValue;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }
}
