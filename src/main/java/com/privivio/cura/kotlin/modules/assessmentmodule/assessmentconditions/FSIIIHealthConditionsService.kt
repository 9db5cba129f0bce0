/*
 * Specializes the generic assessment-conditions service for FSIII health conditions by supplying
 * the value sets, mapper, entity class and referenced-condition type that the base class works
 * with. Conditions built or read through the base class get a mapping status from
 * assessmentConditionsMappingService, looked up by citizen and original id. Area queries go
 * straight to curaEntityService, filtered by citizen: one checks for areas marked not relevant,
 * and one indexes the citizen's areas by area code. Follow-up requests are built from the followUp
 * block of either a condition or an area entity.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.FSIIIHealthCondition
import com.privivio.cura.kotlin.cura.model.FSIIIHealthConditionArea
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
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.FSIIIHealthConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.FSIIIHealthConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO

import kotlin.reflect.KClass

/**
 * Most of the constructor arguments go straight to the base class. curaEntityService and
 * assessmentConditionsMappingService are also kept as properties because the overrides below call
 * them directly.
 */
class FSIIIHealthConditionsService(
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
  htmlGenerator: FSIIIHealthConditionsHTMLGenerator,
  citizenService: ICitizenServiceAPI,
) : AssessmentConditionsService<FSIIIHealthConditionValueSet,
    FSIIIHealthConditionValueSetLevel1,
    FSIIIHealthConditionValueSetLevel2,
    FSIIIHealthCondition,
    FSIIIHealthConditionAreaDTO,
    FSIIIHealthConditionDTO,
    >(
  curaEntityService,
  curaAlwaysOnlineEntityService,
  valueSetService,
  timestampService,
  unfinishedDocumentationService,
  followUpService,
  assessmentConditionsMappingService,
  referencedConditionsService,
  multiplatformUserContext,
  featureConfigurationService,
  htmlGenerator,
  citizenService,
), IFSIIIHealthConditionsServiceAPI, ICloseableAssessmentConditionsServiceAPI<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO> {

  /**
   * Takes the condition built by the base class and adds two things to it. A mapping status is
   * attached only when an original id exists. Notes are overwritten only when the prefilled
   * configuration has FSIII text.
   */
  @Throws(PlatformServiceException::class)
  override fun initializeCondition(
    citizenId: Id,
    conditionCode: String
  ): FSIIIHealthConditionDTO {
    val health = super.initializeCondition(citizenId, conditionCode)
    if (health.originalId != null) {
      // The null check has already passed, so require cannot throw here. It is only used to hand
      // the mapping service a non-null id.
      health.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(citizenId,
        this.require(health.originalId, "originalId"))
    }

    // A null or empty fsiiiHealthConditions value leaves the notes as the base class set them. Any
    // other value replaces those notes completely.
    getPrefilledAssessmentConfiguration().run {
      if (!this.fsiiiHealthConditions.isNullOrEmpty()) {
        health.notes = this.fsiiiHealthConditions
      }
    }

    return health
  }

  /**
   * Unlike initializeCondition, this does not skip a missing originalId. If a stored condition is
   * found without one, require throws PlatformServiceException instead of returning the condition
   * without a mapping status.
   */
  @Throws(PlatformServiceException::class)
  override fun readConditionByCode(citizenId: Id, conditionCode: String): FSIIIHealthConditionDTO? {
    val condition = super.readConditionByCode(citizenId, conditionCode)
    if (condition != null) {
      condition.conditionMappingStatus = assessmentConditionsMappingService.getConditionMappingStatusDTO(citizenId,
        this.require(condition.originalId, "originalId"))
      return condition
    }
    // Reached only when the base lookup finds no condition for this citizen and code.
    return null
  }

  /**
   * Returns true if at least one area of this citizen has a code in areaCodes and is marked not
   * relevant. For example, with areaCodes [A, B] and only area B stored as not relevant, the
   * search finds B and the result is true.
   */
  @Throws(PlatformServiceException::class)
  override fun notRelevantAreasExist(
    citizenId: Id,
    areaCodes: List<CodeDTO<FSIIIHealthConditionValueSetLevel1>>
  ): Boolean {
    return curaEntityService.search(
      FSIIIHealthConditionArea::class, SearchArgument()
        .addCondition(
          FSIIIHealthConditionArea.SP_PATIENT.hasId(citizenId)
        )
        .addCondition(
          TokenCondition("code") hasCodes areaCodes.map {
            // One code DTO without a code aborts the whole check with an exception. This happens
            // while the search argument is being built, so no search is sent.
            it.code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
          }
        )
        .addCondition(
          FSIIIHealthConditionArea.SP2_ISRELEVANT.isFalse()
        )
    ).isNotEmpty()
  }

  /**
   * The condition's area Coding is turned into a level-1 code DTO. A condition with no area throws
   * instead of returning a partial code.
   */
  @Throws(PlatformServiceException::class)
  override fun getAreaCodeFromCondition(
    condition: FSIIIHealthCondition
  ): CodeDTO<FSIIIHealthConditionValueSetLevel1> {
    return CodeDTO.mapDTO(condition.area ?: throw PlatformServiceException("Required value for field: area of type: ${Coding::class.simpleName} not found for resource: null"))
  }

  override fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<
      FSIIIHealthConditionValueSet,
      FSIIIHealthConditionValueSetLevel1,
      FSIIIHealthConditionValueSetLevel2,
      FSIIIHealthConditionAreaDTO,
      FSIIIHealthCondition,
      FSIIIHealthConditionDTO
      > {
    // A new mapper is returned on every call. The same goes for the three value-set definitions
    // below.
    return FSIIIHealthConditionMapper()
  }

  override fun getFullValueSetDefinition(): FSIIIHealthConditionValueSet {
    return FSIIIHealthConditionValueSet()
  }

  override fun getAreaValueSetDefinition(): FSIIIHealthConditionValueSetLevel1 {
    return FSIIIHealthConditionValueSetLevel1()
  }

  override fun getConditionValueSetDefinition(): FSIIIHealthConditionValueSetLevel2 {
    return FSIIIHealthConditionValueSetLevel2()
  }

  /**
   * This class is what readConditionsForCitizenForCard passes to the entity search.
   */
  override fun getCuraEntityDefinition(): KClass<FSIIIHealthCondition> {
    return FSIIIHealthCondition::class
  }

  /**
   * Tells the referenced-conditions service which group of conditions this service handles.
   */
  override fun getReferencedConditionType(): ReferencedConditionsType {
    return ReferencedConditionsType.FSIII_HEALTH_CONDITIONS
  }

  /**
   * Always true for this condition type.
   */
  override fun supportsFollowUp(): Boolean {
    return true
  }

  // Only conditions without an abatement date, i.e. still open
  @Throws(PlatformServiceException::class)
  override fun readConditionsForCitizenForCard(citizenId: Id): List<FSIIIHealthCondition> {
    // The patient is matched through a plain "patient" reference condition here, whereas the area
    // searches use FSIIIHealthConditionArea.SP_PATIENT.
    return curaEntityService.search(
      getCuraEntityDefinition(),
      SearchArgument().addCondition(
        ReferenceCondition("patient").hasId(citizenId)
      ).addCondition(
        DateTimeCondition("abatement").isMissing()
      )
    )
  }

  /**
   * Keys are the code of the first coding on each area. If two areas share that code, associateBy
   * keeps the one that comes later in the search result. An area whose first coding has no code
   * throws, and the map is not returned.
   */
  @Throws(PlatformServiceException::class)
  override fun readAndMapAreaCodeToConditionAreaForCitizen(citizenId: Id): Map<String, CuraEntity> {
    return curaEntityService.search(
      FSIIIHealthConditionArea::class, SearchArgument().addCondition(
        FSIIIHealthConditionArea.SP_PATIENT.hasId(citizenId)
      )
    ).associateBy {
      // getCodingFirstRep picks the coding used as the key. Any further codings on the area play
      // no part in the key.
      CodingUtil.getCodingFirstRep(it.code).code
        ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
    }
  }

  /**
   * The request targets the condition's own id. If followUp is missing, both the date and the
   * responsible organization id are null.
   */
  override fun getFollowUpRequestForCondition(condition: FSIIIHealthCondition): FollowUpRequestDTO {
    return FollowUpRequestDTO(
      conditionIdToUpdate = condition.id, followUpDate = condition.followUp?.followupDate, responsibleFollowupOrganizationId = condition.followUp?.responsibleFollowupOrganization?.id
    )
  }

  /**
   * The unchecked cast throws ClassCastException for any entity that is not an
   * FSIIIHealthConditionArea. Once the cast succeeds, areaEntity is smart-cast, so the next
   * argument can read followUp without casting again.
   */
  override fun getFollowUpRequestForArea(areaEntity: Entity): FollowUpRequestDTO {
    return FollowUpRequestDTO(
      conditionIdToUpdate = areaEntity.id,
      followUpDate = (areaEntity as FSIIIHealthConditionArea).followUp?.followupDate,
      responsibleFollowupOrganizationId = areaEntity.followUp?.responsibleFollowupOrganization?.id
    )
  }
}

/**
 * The value of a required field, or a PlatformServiceException naming the field.
 */
@Throws(PlatformServiceException::class)
private fun <T : Any> FSIIIHealthConditionsService.require(value: T?, fieldName: String): T =
  value ?: throw PlatformServiceException("Required value for field: $fieldName not found for resource: null")
