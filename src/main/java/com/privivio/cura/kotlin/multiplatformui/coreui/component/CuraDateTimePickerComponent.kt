/*
 * Shows a non-editable text field holding a formatted date-time and, when the field is clicked,
 * opens a dialog with Date and Time tabs that builds a new LocalDateTime. The public composable
 * owns the dialog's visibility flag and the focus manager. It renders the field and a clear
 * button, passes the dialog the current value or a fallback start, and closes the dialog on either
 * outcome. The dialog keeps its own draft value and rebuilds it in an effect whenever the date or
 * time picker state changes, then sets either the caller's validation result or a range error. The
 * OK button reports the draft only while no error is set.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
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
import com.privivio.cura.kotlin.libraries.extensions.toDateTimeDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toLocalDate
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.cancel
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range_before_date
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_out_of_range_from_date
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.ok
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.outline_cancel
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.validation_required
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

import org.jetbrains.compose.resources.painterResource

/**
 * A composable function that displays a text field for selecting a date and time.
 *
 * The CuraDateTimePickerComponent displays a text field for selecting a date and time. When the text
 * field is clicked, a date picker dialog is shown. The user can select a date and click on the ok button.
 *
 * The text field can also be set to readonly. In this case, the user cannot select a date, but the
 * selected date is displayed.
 *
 * The text field can be set to required. In this case, the user must select a date. If the user does
 * not select a date, an error message is displayed.
 *
 * @param selectedDateTime The selected date and time.
 * @param onDateTimeChanged Callback to be invoked when the date and time selection changes.
 * @param label Optional label for the text field.
 * @param required Indicates whether the text field is required to have user input.
 * @param readOnly Indicates whether the text field is read-only.
 * @param enabled Indicates whether the text field is enabled.
 * @param hideIfEmptyInReadOnlyMode Indicates whether to hide the text field if no date and time is selected and it is in read only mode.
 * @param minDateTimeIsNow Minimum date and time can be selected is current date and time if true.
 * @param minDateTime Minimum date and time can be selected.
 * @param maxDateTimeIsNow Maximum date and time can be selected is current date and time if true.
 * @param maxDateTime Maximum date and time can be selected.
 * @param validate Callback invoked to validate the entered date and time. Returns [ValidationError] or null if the date and time is valid.
 */
