/*
 * Converts a server-side depot delivery configuration into the client DTO and fills defaults where
 * the source gives none. A null configuration yields all seven weekdays as plain delivery days
 * with the default lead time. Otherwise, only weekdays whose type is not NO_DELIVERY are copied,
 * with their quarters; holiday dates are collected, and a non-negative lead time replaces the
 * default. Weekdays become numbers through a static lookup table.
 */
package com.privivio.cura.client.curacore.domain.aid;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.aiddepot.DepotDeliveryConfiguration;
import com.privivio.cura.services.api.configuration.deliverytype.DeliveryType;
import com.privivio.cura.services.api.realvaluesets.Quarter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepotDeliveryConfigurationDTOMapper {

    /**
     * Lead time in work days used when there is no configuration or when the configured value is
     * negative.
     */
    private static final int DEFAULT_WORKDAY_LEADTIME = 2;

    /**
     * Weekday-to-number table, from Sunday = 0 to Saturday = 6, filled once in the static block
     * and only read afterwards. A weekday not in the table yields a null day number.
     */
    private static Map<DaysOfWeekEnum, Integer> dayOfWeekMap = new HashMap<>();

    static{
        dayOfWeekMap.put(DaysOfWeekEnum.SUNDAY, 0);
        dayOfWeekMap.put(DaysOfWeekEnum.MONDAY, 1);
        dayOfWeekMap.put(DaysOfWeekEnum.TUESDAY, 2);
        dayOfWeekMap.put(DaysOfWeekEnum.WEDNESDAY, 3);
        dayOfWeekMap.put(DaysOfWeekEnum.THURSDAY, 4);
        dayOfWeekMap.put(DaysOfWeekEnum.FRIDAY, 5);
        dayOfWeekMap.put(DaysOfWeekEnum.SATURDAY, 6);
    }


    public static DepotDeliveryConfigurationDTO map(DepotDeliveryConfiguration deliveryConfiguration) {
        DepotDeliveryConfigurationDTO deliveryConfigurationDTO = new DepotDeliveryConfigurationDTO();
        deliveryConfigurationDTO.deliveryWeekDays = new ArrayList<>();
        deliveryConfigurationDTO.nonDeliveryDates = new ArrayList<>();
        deliveryConfigurationDTO.defaultWorkDaysLeadTime = DEFAULT_WORKDAY_LEADTIME;

        if (deliveryConfiguration == null) {
            // HashMap key order is unspecified, so the seven default days are not guaranteed to
            // come out in Sunday-to-Saturday order.
            for (DaysOfWeekEnum dowe: dayOfWeekMap.keySet()){
                deliveryConfigurationDTO.deliveryWeekDays.add(new DepotDeliveryWeekDayDTO(dayOfWeekMap.get(dowe)));
            }
        }
        else {
            if (deliveryConfiguration.getDeliveryWeekDays() != null) {
                for (DepotDeliveryConfiguration.WeekdayDeliveryInfo deliveryInfo : deliveryConfiguration.getDeliveryWeekDays()) {

                    // NO_DELIVERY days are left out entirely rather than kept with that type. A
                    // null delivery type is not equal to NO_DELIVERY, so such a day is kept.
                    if (!DeliveryType.NO_DELIVERY.equals(deliveryInfo.getDeliveryType())) {

                        // Null quarters become an immutable empty list, so a mapped day never
                        // carries null quarters.
                        List<CodeDTO<Quarter>> quarterList =
                                (deliveryInfo.getQuarters() == null) ?
                                        Collections.emptyList() : CodeDTO.mapCodings(deliveryInfo.getQuarters());

                        DepotDeliveryWeekDayDTO dayDTO =
                                new DepotDeliveryWeekDayDTO(dayOfWeekMap.get(deliveryInfo.getWeekday()),
                                        deliveryInfo.getDeliveryType(),
                                        quarterList);

                        deliveryConfigurationDTO.deliveryWeekDays.add(dayDTO);
                    }
                }
            }


            if (deliveryConfiguration.getDeliveryHolidays() != null &&
                    !deliveryConfiguration.getDeliveryHolidays().isEmpty()) {
                // Only the holiday map's values, the dates, are kept; its keys are discarded.
                deliveryConfigurationDTO.nonDeliveryDates.addAll(deliveryConfiguration.getDeliveryHolidays().values());
            }

            // Zero is accepted and only negatives fall back: for example, -1 keeps the default of
            // 2, while 0 replaces it with 0.
            if (deliveryConfiguration.getDefaultWorkDaysLeadTime() >= 0){
                deliveryConfigurationDTO.defaultWorkDaysLeadTime = deliveryConfiguration.getDefaultWorkDaysLeadTime();
            }
        }
        return deliveryConfigurationDTO;
    }


}
