/*
 * Shows a picked date period as text in a CuraTextFieldComponent and, when the field is clicked,
 * opens a dialog built around the Material 3 DateRangePicker. The public composable keeps only
 * whether the dialog is visible. The caller owns the period, receives changes through
 * onPeriodChanged, and must pass the new value back as selectedPeriod. The private dialog keeps
 * its own working copy of the period and derives a validation error from the picker state in a
 * LaunchedEffect. It reports a range only when OK is pressed, and OK is enabled only for a
 * complete, error-free period. Dates are passed to the picker as epoch milliseconds at UTC start
 * of day and converted back with toLocalDate.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.libraries.extensions.isAfter
import com.privivio.cura.kotlin.libraries.extensions.isBefore
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toLocalDate
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.isCompactHeight
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.cancel
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_period_end_required
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_period_exceeds_max_days
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.date_period_start_required
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.ok
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Date period picker component.
 *
 * It uses as a base item the [CuraTextFieldComponent], with its optional behavior, such as:
 * - readonly, when you just want to show the text and no selection
 * - label
 * - required
 * - validation
 *
 * @param minDate the minimum selectable date, optional.
 * @param maxDate the maximum selectable date, optional.
 * @param maxPeriodDays the maximum number of days the picked period may span, optional.
 * @param validate lambda where you would validate the picked period on the fly, returning null if it's valid or a [ValidationError] if it's not valid.
 *
 * It uses [DateRangePicker] to show the component to pick up the date.
 */
@ExperimentalTime
@ExperimentalMaterial3Api
@Composable
fun CuraDatePeriodPickerComponent(
    selectedPeriod: DateRange?,
    onPeriodChanged: (DateRange?) -> Unit,
    label: String? = null,
    required: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    hideIfEmptyInReadOnlyMode: Boolean = false,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    maxPeriodDays: Int? = null,
    validate: (suspend (DateRange?) -> ValidationError?)? = null,
) {
    // All three conditions must hold for the early return, and then nothing at all is composed,
    // not even the text field or any remembered state.
    if (hideIfEmptyInReadOnlyMode) {
        if (readOnly) {
            if (selectedPeriod == null) {
                return
            }
        }
    }

    // Saveable, so an open dialog stays open when the screen's saved state is restored.
    val showPicker = rememberSaveable { mutableStateOf(false) }

    // With no period the field shows an empty string; otherwise both ends are formatted with
    // toDateDisplayString and joined by an en dash.
    val text = selectedPeriod?.let {
        "${it.start.toDateDisplayString()} – ${it.endInclusive.toDateDisplayString()}"
    } ?: ""

    // Read during composition because the dialog callbacks below run outside it; clearing focus
    // after closing keeps the text field from staying focused.
    val focusManager = LocalFocusManager.current

    // onValueChange ignores input, so the text changes only through selectedPeriod. The text
    // field's String-based validate is adapted to ignore its argument and validate selectedPeriod
    // instead, and it is re-remembered whenever the lambda or the period changes.
    CuraTextFieldComponent(
        value = text,
        onValueChange = {
        },
        label = label,
        required = required,
        readOnly = readOnly,
        enabled = enabled,
        trailingIcon = {
            if ((selectedPeriod != null) && !required && enabled && !readOnly) {
                // Shown only for an optional, enabled, editable field that has a value. It sends
                // null to the caller and does not change any local state.
                IconButton(
                    onClick = {
                        onPeriodChanged.invoke(null)
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                    )
                }
            }
        },
        validate = validate?.let { v ->
            remember<suspend (String) -> ValidationError?>(v, selectedPeriod) {
                { v(selectedPeriod) }
            }
        },
        onFieldClick = {
            if (enabled && !readOnly) {
                // Clicks on a disabled or read-only field leave the dialog closed.
                showPicker.value =
                    true
            }
        },
    )

    // The dialog's remembered state exists only while it is composed, so each reopening starts
    // again from the current selectedPeriod.
    if (showPicker.value) {
        // Both callbacks close the dialog and clear focus, but only onConfirm reports a period to
        // the caller.
        CuraDatePeriodPickerDialog(
            initialPeriod = selectedPeriod,
            minDate = minDate,
            maxDate = maxDate,
            maxPeriodDays = maxPeriodDays,
            validate = validate,
            onDismiss = {
                showPicker.value = false
                focusManager.clearFocus()
            },
            onConfirm = {
                onPeriodChanged(it)
                showPicker.value = false
                focusManager.clearFocus()
            },
        )
    }
}

