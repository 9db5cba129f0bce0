/*
 * Checks FieldValidator.validateDateTimeField against lower and upper bounds. The error's resource
 * and arguments show which message is chosen and how the bounds are formatted. A missing value is
 * an error only when the field is required.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.validation

import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range_from_date
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.validation_required
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FieldValidatorTest {

    /**
     * The 45 seconds test minute alignment: the bound acts as 10:00, as the formatted argument
     * 10:00 shows.
     */
    private val min = LocalDateTime(2024, 3, 1, 10, 0, 45)
    private val max = LocalDateTime(2024, 3, 1, 12, 0)

    @Test
    fun dateTimeBoundsCompareWholeMinutes() {
        // Seconds before the lower bound but in the same minute: accepted.
        assertNull(FieldValidator.validateDateTimeField(LocalDateTime(2024, 3, 1, 10, 0, 10), true, min, null))

        // A minute earlier: rejected, naming the minute-aligned lower bound.
        val error = FieldValidator.validateDateTimeField(LocalDateTime(2024, 3, 1, 9, 59), true, min, null)
        // The lower-bound-only message is chosen because max is null here.
        assertEquals(Res.string.date_out_of_range_from_date, error?.text)
        assertEquals(listOf("01.03.24 10:00"), error?.args)
    }

    @Test
    fun bothBoundsGiveTheRangeMessageAndARequiredValueMustBeSet() {
        // 12:01 is one minute past the 12:00 upper bound. With both bounds set, the range message
        // carries both formatted bounds.
        val error = FieldValidator.validateDateTimeField(LocalDateTime(2024, 3, 1, 12, 1), true, min, max)
        assertEquals(Res.string.date_out_of_range, error?.text)
        assertEquals(listOf("01.03.24 10:00", "01.03.24 12:00"), error?.args)

        // A null value gives the required message when required is true. When required is false,
        // null passes no matter what the bounds are.
        assertEquals(Res.string.validation_required, FieldValidator.validateDateTimeField(null, true, min, max)?.text)
        assertNull(FieldValidator.validateDateTimeField(null, false, min, max))
    }
}
