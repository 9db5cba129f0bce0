/*
 * Registers three dialog destinations in a Compose navigation graph: the risk behaviour profile,
 * an assessment, and the assessment history. When a destination is opened, its typed route is
 * decoded from the back stack entry and passed to a composable. That composable obtains or creates
 * the matching view model, gives it the route's navParam plus services taken from this module's
 * constructor, and renders the dialog component with it. setupNavigation must run while the graph
 * is being built, and all three destinations use the same combined nav type map.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI
import com.privivio.cura.kotlin.multiplatformui.coreui.moduleui.IModuleUI
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.coreCustomNavTypeMap
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider
import com.privivio.cura.kotlin.multiplatformui.curaui.navigation.curaCustomNavTypeMap
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentHistoryDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourProfileDialogRoute
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component.RiskBehaviourAssessmentDialogComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component.RiskBehaviourAssessmentHistoryDialogComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component.RiskBehaviourProfileDialogComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentHistoryDialogViewModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentViewModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourProfileDialogViewModel

/**
 * Module UI that registers the risk behaviour dialogs in the navigation graph.
 */
class RiskBehaviourModuleUI(
    private val uiContextProvider: IMultiplatformUIContextProvider,
    private val userContext: IMultiplatformUserContext,
    private val riskBehaviourProfileService: IRiskBehaviourProfileServiceAPI,
    private val riskBehaviourAssessmentService: IRiskBehaviourAssessmentServiceAPI,
    private val organizationService: IOrganizationServiceAPI,
    private val permissionService: IPermissionServiceAPI,
    private val careProviderService: ICareProviderServiceAPI

) : IModuleUI {
    /**
     * Each composable<T> call keys a destination on the route class T, so navigating with an
     * instance of one of these three route types opens the matching dialog below.
     */
    override fun setupNavigation(builder: NavGraphBuilder) {
        // Map.plus merges the core and cura NavType maps, and the cura entry wins when both hold
        // the same key; the map lets route properties of custom types be encoded and decoded. The
        // empty deep link list means the dialog can only be reached by in-app navigation, not by
        // URI.
        builder.composable<RiskBehaviourProfileDialogRoute>(
            typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap,
            deepLinks = listOf()
        ) { backStackEntry ->
            RiskBehaviourProfileDialog(
                route = backStackEntry.toRoute<RiskBehaviourProfileDialogRoute>()
            )
        }
        // Uses the same merged type map as the profile destination, so route arguments of custom
        // types decode the same way across the module's dialogs.
        builder.composable<RiskBehaviourAssessmentDialogRoute>(
            typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap,
            deepLinks = listOf()
        ) { backStackEntry ->
            RiskBehaviourAssessmentDialog(
                route = backStackEntry.toRoute<RiskBehaviourAssessmentDialogRoute>()
            )
        }
        // toRoute rebuilds the history route object from the entry's saved arguments before it is
        // handed to the composable.
        builder.composable<RiskBehaviourAssessmentHistoryDialogRoute>(
            typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap,
            deepLinks = listOf()
        ) { backStackEntry ->
            RiskBehaviourAssessmentHistoryDialog(
                route = backStackEntry.toRoute<RiskBehaviourAssessmentHistoryDialogRoute>()
            )
        }
    }

    /**
     * Composable for the profile destination; it is internal, so only code in the same module can
     * call it directly.
     */
    @Composable
    internal fun RiskBehaviourProfileDialog(route: RiskBehaviourProfileDialogRoute) {
        // viewModel() scopes the instance to the current ViewModelStoreOwner, which under
        // Navigation Compose is the back stack entry. The factory runs only when that entry has no
        // instance yet, so recompositions reuse the existing model and the navParam it was created
        // with.
        val model = viewModel<RiskBehaviourProfileDialogViewModel>(
            factory = viewModelFactory {
                // The initializer lambda has CreationExtras as its receiver, so the qualified
                // this@RiskBehaviourModuleUI is used to read the module's constructor properties.
                initializer {
                    // The profile model gets the widest set of dependencies: organization, care
                    // provider and permission services, both risk behaviour services and the user
                    // context.
                    RiskBehaviourProfileDialogViewModel(
                        customLogger = this@RiskBehaviourModuleUI.uiContextProvider.customLogger,
                        nativeDialogService = this@RiskBehaviourModuleUI.uiContextProvider.nativeDialogService,
                        nativeNavigationService = this@RiskBehaviourModuleUI.uiContextProvider.nativeNavigationService,
                        nativeAuditLogger = this@RiskBehaviourModuleUI.uiContextProvider.nativeAuditLogger,
                        organizationService = this@RiskBehaviourModuleUI.organizationService,
                        careProviderService = this@RiskBehaviourModuleUI.careProviderService,
                        permissionService = this@RiskBehaviourModuleUI.permissionService,
                        riskBehaviourProfileService = this@RiskBehaviourModuleUI.riskBehaviourProfileService,
                        riskBehaviourAssessmentService = this@RiskBehaviourModuleUI.riskBehaviourAssessmentService,
                        userContext = this@RiskBehaviourModuleUI.userContext,
                        navParam = route.navParam
                    )
                }
            }
        )
        // Renders the dialog with the model obtained above; while the back stack entry lives,
        // every recomposition passes the same instance.
        RiskBehaviourProfileDialogComponent(model)
    }

    @Composable
    internal fun RiskBehaviourAssessmentDialog(route: RiskBehaviourAssessmentDialogRoute) {
        // Scoped to its own back stack entry like the profile model, so opening the assessment
        // dialog on a new entry builds a fresh model from that route's navParam.
        val model = viewModel<RiskBehaviourAssessmentViewModel>(
            factory = viewModelFactory {
                initializer {
                    // Unlike the profile model, this one gets no organization or care provider
                    // service, only permissions, the user context and both risk behaviour
                    // services.
                    RiskBehaviourAssessmentViewModel(
                        customLogger = this@RiskBehaviourModuleUI.uiContextProvider.customLogger,
                        nativeDialogService = this@RiskBehaviourModuleUI.uiContextProvider.nativeDialogService,
                        nativeNavigationService = this@RiskBehaviourModuleUI.uiContextProvider.nativeNavigationService,
                        nativeAuditLogger = this@RiskBehaviourModuleUI.uiContextProvider.nativeAuditLogger,
                        permissionService = this@RiskBehaviourModuleUI.permissionService,
                        riskBehaviourAssessmentService = this@RiskBehaviourModuleUI.riskBehaviourAssessmentService,
                        riskBehaviourProfileService = this@RiskBehaviourModuleUI.riskBehaviourProfileService,
                        userContext = this@RiskBehaviourModuleUI.userContext,
                        navParam = route.navParam
                    )
                }
            }
        )
        // Renders the assessment dialog with the model scoped to this back stack entry.
        RiskBehaviourAssessmentDialogComponent(model)
    }

    @Composable
    internal fun RiskBehaviourAssessmentHistoryDialog(route: RiskBehaviourAssessmentHistoryDialogRoute) {
        // Created only once per history entry; a different navParam takes effect only on a new
        // back stack entry.
        val model = viewModel<RiskBehaviourAssessmentHistoryDialogViewModel>(
            factory = viewModelFactory {
                initializer {
                    // Takes only the four context-provider services and the assessment service; no
                    // user context, permission or profile service is passed.
                    RiskBehaviourAssessmentHistoryDialogViewModel(
                        customLogger = this@RiskBehaviourModuleUI.uiContextProvider.customLogger,
                        nativeDialogService = this@RiskBehaviourModuleUI.uiContextProvider.nativeDialogService,
                        nativeNavigationService = this@RiskBehaviourModuleUI.uiContextProvider.nativeNavigationService,
                        nativeAuditLogger = this@RiskBehaviourModuleUI.uiContextProvider.nativeAuditLogger,
                        riskBehaviourAssessmentService = this@RiskBehaviourModuleUI.riskBehaviourAssessmentService,
                        navParam = route.navParam
                    )
                }
            }
        )
        // Renders the history dialog with the model obtained above.
        RiskBehaviourAssessmentHistoryDialogComponent(model)
    }
}
