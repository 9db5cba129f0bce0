/*
 * Shows one citizen's visit plan read-only and sends the user's band actions to other screens.
 * loadInitialData, started in init, fetches the plan by navParam.citizenId, and the delete handler
 * calls it again so the view shows the plan after a band is cleared. Band edits go to the edit
 * screen with the band's id as its visit plan id. General information goes either to an in-app
 * edit route or to a native page, both keyed by the citizen alone. The single menu action opens
 * that native page.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import androidx.compose.runtime.Composable

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.menu.MenuAction
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogBaseViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.EditGeneralInformationNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.EditGeneralInformationRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.EverydayPlanNativeNavigationParameter
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanEditNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanEditRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.visit_plan
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res as CoreRes
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.load_history
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO

class VisitPlanOverviewViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeAuditLogger: IMultiplatformUIAuditLogger,
    private val visitPlanService: IVisitPlanServiceAPI,
    private val navParam: VisitPlanOverviewNavParam,
) : CuraDialogBaseViewModel<VisitPlanDTO>(
    customLogger = customLogger,
    nativeDialogService = nativeDialogService,
    nativeNavigationService = nativeNavigationService,
    nativeAuditLogger = nativeAuditLogger

) {
    init {
        loadInitialData()
    }

    /**
     * Passes on whatever the service returns, including null, without change.
     */
    override suspend fun fetchDataForReadOnly(): VisitPlanDTO? {
        return visitPlanService.getCitizenVisitPlan(navParam.citizenId)
    }

    @Composable
    override fun getDialogTitle(): String {
        return localized(Res.string.visit_plan)
    }

    @Composable
    override fun getMenuActions(): List<MenuAction> {
        // One entry drawn with a divider; its click goes through
        // onNavigateToGeneralInformationNativeClicked rather than a route.
        return listOf(
            MenuAction(
                label = localized(CoreRes.string.load_history),
                onClick = { onNavigateToGeneralInformationNativeClicked() },
                addDivider = true
            )
        )
    }

    /**
     * Clears the band through asyncTaskHandler; only in its success callback is the whole plan
     * fetched again.
     */
    fun onDeleteVisitPlanClicked(band: BandDTO) {
        asyncTaskHandler.run(task = {
            visitPlanService.clearVisitPlan(band.id)
        }, onSuccess = {
            loadInitialData()
        })
    }

    /**
     * The citizen id is passed, so general information is edited for the citizen and
     * not for one band.
     */
    fun onEditGeneralInformationClicked() {
        // Uses in-app route navigation, unlike onNavigateToGeneralInformationNativeClicked, which
        // opens a native page.
        requestNavigationTo(
            EditGeneralInformationRoute(
                EditGeneralInformationNavParam(citizenId = navParam.citizenId)
            )
        )
    }

    /**
     * Opens a native page rather than a route, with the citizen id as its only parameter.
     */
    fun onNavigateToGeneralInformationNativeClicked() {
        navigateToNativePage(EverydayPlanNativeNavigationParameter(citizenId = navParam.citizenId))
    }

    /**
     * band.id is passed as visitPlanId, which the edit view model hands to getBand; citizenId is
     * kept so that screen can return to this overview.
     */
    fun onEditVisitPlanClicked(band: BandDTO) {
        requestNavigationTo(
            VisitPlanEditRoute(
                VisitPlanEditNavParam(
                    citizenId = navParam.citizenId,
                    visitPlanId = band.id
                )
            )
        )
    }
}
