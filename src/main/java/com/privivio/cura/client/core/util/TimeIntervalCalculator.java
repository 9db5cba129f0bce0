package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class TimeIntervalCalculator {

	/**
	 * Calculates the netto intervals for a list of time
	 * intervals.
	 * <p>
	 * A netto interval is a list of all the longest
	 * possible intervals that can be constructed out
	 * of a list intervals, when "intersecting"
	 * another list of intervals.
	 * <p>
	 * For instance, for interval (A) {1-3}, (B) [2-4],
	 * we have the netto interval A-B as {1-2}.
	 * <p>
	 * If Start is null then the interval start is
	 * regarded as undefined. If End is null then the
	 * interval end is regarded as undefined.
	 *
	 * @param intervals          List of original intervals.
	 * @param intervalsToExclude Intervals to subtract from the original intervals.
	 */
	public static List<TimeInterval> calculateNettoIntervals(final List<TimeInterval> intervals, final List<TimeInterval> intervalsToExclude) {
		final List<TimeInterval> nettoIntervals = new ArrayList<>();
		for (final TimeInterval interval : intervals) {
			nettoIntervals.addAll(calculateNettoIntervals(interval, intervalsToExclude));
		}
		return nettoIntervals;
	}

	public static List<TimeInterval> calculateNettoIntervals(final TimeInterval intervalInput, final List<TimeInterval> intervalsToExclude) {
		return calculateNettoIntervals(intervalInput, intervalsToExclude, 0);
	}

	/**
	 * Calculates the netto intervals for an interval
	 * if considering a list of other intervals.
	 * <p>
	 * A netto interval is a list of all the longest
	 * possible intervals that can be constructed out
	 * of an interval, when "intersecting" a list of
	 * intervals.
	 * <p>
	 * For instance, for interval {1-5}, and others {2-3},
	 * {4-4}, we have the netto intervals as {1-2} and {3-5}.
	 * <p>
	 * If Start is null then the interval start is
	 * regarded as undefined. If End is null then the
	 * interval end is regarded as undefined.
	 *
	 * @param intervalInput      The original interval
	 * @param intervalsToExclude Intervals to subtract from the original interval.
	 * @param minDurationInMilliseconds the minimum length of the intervals, if 0 then all intervals will be returned even if zero range.
	 */
	public static List<TimeInterval> calculateNettoIntervals(final TimeInterval intervalInput, final List<TimeInterval> intervalsToExclude, final long minDurationInMilliseconds) {
		// Filter out zero and negative range intervals.
		final List<TimeInterval> intervalsToExclude_filtered = intervalsToExclude.stream()
				.filter(interval -> interval.getPeriod().getStart().before(interval.getPeriod().getEnd()))
				.collect(Collectors.toList());

		return _calculateNettoIntervals(intervalInput, intervalsToExclude_filtered, minDurationInMilliseconds);
	}

	/**
	 * Walks the exclusions in list order, narrowing the current piece; each exclusion is tested
	 * only against the latest piece, so order decides the result.
	 */
	private static List<TimeInterval> _calculateNettoIntervals(final TimeInterval intervalInput, final List<TimeInterval> intervalsToExclude, final long minDurationInMilliseconds) {
		final List<TimeInterval> nettoIntervalList = new ArrayList<>();
		TimeInterval nettoInterval = intervalInput;
		nettoIntervalList.add(intervalInput);

		for (final TimeInterval interval : intervalsToExclude) {

			TimeInterval A = null;
			TimeInterval B = null;

			// Nothing is left of the current piece, so further exclusions are skipped.
			if (nettoInterval.isFullyContainedBy(interval)) {
				nettoIntervalList.remove(nettoInterval);
				break;
			} else if (nettoInterval.intersectsEndOfInterval(interval)) {
				A = new TimeInterval(interval.getEnd(), nettoInterval.getEnd());
				nettoIntervalList.remove(nettoInterval);
				nettoIntervalList.add(A);
			} else if (nettoInterval.intersectsStartOfInterval(interval)) {
				A = new TimeInterval(nettoInterval.getStart(), interval.getStart());
				nettoIntervalList.remove(nettoInterval);
				nettoIntervalList.add(A);
			} else if (nettoInterval.fullyContains(interval)) {
				// Splits around the exclusion: A continues through the loop, B is cut by the full
				// exclusion list recursively with no minimum duration.
				A = new TimeInterval(nettoInterval.getStart(), interval.getStart());
				B = new TimeInterval(interval.getEnd(), nettoInterval.getEnd());
				nettoIntervalList.remove(nettoInterval);
				nettoIntervalList.add(A);

				// Try to calc more intervals by using recursion
				nettoIntervalList.addAll(calculateNettoIntervals(B, intervalsToExclude));
			}

			if (A != null) {
				nettoInterval = A;
			}
		}

		// Filter out too short intervals.
		return filterTooShortTimeIntervals(nettoIntervalList, minDurationInMilliseconds);
	}

	/**
	 * A minimum of zero or less keeps every interval, zero-length ones included.
	 */
	private static List<TimeInterval> filterTooShortTimeIntervals(final List<TimeInterval> originalIntervals, final long minDurationInMilliseconds) {

		if (minDurationInMilliseconds <= 0) { return originalIntervals; }

		// Start with an empty list.
		final List<TimeInterval> intervals = new ArrayList<>();

		for (final TimeInterval originalInterval : originalIntervals) {
			// Verify if this interval is long enough to not be filtered out.
			if (originalInterval.isLongerOrEqualTo(minDurationInMilliseconds)) {
				intervals.add(originalInterval);
			}
		}

		return intervals;
	}

	/**
	 * Starts from the span between the aligned epoch and the end of today, narrowed by each
	 * prototype's time-of-day range; null once no overlap remains.
	 */
	public static TimeInterval calculateCommonTimeInterval(final List<? extends SupportsTimeInterval> prototypesWithTimeInterval) {

		TimeInterval commonTimeInterval = TimeInterval.withStartAndEnd(DateUtil.createAlignedDate(new Date(0)), DateUtil.createDateAlignedToEndOfToday());

		for (final SupportsTimeInterval prototype : prototypesWithTimeInterval) {
			// Once the intersection is empty, further prototypes cannot bring it back.
			if (commonTimeInterval == null) {
				break;
			}

			final Date timeOnlyFrom = DateUtil.getTimeOnlyFrom(prototype.getTimeInterval().getStart());
			final Date timeOnlyTo = DateUtil.getTimeOnlyFrom(prototype.getTimeInterval().getEnd());
			final TimeInterval timeIntervalFiltered = new TimeInterval(timeOnlyFrom, timeOnlyTo);

			commonTimeInterval = commonTimeInterval.intersection(timeIntervalFiltered);
		}

		return commonTimeInterval;
	}
}
