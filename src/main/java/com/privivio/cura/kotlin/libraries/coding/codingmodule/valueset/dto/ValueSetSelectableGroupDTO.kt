/*
 * Holds one group of selectable items, each wrapping a T, under an optional header code tied to
 * value set declaration U.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto

import com.privivio.cura.kotlin.basictypes.types.SelectableItem
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * A null header means the group has no heading code, just its items.
 */
@Serializable
data class ValueSetSelectableGroupDTO<T : java.io.Serializable, U: ValueSetDeclaration>(
    val header: CodeDTO<U>?,
    val items: List<SelectableItem<T>>
) : java.io.Serializable
