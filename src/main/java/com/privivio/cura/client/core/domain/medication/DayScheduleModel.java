/*
 * Models one day of a medication schedule: a day number plus that day's dose-and-time entries in
 * insertion order. Entries are added through addScheduledDosage. They are read as an unmodifiable
 * view or as separate lists of quantities and of sorted times. Instances order by day, and
 * hasScheduleChanged compares one against an earlier copy to detect unsaved changes.
 */
package com.privivio.cura.client.core.domain.medication;

import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class DayScheduleModel implements Serializable, Comparable<DayScheduleModel> {
    private final int day;
    private final List<DoseAndTimeModel> scheduledDosages;

    public DayScheduleModel(int day) {
        this(day, new ArrayList<>());
    }

    /**
     * The list is stored as given, not copied, so the caller and addScheduledDosage change the
     * same list; it must be mutable for adding to work.
     */
    public DayScheduleModel(int day, List<DoseAndTimeModel> scheduledDosages) {
        this.day = day;
        this.scheduledDosages = scheduledDosages;
    }

    /**
     * Get the list of scheduled dosages for this day. This can be used for writing the output values to some model.
     * <p>
     * To add or modify this list use the present utility methods.
     *
     * @return an unmodifiable view of the list of scheduled dosages
     */
    public List<DoseAndTimeModel> getListOfScheduledDosages() {
        return Collections.unmodifiableList(scheduledDosages);
    }

    public boolean hasScheduledDosages() {
        return !scheduledDosages.isEmpty();
    }

    public void addScheduledDosage(DoseAndTimeModel doseAndTimeModel) {
        scheduledDosages.add(doseAndTimeModel);
    }

    public List<Double> getAllDosages() {
        List<Double> result = new ArrayList<>();
        // Quantities keep insertion order and are not sorted, unlike getAllTimes, so the two lists
        // need not line up by index.
        for (DoseAndTimeModel doseAndTime : scheduledDosages) {
            result.add(doseAndTime.getQuantity());
        }
        return result;
    }

    public List<String> getAllTimes() {
        List<String> result = new ArrayList<>();

        for (DoseAndTimeModel doseAndTime : scheduledDosages) {
            result.add(doseAndTime.getTime());
        }
        // Times sort as strings with nulls last, e.g. ["12:00", null, "08:00"] becomes ["08:00",
        // "12:00", null].
        Collections.sort(result, Comparator.nullsLast(Comparator.naturalOrder()));
        return result;
    }

    public DoseAndTimeModel getDosageForTime(String time) {
        // Returns the first entry whose time equals the argument, where null matches a null time;
        // returns null if none matches.
        for (DoseAndTimeModel doseAndTime : scheduledDosages) {
            if (Objects.equals(doseAndTime.getTime(), time)) {
                return doseAndTime;
            }
        }
        return null;
    }

    public int getDay() {
        return day;
    }

    @Override
    public int compareTo(DayScheduleModel other) {
        return Integer.compare(this.getDay(), other.getDay());
    }

    public boolean hasScheduleChanged(DayScheduleModel originalDayScheduleModel) {
        List<DoseAndTimeModel> originalDosageAndTimeModels = originalDayScheduleModel.getListOfScheduledDosages();
        // Size and day are checked first; equal sizes also keep the index loop below within the
        // original list.
        if (UnsavedChangesFinder.hasValueChanged(originalDosageAndTimeModels.size(), this.scheduledDosages.size()) || UnsavedChangesFinder.hasValueChanged(originalDayScheduleModel.getDay(), this.getDay())) {
            return true;
        }
        // Entries are compared by position, so the same doses in another order count as a change:
        // [08:00 1.0, 12:00 2.0] against [12:00 2.0, 08:00 1.0] returns true.
        for (int i = 0; i < scheduledDosages.size(); i++) {
            DoseAndTimeModel originalDoseAndTimeModel = originalDosageAndTimeModels.get(i);
            DoseAndTimeModel newDoseAndTimeModel = scheduledDosages.get(i);
            if (UnsavedChangesFinder.hasValueChanged(originalDoseAndTimeModel.getQuantity(), newDoseAndTimeModel.getQuantity()) || UnsavedChangesFinder.hasValueChanged(originalDoseAndTimeModel.getTime(), newDoseAndTimeModel.getTime())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "DayScheduleModel(day=" + day + ", times=" + getAllTimes() + ", dosages=" + getAllDosages() + ")";
    }
}
