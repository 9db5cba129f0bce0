/*
 * Groups one area's code, its optional documentation and potential problems, and the list of its
 * condition entries. V and C are shared down to each entry.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import java.io.Serializable

class LegacyConditionOverviewAreaDTO<V : ValueSetDeclaration, C : LegacyConditionDTO<V>> :
    Serializable {
    /**
     * This and overviewConditions are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var code: CodeDTO<V>
    var areaDocumentation: LegacyAreaDocumentationDTO<V>? = null

    var potentialProblems: LegacyPotentialProblemsDTO? = null
    lateinit var overviewConditions: List<LegacyConditionOverviewConditionDTO<V, C>>
}
