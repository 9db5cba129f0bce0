/*
 * Abstract base for referenced conditions: the id, title, code and timestamps are fixed at
 * construction, and each subclass adds its own fields, which are mutable and set afterwards.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

abstract class ReferencedConditionDTO(
    val id: Id,
    val title: String,
    val codeDTO: CodeDTO<*>,
    val timestamps: ClientTimestampsDTO,
) : Serializable {
    /**
     * Null until an assessment date is assigned; nothing here sets it.
     */
    var lastAssessedDate: LocalDateTime? = null
    var unfinished: UnfinishedDocumentationDTO? = null
}
