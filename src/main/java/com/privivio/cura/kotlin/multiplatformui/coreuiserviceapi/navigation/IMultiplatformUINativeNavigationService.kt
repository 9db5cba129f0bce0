/*
 * Native navigation for shared UI: move to a shared route, go back, or open a native page.
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation

interface IMultiplatformUINativeNavigationService {
    suspend fun navigateToMultiplatformUI(route: MultiplatformUINavigationRoute)
    suspend fun goBackFromMultiplatformUI()
    suspend fun navigateToNativePage(navigationParameter: MultiplatformUINativeNavigationParameter)
}
