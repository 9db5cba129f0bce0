/*
 * Serializable flattened view of one rate: the activity rate id, title and unit, the current
 * period rate and its amount as a separate value.
 */
package com.privivio.cura.client.core.domain.activityrate.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class RateDTO implements Serializable {

    public FHIRId activityRateId;
    public String title;
    public ActivityRateUnitEnum unit;
    public PeriodRateDTO currentPrice;
    public BigDecimal value;

    /**
     * Equality and the hash use activityRateId, title, unit and value but not currentPrice, so two
     * rates that differ only in currentPrice are equal. The value comparison uses
     * BigDecimal.equals, so 70.40 and 70.4 are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RateDTO rateDTO = (RateDTO) o;
        return Objects.equals(activityRateId, rateDTO.activityRateId)
            && Objects.equals(title, rateDTO.title)
            && unit == rateDTO.unit
            && Objects.equals(value, rateDTO.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(activityRateId, title, unit, value);
    }
}
