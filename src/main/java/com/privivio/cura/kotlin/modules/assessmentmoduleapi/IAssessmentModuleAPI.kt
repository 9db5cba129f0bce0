package com.privivio.cura.kotlin.modules.assessmentmoduleapi

/**
 * Entry point of the assessment module; callers reach General Information only through this
 * property.
 */
interface IAssessmentModuleAPI {
    val generalInformationService: IGeneralInformationServiceAPI
}
