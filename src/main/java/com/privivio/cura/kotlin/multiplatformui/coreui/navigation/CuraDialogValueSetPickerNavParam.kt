/*
 * Bundles what a value-set picker dialog needs into one route argument: a title, single or
 * multiple selection, the selectable option groups, a result key and the dialog mode.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.navigation

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavParam
import kotlinx.serialization.Serializable

/**
 * Marked serializable because it travels as Base64 JSON, so renaming or retyping a property
 * changes the encoded route argument.
 */
@Serializable
data class CuraDialogValueSetPickerNavParam(
    val title: String,
    val multiSelect: Boolean,
    val options: ValueSetSelectableGroupsDTO<CodeDTO<ValueSetDeclaration>, ValueSetDeclaration>,
    val resultKey: String,
    val dialogMode: DialogMode,
) : MultiplatformUINavParam
