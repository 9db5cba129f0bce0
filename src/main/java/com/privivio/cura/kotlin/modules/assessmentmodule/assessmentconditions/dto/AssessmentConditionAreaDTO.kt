/*
 * Abstract base for a citizen's assessment area record, keyed by a VL1 code; subclasses fix the
 * value set.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

abstract class AssessmentConditionAreaDTO<VL1 : ValueSetDeclaration> :
    Serializable {
    /**
     * Like code, this is lateinit and throws if read before assignment, while id and originalId
     * may stay null.
     */
    lateinit var citizenId: Id
    lateinit var code: CodeDTO<VL1>
    var id: Id? = null
    var originalId: Id? = null
    var timestamps: ClientTimestampsDTO? = null
    /**
     * Defaults to true, so an area counts as relevant unless set otherwise.
     */
    var isRelevant: Boolean = true
}
