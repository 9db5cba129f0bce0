/*
 * Serializable route that carries a parameter; by default its name is the implementing class's
 * qualified name, or "Unknown".
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation

import java.io.Serializable

interface MultiplatformUINavigationRoute : Serializable {

    val routeName: String
        get() = this::class.qualifiedName ?: "Unknown"
    val navParam: MultiplatformUINavParam
}
