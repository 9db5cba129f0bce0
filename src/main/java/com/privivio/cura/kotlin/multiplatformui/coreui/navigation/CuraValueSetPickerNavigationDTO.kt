/*
 * Holds value-set picker options and dialog settings, and turns them into a picker nav param for a
 * given title and current selection.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.navigation

import com.privivio.cura.kotlin.basictypes.types.SelectableItem
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode

data class  CuraValueSetPickerNavigationDTO<T:ValueSetDeclaration>(
    private val options: ValueSetSelectableGroupsDTO<CodeDTO<T>, T>,
    val resultKey:String,
    val multiSelect:Boolean = false,
    val dialogMode: DialogMode = DialogMode.EDIT
){
    /**
     * Any earlier selected flags are overwritten: header items are never selected, others only
     * when selectedValues contains their value, e.g. value A with selectedValues [A] becomes
     * selected. The result is cast to the ValueSetDeclaration-typed DTO the nav param takes.
     */
    internal fun buildNavParam(title:String, selectedValues:List<CodeDTO<T>>):CuraDialogValueSetPickerNavParam=
        CuraDialogValueSetPickerNavParam(
            title=title,
            multiSelect = multiSelect,
            options = options.copy(options.groups.map{ dto->
                dto.copy(items=dto.items.map { item->
                    item.copy(selected = !item.header && selectedValues.contains(item.value))
                })
            }) as ValueSetSelectableGroupsDTO<CodeDTO<ValueSetDeclaration>, ValueSetDeclaration>,
            resultKey = resultKey,
            dialogMode = dialogMode
        )
}
