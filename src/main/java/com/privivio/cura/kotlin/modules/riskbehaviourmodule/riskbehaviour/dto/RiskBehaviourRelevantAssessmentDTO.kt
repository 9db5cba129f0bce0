/*
 * Serializable immutable record pairing an identifier with a primary color value and with the
 * assessment date-time, already held as display text.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import java.io.Serializable

data class RiskBehaviourRelevantAssessmentDTO(
    val id: Id,
    val primaryAssessedColor: RiskBehaviourColorValueSet,
    val assessmentDateTimeDisplay: String
) : Serializable
