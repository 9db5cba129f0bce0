/*
 * Stateless checks for optional date, date-time and period fields, each returning either a
 * ValidationError or null when the value passes. A ValidationError holds a string resource and its
 * display arguments. Every check is a first-match when: a missing required value yields
 * validation_required, a missing optional value passes, and only then are bounds or length tested.
 * Callers render the returned resource with its args, and nothing is kept between calls.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.validation

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.dataservice.coredataservice.extensions.lengthInDays
import com.privivio.cura.kotlin.libraries.extensions.asMinuteAligned
import com.privivio.cura.kotlin.libraries.extensions.isAfter
import com.privivio.cura.kotlin.libraries.extensions.isBefore
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toDateTimeDisplayString
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range_before_date
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range_from_date
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_period_exceeds_max_days
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.validation_required
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

object FieldValidator {

    fun validateDateField(
        date: LocalDate?,
        required: Boolean,
        minDate: LocalDate?,
        maxDate: LocalDate?
    ): ValidationError? {
        // Branch order matters: when both bounds are set, an out-of-range date gets the combined
        // date_out_of_range message. So the one-sided messages appear only when the other bound is
        // null. Example: with min 1 Mar, max 31 Mar and date 5 Apr, the combined branch matches
        // and both bounds are shown as display strings.
        return when {
            required && date == null ->
                ValidationError(Res.string.validation_required)

            // This is reached only when the field is not required, so an absent optional date
            // passes.
            date == null ->
                null

            minDate != null && maxDate != null && (date.isBefore(minDate) || date.isAfter(maxDate)) ->
                ValidationError(
                    Res.string.date_out_of_range,
                    listOf(
                        minDate.toDateDisplayString(),
                        maxDate.toDateDisplayString()
                    )
                )

            minDate != null && date.isBefore(minDate) ->
                ValidationError(
                    Res.string.date_out_of_range_from_date,
                    listOf(minDate.toDateDisplayString())
                )

            maxDate != null && date.isAfter(maxDate) ->
                ValidationError(
                    Res.string.date_out_of_range_before_date,
                    listOf(maxDate.toDateDisplayString())
                )

            else ->
                null
        }
    }

    fun validateDateTimeField(
        dateTime: LocalDateTime?,
        required: Boolean,
        minDateTime: LocalDateTime?,
        maxDateTime: LocalDateTime?
    ): ValidationError? {
        return when {
            required && dateTime == null ->
                ValidationError(Res.string.validation_required)

            dateTime == null ->
                null

            // The value and both bounds all pass through asMinuteAligned before they are compared,
            // and the displayed bounds are aligned the same way, so the message shows exactly the
            // limits that were checked.
            run {
                val dt = dateTime.asMinuteAligned()
                val min = minDateTime?.asMinuteAligned()
                val max = maxDateTime?.asMinuteAligned()

                min != null && max != null &&
                (dt.isBefore(min) || dt.isAfter(max))
            } ->
                ValidationError(
                    Res.string.date_out_of_range,
                    listOf(
                        minDateTime!!.asMinuteAligned().toDateTimeDisplayString(),
                        maxDateTime!!.asMinuteAligned().toDateTimeDisplayString()
                    )
                )

            // Each run block recomputes its bound because when conditions cannot share locals; the
            // minDateTime!! below is reached only when this block found it non-null.
            run {
                val dt = dateTime.asMinuteAligned()
                val min = minDateTime?.asMinuteAligned()
                min != null && dt.isBefore(min)
            } ->
                ValidationError(
                    Res.string.date_out_of_range_from_date,
                    listOf(minDateTime!!.asMinuteAligned().toDateTimeDisplayString())
                )

            run {
                val dt = dateTime.asMinuteAligned()
                val max = maxDateTime?.asMinuteAligned()
                max != null && dt.isAfter(max)
            } ->
                ValidationError(
                    Res.string.date_out_of_range_before_date,
                    listOf(maxDateTime!!.asMinuteAligned().toDateTimeDisplayString())
                )

            else ->
                null
        }
    }

    fun validatePeriodField(
        period: DateRange?,
        required: Boolean,
        maxPeriodDays: Int?
    ): ValidationError? {
        return when {
            required && period == null ->
                ValidationError(Res.string.validation_required)

            period == null ->
                null

            // The check is strictly greater, so a period whose lengthInDays equals the maximum
            // passes; with maxPeriodDays 7, a length of 8 yields date_period_exceeds_max_days with
            // the argument "7".
            maxPeriodDays != null && period.lengthInDays() > maxPeriodDays ->
                ValidationError(
                    Res.string.date_period_exceeds_max_days,
                    listOf(maxPeriodDays.toString())
                )

            else ->
                null
        }
    }
}
