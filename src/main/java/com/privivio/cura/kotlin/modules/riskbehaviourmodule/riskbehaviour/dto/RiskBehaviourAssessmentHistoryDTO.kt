/*
 * Bundles the grouped assessment table rows with the date range a history search may span.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.DateRange
import java.io.Serializable

data class RiskBehaviourAssessmentHistoryDTO(
    val maxSearchablePeriod: DateRange,
    val assessmentGroups: List<RiskBehaviourAssessmentTableGroupDTO>,
) : Serializable
