/*
 * Draws a Material 3 button with a text label and an optional leading icon, using theme-derived
 * colors and optionally taking focus when first composed. The colors are resolved once, and the
 * icon tint falls back to the button's content color.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.focusable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.CuraIcon
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.getComposable

@Composable
fun CuraButtonComponent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: CuraIcon? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    autoFocus: Boolean = false
) {
    // Explicit colors win; otherwise a primary button gets a primary fill with onPrimary content,
    // and any other button gets a primaryContainer fill with primary content.
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor
            ?: if (primary) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer,
        contentColor = contentColor
            ?: if (primary) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
    )

    // Remembered so the same requester survives recomposition and stays attached to the button.
    val focusRequester = remember { FocusRequester() }

    // Keyed on autoFocus, so focus is requested again only when the flag changes, for example from
    // false to true.
    LaunchedEffect(autoFocus) {
        if (autoFocus) {
            focusRequester.requestFocus()
        }
    }

    return Button(
        modifier = modifier.then(
            if (autoFocus) Modifier.focusRequester(focusRequester) else Modifier
        ),
        onClick = onClick,
        enabled = enabled,
        colors = colors
    ) {
        // The icon's own tint takes precedence over the button content color when it is set.
        leadingIcon?.getComposable(
            color = leadingIcon.tint ?: colors.contentColor
        )
        Text(text)
    }
}
