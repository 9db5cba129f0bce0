/*
 * Builds report-of-admission data for a citizen from FSIII health conditions, health condition
 * areas and functioning conditions. Each of four private generic helpers takes a fixed code set
 * from a value-set enum and asks one source for matching active or relevant records. It then maps
 * each record to a DTO whose class is chosen by the reified type argument. The combined report
 * requests the plain base DTOs, while each single-list public method requests its detailed
 * subclass, which adds date information. The functioning-area service is read only by the
 * emptiness check.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIFunctioningConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIFunctioningConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIHealthConditionsAreaService
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.FSIIIHealthConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.reportofadmission.FSIIIFunctioningConditionsForMedComAbilityToFunctionEnum
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.reportofadmission.FSIIIFunctioningConditionsForMedComNursingProblemAreaEnum
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.reportofadmission.FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionForAbilityToFunctionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionSimpleDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionAreaForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionAreaSimpleDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionSimpleDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.ReportOfAdmissionConditionsSimpleDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.mapper.ReportOfAdmissionAssessmentConditionMapper

/**
 * All four collaborators come in through the constructor, and the class keeps no other state
 * between calls.
 */
class ReportOfAdmissionConditionsService
    (
    private val fsiiiHealthConditionsService: FSIIIHealthConditionsService,
    private val fsiiiHealthConditionsAreaService: FSIIIHealthConditionsAreaService,
    private val fsiiiFunctioningConditionsService: FSIIIFunctioningConditionsService,
    private val fsiiiFunctioningConditionsAreaService: FSIIIFunctioningConditionsAreaService
) : IReportOfAdmissionConditionsServiceAPI {
    override fun hasAnyDataInFSIIISimplificationModels(citizenId: Id): Boolean {
        // True when at least one of the four sources returns a record for the citizen, with no
        // code filter applied. Because && short-circuits, a later query runs only while every
        // earlier list is empty: if health conditions already has a record, the other three
        // services are never called.
        val isEmptyData = fsiiiHealthConditionsService.getConditionsForCitizen(citizenId).isEmpty()
                && fsiiiHealthConditionsAreaService.getAreasForCitizen(citizenId).isEmpty()
                && fsiiiFunctioningConditionsService.getConditionsForCitizen(citizenId).isEmpty()
                && fsiiiFunctioningConditionsAreaService.getAreasForCitizen(citizenId).isEmpty()
        return !isEmptyData
    }

    // Simple DTOs carry the raw notes, without the assessment date text.
    @Throws(PlatformServiceException::class)
    override fun getReportOfAdmissionConditions(citizenId: Id): ReportOfAdmissionConditionsSimpleDTO {
        // Passing the base DTO class as T makes each helper's class check fail, so every list
        // holds plain simple DTOs.
        val functioningConditionsForAbilityToFunction =
            getFunctioningConditionsForAbilityToFunctionInternal<FunctioningConditionSimpleDTO>(citizenId)
        val functioningConditionsForNursingProblemArea =
            getFunctioningConditionsForNursingProblemAreaInternal<FunctioningConditionSimpleDTO>(citizenId)
        val healthConditionForNursingProblemArea =
             getHealthConditionsForNursingProblemAreaInternal<HealthConditionSimpleDTO>(citizenId)
        val healthConditionAreaForNursingProblemArea =  getHealthConditionAreasForNursingProblemAreaInternal<HealthConditionAreaSimpleDTO>(citizenId)

        // The arguments are positional, so their order decides which field each list fills.
        return ReportOfAdmissionConditionsSimpleDTO(
            functioningConditionsForAbilityToFunction,
            functioningConditionsForNursingProblemArea,
            healthConditionForNursingProblemArea,
            healthConditionAreaForNursingProblemArea
        )
    }

    // Selects active functioning conditions whose codes belong to the ability-to-function value
    // set. T is compared by exact class, not by subtype. When T is
    // FunctioningConditionForAbilityToFunctionDTO that subclass is built, and for any other T the
    // base DTO is built. The closing unchecked cast only relabels the list.
    @Throws(PlatformServiceException::class)
    private inline fun <reified T: FunctioningConditionSimpleDTO> getFunctioningConditionsForAbilityToFunctionInternal(citizenId: Id): List<T> {
        val functioningCodes = FSIIIFunctioningConditionsForMedComAbilityToFunctionEnum.functioningConditionCodes()
        val functioningConditions = fsiiiFunctioningConditionsService
            .getActiveConditionsByCitizenIdAndConditionCodes(citizenId, functioningCodes)

        return functioningConditions.map {
            if (T::class == FunctioningConditionForAbilityToFunctionDTO::class) {
                // Notes stay raw, and the last assessed date and client update time are passed as
                // separate values. A null timestamps object or null client timestamp gives a null
                // time instead of an exception.
                FunctioningConditionForAbilityToFunctionDTO(it.code, it.severity, it.notes, it.lastAssessedDate, it.timestamps?.clientUpdatedTimestamp?.time)
            }
            else
            {
                FunctioningConditionSimpleDTO(it.code, it.severity, it.notes)
            }
        } as List<T>
    }

    // Follows the same flow as the ability-to-function helper, but over the nursing-problem-area
    // functioning code set. Its detailed DTO folds the last assessed date into the notes text
    // instead of storing it separately.
    @Throws(PlatformServiceException::class)
    private inline fun <reified T: FunctioningConditionSimpleDTO> getFunctioningConditionsForNursingProblemAreaInternal(citizenId: Id): List<T> {
        val functioningCodes = FSIIIFunctioningConditionsForMedComNursingProblemAreaEnum.functioningConditionCodes()
        val functioningConditions = fsiiiFunctioningConditionsService
            .getActiveConditionsByCitizenIdAndConditionCodes(citizenId, functioningCodes)

        return functioningConditions.map {
            if (T::class == FunctioningConditionForNursingProblemAreaDTO::class) {
                // getNotesText takes the date first and the notes second, and its result replaces
                // the raw notes.
                FunctioningConditionForNursingProblemAreaDTO(it.code, it.severity, ReportOfAdmissionAssessmentConditionMapper.getNotesText(it.lastAssessedDate, it.notes))
            }
            else
            {
                FunctioningConditionSimpleDTO(it.code, it.severity, it.notes)
            }
        } as List<T>
    }

    // Health conditions are filtered by area codes, not by condition codes, so every active
    // condition under a listed area is returned.
    @Throws(PlatformServiceException::class)
    private inline fun <reified T: HealthConditionSimpleDTO> getHealthConditionsForNursingProblemAreaInternal(citizenId: Id): List<T> {
        // The health-area helper uses this same area code set, so both health lists cover the same
        // areas.
        val codes = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.healthConditionAreaCodes()
        val healthConditions = fsiiiHealthConditionsService.getActiveConditionsByCitizenIdAndConditionAreaCodes(citizenId, codes)

        return healthConditions.map {
            if (T::class == HealthConditionForNursingProblemAreaDTO::class) {
                // Area and code are kept, and the raw notes are swapped for the mapper's dated
                // notes text.
                HealthConditionForNursingProblemAreaDTO(it.area, it.code, ReportOfAdmissionAssessmentConditionMapper.getNotesText(it.lastAssessedDate, it.notes))
            }
            else
            {
                HealthConditionSimpleDTO(it.area, it.code, it.notes)
            }
        } as List<T>
    }

    // Queries relevant health condition areas for the nursing-problem-area codes and maps them
    // with the same exact-class choice as the other helpers.
    @Throws(PlatformServiceException::class)
    private inline fun <reified T: HealthConditionAreaSimpleDTO> getHealthConditionAreasForNursingProblemAreaInternal(citizenId: Id): List<T> {
        val codes = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.healthConditionAreaCodes()
        val res = fsiiiHealthConditionsAreaService.getRelevantAreasByCitizenIdAndAreaCodes(citizenId, codes)

        return res.map {
            if (T::class == HealthConditionAreaForNursingProblemAreaDTO::class) {
                // Areas supply no last assessed date here, so the client update time is passed as
                // the date for the notes text. When timestamps are missing, null is passed.
                HealthConditionAreaForNursingProblemAreaDTO(it.code, ReportOfAdmissionAssessmentConditionMapper.getNotesText(it.timestamps?.clientUpdatedTimestamp?.time, it.notes))
            }
            else
            {
                // The simple area DTO carries only the code and the raw notes.
                HealthConditionAreaSimpleDTO(it.code, it.notes)
            }
        } as List<T>
    }

    // The declared return type lets Kotlin infer T as the detailed DTO, so the exact-class check
    // passes and the subclass with dates is built.
    @Throws(PlatformServiceException::class)
    override fun getFunctioningConditionsForAbilityToFunction(citizenId: Id): List<FunctioningConditionForAbilityToFunctionDTO> =
        getFunctioningConditionsForAbilityToFunctionInternal(citizenId)


    // T is inferred from the return type, which yields notes text that includes the last assessed
    // date.
    @Throws(PlatformServiceException::class)
    override fun getFunctioningConditionsForNursingProblemArea(citizenId: Id): List<FunctioningConditionForNursingProblemAreaDTO> =
        getFunctioningConditionsForNursingProblemAreaInternal(citizenId)


    // T is inferred from the return type, so each condition's notes come back combined with its
    // assessed date.
    @Throws(PlatformServiceException::class)
    override fun getHealthConditionsForNursingProblemArea(citizenId: Id): List<HealthConditionForNursingProblemAreaDTO> =
        getHealthConditionsForNursingProblemAreaInternal(citizenId)


    // T is inferred from the return type, so area notes come back combined with the client update
    // time.
    @Throws(PlatformServiceException::class)
    override fun getHealthConditionAreasForNursingProblemArea(citizenId: Id): List<HealthConditionAreaForNursingProblemAreaDTO> =
        getHealthConditionAreasForNursingProblemAreaInternal(citizenId)
        
}
