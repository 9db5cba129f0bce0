/*
 * Contract for modules that add their own destinations to a navigation graph.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.moduleui

import androidx.navigation.NavGraphBuilder

interface IModuleUI {
    fun setupNavigation(builder: NavGraphBuilder)
}
