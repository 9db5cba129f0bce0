/*
 * Reports whether the current window is under 480dp tall or wide by converting its pixel size with
 * the current density.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp

@Composable
fun isCompactHeight(): Boolean {
    val windowSize = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current
    // A window 1000px high at density 2.5 is 400dp, so this returns true.
    return with(density) { windowSize.height.toDp() < 480.dp }
}

@Composable
fun isCompactWidth(): Boolean {
    val windowSize = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current
    return with(density) { windowSize.width.toDp() < 480.dp }
}
