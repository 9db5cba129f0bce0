/*
 * Converts a potential-problems entity and its health condition group into a
 * LegacyPotentialProblemsDTO. The code comes from the group, and the id, description and active
 * flag come from the entity.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper

import com.privivio.cura.kotlin.cura.model.CuraHealthConditionGroup
import com.privivio.cura.kotlin.cura.model.PotentialProblems
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyPotentialProblemsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

class LegacyPotentialProblemsMapper {
    companion object {
        fun mapToDTO(
            potentialProblems: PotentialProblems,
            healthConditionGroup: CuraHealthConditionGroup,
            timestamp: ClientTimestampsDTO,
        ): LegacyPotentialProblemsDTO {
            // Copies the group's code system, code and display into a code typed for the legacy
            // health condition value set.
            val code =
                CodeDTO<LegacyHealthConditionValueSet>(
                    healthConditionGroup.code.system,
                    healthConditionGroup.code.code,
                    healthConditionGroup.code.display())
            // The arguments are positional, so their order must match the parameter order of the
            // DTO constructor.
            return LegacyPotentialProblemsDTO(
                potentialProblems.id,
                code,
                potentialProblems.description,
                timestamp,
                potentialProblems.isActive)
        }
    }
}
