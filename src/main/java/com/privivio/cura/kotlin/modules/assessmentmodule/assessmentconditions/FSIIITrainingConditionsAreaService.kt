/*
 * Supplies the FS III training-condition details to the generic AssessmentConditionsAreaService:
 * the mapper, value set and entity class it works with, how marking an area relevant or not
 * relevant changes the area DTO, and how an area's follow-up is copied to the conditions under it.
 * An area or condition counts as active while it has no abatement date. Marking an area not
 * relevant sets that date to now, and the search for child conditions keeps only those where the
 * date is missing. propagateFollowUpAndLastAsserted changes the fetched conditions in place and
 * returns them without saving them.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FSIIITrainingCondition
import com.privivio.cura.kotlin.cura.model.FSIIITrainingConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.ICloseableAssessmentConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIITrainingConditionAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO

import kotlin.reflect.KClass

/**
 * The type arguments bind the base service to the FS III value set, area DTO and area entity. All
 * five services go straight to the base constructor, which provides the curaEntityService used in
 * fetchActiveConditionsForArea.
 */
class FSIIITrainingConditionsAreaService(
    curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI
) : AssessmentConditionsAreaService<
    FSIIITrainingConditionValueSetLevel1,
    FSIIITrainingConditionAreaDTO,
    FSIIITrainingConditionArea
>(
    curaEntityService,
    curaAlwaysOnlineEntityService,
    valueSetService,
    timestampService,
    followUpService
), IFSIIITrainingConditionsAreaServiceAPI, ICloseableAssessmentConditionsAreaServiceAPI<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionAreaDTO> {
    override fun getAssessmentConditionsAreaMapper(): AssessmentConditionsAreaMapper<
        FSIIITrainingConditionValueSetLevel1,
        FSIIITrainingConditionAreaDTO,
        FSIIITrainingConditionArea
    > {
        // A new mapper instance is returned on each call.
        return FSIIITrainingConditionAreaMapper()
    }

    override fun getAreaValueSetDefinition(): FSIIITrainingConditionValueSetLevel1 {
        return FSIIITrainingConditionValueSetLevel1()
    }

    // The follow-up fields are read null-safely, so an area without a followUp gives a request
    // with a null date and a null organization id.
    override fun getFollowUpRequestForArea(area: FSIIITrainingConditionArea): FollowUpRequestDTO {
        return FollowUpRequestDTO(
            conditionIdToUpdate = area.id,
            followUpDate = area.followUp?.followupDate,
            responsibleFollowupOrganizationId = area.followUp?.responsibleFollowupOrganization?.id
        )
    }

    // Setting abatementDate after clearing makes isAreaActive return false for this DTO from then
    // on.
    override fun handleAreaMarkedAsNotRelevant(assessmentConditionAreaDTO: FSIIITrainingConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO)
        assessmentConditionAreaDTO.abatementDate = DateHelper.localNow
    }

    // Only follow-up and notes are cleared; abatementDate is left unchanged, so an earlier
    // abatement stays in place.
    override fun handleAreaMarkedAsRelevant(assessmentConditionAreaDTO: FSIIITrainingConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO)
    }

    override fun isAreaActive(assessmentConditionAreaDTO: FSIIITrainingConditionAreaDTO?): Boolean {
        // A missing DTO is reported as inactive rather than failing.
        if (assessmentConditionAreaDTO == null){
            return false
        }
        return assessmentConditionAreaDTO.abatementDate == null
    }

    override fun isAreaNotRelevant(assessmentConditionArea: FSIIITrainingConditionArea?): Boolean {
        // A missing area is treated as relevant, so this returns false.
        if (assessmentConditionArea == null){
            return false
        }
        return !assessmentConditionArea.isRelevant
    }

    override fun activeConditionsExist(citizenId: Id, areaCode: String): Boolean {
        return fetchActiveConditionsForArea(citizenId, areaCode).isNotEmpty()
    }

    override fun propagateFollowUpAndLastAsserted(assessmentConditionAreaDTO: FSIIITrainingConditionAreaDTO): List<CuraEntity> {
        val citizenId = assessmentConditionAreaDTO.citizenId
        // Fails before any search when the area DTO has no code value, because the search needs a
        // code to filter conditions by area.
        val areaCode = assessmentConditionAreaDTO.code.code
            ?: throw PlatformServiceException(
                "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
            )
        val activeConditions = fetchActiveConditionsForArea(citizenId, areaCode)
        val updatedConditions = activeConditions.map {
            // The follow-up is copied only when the DTO has one with a date. Otherwise each
            // condition keeps its current follow-up, while lastAssertedDate is still set to now.
            if (assessmentConditionAreaDTO.followUp != null && assessmentConditionAreaDTO.followUp!!.date != null) {
                it.followUp = MapperHelper.mapFollowUp(assessmentConditionAreaDTO.followUp)
            }
            it.lastAssertedDate = DateHelper.localNow
        }
        // The same fetched list is returned, now holding the changed conditions. An empty search
        // gives an empty list.
        return activeConditions
    }

    override fun getCuraEntityDefinition(): KClass<FSIIITrainingConditionArea>
        {
            return FSIIITrainingConditionArea::class
        }

    private fun clearFields(assessmentConditionAreaDTO: FSIIITrainingConditionAreaDTO) {
        assessmentConditionAreaDTO.followUp = null
        assessmentConditionAreaDTO.notes = null
    }

    // All three conditions must match: the citizen, the area code, and no abatement date. This is
    // the same "active" rule that isAreaActive applies to the area DTO.
    private fun fetchActiveConditionsForArea(citizenId: Id, areaCode: String): List<FSIIITrainingCondition> {
        return curaEntityService.search(
            FSIIITrainingCondition::class,
            SearchArgument()
                .addCondition(FSIIITrainingCondition.SP_PATIENT.hasId(citizenId))
                .addCondition(FSIIITrainingCondition.SP2_AREA.hasCodes(areaCode))
                .addCondition(FSIIITrainingCondition.SP2_ABATEMENT.isMissing())
        )
    }

    // Returning true tells the base service that this area type takes part in follow-up handling.
    override fun supportsFollowUp(): Boolean {
        return true
    }
}
