/*
 * Builds RateDTOs in two ways: from an activity rate together with its current period rate, or
 * from just a unit and an amount.
 */
package com.privivio.cura.client.core.domain.activityrate.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityRate;
import com.privivio.cura.services.api.resources.wrapper.CuraPeriodRate;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.math.BigDecimal;

public class RateDTOMapper {

    public static RateDTO map(CuraActivityRate activityRate, CuraPeriodRate currentRate) {
        RateDTO rate = new RateDTO();
        rate.activityRateId = new FHIRId(activityRate.getId());
        rate.title = activityRate.getTitle();
        rate.unit = activityRate.getUnit();
        rate.currentPrice = PeriodRateMapper.map(currentRate);
        // value is copied from the mapped current price, so after this call it always matches
        // currentPrice.value.
        rate.value = rate.currentPrice.value;

        return rate;
    }

    /**
     * Only unit and value are set; activityRateId, title and currentPrice stay null until the
     * caller fills them in.
     */
    public static RateDTO map(ActivityRateUnitEnum rateUnit, BigDecimal value) {
        RateDTO rate = new RateDTO();
        rate.unit = rateUnit;
        rate.value = value;

        return rate;
    }

}
