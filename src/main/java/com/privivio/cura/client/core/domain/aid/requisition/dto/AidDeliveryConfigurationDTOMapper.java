/*
 * Builds the delivery configuration DTO from the depot configuration, starting from empty lists
 * and a two-workday lead time that the input may override.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.aiddepot.DepotDeliveryConfiguration;
import com.privivio.cura.services.api.configuration.deliverytype.DeliveryType;
import com.privivio.cura.services.api.realvaluesets.Quarter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AidDeliveryConfigurationDTOMapper {

    /**
     * Used whenever there is no configuration or the configured lead time is negative.
     */
    private static final int DEFAULT_WORKDAY_LEADTIME = 2;

    public static AidDeliveryConfigurationDTO map(DepotDeliveryConfiguration configuration) {
        AidDeliveryConfigurationDTO aidDeliveryConfigurationDTO = new AidDeliveryConfigurationDTO();
        aidDeliveryConfigurationDTO.deliveryWeekDays = new ArrayList<>();
        aidDeliveryConfigurationDTO.nonDeliveryDates = new ArrayList<>();
        aidDeliveryConfigurationDTO.defaultWorkDaysLeadTime = DEFAULT_WORKDAY_LEADTIME;
        // A missing configuration means unrestricted delivery: one weekday entry is created for
        // every key of dayOfWeekMap, using the constructor that takes only the day. Blocked dates
        // stay empty and the lead time stays at two.
        if (configuration == null) {
            // In this case, all days will be active
            for (DaysOfWeekEnum daysOfWeekEnum : AidDeliveryWeekDayDTO.dayOfWeekMap.keySet()) {
                final AidDeliveryWeekDayDTO aidDeliveryWeekDayDTO = new AidDeliveryWeekDayDTO(AidDeliveryWeekDayDTO.dayOfWeekMap.get(daysOfWeekEnum));
                aidDeliveryConfigurationDTO.deliveryWeekDays.add(aidDeliveryWeekDayDTO);
            }
        } else {
            // If a configuration exists but its weekday list is null, no weekday is added. This
            // differs from the null-configuration case, which adds every day.
            if (configuration.getDeliveryWeekDays() != null) {
                for (DepotDeliveryConfiguration.WeekdayDeliveryInfo weekdayDeliveryInfo : configuration.getDeliveryWeekDays()) {
                    // Days whose delivery type is NO_DELIVERY are left out, so the list holds only
                    // the days on which delivery happens.
                    if (!DeliveryType.NO_DELIVERY.equals(weekdayDeliveryInfo.getDeliveryType())) {
                        final AidDeliveryWeekDayDTO aidDeliveryWeekDayDTO;
                        // Null quarters become an empty list so that the DTO never holds a null
                        // quarter list.
                        final List<CodeDTO<Quarter>> codesForQuarters = weekdayDeliveryInfo.getQuarters() == null ?
                                Collections.emptyList() : CodeDTO.mapCodings(weekdayDeliveryInfo.getQuarters());
                        aidDeliveryWeekDayDTO = new AidDeliveryWeekDayDTO(AidDeliveryWeekDayDTO.dayOfWeekMap.get(weekdayDeliveryInfo.getWeekday()),
                                weekdayDeliveryInfo.getDeliveryType(),
                                codesForQuarters);
                        aidDeliveryConfigurationDTO.deliveryWeekDays.add(aidDeliveryWeekDayDTO);
                    }
                }
            }
            // Only the map's values, the dates themselves, are kept as non-delivery dates.
            if (configuration.getDeliveryHolidays() != null && !configuration.getDeliveryHolidays().isEmpty()) {
                // Add holidays as non-delivery-dates
                aidDeliveryConfigurationDTO.nonDeliveryDates.addAll(configuration.getDeliveryHolidays().values());
            }

            // Zero is accepted and means no lead time. A negative value is ignored: -1 leaves the
            // lead time at 2, and 0 sets it to 0.
            if (configuration.getDefaultWorkDaysLeadTime() >= 0) {
                aidDeliveryConfigurationDTO.defaultWorkDaysLeadTime = configuration.getDefaultWorkDaysLeadTime();
            }
        }

        return aidDeliveryConfigurationDTO;
    }
}
