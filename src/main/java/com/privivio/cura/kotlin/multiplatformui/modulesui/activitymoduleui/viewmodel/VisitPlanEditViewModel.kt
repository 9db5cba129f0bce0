/*
 * Backs the screen where one band's note text is edited and saved for a citizen's visit plan. It
 * is constructed in CREATE mode and calls loadInitialData, and fetchDataForCreate is the only
 * fetch method that returns a model, built from the band that navParam.visitPlanId names. Text
 * changes from the view go through onTranscriptionTextChanged into the shared dialogDTO model,
 * which save later reads. After a successful save, and also on dismiss, the user is sent to the
 * visit plan overview of navParam.citizenId.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import androidx.compose.runtime.Composable

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanEditNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewRoute
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.edit_time_band
import com.privivio.cura.kotlin.valuesets.FunctionalProfile

class VisitPlanEditViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeAuditLogger: IMultiplatformUIAuditLogger,
    private val visitPlanService: IVisitPlanServiceAPI,
    private val userContext: IMultiplatformUserContext,
    private val navParam: VisitPlanEditNavParam,
) : CuraDialogViewModel<VisitPlanEditModel>(
    customLogger = customLogger,
    initialMode = DialogMode.CREATE,
    nativeDialogService = nativeDialogService,
    nativeNavigationService = nativeNavigationService,
    nativeAuditLogger = nativeAuditLogger
) {

    /**
     * The constructor properties navParam and visitPlanService are set before this block runs, so
     * the load can read them.
     */
    init {
        loadInitialData()
    }

    /**
     * A null band note becomes an empty string: note null and title "Morning" give
     * transcriptionText "" and bandTitle "Morning".
     */
    override suspend fun fetchDataForCreate(): VisitPlanEditModel {
        val band = visitPlanService.getBand(navParam.visitPlanId)
        return VisitPlanEditModel(
            transcriptionText = band.note ?: "",
            bandTitle = band.title
        )
    }

    /**
     * Throws because this model only supports CREATE mode; the read-only fetch below throws the
     * same way.
     */
    override suspend fun fetchDataForEdit(): VisitPlanEditModel {
        throw PlatformServiceException("Edit is not supported for dictation screen")
    }

    override suspend fun fetchDataForReadOnly(): VisitPlanEditModel {
        throw PlatformServiceException("Read-only is not supported for dictation screen")
    }

    override fun canEdit(): Boolean = false

    /**
     * Sends only the transcription text, not bandTitle; if dialogDTO holds no model, nothing is
     * written.
     */
    override suspend fun save() {
        dialogDTO.value?.let {
            visitPlanService.updateVisitPlanForTimeband(navParam.visitPlanId, it.transcriptionText)
        }
    }

    /**
     * Save success and dismissDialog lead to the same overview route, keyed by the citizen and not
     * the band.
     */
    override suspend fun onSaveChangesSuccess() {
        requestNavigationTo(VisitPlanOverviewRoute(VisitPlanOverviewNavParam(navParam.citizenId)))
    }

    override suspend fun dismissDialog() {
        requestNavigationTo(VisitPlanOverviewRoute(VisitPlanOverviewNavParam(navParam.citizenId)))
    }

    @Composable
    override fun getDialogTitle(): String {
        return localized(Res.string.edit_time_band)
    }

    /**
     * Reads the user's functional profiles; nothing else in this class uses the flag.
     */
    fun isAiVisitPlanEnabled(): Boolean = userContext.hasFunctionalProfile(FunctionalProfile.AI_VISIT_PLAN)

    /**
     * Copies the current model so bandTitle is kept and only the text changes.
     */
    fun onTranscriptionTextChanged(text: String) {
        updateDialogModel { it.copy(transcriptionText = text) }
    }
}
