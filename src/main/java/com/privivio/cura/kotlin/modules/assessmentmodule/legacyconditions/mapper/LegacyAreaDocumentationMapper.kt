/*
 * Builds the shared part of a legacy area documentation DTO from a condition area: the entity id,
 * client timestamps, follow-up, unfinished documentation and active flag. Subclasses call mapToDTO
 * through super and then fill in area-specific fields on the DTO it returns.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper

import com.privivio.cura.kotlin.cura.model.ILegacyConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyAreaDocumentationDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

abstract class LegacyAreaDocumentationMapper<V : ValueSetDeclaration, E3 : ILegacyConditionArea> {

    open fun mapToDTO(
        area: E3,
        timestamp: ClientTimestampsDTO,
        followUp: FollowUpDTO?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
        isActive: Boolean?,
    ): LegacyAreaDocumentationDTO<V> {
        // The cast requires every area to also be an Entity; otherwise a ClassCastException is
        // thrown before any field is set.
        val dto = LegacyAreaDocumentationDTO<V>((area as Entity).id, clientTimestamps = timestamp)

        dto.clientTimestamps = timestamp

        dto.unfinishedDocumentation = unfinishedDocumentation
        dto.followUp = followUp
        dto.active = isActive

        return dto

    }
}
