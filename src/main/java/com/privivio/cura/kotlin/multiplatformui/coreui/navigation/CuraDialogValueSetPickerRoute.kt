/*
 * Wraps a value-set picker nav param in a serializable route, exposing it as navParam to satisfy
 * MultiplatformUINavigationRoute.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.navigation

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import kotlinx.serialization.Serializable

@Serializable
internal class CuraDialogValueSetPickerRoute(override val navParam: CuraDialogValueSetPickerNavParam) :
    MultiplatformUINavigationRoute
