/*
 * Draws one glyph from the bundled icon font as ordinary text, so an icon appears by rendering its
 * character string in that font at the given size and color.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.font

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.icomoon
import org.jetbrains.compose.resources.Font

@Composable
fun CuraFontIcon(
    icon: CuraFontIcon,
    modifier: Modifier = Modifier,
    size: Dp = CuraDimension.value24dp,
    tint: Color = MaterialTheme.colorScheme.onSurface,
) {
    // The family is built from the single bundled font at normal weight, without remember, so a
    // new FontFamily is made on every recomposition.
    val family = FontFamily(
        Font(Res.font.icomoon, FontWeight.Normal)
    )
    // toSp divides by density and font scale, so the glyph keeps its dp size whatever the user's
    // font scale is; for example, 24dp at density 2 and font scale 1.5 gives 16sp, which renders
    // as 48px.
    Text(
        text = icon.code,
        modifier = modifier,
        color = tint,
        fontSize = with(LocalDensity.current) { size.toSp() },
        fontFamily = family
    )
}
