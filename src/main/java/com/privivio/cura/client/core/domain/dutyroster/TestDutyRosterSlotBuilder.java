/*
 * Turns a date plus hour values into CuraDutyRosterSlot objects marked PRESENT or ABSENT. Every
 * slot carries the practitioner reference given at construction. The public methods take either a
 * start and an end hour, or a start hour and a length in hours. They resolve these to two dates
 * and all end in buildSlot, which fills subject, period and availability type. Slots are only
 * built here and never saved.
 */
package com.privivio.cura.client.core.domain.dutyroster;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDutyRosterSlot;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DutyRosterSlotAvailabilityTypeValueSet;

import java.util.Date;

public class TestDutyRosterSlotBuilder {

    /**
     * Set once in the constructor and attached to every slot this builder returns.
     */
    private Reference<CuraPractitioner> practitionerReference;

    public TestDutyRosterSlotBuilder(Reference<CuraPractitioner> practitionerReference) {
        this.practitionerReference = practitionerReference;
    }

    public CuraDutyRosterSlot buildPresentSlotWithStartAndDuration(Date date, int start, int durationHours) {
        return buildPresentSlot(DateUtil.createAlignedDate(date, start), durationHours);
    }

    public CuraDutyRosterSlot buildAbsentSlotWithStartAndDuration(Date date, int start, int durationHours) {
        return buildAbsentSlot(DateUtil.createAlignedDate(date, start), durationHours);
    }

    /**
     * Both ends are derived from the same date argument. Shifts that run past midnight therefore
     * use the duration methods instead.
     */
    public CuraDutyRosterSlot buildPresentSlotWithStartAndEndTime(Date date, int start, int end) {
        return buildPresentSlot(DateUtil.createAlignedDate(date, start), DateUtil.createAlignedDate(date, end));
    }

    public CuraDutyRosterSlot buildAbsentSlotWithStartAndEndTime(Date date, int start, int end) {
        return buildAbsentSlot(DateUtil.createAlignedDate(date, start), DateUtil.createAlignedDate(date, end));
    }

    /**
     * The end is start plus durationHours via DateUtil.addHours, so a start of 19 with 8 hours
     * ends at 03 on the following day.
     */
    private CuraDutyRosterSlot buildPresentSlot(Date start, int durationHours) {
        return buildPresentSlot(start, DateUtil.addHours(start, durationHours));
    }

    private CuraDutyRosterSlot buildPresentSlot(Date start, Date end) {
        return buildSlot(start, end, DutyRosterSlotAvailabilityTypeValueSet.PRESENT);
    }

    private CuraDutyRosterSlot buildAbsentSlot(Date start, int durationHours) {
        return buildAbsentSlot(start, DateUtil.addHours(start, durationHours));
    }

    private CuraDutyRosterSlot buildAbsentSlot(Date start, Date end) {
        return buildSlot(start, end, DutyRosterSlotAvailabilityTypeValueSet.ABSENT);
    }

    /**
     * Each call returns a new slot object. The period is made from the given dates without any
     * ordering check.
     */
    private CuraDutyRosterSlot buildSlot(Date start, Date end, DutyRosterSlotAvailabilityTypeValueSet availabilityType) {
        CuraDutyRosterSlot curaDutyRosterSlot = new CuraDutyRosterSlot();
        curaDutyRosterSlot.setSubject(practitionerReference);
        curaDutyRosterSlot.setPeriod(new Period(start, end));
        curaDutyRosterSlot.setAvailabilityType(availabilityType);
        return curaDutyRosterSlot;
    }
}
