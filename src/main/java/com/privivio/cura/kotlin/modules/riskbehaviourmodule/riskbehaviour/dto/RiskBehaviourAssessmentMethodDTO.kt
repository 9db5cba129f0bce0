package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import java.io.Serializable

/**
 * Contains the method and its associated [List] of [RiskBehaviourMethodSituationDTO] for use in risk behaviour assessments.
 *
 * @property method Method of risk behaviour assessment, represented as a Code [CodeWithValidityDTO] of type [RiskBehaviourMethodValueSet].
 * @property methodSituation [List] of [RiskBehaviourMethodSituationDTO] codes associated with the method.
 */
data class RiskBehaviourAssessmentMethodDTO(
    val method: CodeWithValidityDTO<RiskBehaviourMethodValueSet>,
    val methodSituation: List<RiskBehaviourMethodSituationDTO>,
) : Serializable
