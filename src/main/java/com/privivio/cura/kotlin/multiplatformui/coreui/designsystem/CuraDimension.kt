/*
 * Holds the shared spacing scale, corner shapes, border width, elevation and date picker size
 * limits. The date picker width differs from the others because it is worked out on each read.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CuraDimension {
    val value0dp = 0.dp
    val value4dp = 4.dp
    val value8dp = 8.dp
    val value12dp = 12.dp
    val value16dp = 16.dp
    val value24dp = 24.dp
    val value32dp = 32.dp
    val value48dp = 48.dp
    val value64dp = 64.dp

    /**
     * Both corner shapes reuse value4dp and value8dp, so changing those scale values also changes
     * these corners.
     */
    val curaRoundedCornerShapeSmall = RoundedCornerShape(value4dp)
    val curaRoundedCornerShapeDefault = RoundedCornerShape(value8dp)
    val curaBorderWidth = 1.dp
    val curaElevation = 2.dp
    val datePickerMaxHeight = 600.dp
    val datePickerMaxWidth: Dp
        /**
         * This getter runs on every read and must be called from composable code. It gives 600dp
         * when Material3 picks a horizontal time picker layout and 400dp otherwise, while the
         * height limit stays fixed at 600dp.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable get() = if (TimePickerDefaults.layoutType() == TimePickerLayoutType.Horizontal) 600.dp else 400.dp
}
