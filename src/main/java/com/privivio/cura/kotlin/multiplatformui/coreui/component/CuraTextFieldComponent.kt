package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraColors
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.validation_required
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.rememberFieldValidation

import kotlinx.coroutines.launch

/**
 * A styled text field with a label, optional required indicator,
 * optional warning/error messages, and optional leading/trailing icons.
 *
 * Use the [validate] parameter for field-specific validation logic.
 * For the common required/not-empty check, set [required] to true instead —
 * it automatically validates that the input is not blank.
 *
 * ## Read-only vs Non-editable
 *
 * **[readOnly]** — the border is made transparent so the field looks like plain text.
 * The label does not switch to the focused colour and the character counter is hidden.
 *
 * **[nonEditable]** — the field is rendered like a normal text field (border visible),
 * but the underlying `readOnly` flag is set so the user can never change the text.
 * The character counter is hidden.
 *
 * Both map to `readOnly = true` on the underlying [OutlinedTextField].
 *
 * @param value Current field value.
 * @param onValueChange Called when the user modifies the field.
 * @param label Optional label displayed above the field.
 * @param largeLabel When `true`, renders the label in `labelLarge` style instead of
 *   the default `bodyMedium` style.
 * @param modifier Modifier for layout.
 * @param required When `true`, shows an asterisk on the label and automatically
 *   validates that [value] is not blank. No custom [validate] is needed for emptiness checks.
 * @param readOnly When `true`, renders a borderless, non-editable field.
 * @param nonEditable When `true`, the field keeps its normal border but the text cannot be changed.
 * @param enabled Passed to the underlying [OutlinedTextField].
 * @param hideIfEmptyInReadOnlyMode When `true`, the component renders nothing if the field
 *   is read-only **and** [value] is blank.
 * @param singleLine When `true`, line breaks are removed from entered text.
 * @param minLines Minimum number of visible lines. Mirrors the `minLines` of [OutlinedTextField].
 * @param autoFocus When `true`, the field requests focus when first composed.
 * @param scrollState When set, this scroll state is moved by the change in the field's height
 *   while the field is focused.
 * @param leadingIcon Optional leading icon.
 * @param trailingIcon Optional trailing icon.
 * @param validate Optional field-specific validation.
 * @param validationTrigger Passed on to the field validation.
 * @param errorVisible When `false`, validation errors are not shown.
 * @param warningText Optional warning shown below the field; also tints the border and container.
 * @param maxLength Optional character limit. Longer input is rejected, and a live counter
 *   (e.g. "47 / 200") is shown on the bottom-right unless the field is read-only or non-editable.
 * @param onFieldClick Optional callback invoked when the field gains focus.
 * @param placeholderText Optional placeholder shown in italics.
 */
