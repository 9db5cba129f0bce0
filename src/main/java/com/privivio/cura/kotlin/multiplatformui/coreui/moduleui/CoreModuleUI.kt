/*
 * Adds the value-set picker dialog destination to a navigation graph and draws it. setupNavigation
 * registers a composable keyed by CuraDialogValueSetPickerRoute. Its content rebuilds the route
 * from the back stack entry and calls CuraDialogValueSetPicker. That builds a view model from the
 * provider's logger, dialog, navigation and audit services plus the route's navParam, and passes
 * it to the component.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.moduleui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraDialogValueSetPickerComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.coreCustomNavTypeMap
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.CuraDialogValueSetPickerRoute
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogValueSetPickerViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider

class CoreModuleUI(private val uiContextProvider: IMultiplatformUIContextProvider) : IModuleUI {
    override fun setupNavigation(builder: NavGraphBuilder) {
        // The type map lets route arguments of custom types be encoded and decoded, which toRoute
        // relies on.
        builder.composable<CuraDialogValueSetPickerRoute>(coreCustomNavTypeMap,
            deepLinks = listOf()) {
            val dialogModel = it.toRoute<CuraDialogValueSetPickerRoute>()
            CuraDialogValueSetPicker(dialogModel)
        }
    }

    @Composable
    internal fun CuraDialogValueSetPicker(route: CuraDialogValueSetPickerRoute) {
        // The factory runs only when this entry has no stored view model, so navParam is read
        // once.
        val viewModel = viewModel {
            CuraDialogValueSetPickerViewModel(
                uiContextProvider.customLogger,
                uiContextProvider.nativeDialogService,
                uiContextProvider.nativeNavigationService,
                uiContextProvider.nativeAuditLogger,
                route.navParam
            )
        }
        CuraDialogValueSetPickerComponent(
            viewModel = viewModel
        )
    }
}
