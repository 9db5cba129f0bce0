package com.privivio.cura.kotlin.multiplatformui.coreui.menu

/**
 * Holds a label, a click handler and an enabled flag; nothing here stops onClick from running when
 * enabled is false.
 */
data class MenuAction(
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean
)
