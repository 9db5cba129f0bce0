/*
 * One delivery weekday, made of its number, its delivery type and the quarters in which delivery
 * happens. The Jackson creator builds it from all three values. The one-argument form gives a
 * plain delivery day with no quarters.
 */
package com.privivio.cura.client.curacore.domain.aid;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.configuration.deliverytype.DeliveryType;
import com.privivio.cura.services.api.realvaluesets.Quarter;

import java.util.ArrayList;
import java.util.List;

public class DepotDeliveryWeekDayDTO {

    public final Integer dayNumber;
    public final List<CodeDTO<Quarter>> quarters;
    public DeliveryType deliveryType;

    @JsonCreator
    public DepotDeliveryWeekDayDTO(Integer dayNumber,
                                   DeliveryType deliveryType,
                                   List<CodeDTO<Quarter>> quarters) {
        this.dayNumber = dayNumber;
        this.deliveryType = deliveryType;
        this.quarters = quarters;
    }


    /**
     * Used by the mapper for the default week: deliveryType is DELIVERY and quarters is a new,
     * mutable, empty list.
     */
    public DepotDeliveryWeekDayDTO(Integer dayNumber){
        this.dayNumber = dayNumber;
        this.deliveryType = DeliveryType.DELIVERY;
        this.quarters = new ArrayList<>();
    }
}
