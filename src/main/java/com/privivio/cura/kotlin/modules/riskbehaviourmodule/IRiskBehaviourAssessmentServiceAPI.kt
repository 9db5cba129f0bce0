/*
 * Declares how callers read, create and delete risk behaviour assessments, both for a single
 * profile or citizen and in bulk across many citizens. The overview rows and their count take the
 * same filter type, so a list and its total can come from one filter value. Reads and deletes that
 * take a Boolean let the caller choose the online path on each call. Every method may throw
 * PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentHistoryDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentOverviewFilterDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentOverviewRowDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableGroupDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet

interface IRiskBehaviourAssessmentServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourAssessmentById(
        assessmentId: Id,
        onlineSearch: Boolean,
    ): RiskBehaviourAssessmentDTO
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourAssessmentOverviewRowDTOs(filter: RiskBehaviourAssessmentOverviewFilterDTO): List<RiskBehaviourAssessmentOverviewRowDTO>
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourAssessmentOverviewFilterItemsCount(filter: RiskBehaviourAssessmentOverviewFilterDTO): Int
    /**
     * Builds an assessment DTO from a profile id. This is the same DTO type that
     * createRiskBehaviourAssessment accepts.
     */
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourAssessmentCreateDTO(profileId: Id): RiskBehaviourAssessmentDTO
    /**
     * Results are limited to searchDateRange. onlineSearch is chosen per call, just as in
     * getRiskBehaviourAssessmentById.
     */
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourAssessmentHistoryForProfile(
        profileId: Id,
        searchDateRange: DateRange,
        onlineSearch: Boolean,
    ): RiskBehaviourAssessmentHistoryDTO
    @Throws(PlatformServiceException::class)
    fun getRelevantRiskBehaviourAssessmentsForProfile(profileId: Id): List<RiskBehaviourAssessmentTableGroupDTO>
    @Throws(PlatformServiceException::class)
    fun deleteRiskBehaviourAssessment(
        assessmentId: Id,
        onlineDeletion: Boolean,
    )

    /**
     * The result is nullable, so callers must handle a citizen for whom no assessment comes back.
     */
    @Throws(PlatformServiceException::class)
    fun getLatestRiskBehaviourAssessment(citizenId: Id): RiskBehaviourRelevantAssessmentDTO?
    @Throws(PlatformServiceException::class)
    fun getRiskAssessmentPrimaryColorsForCitizens(citizenIds: List<Id>): Map<String, RiskBehaviourColorValueSet?>
    /**
     * This is the bulk form of getLatestRiskBehaviourAssessment. Ids go in as Id values, but
     * results come back keyed by String, and each value may be null.
     */
    @Throws(PlatformServiceException::class)
    fun getLatestRiskBehaviourAssessmentForCitizens(citizenIds: List<Id>): Map<String, RiskBehaviourRelevantAssessmentDTO?>

    /**
     * Returns the Id of the assessment built from the given DTO.
     */
    @Throws(PlatformServiceException::class)
    fun createRiskBehaviourAssessment(assessmentDTO: RiskBehaviourAssessmentDTO): Id
}
