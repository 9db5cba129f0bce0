/*
 * Draws a small rounded label: a bordered, filled box holding one line of small text, with shape,
 * border width and padding taken from CuraDimension and colours from the Material theme.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension

@Composable
fun CuraChip(
    text: String,
) {
    // Modifier order matters: the border sits on the outer bounds, clip then keeps the background
    // inside the rounded corners, and padding comes last so it insets only the text, 8dp sideways
    // and 4dp vertically.
    Box(
        modifier = Modifier
            .border(
                width = CuraDimension.curaBorderWidth,
                color = MaterialTheme.colorScheme.outline,
                shape = CuraDimension.curaRoundedCornerShapeDefault
            )
            .clip(CuraDimension.curaRoundedCornerShapeDefault)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(
                horizontal = CuraDimension.value8dp,
                vertical = CuraDimension.value4dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
