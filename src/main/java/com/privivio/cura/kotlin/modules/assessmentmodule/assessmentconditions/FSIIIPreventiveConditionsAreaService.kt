/*
 * Specializes the generic assessment-conditions area service for FSIII preventive condition areas
 * by supplying the mapper, value set, entity class and follow-up request that the base class works
 * with. The close operations are passed straight to the closeable interface's implementations.
 * Marking an area relevant or not relevant clears its follow-up and notes. Marking it not relevant
 * also stamps an abatement date, which is what makes isAreaActive report it as inactive
 * afterwards. Open conditions for an area come from one search by citizen, area code and missing
 * abatement, which serves both the existence check and the propagation of follow-up and
 * last-asserted dates.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveCondition
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.modules.assessmentmodule.ICloseableAssessmentConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIPreventiveConditionAreaMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO

import kotlin.reflect.KClass

class FSIIIPreventiveConditionsAreaService(
    curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    followUpService: IFollowUpServiceAPI,
) :
    AssessmentConditionsAreaService<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionArea>(
        curaEntityService,
        curaAlwaysOnlineEntityService,
        valueSetService,
        timestampService,
        followUpService
    ),
    IFSIIIPreventiveConditionsAreaServiceAPI,
    ICloseableAssessmentConditionsAreaServiceAPI<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionAreaDTO> {
    @Throws(PlatformServiceException::class)
    override fun closeAreasForCitizen(citizenId: Id) {
        // The explicit super qualifier selects the closeable interface's implementation rather
        // than anything inherited through the base class.
        super<ICloseableAssessmentConditionsAreaServiceAPI>.closeAreasForCitizen(citizenId)
    }

    @Throws(PlatformServiceException::class)
    override fun closeArea(areaId: Id): FSIIIPreventiveConditionAreaDTO =
        super<ICloseableAssessmentConditionsAreaServiceAPI>.closeArea(areaId) as FSIIIPreventiveConditionAreaDTO

    @Throws(PlatformServiceException::class)
    override fun closeAreas(areas: List<FSIIIPreventiveConditionAreaDTO>): List<FSIIIPreventiveConditionAreaDTO> =
        super<ICloseableAssessmentConditionsAreaServiceAPI>.closeAreas(areas)

    /**
     * The cast is unchecked and only narrows the generic mapper type to the three type arguments
     * this service is declared with.
     */
    override fun getAssessmentConditionsAreaMapper(): AssessmentConditionsAreaMapper<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionArea> =
        FSIIIPreventiveConditionAreaMapper() as AssessmentConditionsAreaMapper<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionArea>

    override fun getAreaValueSetDefinition(): FSIIIPreventiveConditionValueSetLevel1 =
        FSIIIPreventiveConditionValueSetLevel1()

    /**
     * When the area has no follow-up, both the date and the responsible organization id are passed
     * as null, and only the area id is set.
     */
    override fun getFollowUpRequestForArea(area: FSIIIPreventiveConditionArea): FollowUpRequestDTO =
        FollowUpRequestDTO(
            area.id,
            area.followUp?.followupDate,
            area.followUp?.responsibleFollowupOrganization?.id
        )

    /**
     * Clearing comes first so that an area turned not relevant keeps no follow-up or notes, and
     * the abatement date set here makes isAreaActive return false for it.
     */
    override fun handleAreaMarkedAsNotRelevant(assessmentConditionAreaDTO: FSIIIPreventiveConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO)
        assessmentConditionAreaDTO.abatementDate = DateHelper.localNow
    }

    /**
     * No abatement date is set or removed here; only follow-up and notes are cleared.
     */
    override fun handleAreaMarkedAsRelevant(assessmentConditionAreaDTO: FSIIIPreventiveConditionAreaDTO) {
        clearFields(assessmentConditionAreaDTO)
    }

    /**
     * A null DTO counts as inactive; otherwise the area is active exactly while its abatementDate
     * is null.
     */
    override fun isAreaActive(assessmentConditionAreaDTO: FSIIIPreventiveConditionAreaDTO?): Boolean =
        assessmentConditionAreaDTO?.let {
            it.abatementDate == null
        } ?: false

    /**
     * A null area is never treated as not relevant; only a present area whose isRelevant flag is
     * false is.
     */
    override fun isAreaNotRelevant(assessmentConditionArea: FSIIIPreventiveConditionArea?): Boolean =
        assessmentConditionArea?.let {
            !it.isRelevant
        } ?: false

    @Throws(PlatformServiceException::class)
    override fun activeConditionsExist(citizenId: Id, areaCode: String): Boolean {
        return fetchActiveConditionsForArea(citizenId, areaCode).isNotEmpty()
    }

    @Throws(PlatformServiceException::class)
    override fun propagateFollowUpAndLastAsserted(assessmentConditionAreaDTO: FSIIIPreventiveConditionAreaDTO): List<CuraEntity> {
        // An area without a code cannot be matched to conditions, so the method fails here instead
        // of running a search with no area code.
        val code = assessmentConditionAreaDTO.code.code
            ?: throw PlatformServiceException(
                "Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
            )
        val conditions = fetchActiveConditionsForArea(assessmentConditionAreaDTO.citizenId, code)
        // map is used only for its side effects: each fetched entity is changed in place, and the
        // same list is returned to the caller.
        conditions.map { curaEntity ->
            if (assessmentConditionAreaDTO.followUp?.date != null) {
                curaEntity.followUp = MapperHelper.mapFollowUp(assessmentConditionAreaDTO.followUp)
            }
            // Every returned condition gets the current time as its last-asserted date, whether or
            // not its follow-up changed.
            curaEntity.lastAssertedDate = DateHelper.localNow
        }
        return conditions
    }

    private fun clearFields(assessmentConditionAreaDTO: FSIIIPreventiveConditionAreaDTO) {
        assessmentConditionAreaDTO.followUp = null
        assessmentConditionAreaDTO.notes = null
    }

    /**
     * The search looks for conditions of this citizen that carry the given area code and have no
     * abatement date, which is how this service defines an active condition.
     */
    @Throws(PlatformServiceException::class)
    private fun fetchActiveConditionsForArea(citizenId: Id, areaCode: String): List<FSIIIPreventiveCondition> =
        curaEntityService.search(
            FSIIIPreventiveCondition::class,
            SearchArgument()
                .addCondition(FSIIIPreventiveCondition.SP_PATIENT.hasId(citizenId))
                .addCondition(FSIIIPreventiveCondition.SP2_AREA.hasCodes(areaCode))
                .addCondition(FSIIIPreventiveCondition.SP2_ABATEMENT.isMissing())
        )

    override fun getCuraEntityDefinition(): KClass<FSIIIPreventiveConditionArea> = FSIIIPreventiveConditionArea::class
    /**
     * Returning true tells the base class that this area type carries follow-up data, which
     * getFollowUpRequestForArea builds into a request.
     */
    override fun supportsFollowUp(): Boolean = true
}
