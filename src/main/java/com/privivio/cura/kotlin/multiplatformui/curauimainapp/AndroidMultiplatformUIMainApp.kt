/*
 * Android entry point that mounts the shared app composable into a ComposeView; the host calls it
 * with the starting route and its platform permission requester.
 */
package com.privivio.cura.kotlin.multiplatformui.curauimainapp

import androidx.compose.ui.platform.ComposeView
import com.privivio.cura.kotlin.multiplatformui.coreui.permission.IMultiplatformUIDevicePermissionRequester
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute

fun MultiplatformUIMainApp.setMultiplatformUIMainAppComposableContent(composeView: ComposeView, initialRoute: MultiplatformUINavigationRoute, permissionRequester: IMultiplatformUIDevicePermissionRequester) {
    // setContent replaces any composition already on this view.
    composeView.setContent(getMainMultiplatformUIAppComposable(initialRoute,permissionRequester))
}
