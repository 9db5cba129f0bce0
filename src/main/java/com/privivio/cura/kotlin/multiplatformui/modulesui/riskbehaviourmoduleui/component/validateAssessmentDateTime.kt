/*
 * Runs the view model's assessment date-time validator on a given LocalDateTime and hands back its
 * result, so the actual rule is set in the view model.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourAssessmentViewModel
import kotlinx.datetime.LocalDateTime

/**
 * The nullable result is returned as is, with no extra check or mapping added here.
 */
fun validateAssessmentDateTime(viewModel: RiskBehaviourAssessmentViewModel, time: LocalDateTime): ValidationError? {
    return viewModel.assessmentDateTimeValidator(time)
}
