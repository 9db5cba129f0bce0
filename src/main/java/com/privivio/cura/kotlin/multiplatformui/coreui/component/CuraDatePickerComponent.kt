package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.libraries.extensions.isAfterOrEqual
import com.privivio.cura.kotlin.libraries.extensions.isBeforeOrEqual
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toLocalDate
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.cancel
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.clear
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range_before_date
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range_from_date
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.ok
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.validation_required
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError

import kotlin.time.Instant

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * Date picker component with CURA styled text field and dialog for date selection.
 * Displays selected date as text in the field and shows a DatePicker dialog when clicked.
 * Optionally shows error message when validation fails and validation callback is provided.
 *
 * @param date The selected date (null when nothing is selected)
 * @param onDateChanged Callback when date selection changes
 * @param label The label text to display above the text field
 * @param required Whether the field is mandatory
 * @param readOnly Whether the field is read-only - In read only mode it is not possible to clear current selected date
 * @param enabled Whether the field is enabled for interaction
 * @param hideIfEmptyInReadOnlyMode When true, hides the component if readOnly is true and date is null
 * @param minDate Optional minimum allowed date (inclusive)
 * @param minDateIsNow If true, sets minimum date to today
 * @param maxDate Optional maximum allowed date (inclusive)
 * @param maxDateIsNow If true, sets maximum date to today
 * @param validate Optional validation callback that returns error message or null for valid
 */
@Composable
fun CuraDatePickerComponent(
    date: LocalDate?,
    onDateChanged: (LocalDate?) -> Unit,
    label: String?,
    required: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    hideIfEmptyInReadOnlyMode: Boolean = false,
    minDate: LocalDate? = null,
    minDateIsNow: Boolean = false,
    maxDate: LocalDate? = null,
    maxDateIsNow: Boolean = false,
    validate: (suspend (LocalDate?) -> com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError?)? = null,
) {
    // Don't show anything if readOnly and nothing is selected (when hideIfEmptyInReadOnlyMode is enabled)
    if (hideIfEmptyInReadOnlyMode && readOnly && date == null) {
        // Returning before any remember call is allowed because this check is the first thing
        // done, keeping the composition structure stable for the rest of the function.
        return
    }

    // Track if the dialog is shown
    val showDialog = rememberSaveable { mutableStateOf(false) }

    // Display text for selected date
    val dateText = date?.toDateDisplayString() ?: ""

    // Create a validation function that always validates the current date
    val validateDate = remember(validate, date) {
        // The text argument is ignored; validation always runs against the current date value, and
        // the key on date rebuilds the validator so it never checks a stale selection.
        validate?.let { validationFn ->
            val validator: suspend (String) -> ValidationError? = { validationFn(date) }
            validator
        }
    }

    // The field never accepts typed input; the date changes only through the clear button or the
    // dialog.
    CuraTextFieldComponent(
        value = dateText,
        onValueChange = {},
        label = label,
        required = required,
        readOnly = readOnly,
        singleLine = true,
        enabled = enabled,
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = null
            )
        },
        trailingIcon = {
            if(date != null && !required && enabled && !readOnly) {
                // Show clear icon when a date is selected and the field is not required
                IconButton(onClick = { onDateChanged(null) }) {
                    // Clearing is offered only for optional, enabled, editable fields, so a
                    // required field can never be set back to null from here.
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = Res.string.clear.localized(),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        },
        validate = validateDate,
        onFieldClick = {
            if(enabled && !readOnly) { showDialog.value = true }
        }
    )

    // Focus is cleared on both dismiss and confirm so the field does not stay focused after the
    // dialog closes.
    val focusManager = LocalFocusManager.current

    // Show dialog only when it should be shown
    if (showDialog.value) {
        // With no date selected the dialog opens on today, which may fall outside the allowed
        // range and then shows as not selectable.
        CuraDatePickerDialog(
            date = date ?: DateHelper.getNowAsLocalDate(),
            validate = validate,
            minDate = minDate,
            minDateIsNow = minDateIsNow,
            maxDate = maxDate,
            maxDateIsNow = maxDateIsNow,
            onDismiss = {
                showDialog.value = false
                focusManager.clearFocus()
            },
            onConfirm = { selectedDate ->
                onDateChanged(selectedDate)
                showDialog.value = false
                focusManager.clearFocus()
            }
        )
    }
}

/**
 * Internal date picker dialog composable with CURA styling.
 */
