/*
 * Represents a serializable date range where a null start or end means the range is open on that
 * side. Checks use Date.before and after, so a date equal to a bound counts as inside, and
 * touching ranges overlap. No method changes the fields after construction; intersection and merge
 * return new instances. TimeIntervalCalculator combines these predicates to cut excluded ranges
 * out of an interval.
 */
package com.privivio.cura.client.core.util;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.io.Serializable;
import java.util.Date;

public class TimeInterval implements Serializable {

	private Date start;
	private Date end;

	/**
	 * Copies both bounds from the Period, which must not be null.
	 */
	public TimeInterval(final Period period) {
		this.start = period.getStart();
		this.end = period.getEnd();
	}

	@JsonCreator
	public TimeInterval(final Date start, final Date end) {
		this.start = start;
		this.end = end;
	}

	public static TimeInterval withStart(final Date start) {
		return new TimeInterval(start, null);
	}

	public static TimeInterval withEnd(final Date end) {
		return new TimeInterval(null, end);
	}

	public static TimeInterval withStartAndEnd(final Date start, final Date end) {
		return new TimeInterval(start, end);
	}

	public Date getStart() {
		return start;
	}

	public Date getEnd() {
		return end;
	}

	/**
	 * Both bounds are inclusive. The date must not be null because it is the receiver of after and
	 * before.
	 */
	public boolean contains(final Date date) {
		if (end != null && date.after(end)) {
			return false;
		}
		if (start != null && date.before(start)) {
			return false;
		}
		return true;
	}

	public boolean startsAfter(final Date date) {
		return start != null && start.after(date);
	}

	public boolean startsBefore(final Date date) {
		return start != null && start.before(date);
	}

	public boolean endsAfter(final Date date) {
		return end != null && end.after(date);
	}

	public boolean endsBefore(final Date date) {
		return end != null && end.before(date);
	}

	/**
	 * This starts at or after the other's start (or the other is open-start), starts before the
	 * other's end, and does not end before it. For example, this 3-8 and other 1-5 gives 3≥1, 3<5
	 * and 8≥5, so the result is true. An open end also passes.
	 */
	public boolean intersectsEndOfInterval(final TimeInterval other) {
		return start != null && (other.getStart() == null || !startsBefore(other.getStart())) && other.getEnd() != null && startsBefore(other.getEnd()) && !endsBefore(other.getEnd());
	}

	/**
	 * This is the mirror case. For this 1-5 and other 3-8: 5>3, 5≤8 and 1<3, so the result is
	 * true. This interval must have an end and must start strictly before the other's start.
	 */
	public boolean intersectsStartOfInterval(final TimeInterval other) {
		return end != null && other.getStart() != null && endsAfter(other.getStart()) && (other.getEnd() == null || !endsAfter(other.getEnd())) && startsBefore(other.getStart());
	}

	public boolean fullyContains(final TimeInterval other) {
		// An open bound on this side accepts anything. An open bound on the other side fails
		// wherever this side is bounded.
		if (start != null && (other.getStart() == null || other.getStart().before(start))) {
			return false;
		}
		if (end != null && (other.getEnd() == null || other.getEnd().after(end))) {
			return false;
		}
		return true;
	}

	public boolean isFullyContainedBy(final TimeInterval other) {
		if (other.getStart() != null && (start == null || other.getStart().after(start))) {
			return false;
		}
		if (other.getEnd() != null && (end == null || other.getEnd().before(end))) {
			return false;
		}
		return true;
	}

	/**
	 * Touching ranges overlap: for 1-3 and 3-5, neither start is after the other's end, so the
	 * result is true.
	 */
	public boolean isOverlappingInterval(final TimeInterval period) {
		// No overlap if this starts after the other ends or the other starts after this ends
		if (start != null && period.end != null && start.after(period.end)) {
			return false;
		}
		if (end != null && period.start != null && period.start.after(end)) {
			return false;
		}
		return true;
	}

	/**
	 * Each side takes the tighter of the two bounds, and an open side takes the other's bound. For
	 * example, 1-5 ∩ 3-8 gives 3-5, and touching ranges give a zero-length interval. The result is
	 * null only when the new start is after the new end.
	 */
	public TimeInterval intersection(final TimeInterval other) {
		Date newStart, newEnd;
		if (start == null) {
			newStart = other.start;
		} else if (other.start == null) {
			newStart = start;
		} else {
			newStart = DateUtil.max(start, other.start);
		}
		if (end == null) {
			newEnd = other.end;
		} else if (other.end == null) {
			newEnd = end;
		} else {
			newEnd = DateUtil.min(end, other.end);
		}
		if (newStart != null && newEnd != null && newStart.after(newEnd)) {
			return null; // No overlap
		}
		return new TimeInterval(newStart, newEnd);
	}

	/**
	 * An open bound on either side makes that side of the result open. Otherwise the result takes
	 * the earlier start and the later end, so 1-3 merged with 5-8 gives 1-8, including the gap.
	 */
	public TimeInterval merge(final TimeInterval other) {
		Date newStart = start;
		Date newEnd = end;
		if (newStart != null) {
			if (other.start == null) {
				newStart = null;
			} else if (newStart.before(other.start)) {
				newStart = start;
			} else {
				newStart = other.start;
			}
		}
		if (newEnd != null) {
			if (other.end == null) {
				newEnd = null;
			} else if (newEnd.after(other.end)) {
				newEnd = end;
			} else {
				newEnd = other.end;
			}
		}
		return new TimeInterval(newStart, newEnd);
	}

	public Period getPeriod() {
		return new Period(start, end);
	}

	public boolean startsInTheFuture() {
		return start != null && start.after(new Date());
	}

	/**
	 * @return true if this interval is longer or equal to given duration.
	 */
	public boolean isLongerOrEqualTo(final long durationInMilliseconds) {
		// Both bounds are required; an open interval throws NullPointerException here.
		final long durationMsec = getEnd().getTime() - getStart().getTime();
		return durationMsec >= durationInMilliseconds;
	}

	public static TimeInterval createDayInterval(final Date centerDay, final int DaysBack, final int DaysForward) {
		// Both ends are offset from the same aligned date, so 2 back and 3 forward span five days.
		final Date alignedDate = DateUtil.createAlignedDate(centerDay);
		return new TimeInterval(DateUtil.addDays(alignedDate, -DaysBack), DateUtil.addDays(alignedDate, DaysForward));
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		if (o == null || getClass() != o.getClass()) { return false; }

		final TimeInterval that = (TimeInterval) o;

		// Compares both bounds with null awareness, which matches hashCode.
		if (start != null ? !start.equals(that.start) : that.start != null) { return false; }
		return end != null ? end.equals(that.end) : that.end == null;
	}

	@Override
	public int hashCode() {
		int result = start != null ? start.hashCode() : 0;
		result = 31 * result + (end != null ? end.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TimeInterval{" +
				"start=" + start +
				", end=" + end +
				'}';
	}
}
