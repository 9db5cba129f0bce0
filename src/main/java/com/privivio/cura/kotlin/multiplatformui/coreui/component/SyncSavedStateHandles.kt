/*
 * Hands the view model the saved-state handles it opts into: the current entry's handle when
 * result reading is on, and the previous entry's handle when result writing is on.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogBaseViewModel
import androidx.navigation.NavHostController

internal suspend fun syncSavedStateHandles(
    viewModel: CuraDialogBaseViewModel<*>,
    navController: NavHostController
) {

    if (viewModel.enableResultReading) {
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            viewModel.setSavedStateHandle(savedStateHandle)
        }
    }
    if (viewModel.enableResultWriting) {
        // When no previous entry exists, no previous handle is set, so the view model keeps
        // whatever handle it had.
        navController.previousBackStackEntry?.savedStateHandle?.let { previousSavedStateHandle ->
            viewModel.setPreviousSavedStateHandle(previousSavedStateHandle)
        }
    }
}
