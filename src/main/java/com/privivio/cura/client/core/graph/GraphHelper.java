/*
 * Computes axis ranges for charts. The time axis gets padded, hour-aligned start and end instants
 * and a list of tick times between them. The value axis gets a minimum and maximum that cover the
 * data points and either the configured scale or the configured limits. calculateStartAndEndDate
 * is the shared step behind both the tick list and the one-day check. The first and last elements
 * of a date series are treated as the earliest and latest, so series are expected in ascending
 * order.
 */
package com.privivio.cura.client.core.graph;

import com.privivio.cura.client.core.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class GraphHelper {

    /**
     * Moves the first entry back by the given minutes, then hour-aligns the result through
     * DateUtil; the list must not be empty because get(0) is called directly.
     */
    public static long getTimeMinutesBeforeFirstEntry(List<Date> serie, long minutesBeforeTimeIsAdded) {
        Date dateBeforeFirstEntry = DateUtil.addMinutes(serie.get(0), -minutesBeforeTimeIsAdded);
        return DateUtil.createHourAlignedDate(dateBeforeFirstEntry).getTime();
    }

    /**
     * Mirrors the method above for the last entry, moving it forward by the given minutes before
     * aligning.
     */
    public static long getTimeMinutesAfterLastEntry(List<Date> serie, long minutesAfterTimeIsAdded) {
        Date dateAfterLastEntry = DateUtil.addMinutes(serie.get(serie.size() - 1), minutesAfterTimeIsAdded);
        return DateUtil.createHourAlignedDate(dateAfterLastEntry).getTime();
    }

    /**
     * Returns a raw Pair of Float (min, max) over every point of every line, or null when no line
     * has any point, so callers must check for null; for points 3, -2 and 7 the result is (-2, 7).
     */
    public static Pair calculateMinimumAndMaximumValues(List<GraphLine> graphLines) {
        if(GraphHelper.numberOfTotalPointsInListOfGraphLines(graphLines) == 0) return null;

        float minDatapointValue = Float.MAX_VALUE;
        // Starts at -Float.MAX_VALUE rather than Float.MIN_VALUE, because the latter is the
        // smallest positive float and would miss data that is all negative.
        float maxDatapointValue = -Float.MAX_VALUE;
        for(GraphLine graphLine : graphLines) {
            for(GraphLinePoint graphLinePoint : graphLine.getPointList()){
                if(minDatapointValue > graphLinePoint.getValue()) {
                    minDatapointValue = graphLinePoint.getValue();
                }

                if(maxDatapointValue < graphLinePoint.getValue()) {
                    maxDatapointValue = graphLinePoint.getValue();
                }
            }
        }

        return new ImmutablePair<>(minDatapointValue, maxDatapointValue);
    }

    private static int numberOfTotalPointsInListOfGraphLines(List<GraphLine> graphLines) {
        int numberOfPoints = 0;

        for(GraphLine line : graphLines)
            numberOfPoints += line.getPointList().size();

        return numberOfPoints;
    }

    /**
     * Generates a list of dates. The spacing between each date is set by the tickAmountMinutes parameter.
     * The first and last date will have padding around them also set by the parameters dataStartPaddingPercent
     * and dataEndPaddingPercent
     */
    public static List<Long> generateDatesWithPaddingForHorizontalLine(List<Date> serieDates, int tickAmountMinutes,
                                                                       float dataStartPaddingPercent, float dataEndPaddingPercent) {
        List<Long> horizontalLineDates = new ArrayList<>();

        // An empty series yields an empty list, so calculateStartAndEndDate is never reached
        // without dates.
        if (serieDates.size() > 0) {
            List<Long> startEndDates = calculateStartAndEndDate(serieDates, tickAmountMinutes, dataStartPaddingPercent, dataEndPaddingPercent);

            long firstEntryInSeries = startEndDates.get(0);
            long lastValueInSeries = startEndDates.get(1);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(firstEntryInSeries);

            // Inclusive at both ends: a start of 08:00, an end of 10:00 and 60-minute ticks give
            // 08:00, 09:00 and 10:00; tickAmountMinutes must be positive or the time never passes
            // the end.
            while (firstEntryInSeries <= lastValueInSeries) {
                horizontalLineDates.add(firstEntryInSeries);

                calendar.add(Calendar.MINUTE, tickAmountMinutes);
                firstEntryInSeries = calendar.getTimeInMillis();
            }
        }

        return horizontalLineDates;
    }

    /**
     * Checks if the padded start and end dates of the horizontal line are at most one day apart.
     */
    public static boolean isDifferenceBetweenDatesLessThanOneDay(List<Date> serieDates, int tickAmountMinutes,
                                                                 float dataStartPaddingPercent, float dataEndPaddingPercent) {
        // Fewer than two dates always count as within one day
        if(serieDates.size() < 2) return true;

        List<Long> startEndDates = calculateStartAndEndDate(serieDates, tickAmountMinutes, dataStartPaddingPercent, dataEndPaddingPercent);
        // Math.abs makes the result independent of which argument DateUtil.daysBetween treats as
        // the earlier one.
        long deltaDaysBetweenStartAndEnd = Math.abs(DateUtil.daysBetween(new Date(startEndDates.get(0)), new Date(startEndDates.get(1))));

        // If the difference between the first and last date is at most one day we return true
        return deltaDaysBetweenStartAndEnd <= 1;
    }

    /**
     * Padding on each side is tickAmountMinutes plus a percentage of the series span, and the cast
     * to long drops fractional minutes. Example: a 600-minute span, 10 percent start padding and
     * 30-minute ticks move the first date back 30 + 60 = 90 minutes before hour alignment.
     */
    private static List<Long> calculateStartAndEndDate(List<Date> serieDates, int tickAmountMinutes, float dataStartPaddingPercent, float dataEndPaddingPercent) {
        float minutesBetween = DateUtil.minutesBetween(serieDates.get(0), serieDates.get(serieDates.size() - 1));

        long firstEntryInSeries = getTimeMinutesBeforeFirstEntry(serieDates, tickAmountMinutes +
                (long)(minutesBetween * (dataStartPaddingPercent / 100)));
        long lastEntryInSeries = getTimeMinutesAfterLastEntry(serieDates, tickAmountMinutes +
                (long)(minutesBetween * (dataEndPaddingPercent / 100)));

        return Arrays.asList(firstEntryInSeries, lastEntryInSeries);
    }

    /**
     * With both scale bounds set, the axis covers the data range widened to the scale; otherwise
     * it covers the data range widened to whichever limits are non-null. Example: data 5 to 20, no
     * scale, limits 0 and 25 give 0 to 25.
     */
    public static Pair findSecondAxisScaleValues(float minDatapointValue, float maxDatapointValue, Graph graph) {
        float minValueForScale;
        float maxValueForScale;

        if(isScaleConfiguredForGraph(graph)) {
            float minScaleValue = graph.getMinScale();
            float maxScaleValue = graph.getMaxScale();

            minValueForScale = Math.min(minDatapointValue, minScaleValue);
            maxValueForScale = Math.max(maxDatapointValue, maxScaleValue);
        } else {
            // Limits are converted to Float so that missing ones stay null and the find methods
            // skip them; the data value is always non-null here.
            minValueForScale = GraphHelper.findLowestValueInList(Arrays.asList(minDatapointValue, convertLongToFloat(graph.getMinLimit()), convertLongToFloat(graph.getMaxLimit())));
            maxValueForScale = GraphHelper.findHighestValueInList(Arrays.asList(maxDatapointValue, convertLongToFloat(graph.getMinLimit()), convertLongToFloat(graph.getMaxLimit())));
        }

        return new ImmutablePair<>(minValueForScale, maxValueForScale);
    }

    /**
     * Skips null entries; if every entry is null, unboxing the null result at return throws
     * NullPointerException, so at least one value must be non-null.
     */
    public static float findLowestValueInList(List<Float> floats) {
        Float lowestValue = null;

        for(Float value : floats) {
            if(value == null) continue;
            if(lowestValue == null || value < lowestValue) lowestValue = value;
        }

        return lowestValue;
    }

    /**
     * Uses the same null handling as findLowestValueInList but keeps the largest value.
     */
    public static float findHighestValueInList(List<Float> floats) {
        Float highestValue = null;

        for(Float value : floats) {
            if(value == null) continue;
            if(highestValue == null || value > highestValue) highestValue = value;
        }

        return highestValue;
    }

    private static Float convertLongToFloat(Long value) {
        if (value != null)
            return value.floatValue();

        return null;
    }

    /**
     * Both bounds are required; a single configured scale bound falls back to the limit-based
     * range.
     */
    private static boolean isScaleConfiguredForGraph(Graph graph) {
        return graph.getMinScale() != null && graph.getMaxScale() != null;
    }
}
