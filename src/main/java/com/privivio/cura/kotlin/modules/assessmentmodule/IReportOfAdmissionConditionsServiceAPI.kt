/*
 * Declares the read operations for a citizen's report-of-admission conditions: one yes/no check,
 * one combined simple DTO and four lists, each grouped by nursing problem area or ability to
 * function as their DTO types name them. Every operation is keyed only by the citizen id. Each one
 * declares PlatformServiceException, so Java callers see it as a checked exception.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionForAbilityToFunctionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionAreaForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.ReportOfAdmissionConditionsSimpleDTO

interface IReportOfAdmissionConditionsServiceAPI {

    /**
     * Returns only a Boolean, so a caller can test whether anything exists for the citizen in the
     * FSIII simplification models without building any DTO. This interface imposes no order
     * between its calls, and each can be made on its own.
     */
    @Throws(PlatformServiceException::class)
    fun hasAnyDataInFSIIISimplificationModels(citizenId: Id): Boolean

    @Throws(PlatformServiceException::class)
    fun getReportOfAdmissionConditions(citizenId: Id): ReportOfAdmissionConditionsSimpleDTO

    @Throws(PlatformServiceException::class)
    fun getHealthConditionAreasForNursingProblemArea(citizenId: Id): List<HealthConditionAreaForNursingProblemAreaDTO>

    @Throws(PlatformServiceException::class)
    fun getFunctioningConditionsForAbilityToFunction(citizenId: Id): List<FunctioningConditionForAbilityToFunctionDTO>

    @Throws(PlatformServiceException::class)
    fun getFunctioningConditionsForNursingProblemArea(citizenId: Id): List<FunctioningConditionForNursingProblemAreaDTO>

    @Throws(PlatformServiceException::class)
    fun getHealthConditionsForNursingProblemArea(citizenId: Id): List<HealthConditionForNursingProblemAreaDTO>
}
