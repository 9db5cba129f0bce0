/*
 * Specializes the generic assessment-conditions service for FSIII preventive conditions. It
 * supplies the value sets, mapper, entity class and referenced-condition type that the base class
 * works with. DTOs from the base class's initialize and read calls get extra data added: the
 * condition's mapping status and any prefilled notes. Its own queries through curaEntityService
 * find a citizen's open conditions, index the citizen's areas by code and check for areas marked
 * not relevant. It also builds follow-up requests from the follow-up data on a condition or an
 * area.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveCondition
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.assessmentmodule.ICloseableAssessmentConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIIPreventiveConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIPreventiveConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO

import kotlin.reflect.KClass

/**
 * All dependencies are passed to the base class. Only curaEntityService and
 * assessmentConditionsMappingService are also kept as private fields, because this class's own
 * queries and DTO changes use them directly.
 */
class FSIIIPreventiveConditionsService(
    private val curaEntityService: ICuraEntityService,
    curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    valueSetService: IValueSetService,
    timestampService: ITimestampServiceAPI,
    unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI,
    followUpService: IFollowUpServiceAPI,
    private val assessmentConditionsMappingService: AssessmentConditionsMappingService,
    referencedConditionsService: ReferencedConditionsService,
    multiplatformUserContext: IMultiplatformUserContext?,
    featureConfigurationService: IFeatureConfigurationService,
    htmlGenerator: FSIIIPreventiveConditionsHTMLGenerator,
    citizenService: ICitizenServiceAPI
) : AssessmentConditionsService<
        FSIIIPreventiveConditionValueSet,
        FSIIIPreventiveConditionValueSetLevel1,
        FSIIIPreventiveConditionValueSetLevel2,
        FSIIIPreventiveCondition,
        FSIIIPreventiveConditionAreaDTO,
        FSIIIPreventiveConditionDTO>(
    curaEntityService = curaEntityService,
    curaAlwaysOnlineEntityService = curaAlwaysOnlineEntityService,
    valueSetService = valueSetService,
    timestampService = timestampService,
    unfinishedDocumentationService = unfinishedDocumentationService,
    followUpService = followUpService,
    assessmentConditionsMappingService = assessmentConditionsMappingService,
    referencedConditionsService = referencedConditionsService,
    multiplatformUserContext = multiplatformUserContext,
    featureConfigurationService = featureConfigurationService,
    htmlGenerator = htmlGenerator,
    citizenService = citizenService
), IFSIIIPreventiveConditionsServiceAPI, ICloseableAssessmentConditionsServiceAPI<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO> {

    // The condition is created by the base implementation and then enriched. Mapping status is
    // looked up only when the DTO already has an originalId, so a condition with no originalId
    // comes back without one.
    @Throws(PlatformServiceException::class)
    override fun initializeCondition(citizenId: Id, conditionCode: String): FSIIIPreventiveConditionDTO {
        // The cast throws ClassCastException if the base class ever returns a different DTO type
        // for this service.
        return super.initializeCondition(citizenId, conditionCode).let {
            val conditionDTO = it as FSIIIPreventiveConditionDTO
            if (conditionDTO.originalId != null) {
                // The elvis throw is reached only if originalId reads as null again after the
                // check above.
                conditionDTO.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(citizenId, conditionDTO.originalId ?: throw PlatformServiceException("Required value for field: originalId of type: ${Id::class.simpleName} not found for resource: null"))
            }

            // Configured prefilled text replaces the notes only when it is non-null and non-empty.
            // Otherwise the notes keep whatever the base class set.
            val prefilledAssessmentConfiguration = getPrefilledAssessmentConfiguration()
            if (!prefilledAssessmentConfiguration.fsiiiPreventiveConditions.isNullOrEmpty()) {
                conditionDTO.notes = prefilledAssessmentConfiguration.fsiiiPreventiveConditions
            }

            conditionDTO
        }
    }

    // Unlike initializeCondition, mapping status is required here. A found condition without an
    // originalId makes the call throw PlatformServiceException instead of returning the DTO.
    @Throws(PlatformServiceException::class)
    override fun readConditionByCode(citizenId: Id, conditionCode: String): FSIIIPreventiveConditionDTO? {
        return super.readConditionByCode(citizenId, conditionCode).let {
            // This return leaves readConditionByCode itself, not just the lambda, because let is
            // inline. No mapping lookup is made when no condition exists for the code.
            if (it == null) return null

            val conditionDTO = it as FSIIIPreventiveConditionDTO
            conditionDTO.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(citizenId, conditionDTO.originalId ?: throw PlatformServiceException("Required value for field: originalId of type: ${Id::class.simpleName} not found for resource: null"))
            conditionDTO
        }
    }

    // Each of these definition getters builds a new instance on every call rather than caching
    // one.
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveCondition, FSIIIPreventiveConditionDTO> {
        return FSIIIPreventiveConditionMapper()
    }

    override fun getFullValueSetDefinition(): FSIIIPreventiveConditionValueSet {
        return FSIIIPreventiveConditionValueSet()
    }

    override fun getAreaValueSetDefinition(): FSIIIPreventiveConditionValueSetLevel1 {
        return FSIIIPreventiveConditionValueSetLevel1()
    }

    override fun getConditionValueSetDefinition(): FSIIIPreventiveConditionValueSetLevel2 {
        return FSIIIPreventiveConditionValueSetLevel2()
    }

    // This type tells the referenced-conditions service which group of conditions belongs to this
    // assessment.
    override fun getReferencedConditionType(): ReferencedConditionsType {
        return ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS
    }

    // Only open conditions are returned. A condition must reference the citizen as patient and
    // have no abatement value, so any condition with an abatement date is left out.
    @Throws(PlatformServiceException::class)
    override fun readConditionsForCitizenForCard(citizenId: Id): List<FSIIIPreventiveCondition> {
        return curaEntityService.search(
            getCuraEntityDefinition(),
            SearchArgument()
                .addCondition(ReferenceCondition("patient").hasId(citizenId))
                .addCondition(DateTimeCondition("abatement").isMissing())
        )
    }

    // The condition's own id is the update target. If the condition has no followUp, both the date
    // and the responsible organization are null.
    override fun getFollowUpRequestForCondition(condition: FSIIIPreventiveCondition): FollowUpRequestDTO {
        return FollowUpRequestDTO(
            conditionIdToUpdate = condition.id,
            followUpDate = condition.followUp?.followupDate,
            responsibleFollowupOrganizationId = condition.followUp?.responsibleFollowupOrganization?.id
        )
    }

    // This is the same shape as the condition variant, but for an area. Passing any Entity other
    // than FSIIIPreventiveConditionArea makes the cast throw ClassCastException.
    override fun getFollowUpRequestForArea(areaEntity: Entity): FollowUpRequestDTO {
        val area: FSIIIPreventiveConditionArea = areaEntity as FSIIIPreventiveConditionArea

        return FollowUpRequestDTO(
            conditionIdToUpdate = area.id,
            followUpDate = area.followUp?.followupDate,
            responsibleFollowupOrganizationId = area.followUp?.responsibleFollowupOrganization?.id
        )
    }

    // Each of the citizen's areas is keyed by the code of its first coding. One area without a
    // code fails the whole call. If two areas share a code, associateBy keeps the one that comes
    // later in the search result, so for example codes [A, A] give a single entry holding the
    // second area.
    @Throws(PlatformServiceException::class)
    override fun readAndMapAreaCodeToConditionAreaForCitizen(citizenId: Id): Map<String, CuraEntity> {
        return curaEntityService.search(
            FSIIIPreventiveConditionArea::class,
            SearchArgument()
                .addCondition(FSIIIPreventiveConditionArea.SP_PATIENT.hasId(citizenId))
        ).associateBy { CodingUtil.getCodingFirstRep(it.code).code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null") }
    }

    // The super call is qualified explicitly so that it runs the closing logic from
    // ICloseableAssessmentConditionsServiceAPI and not another inherited implementation.
    @Throws(PlatformServiceException::class)
    override fun closeConditionsForCitizen(citizenId: Id) {
        super<ICloseableAssessmentConditionsServiceAPI>.closeConditionsForCitizen(citizenId)
    }

    // The result is true when at least one of the citizen's areas matches one of the given codes
    // and has isRelevant set to false. For example, codes [A, B] where only area B is marked not
    // relevant gives true. Any CodeDTO with a null code throws before the search runs.
    @Throws(PlatformServiceException::class)
    override fun notRelevantAreasExist(citizenId: Id, areaCodes: List<CodeDTO<FSIIIPreventiveConditionValueSetLevel1>>): Boolean {
        return curaEntityService.search(
                FSIIIPreventiveConditionArea::class,
                SearchArgument()
                    .addCondition(FSIIIPreventiveConditionArea.SP_PATIENT.hasId(citizenId))
                    .addCondition(TokenCondition("code").hasCodes(areaCodes.map { it.code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null") }))
                    .addCondition(FSIIIPreventiveConditionArea.SP2_ISRELEVANT.isFalse())
            )
            .isNotEmpty()
    }

    // The base class and readConditionsForCitizenForCard use this class as the entity type for
    // condition searches.
    override fun getCuraEntityDefinition(): KClass<FSIIIPreventiveCondition> {
        return FSIIIPreventiveCondition::class
    }

    // The condition's area coding is turned into a level-1 code. A condition with no area throws
    // rather than returning a partial code.
    @Throws(PlatformServiceException::class)
    override fun getAreaCodeFromCondition(condition: FSIIIPreventiveCondition): CodeDTO<FSIIIPreventiveConditionValueSetLevel1> {
        return CodeDTO.mapDTO(condition.area ?: throw PlatformServiceException("Required value for field: area of type: ${Coding::class.simpleName} not found for resource: null"))
    }

    // Follow-up is always reported as supported here. This is consistent with the two follow-up
    // request builders above.
    override fun supportsFollowUp(): Boolean {
        return true
    }
}
