/*
 * Security roles for FFB and ICS conditions, a reader and a writer for each, with the id string
 * the permission system uses.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.permission

import com.privivio.cura.kotlin.modules.organizationmodule.permission.ISecurityRoleEnum

enum class AssessmentSecurityRole(override val id: String) : ISecurityRoleEnum {
    FFB_CONDITIONS_READER("FFBConditionsReader"),
    FFB_CONDITIONS_WRITER("FFBConditionsWriter"),
    ICS_CONDITIONS_READER("ICSConditionsReader"),
    ICS_CONDITIONS_WRITER("ICSConditionsWriter"),
}
