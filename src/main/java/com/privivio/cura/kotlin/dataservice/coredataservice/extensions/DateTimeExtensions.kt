/*
 * Formats a date as a localized weekday name followed by its display date, and counts the days a
 * DateRange covers with both ends included.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.extensions

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate

fun LocalDate.toWeekdayDateDisplayString(resourceManager: BaseResourceManager): String {
	val dayOfWeekString = when (dayOfWeek) {
		DayOfWeek.MONDAY -> resourceManager.getString("weekday_monday")
		DayOfWeek.TUESDAY -> resourceManager.getString("weekday_tuesday")
		DayOfWeek.WEDNESDAY -> resourceManager.getString("weekday_wednesday")
		DayOfWeek.THURSDAY -> resourceManager.getString("weekday_thursday")
		DayOfWeek.FRIDAY -> resourceManager.getString("weekday_friday")
		DayOfWeek.SATURDAY -> resourceManager.getString("weekday_saturday")
		DayOfWeek.SUNDAY -> resourceManager.getString("weekday_sunday")
	}
	// The result has the form "<weekday> - <date>", with the weekday text taken from the resource
	// manager.
	return "$dayOfWeekString - ${this.toDateDisplayString()}"
}

/**
 * Both ends count, so a range from the 1st to the 3rd gives 3 - 1 + 1 = 3 days, and equal ends
 * give 1.
 */
fun DateRange.lengthInDays(): Long = endInclusive.toEpochDays() - start.toEpochDays() + 1
