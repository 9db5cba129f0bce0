/*
 * Builds a citizen's assessment conditions, grouped under the areas of a coded hierarchy, for a
 * card, an overview and a printable HTML page, and saves edited conditions back as entities.
 * Subclasses supply the value set declarations, the entity class, the mapper, the way to read an
 * area code from a condition and the referenced-condition type. They may also override hooks for
 * not-relevant areas, follow-ups, scoring and stored areas, which default to off or empty. Read
 * paths search stored entities and then collect timestamps, unfinished-documentation records,
 * follow-ups and condition mappings in batch before the mapper turns everything into DTOs. The
 * save path checks that the batch belongs to one citizen and that no area is marked not relevant,
 * then sorts DTOs into updates and creates and reconciles new ones with stored entities by code.
 * It commits everything in one transaction and rereads the saved entities.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.IAssessmentCondition
import com.privivio.cura.kotlin.cura.model.Unfinished
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformConcurrentModificationServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformValidationServiceException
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
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.modules.assessmentmodule.IAssessmentConditionsServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTOComparator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsCardDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.html.AssessmentConditionsHTMLGenerator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.configuration.ClinicalImpressionConfiguration
import com.privivio.cura.kotlin.modules.assessmentmodule.configuration.PrefillProfessionalAssessment
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.ReferencedConditionsService
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import kotlin.reflect.KClass

/**
 * From their use below, V declares the full value set, VL1 the area level and VL2 the condition
 * level; F is the stored condition entity, A the area DTO and D the condition DTO handed to
 * callers. The user context may be null, but only saves that resolve the practitioner from it need
 * it.
 */
