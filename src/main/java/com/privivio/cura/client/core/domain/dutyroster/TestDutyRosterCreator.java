/*
 * Builds lists of present and absent duty roster slots for one practitioner, with each slot made
 * by a shared TestDutyRosterSlotBuilder. One path lays out a repeating weekly pattern four times
 * from the current date. The other path builds a scenario set twice, two weeks apart. The scenario
 * set covers how absences relate to a present slot: inside it, adjoining, overlapping, identical,
 * outside it, covering it entirely, and crossing midnight. Each list is returned unsaved.
 */
package com.privivio.cura.client.core.domain.dutyroster;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestDutyRosterCreator {

    /**
     * Every slot this creator makes goes through this one builder, so all of them share the
     * practitioner reference given to the constructor.
     */
    TestDutyRosterSlotBuilder dutyRosterSlotBuilder;

    public TestDutyRosterCreator(Reference<CuraPractitioner> practitionerReference) {
        dutyRosterSlotBuilder = new TestDutyRosterSlotBuilder(practitionerReference);
    }

    /**
     * The start is the current moment, and the week argument is offset by 0 to 3, giving 4 weeks
     * of 7 slots each, 28 in total.
     */
    public List<FhirWrapper> createTestSlotsForOneMonth() {
        List<FhirWrapper> curaDutyRosterSlots = new ArrayList<>();
        Date startDate = new Date();
        curaDutyRosterSlots.addAll(createTestSlotsForOneWeek(startDate));
        curaDutyRosterSlots.addAll(createTestSlotsForOneWeek(DateUtil.addDaysAndWeeks(startDate, 0, 1)));
        curaDutyRosterSlots.addAll(createTestSlotsForOneWeek(DateUtil.addDaysAndWeeks(startDate, 0, 2)));
        curaDutyRosterSlots.addAll(createTestSlotsForOneWeek(DateUtil.addDaysAndWeeks(startDate, 0, 3)));
        return curaDutyRosterSlots;
    }

    /**
     * A scenario set spans 13 consecutive days. The second set is offset by 2 in the week
     * argument, so the two sets do not fall on the same days. Each set has 30 slots, 60 in total.
     */
    public List<FhirWrapper> createTwoSetsOfTestSlotsForTestScenarios() {
        List<FhirWrapper> curaDutyRosterSlots = new ArrayList<>();
        Date startDate = new Date();
        curaDutyRosterSlots.addAll(createTestSlotsForTestScenarios(startDate));
        curaDutyRosterSlots.addAll(createTestSlotsForTestScenarios(DateUtil.addDaysAndWeeks(startDate, 0, 2)));
        return curaDutyRosterSlots;
    }

    /**
     * Each block moves nextDay on by one day from the previous block, so the blocks fill 13
     * consecutive days starting at startDate. Inserting or removing a block shifts every later
     * case.
     */
    public List<FhirWrapper> createTestSlotsForTestScenarios(Date startDate) {
        List<FhirWrapper> curaDutyRosterSlots = new ArrayList<>();

        // test present slot with absent slot totally inside
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(startDate, 7, 15));
        // These absences touch the start of the 7-15 shift, sit in its middle, and touch its end.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(startDate, 7, 8));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(startDate, 10, 11));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(startDate, 14, 15));

        // present slots with adjoining or overlapping absent slots inside
        Date nextDay = DateUtil.addDays(startDate, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));
        // Two absences meet at 11, so they adjoin without overlapping.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 10, 11));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 11, 12));

        nextDay = DateUtil.addDays(nextDay, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));
        // The 10-11 absence lies inside the 10-12 absence and shares its start.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 10, 12));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 10, 11));

        nextDay = DateUtil.addDays(nextDay, 1);
        // A present slot with no absence on the same day serves as the plain baseline.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));

        nextDay = DateUtil.addDays(nextDay, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));
        // Nested absences again, here with a longer outer span of 10-14.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 10, 14));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 10, 12));

        //presentslot with absentslots outside
        nextDay = DateUtil.addDays(nextDay, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 15, 23));
        // This absence ends before the 15-23 shift begins.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 12, 14));

        nextDay = DateUtil.addDays(nextDay, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));
        // The absence has exactly the same start and end as the shift.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 7, 15));

        nextDay = DateUtil.addDays(nextDay, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));
        // The absence starts at 15, the same hour at which the shift ends.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 15, 20));

        nextDay = DateUtil.addDays(nextDay, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));
        // A one-hour gap separates the absence from the end of the shift.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 16, 17));

        nextDay = DateUtil.addDays(nextDay, 1);
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 7, 15));
        // The absence from 5 to 19 covers the whole 7-15 shift.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 5, 19));

        // start present over night and absent over night
        nextDay = DateUtil.addDays(nextDay, 1);
        // Start 17 plus 10 hours ends at 03 the next morning, and 21 plus 5 hours ends at 02. Both
        // slots cross midnight, and the absence ends inside the shift.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(nextDay, 17, 10));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndDuration(nextDay, 21, 5));

        nextDay = DateUtil.addDays(nextDay, 1);
        // 17 plus 7 hours and 21 plus 3 hours both reach 24, so the shift and the absence end
        // together at the day boundary.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(nextDay, 17, 7));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndDuration(nextDay, 21, 3));

        // end present over night
        nextDay = DateUtil.addDays(nextDay, 1);
        // Both slots start at hour 0, so the absence shares the shift's start at the beginning of
        // the day.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndEndTime(nextDay, 0, 7));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndEndTime(nextDay, 0, 2));

        return curaDutyRosterSlots;
    }

    /**
     * Only day offsets 0 to 5 get a slot, so the seventh day has none. Only the first day also has
     * an absence, from 12 to 13 inside its 8-16 shift.
     */
    private List<FhirWrapper> createTestSlotsForOneWeek(Date startDate) {
        List<FhirWrapper> curaDutyRosterSlots = new ArrayList<>();

        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(startDate, 8, 8));
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildAbsentSlotWithStartAndDuration(startDate, 12, 1));

        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(DateUtil.addDays(startDate, 1), 10, 8));

        // 19 plus 8 hours runs past midnight to 03, the one overnight shift in the weekly pattern.
        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(DateUtil.addDays(startDate, 2), 19, 8));

        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(DateUtil.addDays(startDate, 3), 12, 8));

        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(DateUtil.addDays(startDate, 4), 8, 8));

        curaDutyRosterSlots.add(dutyRosterSlotBuilder.buildPresentSlotWithStartAndDuration(DateUtil.addDays(startDate, 5), 8, 8));

        return curaDutyRosterSlots;
    }

}
