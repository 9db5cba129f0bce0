/*
 * Holds one health condition as a mutable, serializable data class that implements the legacy
 * condition contract with health-specific codes. It overrides the shared properties as vars and
 * adds four free-text fields found only on this type.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.health

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.LoadFollowupOutputDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Only id, goalId and code have no default, so callers must pass those three, and every other
 * field starts as null. Because this is a data class whose properties are var, equality and
 * hashCode follow the current field values. Changing a field on an instance that is stored in a
 * hash set or used as a map key breaks later lookups.
 */
data class LegacyHealthConditionDTO(
    override var id: Id,
    override var goalId: Id,
    override var clientTimestamps: ClientTimestampsDTO? = null,
    override var code: CodeDTO<LegacyHealthConditionValueSet>,
    override var citizenWish: String? = null,
    override var conditionReasons: List<CodeDTO<*>>? = null,
    override var followUp: FollowUpDTO? = null,
    override var evaluatedDate: LocalDate? = null,
    override var abatementDate: LocalDateTime? = null,
    override var unfinishedDocumentation: UnfinishedDocumentationDTO? = null,
    override var showFollowUpOutputs: Boolean? = null,
    override var followupOutputs: List<LoadFollowupOutputDTO>? = null,
    var description: String? = null,
    var reason: String? = null,
    var professionalAssessment: String? = null,
    var expectedCondition: String? = null,
) : LegacyConditionDTO<LegacyHealthConditionValueSet>, Serializable
