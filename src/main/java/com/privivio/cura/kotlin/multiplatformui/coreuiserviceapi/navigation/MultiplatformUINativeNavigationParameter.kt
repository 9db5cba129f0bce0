/*
 * Marker type for native page arguments; it adds no members to java.io.Serializable.
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation

import java.io.Serializable

interface MultiplatformUINativeNavigationParameter : Serializable {
}
