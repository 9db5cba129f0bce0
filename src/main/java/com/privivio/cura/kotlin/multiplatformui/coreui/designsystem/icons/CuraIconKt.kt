/*
 * Renders a CuraIcon by branching on its variant: a font icon goes to CuraFontIcon, and a vector
 * goes to the Material3 Icon with no content description.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.font.CuraFontIcon

/**
 * The color argument defaults to the icon's own tint, and a caller's value overrides it. When both
 * are null, either branch uses the theme's onSurface; for example, MaterialIcon(v) drawn with no
 * argument is tinted onSurface.
 */
@Composable
fun CuraIcon.getComposable(
    color: Color? = this.tint
) = when (this) {
    is CuraIcon.FontIcon -> CuraFontIcon(
        icon = icon,
        tint = color ?: MaterialTheme.colorScheme.onSurface
    )

    is CuraIcon.MaterialIcon -> Icon(
        imageVector = imageVector,
        contentDescription = null,
        // Default to colorScheme.onSurface
        tint = color ?: MaterialTheme.colorScheme.onSurface
    )
}
