/*
 * Builds UI day models for structured medication dispensations by walking a date range one day at
 * a time. Each schedule day is first indexed under a DispenseDay made from its date. Then each
 * date in the range is looked up in that index and becomes a day model, with the found dosages or
 * an empty list. One path works on many dispensations and marks dosages that do not belong to a
 * highlighted dispense. The other works on a single dosage instruction. The dosage-time helpers
 * collect the distinct time strings used by the column layout.
 */
package com.privivio.cura.client.component.medication;

import com.privivio.cura.client.component.medication.medicationdispensation.DispenseDay;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredDispenseDayItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredDispenseDayModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredDispenseDosageModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredDispensationDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class DispensationUtil {

    /**
     * Returns a map where:
     * <ul>
     *     <li>The key is the date</li>
     *     <li>The value is a set of a pair of both a StructuredScheduleDay and its parent StructuredMedicationDispense</li>
     * </ul>
     */
    public static MultiMap<DispenseDay, Pair<StructuredScheduleDay, StructuredMedicationDispense>> getDayMap(List<StructuredMedicationDispense> dispensations) {
        // A date shared by several dispensations (or by several days of one) collects all its
        // pairs under the same key, so later lookups see every dose for that date together.
        MultiMap<DispenseDay, Pair<StructuredScheduleDay, StructuredMedicationDispense>> dayMap = new HashMultiMap<>();

        for (StructuredMedicationDispense dispense : dispensations) {
            for (StructuredScheduleDay day : dispense.getDosageInstruction().getSchedule().getDays()) {
                dayMap.put(
                        new DispenseDay(day.getDate()),
                        new ImmutablePair<>(day, dispense));
            }
        }

        return dayMap;
    }

    /**
     * Single-instruction variant of the index, storing the schedule days alone because there is
     * only one parent.
     */
    private static MultiMap<DispenseDay, StructuredScheduleDay> getDayMap(StructuredDispensationDosageInstruction dispensation) {
        MultiMap<DispenseDay, StructuredScheduleDay> dayMap = new HashMultiMap<>();

        for (StructuredScheduleDay day : dispensation.getSchedule().getDays()) {
            dayMap.put(new DispenseDay(day.getDate()), day);
        }

        return dayMap;
    }

    /**
     * Times are de-duplicated across all dispensations, so two dispensations both dosing at
     * "08:00" yield a single "08:00" entry.
     */
    public static List<String> calculateDosageTimes(List<StructuredMedicationDispense> dispensations) {
        Set<String> uniqueDosageTimes = new HashSet<>();

        for (StructuredMedicationDispense dispense : dispensations) {
            extractDosageTimes(uniqueDosageTimes, dispense.getDosageInstruction());
        }

        List<String> dosageTimes = new ArrayList<>(uniqueDosageTimes);
        // Ordering is plain String comparison, not parsed time, so "10:00" sorts before "9:00".
        Collections.sort(dosageTimes);
        return dosageTimes;
    }

    public static List<String> calculateDosageTimes(StructuredDispensationDosageInstruction dispensation) {
        Set<String> uniqueDosageTimes = new HashSet<>();

        extractDosageTimes(uniqueDosageTimes, dispensation);

        List<String> dosageTimes = new ArrayList<>(uniqueDosageTimes);
        Collections.sort(dosageTimes);
        return dosageTimes;
    }

    /**
     * Adds every dose time of every schedule day into the caller's set, letting both
     * calculateDosageTimes overloads share one accumulator.
     */
    private static void extractDosageTimes(Set<String> uniqueDosageTimes, StructuredDispensationDosageInstruction dispensation) {
        for (StructuredScheduleDay day : dispensation.getSchedule().getDays()) {
            for (DoseAndTimeModel dosage : day.getDosages()) {
                uniqueDosageTimes.add(dosage.getTime());
            }
        }
    }

    /**
     * Produces exactly one item per calendar step from period start to end inclusive, for example
     * three items for a start on day 1 and an end on day 3. A start after the end gives an empty
     * list. Each item receives the same dosageTimes list.
     */
    public static List<StructuredDispenseDayItemViewModel> createDayModels(PeriodModel period, List<StructuredMedicationDispense> dispensations, List<String> dosageTimes,
                                                                           // Optional parameter for adjust the model for display purposes.
                                                                           StructuredMedicationDispense highlightedDispenseRenewal) {
        // Convert to a more suitable model for UI components
        MultiMap<DispenseDay, Pair<StructuredScheduleDay, StructuredMedicationDispense>> dayMap = getDayMap(dispensations);
        List<StructuredDispenseDayItemViewModel> dayModels = new ArrayList<>();

        Date startDate = period.getStart();
        Date endDate = period.getEnd();

        // Generate model for each day in the period
        while (!startDate.after(endDate)) {
            // The multimap returns null or an empty set for dates with no schedule, which the
            // check below treats the same way.
            Set<Pair<StructuredScheduleDay, StructuredMedicationDispense>> schedulePairs = dayMap.get(new DispenseDay(startDate));
            StructuredDispenseDayItemViewModel dayItemModel = new StructuredDispenseDayItemViewModel(dosageTimes);

            if (schedulePairs != null && !schedulePairs.isEmpty()) {
                // All dispensations scheduled on this date are merged into a single day model
                // rather than one per dispensation.
                StructuredDispenseDayModel dayModel = createDayModel(startDate, schedulePairs, highlightedDispenseRenewal);
                dayItemModel.setModel(dayModel);
            } else {
                dayItemModel.setModel(createEmptyDayModel(startDate));
            }

            dayModels.add(dayItemModel);
            // Advancing by one day until the date passes endDate ends the loop, so the time of day
            // carried by period.getStart() is kept on every step.
            startDate = DateUtil.addDays(startDate, 1);
        }

        return dayModels;
    }

    /**
     * Starts from the earliest schedule-day date, not the period start, and stops at the period
     * end. Unlike the period-based overload, a date with several schedule days yields one model
     * per schedule day, so a date can appear more than once. Every dosage here is created with the
     * flag true.
     */
    public static List<StructuredDispenseDayModel> createDayModels(StructuredDispensationDosageInstruction dispense, List<String> dosageTimes) {
        // Convert to a more suitable model for UI components
        MultiMap<DispenseDay, StructuredScheduleDay> dayMap = getDayMap(dispense);
        List<Date> distinctDates = new ArrayList<>();
        for (StructuredScheduleDay structuredScheduleDay : dispense.getSchedule().getDays()) {
            distinctDates.add(structuredScheduleDay.getDate());
        }

        // Sorting is needed because get(0) must be the earliest date. A schedule with no days
        // makes get(0) throw IndexOutOfBoundsException.
        Collections.sort(distinctDates);

        Date endDate = dispense.getPeriod().getEnd();
        Date startDate = distinctDates.get(0);

        List<StructuredDispenseDayModel> dayModels = new ArrayList<>();

        // Generate model for each day in the period
        while (!startDate.after(endDate)) {
            Set<StructuredScheduleDay> days = dayMap.get(new DispenseDay(startDate));

            if (days != null && !days.isEmpty()) {
                for (StructuredScheduleDay day : days) {
                    List<StructuredDispenseDosageModel> dosages = new ArrayList<>();

                    for (DoseAndTimeModel dose : day.getDosages()) {
                        dosages.add(new StructuredDispenseDosageModel(dose.getTime(), dose.getQuantity(), true));
                    }

                    dayModels.add(new StructuredDispenseDayModel(startDate, dosages));
                }
            } else {
                // Dates inside the range without a schedule day still get a model, so the list has
                // no gaps in the calendar.
                dayModels.add(new StructuredDispenseDayModel(startDate, Collections.emptyList()));
            }

            startDate = DateUtil.addDays(startDate, 1);

        }

        return dayModels;
    }

    private static StructuredDispenseDayModel createEmptyDayModel(Date date) {
        return new StructuredDispenseDayModel(date, Collections.emptyList());
    }

    /**
     * Dose order follows the iteration order of the pair set, so it is not guaranteed to be
     * chronological.
     */
    private static StructuredDispenseDayModel createDayModel(Date date, Set<Pair<StructuredScheduleDay, StructuredMedicationDispense>> schedulePairs, StructuredMedicationDispense highlightedReference) {
        List<StructuredDispenseDosageModel> dosages = new ArrayList<>();
        for (Pair<StructuredScheduleDay, StructuredMedicationDispense> schedulePair : schedulePairs) {
            for (DoseAndTimeModel dose : schedulePair.getLeft().getDosages()) {
                // The comparison is by reference, so only the exact highlighted instance counts as
                // primary. With a null highlightedReference, every dose is marked secondary.
                boolean secondary = schedulePair.getRight() != highlightedReference;
                dosages.add(new StructuredDispenseDosageModel(dose.getTime(), dose.getQuantity(), secondary));
            }
        }

        return new StructuredDispenseDayModel(date, dosages);
    }
}
