/*
 * Abstract base for one assessed condition of a citizen, identified by its VL2 code and tied to an
 * area through a VL1 code; subclasses fix both value sets.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

abstract class AssessmentConditionDTO<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration> : Serializable {
    /**
     * Holds only the area's code rather than an area DTO; like citizenId and code, it is lateinit
     * and throws if read before assignment.
     */
    lateinit var area: CodeDTO<VL1>
    lateinit var citizenId: Id
    lateinit var code: CodeDTO<VL2>
    var id: Id? = null
    /**
     * False by default, so a new condition is not expired until this is set.
     */
    var isExpired: Boolean = false
    var lastAssessedDate: LocalDateTime? = null
    var originalId: Id? = null
    var timestamps: ClientTimestampsDTO? = null
    var unfinished: UnfinishedDocumentationDTO? = null
}
