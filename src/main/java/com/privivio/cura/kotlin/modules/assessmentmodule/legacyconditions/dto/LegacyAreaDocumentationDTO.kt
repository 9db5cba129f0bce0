/*
 * Holds the documentation recorded for one area as a serializable data class. Only the id and the
 * client timestamps have to be given when it is built. Every other property is nullable or has a
 * default, so a partly filled record can be built and passed around.
 * LegacyConditionOverviewAreaDTO carries it next to that area's conditions, and it uses the same
 * value-set type V.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningImpactValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIISelfRelianceLevelValueSet
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.LoadFollowupOutputDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import kotlinx.datetime.LocalDate
import java.io.Serializable

/**
 * V types only the area's own code. selfAssessment and impact always use the two fixed FSIII value
 * sets, whatever V is. Being a data class, equals, hashCode and copy cover all thirteen
 * constructor properties, so changing any var changes its hash. showFollowUpOutputs defaults to
 * false and followupOutputs to null, and this code does not tie one to the other.
 */
data class LegacyAreaDocumentationDTO<V : ValueSetDeclaration>(
    var id: Id,
    var code: CodeDTO<V>? = null,
    var statusReason: String? = null,
    var citizenWish: String? = null,
    var assessedDate: LocalDate? = null,
    var followUp: FollowUpDTO? = null,
    var selfAssessment: CodeDTO<FSIIISelfRelianceLevelValueSet>? = null,
    var impact: CodeDTO<FSIIIFunctioningImpactValueSet>? = null,
    var clientTimestamps: ClientTimestampsDTO,
    var unfinishedDocumentation: UnfinishedDocumentationDTO? = null,
    var showFollowUpOutputs: Boolean = false,
    var followupOutputs: List<LoadFollowupOutputDTO>? = null,
    var active: Boolean? = null
) : Serializable
