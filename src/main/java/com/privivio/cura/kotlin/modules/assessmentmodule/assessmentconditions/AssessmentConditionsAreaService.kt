/*
 * Implements the shared logic for creating, saving, reading and marking as relevant or not
 * relevant the assessment condition areas of a citizen. Each area is an entity of type F, found by
 * patient reference and area code. Subclasses supply the mapper, the value set and the entity
 * class, and may override hooks for relevance, activity, follow-up and propagation, which default
 * to no-ops. Writes are collected in one EntityTransaction and saved through curaEntityService,
 * then the stored entities are read back. They are turned into DTOs enriched with client
 * timestamps and follow-ups. Saving checks ids and versions so that a stale DTO cannot overwrite a
 * newer stored area, and a second area cannot be created for a code that already has one.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.IAssessmentConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformConcurrentModificationServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformValidationServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.IAssessmentConditionsAreaServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTOComparator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper.AssessmentConditionsAreaMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import kotlin.reflect.KClass

/**
 * Generic over the area value set VL1, the DTO type A and the entity type F; the hooks below are
 * consulted during save and mark operations, so overriding them changes validation, not just
 * mapping.
 */
abstract class AssessmentConditionsAreaService<VL1: ValueSetDeclaration, A: AssessmentConditionAreaDTO<VL1>, F: IAssessmentConditionArea>(protected val curaEntityService: ICuraEntityService,
                                                                                                                                  protected val curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
                                                                                                                                  protected val valueSetService: IValueSetService,
                                                                                                                                  protected val timestampService: ITimestampServiceAPI,
                                                                                                                                  protected val followUpService: IFollowUpServiceAPI): IAssessmentConditionsAreaServiceAPI<VL1, A, F> {

    protected abstract fun getAssessmentConditionsAreaMapper(): AssessmentConditionsAreaMapper<VL1, A, F>
    protected abstract fun getAreaValueSetDefinition(): VL1
    protected abstract fun getCuraEntityDefinition(): KClass<F>

    /**
     * Lazy, so the abstract getter is not called while the base constructor runs, before the
     * subclass has initialised its own state; it is resolved on first use and then reused.
     */
    private val mapper: AssessmentConditionsAreaMapper<VL1, A, F> by lazy {
        getAssessmentConditionsAreaMapper()
    }

    /**
     * Only markAreaAsNotRelevant consults this, to refuse the change when an active documentation
     * exists; the default false never refuses.
     */
    open protected fun isAreaActive(assessmentConditionAreaDTO: A?): Boolean = false

    open protected fun handleAreaMarkedAsNotRelevant(assessmentConditionAreaDTO: A) = Unit

    open protected fun handleAreaMarkedAsRelevant(assessmentConditionAreaDTO: A) = Unit

    /**
     * Only getFollowUpRequests checks this flag; collectAreaDTO and getAreasForCitizen call
     * getFollowUpRequestForArea directly, so that hook must return null itself when follow-up is
     * unsupported.
     */
    open protected fun supportsFollowUp() = false

    open protected fun getFollowUpRequestForArea(area: F): FollowUpRequestDTO? = null

    /**
     * Drives every not-relevant check in initialise and save; with the default false those checks
     * never throw.
     */
    open protected fun isAreaNotRelevant(assessmentConditionArea: F?): Boolean = false

    open protected fun activeConditionsExist(citizenId: Id, areaCode: String): Boolean = false

    /**
     * Entities returned here are added as updates to the same transaction as the area, so they are
     * saved together with it.
     */
    open protected fun propagateFollowUpAndLastAsserted(assessmentConditionAreaDTO: A): List<CuraEntity>? = null

    /**
     * Returns an unsaved DTO built from the value set; if an area entity already exists for the
     * code, its id is reused, so a later save updates that entity instead of creating a duplicate.
     */
    override fun initializeArea(citizenId: Id, areaCode: String): A {
        val valueSetDeclaration = valueSetService.getValueSetByDeclaration(getAreaValueSetDefinition())
        val existingArea = findAreaWrapper(citizenId, areaCode)
        return if(isAreaNotRelevant(existingArea))
            throw PlatformValidationServiceException(ValidationErrors.AREA_IS_MARKED_AS_NOT_RELEVANT.toString(), "", "Cannot initialize new area documentation for citizen $citizenId when area ($areaCode) is marked as not relevant")
        else if (existingArea == null)
            mapper.mapToNewAreaDTO(citizenId, null, areaCode, valueSetDeclaration)
        else
            mapper.mapToNewAreaDTO(citizenId, existingArea.id, areaCode, valueSetDeclaration)
    }

    /**
     * Saves without propagating follow-up and last-asserted data, but still rejects areas stored
     * as not relevant.
     */
    override fun saveArea(assessmentConditionAreaDTO: A): A {
        return saveArea(assessmentConditionAreaDTO, false)
    }

    override fun saveArea(assessmentConditionAreaDTO: A, propagateFollowUpAndLastAsserted: Boolean): A {
        return saveAreaInternal(assessmentConditionAreaDTO, propagateFollowUpAndLastAsserted, true)
    }

    /**
     * Reads the stored area by citizen and code, with firstOrNull taking the first match if
     * several exist. It validates relevance and versions, then creates or updates the entity.
     * Propagated entities are added to the same transaction, it is saved, and the area is read
     * back by id.
     */
    private fun saveAreaInternal(assessmentConditionAreaDTO: A, propagateFollowUpAndLastAsserted: Boolean, validateAreaNotRelevant: Boolean): A {
        val value = readAreasByCitizenIdAndAreaCodes(assessmentConditionAreaDTO.citizenId, listOf(assessmentConditionAreaDTO.code.code)).firstOrNull()

        if(validateAreaNotRelevant && isAreaNotRelevant(value))
            throw PlatformValidationServiceException(ValidationErrors.AREA_IS_MARKED_AS_NOT_RELEVANT.toString(), "", "Cannot save area documentation for citizen ${assessmentConditionAreaDTO.citizenId} when area (${assessmentConditionAreaDTO.code.code}) is marked as not relevant")

        validateArea(assessmentConditionAreaDTO, value)
        val readModel = value
        val transaction = EntityTransaction()

        val id = if(readModel == null) {
            val newModel = mapper.fromDTOToNewModel(assessmentConditionAreaDTO) as Entity
            // The id must already be set on the new model, because it is the only way to read the
            // saved area back at the end.
            val newId = newModel.id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            transaction.create(newModel)
            newId
        } else {
            // The mapper mutates the read entity in place, so the same instance is passed to the
            // transaction update.
            mapper.mapToAreaModel(assessmentConditionAreaDTO, readModel)
            transaction.update(readModel as Entity)
            readModel.id
        }

        if(propagateFollowUpAndLastAsserted)
            propagateFollowUpAndLastAsserted(assessmentConditionAreaDTO)?.forEach { transaction.update(it as Entity) }

        curaEntityService.save(transaction)

        // Reads back instead of mapping the input DTO, so the result carries the stored id,
        // version, timestamps and follow-up.
        return readArea(id)
    }

    /**
     * Batch save for one citizen. DTOs with a versioned id are treated as updates of the entities
     * read by that exact version. Versionless DTOs are matched by code against stored areas, and
     * any stored area stored as not relevant aborts the whole batch before anything is written.
     * All creates and updates go into one transaction, after which the saved areas are read back.
     */
    override fun saveAreas(areas: List<A>): List<A> {
        val citizenId = validateAndGetCitizenId(areas)

        // Keyed by code, so if two DTOs share a code the later one wins and only it is saved.
        val assessmentConditionAreaDTOsByCodes = areas.associateBy { it.code }
        val assessmentConditionAreaDTOsWithIds = areas.filterNot { isNewArea(it) }
        // Only the keys are used, as the versioned ids to read; a versioned DTO is never in the
        // new-area list, so each DTO lands in exactly one branch.
        val citizenAreaIds = assessmentConditionAreaDTOsWithIds.associate {
            (it.id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")) to it.code
        }
        val assessmentConditionAreaDTOs = areas.filter { isNewArea(it) }
        //Get all current existing areas, which will be updated
        val areasToUpdate = mutableMapOf<CodeDTO<VL1>, F?>()
        if (citizenAreaIds.isNotEmpty()) {
            // readVersion reads the exact versions the client sent.
            val foundAreasToUpdate = curaEntityService.readVersion(getCuraEntityDefinition(), citizenAreaIds.keys.toList())
            foundAreasToUpdate.forEach { existingCitizenArea ->
                if(isAreaNotRelevant(existingCitizenArea))
                    throw PlatformValidationServiceException(ValidationErrors.AREA_IS_MARKED_AS_NOT_RELEVANT.toString(), "", "Cannot save area(s) for citizen ${citizenId} when area (${CodingUtil.getCodingFirstRep(existingCitizenArea.code).code}) is marked as not relevant")
            }
            // Entities are keyed by their own first coding, so they pair with the DTO of the same
            // code when the transaction is built.
            areasToUpdate.putAll(foundAreasToUpdate.associateBy { CodeDTO.mapDTO(it.code) })
        }
        if (assessmentConditionAreaDTOs.isNotEmpty()) {
            val existingAreas = readAreasByCitizenIdAndAreaCodes(citizenId, assessmentConditionAreaDTOs.map { it.code.code })
            // A DTO with neither id nor originalId whose code already has a stored area fails the
            // batch here.
            verifyThatAllNewAreasWithoutIdsDoesntMatchAnyExistingConditions(assessmentConditionAreaDTOs, existingAreas)


            val assessmentConditionAreaDTOsWithoutId = when {
                existingAreas.isNotEmpty() -> {
                    // Stored areas with matching codes become updates of those entities rather
                    // than new creations.
                    areasToUpdate.putAll(existingAreas.associateBy { CodeDTO.mapDTO(it.code) })
                    val existingAreaCodes = existingAreas.map {
                        CodingUtil.getCodingFirstRep(it.code).code
                            ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
                    }
                    // Example: new DTOs for codes A and B with A already stored leaves only B,
                    // which gets a null entry below and is created.
                    assessmentConditionAreaDTOs.filterNot { existingAreaCodes.contains(it.code.code) }
                }
                else -> assessmentConditionAreaDTOs
            }

            //Add new areas
            areasToUpdate.putAll(assessmentConditionAreaDTOsWithoutId.associate { it.code to null })
        }

        val transaction = EntityTransaction()

        //Add/Update conditions
        areasToUpdate.forEach {
            val code = it.key
            // A null entry means no stored entity exists; the created model is written back into
            // the map so its id is collected after the save.
            if (it.value == null) {
                val areaDTO = assessmentConditionAreaDTOsByCodes.getValue(code)
                val newArea = mapper.fromDTOToNewModel(areaDTO)
                areasToUpdate[code] = newArea
                transaction.create(newArea as Entity)
            } else {
                val areaDTO = assessmentConditionAreaDTOsByCodes.getValue(code)
                val existingArea = it.value
                mapper.mapToAreaModel(areaDTO, existingArea!!)
                transaction.update(existingArea as Entity)
            }
        }

        curaEntityService.save(transaction)

        // Ids come from both updated and newly created entities; any null id is dropped before the
        // read-back.
        val updatedAreaIds = mutableListOf<Id?>()
        areasToUpdate.values.forEach {
            updatedAreaIds.add(it?.id)
        }

        // The read-back goes through collectAreaDTOs, which throws if any entity lacks client
        // timestamps.
        return collectAreaDTOs(curaEntityService.read(getCuraEntityDefinition(), updatedAreaIds.filterNotNull()))
    }

    /**
     * Finds the first DTO that has neither id nor originalId and whose code equals the
     * first-coding code of any existing area, and reports it as a concurrent modification. An
     * existing area with no code throws a service exception instead.
     */
    private fun verifyThatAllNewAreasWithoutIdsDoesntMatchAnyExistingConditions(
        assessmentConditionAreaDTOs: List<A>,
        existingAreas: List<F>
    ) {
        val notFoundAssessmentConditionWithoutId =
            assessmentConditionAreaDTOs.filter { it.id == null && it.originalId == null }.firstNotNullOfOrNull { assessmentConditionAreaDTO ->
                existingAreas.firstNotNullOfOrNull { existingCitizenArea ->
                    val existingCode = CodingUtil.getCodingFirstRep(existingCitizenArea.code).code
                        ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
                    if (existingCode == assessmentConditionAreaDTO.code.code)
                        assessmentConditionAreaDTO
                    else
                        null
                }
            }


        notFoundAssessmentConditionWithoutId?.let {
            throw PlatformConcurrentModificationServiceException(
                "Received area with null id to be created as new, but found existing area with matching code ${notFoundAssessmentConditionWithoutId.code.display} (${notFoundAssessmentConditionWithoutId.code.code})"
            )
        }
    }

    /**
     * Reads the current state by id and adds timestamps and any follow-up.
     */
    override fun readArea(id: Id): A {
        return collectAreaDTO(curaEntityService.read(getCuraEntityDefinition(), id))
    }

    override fun readAreas(ids: List<Id>): List<A> {
        val assessmentConditions = curaEntityService.read(getCuraEntityDefinition(), ids)
        return assessmentConditions.map { collectAreaDTO(it) }
    }

    /**
     * Uses the always-online service and the given versioned id, so a specific stored version is
     * returned.
     */
    override fun readAreaWithVersion(versionedId: Id): A {
        return collectAreaDTO(curaAlwaysOnlineEntityService.readVersion(getCuraEntityDefinition(), versionedId))
    }

    /**
     * Zero matches give null and exactly one gives its DTO; more than one breaks the
     * one-area-per-code rule and throws.
     */
    override fun findArea(citizenId: Id, areaCode: String): A? {
        val searchResult = curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
                .addCondition(ReferenceCondition("patient").hasId(citizenId))
                .addCondition(TokenCondition("code").hasCode(areaCode)))

        return if(searchResult.isEmpty()) {
            null
        } else if(searchResult.size > 1) {
            throw PlatformServiceException("Multiple condition areas found for citizen $citizenId and area code $areaCode")
        } else {
            collectAreaDTO(searchResult.first())
        }
    }

    /**
     * Refuses when an active documentation exists or, after building a fresh area if none is
     * stored, when activeConditionsExist reports active conditions for the code. Otherwise it
     * clears isRelevant, runs the hook and saves with the usual validation.
     */
    override fun markAreaAsNotRelevant(citizenId: Id, areaCode: String): A {
        val existingArea = findArea(citizenId, areaCode)

        if(isAreaActive(existingArea))
            throw PlatformValidationServiceException(ValidationErrors.AREA_CANNOT_BE_MARKED_AS_NOT_RELEVANT.toString(), "", "Cannot mark area as not relevant when an active area documentation exists")

        // initializeArea throws if the area is already stored as not relevant, so the fresh DTO
        // only appears when no area exists.
        val areaToMarkAsNotRelevant = existingArea ?: initializeArea(citizenId, areaCode)

        val areaCodeToCheck = areaToMarkAsNotRelevant.code.code
            ?: throw PlatformServiceException("Required value for field: areaDTO.code.code of type: ${String::class.simpleName} not found for resource: null")

        return if(!activeConditionsExist(areaToMarkAsNotRelevant.citizenId, areaCodeToCheck)) {
            areaToMarkAsNotRelevant.isRelevant = false
            handleAreaMarkedAsNotRelevant(areaToMarkAsNotRelevant)
            saveArea(areaToMarkAsNotRelevant)
        } else
            throw PlatformValidationServiceException(ValidationErrors.AREA_CANNOT_BE_MARKED_AS_NOT_RELEVANT.toString(), "", "Active conditions exist for citizen ${areaToMarkAsNotRelevant.citizenId} for area ${areaToMarkAsNotRelevant.code.code}")
    }

    /**
     * Sets isRelevant before the hook runs, so the hook sees the final value.
     */
    override fun markAreaAsRelevant(citizenId: Id, areaCode: String): A {
        val area = findArea(citizenId, areaCode) ?: initializeArea(citizenId, areaCode)
        area.isRelevant = true
        handleAreaMarkedAsRelevant(area)
        //saveArea would reject the area, as it is still marked as not relevant
        return saveAreaInternal(area, false, false)
    }

    /**
     * Fetches timestamps and follow-ups for all areas in two batched calls. A follow-up is
     * attached when its id equals the area id. Unlike collectAreaDTOs, a missing timestamp is
     * passed to the mapper as null instead of throwing.
     */
    override fun getAreasForCitizen(citizenId: Id): List<A> {
        val area = getAreaWrappersForCitizen(citizenId)
        val timeStamps = timestampService.getClientTimestamps(area)
        val followUps = followUpService.getFollowUps(area.map { getFollowUpRequestForArea(it) }.filterNotNull())

        return area.map { mapper.mapToAreaDTO(it, timeStamps[it], followUps.find { followUp -> it.id == followUp.id }) }
    }

    /**
     * Same search and uniqueness rule as findArea, but returns the raw entity so callers can read
     * its id and relevance state.
     */
    protected fun findAreaWrapper(citizenId: Id, areaCode: String): F? {
        val searchResult = curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
                .addCondition(ReferenceCondition("patient").hasId(citizenId))
                .addCondition(TokenCondition("code").hasCode(areaCode)))

        //We should never have multiple areas for a citizen and a specific area code
        return if(searchResult.isEmpty()) {
            null
        } else if(searchResult.size > 1) {
            throw PlatformServiceException("Multiple areas found for citizen $citizenId and area code $areaCode")
        } else {
            searchResult.first()
        }
    }

    protected fun getAreaWrappersForCitizen(citizenId: Id): List<F> {
        return curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
                .addCondition(IAssessmentConditionArea.SP_PATIENT.hasId(citizenId)))
    }

    /**
     * Keeps only areas flagged relevant and with no abatement date. They are sorted by a
     * comparator built from the area value set, whose ordering is defined by
     * AssessmentConditionAreaDTOComparator.
     */
    fun getRelevantAreasByCitizenIdAndAreaCodes(citizenId: Id, areaCodes: List<String>): List<A> {
        val assessmentConditions = collectAreaDTOs(curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
                .addCondition(ReferenceCondition("patient").hasId(citizenId))
                .addCondition(TokenCondition("code").hasCodes(areaCodes))
                .addCondition(BooleanCondition("isRelevant").isTrue())
                .addCondition(DateTimeCondition("abatement").isMissing())))
        val valueSetDeclaration = valueSetService.getValueSetByDeclaration(getAreaValueSetDefinition())

        return assessmentConditions.sortedWith(AssessmentConditionAreaDTOComparator(valueSetDeclaration))
    }

    /**
     * Returns every match without a uniqueness check; callers that need one area take the first.
     */
    private fun readAreasByCitizenIdAndAreaCodes(citizenId: Id, areaCodes: List<String>): List<F> {
        return curaEntityService.search(getCuraEntityDefinition(), SearchArgument()
                .addCondition(ReferenceCondition("patient").hasId(citizenId))
                .addCondition(TokenCondition("code").hasCodes(areaCodes)))
    }

    /**
     * Three concurrency rules. A DTO id with a version must match the stored id and version
     * exactly. An originalId must match the stored id the same way. A DTO with neither may not
     * meet a stored area. Example: DTO version 3 against stored version 4 throws, and so does a
     * versioned DTO when nothing is stored, since the stored id is then null.
     */
    private fun validateArea(assessmentConditionAreaDTO: A, existingArea: F?) {
        //Both id and version exist, so this is in fact an update request
        if (assessmentConditionAreaDTO.id?.version != null) {
            //If these are not matching, the area must have been updated, so we cant save this area - if not, it will override the update
            if (assessmentConditionAreaDTO.id?.typeAndIdPart() != existingArea?.id?.typeAndIdPart() || assessmentConditionAreaDTO.id?.version != existingArea?.id?.version) {
                throw PlatformConcurrentModificationServiceException("Versions doesnt match on area, received ${assessmentConditionAreaDTO.id} and read area with id ${existingArea?.id}")
            }
        }

        if (assessmentConditionAreaDTO.originalId != null) {
            //These should be matching, if not the area have been updated, so we cant update the area, if so it will override the update
            if (assessmentConditionAreaDTO.originalId?.typeAndIdPart() != existingArea?.id?.typeAndIdPart() || assessmentConditionAreaDTO.originalId?.version != existingArea?.id?.version) {
                throw PlatformConcurrentModificationServiceException("Versions doesnt match on area, received ${assessmentConditionAreaDTO.originalId} and read area with id ${existingArea?.id}")
            }
        }

        if (assessmentConditionAreaDTO.id == null && assessmentConditionAreaDTO.originalId == null && existingArea != null) {
            throw PlatformConcurrentModificationServiceException("Received area with null id to be created as new, but found existing area with id ${existingArea.id} with matching code ${assessmentConditionAreaDTO.code.display} (${assessmentConditionAreaDTO.code.code})")
        }
    }

    /**
     * Single-area variant: the follow-up is fetched only when the subclass returns a request for
     * this entity.
     */
    private fun collectAreaDTO(value: F): A {
        val clientTimestamp = timestampService.getClientTimestamps(value as Entity)
        val followUp = getFollowUpRequestForArea(value)?.let {
            followUpService.getFollowUp(it)
        }

        return mapper.mapToAreaDTO(value, clientTimestamp, followUp)
    }

    /**
     * Batches timestamp and follow-up lookups for the whole list instead of one call per area; a
     * missing timestamp for any entity throws.
     */
    private fun collectAreaDTOs(values: List<F>): List<A> {
        val clientTimestamps = timestampService.getClientTimestamps(values)
        val followUps = followUpService.getFollowUps(getFollowUpRequests(values))

        return values.map {
            val clientTimestamp = clientTimestamps[it]
                ?: throw PlatformServiceException("Required value of type: ${ClientTimestampsDTO::class.simpleName}")
            mapper.mapToAreaDTO(it, clientTimestamp, followUps.find { followup -> followup.id == it.id })
        }
    }

    /**
     * Enforces the batch preconditions: at least one DTO, and every citizenId equal to the first
     * one.
     */
    private fun validateAndGetCitizenId(assessmentConditionAreaDTOs: List<A>): Id {
        if (assessmentConditionAreaDTOs.isEmpty()) {
            throw PlatformServiceException("No areas to save")
        }

        val citizenId = assessmentConditionAreaDTOs[0].citizenId
        //Validate that all are for the same citizen
        assessmentConditionAreaDTOs.forEach {
            if (it.citizenId != citizenId) {
                throw PlatformServiceException("All areas must be for the same citizen")
            }
        }

        return citizenId
    }

    /**
     * New means no id, or an id whose version is null or blank; such DTOs are matched by code
     * rather than read by versioned id.
     */
    private fun isNewArea(area: A): Boolean = area.id == null ||
            (area.id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")).version.isNullOrBlank()

    /**
     * Returns an empty list unless follow-up is supported and there are areas; entities whose hook
     * returns null contribute no request.
     */
    private fun getFollowUpRequests(areas: List<F>): List<FollowUpRequestDTO> {
        var followUpRequests = listOf<FollowUpRequestDTO>()
        if(supportsFollowUp() && areas.isNotEmpty()) {
            followUpRequests = areas.map { getFollowUpRequestForArea(it) }.filterNotNull()
        }

        return followUpRequests
    }
}