@Composable
public fun CuraTextFieldComponent(
    value: String,
    onValueChange: (String) -> Unit = {},
    label: String?,
    largeLabel: Boolean = false,
    modifier: Modifier = Modifier,
    required: Boolean = false,
    readOnly: Boolean = false,
    nonEditable: Boolean = false,
    enabled: Boolean = true,
    hideIfEmptyInReadOnlyMode: Boolean = false,
    singleLine: Boolean = false,
    minLines: Int = 1,
    autoFocus: Boolean = false,
    scrollState: ScrollState? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    validate: (suspend (value: String) -> ValidationError?)? = null,
    validationTrigger: Any? = null,
    errorVisible: Boolean = true,
    warningText: String? = null,
    maxLength: Int? = null,
    onFieldClick: (() -> Unit)? = null,
    placeholderText: String? = null,
) {
    // Early return in read-only mode if value is blank and hideIfEmptyInReadOnlyMode is true.
    if (hideIfEmptyInReadOnlyMode && readOnly && value.isBlank()) {
        // Returning here skips every remembered state below, so toggling readOnly or value can add
        // or remove this composable's state. Saved focus and height are lost whenever the field is
        // hidden.
        return
    }

    // When required, automatically check that the value is not empty.
    // When not required, skip emptiness validation.
    val requiredError = if (required && value.isBlank()) {
        ValidationError(Res.string.validation_required)
    } else {
        null
    }

    // The required check is computed every recomposition from the current value and handed over
    // separately from the custom validator, so an empty required field errors even when validate
    // is null.
    val validationError = rememberFieldValidation(
        value = value,
        builtIn = requiredError,
        validate = validate,
        validationTrigger = validationTrigger,
    )
    // Only show the error message when errorVisible is set.
    val visibleErrorText = if (errorVisible) validationError.errorText else null

    var fieldHasBeenBroughtIntoFocus by rememberSaveable { mutableStateOf(false) }

    // Saved across configuration changes so the first size change after restoration is compared
    // with the previous height rather than with 0.
    var lastTextFieldHeight by rememberSaveable { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()

    val focusRequester = remember { FocusRequester() }

    if (autoFocus) {
        // Keyed on Unit, so focus is requested once per entry into composition, not each time
        // autoFocus stays true across recompositions.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    val colorScheme = MaterialTheme.colorScheme

    // Derive the label color once.
    val labelColor = when {
        // Error wins over focus, and focus over the large-label colour. In read-only mode focus
        // never switches the label to primary.
        visibleErrorText != null -> colorScheme.error
        fieldHasBeenBroughtIntoFocus && !readOnly -> colorScheme.primary
        largeLabel -> colorScheme.onSurface
        else -> colorScheme.onSurfaceVariant
    }

    val requiredStarColor = when {
        // The asterisk stays in the neutral colour until the field is focused and editable, or
        // until an error is visible.
        visibleErrorText == null && (!fieldHasBeenBroughtIntoFocus || readOnly) -> colorScheme.onSurfaceVariant
        else -> colorScheme.error
    }

    val isError = visibleErrorText != null
    val isWarning = warningText != null

    // The warning tint applies to both the focused and unfocused container. Disabled and error
    // states keep their own container colours.
    val fieldContainerColor = if (isWarning) CuraColors.warningContainer else colorScheme.primaryContainer

    // Border is hidden in read-only mode and uses the warning colour when a warning is shown.
    val borderFcoused: Color = when {
        // Read-only takes precedence over a warning, so a read-only field never shows a border
        // even when warningText is set.
        readOnly        -> Color.Transparent
        isWarning       -> CuraColors.warning
        else            -> colorScheme.primary
    }

    val borderBlurred: Color = when {
        readOnly        -> Color.Transparent
        isWarning       -> CuraColors.warning
        else            -> colorScheme.outline
    }

    val cleanMsg = visibleErrorText
    val curaTextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = fieldContainerColor,
        unfocusedContainerColor = fieldContainerColor,
        disabledContainerColor = colorScheme.primaryContainer,
        errorContainerColor = colorScheme.errorContainer,
        focusedBorderColor = borderFcoused,
        unfocusedBorderColor = borderBlurred,
    )

    val mainColumnModifier = modifier
        .then(validationError.revealModifier)
        .padding(vertical = CuraDimension.value8dp)

    Column(
        modifier = mainColumnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (label != null) {
            Text(
                text = buildAnnotatedString {
                    append(label)
                    if (required) {
                        withStyle(SpanStyle(color = requiredStarColor)) {
                            append(" *")
                        }
                    }
                },
                color = labelColor,
                style = if (largeLabel) {
                    MaterialTheme.typography.labelLarge
                } else {
                    MaterialTheme.typography.bodyMedium
                },
            )
        }
        val textModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onSizeChanged { size ->
                if (scrollState == null) return@onSizeChanged
                // The height bookkeeping runs inside the launched coroutine, so the stored height
                // is read and updated in the order the size changes are processed. The first
                // measurement after composition compares against 0 (or a restored value), which
                // yields a large diff; it only scrolls if the field is already focused at that
                // moment.
                coroutineScope.launch {
                    val height = size.height
                    val oldHeight = lastTextFieldHeight
                    lastTextFieldHeight = height
                    val diff = height - oldHeight
                    // Scrolling only while focused keeps a growing field (e.g. a new line of text,
                    // 48 -> 72 px) in view by moving the scroll position down by the same 24 px.
                    // Height changes of unfocused fields leave the scroll position alone.
                    if (fieldHasBeenBroughtIntoFocus && diff != 0) {
                        val currentScrollPosition = scrollState.value
                        val newPosition = currentScrollPosition + diff
                        scrollState.scrollTo(newPosition)
                    }
                }
            }.onFocusChanged {
                // The callback fires only on the transition from unfocused to focused, so repeated
                // focus events while already focused do not call onFieldClick again.
                if (!fieldHasBeenBroughtIntoFocus && it.isFocused) {
                    onFieldClick?.invoke()
                }
                // This flag tracks the current focus state, not a one-time "has ever been focused"
                // state. It drives the label colour, the asterisk colour and the scroll-on-resize
                // behaviour.
                fieldHasBeenBroughtIntoFocus = it.isFocused
            }
        OutlinedTextField(
            value = value,
            onValueChange = { newValue ->
                val sanitized = if (singleLine) {
                    // Only "\n" is stripped, so a pasted "a\nb" becomes "ab". The removal happens
                    // before the length check, which means the sanitized length is what counts
                    // against maxLength.
                    newValue.replace("\n", "")
                } else {
                    newValue
                }
                if (sanitized.length <= (maxLength ?: Int.MAX_VALUE)) {
                    onValueChange(sanitized)
                }
            },
            modifier = textModifier,
            enabled = enabled,
            // `nonEditable` maps to a readOnly TextField while keeping the regular border.
            readOnly = if (readOnly || nonEditable) true else false,
            isError = isError,
            placeholder = {
                if (placeholderText != null) {
                    Text(
                        text = placeholderText,
                        color = colorScheme.onSurfaceVariant,
                        fontStyle = FontStyle.Italic,
                    )
                }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            minLines = minLines,
            shape = CuraDimension.curaRoundedCornerShapeDefault,
            colors = curaTextFieldColors,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // A visible error replaces the warning, and only one message is ever shown. A blank
            // error string counts as no error here, though it still colours the label.
            if (!cleanMsg.isNullOrBlank()) {
                CuraValidationErrorTextComponent(
                    text = cleanMsg,
                    modifier = Modifier.weight(0.8f).padding(top = CuraDimension.value4dp),
                )
            }
            else if (warningText != null) {
                Text(
                    text = warningText,
                    modifier = Modifier.weight(0.8f).padding(top = CuraDimension.value4dp),
                    color = CuraColors.warning,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Weights 0.8 and 0.2 split the row, so the counter stays right-aligned even without a
            // message. The count is value.length, so with maxLength 200 and 47 characters it reads
            // "47 / 200".
            if (maxLength != null && !readOnly && !nonEditable) {
                Text(
                    text = "${value.length} / $maxLength",
                    modifier = Modifier.weight(0.2f).padding(top = CuraDimension.value4dp),
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}
