/*
 * Builds a single light Material3 color scheme from private brand colors and the shared white,
 * then applies it to content through CuraTheme.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// ✅ Primary brand colors
private val PrimaryAccent = Color(0xFF0059D6)
private val PrimaryContainer = Color(0xFFE5F0FF)
private val PrimaryDark = Color(0xFF24344A)

// ✅ Secondary / Utility
private val SurfaceVariant = Color(0xFFF3F5F7)
private val OnSurfaceVariant = Color(0xFF4F5864)

// ✅ Background + Surfaces
private val Background = Color(0xFFE6EBF5)
private val Outline = Color(0xFF7FB5FF)
private val OutlineVariant = Color(0xFFDDDDDD)

// ✅ Feedback
private val Error = Color(0xFFCA150C)
/**
 * Error is used both as the error fill and as the on-color of this container, so error text on the
 * container uses the same red.
 */
private val ErrorContainer = Color(0xFFFDE9E8)

/**
 * Secondary containers reuse the primary container pair, and every surfaceContainer tier is white,
 * so those tiers look the same. Roles not passed here keep the lightColorScheme defaults.
 */
private val CuraLightColorScheme: ColorScheme = lightColorScheme(
    primary = PrimaryAccent,
    onPrimary = CuraColors.White,
    primaryContainer = PrimaryContainer,
    onPrimaryContainer = PrimaryDark,

    secondaryContainer = PrimaryContainer,
    onSecondaryContainer = PrimaryDark,

    background = Background,
    onBackground = PrimaryDark,

    surface = CuraColors.White,
    onSurface = PrimaryDark,
    surfaceVariant = SurfaceVariant,
    onSurfaceVariant = OnSurfaceVariant,

    error = Error,
    onError = CuraColors.White,
    errorContainer = ErrorContainer,
    onErrorContainer = Error,

    outline = Outline,
    outlineVariant = OutlineVariant,

    surfaceContainer = CuraColors.White,
    surfaceContainerHigh = CuraColors.White,
    surfaceContainerHighest = CuraColors.White,
    surfaceContainerLow = CuraColors.White,
    surfaceContainerLowest = CuraColors.White
)

@Composable
fun CuraTheme(content: @Composable () -> Unit) {

    // The light scheme is applied even when the system is in dark mode, and typography and shapes
    // stay at the MaterialTheme defaults.
    MaterialTheme(
        colorScheme = CuraLightColorScheme,
        content = content
    )
}
