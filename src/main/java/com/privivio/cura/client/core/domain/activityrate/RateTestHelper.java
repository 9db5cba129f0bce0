/*
 * Builds fixed RateDTO samples for tests: three rates, each with a title, a unit, an amount given
 * as text and a rate id.
 */
package com.privivio.cura.client.core.domain.activityrate;

import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class RateTestHelper {

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException, but the RateDTO elements themselves can still be changed.
     */
    public static List<RateDTO> createPredefinedRates() {
        return Arrays.asList(
            createRateDTO("Cleaning small", ActivityRateUnitEnum.ITEM, "50.47", new FHIRId("rate-001")),
            createRateDTO("Cleaning medium", ActivityRateUnitEnum.DAY, "70.40", new FHIRId("rate-002")),
            createRateDTO("Cleaning big", ActivityRateUnitEnum.DAY, "105.33", new FHIRId("rate-003"))
        );
    }

    public static RateDTO createRateDTO(String title,
                                ActivityRateUnitEnum unit,
                                String value,
                                FHIRId id) {
        // new BigDecimal(String) keeps the written scale, so "70.40" has scale 2 and is not equal
        // to 70.4 under RateDTO.equals. Text that is not a number throws NumberFormatException.
        // currentPrice stays null.
        var rate = RateDTOMapper.map(unit, new BigDecimal(value));
        rate.title = title;
        rate.activityRateId = id;

        return rate;
    }

}
