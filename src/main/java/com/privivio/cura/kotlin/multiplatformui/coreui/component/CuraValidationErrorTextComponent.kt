/*
 * Shows a validation message in the theme's error color and small body style. Callers can pass a
 * modifier for layout but cannot change the color or style.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CuraValidationErrorTextComponent(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
        modifier = modifier,
    )
}
