/*
 * Builds an in-memory CuraSchedule reservation definition for one chosen weekday, with fixed
 * supplier, actor and location references. It nests a single time block inside a single
 * time-frequency definition, which sits inside a time-schedule definition. It then attaches that
 * schedule to the definition and returns it without sending it anywhere.
 */
package com.privivio.cura.client.core.domain.reservation;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraSchedule;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeBlockDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeFrequencyDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TestReservationCreator {

    /**
     * Inject constructor
     */
    @Inject
    public TestReservationCreator() {
    }

    /**
     * dayOfWeek is set only on the time block, and definitionId only on the definition. Neither
     * value is checked, so nulls reach the setters unchanged.
     */
    public CuraSchedule createReservationDefinition(DaysOfWeekEnum dayOfWeek, String definitionId) throws ServiceException {

        CuraSchedule reservationDefinition = new CuraSchedule();

        reservationDefinition.setComment("Citizen booking");

        reservationDefinition.setDefinitionId(definitionId);

        // The setter receives a boxed Boolean rather than a primitive. The same holds for
        // useHolidays below.
        Boolean isCitizenBookingAllowed = true;
        reservationDefinition.setIsCitizenBookingAllowed(isCitizenBookingAllowed);
        reservationDefinition.setSupplier(new Reference<>(new IdDt("Organization/acbfadae-fdd2-11ec-b939-0242ac120002")));
        reservationDefinition.setActor(new Reference<>(new IdDt("Practitioner/demo-practitioner")));
        reservationDefinition.setLocation(new Reference<>(new IdDt("Location/f09d4af4-76d5-419c-a95b-a27b8087bf9c")));

        CuraTimeScheduleDef timeScheduleDef = new CuraTimeScheduleDef();
        // The start date comes from the current clock when the method is called, so calls made on
        // different days produce different start dates.
        timeScheduleDef.setStartDate(DateUtil.createAlignedDate(new Date()));

        Boolean useHolidays = true;
        timeScheduleDef.setUseHolidays(useHolidays);

        List<CuraTimeFrequencyDef> timeFrequencyDefs = new ArrayList<>();

        CuraTimeFrequencyDef timeFrequencyDef = new CuraTimeFrequencyDef();

        // This method sets only one frequency definition, with an offset of 0 and a frequency of
        // 1. Its single block is therefore the only time rule in the schedule.
        timeFrequencyDef.setInitialOffset(0);

        timeFrequencyDef.setFrequency(1);

        List<CuraTimeBlockDef> timeBlockDefs = new ArrayList<>();

        CuraTimeBlockDef timeBlockDef = new CuraTimeBlockDef();

        // Times are 24-hour strings, so the block spans 08:00 to 22:00, which is fourteen hours,
        // on the chosen weekday only.
        timeBlockDef.setStartTime("08:00");

        timeBlockDef.setEndTime("22:00");

        timeBlockDef.setDayOfWeek(dayOfWeek);

        timeBlockDefs.add(timeBlockDef);

        timeFrequencyDef.setTimeBlockDefs(timeBlockDefs);

        timeFrequencyDefs.add(timeFrequencyDef);

        timeScheduleDef.setTimeFrequencyDefs(timeFrequencyDefs);


        reservationDefinition.setTimeScheduleDef(timeScheduleDef);

        return reservationDefinition;
    }
}
