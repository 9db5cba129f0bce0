/*
 * Tests whether a housing period overlaps another date range. A missing start counts as the
 * earliest possible date and a missing end as the latest, so open-ended ranges reach out on that
 * side. The Period overload rejects null and passes the dates to the Date overload. That overload
 * first accepts any shared endpoint, then checks three before/after conditions.
 */
package com.privivio.cura.client.core.service.fhir.model.housing;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.Date;

public class HousingPeriod extends Period {

	public HousingPeriod(Date startDt, Date endDt) {
		super(startDt, endDt);
	}

	public HousingPeriod(Period period) {
		super(period.getBaseDt());
	}

	/**
	 * Touching ranges count as overlapping. This period 1–10 against 10–20 shares the date 10 and
	 * returns true, while 1–10 against 11–20 matches no clause and returns false.
	 */
	public boolean isOverlappingWith(Date startDate, Date endDate) {
		Date validationStartDate = replaceNullWithMin(getStart());
		Date validationEndDate = replaceNullWithMax(getEnd());

		Date existingStartDate = replaceNullWithMin(startDate);
		Date existingEndDate = replaceNullWithMax(endDate);

		if (areAnyDatesEqual(validationStartDate, validationEndDate, existingStartDate, existingEndDate)) {
			return true;
		}

		// The clauses catch the other range crossing this end, crossing this start, or ending
		// strictly inside this period. Containment in either direction therefore lands in one of
		// them.
		if (((existingStartDate.before(validationEndDate) && (existingEndDate.after(validationEndDate)))
				|| (existingStartDate.before(validationStartDate) && (existingEndDate.after(validationStartDate)))
				|| (existingEndDate.after(validationStartDate) && (existingEndDate.before(validationEndDate))))) {
			return true;
		}

		return false;
	}

	public boolean isOverlappingWith(Period existingPeriod) {
		if (existingPeriod == null) {
			throw new IllegalArgumentException("The period cannot be null");
		}

		return isOverlappingWith(existingPeriod.getStart(), existingPeriod.getEnd());
	}

	private boolean areAnyDatesEqual(Date validationStartDate, Date validationEndDate, Date existingStartDate,
			Date existingEndDate) {
		if (validationStartDate.equals(existingStartDate) || validationStartDate.equals(existingEndDate)
				|| validationEndDate.equals(existingStartDate) || validationEndDate.equals(existingEndDate)) {
			return true;
		}
		return false;
	}

	private Date replaceNullWithMax(Date date) {
		if (date == null) {
			return DateUtil.maxDate();
		}
		return date;
	}

	private Date replaceNullWithMin(Date date) {
		if (date == null) {
			return DateUtil.minDate();
		}
		return date;
	}
}