@Composable
fun CuraDateTimePickerComponent(
    selectedDateTime: LocalDateTime?,
    onDateTimeChanged: (LocalDateTime?) -> Unit,
    label: String? = null,
    required: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    hideIfEmptyInReadOnlyMode: Boolean = false,
    minDateTime: LocalDateTime? = null,
    minDateTimeIsNow: Boolean = false,
    maxDateTime: LocalDateTime? = null,
    maxDateTimeIsNow: Boolean = false,
    validate: (suspend (date: LocalDateTime?) -> ValidationError?)? = null,
) {
    // Returns before any state is remembered, so a hidden read-only field composes nothing, not
    // even the text field.
    if (hideIfEmptyInReadOnlyMode && readOnly && selectedDateTime == null) return

    // Saveable, so an open dialog stays open across configuration changes or process recreation.
    val visibilityState = rememberSaveable { mutableStateOf(false) }
    // A null selection shows as an empty string, which is what the text field's required check
    // sees.
    val text = selectedDateTime?.toDateTimeDisplayString() ?: ""

    // Adapts the caller's LocalDateTime validator to the String-based validator the text field
    // expects. The string argument is ignored, and the current selectedDateTime is validated
    // instead. The lambda is remembered per validator and per selection, so a new selection
    // produces a new lambda. When validate is null, the text field gets no validator.
    val textFieldValidate: (suspend (String) -> ValidationError?)? = validate?.let {
        remember(it, selectedDateTime) {
            val validator: suspend (String) -> ValidationError? = { _ -> it(selectedDateTime) }
            validator
        }
    }

    // nonEditable keeps the keyboard out, so the only ways to change the value are the dialog and
    // the clear button.
    CuraTextFieldComponent(
        value = text,
        label = label,
        required = required,
        readOnly = readOnly,
        enabled = enabled,
        nonEditable = true,
        validate = textFieldValidate,
        // This will not be called because is readonly. Therefore, it is just an empty method.
        onValueChange = remember {
            {_ -> }
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.CalendarMonth,
                contentDescription = null
            )
        },
        trailingIcon = {
            if (selectedDateTime != null && !required && enabled && !readOnly) {
                // The clear button appears only when there is a value to clear, the field is not
                // required, and the field is editable. Clearing sends null to the caller without
                // opening the dialog.
                IconButton(
                    onClick = remember(onDateTimeChanged) {
                        { onDateTimeChanged(null) }
                    },
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.outline_cancel),
                        contentDescription = null,
                    )
                }
            }
        },
        onFieldClick = remember(enabled, readOnly, visibilityState) {
            {
                // Rechecked inside the click so a disabled or read-only field never opens the
                // dialog, even if the text field forwards the click.
                if (enabled && !readOnly) {
                    visibilityState.value = true
                }
            }
        },
    )

    val focusManager = LocalFocusManager.current
    if (visibilityState.value) {
        // With no selection, the dialog starts from DateHelper.localNowMinuteAligned instead of a
        // null date. Its seconds are then dropped anyway when the draft is rebuilt.
        val init = selectedDateTime
            ?: DateHelper.localNowMinuteAligned

        // The nullable-argument validator fits the dialog's non-null parameter type because Kotlin
        // function types accept a wider argument type.
        CuraDateTimePickerDialog(
            time = init,
            validate = validate,
            minDateTime = minDateTime,
            minDateTimeIsNow = minDateTimeIsNow,
            maxDateTime = maxDateTime,
            maxDateTimeIsNow = maxDateTimeIsNow,
            onDismiss = remember(visibilityState, focusManager) {
                {
                    // Hides the dialog and clears focus, so the text field does not stay focused
                    // after the dialog closes.
                    visibilityState.value = false
                    focusManager.clearFocus()
                }
            },
            onConfirm = remember(visibilityState, focusManager, onDateTimeChanged) {
                { dateTime ->
                    onDateTimeChanged(dateTime)
                    // The new value is reported before the dialog is hidden, and focus is cleared
                    // the same way as on dismiss.
                    visibilityState.value = false
                    focusManager.clearFocus()
                }
            }
        )
    }
}

