/*
 * Expands a medication order's scheduled dosage instructions into a StructuredSchedule, which is a
 * list of dated days each holding time-and-quantity entries. The result is clipped to a requested
 * window, the order's own dates and each instruction's period, and times falling in a pause are
 * left out. calculateSchedule passes control down through calculateDaysForInstruction and
 * calculateDaysFromBase to calculateDosagesForDay. A second group of methods does arithmetic on
 * finished schedules: filtering to a period, summing per date and time, negating, subtracting,
 * scaling with rounding, and comparing. Times are "HH:mm"-style strings that are joined to a date
 * through per-thread formatters.
 */
package com.privivio.cura.client.core.service.fhir.medicationorder;

import com.privivio.cura.client.core.domain.medication.DayScheduleModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageRoundingUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil.OrderPauseModel;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredSchedule;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class MedicationOrderFixedTimeUtil {

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance; Locale.US
     * fixes the digits and calendar used.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    /**
     * Parses the "yyyy-MM-dd" date text followed by a space and the dose time, as built in
     * getTimeForDosage.
     */
    private static ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        }
    };

    /**
     * Returns an empty schedule when the window and the order's dates don't overlap. Pauses are
     * fetched once for the overlap and shared by every instruction, and all instructions write
     * into one list, so days produced by several instructions on the same date are merged there.
     */
    public StructuredSchedule calculateSchedule(MedicationOrder order, Date startDate, Date endDate) {
        TimeInterval period = new TimeInterval(startDate, endDate);
        TimeInterval medicationInterval = new TimeInterval(order.getStartDate(), order.getDateEnded());
        TimeInterval intersection = period.intersection(medicationInterval);

        List<StructuredScheduleDay> structuredSchedule = new ArrayList<>();

        if (intersection != null) {
            OrderPauseModel pausedIntervals = MedicationPauseUtil.getPausesInInterval(intersection, order);
            for (DosageInstructionScheduled instruction : order.getScheduledDosageInstructions()) {
                calculateDaysForInstruction(structuredSchedule, instruction, intersection, pausedIntervals);
            }
        }

        return new StructuredSchedule(structuredSchedule);
    }

    private void calculateDaysForInstruction(List<StructuredScheduleDay> schedule, DosageInstructionScheduled instruction, TimeInterval interval, OrderPauseModel pausedIntervals) {
        TimeInterval medicationInterval = instruction.getPeriod();
        // The instruction's period is clipped to the already clipped order window.
        TimeInterval intersection = interval.intersection(instruction.getPeriod());

        // The pause check uses the instruction's whole period, not the clipped part.
        if (intersection == null || pausedIntervals.isEntirePeriodPaused(medicationInterval)) {
            return;
        }

        if (isNonIterated(instruction)) {
            calculateDaysForNonIteratedInstruction(schedule, instruction, intersection, pausedIntervals);
        } else {
            calculateDaysForIteratedInstruction(schedule, instruction, intersection, pausedIntervals);
        }
    }

    private boolean isNonIterated(DosageInstructionScheduled instruction) {
        return !instruction.isRepeating();
    }

    /**
     * Starts at the instruction's aligned start and steps by the repetition length in days until
     * the base passes the interval end. With a length of 7, the bases are D, D+7, D+14 and so on,
     * and each base maps the instruction's day numbers onto dates.
     */
    private void calculateDaysForIteratedInstruction(List<StructuredScheduleDay> schedule, DosageInstructionScheduled instruction, TimeInterval interval, OrderPauseModel pausedIntervals) {
        Date baseDate = DateUtil.createAlignedDate(instruction.getPeriod().getStart());

        while (!baseDate.after(interval.getEnd())) {
            calculateDaysFromBase(schedule, instruction, interval, baseDate, pausedIntervals);

            baseDate = DateUtil.addDays(baseDate, instruction.getRepetitionLength());
        }
    }

    /**
     * Calculates a schedule for an instruction, ignoring the instructions end time (if it has one)
     * @param instruction instruction for which to calculate the schedule
     * @param order order on which the instruction was registered
     */
    public StructuredSchedule calculateDaysForInstructionIgnoringInstructionEnd(DosageInstructionScheduled instruction,
                                                                                             MedicationOrder order,
                                                                                             Date assignedToPickupDate,
                                                                                             Date endDate) {
        TimeInterval timeIntervalForTimeToDispense = new TimeInterval(assignedToPickupDate, endDate);
        TimeInterval medicationOrderInterval = new TimeInterval(order.getStartDate(), order.getDateEnded());
        TimeInterval timeOfDispenseInterval = timeIntervalForTimeToDispense.intersection(medicationOrderInterval);
        // Only the instruction's start clips the dispense window here, because its end is passed
        // as null; a null overlap stays null and yields an empty schedule.
        TimeInterval timeOfInstructionInterval = timeOfDispenseInterval != null ?
                timeOfDispenseInterval.intersection(new TimeInterval(instruction.getPeriod().getStart(), null)) : timeOfDispenseInterval;

        List<StructuredScheduleDay> days = new ArrayList<>();

        if (timeOfInstructionInterval != null) {
            // Unlike calculateSchedule, nothing here checks whether the whole instruction period
            // is paused; single paused times are still dropped in calculateDosagesForDay.
            OrderPauseModel pausedIntervals = MedicationPauseUtil.getPausesInInterval(timeOfInstructionInterval, order);
            Date baseDate = DateUtil.createAlignedDate(instruction.getPeriod().getStart());
            // A non-repeating instruction is laid out once from its aligned start, while a
            // repeating one is laid out once for each cycle base.
            if(isNonIterated(instruction)){
                calculateDaysFromBase(days, instruction, timeOfInstructionInterval, baseDate, pausedIntervals);
            }else{
                while(!baseDate.after(timeOfInstructionInterval.getEnd())){
                    calculateDaysFromBase(days, instruction, timeOfInstructionInterval, baseDate, pausedIntervals);
                    baseDate = DateUtil.addDays(baseDate, instruction.getRepetitionLength());
                }
            }
        }

        return new StructuredSchedule(days);
    }

    /**
     * A single cycle from the aligned instruction start.
     */
    private void calculateDaysForNonIteratedInstruction(List<StructuredScheduleDay> schedule, DosageInstructionScheduled instruction, TimeInterval interval, OrderPauseModel pausedIntervals) {
        Date baseDate = DateUtil.createAlignedDate(instruction.getPeriod().getStart());

        calculateDaysFromBase(schedule, instruction, interval, baseDate, pausedIntervals);
    }

    /**
     * Day numbers are 1-based offsets from the base: day 1 is baseDate itself and day 3 is
     * baseDate plus 2 days. Days are only pre-selected here; each dose time is checked against the
     * period later.
     */
    private void calculateDaysFromBase(List<StructuredScheduleDay> schedule, DosageInstructionScheduled instruction, TimeInterval period, Date baseDate, OrderPauseModel pausedIntervals) {
        for (DayScheduleModel instructionDay : instruction.getScheduledDays()) {
            Date currentDate = DateUtil.addDays(baseDate, instructionDay.getDay() - 1);

            // A day starting after the period end can contribute nothing.
            if (currentDate.after(period.getEnd())) {
                continue;
            }
            // Skips days that end before the period starts; e.g. a period starting at midday on
            // day D keeps D, because D plus 1 day is after that start.
            if (DateUtil.addDays(currentDate, 1).after(period.getStart())) {
                List<DoseAndTimeModel> dosages = calculateDosagesForDay(period, instructionDay, currentDate, pausedIntervals);

                if (!dosages.isEmpty()) {
                    StructuredScheduleDay scheduleDay = findStructuredScheduleDay(schedule, currentDate);

                    if (scheduleDay == null) {
                        schedule.add(new StructuredScheduleDay(currentDate, dosages));
                    } else {
                        // A date already present gets this instruction's dosages appended, so one
                        // time can appear twice when two instructions dose at the same time;
                        // addSchedules sums such duplicates.
                        scheduleDay.getDosages().addAll(dosages);
                    }
                }
            }
        }
    }

    /**
     * Linear search on exact Date equality; days match only because every date is derived from an
     * aligned base plus whole days.
     */
    private StructuredScheduleDay findStructuredScheduleDay(List<StructuredScheduleDay> scheduleDays, Date date) {
        for (StructuredScheduleDay structuredScheduleDay : scheduleDays) {
            if (structuredScheduleDay.getDate().equals(date)) {
                return structuredScheduleDay;
            }
        }
        return null;
    }

    /**
     * Keeps the original entries whose full date-time lies in the interval and falls outside every
     * pause; entries are not copied.
     */
    private List<DoseAndTimeModel> calculateDosagesForDay(TimeInterval interval, DayScheduleModel instructionDay, Date currentDate, OrderPauseModel pausedIntervals) {
        List<DoseAndTimeModel> scheduledDosages = new ArrayList<>(instructionDay.getListOfScheduledDosages().size());
        for (DoseAndTimeModel doseAndTimeModel : instructionDay.getListOfScheduledDosages()) {

            Date dosageTime = getTimeForDosage(currentDate, doseAndTimeModel.getTime());

            if (interval.contains(dosageTime) && !pausedIntervals.isPausedOnDate(dosageTime)) {
                scheduledDosages.add(doseAndTimeModel);
            }
        }

        return scheduledDosages;
    }

    /**
     * Only the calendar day of date is used; its time of day is replaced by dosageTime. A time
     * string that doesn't parse as HH:mm ends in IllegalStateException carrying the combined text.
     */
    public Date getTimeForDosage(Date date, String dosageTime) {
        String dateAndTimeString = dateFormat.get().format(date) + " " + dosageTime;

        Date dateAndTime;

        try {
            dateAndTime = timeFormat.get().parse(dateAndTimeString);
        } catch (ParseException e) {
            throw new IllegalStateException("Could not parse time: '" + dateAndTimeString + "'");
        }
        return dateAndTime;
    }

    /**
     * Filters an already calculated schedule, so that only dates and dosages within the given period are returned
     *
     * @param unfilteredSchedule the schedule to filter
     * @param startDate          the beginning of the period
     * @param endDate            the end of the period
     * @return the filtered schedule
     */
    public StructuredSchedule filterSchedule(StructuredSchedule unfilteredSchedule, Date startDate, Date endDate) {
        List<StructuredScheduleDay> filteredDays = new ArrayList<>();

        for (StructuredScheduleDay day : unfilteredSchedule.getDays()) {
            // Keeps days that overlap the period at day level, then filters by exact time; days
            // left with no dosages are dropped.
            if (DateUtil.addDays(day.getDate(), 1).after(startDate) && !day.getDate().after(endDate)) {
                List<DoseAndTimeModel> filteredDosages = filterDosages(day.getDate(), day.getDosages(), startDate, endDate);

                if (!filteredDosages.isEmpty()) {
                    filteredDays.add(new StructuredScheduleDay(day.getDate(), filteredDosages));
                }
            }
        }

        return new StructuredSchedule(filteredDays);
    }

    private List<DoseAndTimeModel> filterDosages(Date date, List<DoseAndTimeModel> unfilteredDosages, Date startDate, Date endDate) {
        List<DoseAndTimeModel> filteredDosages = new ArrayList<>(unfilteredDosages.size());
        for (DoseAndTimeModel unfiltered : unfilteredDosages) {
            Date dosageTime = getTimeForDosage(date, unfiltered.getTime());

            // Both bounds are inclusive, so a dose exactly at startDate or endDate is kept.
            if (!dosageTime.before(startDate) && !dosageTime.after(endDate)) {
                filteredDosages.add(unfiltered);
            }
        }
        return filteredDosages;
    }

    public StructuredSchedule addSchedules(StructuredSchedule schedule1, StructuredSchedule schedule2) {
        return addSchedules(Arrays.asList(schedule1, schedule2));
    }

    /**
     * Days from all schedules are pooled and then merged by date and time, so the inputs may
     * overlap or be unsorted.
     */
    public StructuredSchedule addSchedules(Collection<StructuredSchedule> schedules) {
        Collection<StructuredScheduleDay> allDays = new ArrayList<>();

        for (StructuredSchedule s : schedules) {
            allDays.addAll(s.getDays());
        }
        return new StructuredSchedule(addDays(allDays));
    }

    /**
     * Groups days by exact Date, emits dates in ascending order, and leaves out a date whose
     * summed dosages all cancel to zero.
     */
    private List<StructuredScheduleDay> addDays(Collection<StructuredScheduleDay> days) {
        Map<Date, Collection<StructuredScheduleDay>> dayMap = getDayMap(days);
        List<Date> dates = new ArrayList<>(dayMap.keySet());
        Collections.sort(dates);

        List<StructuredScheduleDay> result = new ArrayList<>(dates.size());

        for (Date d : dates) {
            Collection<DoseAndTimeModel> allDosages = new ArrayList<>();

            for (StructuredScheduleDay day : dayMap.get(d)) {
                allDosages.addAll(day.getDosages());
            }

            List<DoseAndTimeModel> dosages = addDosages(allDosages);

            if (!dosages.isEmpty()) {
                result.add(new StructuredScheduleDay(d, dosages));
            }
        }

        return result;
    }

    /**
     * Sums quantities for each time string and orders times as text, which matches clock order for
     * zero-padded HH:mm. E.g. 2 plus 0.5 at 08:00 gives 2.5, while 1 plus -1 gives 0, and that
     * time is dropped.
     */
    private List<DoseAndTimeModel> addDosages(Collection<DoseAndTimeModel> dosages) {
        Map<String, Collection<DoseAndTimeModel>> doseMap = getDosageMap(dosages);

        List<String> times = new ArrayList<>(doseMap.keySet());
        Collections.sort(times);

        List<DoseAndTimeModel> result = new ArrayList<>(times.size());

        for (String dosageTime : times) {
            double quantity = 0;
            for (DoseAndTimeModel doseAndTimeModel : doseMap.get(dosageTime)) {
                quantity += doseAndTimeModel.getQuantity();
            }
            if (quantity != 0) {
                result.add(new DoseAndTimeModel(dosageTime, quantity));
            }
        }

        return result;
    }

    /**
     * Groups by the exact time string, so two spellings of one clock time stay separate.
     */
    private Map<String, Collection<DoseAndTimeModel>> getDosageMap(Collection<DoseAndTimeModel> dosages) {
        Map<String, Collection<DoseAndTimeModel>> result = new HashMap<>();

        for (DoseAndTimeModel doseAndTimeModel : dosages) {
            Collection<DoseAndTimeModel> timeDosages = result.get(doseAndTimeModel.getTime());

            if (timeDosages == null) {
                timeDosages = new ArrayList<>(2);
                result.put(doseAndTimeModel.getTime(), timeDosages);
            }

            timeDosages.add(doseAndTimeModel);
        }
        return result;
    }

    /**
     * Same grouping as getDosageMap, keyed by the day's Date.
     */
    private Map<Date, Collection<StructuredScheduleDay>> getDayMap(Collection<StructuredScheduleDay> days) {
        Map<Date, Collection<StructuredScheduleDay>> result = new HashMap<>();

        for (StructuredScheduleDay day : days) {
            Collection<StructuredScheduleDay> structuredScheduleDays = result.get(day.getDate());

            if (structuredScheduleDays == null) {
                structuredScheduleDays = new ArrayList<>(2);
                result.put(day.getDate(), structuredScheduleDays);
            }

            structuredScheduleDays.add(day);
        }
        return result;
    }

    /**
     * Adds the negated subtrahend, so doses that match by date and time cancel out. E.g. 2 minus 3
     * at 08:00 leaves -1, which hasNegativeDosage reports.
     */
    public StructuredSchedule subtractSchedules(StructuredSchedule minuend, StructuredSchedule subtrahend) {
        return addSchedules(minuend, negateSchedule(subtrahend));
    }

    /**
     * Flips the sign of each quantity without merging, sorting or dropping zero entries.
     */
    public StructuredSchedule negateSchedule(StructuredSchedule schedule) {
        return applyDosageOperationToSchedule(schedule, new NegateDosageOperation());
    }

    public boolean hasNegativeDosage(StructuredSchedule schedule) {
        for (StructuredScheduleDay structuredScheduleDay : schedule.getDays()) {
            if (hasNegativeDosage(structuredScheduleDay)) {
                return true;
            }
        }

        return false;
    }

    private boolean hasNegativeDosage(StructuredScheduleDay structuredScheduleDay) {
        for (DoseAndTimeModel doseAndTimeModel : structuredScheduleDay.getDosages()) {
            if (doseAndTimeModel.getQuantity() < 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty(StructuredSchedule schedule) {
        return schedule.getDays().isEmpty();
    }

    /**
     * Multiplies each quantity by factor and rounds it through MedicationDosageRoundingUtil; days
     * are not merged, and entries that become zero stay.
     */
    public StructuredSchedule applyFactorToSchedule(double factor, StructuredSchedule schedule) {
        return applyDosageOperationToSchedule(schedule, new FactorOperation(factor));
    }

    /**
     * Builds new day and dose objects and leaves the input schedule unchanged.
     */
    private StructuredSchedule applyDosageOperationToSchedule(StructuredSchedule schedule, DosageOperation dosageOperation) {
        List<StructuredScheduleDay> negatedSchedules = new ArrayList<>(schedule.getDays().size());

        for (StructuredScheduleDay day : schedule.getDays()) {
            negatedSchedules.add(applyOperationToDay(dosageOperation, day));
        }

        return new StructuredSchedule(negatedSchedules);
    }

    private StructuredScheduleDay applyOperationToDay(DosageOperation dosageOperation, StructuredScheduleDay day) {
        List<DoseAndTimeModel> dosages = new ArrayList<>(day.getDosages().size());

        for (DoseAndTimeModel dosage : day.getDosages()) {
            dosages.add(dosageOperation.apply(dosage));
        }
        return new StructuredScheduleDay(day.getDate(), dosages);
    }

    /**
     * Ignores the order of days and dosages and skips days with no dosages; repeated equal entries
     * within a day collapse, and entry equality is DoseAndTimeModel's equals and hashCode.
     */
    public boolean schedulesAreEqual(StructuredSchedule schedule1, StructuredSchedule schedule2) {
        return createDayMap(schedule1.getDays()).equals(createDayMap(schedule2.getDays()));
    }

    private SortedMap<Date, Set<DoseAndTimeModel>> createDayMap(List<StructuredScheduleDay> days) {
        SortedMap<Date, Set<DoseAndTimeModel>> result = new TreeMap<>();

        for (StructuredScheduleDay day : days) {
            if (!day.getDosages().isEmpty()) {
                result.put(day.getDate(), new HashSet<>(day.getDosages()));
            }
        }
        return result;
    }


    /**
     * A per-entry transform that turns one DoseAndTimeModel into a new one.
     */
    private interface DosageOperation {
        DoseAndTimeModel apply(DoseAndTimeModel dose);
    }

    private static class NegateDosageOperation implements DosageOperation {
        @Override
        public DoseAndTimeModel apply(DoseAndTimeModel dose) {
            return new DoseAndTimeModel(dose.getTime(), -dose.getQuantity());
        }
    }

    private static class FactorOperation implements DosageOperation {
        private final double factor;

        public FactorOperation(double factor) {
            this.factor = factor;
        }

        @Override
        public DoseAndTimeModel apply(DoseAndTimeModel dose) {
            return new DoseAndTimeModel(dose.getTime(), MedicationDosageRoundingUtil.roundDosage(factor * dose.getQuantity()));
        }
    }
}
