/*
 * Links a coded situation from the risk-behaviour situation value set to its assessment.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import java.io.Serializable

/**
 * Java serialization of this class needs both nested DTO types to be serializable as well.
 */
data class RiskBehaviourMethodSituationAssessmentDTO(
    val situation: CodeDTO<RiskBehaviourSituationValueSet>,
    val situationAssessment: RiskBehaviourSituationAssessmentDTO
) : Serializable
