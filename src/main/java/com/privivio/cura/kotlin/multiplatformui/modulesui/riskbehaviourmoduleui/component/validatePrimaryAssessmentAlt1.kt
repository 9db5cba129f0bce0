/*
 * Gives the same primary assessment check as validatePrimaryAssessment, written as an expression
 * body wrapped in run instead of a block with return.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourSituationAssessmentDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentViewModel

fun validatePrimaryAssessmentAlt1(
    viewModel: RiskBehaviourAssessmentViewModel,
    dto: RiskBehaviourSituationAssessmentDTO
) : ValidationError? = run {
        // run yields its block's last expression, so the validator's nullable result becomes the
        // function's value unchanged.
        viewModel.primaryAssessmentValidator(dto)
    }
