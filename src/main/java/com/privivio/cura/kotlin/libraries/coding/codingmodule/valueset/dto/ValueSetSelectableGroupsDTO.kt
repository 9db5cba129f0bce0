/*
 * Bundles several selectable groups into one serializable object, and every group shares the same
 * item type T and value set declaration U.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetSelectableGroupsDTO<T : java.io.Serializable, U: ValueSetDeclaration>(
    val groups: List<ValueSetSelectableGroupDTO<T,U>>
) : java.io.Serializable
