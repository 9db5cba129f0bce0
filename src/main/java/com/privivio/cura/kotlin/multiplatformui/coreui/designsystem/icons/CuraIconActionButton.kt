/*
 * Bundles an icon with the callback to invoke for it as an action.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons

data class CuraIconActionButton(
    val icon: CuraIcon,
    val onClick: () -> Unit,
)
