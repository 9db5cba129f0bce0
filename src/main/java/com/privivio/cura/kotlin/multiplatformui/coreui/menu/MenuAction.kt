package com.privivio.cura.kotlin.multiplatformui.coreui.menu

/**
 * Holds a label, a click handler and an enabled flag; nothing here stops onClick from running when
 * enabled is false. A hidden action is left out of the menu, and addDivider puts a divider above it.
 */
data class MenuAction(
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
    val isVisible: Boolean = true,
    val addDivider: Boolean = false,
)
