/*
 * Dialog view model for choosing codes from value set groups passed in through the navigation
 * parameter. Edit and read-only modes take their data from navParam.options, while create mode
 * throws. toggleSelection rewrites the dialog model immutably, and save writes the selected code
 * values under navParam.resultKey. The initial load starts in init.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel

import androidx.compose.runtime.Composable
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.basictypes.types.SelectableItem
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.CuraDialogValueSetPickerNavParam
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService

class CuraDialogValueSetPickerViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeUIAuditLogger: IMultiplatformUIAuditLogger,
    private val navParam: CuraDialogValueSetPickerNavParam
) : CuraDialogViewModel<ValueSetSelectableGroupsDTO<CodeDTO<ValueSetDeclaration>, ValueSetDeclaration>>(
    customLogger = customLogger,
    initialMode = navParam.dialogMode,
    nativeDialogService = nativeDialogService,
    nativeNavigationService = nativeNavigationService,
    enableResultWriting = true,
    nativeAuditLogger = nativeUIAuditLogger
) {
    /**
     * Any create-mode load fails with PlatformServiceException.
     */
    override suspend fun fetchDataForCreate(): ValueSetSelectableGroupsDTO<CodeDTO<ValueSetDeclaration>, ValueSetDeclaration> {
        throw PlatformServiceException("Create is not supported in CuraDialogValueSetSelectViewModel")
    }

    override suspend fun fetchDataForEdit(): ValueSetSelectableGroupsDTO<CodeDTO<ValueSetDeclaration>, ValueSetDeclaration> {
        return navParam.options
    }

    /**
     * Read-only mode shows the same options as edit mode.
     */
    override suspend fun fetchDataForReadOnly(): ValueSetSelectableGroupsDTO<CodeDTO<ValueSetDeclaration>, ValueSetDeclaration> {
        return fetchDataForEdit()
    }

    override suspend fun save() {
        // Saving with no loaded model throws rather than writing an empty result.
        val dto = dialogDTO.value
            ?: throw PlatformServiceException(
                "Required value for field: dialogDTO of type: ${ValueSetSelectableGroupsDTO::class.simpleName} not found for resource: null"
            )
        // Collects the selected items across all groups, in group order, and passes their values
        // as an ArrayList; two selected items in separate groups give a two-element list.
        writeResult(navParam.resultKey, ArrayList(dto.groups.flatMap { it.items }.filter { it.selected }.map { it.value }))
    }

    fun toggleSelection(item: SelectableItem<CodeDTO<ValueSetDeclaration>>) {
        // Header rows are not selectable, so tapping one changes nothing.
        if (item.header) return

        updateDialogModel { model ->
            model.copy(
                groups =
                    model.groups.map { group ->
                        group.copy(
                            items =
                                if (navParam.multiSelect) {
                                    // Multi-select flips only the items whose value equals the
                                    // tapped one, in every group, and leaves the others as they
                                    // are.
                                    group.items.map {
                                        if (it.value == item.value) {
                                            it.copy(selected = !it.selected)
                                        } else {
                                            it
                                        }
                                    }
                                } else {
                                    group.items.map {
                                        // Single-select rebuilds every item: only the tapped value
                                        // becomes selected, and only if it was unselected. Tapping
                                        // A while B is selected leaves only A selected, and
                                        // tapping the selected A again clears everything.
                                        it.copy(selected = it.value == item.value && !it.selected)
                                    }
                                },
                        )
                    },
            )
        }
    }

    override suspend fun dismissDialog() {
        requestPopBackStack()
    }

    /**
     * Starts the initial load on construction; navParam is already set, since constructor
     * properties are initialized before this block runs.
     */
    init {
        loadInitialData()
    }

    @Composable
    override fun getDialogTitle(): String = navParam.title
}
