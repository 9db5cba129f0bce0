/*
 * Serializable snapshot of what the history dialog shows: the searched period and the matching
 * history result, which Java serialization also requires to be serializable.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentHistoryDTO
import java.io.Serializable

data class RiskBehaviourAssessmentHistoryModel(
    val searchDateRange: DateRange,
    val historyDTO: RiskBehaviourAssessmentHistoryDTO,
) : Serializable
