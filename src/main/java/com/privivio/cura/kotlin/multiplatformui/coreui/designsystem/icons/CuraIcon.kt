/*
 * Describes an icon as either a font glyph or a Compose image vector, with these two variants as
 * the only options.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.font.CuraFontIcon

sealed interface CuraIcon {
    /**
     * Optional color for the icon; when it is null, the drawing code picks a default.
     */
    val tint: Color?

    data class FontIcon(
        val icon: CuraFontIcon,
        override val tint: Color? = null
    ) : CuraIcon

    data class MaterialIcon(
        val imageVector: ImageVector,
        override val tint: Color? = null
    ) : CuraIcon
}
