/*
 * Delivery scheduling settings for aid requisitions: the weekdays with their delivery info,
 * blocked dates and a default lead time in workdays.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import java.util.Date;
import java.util.List;

public class AidDeliveryConfigurationDTO {
    public List<AidDeliveryWeekDayDTO> deliveryWeekDays;
    public List<Date> nonDeliveryDates;
    public int defaultWorkDaysLeadTime;

}