/**
 * Keeps a draft date-time built from a DatePicker and a 24-hour TimePicker. It restricts
 * selectable days to the resolved bounds and enables OK only while the draft has no validation
 * error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CuraDateTimePickerDialog(
    time: LocalDateTime,
    validate: (suspend (date: LocalDateTime) -> ValidationError?)?,
    minDateTime: LocalDateTime?,
    minDateTimeIsNow: Boolean,
    maxDateTime: LocalDateTime?,
    maxDateTimeIsNow: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (dateTime: LocalDateTime) -> Unit,
) {

    // Saved tab index: 0 shows the date picker and 1 shows the time picker.
    var selectedTab = rememberSaveable { mutableIntStateOf(0) }
    // Seeded from time only on first composition. Afterwards, only the effect below writes it.
    var newSelectedDateTime = rememberSaveable { mutableStateOf(time) }
    // Not saveable, because the effect reruns on recreation and recomputes the error from the
    // restored picker states.
    var validationError = remember { mutableStateOf<ValidationError?>(null) }

    // The IsNow flags override any explicit bound. Now is read again on every recomposition, so
    // the bounds can move while the dialog is open.
    val resolvedMinDateTime = if (minDateTimeIsNow) LocalDateTime.now() else minDateTime
    val resolvedMaxDateTime = if (maxDateTimeIsNow) LocalDateTime.now() else maxDateTime

    // The date picker works in UTC milliseconds. Converting time with UTC keeps its calendar day.
    // For example, 2024-03-05T10:30 becomes the instant 2024-03-05T10:30Z, so March 5 is
    // preselected.
    val startMillis = time
        .toInstant(TimeZone.UTC)
        .toEpochMilliseconds()

    // Only the bound years narrow the picker's year list. For example, a minimum of 2020-06-01
    // with no maximum gives 2020 up to the last default year. Days within those years are filtered
    // by selectableDates.
    val yearRange = IntRange(
        start = resolvedMinDateTime?.year ?: DatePickerDefaults.YearRange.first,
        endInclusive = resolvedMaxDateTime?.year ?: DatePickerDefaults.YearRange.last,
    )

    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = startMillis,
        yearRange = yearRange,
        selectableDates = object : SelectableDates {
            // Compares whole days only, so the bound's time of day is ignored here. With a minimum
            // of 2024-03-05T14:00, March 4 is rejected but March 5 stays selectable, even at a
            // time before 14:00.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val date = Instant
                    .fromEpochMilliseconds(utcTimeMillis)
                    .toLocalDate()

                if (
                    resolvedMinDateTime != null &&
                    !date.isAfterOrEqual(resolvedMinDateTime.date)
                ) {
                    // Rejects days before the minimum's date.
                    return false
                }

                if (
                    resolvedMaxDateTime != null &&
                    !date.isBeforeOrEqual(resolvedMaxDateTime.date)
                ) {
                    // Rejects days after the maximum's date.
                    return false
                }

                return true
            }
        },
    )

    // Starts from the hour and minute of time, and always uses the 24-hour layout regardless of
    // locale.
    val timePickerState = rememberTimePickerState(
        initialHour = time.hour,
        initialMinute = time.minute,
        is24Hour = true,
    )

    // Keyed on the selected day, the hour and the minute, so it runs once at start and again after
    // each change in either tab. Because validate is a suspend function, it runs in this
    // coroutine. The coroutine is cancelled if a key changes before validation finishes.
    LaunchedEffect(
        key1 = datePickerState.selectedDateMillis,
        key2 = timePickerState.hour,
        key3 = timePickerState.minute,
    ) {
        // Combines the picked day with the picker's hour and minute, and sets seconds and
        // nanoseconds to zero. For example, March 5 with 09:07 gives 2024-03-05T09:07:00.
        datePickerState.selectedDateMillis?.let {
            val date = Instant
                .fromEpochMilliseconds(it)
                .toLocalDate()

            newSelectedDateTime.value = LocalDateTime(
                year = date.year,
                month = date.month,
                day = date.day,
                hour = timePickerState.hour,
                minute = timePickerState.minute,
                second = 0,
                nanosecond = 0,
            )

            // With no validator, this resets the error to null, which enables OK again.
            validationError.value = validate?.invoke(newSelectedDateTime.value)
        } ?: run {
            // No day is selected. The draft keeps its previous value, but the error disables OK
            // and explains the allowed range.
            validationError.value = invalidDateTimeError(resolvedMinDateTime, resolvedMaxDateTime)
        }
    }

    // Turns off the platform width so the Surface's maximum width controls the dialog's size.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
    ) {
        Surface(
            modifier = Modifier.widthIn(max = CuraDimension.datePickerMaxWidth),
            shape = CuraDimension.curaRoundedCornerShapeDefault,
        ) {
            // The inner column's weight with fill false lets the picker area shrink and scroll on
            // short screens. The preview row and buttons below it stay visible.
            Column(modifier = Modifier.Companion) {
                // Just a container for the scroll functionality.
                Column(
                    modifier = Modifier.Companion
                        .padding(top = CuraDimension.value8dp)
                        .weight(1f, fill = false)
                        .verticalScroll(state = rememberScrollState()),
                ) {
                    // The tab labels are fixed English strings, unlike the localized button texts.
                    SecondaryTabRow(
                        selectedTabIndex = selectedTab.intValue,
                    ) {
                        Tab(
                            selected = selectedTab.intValue == 0,
                            onClick = { selectedTab.intValue = 0 },
                            text = { Text(text = "Date") },
                        )
                        Tab(
                            selected = selectedTab.intValue == 1,
                            onClick = { selectedTab.intValue = 1 },
                            text = { Text(text = "Time") },
                        )
                    }

                    Spacer(modifier = Modifier.Companion.height(CuraDimension.value16dp))

                    // Render the correct content based on which tab is selected.
                    when (selectedTab.intValue) {
                        // Only the active tab's picker is composed. Both states live outside the
                        // when, so switching tabs keeps the chosen day and time.
                        0 -> DatePicker(
                            state = datePickerState,
                            title = null,
                            showModeToggle = true,
                        )
                        1 -> Box(
                            modifier = Modifier.Companion.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            TimePicker(state = timePickerState)
                        }
                    }
                }

                HorizontalDivider(modifier = Modifier.Companion.fillMaxWidth())

                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(
                            start = CuraDimension.value12dp,
                            top = CuraDimension.value8dp,
                        ),

                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.Top,
                ) {
                    // This row previews the draft exactly as the text field will format it after
                    // OK.
                    Icon(
                        imageVector = Icons.Filled.Event,
                        contentDescription = null,
                    )

                    Spacer(
                        modifier = Modifier.Companion.width(
                            CuraDimension.value8dp,
                        ),
                    )

                    Text(
                        text = newSelectedDateTime.value.toDateTimeDisplayString(),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }

                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(
                            start = CuraDimension.value16dp,
                            end = CuraDimension.value8dp,
                            bottom = CuraDimension.value8dp,
                        ),

                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Companion.CenterVertically,
                ) {
                    // The error text takes the remaining row width through weight, which pushes
                    // the buttons to the end.
                    validationError.value?.let {
                        CuraValidationErrorTextComponent(
                            text = localized(it.text, *it.args.toTypedArray()),
                            modifier = Modifier.Companion
                                .weight(1f)
                        )
                    }

                    // Cancel uses the same callback as an outside tap or the back action, so the
                    // draft is discarded.
                    CuraButtonComponent(
                        text = localized(Res.string.cancel),
                        onClick = onDismiss
                    )

                    Spacer(
                        modifier = Modifier.Companion.width(
                            CuraDimension.value8dp,
                        ),
                    )

                    // Sends the current draft, read when clicked. It is disabled while any
                    // validation or range error is set.
                    CuraButtonComponent(
                        text = localized(Res.string.ok),
                        onClick = remember(onConfirm, newSelectedDateTime) {
                            {
                                onConfirm(newSelectedDateTime.value)
                            }
                        },
                        primary = true,
                        enabled = validationError.value == null,
                    )
                }
            }
        }
    }
}

/**
 * Picks the message from whichever bounds exist. With both bounds, it uses the range text with two
 * formatted arguments. With only a minimum or only a maximum, it uses one argument. With no
 * bounds, it falls back to the required message with no arguments.
 */
private fun invalidDateTimeError(
    minDateTime: LocalDateTime?,
    maxDateTime: LocalDateTime?,
): ValidationError {
    return if (minDateTime != null && maxDateTime != null) {
        ValidationError(
            text = Res.string.date_out_of_range,
            args = listOf(
                minDateTime.toDateTimeDisplayString(),
                maxDateTime.toDateTimeDisplayString(),
            ),
        )
    } else if (minDateTime != null) {
        ValidationError(
            text = Res.string.date_out_of_range_from_date,
            args = listOf(minDateTime.toDateTimeDisplayString()),
        )
    } else if (maxDateTime != null) {
        ValidationError(
            text = Res.string.date_out_of_range_before_date,
            args = listOf(maxDateTime.toDateTimeDisplayString()),
        )
    } else {
        ValidationError(
            text = Res.string.validation_required,
        )
    }
}
