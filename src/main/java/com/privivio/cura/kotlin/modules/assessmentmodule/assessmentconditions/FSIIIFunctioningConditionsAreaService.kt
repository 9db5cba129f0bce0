/*
 * Serves FSIII functioning condition areas by supplying the entity class, mapper and level-1 value
 * set that the generic AssessmentConditionsAreaService base works with, and by switching follow-up
 * support on. Closing areas goes through the default implementations in
 * ICloseableAssessmentConditionsAreaServiceAPI. Marking an area relevant or not relevant clears
 * its follow-up and notes on the DTO, and marking it not relevant also sets an abatement date,
 * which isAreaActive then reads. The open conditions of an area are found by citizen, area code
 * and a missing abatement date, and propagateFollowUpAndLastAsserted updates them and hands them
 * back to the caller.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningCondition
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.ICloseableAssessmentConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIFunctioningConditionAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO

import kotlin.reflect.KClass

/**
 * The constructor arguments are passed unchanged to the base class, which is where
 * curaEntityService comes from for the search below.
 */
class FSIIIFunctioningConditionsAreaService(
    curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI,
) : IFSIIIFunctioningConditionsAreaServiceAPI, AssessmentConditionsAreaService<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionArea>(
    curaEntityService,
    curaAlwaysOnlineEntityService,
    valueSetService,
    timestampService,
    followUpService,
), ICloseableAssessmentConditionsAreaServiceAPI<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionAreaDTO> {
    override fun getCuraEntityDefinition(): KClass<FSIIIFunctioningConditionArea> {
        return FSIIIFunctioningConditionArea::class
    }

    override fun getAssessmentConditionsAreaMapper(): AssessmentConditionsAreaMapper<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionArea> {
        return FSIIIFunctioningConditionAreaMapper()
    }

    override fun supportsFollowUp(): Boolean {
        return true
    }

    override fun getAreaValueSetDefinition(): FSIIIFunctioningConditionValueSetLevel1 {
        return FSIIIFunctioningConditionValueSetLevel1()
    }

    /**
     * The super qualifier picks the ICloseableAssessmentConditionsAreaServiceAPI implementation by
     * name, and closeArea and closeAreas below do the same.
     */
    override fun closeAreasForCitizen(citizenId: Id) {
        super<ICloseableAssessmentConditionsAreaServiceAPI>.closeAreasForCitizen(citizenId)
    }

    /**
     * When the area has no follow-up, both the date and the organization id are null, and the
     * organization id is also null when no responsible organization is set.
     */
    override fun getFollowUpRequestForArea(area: FSIIIFunctioningConditionArea): FollowUpRequestDTO {
        return FollowUpRequestDTO(
            area.id,
            area.followUp?.let { it.followupDate },
            area.followUp?.let { it.responsibleFollowupOrganization?.id });
    }


    /**
     * The fields are cleared first and the abatement date is set afterwards, so from then on
     * isAreaActive returns false for this DTO.
     */
    override fun handleAreaMarkedAsNotRelevant(assessmentConditionAreaDTO: FSIIIFunctioningConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO);
        assessmentConditionAreaDTO.abatementDate = DateHelper.localNow;
    }


    /**
     * Only follow-up and notes are reset here, so an abatement date the DTO already has stays in
     * place.
     */
    override fun handleAreaMarkedAsRelevant(assessmentConditionAreaDTO: FSIIIFunctioningConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO);
    }

    /**
     * A null DTO counts as inactive. Otherwise the area is active exactly when abatementDate is
     * null.
     */
    override fun isAreaActive(assessmentConditionAreaDTO: FSIIIFunctioningConditionAreaDTO?): Boolean {
        return assessmentConditionAreaDTO?.let { it.abatementDate == null } ?: false
    }

    /**
     * This returns true only when isRelevant is explicitly false. A null area or a null isRelevant
     * gives false.
     */
    override fun isAreaNotRelevant(assessmentConditionArea: FSIIIFunctioningConditionArea?): Boolean {
        return assessmentConditionArea?.isRelevant?.not() ?: false
    }

    /**
     * This is true as soon as one condition for the citizen and area code has no abatement date.
     */
    override fun activeConditionsExist(citizenId: Id, areaCode: String): Boolean {
        return fetchActiveConditionsForArea(citizenId, areaCode).isEmpty().not()
    }

    /**
     * mustHaveCode throws a PlatformServiceException before any search when the DTO has no code.
     */
    override fun propagateFollowUpAndLastAsserted(assessmentConditionAreaDTO: FSIIIFunctioningConditionAreaDTO): List<CuraEntity> {
        val affectedAreas = fetchActiveConditionsForArea(
            assessmentConditionAreaDTO.citizenId,
            assessmentConditionAreaDTO.code.mustHaveCode()
        )

        affectedAreas.forEach {
            // The follow-up is copied only when it carries a date. A follow-up without a date
            // leaves each condition's existing follow-up as it is.
            if (assessmentConditionAreaDTO.followUp != null && assessmentConditionAreaDTO.followUp!!.date != null) {
                it.followUp = assessmentConditionAreaDTO.followUp!!.let {
                    MapperHelper.mapFollowUp(assessmentConditionAreaDTO.followUp!!)
                }
            }
            // Every open condition is stamped with the current time, whatever happened to its
            // follow-up.
            it.lastAssertedDate = DateHelper.localNow
        }

        // The conditions come back modified in memory, and the list is empty when none are open.
        return affectedAreas
    }

    override fun closeArea(areaId: Id): FSIIIFunctioningConditionAreaDTO {
        return super<ICloseableAssessmentConditionsAreaServiceAPI>.closeArea(areaId)
    }

    override fun closeAreas(areas: List<FSIIIFunctioningConditionAreaDTO>): List<FSIIIFunctioningConditionAreaDTO> {
        return super<ICloseableAssessmentConditionsAreaServiceAPI>.closeAreas(areas)
    }

    /**
     * Both relevance handlers use this helper so that each of them drops the follow-up and the
     * notes.
     */
    private fun clearFields(assessmentConditionAreaDTO: FSIIIFunctioningConditionAreaDTO) {
        assessmentConditionAreaDTO.followUp = null;
        assessmentConditionAreaDTO.notes = null;
    }

    /**
     * The search has three conditions: the citizen id, the area code, and a missing abatement
     * date, which is how a condition counts as still open.
     */
    private fun fetchActiveConditionsForArea(citizenId: Id, areaCode: String): List<FSIIIFunctioningCondition> =
        curaEntityService.search(
            FSIIIFunctioningCondition::class,
            SearchArgument()
                .addCondition(FSIIIFunctioningCondition.SP_PATIENT.hasId(citizenId))
                .addCondition(FSIIIFunctioningCondition.SP2_AREA.hasCodes(areaCode))
                .addCondition(FSIIIFunctioningCondition.SP2_ABATEMENT.isMissing())
        )


}

/**
 * The code of this CodeDTO, or a PlatformServiceException when it has none.
 */
@Throws(PlatformServiceException::class)
private fun CodeDTO<*>.mustHaveCode(): String =
    code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
