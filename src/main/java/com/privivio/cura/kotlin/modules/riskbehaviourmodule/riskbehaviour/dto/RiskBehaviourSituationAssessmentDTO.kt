/*
 * Serializable immutable record combining a three-color behaviour set, a primary flag and an
 * assessed color, which may be null.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import java.io.Serializable

data class RiskBehaviourSituationAssessmentDTO(
    val behaviours: RiskBehaviourSetDTO,
    val isPrimary: Boolean,
    val assessedColor: RiskBehaviourColorValueSet?
) : Serializable
