/*
 * Pairs a code with the condition recorded for it, if any.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import java.io.Serializable

open class LegacyConditionOverviewConditionDTO<V : ValueSetDeclaration, C : LegacyConditionDTO<V>> :
    Serializable {
    lateinit var code: CodeDTO<V>
    /**
     * May stay null while code is set. The class is not a data class, so equality is by reference.
     */
    var condition: C? = null
}
