/*
 * Forwards an organization to the view model's organizationValidator, suspending until it yields a
 * ValidationError or null.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel.RiskBehaviourProfileDialogViewModel

/**
 * Adds no rules of its own; validity is decided by the view model.
 */
internal suspend fun validateOrganization(
    viewModel: RiskBehaviourProfileDialogViewModel,
    dto: OrganizationDTO,
): ValidationError? = viewModel.organizationValidator(dto)
