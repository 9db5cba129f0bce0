package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared spacing and sizing values; prefer these over inline dp literals so layouts stay
 * consistent.
 */
object CuraDimension {
    val Value0dp = 0.dp
    val Value4dp = 4.dp
    val Value8dp = 8.dp
    val Value12dp = 12.dp
    val Value16dp = 16.dp
    val Value24dp = 24.dp
    val Value32dp = 32.dp
    val Value48dp = 48.dp
    val Value64dp = 64.dp

    val CuraRoundedCornerShapeSmall = RoundedCornerShape(Value4dp)
    val CuraRoundedCornerShapeDefault = RoundedCornerShape(Value8dp)
    val CuraBorderWidth = 1.dp
    val CuraElevation = 2.dp
    val DatePickerMaxHeight = 600.dp
    val DatePickerMaxWidth: Dp
        /**
         * Composable because it reads the current time picker layout type; the horizontal layout
         * needs 600dp of width, otherwise 400dp is used.
         */
        @Composable get() = if (TimePickerDefaults.layoutType() == TimePickerLayoutType.Horizontal) 600.dp else 400.dp
}
