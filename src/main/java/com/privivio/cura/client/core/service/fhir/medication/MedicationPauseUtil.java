/*
 * Answers questions about the pause periods on a MedicationOrder and keeps them in step with pause
 * info from FMK orders. Each CuraPause period becomes a TimeInterval; getPausesInInterval keeps
 * those overlapping a query interval and, when merging, folds overlapping ones together, wrapping
 * the result in an OrderPauseModel that is queried for containment, overlap, counts and display
 * text. transferNewPauseInfo and transferUpdatedPauseInfo write changes back into the order by
 * adding, moving or ending a pause, while getNextPause and getShortPauseInfo describe the current
 * or next pause relative to the current time. All methods are static and share no state.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPauseInfo;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.io.Serializable;
import java.text.Format;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;

public class MedicationPauseUtil {

    public static boolean hasPauseResource(CuraPause pause, MedicationOrder medicationOrder) {
        for (CuraPause currentPause : medicationOrder.getPauses()) {
            // Matches by FHIRResourceHelper.isSameDtWrapper rather than equals, returning on the
            // first matching pause of the order.
            if (FHIRResourceHelper.isSameDtWrapper(currentPause, pause)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEntirePeriodPaused(TimeInterval timePeriod, MedicationOrder medicationOrder) {
        // True only when a single merged interval covers all of timePeriod; merging first lets
        // overlapping pauses that together cover it count as one.
        return getPausesInInterval(timePeriod, medicationOrder).isEntirePeriodPaused(timePeriod);
    }

    public static boolean isPausedOnDate(Date date, MedicationOrder medicationOrder) {
        return getMergedPauseIntervals(medicationOrder).isPausedOnDate(date);
    }

    static OrderPauseModel getMergedPauseIntervals(MedicationOrder medicationOrder) {
        // Uses a TimeInterval with both bounds null as the query, the same one
        // getAllPauseIntervals uses; the only difference is that overlapping pauses are merged
        // here.
        return getPausesInInterval(new TimeInterval(null, null), medicationOrder, true);
    }

    public static OrderPauseModel getPausesInInterval(TimeInterval timeInterval, MedicationOrder medicationOrder) {
        return getPausesInInterval(timeInterval, medicationOrder, true);
    }

    private static OrderPauseModel getAllPauseIntervals(MedicationOrder medicationOrder) {
        return getPausesInInterval(new TimeInterval(null, null), medicationOrder, false);
    }

    /**
     * With merging, each overlapping pause absorbs and removes every kept interval it overlaps, so
     * kept intervals never overlap one another: pauses on days 1-5, 10-12 and 4-11 first keep 1-5
     * and 10-12, then 4-11 joins both into one interval 1-12. Without merging each overlapping
     * pause stays as its own entry, so numberOfPauses counts raw pauses.
     */
    static OrderPauseModel getPausesInInterval(TimeInterval timeInterval, MedicationOrder medicationOrder, boolean mergePauseIntervals) {
        List<TimeInterval> mergedIntervals = new ArrayList<>();
        for (CuraPause pause : medicationOrder.getPauses()) {
            final TimeInterval pauseInterval = new TimeInterval(pause.getPeriod());
            if (pauseInterval.isOverlappingInterval(timeInterval)) {
                if (mergePauseIntervals)
                    mergedIntervals.add(mergeWithExistingPauses(mergedIntervals, pauseInterval));
                else mergedIntervals.add(pauseInterval);
            }
        }
        return new OrderPauseModel(mergedIntervals);
    }

    private static TimeInterval mergeWithExistingPauses(List<TimeInterval> mergedIntervals, TimeInterval pauseInterval) {
        // Removal goes through the iterator so entries can be dropped while walking the list; the
        // caller adds the returned union in their place.
        Iterator<TimeInterval> iterator = mergedIntervals.iterator();
        while (iterator.hasNext()) {
            final TimeInterval timeInterval = iterator.next();
            if (pauseInterval.isOverlappingInterval(timeInterval)) {
                iterator.remove();
                pauseInterval = pauseInterval.merge(timeInterval);
            }
        }
        return pauseInterval;
    }

    public static void transferNewPauseInfo(FMKMedicationOrder previousFMKMedicationOrder, MedicationOrder newMedicationOrder,
                                            Date startDateAdjustment) {
        // The pause info of the given FMK order is added as a pause whose start is no earlier than
        // startDateAdjustment; absent or empty info changes nothing.
        final CuraPauseInfo newPauseInfo = previousFMKMedicationOrder.getPauseInfo();
        if (newPauseInfo != null && !newPauseInfo.isEmpty()) {
            addPauseIfNeeded(newMedicationOrder, createCuraPause(newPauseInfo, startDateAdjustment));
        }
    }

    /**
     * Transfers pause information from an updated FMK order to the medication order.
     * An existing pause is changed or ended, or a new pause is added.
     * Returns false if the existing pause to change can't be identified.
     */
    public static boolean transferUpdatedPauseInfo(FMKMedicationOrder fmkMedicationOrder, FMKMedicationOrder previousFMKMedicationOrder,
                                                   MedicationOrder medicationOrder, Date startDateAdjustment) {
        final CuraPauseInfo previousPauseInfo = previousFMKMedicationOrder.getPauseInfo();
        final boolean previousHadPauseInfo = previousPauseInfo != null && !previousPauseInfo.isEmpty();
        final CuraPauseInfo newPauseInfo = fmkMedicationOrder.getPauseInfo();

        final boolean hasPauseInfo = newPauseInfo != null && !newPauseInfo.isEmpty();
        // Four cases: info before and now moves the matching pause to the new period; info only
        // before ends that pause; info only now adds a pause; neither leaves the order as it is.
        // The first two return false unless the order has exactly one pause and it matches.
        if (previousHadPauseInfo) {
            // Unmerged, so two overlapping pause resources count as two and make the update return
            // false.
            final OrderPauseModel pauses = getAllPauseIntervals(medicationOrder);
            final CuraPause existingPause = getMatchingPause(previousPauseInfo, medicationOrder, startDateAdjustment);
            if (hasPauseInfo) {
                if ((pauses.numberOfPauses() != 1) || existingPause == null)
                    return false; //Since we dont know which pause resource to change
                final CuraPause newNewPause = createCuraPause(newPauseInfo, startDateAdjustment);
                // The existing pause's Period is changed in place through chained setters, so the
                // same pause resource stays in the order instead of a new one being added.
                existingPause.getPeriod()
                        .setStart(newNewPause.getPeriod().getStart())
                        .setEnd(newNewPause.getPeriod().getEnd());
            } else { //End pause
                if ((pauses.numberOfPauses() != 1) || existingPause == null)
                    return false; //Since we dont know which pause resource to end
                // Ending keeps the pause's start and sets its end to startDateAdjustment.
                existingPause.getPeriod().setEnd(startDateAdjustment);
            }
        } else {
            if (hasPauseInfo) {
                addPauseIfNeeded(medicationOrder, createCuraPause(newPauseInfo, startDateAdjustment));
            }
        }
        return true;
    }

    private static CuraPause getMatchingPause(CuraPauseInfo previousPauseInfo, MedicationOrder medicationOrder, Date fallbackEndDate) {
        // A pause matches when it overlaps the previous period and its end compares equal under
        // DateUtil.compareToNullsLast; the first such pause in order wins and null means none
        // matched.
        final TimeInterval previousPauseInterval = new TimeInterval(previousPauseInfo.getPeriod());
        for (CuraPause pause : medicationOrder.getPauses()) {
            final TimeInterval pauseInterval = new TimeInterval(pause.getPeriod());
            if (pauseInterval.isOverlappingInterval(previousPauseInterval)) {
                if (DateUtil.compareToNullsLast(pauseInterval.getEnd(), previousPauseInterval.getEnd()) == 0)
                    return pause;
            }
        }
        return null;
    }

    private static CuraPause createCuraPause(CuraPauseInfo newPauseInfo, Date fallbackEndDate) {
        // A new Period object is built from the info's start and end, so the pause does not hold
        // the info's own Period.
        final Period period = new Period(newPauseInfo.getPeriod().getStart(), newPauseInfo.getPeriod().getEnd());
        // A missing start, or one before fallbackEndDate, is moved up to it: info from day 1 to
        // day 10 with fallback day 5 becomes day 5 to day 10.
        if (period.getStart() == null || period.getStart().before(fallbackEndDate)) { //Can't have a paused in the past
            period.setStart(fallbackEndDate);
        }
        return new CuraPause()
                .setPeriod(period)
                .setPausedBy(newPauseInfo.getWho())
                .setPausedAt(newPauseInfo.getWhen());
    }

    private static void addPauseIfNeeded(MedicationOrder newMedicationOrder, CuraPause newPause) {
        final OrderPauseModel mergedPauseIntervals = getMergedPauseIntervals(newMedicationOrder);
        // A new pause lying wholly inside one existing merged pause is skipped, so transferring
        // the same info twice adds no second copy; a pause that only partly overlaps is still
        // added.
        if (mergedPauseIntervals.hasPauses() && mergedPauseIntervals.isEntirePeriodPaused(new TimeInterval(newPause.getPeriod())))
            return;
        newMedicationOrder.addPause(newPause);
    }

    public static Period getNextPause(MedicationOrder medicationOrder) {
        // Read once so every comparison in the loop uses the same instant.
        Date now = new Date();
        Period nextPeriod = null;
        final OrderPauseModel pauses = getAllPauseIntervals(medicationOrder);
        // Scans unmerged intervals: a pause containing now is returned at once, otherwise the
        // future pause with the earliest start is kept; null means no current or upcoming pause.
        for (TimeInterval pause : pauses.intervals) {
            if (pause.contains(now)) {
                return pause.getPeriod();
            } else if (now.before(pause.getStart()) && (nextPeriod == null || pause.getStart().before(nextPeriod.getStart()))) {
                nextPeriod = pause.getPeriod();
            }
        }
        return nextPeriod;
    }

    public static String getShortPauseInfo(ResourceManager resourceManager, Period pausePeriod) {
        // A null or empty period gives empty text, as does a pause that has already ended below.
        if (pausePeriod == null || pausePeriod.isEmpty()) return "";

        TimeInterval period = new TimeInterval(pausePeriod);
        StringBuilder builder = new StringBuilder();
        // A pause running now gets the "is paused" text and one starting later gets the "will be
        // paused" text.
        if (period.contains(new Date())) {
            builder.append(resourceManager.getResource("medication_order_is_paused"));
        } else if (period.startsInTheFuture()) {
            builder.append(resourceManager.getResource("medication_order_will_be_paused"));
        } else {
            return "";
        }
        // Missing bounds are left out: a pause with only a start gives the label, a space and the
        // start date, with no " - " part.
        if (period.getStart() != null) builder.append(" ").append(DateUtil.DATE_ONLY.format(period.getStart()));
        if (period.getEnd() != null) builder.append(" - ").append(DateUtil.DATE_ONLY.format(period.getEnd()));

        return builder.toString();
    }

    /**
     * Wraps the interval list built by getPausesInInterval, merged or not, keeping it by
     * reference; as it is Serializable, serializing it also serializes each held TimeInterval.
     */
    public static class OrderPauseModel implements Serializable {

        final List<TimeInterval> intervals;

        OrderPauseModel(List<TimeInterval> mergedIntervals) {
            this.intervals = mergedIntervals;
        }

        public boolean isEntirePeriodPaused(TimeInterval timeInterval) {
            for (TimeInterval interval : intervals) {
                // Needs one interval to contain the whole query; coverage spread over several
                // unmerged intervals returns false.
                if (interval.fullyContains(timeInterval)) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasOverlapWithPeriod(TimeInterval timeInterval) {
            for (TimeInterval interval : intervals) {
                if (interval.isOverlappingInterval(timeInterval)) {
                    return true;
                }
            }
            return false;
        }

        public boolean isPausedOnDate(Date date) {
            for (TimeInterval interval : intervals) {
                if (interval.contains(date)) {
                    return true;
                }
            }
            return false;
        }

        public int numberOfPauses() {
            return intervals.size();
        }

        public boolean hasPauses() {
            return !intervals.isEmpty();
        }

        public String getPauseDisplayString(ResourceManager resourceManager) {
            return getPauseDisplayString(resourceManager, null, "\n");
        }

        public String getPauseDisplayString(ResourceManager resourceManager, TimeInterval currentTimeInterval) {
            return getPauseDisplayString(resourceManager, currentTimeInterval, ", ");
        }

        /**
         * Lists pauses overlapping currentTimeInterval, or all of them when it is null, putting
         * the separator only between entries, so one pause gives no separator.
         */
        private String getPauseDisplayString(ResourceManager resourceManager, TimeInterval currentTimeInterval, String interPeriodSeperator) {
            final StringBuilder builder = new StringBuilder();
            for (TimeInterval pause : intervals) {

                if (currentTimeInterval == null || pause.isOverlappingInterval(currentTimeInterval)) {
                    if (builder.length() > 0)
                        builder.append(interPeriodSeperator);

                    Date end = pause.getEnd();
                    Date start = pause.getStart();
                    if (end != null) {
                        // Dates print without time only when start and end are both aligned per
                        // DateUtil.isAligned; one unaligned bound switches both to date and time
                        // so they read alike.
                        final FastDateFormat dateFormat = (start != null && DateUtil.isAligned(start) && DateUtil.isAligned(end)) ? DateUtil.DATE_ONLY : DateUtil.DATE_AND_TIME;
                        builder.append(resourceManager.getResource("medication_period_from_to",
                                formatDate(dateFormat, start),
                                formatDate(dateFormat, end)));
                    } else {
                        // An open-ended pause uses the single-date text with just its start.
                        final FastDateFormat dateFormat = (start != null && DateUtil.isAligned(start)) ? DateUtil.DATE_ONLY : DateUtil.DATE_AND_TIME;
                        builder.append(resourceManager.getResource("medication_period_single_date", formatDate(dateFormat, start)));
                    }
                }
            }
            return builder.toString();
        }

        private String formatDate(Format format, Date date) {
            if (date == null) {
                // A null start prints as "?", so a pause with no start still yields readable text.
                return "?";
            }
            return format.format(date);
        }
    }
}
