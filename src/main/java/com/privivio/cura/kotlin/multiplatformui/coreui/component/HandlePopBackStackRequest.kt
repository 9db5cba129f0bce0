package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogBaseViewModel

internal suspend fun handlePopBackStackRequest(
    navController: NavHostController,
    viewModel: CuraDialogBaseViewModel<*>,
    shouldPopBackStackDelegate: State<Boolean>,
) {
    if (shouldPopBackStackDelegate.value) {
        // popBackStack is only used when an entry exists below the current one, so the graph's
        // start destination is never popped.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            // Nothing left to pop in the NavGraph, so let the view model go back
            viewModel.goBack()
        }
        // The request is cleared on both paths, so one request causes exactly one back step.
        viewModel.clearPopBackStackRequest()
    }
}