abstract class AssessmentConditionsService<V : ValueSetDeclaration, VL1: ValueSetDeclaration, VL2: ValueSetDeclaration, F : IAssessmentCondition, A: AssessmentConditionAreaDTO<VL1>, D : AssessmentConditionDTO<VL1, VL2>>
    (private val curaEntityService: ICuraEntityService, private val curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService, protected val valueSetService: IValueSetService,
     private val timestampService: ITimestampServiceAPI, private val unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI,
     private val followUpService: IFollowUpServiceAPI, private val assessmentConditionsMappingService: AssessmentConditionsMappingService,
     private val referencedConditionsService: ReferencedConditionsService, private val multiplatformUserContext: IMultiplatformUserContext?,
     private val featureConfigurationService: IFeatureConfigurationService, private val htmlGenerator: AssessmentConditionsHTMLGenerator<V, VL1, VL2, A, D>,
     private val citizenService: ICitizenServiceAPI): IAssessmentConditionsServiceAPI<V, VL1, VL2, A, D> {

    /**
     * Created lazily because the factory is abstract: calling it during base-class construction
     * would run subclass code before the subclass's own fields are initialised. The first public
     * call builds it and later calls reuse the same instance.
     */
    private val mapper: AssessmentConditionsMapper<V, VL1, VL2, A, F, D> by lazy { getAssessmentConditionsMapper() }

    protected abstract fun getAssessmentConditionsMapper(): AssessmentConditionsMapper<V, VL1, VL2, A, F, D>

    protected abstract fun getFullValueSetDefinition(): V

    protected abstract fun getAreaValueSetDefinition(): VL1

    protected abstract fun getConditionValueSetDefinition(): VL2

    /**
     * Every read, search and readVersion in this class uses this entity class, so it decides which
     * stored resources count as conditions.
     */
    protected abstract fun getCuraEntityDefinition(): KClass<F>

    /**
     * Used only when looking for expired conditions, to decide which area a stored condition
     * belongs to when its code is no longer in the full value set.
     */
    @Throws(PlatformServiceException::class)
    protected abstract fun getAreaCodeFromCondition(condition: F): CodeDTO<VL1>

    /**
     * Gathers everything the card needs in batch calls and hands it to the mapper in one go.
     * Conditions come from the overridable card read, which by default returns all of the
     * citizen's conditions. Areas come from a hook that returns an empty map unless overridden.
     */
    @Throws(PlatformServiceException::class)
    override fun getAssessmentConditionsForCard(citizenId: Id): AssessmentConditionsCardDTO<VL1, VL2, D> {
        val fullValueSet: ValueSetDTO<V> = valueSetService.getValueSetByDeclaration(getFullValueSetDefinition())
        val areaValueSet: ValueSetDTO<VL1> = valueSetService.getValueSetByDeclaration(getAreaValueSetDefinition())
        val conditionValueSet: ValueSetDTO<VL2> = valueSetService.getValueSetByDeclaration(getConditionValueSetDefinition())
        val conditions: List<F> = readConditionsForCitizenForCard(citizenId)
        val areas: Map<String, Entity> = readAndMapAreaCodeToConditionAreaForCitizen(citizenId)
        val conditionTimestamps: Map<Entity, ClientTimestampsDTO> = timestampService.getClientTimestamps(conditions)
        // Follow-ups are requested for conditions only, because the area list is empty here. When
        // supportsFollowUp() is false, the request list is empty.
        val followUps: List<FollowUpDTO> = followUpService.getFollowUps(getFollowUpRequests(conditions, listOf()))
        // Only conditions that carry an unfinished marker are looked up, so finished conditions
        // simply get no entry in the resulting map.
        val unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO> = unfinishedDocumentationService.getUnfinishedDocumentation(conditions.mapNotNull { it.unfinished })

        // Follow-ups are keyed by their id for the mapper. A follow-up without an id aborts the
        // whole card, and if two share an id the last one wins.
        return mapper.mapToCardDTO(fullValueSet, areaValueSet, conditionValueSet, conditions, areas, conditionTimestamps,
            unfinishedDocumentations, followUps.associateBy { it.id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null") })
    }

    /**
     * Produces one area entry for every code of the area value set, in value set order, whether or
     * not the citizen has stored anything for it. Stored conditions are then slotted in beneath
     * their areas by code.
     */
    @Throws(PlatformServiceException::class)
    override fun getAssessmentConditionsForOverview(citizenId: Id): AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> {
        val overview: AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> = AssessmentConditionsOverviewDTO()
        val fullValueSet: ValueSetDTO<V> = valueSetService.getValueSetByDeclaration(getFullValueSetDefinition())
        val areaValueSet: ValueSetDTO<VL1> = valueSetService.getValueSetByDeclaration(getAreaValueSetDefinition())
        val conditionValueSet: ValueSetDTO<VL2> = valueSetService.getValueSetByDeclaration(getConditionValueSetDefinition())

        val areas: Map<String, Entity> = readAndMapAreaCodeToConditionAreaForCitizen(citizenId)
        // Keyed by the code of each condition's first coding. If two stored conditions share that
        // code, the later one in the search result replaces the earlier one.
        val conditions: Map<String, F> = readAndMapConditionCodeToConditionForCitizen(citizenId)
        val areaTimestamps: Map<Entity, ClientTimestampsDTO> = timestampService.getClientTimestamps(areas.values.toList())
        val conditionTimestamps: Map<Entity, ClientTimestampsDTO> = timestampService.getClientTimestamps(conditions.values.toList())
        val followUps: List<FollowUpDTO> = followUpService.getFollowUps(getFollowUpRequests(conditions.values.toList(), areas.values.toList()))
        // Only conditions whose unfinished marker is set are passed on, so the lookup never
        // receives nulls.
        val unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO> = unfinishedDocumentationService.getUnfinishedDocumentation(conditions.filterValues { it.unfinished != null }.values.map { it.unfinished ?: throw PlatformServiceException("Required value of type: ${Unfinished::class.simpleName}") })
        // Every stored condition must have an id here, otherwise the overview fails with a
        // PlatformServiceException.
        val conditionsMappingsByType: Map<String, List<String>> = assessmentConditionsMappingService.getConditionMappingsByTypeForCitizen(citizenId, conditions.values.map { it.id ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}") })


        // Referenced conditions are queried only when that feature is enabled. Otherwise the list
        // stays empty and no condition is flagged as having referenced conditions.
        val conditionCodesWithReferencedConditions: List<String> = if (referencedConditionsService.isFeatureEnabled()) referencedConditionsService.hasReferencedConditions(citizenId, getReferencedConditionType()) else listOf()

        overview.overviewAreas = areaValueSet.codes.map {
            // The follow-up map is built inside this lambda, so it is rebuilt once for each area
            // code.
            collectOverviewAreaDTO(fullValueSet, conditionValueSet, it.code, areas, conditions, areaTimestamps, conditionTimestamps,
                conditionsMappingsByType, unfinishedDocumentations, followUps.associateBy { fu -> fu.id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null") }, conditionCodesWithReferencedConditions)
        }

        return overview
    }

    /**
     * Finds the area of the requested condition code as its top-level code in the full value set.
     * For example, a condition code whose top ancestor is area A is checked against A. The new DTO
     * carries the id of a stored condition with the same code when one exists, so a later save
     * updates it rather than creating a duplicate.
     */
    @Throws(PlatformServiceException::class)
    override fun initializeCondition(citizenId: Id, conditionCode: String): D {
        val fullValueSet: ValueSetDTO<V> = valueSetService.getValueSetByDeclaration(getFullValueSetDefinition())
        // The top-level code is cast unchecked to the area-level code type.
        val areaCode: CodeDTO<VL1> = ValueSetLookUp(fullValueSet).getTopLevelCode(conditionCode) as CodeDTO<VL1>

        if (notRelevantAreasExist(citizenId, listOf(areaCode))) {
            throw PlatformValidationServiceException(ValidationErrors.AREA_IS_MARKED_AS_NOT_RELEVANT.toString(), "",
                 "Cannot initialize new condition for citizen $citizenId with condition ($conditionCode) when area (${areaCode.code}) is marked as not relevant")
        }

        // Any stored condition with this code counts, including abated ones. More than one match
        // throws.
        val existingCondition: F? = findCondition(citizenId, conditionCode)
        return existingCondition?.let {
            mapper.mapToNewConditionDTO(citizenId, it.id, conditionCode, fullValueSet)
        } ?: mapper.mapToNewConditionDTO(citizenId, null, conditionCode, fullValueSet)
    }

    /**
     * Returns null when the citizen has no condition with this code. Otherwise originalId is set
     * to the stored id, which the save path later compares against the stored version in
     * verifyConditionsToRecreateMatchesIdVersion.
     */
    @Throws(PlatformServiceException::class)
    override fun readConditionByCode(citizenId: Id, conditionCode: String): D? {
        val condition = findCondition(citizenId, conditionCode)
        return condition?.let { collectConditionDTOs(it.patient.id, listOf(it)).first().apply { originalId = it.id } }
    }

    /**
     * Saving without the flag clears any unfinished marker, because handleUnfinished sets it to
     * null when unfinished is false.
     */
    override fun saveCondition(condition: D): D {
        return saveCondition(condition, false)
    }

    override fun saveCondition(condition: D, unfinished: Boolean): D {
        // Saves through the batch path and returns its first DTO. That assumes the reread after
        // saving returns at least one entity.
        return saveConditions(listOf(condition), unfinished).first()
    }

    /**
     * The performer recorded on unfinished markers is the current practitioner, taken without a
     * version. A missing user context or practitioner reference throws before anything is
     * validated or saved.
     */
    override fun saveConditions(conditions: List<D>, unfinished: Boolean): List<D> {
        val userContext = multiplatformUserContext ?: throw PlatformServiceException("Required value for field: multiplatformUserContextNotSet of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null")
        val practitionerId = (userContext.kotlinCurrentPractitionerIdReference ?: throw PlatformServiceException("Required value for field: getKotlinCurrentPractitionerIdReference() of type: ${IdReference::class.simpleName} not found for resource: null")).asVersionlessId()

        return saveConditions(Reference(practitionerId), conditions, unfinished)
    }

    /**
     * Decides per DTO whether to update or create. A DTO with a versioned id updates the stored
     * entity of exactly that version. A DTO without one is matched by code against stored
     * conditions and becomes an update when one exists, after the concurrency checks pass.
     * Everything is then written in one transaction and reread.
     */
    @Throws(PlatformServiceException::class)
    fun saveConditions(reference: Reference<CuraPractitioner>, conditions: List<D>, unfinished: Boolean): List<D> {
        // Throws for an empty list or when DTOs name different citizens, so every later search can
        // use a single citizen id.
        val citizenId: Id = validateAndGetCitizenId(conditions)

        // Later lookups find the DTO by code string. If two DTOs in one call share a code, the
        // last one is used for both.
        val conditionDTOByConditionCode = conditions.associateBy { it.code.code }
        // A DTO counts as existing only when its id has a non-blank version. For example, an id
        // with version "3" goes here, while an id with a null or blank version is treated as new.
        val idToConditionCode: Map<Id, CodeDTO<VL2>> =
            conditions.filter { isNewCondition(it).not() }.associate { (it.id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")) to it.code }
        var newConditions = conditions.filter { isNewCondition(it) }

        // Each distinct area is passed once to the not-relevant check, which returns false unless
        // a subclass overrides it.
        val areaCodes: List<CodeDTO<VL1>> = conditions.distinctBy { it.area }.map { it.area }
        val isAreaNotRelevant: Boolean = notRelevantAreasExist(citizenId, areaCodes)

        if (isAreaNotRelevant) {
            throw PlatformValidationServiceException(ValidationErrors.AREA_IS_MARKED_AS_NOT_RELEVANT.toString(), "",
                            "Condition(s) cannot be saved for citizen $citizenId as one or more areas are marked as not relevant")
        }

        // Keys are condition codes; a null value marks a condition still to be created, and a
        // non-null value is the stored entity to update.
        val modifiedConditionsMap: MutableMap<CodeDTO<VL2>, F?> = mutableMapOf()
        if (idToConditionCode.isNotEmpty()) {
            // Reads the exact versions the DTOs were based on and keys them by the stored entity's
            // own code. The loop below then finds the DTO by that code, so a stored entity whose
            // code matches no DTO code would make getValue throw.
            val idToConditionMap: Map<CodeDTO<VL2>, F> = curaEntityService.readVersion(getCuraEntityDefinition(), idToConditionCode.keys.toList()).associateBy { CodeDTO.mapDTO(it.code) }
            modifiedConditionsMap.putAll(idToConditionMap)
        }
        if (newConditions.isNotEmpty()) {
            // Looks up stored conditions with the same codes as the new DTOs, regardless of
            // abatement, to detect ones that already exist.
            val existingConditions: List<F> =
                readConditionsByCitizenIdAndConditionCodes(citizenId, newConditions.map { it.code.code })
            // The check order matters: a DTO with neither id nor originalId must not collide with
            // a stored code. Only DTOs carrying an originalId reach the version check with a
            // chance to pass.
            verifyThatAllNewConditionWithoutIdsDoesntMatchAnyExistingConditions(newConditions, existingConditions)
            verifyConditionsToRecreateMatchesIdVersion(newConditions, existingConditions)
            if (existingConditions.isNotEmpty()) {
                // If we match up a new condition with an existing one, we move the existing one to be modified instead of created
                modifiedConditionsMap.putAll(existingConditions.associateBy { CodeDTO.mapDTO(it.code) })
                // Codes of the matched stored conditions; new DTOs with those codes are removed
                // from the create list because they now update the stored entity instead.
                val conditionCodes = existingConditions.map { CodingUtil.getCodingFirstRep(it.code).code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null") }
                newConditions = newConditions.filter { !conditionCodes.contains(it.code.code) }
            }
            // Whatever remains new gets a null placeholder, which the loop below replaces with a
            // freshly built entity.
            modifiedConditionsMap.putAll(newConditions.associate { it.code to null })
        }

        // All creates and updates go into one transaction, so curaEntityService.save commits the
        // batch in a single call.
        val transaction = EntityTransaction()
        modifiedConditionsMap.forEach { (code, entity) ->
            if (entity == null) {
                // The new entity is built from the DTO with the same code string as the map key.
                val createdCondition = mapper.fromDTOToNewModel(conditionDTOByConditionCode.getValue(code.code))

                handleUnfinished(reference, createdCondition, unfinished)
                // The placeholder is replaced so the reread after saving can include the created
                // entity. Entities that still have no id after the save are skipped by mapNotNull.
                modifiedConditionsMap[code] = createdCondition
                transaction.create(createdCondition)
            } else {
                // Writes the DTO's values onto the loaded entity in place, so the same object is
                // then passed to update.
                mapper.mapToConditionModel(conditionDTOByConditionCode.getValue(code.code), entity)

                handleUnfinished(reference, entity, unfinished)
                transaction.update(entity)
            }
        }

        curaEntityService.save(transaction)
        // The returned DTOs come from this reread, not from the input, so they reflect what was
        // stored.
        val conditions = curaEntityService.read(getCuraEntityDefinition(), modifiedConditionsMap.values.filterNotNull().mapNotNull { it.id })
        return collectConditionDTOs(citizenId, conditions)
    }

    /**
     * The citizen id needed for mappings is taken from the entity's patient reference.
     */
    override fun readCondition(id: Id): D {
        val curaEntity: F = curaEntityService.read(getCuraEntityDefinition(), id)

        return collectConditionDTOs(curaEntity.patient.id, listOf(curaEntity)).first()
    }

    /**
     * All read conditions must share one patient; an empty result or mixed patients throws before
     * any DTO is built.
     */
    @Throws(PlatformServiceException::class)
    override fun readConditions(ids: List<Id>): List<D> {
        val curaEntities: List<F> = curaEntityService.read(getCuraEntityDefinition(), ids)

        return collectConditionDTOs(validateAndGetPatientId(curaEntities), curaEntities)
    }

    @Throws(PlatformServiceException::class)
    override fun readConditionWithVersion(versionedId: Id): D {
        val curaEntity: F = curaAlwaysOnlineEntityService.readVersion(getCuraEntityDefinition(), versionedId) // We want to read the exact version from server and therefore we use the external api
        return collectConditionDTOs(curaEntity.patient.id, listOf(curaEntity)).first()
    }

    /**
     * Returns every stored condition of the citizen, including abated ones, since the search
     * filters only by patient.
     */
    override fun getConditionsForCitizen(citizenId: Id): List<D> {
        val conditions: List<F> = readConditionsForCitizen(citizenId)

        return collectConditionDTOs(citizenId, conditions)
    }

    /**
     * Renders the same data as getAssessmentConditionsForOverview, plus the citizen record. A
     * citizen that cannot be found throws.
     */
    @Throws(PlatformServiceException::class)
    override fun print(citizenId: Id): String {
        return htmlGenerator.generate(citizenService.getCitizenDTO(citizenId)
            ?: throw PlatformServiceException("Required value for field: citizen of type: ${KMPCitizenDTO::class.simpleName} not found for resource: $citizenId"), getAssessmentConditionsForOverview(citizenId))
    }

    /**
     * Active means the abatement date is missing. The result is ordered by
     * AssessmentConditionDTOComparator built on the condition-level value set rather than by
     * search order.
     */
    @Throws(PlatformServiceException::class)
    fun getActiveConditionsByCitizenIdAndConditionCodes(citizenId: Id, conditionCodes: List<String>): List<D> {
        val conditions: List<F> = curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
            .addCondition(ReferenceCondition("patient").hasId(citizenId))
            .addCondition(TokenCondition("code").hasCodes(conditionCodes))
            .addCondition(DateTimeCondition("abatement").isMissing()))

        val dtos = collectConditionDTOs(citizenId, conditions)
        val valueSet: ValueSetDTO<VL2> = valueSetService.getValueSetByDeclaration(getConditionValueSetDefinition())

        return dtos.sortedWith(AssessmentConditionDTOComparator(valueSet))
    }

    /**
     * Same as the code-based variant, but filters on the area token instead of the condition code.
     */
    @Throws(PlatformServiceException::class)
    fun getActiveConditionsByCitizenIdAndConditionAreaCodes(citizenId: Id, areaCodes: List<String>): List<D> {
        val conditions: List<F> = curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
            .addCondition(ReferenceCondition("patient").hasId(citizenId))
            .addCondition(TokenCondition("area").hasCodes(areaCodes))
            .addCondition(DateTimeCondition("abatement").isMissing()))

        val dtos = collectConditionDTOs(citizenId, conditions)
        val valueSet: ValueSetDTO<VL2> = valueSetService.getValueSetByDeclaration(getConditionValueSetDefinition())

        return dtos.sortedWith(AssessmentConditionDTOComparator(valueSet))
    }

    protected open fun getAreConditionsScorable(areaCode: CodeDTO<VL1>): Boolean {
        return false
    }

    protected open fun getAreSubConditionsScorable(conditionCode: CodeDTO<VL2>): Boolean {
        return false
    }

    /**
     * With this default, initialisation and saving are never blocked. A subclass override makes
     * both throw a validation error naming AREA_IS_MARKED_AS_NOT_RELEVANT.
     */
    @Throws(PlatformServiceException::class)
    protected open fun notRelevantAreasExist(citizenId: Id, areaCodes: List<CodeDTO<VL1>>): Boolean {
        return false
    }

    /**
     * While this returns false, getFollowUpRequests returns an empty list and the per-entity hooks
     * below are never called.
     */
    protected open fun supportsFollowUp(): Boolean {
        return false
    }

    /**
     * A null result means no follow-up for this condition; getFollowUpRequests drops it with
     * mapNotNull.
     */
    protected open fun getFollowUpRequestForCondition(condition: F): FollowUpRequestDTO? {
        return null
    }

    protected open fun getFollowUpRequestForArea(areaEntity: Entity): FollowUpRequestDTO? {
        return null
    }

    @Throws(PlatformServiceException::class)
    protected open fun readConditionsForCitizenForCard(citizenId: Id): List<F> {
        return readConditionsForCitizen(citizenId)
    }

    @Throws(PlatformServiceException::class)
    protected open fun readAndMapAreaCodeToConditionAreaForCitizen(citizenId: Id): Map<String, Entity> {
        return mapOf()
    }

    /**
     * Passed to ReferencedConditionsService when the overview flags which conditions have
     * referenced conditions.
     */
    protected abstract fun getReferencedConditionType(): ReferencedConditionsType

    @Throws(PlatformServiceException::class)
    protected fun getPrefilledAssessmentConfiguration(): PrefillProfessionalAssessment {
        // Reads the clinical impression configuration item, passing a fresh
        // ClinicalImpressionConfiguration as the second argument, and returns only its prefill
        // setting.
        val clinicalImpressionConfiguration = featureConfigurationService.getFeatureConfigurationItem("clinicalimpressionconfiguration", ClinicalImpressionConfiguration())

        return clinicalImpressionConfiguration.prefillProfessionalAssessment
    }

    /**
     * Builds one overview area. The area header comes first, followed by one entry per child code
     * of the area in the full value set, each with the stored condition of that code attached when
     * present. Stored conditions of this area whose codes are no longer in the value set are
     * appended last.
     */
    private fun collectOverviewAreaDTO(
        fullValueSet: ValueSetDTO<V>,
        conditionValueSet: ValueSetDTO<VL2>,
        area: CodeDTO<VL1>,
        areas: Map<String, Entity>,
        conditions: Map<String, F>?,
        areaTimestamps: Map<Entity, ClientTimestampsDTO>,
        conditionTimestamps: Map<Entity, ClientTimestampsDTO>,
        conditionsMappingsByType: Map<String, List<String>>,
        unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>,
        followUps: Map<Id, FollowUpDTO>,
        conditionCodesWithReferencedConditions: List<String>
    ): AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> {
        // storedArea is null when the citizen has no stored entity for this area. Timestamp and
        // follow-up lookups then simply yield null.
        val storedArea: Entity? = if (areas.containsKey(area.code)) {
            areas[area.code]
        } else {
            null
        }
        val overview: AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> = mapper.mapToOverviewArea(
            area, storedArea, areaTimestamps[storedArea], getAreConditionsScorable(area), followUps[storedArea?.id]
        )

        // An area code without a children list in the full value set makes the whole overview
        // fail.
        val conditionCodes: List<CodeDTO<V>> = ValueSetLookUp(fullValueSet).getValueSetCode(area.code).children?.map { it.code } ?: throw PlatformServiceException("Required value for field: children of type: ${List::class.simpleName} not found for resource: null")
        overview.overviewConditions = conditionCodes
            .map {
                collectOverviewConditionDTO(fullValueSet, conditionValueSet, it, conditionCodesWithReferencedConditions).apply {
                    // A stored condition is attached only when its first-coding code equals the
                    // child code, and it must have a timestamp entry or the call throws.
                    conditions?.get(it.code)?.let { existingCondition ->
                        condition = mapper.mapToConditionDTO(
                            existingCondition, conditionTimestamps[existingCondition] ?: throw PlatformServiceException("Required value for field: conditionTimestamps[condition] of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null"), conditionsMappingsByType, fullValueSet,
                            unfinishedDocumentations[existingCondition.unfinished],followUps[existingCondition.id])
                    }
                }
            }

        // The conditions map is nullable in this signature; a null or empty map skips the
        // expired-condition pass.
        if (!conditions.isNullOrEmpty()) {
            val expiredConditions = getExpiredConditionsForArea(area, ValueSetLookUp(fullValueSet), conditions)
            if (expiredConditions.isNotEmpty()) {
                // Expired entries are added after all value set entries, so they always appear at
                // the end of the area.
                overview.overviewConditions += expiredConditions.map {
                    AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>().apply {
                        this.code = CodeDTO.mapDTO(it.code)
                        // The referenced-condition flag uses the stored first-coding code, since
                        // no value set entry exists to take it from.
                        this.hasReferencedConditions = conditionCodesWithReferencedConditions.contains(CodingUtil.getCodingFirstRep(it.code).code)
                        this.condition = mapper.mapToConditionDTO(
                            it,
                            conditionTimestamps[it] ?: throw PlatformServiceException("Required value for field: conditionTimestamps[expiredCondition] of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null"),
                            conditionsMappingsByType,
                            fullValueSet,
                            unfinishedDocumentations[it.unfinished],
                            followUps[it.id]
                        )
                    }
                }
            }
        }

        return overview
    }

    /**
     * Keeps stored conditions whose area code equals this area and whose code is missing from the
     * full value set, sorted by the display of their first coding; null displays sort first.
     */
    private fun getExpiredConditionsForArea(area: CodeDTO<VL1>, fullValueSetLookUp: ValueSetLookUp<V>, conditions: Map<String, F>): List<F> {
        return conditions.values.filter { getAreaCodeFromCondition(it).code == area.code }
            .filter { isConditionCodeExpired(it, fullValueSetLookUp) }
            .sortedBy { (it.code.coding ?: throw PlatformServiceException("Required value for field: coding of type: ${List::class.simpleName} not found for resource: null")).first().display }
    }

    private fun isConditionCodeExpired(condition: F, fullValueSetLookUp: ValueSetLookUp<V>): Boolean {
        // Only the first coding is examined. An empty coding list throws NoSuchElementException,
        // and a null coding list or code throws PlatformServiceException.
        return fullValueSetLookUp.getCodeOrNull((condition.code.coding ?: throw PlatformServiceException("Required value for field: coding of type: ${List::class.simpleName} not found for resource: null")).first().code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")) == null
    }

    /**
     * The main condition is the top-level code in the condition-level value set. Its
     * sub-conditions are the children of the given code in the full value set and may be null.
     * Both the scoring flag and the referenced flag are decided from the main condition.
     */
    private fun collectOverviewConditionDTO(fullValueSet: ValueSetDTO<V>, conditionValueSet: ValueSetDTO<VL2>, condition: CodeDTO<V>, conditionCodesWithReferencedCondition: List<String>): AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> {
        val mainCondition = ValueSetLookUp(conditionValueSet).getTopLevelCode(condition.code)
        val childConditions = ValueSetLookUp(fullValueSet).getValueSetCode(condition.code).children?.map { it.code }

        return mapper.mapToOverviewCondition(mainCondition, childConditions, getAreSubConditionsScorable(mainCondition), conditionCodesWithReferencedCondition.contains(mainCondition.code))
    }

    /**
     * Shared by most read and save paths: each enrichment is fetched once for the whole list and
     * then matched per condition. Output order follows the input list.
     */
    private fun collectConditionDTOs(citizenId: Id, conditions: List<F>): List<D> {
        val fullValueSet: ValueSetDTO<V> = valueSetService.getValueSetByDeclaration(getFullValueSetDefinition())
        val conditionTimestamps: Map<Entity, ClientTimestampsDTO> = timestampService.getClientTimestamps(conditions)
        val unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO> =
            unfinishedDocumentationService.getUnfinishedDocumentation(conditions.mapNotNull { it.unfinished })
        // Follow-ups cover conditions only here.
        val followUps: List<FollowUpDTO> = followUpService.getFollowUps(getFollowUpRequests(conditions, listOf()))
        val conditionsMappingsByType: Map<String, List<String>> = assessmentConditionsMappingService.getConditionMappingsByTypeForCitizen(citizenId, conditions.map { it.id ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}") })

        return conditions.map {
            // A follow-up is attached when its id equals the condition's id. A condition without a
            // timestamp entry throws.
            mapper.mapToConditionDTO(it, conditionTimestamps[it] ?: throw PlatformServiceException("Required value of type: ${ClientTimestampsDTO::class.simpleName}"), conditionsMappingsByType, fullValueSet, unfinishedDocumentations[it.unfinished], followUps.firstOrNull { fu -> it.id == fu.id })
        }
    }

    /**
     * Searches by patient and code without an abatement filter. Zero matches give null, one match
     * is returned, and more than one throws rather than picking one.
     */
    private fun findCondition(citizenId: Id, condition: String): F? {
        val conditionsByCode: List<F> = curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
            .addCondition(ReferenceCondition("patient").hasId(citizenId))
            .addCondition(TokenCondition("code").hasCode(condition)))
        return if (conditionsByCode.isEmpty()) {
            null
        } else if (conditionsByCode.size > 1) {
            throw PlatformServiceException("Multiple conditions found for citizen ${citizenId} and condition code $condition")
        } else {
            conditionsByCode.first()
        }
    }

    private fun readConditionsByCitizenIdAndConditionCodes(citizenId: Id, conditionCodes: List<String>): List<F> {
        return curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
            .addCondition(ReferenceCondition("patient").hasId(citizenId))
            .addCondition(TokenCondition("code").hasCodes(conditionCodes)))
    }

    /**
     * The first DTO's citizen is the reference; any DTO with a different citizen id aborts the
     * whole save before anything is read or written.
     */
    private fun validateAndGetCitizenId(assessmentConditionDTOs: List<D>): Id {
        if (assessmentConditionDTOs.isEmpty()) {
            throw PlatformServiceException("No conditions to save")
        }
        val citizenId = assessmentConditionDTOs[0].citizenId
        assessmentConditionDTOs.forEach {
            if (it.citizenId != citizenId) {
                throw PlatformServiceException("All conditions must be for the same citizen")
            }
        }
        return citizenId
    }

    /**
     * Checks the patient reference on stored entities, just as validateAndGetCitizenId does for
     * DTOs.
     */
    private fun validateAndGetPatientId(assessmentConditions: List<F>): Id {
        if (assessmentConditions.isEmpty()) {
            throw PlatformServiceException("No conditions to read")
        }
        val patientId = assessmentConditions[0].patient.id
        assessmentConditions.forEach {
            if (it.patient.id != patientId) {
                throw PlatformServiceException("All conditions must be for the same patient")
            }
        }
        return patientId
    }

    /**
     * Example: a DTO with code "X", no id and no originalId, while the citizen already has a
     * stored "X", throws a concurrent-modification exception. A DTO that carries an originalId is
     * left to the version check instead.
     */
    private fun verifyThatAllNewConditionWithoutIdsDoesntMatchAnyExistingConditions(conditionsToCreate: List<D>, conditionsToRecreate: List<F>) {
        val conditionWithoutId = conditionsToCreate
            .filter { it.id == null && it.originalId == null }
            .firstOrNull { cc -> conditionsToRecreate.any { e -> (CodingUtil.getCodingFirstRep(e.code).code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")) == cc.code.code } }
        if (conditionWithoutId != null) {
            throw PlatformConcurrentModificationServiceException("Received condition with null id to be created as new, but found existing condition with matching code ${conditionWithoutId.code.display} (${conditionWithoutId.code.code})")
        }
    }

    /**
     * Applies only to DTOs with a matching stored code and an originalId that has a version. Both
     * the type-and-id part and the version must equal the stored entity's, so originalId version 2
     * against a stored version 3 throws. Without a version, the DTO passes and updates whatever is
     * stored.
     */
    private fun verifyConditionsToRecreateMatchesIdVersion(conditionsToCreate: List<D>, conditionsToRecreate: List<F>) {
        val conditionsToRecreateMap = mutableMapOf<String, F>()
        conditionsToRecreate.forEach { conditionsToRecreateMap[CodingUtil.getCodingFirstRep(it.code).code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")] = it }

        conditionsToCreate.forEach {
            val conditionToRecreate = conditionsToRecreateMap[it.code.code]
            if (conditionToRecreate != null && it.originalId?.version != null) {
                if (conditionToRecreate.id?.typeAndIdPart() != it.originalId?.typeAndIdPart() || conditionToRecreate.id?.version != it.originalId?.version) {
                    throw PlatformConcurrentModificationServiceException("Received condition to create with original id ${it.originalId} and code ${it.code.display} (${it.code.code}), but found existing resource with matching code but not matching id ${conditionToRecreate.id}")
                }
            }
        }
    }

    private fun readConditionsForCitizen(citizenId: Id): List<F> {
        return curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
            .addCondition(ReferenceCondition("patient").hasId(citizenId)))
    }

    /**
     * The map is keyed by first-coding code; any condition without one throws, and duplicates keep
     * the last entry.
     */
    private fun readAndMapConditionCodeToConditionForCitizen(citizenId: Id): Map<String, F> {
        return readConditionsForCitizen(citizenId).associateBy { CodingUtil.getCodingFirstRep(it.code).code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null") }
    }

    /**
     * Every created or updated condition passes through here, so each save either sets or clears
     * the unfinished marker; it is never left untouched.
     */
    private fun handleUnfinished(performer: Reference<CuraPractitioner>, condition: F, unfinished: Boolean) {
        if (unfinished) {
            this.markConditionAsUnfinished(performer, condition)
        } else {
            this.markConditionAsFinished(condition)
        }
    }

    private fun markConditionAsUnfinished(performer: Reference<CuraPractitioner>, condition: F) {
        // The marker records the current local time and the performing practitioner; the first
        // argument is left null.
        condition.unfinished = Unfinished(
            null,
            DateHelper.getLocalNow(),
            performer
        )
    }

    private fun markConditionAsFinished(condition: F) {
        condition.unfinished = null
    }

    private fun isNewCondition(condition: D): Boolean {
        return condition.id == null || (condition.id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")).version.isNullOrBlank()
    }

    /**
     * Returns an empty list when follow-ups are unsupported or nothing was given. Otherwise,
     * condition requests come before area requests, and hooks returning null add nothing.
     */
    private fun getFollowUpRequests(conditions: List<F>, areas: List<Entity>): List<FollowUpRequestDTO> {
        if (!supportsFollowUp() || (conditions.isEmpty() && areas.isEmpty())) {
            return listOf()
        }

        val followupRequests = mutableListOf<FollowUpRequestDTO>()

        conditions.mapNotNull {
            getFollowUpRequestForCondition(it)
        }.let {
            followupRequests.addAll(it)
        }

        areas.mapNotNull {
            getFollowUpRequestForArea(it)
        }.let {
            followupRequests.addAll(it)
        }

        return followupRequests
    }
}
