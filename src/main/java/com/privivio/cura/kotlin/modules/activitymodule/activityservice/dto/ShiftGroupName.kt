/*
 * Groups shifts into day, afternoon, night and an all-day bucket.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

enum class ShiftGroupName {
	DAYSHIFTGROUP, AFTERNOONSHIFTGROUP, NIGHTSHIFTGROUP, ALLDAYGROUP
}
