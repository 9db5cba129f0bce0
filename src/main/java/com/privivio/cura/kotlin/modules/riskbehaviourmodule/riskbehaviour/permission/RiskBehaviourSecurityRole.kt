package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.permission

import com.privivio.cura.kotlin.modules.organizationmodule.permission.ISecurityRoleEnum

/**
 * Roles do describe activities which can be performed during business process execution by users in a business organizations.
 * Potentially a user must have the role required for performing a given operation.
 */
enum class RiskBehaviourSecurityRole(override val id: String) : ISecurityRoleEnum {
    RISK_BEHAVIOUR_PROFILE_EDITOR("RiskBehaviourProfileEditor"),
    RISK_BEHAVIOUR_ASSESSMENT_EDITOR("RiskBehaviourAssessmentEditor"),
    /**
     * The id string, not the enum name, is what identifies this role; renaming the constant leaves
     * the id unchanged.
     */
    DELETE_RISK_BEHAVIOUR_ASSESSMENT("DeleterRole")
}
