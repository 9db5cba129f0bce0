/*
 * Public-field holder for a depot's delivery lead time, delivery weekdays and non-delivery dates.
 */
package com.privivio.cura.client.curacore.domain.aid;

import java.util.Date;
import java.util.List;

public class DepotDeliveryConfigurationDTO {

    public int defaultWorkDaysLeadTime;
    public List<DepotDeliveryWeekDayDTO> deliveryWeekDays;
    public List<Date> nonDeliveryDates;

}
