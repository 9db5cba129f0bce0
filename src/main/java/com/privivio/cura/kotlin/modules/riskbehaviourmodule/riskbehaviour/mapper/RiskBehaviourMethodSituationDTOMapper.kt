/*
 * Converts a method situation between model and DTO. Toward the DTO, the caller supplies the
 * validity flag for the situation code, which RiskBehaviourAssessmentMethodDTOMapper computes from
 * the situation value set. CodeWithValidityMapper attaches that flag, and the behaviour set goes
 * through RiskBehaviourSetDTOMapper.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper

import com.privivio.cura.kotlin.cura.model.RiskBehaviourMethodSituation
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityMapper
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourMethodSituationDTO

class RiskBehaviourMethodSituationDTOMapper {
    companion object {
        fun map(
            methodSituation: RiskBehaviourMethodSituation,
            isSituationCodeValid: Boolean
        ) = RiskBehaviourMethodSituationDTO(
            behaviours = RiskBehaviourSetDTOMapper.map(methodSituation.behaviours),
            situation = CodeWithValidityMapper.map(
                coding = methodSituation.situation,
                isValid = isSituationCodeValid
            )
        )

        /**
         * Only the situation code survives the trip back; its validity flag is dropped, so an
         * invalid code is stored like any other.
         */
        fun map(dto: RiskBehaviourMethodSituationDTO)  = RiskBehaviourMethodSituation(
            behaviours = RiskBehaviourSetDTOMapper.map(dto.behaviours),
            situation = CodeMapper.map(dto.situation.code)
        )
    }
}
