/*
 * Adapts the generic assessment-conditions service to FSIII functioning conditions by supplying
 * the entity class, the full, area (level 1) and condition (level 2) value sets, the mapper and
 * the referenced-condition type. Citizen-scoped searches through curaEntityService read area
 * entities and open conditions. Follow-up requests are built from the follow-up data on a
 * condition or an area. Condition DTOs from the base class are enriched with a mapping status and
 * prefilled notes. Closing is delegated to the closeable interface's own implementations, and
 * absent required values raise PlatformServiceException through requireValue.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningCondition
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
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
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIIFunctioningConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIFunctioningConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Every dependency is forwarded to the base class; curaEntityService and
 * assessmentConditionsMappingService are also kept as private properties because the overrides
 * below call them directly.
 */
class FSIIIFunctioningConditionsService(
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
    htmlGenerator: FSIIIFunctioningConditionsHTMLGenerator,
    citizenService: ICitizenServiceAPI
) : AssessmentConditionsService<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningCondition,
        FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO>(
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
), IFSIIIFunctioningConditionsServiceAPI, ICloseableAssessmentConditionsServiceAPI<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO> {

    // The readConditionsForCitizenForCard search uses this class as its target.
    override fun getCuraEntityDefinition() =
        FSIIIFunctioningCondition::class

    override fun getFollowUpRequestForCondition(condition: FSIIIFunctioningCondition): FollowUpRequestDTO {
        // When the condition has no followUp, both the date and the organization id are null, so
        // the request carries only the condition id.
        return FollowUpRequestDTO(
            conditionIdToUpdate = condition.id,
            followUpDate = condition.followUp?.followupDate,
            responsibleFollowupOrganizationId = condition.followUp?.responsibleFollowupOrganization?.id
        )
    }

    override fun getFollowUpRequestForArea(areaEntity: Entity): FollowUpRequestDTO {
        // Callers must pass an FSIIIFunctioningConditionArea; any other Entity makes this cast
        // throw ClassCastException.
        val area = areaEntity as FSIIIFunctioningConditionArea
        // The area's own id goes into the field named conditionIdToUpdate, so the same request
        // type serves areas and conditions.
        return FollowUpRequestDTO(
            conditionIdToUpdate = area.id,
            followUpDate = area.followUp?.followupDate,
            responsibleFollowupOrganizationId = area.followUp?.responsibleFollowupOrganization?.id
        )
    }

    // Keys are the code of each area's first coding; if two areas share a code, associateBy keeps
    // the later one. If that coding has no code, requireValue throws PlatformServiceException and
    // the whole read fails.
    override fun readAndMapAreaCodeToConditionAreaForCitizen(citizenId: Id): Map<String, CuraEntity> = curaEntityService.search(
        FSIIIFunctioningConditionArea::class, SearchArgument().addCondition(
            FSIIIFunctioningConditionArea.SP_PATIENT.hasId(citizenId)
        )
    ).associateBy { area ->
        CodingUtil.getCodingFirstRep(area.code).code.requireValue()
    }


    // Only conditions whose abatement is missing match, so abated conditions for the citizen are
    // left out of the card list.
    override fun readConditionsForCitizenForCard(citizenId: Id): List<FSIIIFunctioningCondition> = curaEntityService.search(
        getCuraEntityDefinition(), SearchArgument().addCondition(
            ReferenceCondition("patient").hasId(citizenId)
        ).addCondition(
            DateTimeCondition("abatement").isMissing()
        )
    )


    /**
     * Returns the codes of the functioning level value set
     */
    override fun getFunctioningLevelValueSet(): List<CodeDTO<FSIIIFunctioningLevelValueSet>> = valueSetService
        .getValueSetByDeclaration(FSIIIFunctioningLevelValueSet())
        .codes.map { it.code }

    /**
     * Check if any of the specified areas is already marked as not relevant for the specified citizen
     */
    override fun notRelevantAreasExist(
        citizenId: Id,
        areaCodes: List<CodeDTO<FSIIIFunctioningConditionValueSetLevel1>>
    ): Boolean = curaEntityService.search(
        FSIIIFunctioningConditionArea::class, SearchArgument().addCondition(
            FSIIIFunctioningConditionArea.SP_PATIENT.hasId(citizenId)
        ).addCondition(
            TokenCondition("code").hasCodes(areaCodes.map { codeDTO -> codeDTO.code.requireValue() })
        ).addCondition(
            FSIIIFunctioningConditionArea.SP2_ISRELEVANT.isFalse()
        )
    ).isNotEmpty()

    // Returning true tells the base class that this condition type takes part in follow-up.
    override fun supportsFollowUp() = true

    // A new mapper instance is built on each call.
    override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningCondition, FSIIIFunctioningConditionDTO> =
        FSIIIFunctioningConditionMapper()

    // This type identifies FSIII functioning conditions to the referenced-conditions service
    // passed to the base class.
    override fun getReferencedConditionType() =
        ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS

    // Each value-set getter returns a fresh declaration object rather than a cached one.
    override fun getFullValueSetDefinition() =
        FSIIIFunctioningConditionValueSet()

    // Level 1 holds the area codes, matching the type that getAreaCodeFromCondition and
    // notRelevantAreasExist use.
    override fun getAreaValueSetDefinition() =
        FSIIIFunctioningConditionValueSetLevel1()

    // Level 2 holds the codes of the individual conditions within an area.
    override fun getConditionValueSetDefinition() =
        FSIIIFunctioningConditionValueSetLevel2()


    // The qualified super selects the base class implementation. The returned DTO is then modified
    // in place by the also block and returned unchanged in identity.
    override fun initializeCondition(citizenId: Id, conditionCode: String) = super<AssessmentConditionsService>.initializeCondition(citizenId, conditionCode).also { conditionDTO ->
        if (conditionDTO.originalId != null) {
            // A mapping status is looked up only when the DTO has an originalId. A DTO without one
            // gets no lookup and keeps whatever status the base class set.
            conditionDTO.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(
                citizenId = citizenId, conditionId = conditionDTO.originalId.requireValue()
            )
        }

        // The prefill configuration is read on each initialization, so configuration changes take
        // effect for the next new condition.
        val prefillConfiguration = getPrefilledAssessmentConfiguration()
        // Notes are overwritten only when the configured text is neither null nor empty; otherwise
        // the notes from the base class stay.
        if (prefillConfiguration.fsiiiFunctioningConditions.isNullOrEmpty().not()) {
            // Any notes the base class placed on the DTO are replaced, not appended to.
            conditionDTO.notes = prefillConfiguration.fsiiiFunctioningConditions
        }
    }

    // A null result from the base class passes through with no mapping lookup. Unlike
    // initializeCondition, a found DTO must have an originalId, or requireValue throws
    // PlatformServiceException.
    override fun readConditionByCode(citizenId: Id, conditionCode: String) =
        super<AssessmentConditionsService>.readConditionByCode(citizenId, conditionCode)?.let { conditionDTO ->
            conditionDTO.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(
                citizenId = citizenId, conditionId = conditionDTO.originalId.requireValue()
            )
            // The same DTO, now carrying its mapping status, is returned.
            conditionDTO
        }

    override fun closeConditionsForCitizen(citizenId: Id) {
        // This delegates to the interface's default implementation rather than to the base class,
        // and the qualified super makes that choice explicit.
        super<ICloseableAssessmentConditionsServiceAPI>.closeConditionsForCitizen(citizenId)
    }

    // The interface returns a general DTO type; if the returned object is not an
    // FSIIIFunctioningConditionDTO, this cast throws ClassCastException.
    override fun closeCondition(conditionId: Id): FSIIIFunctioningConditionDTO =
        super<ICloseableAssessmentConditionsServiceAPI>.closeCondition(conditionId) as FSIIIFunctioningConditionDTO

    // Because of generic erasure, this cast checks only that the result is a List; element types
    // are checked only when the elements are read.
    override fun closeConditions(conditions: List<FSIIIFunctioningConditionDTO>): List<FSIIIFunctioningConditionDTO> =
        super<ICloseableAssessmentConditionsServiceAPI>.closeConditions(conditions) as List<FSIIIFunctioningConditionDTO>

    // The condition's area code is typed as a level 1 code. A condition with a null area makes
    // requireValue throw PlatformServiceException.
    override fun getAreaCodeFromCondition(condition: FSIIIFunctioningCondition) = CodeDTO.mapDTO<FSIIIFunctioningConditionValueSetLevel1>(condition.area.requireValue())
}

/**
 * The value, or a PlatformServiceException naming its type.
 */
@Throws(PlatformServiceException::class)
private inline fun <reified T : Any> T?.requireValue(): T =
    this ?: throw PlatformServiceException("Required value of type: ${T::class.simpleName}")
