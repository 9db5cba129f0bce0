/*
 * Converts a manual situation between model and DTO. The situation value is copied as it is. The
 * behaviour set is handed to RiskBehaviourSetDTOMapper in both directions.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper

import com.privivio.cura.kotlin.cura.model.RiskBehaviourManualSituation
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourManualSituationDTO

class RiskBehaviourManualSituationDTOMapper {
    companion object {
        fun map(riskBehaviourManualSituation: RiskBehaviourManualSituation) = RiskBehaviourManualSituationDTO(
            situation = riskBehaviourManualSituation.situation,
            behaviours = RiskBehaviourSetDTOMapper.map(riskBehaviourManualSituation.behaviours)
        )

        fun map(dto: RiskBehaviourManualSituationDTO) = RiskBehaviourManualSituation(
            situation = dto.situation,
            behaviours = RiskBehaviourSetDTOMapper.map(dto.behaviours)
        )
    }
}
