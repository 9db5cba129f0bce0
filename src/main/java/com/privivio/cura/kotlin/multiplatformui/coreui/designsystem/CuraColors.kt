package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem

import androidx.compose.ui.graphics.Color

/**
 * The foundational colors of Cura. These are a fixed set of colors, and are always the same color,
 * i.e even in dark mode. If you need colors that may change depending on the active theme, use the
 * [androidx.compose.material3.MaterialTheme.colorScheme] instead.
 */
object CuraColors {
    // region Colors
    val White = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)

    /**
     * Warning and WarningContainer are meant as a pair, with the container used as a pale
     * background behind warning-coloured content.
     */
    val warning = Color(0xFFE66700)
    val warningContainer = Color(0xFFFDF2E8)

    val toolbar = Color(0xFF82B7B8)

    /**
     * Each base colour has a lighter variant; keep pairs together when adding new ones.
     */
    val red = Color(0xFFF16255)
    val redLight = Color(0xFFF7A199)
    val yellow = Color(0xFFFFC107)
    val yellowLight = Color(0xFFFFE083)
    val green = Color(0xFF84C57C)
    val greenLight = Color(0xFFB5DCB0)
    val greyDark = Color(0xFFE5E5E5)
    // endregion
}