@Composable
private fun CuraDatePickerDialog(
    date: LocalDate,
    validate: (suspend (LocalDate?) -> ValidationError?)?,
    minDate: LocalDate?,
    minDateIsNow: Boolean,
    maxDate: LocalDate?,
    maxDateIsNow: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit
) {

    // Keeps the last non-null selection for confirm, seeded with the incoming date; it is only
    // updated when the picker reports a date, so a cleared picker never confirms null.
    val selectedDate = rememberSaveable { mutableStateOf(date) }

    // Track validation error for the selected date
    val validationError = remember { mutableStateOf<ValidationError?>(null) }

    // Determine effective min and max constraints
    val effectiveMinDate = if (minDateIsNow) LocalDate.now() else minDate
    // Today is recomputed on every recomposition, so a dialog left open across midnight moves its
    // bound to the new day.
    val effectiveMaxDate = if (maxDateIsNow) LocalDate.now() else maxDate

    // Compute the selectable year range based on min and max dates
    val startYear = effectiveMinDate?.year ?: DatePickerDefaults.YearRange.first
    // Without bounds the picker falls back to its default year range; with a bound, years outside
    // the bound's year are removed from the year list while day-level limits come from
    // isSelectableDate.
    val endYear = effectiveMaxDate?.year ?: DatePickerDefaults.YearRange.last

    // Initial selection as UTC milliseconds at the start of the given date, or none when the date
    // lies outside the effective bounds
    val initialDateMillis = date.takeIf { d ->
        (effectiveMinDate == null || d.isAfterOrEqual(effectiveMinDate)) &&
            (effectiveMaxDate == null || d.isBeforeOrEqual(effectiveMaxDate))
    }?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()

    // Create the DatePickerState with initial selected date
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDateMillis,
        yearRange = IntRange(startYear, endYear),
        selectableDates = object : SelectableDates {
            // The picker passes dates as UTC midnight milliseconds, matching how the initial
            // selection is built from UTC start of day, so the conversion back lands on the same
            // calendar day.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Convert the UTC timestamp to a LocalDate and check against bounds
                val localDate = Instant.fromEpochMilliseconds(utcTimeMillis).toLocalDate()
                // A date strictly before the effective minimum is rejected, so the minimum itself
                // stays selectable; the same inclusive rule applies to the maximum below.
                if (effectiveMinDate != null && !localDate.isAfterOrEqual(effectiveMinDate)) return false
                if (effectiveMaxDate != null && !localDate.isBeforeOrEqual(effectiveMaxDate)) return false

                return true
            }
        }
    )

    // Validate whenever the selection changes
    LaunchedEffect(datePickerState.selectedDateMillis) {
        // A null selection means no date passed the picker's own checks, so the range error is
        // shown instead of the caller's validation, which only ever receives non-null dates here.
        datePickerState.selectedDateMillis?.let { millis ->
            val selDate = Instant.fromEpochMilliseconds(millis).toLocalDate()
            // Record latest selection for confirm
            selectedDate.value = selDate
            // Validate using injected callback
            validationError.value = validate?.invoke(selDate)
        } ?: run {
            // No date selected
            validationError.value = invalidDateError(effectiveMinDate, effectiveMaxDate)
        }
    }

    // Platform default width is turned off so the surface below can set its own maximum width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier
                .widthIn(max = CuraDimension.datePickerMaxWidth),
            shape = CuraDimension.curaRoundedCornerShapeDefault
        ) {
            // The picker column takes leftover height without filling it and scrolls, keeping the
            // footer buttons visible on short screens.
            Column {
                // Date picker content
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                ) {
                    DatePicker(state = datePickerState)
                }

                // Footer with buttons
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth()
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CuraDimension.value16dp,
                            top = CuraDimension.value8dp,
                            end = CuraDimension.value8dp,
                            bottom = CuraDimension.value8dp
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Display validation error if exists
                    validationError.value?.let {
                        // The error text takes the remaining row width, pushing the buttons to the
                        // end.
                        CuraValidationErrorTextComponent(
                            modifier = Modifier.weight(1f),
                            text = it.text.localized(*it.args.toTypedArray())
                        )
                    }

                    CuraButtonComponent(
                        text = Res.string.cancel.localized(),
                        onClick = onDismiss
                    )

                    Spacer(modifier = Modifier.width(CuraDimension.value8dp))

                    // Confirm is disabled while any validation error is shown, covering both
                    // caller errors and the missing-selection range message.
                    CuraButtonComponent(
                        text = Res.string.ok.localized(),
                        onClick = {
                            onConfirm(selectedDate.value)
                        },
                        primary = true,
                        enabled = validationError.value == null,
                        autoFocus = true
                    )
                }
            }
        }
    }
}

// Builds the error describing the allowed date range
private fun invalidDateError(minDate: LocalDate?, maxDate: LocalDate?): ValidationError {

    // Branch order matters: both bounds give the range message, one bound its own message, and no
    // bounds falls back to the required message.
    return when {
        minDate != null && maxDate != null -> ValidationError(
            text = Res.string.date_out_of_range,
            args = listOf(minDate.toDateDisplayString(), maxDate.toDateDisplayString())
        )
        minDate != null -> ValidationError(
            text = Res.string.date_out_of_range_from_date,
            args = listOf(minDate.toDateDisplayString())
        )
        maxDate != null -> ValidationError(
            text = Res.string.date_out_of_range_before_date,
            args = listOf(maxDate.toDateDisplayString())
        )
        else -> ValidationError(
            text = Res.string.validation_required
        )
    }
}
