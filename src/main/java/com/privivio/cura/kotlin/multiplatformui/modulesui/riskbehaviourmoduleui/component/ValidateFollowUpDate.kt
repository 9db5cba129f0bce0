/*
 * Forwards a follow-up date to the view model's followUpDateValidator, suspending until it yields
 * a ValidationError or null.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourProfileDialogViewModel

import kotlinx.datetime.LocalDate

/**
 * Must be called from a coroutine.
 */
internal suspend fun validateFollowUpDate(
    viewModel: RiskBehaviourProfileDialogViewModel,
    date: LocalDate,
): ValidationError? = viewModel.followUpDateValidator(date)
