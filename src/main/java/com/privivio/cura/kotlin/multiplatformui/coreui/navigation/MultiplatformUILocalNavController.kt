package com.privivio.cura.kotlin.multiplatformui.coreui.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/**
 * Composition local holding the [NavHostController]; reading it without a provided value fails.
 */
val MultiplatformUILocalNavController = staticCompositionLocalOf<NavHostController> {
    // Static local: providing a different controller recomposes the whole provided subtree, not
    // only readers.
    error("NavHostController not provided")
}
