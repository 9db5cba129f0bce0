/*
 * Builds the app's root composable: a theme wrapping a navigation host whose graph is registered
 * by three module UIs. The nav controller and permission requester are exposed to every descendant
 * through composition locals, so screens need no parameters for them. The Android extension
 * supplies the route and requester.
 */
package com.privivio.cura.kotlin.multiplatformui.curauimainapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraTheme
import com.privivio.cura.kotlin.multiplatformui.coreui.moduleui.CoreModuleUI
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.MultiplatformUILocalNavController
import com.privivio.cura.kotlin.multiplatformui.coreui.permission.IMultiplatformUIDevicePermissionRequester
import com.privivio.cura.kotlin.multiplatformui.coreui.permission.MultiplatformUIDevicePermissionRequester
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.ActivityModuleUI
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.RiskBehaviourModuleUI

class MultiplatformUIMainApp(
        val coreModuleUI: CoreModuleUI,
        val activityModuleUI: ActivityModuleUI,
        val riskBehaviourModuleUI: RiskBehaviourModuleUI) {

    /**
     * Returns a lambda instead of emitting content, so a platform host can pass it to setContent.
     */
    internal fun getMainMultiplatformUIAppComposable(initialRoute: MultiplatformUINavigationRoute, permissionRequester: IMultiplatformUIDevicePermissionRequester): @Composable () -> Unit = {
        CuraTheme {
            // rememberNavController keeps the same controller across recompositions and has to run
            // inside the composition.
            val navController = rememberNavController()
            // Providing these above NavHost lets every destination read the controller and
            // requester from the locals.
            CompositionLocalProvider(
                MultiplatformUILocalNavController provides navController,
                MultiplatformUIDevicePermissionRequester provides permissionRequester) {
                // Navigation starts at initialRoute, and the modules add their destinations to one
                // shared builder in the order of the calls below.
                NavHost(navController, initialRoute) {
                    coreModuleUI.setupNavigation(this)
                    activityModuleUI.setupNavigation(this)
                    riskBehaviourModuleUI.setupNavigation(this)
                }
            }
        }
    }
}
