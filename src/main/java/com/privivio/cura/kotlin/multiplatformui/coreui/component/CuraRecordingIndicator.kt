/*
 * Draws a red circle holding five white bars whose heights pulse up and down without end, as a
 * sign that recording is running. All sizes come from one button size, so the bars scale with it.
 * One infinite transition drives five float animations that differ only in their start offset, and
 * each bar's height follows its own animation.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.lerp

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraColors
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension

/**
 * Recording indicator: five animated white bars of varying heights inside a red circle.
 */
@Composable
fun CuraRecordingIndicator(
    modifier: Modifier = Modifier
) {
    // Bar width and the height range are fractions of the circle, so five bars plus four gaps of
    // one bar width fill 9 × 0.08 = 0.72 of the diameter.
    val buttonSize = CuraDimension.value32dp
    val barWidth = buttonSize * 0.08f
    // Heights run from 18% to 52% of the diameter; at progress 0.5 a bar is 0.35 of it.
    val minBarHeight = buttonSize * 0.18f
    val maxBarHeight = buttonSize * 0.52f

    // One transition owns all five bar animations, so they share a clock and keep their phase
    // offsets steady.
    val transition = rememberInfiniteTransition(label = "recording")

    Box(
        modifier = modifier
            .size(buttonSize)
            .background(CuraColors.red, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(barWidth),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Staggered delays create a wave effect across the five bars
            listOf(0, 180, 360, 180, 0).forEach { delay ->
                val progress by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 500, easing = EaseInOut),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset(delay),
                    ),
                    label = "bar"
                )
                // RoundedCornerShape(50) means 50 percent corners, which turns each thin bar into
                // a pill.
                Box(
                    modifier = Modifier
                        .width(barWidth)
                        .height(lerp(minBarHeight, maxBarHeight, progress))
                        .background(CuraColors.White, RoundedCornerShape(50))
                )
            }
        }
    }
}
