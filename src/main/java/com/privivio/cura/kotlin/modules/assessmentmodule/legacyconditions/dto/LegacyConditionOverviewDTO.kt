/*
 * Top-level container that lists the area groupings for one value-set and condition type.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import java.io.Serializable

open class LegacyConditionOverviewDTO<V : ValueSetDeclaration, C : LegacyConditionDTO<V>> :
    Serializable {
    /**
     * Defaults to an empty list, so reading it without ever assigning it is valid.
     */
    var overviewAreas: List<LegacyConditionOverviewAreaDTO<V, C>> = emptyList()
}
