/*
 * Defines the fixed planning shifts as whole-hour ranges, each tied to a resource key, a group and
 * a nesting level. Day, afternoon and night each split into two halves and four quarters.
 * Companion lookups map a pair of hours or a constant name back to a shift. Bands whose hours
 * match no range fall back to DUMMY_BAND_SHIFT. formatForDisplay renders a shift through
 * ActivityResourceManager, passing the hours only for real shifts.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.cura.model.CuraBand
import com.privivio.cura.kotlin.modules.activitymodule.ActivityResourceManager

/**
 * Hours run 0–23 and intervalTo is exclusive of the next range's start, so ranges chain: 7–11 then
 * 11–15. Level 1 is a whole shift, 2 a half, 3 a quarter.
 */
enum class Shift(val intervalFrom: Int, val intervalTo: Int, val shiftPropertyName: String, val shiftGroupName: ShiftGroupName, val level: Int) {
	DAYSHIFT(7, 15, "activity_planning_shifts_day", ShiftGroupName.DAYSHIFTGROUP, 1),
	DAYSHIFT_FIRSTINTERVAL(7, 11, "activity_planning_shifts_day_firstinterval", ShiftGroupName.DAYSHIFTGROUP, 2),
	DAYSHIFT_FIRSTINTERVAL_FIRSTSUBINTERVAL(7, 9, "activity_planning_shifts_day_firstinterval_firstsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),
	DAYSHIFT_FIRSTINTERVAL_SECONDSUBINTERVAL(9, 11, "activity_planning_shifts_day_firstinterval_secondsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),
	DAYSHIFT_SECONDINTERVAL(11, 15, "activity_planning_shifts_day_secondinterval", ShiftGroupName.DAYSHIFTGROUP, 2),
	DAYSHIFT_SECONDINTERVAL_FIRSTSUBINTERVAL(11, 13, "activity_planning_shifts_day_secondinterval_firstsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),
	DAYSHIFT_SECONDINTERVAL_SECONDSUBINTERVAL(13, 15, "activity_planning_shifts_day_secondinterval_secondsubinterval", ShiftGroupName.DAYSHIFTGROUP, 3),
	AFTERNOONSHIFT(15, 23, "activity_planning_shifts_afternoon", ShiftGroupName.AFTERNOONSHIFTGROUP, 1),
	AFTERNOONSHIFT_FIRSTINTERVAL(15, 19, "activity_planning_shifts_afternoon_firstinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 2),
	AFTERNOONSHIFT_FIRSTINTERVAL_FIRSTSUBINTERVAL(15, 17, "activity_planning_shifts_afternoon_firstinterval_firstsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),
	AFTERNOONSHIFT_FIRSTINTERVAL_SECONDSUBINTERVAL(17, 19, "activity_planning_shifts_afternoon_firstinterval_secondsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),
	AFTERNOONSHIFT_SECONDINTERVAL(19, 23, "activity_planning_shifts_afternoon_secondinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 2),
	AFTERNOONSHIFT_SECONDINTERVAL_FIRSTSUBINTERVAL(19, 21, "activity_planning_shifts_afternoon_secondinterval_firstsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),
	AFTERNOONSHIFT_SECONDINTERVAL_SECONDSUBINTERVAL(21, 23, "activity_planning_shifts_afternoon_secondinterval_secondsubinterval", ShiftGroupName.AFTERNOONSHIFTGROUP, 3),
	/**
	 * Night ranges cross midnight, so intervalTo is smaller than intervalFrom, e.g. 23 to 7; code
	 * comparing hours must not assume from < to.
	 */
	NIGHTSHIFT(23, 7, "activity_planning_shifts_night", ShiftGroupName.NIGHTSHIFTGROUP, 1),
	NIGHTSHIFT_FIRSTINTERVAL(23, 3, "activity_planning_shifts_night_firstinterval", ShiftGroupName.NIGHTSHIFTGROUP, 2),
	NIGHTSHIFT_FIRSTINTERVAL_FIRSTSUBINTERVAL(23, 1, "activity_planning_shifts_night_firstinterval_firstsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),
	NIGHTSHIFT_FIRSTINTERVAL_SECONDSUBINTERVAL(1, 3, "activity_planning_shifts_night_firstinterval_secondsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),
	NIGHTSHIFT_SECONDINTERVAL(3, 7, "activity_planning_shifts_night_secondinterval", ShiftGroupName.NIGHTSHIFTGROUP, 2),
	NIGHTSHIFT_SECONDINTERVAL_FIRSTSUBINTERVAL(3, 5, "activity_planning_shifts_night_secondinterval_firstsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),
	NIGHTSHIFT_SECONDINTERVAL_SECONDSUBINTERVAL(5, 7, "activity_planning_shifts_night_secondinterval_secondsubinterval", ShiftGroupName.NIGHTSHIFTGROUP, 3),
	/**
	 * ANY_TIME and DUMMY_BAND_SHIFT use equal from and to hours, so an exact 7–7 band resolves to
	 * ANY_TIME and a 0–0 band to the dummy.
	 */
	ANY_TIME(7, 7, "activity_planning_shifts_any_time", ShiftGroupName.ALLDAYGROUP, 1),
	DUMMY_BAND_SHIFT(0, 0, "activity_planning_shifts_dummy_band", ShiftGroupName.ALLDAYGROUP, 1);

	/**
	 * Only DUMMY_BAND_SHIFT has this resource key, so the key comparison is true for that constant
	 * alone.
	 */
	val isDummyShift: Boolean
		get() = DUMMY_BAND_SHIFT.shiftPropertyName == shiftPropertyName
	/**
	 * The dummy shift gets its plain resource string; every other shift also passes the
	 * "twoDigits" style and its from and to hours to the formatter.
	 */
	internal fun formatForDisplay(resourceManager: ActivityResourceManager): String {
		if (isDummyShift) {
			return resourceManager.getString(shiftPropertyName)
		}
		return resourceManager.getFormattedStringWithStyle(shiftPropertyName, "twoDigits", intervalFrom, intervalTo)
	}

	companion object {
		private val SHIFT_NAME_AND_INTERVAL_FORMATTER = "%1\$s (%2\$02d-%3\$02d)"
		private val SHIFT_NAME_FORMATTER = "%1\$s"

		/**
		 * Scans constants in declaration order and returns the first exact from/to match; every
		 * pair is distinct, so at most one shift matches. Returns null otherwise, e.g. for 8–12.
		 */
		fun getShiftByInterval(intervalFrom: Int, intervalTo: Int): Shift? {
			for (shift in values()) {
				if (shift.intervalFrom == intervalFrom && shift.intervalTo == intervalTo) {
					return shift
				}
			}
			return null
		}

		/**
		 * Minutes are dropped: a band 07:30–15:45 becomes hours 7 and 15 and maps to DAYSHIFT,
		 * while 08:00–12:00 matches nothing and yields DUMMY_BAND_SHIFT.
		 */
		fun getShiftOrDummy(curaBand: CuraBand): Shift {
			val shift = getShiftByInterval(curaBand.startTime.hour, curaBand.endTime.hour)
			return shift ?: DUMMY_BAND_SHIFT
		}

		/**
		 * The enum does not override toString, so this matches the constant name exactly and
		 * case-sensitively, e.g. "NIGHTSHIFT"; other text returns null.
		 */
		fun getShiftByName(name: String): Shift? {
			for (shift in values()) {
				if (shift.toString() == name) {
					return shift
				}
			}
			return null
		}
	}
}
