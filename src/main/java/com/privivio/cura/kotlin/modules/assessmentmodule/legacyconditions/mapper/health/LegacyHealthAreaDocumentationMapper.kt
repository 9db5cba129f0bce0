/*
 * Turns a health condition group into an area documentation DTO for legacy health conditions. The
 * generic base mapper fills the shared fields first. This subclass then sets the health-specific
 * code, citizen wish, status reason and assessed date on the DTO it gets back.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.health

import com.privivio.cura.kotlin.cura.model.CuraHealthConditionGroup
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyAreaDocumentationDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyAreaDocumentationMapper
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

internal class LegacyHealthAreaDocumentationMapper :
    LegacyAreaDocumentationMapper<
        LegacyHealthConditionValueSet,
        CuraHealthConditionGroup,
    >() {

    override fun mapToDTO(
        area: CuraHealthConditionGroup,
        timestamp: ClientTimestampsDTO,
        followUp: FollowUpDTO?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
        isActive: Boolean?,
    ): LegacyAreaDocumentationDTO<LegacyHealthConditionValueSet> {
        // apply changes the DTO returned by the base in place, so the values set here replace
        // whatever the base put into these four fields.
        return super.mapToDTO(area, timestamp, followUp, unfinishedDocumentation, isActive).apply {
            // A new CodeDTO is built from the group's system, code and display text instead of
            // passing the group's coding through.
            code = CodeDTO(area.code.system, area.code.code, area.code.display())
            citizenWish = area.citizenWish
            statusReason = area.statusReasonText
            assessedDate = area.dateRecorded
        }
    }
}
