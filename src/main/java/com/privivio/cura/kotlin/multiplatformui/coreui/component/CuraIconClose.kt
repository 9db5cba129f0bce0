/*
 * Draws the filled Close icon with a localized content description; since it takes no tint or
 * modifier, its colour and size come from Icon's defaults and the enclosing content.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.close

/**
 * The close (clear) icon, described as "close" for screen readers.
 */
@Composable
fun curaIconClose() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = localized(Res.string.close),
    )
}
