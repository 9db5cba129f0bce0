/*
 * Specializes the generic assessment-conditions service for FSIII training conditions by supplying
 * the entity class, mapper, value sets and referenced-condition type that the base class is
 * parameterized with. Initialization and single-condition reads run through the base class first.
 * Afterwards a mapping status, looked up from AssessmentConditionsMappingService by the DTO's
 * originalId, is attached to the result. Initialization can also seed notes from prefilled
 * configuration. Area queries search FSIIITrainingConditionArea entities by patient, either to
 * detect areas flagged not relevant or to index all of a citizen's areas by code.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FSIIITrainingCondition
import com.privivio.cura.kotlin.cura.model.FSIIITrainingConditionArea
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
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIITrainingConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIITrainingConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import kotlin.reflect.KClass

/**
 * Service for the {@link FSIIITrainingCondition}s.
 * Extends {@link AssessmentConditionsService}.
 */
internal class FSIIITrainingConditionsService (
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
    htmlGenerator: FSIIITrainingConditionsHTMLGenerator,
    citizenService: ICitizenServiceAPI
) : AssessmentConditionsService<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2,
    FSIIITrainingCondition, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO>(
    curaEntityService, curaAlwaysOnlineEntityService, valueSetService, timestampService, unfinishedDocumentationService, followUpService, assessmentConditionsMappingService, referencedConditionsService, multiplatformUserContext, featureConfigurationService, htmlGenerator, citizenService), IFSIIITrainingConditionsServiceAPI, ICloseableAssessmentConditionsServiceAPI<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO> {

    /**
     * The entity type this service works with; readConditionsForCitizenForCard also passes it
     * directly to the search.
     */
    override fun getCuraEntityDefinition(): KClass<FSIIITrainingCondition> {
        return FSIIITrainingCondition::class
    }

    /**
     * Declares follow-up support; the two getFollowUpRequest overrides below build the request
     * data from an area or a condition.
     */
    override fun supportsFollowUp() = true

    /**
     * Override for initialize of FSIIITrainingCondition. Fetches mapped [ConditionMappingStatusDTO]. Defaults assessment from configuration, if they are set.
     */
    @Throws(PlatformServiceException::class)
    override fun initializeCondition(citizenId: Id, conditionCode: String): FSIIITrainingConditionDTO {
        // The base class builds the DTO first; the mapping status and notes are then set on top of
        // that result.
        val dto = super.initializeCondition(citizenId, conditionCode)

        // The mapping status is looked up only when the new DTO already has an originalId;
        // otherwise the field is left as the base class set it.
        if(dto.originalId != null) {
            dto.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(citizenId, dto.originalId
                ?: throw PlatformServiceException("Required value for field: originalId of type: ${Id::class.simpleName} not found for resource: null"))
        }

        //Get prefilled assessments from configuration if present
        val prefilledAssessment = this.getPrefilledAssessmentConfiguration()

        // Notes are replaced only when the configured text is non-null and non-empty, so an empty
        // configuration keeps whatever notes the base DTO carried.
        if(!prefilledAssessment.fsiiiTrainingConditions.isNullOrEmpty()) {
            dto.notes = prefilledAssessment.fsiiiTrainingConditions
        }

        return dto
    }

    @Throws(PlatformServiceException::class)
    override fun readConditionByCode(citizenId: Id, conditionCode: String): FSIIITrainingConditionDTO? {
        // A condition that is not found returns null before any mapping lookup happens.
        val dto = super.readConditionByCode(citizenId, conditionCode) ?: return null

        // Unlike initializeCondition, an existing condition must have an originalId: a null one
        // throws PlatformServiceException instead of skipping the mapping status.
        dto.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(citizenId, dto.originalId
            ?: throw PlatformServiceException("Required value for field: originalId of type: ${Id::class.simpleName} not found for resource: null"))

        return dto
    }

    /**
     * Checks whether any of the given areas is marked as not relevant for the citizen.
     */
    @Throws(PlatformServiceException::class)
    override fun notRelevantAreasExist(citizenId: Id, areaCodes: List<CodeDTO<FSIIITrainingConditionValueSetLevel1>>): Boolean {
        // True when the search finds at least one area for this citizen that has one of the given
        // codes and has isRelevant set to false. Every code must be non-null; a single null code
        // throws while the code list is built, before the search runs.
        return curaEntityService.search(
            FSIIITrainingConditionArea::class, SearchArgument()
                .addCondition(FSIIITrainingConditionArea.SP_PATIENT.hasId(citizenId))
                .addCondition(TokenCondition("code").hasCodes(areaCodes.map {
                    it.code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
                }))
                .addCondition(FSIIITrainingConditionArea.SP2_ISRELEVANT.isFalse())
        ).isNotEmpty()
    }

    /**
     * The condition's area coding becomes a level-1 code DTO; a condition with no area throws.
     */
    @Throws(PlatformServiceException::class)
    override fun getAreaCodeFromCondition(condition: FSIIITrainingCondition) = CodeDTO.mapDTO<FSIIITrainingConditionValueSetLevel1>(condition.area
        ?: throw PlatformServiceException("Required value for field: area of type: ${Coding::class.simpleName} not found for resource: null"))

    /**
     * A new mapper instance is created on every call.
     */
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2,
            FSIIITrainingConditionAreaDTO, FSIIITrainingCondition, FSIIITrainingConditionDTO> {
        return FSIIITrainingConditionMapper()
    }

    override fun getFullValueSetDefinition(): FSIIITrainingConditionValueSet = FSIIITrainingConditionValueSet()

    override fun getAreaValueSetDefinition(): FSIIITrainingConditionValueSetLevel1 = FSIIITrainingConditionValueSetLevel1()

    override fun getConditionValueSetDefinition(): FSIIITrainingConditionValueSetLevel2 = FSIIITrainingConditionValueSetLevel2()

    override fun getReferencedConditionType() = ReferencedConditionsType.FSIII_TRAINING_CONDITIONS

    /**
     * Only open conditions are returned: any condition with an abatement date is excluded. A
     * citizen whose conditions are all abated therefore gets an empty result.
     */
    @Throws(PlatformServiceException::class)
    override fun readConditionsForCitizenForCard(citizenId: Id) = curaEntityService.search(
        getCuraEntityDefinition(), SearchArgument()
            .addCondition(ReferenceCondition("patient").hasId(citizenId))
            .addCondition(DateTimeCondition("abatement").isMissing())
    )

    /**
     * Callers must pass an FSIIITrainingConditionArea; any other Entity fails the cast with a
     * ClassCastException.
     */
    override fun getFollowUpRequestForArea(areaEntity: Entity) : FollowUpRequestDTO
    {
        val condition = areaEntity as FSIIITrainingConditionArea
        // When the area has no follow-up, the safe calls pass a null date and a null organization
        // id instead of failing.
        return FollowUpRequestDTO(condition.id, condition.followUp?.followupDate, condition.followUp?.responsibleFollowupOrganization?.id)
    }

    /**
     * Same construction as for an area, taken from the condition's own follow-up; missing
     * follow-up data likewise yields nulls.
     */
    override fun getFollowUpRequestForCondition(condition: FSIIITrainingCondition) =
        FollowUpRequestDTO(condition.id, condition.followUp?.followupDate, condition.followUp?.responsibleFollowupOrganization?.id)

    @Throws(PlatformServiceException::class)
    override fun readAndMapAreaCodeToConditionAreaForCitizen(citizenId: Id): Map<String, CuraEntity> {

        // Maps each area code to its area entity for all of the citizen's areas, keyed by the code
        // of the first coding. If two areas share a code, associateBy keeps the later one. An area
        // whose first coding has no code throws.
        return (curaEntityService.search(
            FSIIITrainingConditionArea::class, SearchArgument().addCondition(FSIIITrainingConditionArea.SP_PATIENT.hasId(citizenId)))).associateBy {
            CodingUtil.getCodingFirstRep(it.code).code
                ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
        }

    }
}
