/*
 * Holds one weekday entry of a delivery schedule: a day number, a delivery type and a list of
 * quarters. It also holds a shared lookup from FHIR weekday enums to day numbers.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.configuration.deliverytype.DeliveryType;
import com.privivio.cura.services.api.realvaluesets.Quarter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AidDeliveryWeekDayDTO {
    /**
     * Numbers the days from Sunday = 0 to Saturday = 6, so MONDAY maps to 1. The map is public,
     * static and mutable, and the static block below fills it once.
     */
    public static Map<DaysOfWeekEnum, Integer> dayOfWeekMap = new HashMap<>();

    static {
        dayOfWeekMap.put(DaysOfWeekEnum.SUNDAY, 0);
        dayOfWeekMap.put(DaysOfWeekEnum.MONDAY, 1);
        dayOfWeekMap.put(DaysOfWeekEnum.TUESDAY, 2);
        dayOfWeekMap.put(DaysOfWeekEnum.WEDNESDAY, 3);
        dayOfWeekMap.put(DaysOfWeekEnum.THURSDAY, 4);
        dayOfWeekMap.put(DaysOfWeekEnum.FRIDAY, 5);
        dayOfWeekMap.put(DaysOfWeekEnum.SATURDAY, 6);
    }

    public final Integer dayNumber;

    /**
     * Jackson uses this constructor to build instances from JSON, and it stores all three values
     * as given, including null.
     */
    @JsonCreator
    public AidDeliveryWeekDayDTO(Integer dayNumber, DeliveryType deliveryType, List<CodeDTO<Quarter>> quarters) {
        this.dayNumber = dayNumber;
        this.deliveryType = deliveryType;
        this.quarters = quarters;
    }

    /**
     * Defaults to the DELIVERY type and an empty, modifiable quarters list.
     */
    public AidDeliveryWeekDayDTO(Integer dayNumber) {
        this.dayNumber = dayNumber;
        this.deliveryType = DeliveryType.DELIVERY;
        this.quarters = new ArrayList<>();
    }

    public DeliveryType deliveryType;
    public final List<CodeDTO<Quarter>> quarters;
}
