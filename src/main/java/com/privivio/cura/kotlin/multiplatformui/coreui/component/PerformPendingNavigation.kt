/*
 * Performs a route the view model has queued: it logs the move from the current destination,
 * navigates there and then clears the request, while a null pending route does nothing.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogBaseViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute

internal suspend fun performPendingNavigation(
    pendingRouteDelegate: State<MultiplatformUINavigationRoute?>,
    navController: NavHostController,
    viewModel: CuraDialogBaseViewModel<*>
) {
    pendingRouteDelegate.value?.let { navRoute ->

        val routeEntity = navController.currentDestination?.route?.substringBefore("/")
        val navRouteTo = navRoute.routeName
        val appRouteTo = navRoute.navParam.getNavParamName()

        // The from-route is the current route cut at its first slash, so "detail/5" is logged as
        // "detail", and it is null when there is no current destination.
        viewModel.auditLogNavigation(
            fromRoute = routeEntity, toRoute = navRouteTo, navParamName = appRouteTo
        )

        navController.navigate(navRoute)
        viewModel.clearPendingNavigation()
    }
}
