/*
 * Defines, once at file level, a composable lambda that draws the Citizen font icon, so every
 * caller reuses the same instance.
 */
package com.privivio.cura.kotlin.multiplatformui.curaui.component

import androidx.compose.runtime.Composable
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.font.CuraFontIcon
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.font.CuraFontIcon as CuraFontIconEnum

internal val citizenIconContent: @Composable () -> Unit = { ->
    CuraFontIcon(CuraFontIconEnum.Citizen)
}
