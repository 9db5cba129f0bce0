/*
 * Runs an edit-only dialog for a citizen's visit plan general information on top of
 * CuraDialogViewModel. Construction calls loadInitialData, and fetchDataForEdit loads the data
 * from the visit plan service for the citizen in the navigation parameter. Each user edit replaces
 * one item in the dialog model, matched by item code. save sends every item's code and value to
 * the service through asyncTaskHandler. A successful save and a dismissal both navigate back to
 * the visit plan overview for the same citizen.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import androidx.compose.runtime.Composable

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationItemDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationUpdateItemDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.EditGeneralInformationNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewRoute
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.edit_general_information

class EditGeneralInformationViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeAuditLogger: IMultiplatformUIAuditLogger,
    private val visitPlanService: IVisitPlanServiceAPI,
    private val navParam: EditGeneralInformationNavParam,
) : CuraDialogViewModel<VisitPlanGeneralInformationDTO>(
    customLogger = customLogger,
    initialMode = DialogMode.EDIT,
    nativeDialogService = nativeDialogService,
    nativeNavigationService = nativeNavigationService,
    nativeAuditLogger = nativeAuditLogger,
) {
    /**
     * Returns true without any check; the dialog starts in DialogMode.EDIT, as passed to the base
     * class.
     */
    override fun canEdit(): Boolean = true

    /**
     * No create or read-only data is supplied; only fetchDataForEdit loads anything.
     */
    override suspend fun fetchDataForCreate(): VisitPlanGeneralInformationDTO? {
        return null
    }

    override suspend fun fetchDataForReadOnly(): VisitPlanGeneralInformationDTO? {
        return null
    }

    /**
     * Loads by navParam.citizenId, and a null result from the service passes straight to the base
     * class.
     */
    override suspend fun fetchDataForEdit(): VisitPlanGeneralInformationDTO? {
        return visitPlanService.getCitizenVisitPlanGeneralInformation(navParam.citizenId)
    }

    @Composable
    override fun getDialogTitle(): String {
        return Res.string.edit_general_information.localized()
    }

    /**
     * If the dialog model or its items are null, an empty list is still sent. A value cleared by
     * onItemValueChanged is sent as null.
     */
    override suspend fun save() {
        val items =
            dialogDTO.value?.items?.map { VisitPlanGeneralInformationUpdateItemDTO(it.itemCodeValue, it.value) }
                ?: emptyList()

        // items is built before the call, so edits made while the request runs do not change what
        // is sent.
        asyncTaskHandler.run({
            this@EditGeneralInformationViewModel.visitPlanService.updateGeneralInformation(
                citizenId = navParam.citizenId, items = items
            )
        })
    }

    override suspend fun onSaveChangesSuccess() {
        requestNavigationTo(VisitPlanOverviewRoute(VisitPlanOverviewNavParam(navParam.citizenId)))
    }

    /**
     * Dismissal goes to the same overview route as a successful save, without calling the service.
     */
    override suspend fun dismissDialog() {
        requestNavigationTo(VisitPlanOverviewRoute(VisitPlanOverviewNavParam(navParam.citizenId)))
    }

    /**
     * Items are matched on itemCodeValue, not on object equality, so the caller must pass an item
     * already in the model. With no match, indexOfFirst returns -1 and this[-1] throws
     * IndexOutOfBoundsException.
     */
    fun onItemValueChanged(item: VisitPlanGeneralInformationItemDTO, updatedValue: String) {
        updateDialogModel { dto ->
            val index = dto.items.indexOfFirst { it.itemCodeValue == item.itemCodeValue }
            // Blank input clears the item's value
            val updatedItems = dto.items.toMutableList().apply {
                // For example, "   " becomes null, while " a " is stored unchanged, spaces
                // included.
                this[index] = this[index].copy(value = updatedValue.ifBlank { null })
            }
            // toMutableList copied the list, so the old dto and its list stay unchanged and the
            // model receives a new instance.
            dto.copy(items = updatedItems)
        }
    }

    /**
     * Constructor properties such as navParam and visitPlanService are already assigned when this
     * block runs, so loading can use them.
     */
    init {
        loadInitialData()
    }

}
