/*
 * Static composition local that supplies the permission requester; reading it when none is
 * provided throws IllegalStateException.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.permission

import androidx.compose.runtime.staticCompositionLocalOf

val MultiplatformUIDevicePermissionRequester = staticCompositionLocalOf<IMultiplatformUIDevicePermissionRequester> {
    error("NavHostController not provided")
}
