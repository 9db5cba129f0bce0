/*
 * Copies signs and actions between each traffic-light level model (green, yellow and red) and one
 * shared content DTO. The three map overloads accept null and then return a DTO whose signs and
 * actions are both null, so a missing level still yields a content object. The mapToGreen,
 * mapToYellow and mapToRed functions choose the model type on the way back, because the DTO itself
 * does not record its colour.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper

import com.privivio.cura.kotlin.cura.model.RiskBehaviourGreen
import com.privivio.cura.kotlin.cura.model.RiskBehaviourRed
import com.privivio.cura.kotlin.cura.model.RiskBehaviourYellow
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourContentDTO

class RiskBehaviourContentDTOMapper {
    companion object {
        fun map(riskBehaviourGreen: RiskBehaviourGreen?) = RiskBehaviourContentDTO(
            signs = riskBehaviourGreen?.signs,
            actions = riskBehaviourGreen?.actions
        )

        fun map(riskBehaviourYellow: RiskBehaviourYellow?) = RiskBehaviourContentDTO(
            signs = riskBehaviourYellow?.signs,
            actions = riskBehaviourYellow?.actions
        )

        fun map(riskBehaviourRed: RiskBehaviourRed?) = RiskBehaviourContentDTO(
            signs = riskBehaviourRed?.signs,
            actions = riskBehaviourRed?.actions
        )

        /**
         * The caller picks the colour by choosing which of these three functions to call. Fields
         * are copied unchanged, including nulls.
         */
        fun mapToGreen(dto: RiskBehaviourContentDTO) = RiskBehaviourGreen(
            actions = dto.actions,
            signs = dto.signs
        )

        fun mapToYellow(dto: RiskBehaviourContentDTO) = RiskBehaviourYellow(
            actions = dto.actions,
            signs = dto.signs
        )

        fun mapToRed(dto: RiskBehaviourContentDTO) = RiskBehaviourRed(
            actions = dto.actions,
            signs = dto.signs
        )
    }
}
