/*
 * Renders a radio button with an optional label and, below it, an optional validation error
 * message. The selected value goes to rememberFieldValidation, whose error text and reveal
 * modifier shape the surrounding column. Both the row and the button call onClick only while
 * enabled is true.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.rememberFieldValidation

@Composable
public fun CuraRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String? = null,
    validate: (suspend (Boolean) -> ValidationError?)? = null,
    validationTrigger: Any? = null,
) {
    // The selected state is the value being validated, and validate and validationTrigger are
    // passed through unchanged.
    val validation =
        rememberFieldValidation(
            value = selected,
            validate = validate,
            validationTrigger = validationTrigger,
        )
    val errorText = validation.errorText
    val revealModifier = validation.revealModifier
    // The reveal modifier wraps the whole column, so it covers both the row and the error text.
    Column(modifier = revealModifier) {
        // The whole row is clickable, so tapping the label also calls onClick, and taps are
        // ignored when enabled is false.
        Row(
            modifier =
                Modifier.clickable(
                    enabled = enabled,
                    onClick = remember(onClick) { { onClick() } },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = selected,
                onClick =
                    remember(enabled, onClick) {
                        {
                            // This checks enabled again inside the button's own click handler.
                            if (enabled) {
                                onClick()
                            }
                        }
                    },
                enabled = enabled,
            )
            // The label is shown only for non-null text, so an empty string still adds an empty
            // Text.
            text?.let { Text(it) }
        }
        // The message appears only when validation reports one, indented from the start by
        // CuraDimension.value16dp.
        errorText?.let { message ->
            CuraValidationErrorTextComponent(
                text = message,
                modifier = Modifier.padding(start = CuraDimension.value16dp),
            )
        }
    }
}
