/*
 * Checks HolidayProvider.getDateWorkDaysFrom across Easter, addDays across a daylight-saving
 * change, and periodsOverlap with open and touching ends.
 */
package com.privivio.cura.kotlin.libraries.calendar

import com.privivio.cura.kotlin.libraries.extensions.addDays
import com.privivio.cura.kotlin.libraries.extensions.periodsOverlap
import java.util.TimeZone
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Deadlines counted in working days, built on the shared date extension functions. */
class WorkdayCalculationTest {

    /**
     * 27 March 2024 is a Wednesday, and the next workday after the skipped days is 2 April. The
     * result lands on the last millisecond of that day, not at 09:30.
     */
    @Test
    fun oneWorkdayFromTheWednesdayBeforeEasterIsTheTuesdayAfterAtTheEndOfTheDay() {
        // Maundy Thursday, Good Friday, the weekend and Easter Monday are skipped
        val deadline = HolidayProvider.getDateWorkDaysFrom(LocalDateTime(2024, 3, 27, 9, 30), 1)
        assertEquals(LocalDateTime(2024, 4, 2, 23, 59, 59, 999_000_000), deadline)
    }

    @Test
    fun addingADayAcrossTheClockChangeKeepsTheTimeOfDay() {
        // The JVM default zone is global, so the test restores it in finally to keep other tests
        // from being affected.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Copenhagen"))
            // the night to 31 March 2024 has only 23 hours there
            assertEquals(LocalDateTime(2024, 3, 31, 10, 0), LocalDateTime(2024, 3, 30, 10, 0).addDays(1))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun periodsWithoutAnEndStayOpenAndTouchingPeriodsOverlap() {
        val march1 = LocalDateTime(2024, 3, 1, 0, 0)
        val april1 = LocalDateTime(2024, 4, 1, 0, 0)
        // A null end leaves a period open, so any later start still overlaps.
        assertTrue(periodsOverlap(march1, null, LocalDateTime(2030, 1, 1, 0, 0), null))
        // The first period ends on 1 April and the second starts on 1 April: touching ends count
        // as an overlap. Moving the start to 2 April leaves no overlap.
        assertTrue(periodsOverlap(march1, april1, april1, null))
        assertFalse(periodsOverlap(march1, april1, april1.addDays(1), null))
    }
}
