/*
 * Runs a situation assessment DTO through the view model's primary assessment validator and
 * returns whatever that validator yields, either an error or null.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSituationAssessmentDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentViewModel

fun validatePrimaryAssessment(
    viewModel: RiskBehaviourAssessmentViewModel,
    dto: RiskBehaviourSituationAssessmentDTO
) : ValidationError? {
    // Nothing is cached here, so each call goes straight to the view model and the DTO is not read
    // or changed.
    return viewModel.primaryAssessmentValidator(dto)
}
