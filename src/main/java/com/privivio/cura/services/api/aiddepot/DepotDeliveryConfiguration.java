/*
 * Holds a depot's delivery settings: per-weekday delivery entries, each with a delivery type and a
 * list of Coding quarters, a map of holiday dates keyed by string, and a default lead time in work
 * days.
 */
package com.privivio.cura.services.api.aiddepot;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;

import com.privivio.cura.services.api.configuration.deliverytype.DeliveryType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DepotDeliveryConfiguration {

    public static class WeekdayDeliveryInfo {
        private DaysOfWeekEnum weekday;
        private DeliveryType deliveryType;
        /**
         * Starts as an empty list, so getQuarters returns a list unless setQuarters(null) is
         * called.
         */
        private List<Coding> quarters = new ArrayList<>();

        public DaysOfWeekEnum getWeekday() {
            return weekday;
        }

        public void setWeekday(DaysOfWeekEnum weekday) {
            this.weekday = weekday;
        }

        public DeliveryType getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(DeliveryType deliveryType) {
            this.deliveryType = deliveryType;
        }

        public List<Coding> getQuarters() {
            return quarters;
        }

        public void setQuarters(List<Coding> quarters) {
            this.quarters = quarters;
        }
    }

    /**
     * Defaults to a fixed id, so a new configuration has an id without setId being called.
     */
    private String id = "depotDeliveryConfiguration";

    /**
     * Null until set, as is deliveryHolidays; the getters return the stored collections
     * themselves, not copies.
     */
    private List<WeekdayDeliveryInfo> deliveryWeekDays;
    private Map<String, Date> deliveryHolidays;
    /**
     * Defaults to 2 when no value is set.
     */
    private int defaultWorkDaysLeadTime = 2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<WeekdayDeliveryInfo> getDeliveryWeekDays() {
        return deliveryWeekDays;
    }

    public void setDeliveryWeekDays(List<WeekdayDeliveryInfo> deliveryWeekDays) {
        this.deliveryWeekDays = deliveryWeekDays;
    }

    public Map<String, Date> getDeliveryHolidays() {
        return deliveryHolidays;
    }

    public void setDeliveryHolidays(Map<String, Date> deliveryHolidays) {
        this.deliveryHolidays = deliveryHolidays;
    }

    public int getDefaultWorkDaysLeadTime() {
        return defaultWorkDaysLeadTime;
    }

    public void setDefaultWorkDaysLeadTime(int defaultWorkDaysLeadTime) {
        this.defaultWorkDaysLeadTime = defaultWorkDaysLeadTime;
    }

}
