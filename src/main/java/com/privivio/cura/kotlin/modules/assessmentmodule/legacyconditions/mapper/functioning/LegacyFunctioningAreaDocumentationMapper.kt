/*
 * Maps a functioning condition group to a legacy area documentation DTO. It runs the shared base
 * mapping first and then adds the group's code, citizen wish, recorded date, self-reliance level
 * and impact.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.functioning

import com.privivio.cura.kotlin.cura.model.CuraFunctioningConditionGroup
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyAreaDocumentationDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyAreaDocumentationMapper
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

class LegacyFunctioningAreaDocumentationMapper :
    LegacyAreaDocumentationMapper<LegacyFunctioningConditionValueSet, CuraFunctioningConditionGroup>() {

    override fun mapToDTO(
        area: CuraFunctioningConditionGroup,
        timestamp: ClientTimestampsDTO,
        followUp: FollowUpDTO?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
        isActive: Boolean?,
    ): LegacyAreaDocumentationDTO<LegacyFunctioningConditionValueSet> {
        // The base call must come first because it creates the DTO with id, timestamps, follow-up,
        // unfinished documentation and active flag, and the lines below extend that DTO.
        val dto = super.mapToDTO(area, timestamp, followUp, unfinishedDocumentation, isActive)

        dto.code = CodeDTO(area.code.system, area.code.code, area.code.display())
        dto.citizenWish = area.citizenWish
        dto.assessedDate = area.dateRecorded
        // Optional codes are mapped only when present. A missing self-reliance level or impact
        // leaves null in the DTO and overwrites whatever the field held.
        dto.selfAssessment = area.selfRelianceLevel?.let { CodeDTO.mapDTO(it) }
        dto.impact = area.functioningImpact?.let { CodeDTO.mapDTO(it) }

        return dto
    }
}
