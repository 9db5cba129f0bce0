package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.client.core.domain.medication.DayScheduleModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDosageSchedule;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduledDosageDay;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DosageInstructionScheduled extends DosageInstruction implements Serializable {

    private final CuraMedicationOrder.ScheduledDosageInstruction dosageInstruction;

    public DosageInstructionScheduled() {
        this(new CuraMedicationOrder.ScheduledDosageInstruction());
    }

    public DosageInstructionScheduled(CuraMedicationOrder.ScheduledDosageInstruction scheduledDosageInstruction) {
        super(scheduledDosageInstruction);
        dosageInstruction = scheduledDosageInstruction;
    }
    
    public CuraMedicationOrder.ScheduledDosageInstruction getDosageInstruction() {
        return dosageInstruction;
    }

    public List<String> getAllScheduledTimes() {
        // The set removes times shared by several days, and sorting the "HH:mm" strings puts them
        // in time order.
        Set<String> timeSet = new HashSet<>();

        for (CuraScheduledDosageDay curaScheduledDosageDay : dosageInstruction.getScheduledDays()) {
            for (CuraDosageSchedule schedule : curaScheduledDosageDay.getDosageSchedules()) {
                timeSet.add(schedule.getCuraTime().getHourMinute());
            }
        }

        List<String> timeList = new ArrayList<>(timeSet);
        Collections.sort(timeList);
        return timeList;
    }

    /**
     * Set the day schedule for a dosage instruction which repeats daily.
     * @param singleDayScheduleModel the day schedule to be saved
     * @throws java.lang.IllegalArgumentException if the day number is not 1
     */
    public void setSingleDaySchedule(DayScheduleModel singleDayScheduleModel) {
        // A single-day schedule must be day 1, because it is stored with a repetition length of 1
        // so that it repeats every day.
        if(singleDayScheduleModel.getDay() != 1) {
            throw new IllegalArgumentException("When saving a single day the day number must be 1");
        }

        setScheduledDosageDays(Collections.singletonList(singleDayScheduleModel));
        setRepetitionLength(1);
    }

    /**
     * Set the day schedules for the dosage instruction.
     * <br>
     * The order of the schedule models list is not important.
     * @param dayScheduleModels The list of schedule models to be saved.
     */
    public void setDaySchedules(List<DayScheduleModel> dayScheduleModels) {
        // Sorts the caller's list in place, so the list passed in is reordered.
        Collections.sort(dayScheduleModels);
        setScheduledDosageDays(dayScheduleModels);
    }

    private void setScheduledDosageDays(List<DayScheduleModel> dayScheduleModels) {
        List<CuraScheduledDosageDay> scheduledDosageDays = new ArrayList<>();
        for (DayScheduleModel dayScheduleModel : dayScheduleModels) {
            scheduledDosageDays.add(createScheduledDay(dayScheduleModel));
        }

        dosageInstruction.setScheduledDays(scheduledDosageDays);
    }

    /**
     * Create a scheduled day object based on the information in the day schedule model.
     * @param dayScheduleModel the input model containing the day schedule information.
     * @return the scheduled day
     */
    private CuraScheduledDosageDay createScheduledDay(DayScheduleModel dayScheduleModel) {
        List<CuraDosageSchedule> dosageSchedules = new ArrayList<>();

        for (DoseAndTimeModel doseAndTimeModel : dayScheduleModel.getListOfScheduledDosages()) {
            String time = doseAndTimeModel.getTime();
            // Fails if a dose has no quantity; null quantities are not handled here.
            QuantityDt quantity = new QuantityDt(doseAndTimeModel.getQuantity().doubleValue());

            CuraDosageSchedule schedule = new CuraDosageSchedule();
            schedule.getCuraTime().setTime(time);
            schedule.setQuantity(quantity);

            dosageSchedules.add(schedule);
        }

        // Doses are stored in time order within a day, comparing "HH:mm" strings.
        Collections.sort(dosageSchedules, new Comparator<CuraDosageSchedule>() {
            @Override
            public int compare(CuraDosageSchedule o1, CuraDosageSchedule o2) {
                return o1.getCuraTime().getHourMinute().compareTo(o2.getCuraTime().getHourMinute());
            }
        });

        CuraScheduledDosageDay scheduledDosageDay = new CuraScheduledDosageDay();
        scheduledDosageDay.setDayNumber(dayScheduleModel.getDay());
        scheduledDosageDay.setDosageSchedules(dosageSchedules);

        return scheduledDosageDay;
    }

    /**
     * Find out if the schedule is only related to a single day.
     * @return true if the schedule is only for a single day
     */
    public boolean isSingleDaySchedule() {
        return dosageInstruction.getScheduledDays().size() == 1;
    }

    /**
     * Get the current schedule model from the dosage instruction.
     * <br>
     * The method assumes the schedule models has been saved in a way so only a single day is present.
     * @return the current schedule
     */
    public DayScheduleModel getSingleDayScheduleModel() {
        // Fails unless exactly one scheduled day exists; check isSingleDaySchedule first.
        CuraScheduledDosageDay scheduledDay = Iterables.getOnlyElement(dosageInstruction.getScheduledDays());
        return createDaySchedule(scheduledDay);
    }

    /**
     * Find out if the dosage instruction is scheduled to repeat or not.
     * @return true if the dosage instruction repeats or false if the dosage instruction is a once-only dosage.
     */
    public boolean isRepeating() {
        // the repetition being empty is checked first so the repetition length is only read when present
        return dosageInstruction.getRepetition().isEmpty() || getRepetitionLength() > 0;
    }

    /**
     * Find out if the repetition value has an invalid value compared to schedule days.
     * @return true if the repetition value is smaller than 0, or is different from 0 and smaller than the number of schedule days.
     * <br>
     * __Note__: If the repetition length is given as a negative value the method will return true.
     */
    public boolean isRepetitionInvalid() {
        Integer repetitionLength = getRepetitionLength();
        // An absent repetition counts as valid. For example, a length of 2 with 3 scheduled days
        // is invalid, while 0 with 3 days is valid.
        return repetitionLength != null && (
            // Has to be greater than or equal to 0
            repetitionLength < 0
            // Between 1...N the value has to be greater than or equal to number of scheduled days
            || repetitionLength != 0 && repetitionLength < getScheduledDays().size()
        );
    }

    /**
     * Set the dosage instruction to not repeat
     */
    public void setIsNotRepeating() {
        // Writing 0 makes the repetition present, so isRepeating returns false after this.
        dosageInstruction.getRepetition().setLength(0);
    }

    /**
     * Get the repetition length if the consumption is for a fixed number of days.
     * @return the repetition length of the dosage instruction or null if the consumption is not
     * limited to a specific number of days.
     */
    public Integer getRepetitionLength() {
        if (dosageInstruction.getRepetition().isEmpty()) {
            return null;
        } else {
            return dosageInstruction.getRepetition().getLength();
        }
    }

    /**
     * Set the dosage instruction to repeat for a number of days.
     * @param repetitionLength the length of the repetition in days.
     * @throws java.lang.IllegalArgumentException if the repetition length is not a positive integer
     */
    public void setRepetitionLength(int repetitionLength) {
        // Zero is rejected here; use setIsNotRepeating for once-only.
        if (repetitionLength <= 0) {
            throw new IllegalArgumentException("The repetition length must be a positive integer greater than 0");
        } else {
            dosageInstruction.getRepetition().setLength(repetitionLength);
        }
    }

    /**
     * Find the schedule for the day number specified.
     * @param dayNumber the day to be found
     * @return the schedule or null if the dosage instruction isn't scheduled for that day
     */
    public DayScheduleModel getScheduleForDay(int dayNumber) {
        // Builds and sorts every day model, then returns the first match.
        for (DayScheduleModel scheduledDay : getScheduledDays()) {
            if (dayNumber == scheduledDay.getDay()) {
                return scheduledDay;
            }
        }

        return null;
    }

    public List<DayScheduleModel> getScheduledDays() {
        List<CuraScheduledDosageDay> scheduledDays = dosageInstruction.getScheduledDays();
        List<DayScheduleModel> dayScheduleModels = new ArrayList<>(scheduledDays.size());
        for (CuraScheduledDosageDay scheduledDay : scheduledDays) {
            dayScheduleModels.add(createDaySchedule(scheduledDay));
        }
        Collections.sort(dayScheduleModels);

        return dayScheduleModels;
    }

    /**
     * Create a schedule model based on the information in the scheduled day.
     * <br>
     * There are no assumptions in this method about the data so all information will be added to the schedule model.
     * <br>
     * Any processing from this method <i>should not update or delete</i> any of the information in the dosage instruction.
     * @param scheduledDay the day in the scheduled dosage which is being analyzed
     * @return A model where all the dosages are added to the correct day
     */
    private DayScheduleModel createDaySchedule(CuraScheduledDosageDay scheduledDay) {
        // Fails if a stored day has no day number.
        DayScheduleModel dayScheduleModel = new DayScheduleModel(scheduledDay.getDayNumber().intValue());

        BigDecimal bigDecimal;
        String startTime;
        Double quantity;

        for (CuraDosageSchedule schedule : scheduledDay.getDosageSchedules()) {
            startTime = schedule.getCuraTime().getHourMinute();

            bigDecimal = schedule.getQuantity().getValue();

            quantity = null;
            // A dose without a value becomes a null quantity instead of being dropped, so its time
            // is kept.
            if (bigDecimal != null) {
                quantity = bigDecimal.doubleValue();
            }

            dayScheduleModel.addScheduledDosage(new DoseAndTimeModel(startTime, quantity));
        }
        return dayScheduleModel;
    }

    /**
     * Gets the start date of the dosage instruction.
     * @return the start date of the medication dosage instruction
     */
    public Date getDosageInstructionStartDate() {
        // Fails if the timing has no repeat or no bounds.
        return dosageInstruction.getTiming().getRepeat().getBounds().getStart();
    }

    /**
     * Gets the end date of the dosage instruction.
     * @return the end date of the medication dosage instruction
     */
    public Date getDosageInstructionEndDate() {
        return dosageInstruction.getTiming().getRepeat().getBounds().getEnd();
    }

    @Override
    protected CuraMedicationOrder.DosageInstruction getCuraDosageInstruction() {
        return dosageInstruction;
    }
}
