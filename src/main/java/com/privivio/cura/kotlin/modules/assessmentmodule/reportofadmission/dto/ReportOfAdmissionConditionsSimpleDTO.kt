package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import java.io.Serializable

/**
 * Conditions taken from other assessments for the report of admission
 */
data class ReportOfAdmissionConditionsSimpleDTO(
    val functioningConditionsForAbilityToFunction: List<FunctioningConditionSimpleDTO>,
    val functioningConditionsForNursingProblemArea: List<FunctioningConditionSimpleDTO>,
    val healthConditionsForNursingProblemArea: List<HealthConditionSimpleDTO>,
    val healthConditionAreasForNursingProblemArea: List<HealthConditionAreaSimpleDTO>,
) : Serializable