/**
 * Edits stay local to the dialog until OK. Cancel and dismiss discard them.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "ViewModelForwarding")
@ExperimentalMaterial3Api
@ExperimentalTime
@Composable
private fun CuraDatePeriodPickerDialog(
    initialPeriod: DateRange?,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    maxPeriodDays: Int?,
    validate: (suspend (DateRange?) -> ValidationError?)?,
    onDismiss: () -> Unit,
    onConfirm: (DateRange) -> Unit,
) {
    // Null until both start and end are picked, because the effect below writes it only for a
    // complete range.
    val currentPeriod = rememberSaveable { mutableStateOf(initialPeriod) }

    // Not saveable; the LaunchedEffect recomputes it whenever it runs, including on first
    // composition.
    val validationError: MutableState<ValidationError?> = remember { mutableStateOf(null) }

    // Remembers the last seen start millis, so the effect can detect the change from no start to a
    // start. With an initial period it begins non-null, and later picks then cause no reset.
    val selectedStartDate =
        rememberSaveable { mutableStateOf(initialPeriod?.start?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()) }
    // Bumped when a start date gets picked, so the picker is recreated
    val pickerResetKey = rememberSaveable { mutableStateOf(0) }

    // The year range falls back to the picker defaults per side. With only minDate set, for
    // example, it runs from minDate's year to DatePickerDefaults.YearRange.last.
    val dateRangePickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = initialPeriod?.start?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds(),
        initialSelectedEndDateMillis = initialPeriod?.endInclusive?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds(),
        yearRange = IntRange(
            minDate?.year ?: DatePickerDefaults.YearRange.first,
            maxDate?.year ?: DatePickerDefaults.YearRange.last,
        ),
        selectableDates = object : SelectableDates {
            // Defers to the default, so every year in yearRange stays selectable; the limits are
            // enforced per day below.
            override fun isSelectableYear(year: Int): Boolean {
                return super.isSelectableYear(year)
            }

            // The picker passes UTC day millis, which are turned into a LocalDate. The date is
            // rejected if it is before minDate or after maxDate, and a null bound imposes no limit
            // on that side.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val date = Instant.fromEpochMilliseconds(utcTimeMillis).toLocalDate()
                if (minDate != null) {
                    if (date.isBefore(minDate)) {
                        return false
                    }
                }
                if (maxDate != null) {
                    if (date.isAfter(maxDate)) {
                        return false
                    }
                }
                return true
            }
        },
    )

    // Keyed on both ends, so it reruns on every selection change and once on entry. A change while
    // validate is suspended cancels that run and starts a new one.
    LaunchedEffect(dateRangePickerState.selectedStartDateMillis, dateRangePickerState.selectedEndDateMillis) {
        val newStartDate = dateRangePickerState.selectedStartDateMillis
        val newEndDate = dateRangePickerState.selectedEndDateMillis

        // Only the change from no start to a start bumps the key, which makes the key block below
        // recreate the DateRangePicker.
        if (selectedStartDate.value == null && newStartDate != null) {
            pickerResetKey.value += 1
        }
        // Stored after the check, so the next run compares against this value.
        selectedStartDate.value = newStartDate

        val start = newStartDate?.let { Instant.fromEpochMilliseconds(it).toLocalDate() }
        val endInclusive = newEndDate?.let { Instant.fromEpochMilliseconds(it).toLocalDate() }

        // A half-picked range leaves currentPeriod null, which keeps OK disabled.
        currentPeriod.value = if ((start != null) && (endInclusive != null)) {
            DateRange(start = start, endInclusive = endInclusive)
        } else {
            null
        }

        // Checks run in order, and the first match wins: missing start, missing end, span too
        // long, then the caller's validate. The caller's lambda therefore sees only complete
        // periods that are within the limit.
        validationError.value = when {
            start == null -> ValidationError(text = Res.string.date_period_start_required)
            endInclusive == null -> ValidationError(text = Res.string.date_period_end_required)
            // The span counts both ends. A start on day 10 and an end on day 16 give 16 − 10 + 1 =
            // 7 days, which passes with maxPeriodDays 7 and fails with 6.
            maxPeriodDays != null && (endInclusive.toEpochDays() - start.toEpochDays() + 1) > maxPeriodDays ->
                ValidationError(
                    text = Res.string.date_period_exceeds_max_days,
                    args = listOf(maxPeriodDays.toString()),
                )
            else -> validate?.invoke(currentPeriod.value)
        }
    }

    // Turning off the platform default width lets the Surface's widthIn cap decide the dialog
    // width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        Surface(
            modifier = Modifier
                .widthIn(max = CuraDimension.datePickerMaxWidth)
                .heightIn(max = CuraDimension.datePickerMaxHeight),
            shape = CuraDimension.curaRoundedCornerShapeDefault,
        ) {
            Column {
                // A new key value discards and rebuilds the picker subtree. dateRangePickerState
                // is created outside the key, so the selection survives the rebuild.
                key(pickerResetKey.value) {
                    // Weight without fill lets the picker shrink within the Surface's max height,
                    // leaving room for the divider and button row below.
                    DateRangePicker(
                        state = dateRangePickerState,
                        modifier = Modifier.weight(1f, fill = false),
                        title = if (isCompactHeight()) {
                            // On compact height the title is dropped to save vertical space; the
                            // headline still shows the selected dates.
                            null
                        } else {
                            {
                                DateRangePickerDefaults.DateRangePickerTitle(
                                    displayMode = dateRangePickerState.displayMode,
                                    modifier = Modifier.padding(
                                        PaddingValues(
                                            start = CuraDimension.value16dp,
                                            end = CuraDimension.value16dp,
                                            top = CuraDimension.value16dp,
                                            bottom = CuraDimension.value4dp,
                                        )
                                    ),
                                )
                            }
                        },
                        headline = {
                            DateRangePickerDefaults.DateRangePickerHeadline(
                                selectedStartDateMillis = dateRangePickerState.selectedStartDateMillis,
                                selectedEndDateMillis = dateRangePickerState.selectedEndDateMillis,
                                displayMode = dateRangePickerState.displayMode,
                                dateFormatter = remember { DatePickerDefaults.dateFormatter() },
                                modifier = Modifier.padding(
                                    PaddingValues(
                                        start = CuraDimension.value16dp,
                                        end = CuraDimension.value16dp,
                                    )
                                ),
                            )
                        },
                        showModeToggle = false,
                    )
                }
                HorizontalDivider(modifier = Modifier.fillMaxWidth())

                // Vertical padding of the button row collapses to zero on compact height.
                val rowTopBottom =
                    if (isCompactHeight()) CuraDimension.value0dp else CuraDimension.value8dp
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            start = CuraDimension.value16dp,
                            top = rowTopBottom,
                            end = CuraDimension.value8dp,
                            bottom = rowTopBottom
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Copied to a local val so the null check smart-casts; the state property
                    // itself cannot be smart-cast.
                    val localValidationError = validationError.value
                    if (localValidationError != null) {
                        // The weight takes the remaining row width, keeping the buttons at the
                        // end. The args are spread as format arguments into the localized text.
                        CuraValidationErrorTextComponent(
                            text = localValidationError.text.localized(
                                *localValidationError.args.toTypedArray()
                            ),
                            modifier = Modifier.weight(1f),
                        )
                    }

                    CuraButtonComponent(
                        text = Res.string.cancel.localized(),
                        onClick = {
                            onDismiss()
                        },
                    )

                    Spacer(modifier = Modifier.width(CuraDimension.value8dp))

                    // Enabled only when currentPeriod is non-null and there is no error, so the
                    // non-null assertion in onClick holds whenever the button can be pressed.
                    CuraButtonComponent(
                        text = Res.string.ok.localized(),
                        primary = true,
                        enabled = (currentPeriod.value != null) && (validationError.value == null),
                        autoFocus = true,
                        onClick = {
                            onConfirm(currentPeriod.value!!)
                        },
                    )
                }
            }
        }
    }
}
