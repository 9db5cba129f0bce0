/*
 * Specializes the generic assessment-conditions area service for FSIII health condition areas by
 * supplying its mapper, value set, entity class and follow-up request. Marking an area relevant or
 * not relevant clears follow-up and notes on the DTO. Marking it not relevant also stamps an
 * abatement date, which isAreaActive then reads as inactive. The closing operations use the
 * implementations in ICloseableAssessmentConditionsAreaServiceAPI. Follow-up and last-asserted
 * dates from an area DTO are copied onto each active health condition of the citizen in that area,
 * and the changed conditions are returned without being saved here.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FSIIIHealthCondition
import com.privivio.cura.kotlin.cura.model.FSIIIHealthConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.ICloseableAssessmentConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIHealthConditionAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO

import kotlin.reflect.KClass

class FSIIIHealthConditionsAreaService(
    curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI
) :
    IFSIIIHealthConditionsAreaServiceAPI, AssessmentConditionsAreaService<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionArea>(
        curaEntityService,
        curaAlwaysOnlineEntityService,
        valueSetService,
        timestampService,
        followUpService
    ), ICloseableAssessmentConditionsAreaServiceAPI<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionAreaDTO> {
    override fun getAssessmentConditionsAreaMapper(): AssessmentConditionsAreaMapper<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionArea> =
        FSIIIHealthConditionAreaMapper()
    override fun getAreaValueSetDefinition() = FSIIIHealthConditionValueSetLevel1()
    override fun getCuraEntityDefinition(): KClass<FSIIIHealthConditionArea> = FSIIIHealthConditionArea::class

    /**
     * Builds the request from the stored area entity. If the area has no followUp, the date and
     * organization are null but the area id is still sent.
     */
    override fun getFollowUpRequestForArea(area: FSIIIHealthConditionArea): FollowUpRequestDTO {
        return FollowUpRequestDTO(
            area.id,
            area.followUp?.followupDate,
            area.followUp?.responsibleFollowupOrganization?.id
        )
    }

    /**
     * Fields are cleared before the abatement date is set to now. The set date is what makes
     * isAreaActive return false for this DTO afterwards.
     */
    override fun handleAreaMarkedAsNotRelevant(assessmentConditionAreaDTO: FSIIIHealthConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO)
        assessmentConditionAreaDTO.abatementDate = DateHelper.localNow
    }

    /**
     * Only follow-up and notes are cleared; abatementDate keeps whatever value the DTO already
     * has.
     */
    override fun handleAreaMarkedAsRelevant(assessmentConditionAreaDTO: FSIIIHealthConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO)
    }

    /**
     * An area counts as active only when the DTO exists and has no abatement date. A null DTO is
     * treated as inactive.
     */
    override fun isAreaActive(assessmentConditionAreaDTO: FSIIIHealthConditionAreaDTO?): Boolean {
        if (assessmentConditionAreaDTO == null) {
            return false
        }
        if (assessmentConditionAreaDTO.abatementDate == null) {
            return true
        }
        return false
    }

    /**
     * Reads the stored isRelevant flag, so a null entity is reported as relevant, not as "not
     * relevant".
     */
    override fun isAreaNotRelevant(assessmentConditionArea: FSIIIHealthConditionArea?): Boolean {
        if (assessmentConditionArea == null) {
            return false
        }
        return !assessmentConditionArea.isRelevant
    }

    override fun supportsFollowUp() = true

    @Throws(PlatformServiceException::class)
    override fun closeAreasForCitizen(citizenId: Id) {
        // The super<ICloseableAssessmentConditionsAreaServiceAPI> qualifier selects that
        // interface's implementation for the call.
        super<ICloseableAssessmentConditionsAreaServiceAPI>.closeAreasForCitizen(citizenId)
    }

    @Throws(PlatformServiceException::class)
    override fun closeArea(areaId: Id): FSIIIHealthConditionAreaDTO {
        // The interface returns the general DTO type, which is cast to the FSIII DTO. A result of
        // any other type would throw ClassCastException.
        return super<ICloseableAssessmentConditionsAreaServiceAPI>.closeArea(areaId) as FSIIIHealthConditionAreaDTO
    }

    @Throws(PlatformServiceException::class)
    override fun activeConditionsExist(citizenId: Id, areaCode: String): Boolean {
        // Runs a fresh search on each call; a single matching condition is enough to return true.
        return fetchActiveConditionsForArea(citizenId, areaCode).isNotEmpty()
    }

    @Throws(PlatformServiceException::class)
    override fun propagateFollowUpAndLastAsserted(assessmentConditionAreaDTO: FSIIIHealthConditionAreaDTO): List<CuraEntity> {
        // A missing area code fails before any search is made, so no condition is touched.
        val code = assessmentConditionAreaDTO.code.code
            ?: throw PlatformServiceException(
                "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
            )
        val activeConditions = fetchActiveConditionsForArea(assessmentConditionAreaDTO.citizenId, code)
        // Every active condition gets lastAssertedDate set to now. Follow-up is copied only when
        // the DTO has a follow-up with a date. For example, a follow-up whose date is null leaves
        // each condition's existing followUp in place while still updating lastAssertedDate.
        activeConditions.forEach { condition ->
            if (((assessmentConditionAreaDTO.followUp) != null)) {
                val followUp = assessmentConditionAreaDTO.followUp
                    ?: throw PlatformServiceException(
                        "Required value for field: followUp of type: ${FollowUpDTO::class.simpleName} not found for resource: null"
                    )
                if (followUp.date != null) {
                    condition.followUp = MapperHelper.mapFollowUp(assessmentConditionAreaDTO.followUp)
                }
            }
            condition.lastAssertedDate = DateHelper.localNow
        }
        return activeConditions
    }

    @Throws(PlatformServiceException::class)
    override fun closeAreas(areas: List<FSIIIHealthConditionAreaDTO>): List<FSIIIHealthConditionAreaDTO> {
        return super<ICloseableAssessmentConditionsAreaServiceAPI>.closeAreas(areas)
    }

    /**
     * Used by both relevance handlers, so either change of relevance drops the follow-up and notes
     * entered on the area.
     */
    private fun clearFields(assessmentConditionAreaDTO: FSIIIHealthConditionAreaDTO) {
        assessmentConditionAreaDTO.followUp = null
        assessmentConditionAreaDTO.notes = null
    }

    // Active conditions are those of the citizen in the given area without an abatement date.
    @Throws(PlatformServiceException::class)
    private fun fetchActiveConditionsForArea(citizenId: Id, areaCode: String): List<FSIIIHealthCondition> {
        // The three conditions are combined in one search: citizen id, area code and absent
        // abatement. Conditions that already have an abatement date are left out, so propagation
        // and activeConditionsExist ignore closed conditions.
        return curaEntityService.search(
            FSIIIHealthCondition::class,
            SearchArgument()
                .addCondition(FSIIIHealthCondition.SP_PATIENT.hasId(citizenId))
                .addCondition(FSIIIHealthCondition.SP2_AREA.hasCodes(areaCode))
                .addCondition(FSIIIHealthCondition.SP2_ABATEMENT.isMissing())
        )
    }
}
