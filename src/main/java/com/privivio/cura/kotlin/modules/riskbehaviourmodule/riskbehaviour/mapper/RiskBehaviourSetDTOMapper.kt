/*
 * Converts a set of three behaviour levels between model and DTO. Each level goes through the
 * matching RiskBehaviourContentDTOMapper function, and named arguments select the right overload.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper

import com.privivio.cura.kotlin.cura.model.RiskBehaviourSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSetDTO

class RiskBehaviourSetDTOMapper {
    companion object {
        /**
         * A null set, or a null level inside it, still yields a content DTO with null fields, so
         * the DTO always carries all three levels.
         */
        fun map(riskBehaviourSet: RiskBehaviourSet?) = RiskBehaviourSetDTO(
            greenBehaviour = RiskBehaviourContentDTOMapper.map(
                riskBehaviourGreen = riskBehaviourSet?.greenBehaviour
            ),
            redBehaviour = RiskBehaviourContentDTOMapper.map(
                riskBehaviourRed = riskBehaviourSet?.redBehaviour
            ),
            yellowBehaviour = RiskBehaviourContentDTOMapper.map(
                riskBehaviourYellow = riskBehaviourSet?.yellowBehaviour
            )
        )

        /**
         * All three level models are always built, even when their signs and actions are null. A
         * level that was missing before a round trip therefore comes back as an empty level
         * object.
         */
        fun map(dto: RiskBehaviourSetDTO) = RiskBehaviourSet(
            greenBehaviour = RiskBehaviourContentDTOMapper.mapToGreen(
                dto = dto.greenBehaviour
            ),
            yellowBehaviour = RiskBehaviourContentDTOMapper.mapToYellow(
                dto = dto.yellowBehaviour
            ),
            redBehaviour = RiskBehaviourContentDTOMapper.mapToRed(
                dto = dto.redBehaviour
            )
        )
    }
}
