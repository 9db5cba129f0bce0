/*
 * Passes a situation assessment DTO to the view model's primary assessment validator, returning
 * the same result as validatePrimaryAssessment and validatePrimaryAssessmentAlt1 for equal inputs.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSituationAssessmentDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentViewModel

fun validatePrimaryAssessmentAlt2(
    viewModel: RiskBehaviourAssessmentViewModel,
    dto: RiskBehaviourSituationAssessmentDTO
) : ValidationError? = run {
        // Because this is the only expression inside run, its result, an error or null, is exactly
        // what the function returns.
        viewModel.primaryAssessmentValidator(dto)
    }
