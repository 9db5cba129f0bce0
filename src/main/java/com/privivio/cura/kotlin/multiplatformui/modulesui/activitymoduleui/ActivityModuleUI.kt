/*
 * Registers four navigation destinations for activity and visit plan screens, and builds the
 * screen shown at each one. setupNavigation ties each route type to a lambda that rebuilds the
 * typed route from its back stack entry and calls the matching internal screen function. Each
 * screen function gets its view model through viewModel, using a factory that passes in services
 * held by this class and the route's navParam. It then hands that view model to its component. The
 * class keeps no mutable state, since every collaborator arrives as a constructor val.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.multiplatformui.coreui.moduleui.IModuleUI
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.coreCustomNavTypeMap
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider
import com.privivio.cura.kotlin.multiplatformui.curaui.navigation.curaCustomNavTypeMap
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.EditGeneralInformationRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivitiesDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanEditRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewRoute
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component.EditGeneralInformationComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component.OrderPathwayActivitiesDialogComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component.VisitPlanEditComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component.VisitPlanOverviewComponent
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.EditGeneralInformationViewModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.OrderPathwayActivitiesDialogViewModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanDictationViewModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanEditViewModel
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanOverviewViewModel

/**
 * Activity module responsible for composable navigation and handling
 */
class ActivityModuleUI(
    private val uiContextProvider: IMultiplatformUIContextProvider,
    private val pathwayService: IPathwayServiceAPI,
    private val activityService: IActivityServiceAPI,
    private val organizationService: IOrganizationServiceAPI,
    private val careProviderService: ICareProviderServiceAPI,
    private val visitPlanService: IVisitPlanServiceAPI,
    private val userContext: IMultiplatformUserContext
) : IModuleUI {
    /**
     *
     * This functions sets up the navigation destinations for all composable views available
     * i.e only if a route is listed here, only then one can navigate to the view
     *
     */
    override fun setupNavigation(builder: NavGraphBuilder) {
        // The merged typeMap lets route properties of custom types be serialized into navigation
        // arguments and read back. With Map.plus, a KType key present in both maps takes the cura
        // entry, because the right-hand map wins.
        builder.composable<OrderPathwayActivitiesDialogRoute>(
            //Always add custom types
            typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<OrderPathwayActivitiesDialogRoute>()
            // toRoute decodes the entry's arguments back into the route object. Only the route's
            // navParam is read further down.
            OrderPathwayActivitiesDialog(route)
        }
        // Registered the same way as the dialog route, so the same custom types can be used in its
        // fields.
        builder.composable<VisitPlanOverviewRoute>(
            //Always add custom types
            typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<VisitPlanOverviewRoute>()
            VisitPlanOverview(route)
        }
        // The edit destination shows one composable that is backed by two view models, which are
        // built in VisitPlanEdit.
        builder.composable<VisitPlanEditRoute>(
            //Always add custom types
            typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<VisitPlanEditRoute>()
            VisitPlanEdit(route)
        }
        // Each route class needs exactly one registration here. Navigating to a route that was
        // never added to the graph fails at runtime.
        builder.composable<EditGeneralInformationRoute>(
            //Always add custom types
            typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<EditGeneralInformationRoute>()
            EditGeneralInformation(route)
        }
    }

    @Composable
    internal fun OrderPathwayActivitiesDialog(
       route: OrderPathwayActivitiesDialogRoute) {
        // The initializer lambda runs only when the current ViewModelStoreOwner, normally this
        // back stack entry, has no instance for this key yet. Later recompositions get the same
        // instance, so navParam is read once, at creation.
        val orderPathwayActivitiesDialogViewModel = viewModel<OrderPathwayActivitiesDialogViewModel> {
            OrderPathwayActivitiesDialogViewModel(
                uiContextProvider.customLogger,
                uiContextProvider.nativeDialogService,
                uiContextProvider.nativeNavigationService,
                uiContextProvider.nativeAuditLogger,
                organizationService,
                careProviderService,
                pathwayService,
                activityService,
                navParam = route.navParam
            )
        }
        // The component receives the view model and reads all of its state from it.
        OrderPathwayActivitiesDialogComponent(orderPathwayActivitiesDialogViewModel)
    }

    @Composable
    internal fun VisitPlanOverview(
        route: VisitPlanOverviewRoute) {
        // The type argument is inferred from the lambda's return type. The default key therefore
        // comes from VisitPlanOverviewViewModel.
        val visitPlanOverviewViewModel = viewModel {
            VisitPlanOverviewViewModel(
                uiContextProvider.customLogger,
                uiContextProvider.nativeNavigationService,
                uiContextProvider.nativeDialogService,
                uiContextProvider.nativeAuditLogger,
                visitPlanService = visitPlanService,
                navParam = route.navParam
            )
        }
        // The component renders the overview from the view model created above.
        VisitPlanOverviewComponent(visitPlanOverviewViewModel)
    }

    @Composable
    internal fun VisitPlanEdit(
        route: VisitPlanEditRoute) {
        // The edit view model also receives userContext, which the other screens do not get.
        val visitPlanEditViewModel = viewModel {
            VisitPlanEditViewModel(
                uiContextProvider.customLogger,
                uiContextProvider.nativeNavigationService,
                uiContextProvider.nativeDialogService,
                uiContextProvider.nativeAuditLogger,
                visitPlanService,
                userContext,
                navParam = route.navParam
            )
        }

        // This view model has a different class, so it gets its own default key in the same store
        // owner. It takes visitPlanEditViewModel as a constructor argument, so it must be created
        // after it. Both share the lifetime of the back stack entry.
        val visitPlanDictationViewModel = viewModel {
            // It gets the same navParam as the edit view model, plus the audio recorder service
            // from the UI context.
            VisitPlanDictationViewModel(
                visitPlanService,
                uiContextProvider.nativeDialogService,
                route.navParam,
                uiContextProvider.nativeAudioRecorderService,
                visitPlanEditViewModel
            )
        }

        // Both view models go to one component, which lets it use editing and dictation together.
        VisitPlanEditComponent(visitPlanEditViewModel, visitPlanDictationViewModel)
    }

    @Composable
    internal fun EditGeneralInformation(
        route: EditGeneralInformationRoute) {
        // Created like the other screens, with visitPlanService and the route's navParam read once
        // at first creation.
        val editGeneralInformationViewModel = viewModel {
            EditGeneralInformationViewModel(
                uiContextProvider.customLogger,
                uiContextProvider.nativeNavigationService,
                uiContextProvider.nativeDialogService,
                uiContextProvider.nativeAuditLogger,
                visitPlanService,
                navParam = route.navParam
            )
        }
        // The component renders the general information editor from this view model.
        EditGeneralInformationComponent(editGeneralInformationViewModel)
    }


}
