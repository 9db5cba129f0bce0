/*
 * Holds overview filter criteria as organization ids, primary colours and an optional hour.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import java.io.Serializable

/**
 * Data class equality compares both lists element by element, in order.
 */
data class RiskBehaviourAssessmentOverviewFilterDTO(
        val organizationIds: List<Id>,
        val primaryColors: List<RiskBehaviourColorValueSet>,
        val hour: Int?,
) : Serializable
