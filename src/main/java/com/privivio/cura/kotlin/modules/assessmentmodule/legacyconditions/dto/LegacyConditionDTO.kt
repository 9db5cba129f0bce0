/*
 * Gives the shape of one recorded condition, parameterized by the value set of its code. The
 * overview DTOs in this package hold conditions through a type C bounded by this interface.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.LoadFollowupOutputDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import java.io.Serializable

/**
 * Every property is a var, so an implementing class must give each one a mutable override, since a
 * val cannot override a var.
 */
interface LegacyConditionDTO<V : ValueSetDeclaration> : Serializable {
    var id: Id
    /**
     * Unlike the area documentation, the condition's code is not nullable. id and goalId are also
     * non-null.
     */
    var code: CodeDTO<V>
    /**
     * The star projection lets reasons come from value sets other than V, but readers only get
     * CodeDTO of an unknown value set.
     */
    var conditionReasons: List<CodeDTO<*>>?
    var citizenWish: String?
    var evaluatedDate: LocalDate?
    var abatementDate: LocalDateTime?
    var followUp: FollowUpDTO?
    var clientTimestamps: ClientTimestampsDTO?
    var unfinishedDocumentation: UnfinishedDocumentationDTO?
    var showFollowUpOutputs: Boolean?
    var followupOutputs: List<LoadFollowupOutputDTO>?
    var goalId: Id
}
