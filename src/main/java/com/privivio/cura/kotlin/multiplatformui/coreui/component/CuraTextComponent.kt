/*
 * Shows one piece of text in the caller's style, color and alignment, and always adds vertical
 * padding around it. The color defaults to the theme's onSurface.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension

@Composable
fun CuraTextComponent(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign? = null,
) {
    // The padding comes after the caller's modifier in the chain, so it applies inside any size or
    // padding the caller set.
    Text(
        text = text,
        modifier =
        modifier.padding(
            vertical = CuraDimension.value8dp,
        ),
        style = style,
        color = color,
        textAlign = textAlign,
    )
}
