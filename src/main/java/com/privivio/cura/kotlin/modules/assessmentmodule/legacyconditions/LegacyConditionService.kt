/*
 * Reads a citizen's legacy condition resources (conditions, goals, condition groups and potential
 * problems) and combines them with client timestamps, follow-ups and unfinished documentation into
 * DTOs, either one versioned resource at a time or as a full overview. The overview starts from a
 * tree of area codes taken from the main value set. Conditions are matched onto that tree by code,
 * and conditions whose codes are not in it are appended under their parent area. Condition groups
 * and potential problems are then attached per area, and areas without data are dropped. The HTML
 * export reuses the same overview and renders it with kotlinx.html, while subclasses supply the
 * concrete resource classes, value sets, mappers, filters and per-area markup.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.CuraHealthConditionGroup
import com.privivio.cura.kotlin.cura.model.ILegacyCondition
import com.privivio.cura.kotlin.cura.model.ILegacyConditionArea
import com.privivio.cura.kotlin.cura.model.ILegacyConditionGoal
import com.privivio.cura.kotlin.cura.model.PotentialProblems
import com.privivio.cura.kotlin.cura.model.Unfinished
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.extensions.toFullDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toFullDateTimeDisplayString
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyConditionServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyAreaDocumentationDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionOverviewDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyPotentialProblemsDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyAreaDocumentationMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyConditionMapper
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.mapper.LegacyPotentialProblemsMapper
import com.privivio.cura.kotlin.modules.curautilitiesmodule.IUnfinishedDocumentationServiceAPI
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.IFollowUpServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpRequestDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO

import kotlin.reflect.KClass

import kotlinx.datetime.LocalDate
import kotlinx.html.BODY
import kotlinx.html.DIV
import kotlinx.html.body
import kotlinx.html.br
import kotlinx.html.div
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.stream.appendHTML
import kotlinx.html.style
import kotlinx.html.unsafe

/**
 * Base class for one legacy condition domain. V1 and V2 are the main and secondary value sets,
 * G/C/A are the goal, condition and condition group resource types, and RDTO is the condition DTO
 * built by the mapper.
 */
abstract class LegacyConditionService<V1 : ValueSetDeclaration, V2 : ValueSetDeclaration, G : ILegacyConditionGoal, C : ILegacyCondition, A : ILegacyConditionArea, RDTO : LegacyConditionDTO<V1>>(private val curaEntityService: ICuraEntityService,
                                                                                                                                                                                                    private val curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
                                                                                                                                                                                                    private val timestampService: ITimestampServiceAPI,
                                                                                                                                                                                                    private val followUpService: IFollowUpServiceAPI,
                                                                                                                                                                                                    private val unfinishedDocumentationService: IUnfinishedDocumentationServiceAPI,
                                                                                                                                                                                                    private val resourceManager: AssessmentResourceManager) : ILegacyConditionServiceAPI<V1, RDTO> {
    // Both mappers are obtained once while the base class is being constructed, so the overriding
    // factory methods run before the subclass's own property initializers have run.
    private val conditionMapper: LegacyConditionMapper<V1, V2, G, C, RDTO> = getLegacyConditionMapper()
    private val areaMapper: LegacyAreaDocumentationMapper<V1, A> = getAreaDocumentationMapper()

    // Goal and condition are read at the exact versions given, so the DTO reflects that historical
    // pair rather than the current resources.
    override fun getConditionWithVersion(goalVersionedId: Id, conditionVersionedId: Id): RDTO {
        val goal = curaAlwaysOnlineEntityService.readVersion(getCuraGoalDefinition(), goalVersionedId)
        val condition = curaAlwaysOnlineEntityService.readVersion(getCuraConditionDefinition(), conditionVersionedId)
        // Client timestamps are mandatory: a goal without them fails the whole call with
        // PlatformServiceException, while follow-up and unfinished documentation below are
        // optional and stay null.
        val clientTimestamps = timestampService.getClientTimestamps(goal)
            ?: throw PlatformServiceException("Required value for field: clientTimestamps of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null")
        val followUpRequestDTOFromGoal = getFollowUpRequestDTOFromGoal(goal)
        // The follow-up is looked up only when the subclass can derive a request from the goal;
        // otherwise the DTO gets a null follow-up.
        val followUp = followUpRequestDTOFromGoal?.let { followUpService.getFollowUp(it) }
        val unfinishedDoc = condition.unfinished?.let { unfinishedDocumentationService.getUnfinishedDocumentation(it) }
        // Both value sets are fetched again on each call, so their cost depends on the subclass
        // implementation.
        return conditionMapper.mapToDTO(getAllMainValueSetElements(), getAllSecondValueSetElements(), goal, condition, clientTimestamps, followUp, unfinishedDoc)
    }

    // Same flow as the versioned condition read, but for a condition group; its active flag is
    // computed by the subclass and passed to the mapper.
    override fun getAreaDocumentationWithVersion(areaVersionedId: Id): LegacyAreaDocumentationDTO<V1> {
        val area = curaAlwaysOnlineEntityService.readVersion(getCuraConditionGroupDefinition(), areaVersionedId)
        val clientTimestamps = timestampService.getClientTimestamps(area)
            ?: throw PlatformServiceException("Required value for field: clientTimestamps of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null")
        val followUpRequestDTOFromConditionGroup = getFollowUpRequestDTOFromConditionGroup(area)
        val followUp = followUpRequestDTOFromConditionGroup?.let { followUpService.getFollowUp(it) }
        val unfinishedDoc = area.unfinished?.let { unfinishedDocumentationService.getUnfinishedDocumentation(it) }
        return areaMapper.mapToDTO(area, clientTimestamps, followUp, unfinishedDoc, isConditionGroupActive(area))
    }

    // The problems resource must reference an area, otherwise a PlatformServiceException naming
    // the problems id is thrown.
    override fun getPotentialProblemsWithVersion(problemVersionedId: Id): LegacyPotentialProblemsDTO {
        val problems = curaAlwaysOnlineEntityService.readVersion(PotentialProblems::class, problemVersionedId)
        val areaId = problems.area?.id
        if (areaId == null) {
            throw PlatformServiceException("Required value for field: area of type: ${Id::class.simpleName} not found for resource: ${problems.id.toString()}")
        }
        // The area is read by plain id, not by version, so a versioned potential-problems record
        // is combined with the area's current state.
        val conditionArea = curaAlwaysOnlineEntityService.read(getCuraConditionGroupDefinition(), areaId)
        val clientTimestamps = timestampService.getClientTimestamps(problems)
            ?: throw PlatformServiceException("Required value for field: clientTimestamps of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null")
        // The cast requires the subclass's condition group type to be a CuraHealthConditionGroup.
        return LegacyPotentialProblemsMapper.mapToDTO(problems, conditionArea as CuraHealthConditionGroup, clientTimestamps)
    }


    /* GET ALL RECORDS METHODS */

    override fun getConditionOverview(citizenId: Id, isHistory: Boolean, onlyActiveResources: Boolean): LegacyConditionOverviewDTO<V1, RDTO> {
        // Returned empty when there is nothing to show; otherwise its area list is filled and then
        // pruned below.
        val conditionOverview = LegacyConditionOverviewDTO<V1, RDTO>()

        // Filtering is requested unless this is the history view with onlyActiveResources false:
        // history+false passes false, history+true passes true, and any non-history call passes
        // true.
        val conditions = filterConditions(getConditions(citizenId), onlyActiveResources || !isHistory) //filter for active if not history view or if only active resources
        val goals = filterGoals(getGoals(citizenId), onlyActiveResources || !isHistory) //filter for active if not history view or if only active resources
        // Condition groups (area documentation) and potential problems are only loaded outside the
        // history view; in history they are empty lists so later batch calls get nothing extra.
        val conditionsGroups = if (!isHistory) getConditionGroups(citizenId) else listOf() //get documentation only if not history

        val potentialProblems = if (!isHistory) getPotentialProblems(citizenId) else listOf() //get potential problems only if not history

        // If there is nothing to display do not build the overview and return empty object
        if ((isHistory && conditionsDataNotFound(listOf(conditions, goals))) || !isHistory && conditionsDataNotFound(listOf(conditions, goals, conditionsGroups, potentialProblems))) return conditionOverview

        // Keys of the main value set are the areas; because it is a LinkedHashMap, overview areas
        // keep the value set's insertion order.
        val allMainValueSetElements = getAllMainValueSetElements()
        // Every area is created up front with its full flattened subcategory list, each entry
        // still without a condition.
        val areaDTOs = allMainValueSetElements.keys.map { createLegacyConditionOverviewAreaDTO(it) } //build initial overview of all categories / areas with their subcategory / elements
        conditionOverview.overviewAreas = areaDTOs as List<LegacyConditionOverviewAreaDTO<V1, RDTO>>

        // Follow-ups are keyed by the idPart of each returned follow-up's own id; entries without
        // an id are dropped and a repeated key keeps the last one. Later lookups use the idPart of
        // the area or goal, so that key must match the resource it belongs to.
        val followUpRequestDTOs = getFollowUpRequestDTOsForOverview(conditionsGroups, goals)
        // Values needed for mappers, collected once before the loops
        val followUpsForResources = followUpService.getFollowUps(followUpRequestDTOs).mapNotNull { it.id?.idPart?.let { citizenId -> citizenId to it } }.toMap()
        // Timestamps for goals, groups and problems are fetched in one batch and later looked up
        // by entity.
        val allClientTimestamps = timestampService.getClientTimestamps(goals + conditionsGroups + potentialProblems)
        // Unfinished documentation is fetched in one batch for conditions and groups that carry an
        // Unfinished marker; goals and problems are not included.
        val unfinishedDocForResource = unfinishedDocumentationService.getUnfinishedDocumentation(conditions.mapNotNull { it.unfinished } + conditionsGroups.mapNotNull { it.unfinished })

        // Map all conditions and add them to the proper area and subcategory DTOs
        createConditionsForAreas(conditions, goals, areaDTOs, allClientTimestamps, followUpsForResources, unfinishedDocForResource, allMainValueSetElements, getAllSecondValueSetElements())


        // In history no documentation or problems were loaded, so only areas with at least one
        // mapped condition remain.
        if (isHistory) {
            // If we are only on history view we do not need potential problems and documentation data for categories and areas
            // Remove areas if they don't have any data
            conditionOverview.overviewAreas = conditionOverview.overviewAreas.filter { area -> area.overviewConditions.any { it.condition != null } || area.areaDocumentation != null }
            return conditionOverview
        }

        // Map potential problems and documentation data and add them to existing DTOs
        createDocumentationAndPotentialProblemsForAreas(conditionsGroups, potentialProblems, areaDTOs, allClientTimestamps, followUpsForResources, unfinishedDocForResource, onlyActiveResources)

        // Remove areas if they don't have any data
        conditionOverview.overviewAreas = conditionOverview.overviewAreas.filter { area -> area.overviewConditions.any { it.condition != null } || area.areaDocumentation != null || area.potentialProblems != null }
        // Outside history an area stays if it has a condition, documentation or potential
        // problems; areas whose entries all stayed empty are removed.
        return conditionOverview
    }

    /**
     * Create base of the legacy condition overview structure based on areas and subcategories
     * @param code areas codes
     */
    private fun createLegacyConditionOverviewAreaDTO(code: CodeDTO<V1>): LegacyConditionOverviewAreaDTO<V1, RDTO> {
        // Documentation and problems start as null and are only set later for non-history
        // overviews.
        val legacyConditionOverviewAreaDTO = LegacyConditionOverviewAreaDTO<V1, RDTO>()
        legacyConditionOverviewAreaDTO.code = code
        legacyConditionOverviewAreaDTO.areaDocumentation = null
        legacyConditionOverviewAreaDTO.potentialProblems = null
        // Children are resolved recursively from the main value set, so one area holds all
        // descendant codes in one flat list.
        legacyConditionOverviewAreaDTO.overviewConditions = createOverviewConditionsForChildren(code)
        return legacyConditionOverviewAreaDTO
    }

    /**
     * Add to each area DTO documentation and potential problems data
     * @param areas list of areas resources
     * @param potentialProblemsList list of potential problems resources
     * @param legacyConditionOverviewAreaDTOList list with already completed areas and subcategories with details of each condition
     * @param allClientTimestamps map with timestamps for resources
     * @param onlyActiveResources flag to determine if only active resources will be included
     */
    private fun createDocumentationAndPotentialProblemsForAreas(areas: List<A>, potentialProblemsList: List<PotentialProblems>, legacyConditionOverviewAreaDTOList: List<LegacyConditionOverviewAreaDTO<V1, RDTO>>, allClientTimestamps: Map<Entity, ClientTimestampsDTO>, followUpsForResources: Map<String, FollowUpDTO>, unfinishedDocForResource: Map<Unfinished, UnfinishedDocumentationDTO>, onlyActiveResources: Boolean) {
        // Problems are indexed by the idPart of the referenced area; if two problems reference the
        // same area, only the last one in the list is used.
        val potentialProblemsMap = potentialProblemsList.associateBy { it.area?.id?.idPart }

        // Iterates the loaded condition group resources, not the DTOs, so DTO areas without a
        // resource keep null documentation.
        for (area in areas) {
            val conditionCode = getConditionGroupCode(area)
            // A condition group whose code is not an area key of the main value set is skipped.
            val areaDTO = legacyConditionOverviewAreaDTOList.find { it.code.code == conditionCode } ?: continue

            // A group with no timestamps gets no documentation DTO, but its potential problems are
            // still checked below; this differs from conditions, where missing goal timestamps
            // throw.
            val areaClientTimestamps = allClientTimestamps[area]
            if (areaClientTimestamps != null) {
                // Create documentation data only if the resource is active or we want to display inactive resources
                val conditionGroupActive = isConditionGroupActive(area)
                // Example: an inactive group with onlyActiveResources true is skipped; with false
                // it is mapped and its inactive state is passed to the mapper.
                if (conditionGroupActive || !onlyActiveResources) {
                    val unfinishedDoc = area.unfinished?.let { unfinishedDocForResource[it] }
                    val areaDocumentation = areaMapper.mapToDTO(area, areaClientTimestamps, followUpsForResources[area.id.idPart], unfinishedDoc, conditionGroupActive)
                    areaDTO.areaDocumentation = areaDocumentation
                }
            }

            // The area's problems are found via the area's own idPart, matching the key used when
            // the map was built.
            val potentialProblem = potentialProblemsMap[area.id.idPart]
            if (potentialProblem != null) {
                val potentialProblemsClientTimestamps = allClientTimestamps[potentialProblem]
                if (potentialProblemsClientTimestamps != null) {
                    // Same active rule as documentation: inactive problems appear only when
                    // inactive resources are requested, and problems without timestamps are never
                    // shown.
                    if (potentialProblem.isActive || !onlyActiveResources) {
                        val potentialProblems = LegacyPotentialProblemsMapper.mapToDTO(potentialProblem, area as CuraHealthConditionGroup, potentialProblemsClientTimestamps)
                        areaDTO.potentialProblems = potentialProblems
                    }
                }
            }
        }
    }

    /**
     * Add to each condition from overview model fhir model data and if no longer relevant set condition name info
     * @param conditions list of conditions resources
     * @param goals list of goals resources
     * @param legacyConditionOverviewAreaDTOList list with already completed areas and subcategories
     * @param allClientTimestamps map with timestamps for resources
     * @param mainValueSet list with available legacy conditions
     * @param secondaryValueSet list of reasons for legacy conditions
     */
    private fun createConditionsForAreas(conditions: List<C>, goals: List<G>, legacyConditionOverviewAreaDTOList: List<LegacyConditionOverviewAreaDTO<V1, RDTO>>, allClientTimestamps: Map<Entity, ClientTimestampsDTO>, followUpsForResources: Map<String, FollowUpDTO>, unfinishedDocForResource: Map<Unfinished, UnfinishedDocumentationDTO>, mainValueSet: LinkedHashMap<CodeDTO<V1>, List<CodeDTO<V1>>>, secondaryValueSet: LinkedHashMap<CodeDTO<V2>, List<CodeDTO<V2>>>) {
        // Conditions are keyed by the code of their first coding; with two conditions sharing a
        // code the later one wins. The map is mutable because each matched condition is removed,
        // leaving only codes that are not in the value set tree.
        val conditionsMap = conditions.associateBy { it.code.coding?.get(0)?.code }.toMutableMap()
        // The subclass builds this map so that it can be looked up by a condition's idPart.
        val goalsMap = getGoalsMap(goals)

        // Walks areas and their flattened subcategories in value set order, so each condition
        // lands on the entry whose code equals its own.
        for (area in legacyConditionOverviewAreaDTOList) {
            for (overviewLegacyCondition in area.overviewConditions) {
                // Entries without a condition of that code, or whose condition has no matching
                // goal, stay empty and may later cause the area to be pruned.
                val conditionFHIR = conditionsMap[overviewLegacyCondition.code.code] ?: continue // if there is no condition then skip to next condition on list
                val goalFHIR = goalsMap[conditionFHIR.id.idPart] ?: continue //if there is no goal then skip to next condition on list

                // Set additional name to mark conditions as no longer relevant
                if (isMarkConditionAsNotRelevantNeeded(conditionFHIR)) {
                    // Mutates the condition entity's first coding display by appending the
                    // localized marker text, and the overview entry then takes the condition's
                    // code so the changed display is what gets rendered.
                    editConditionNameToDisplay(conditionFHIR, "legacy_conditions_marked_as_not_relevant")
                    overviewLegacyCondition.code = CodeDTO.mapDTO(conditionFHIR.code)
                }

                // Timestamps are looked up for the goal, not the condition; a goal missing from
                // the batch aborts the whole overview with PlatformServiceException.
                val conditionDTO = conditionMapper.mapToDTO(mainValueSet, secondaryValueSet, goalFHIR, conditionFHIR, allClientTimestamps[goalFHIR]
                        ?: throw PlatformServiceException("Required value of type: ${ClientTimestampsDTO::class.simpleName}"), followUpsForResources[goalFHIR.id.idPart], unfinishedDocForResource[conditionFHIR.unfinished])
                overviewLegacyCondition.condition = conditionDTO
                // Removing the matched entry is what lets the remaining map entries be treated as
                // expired conditions.
                conditionsMap.remove(overviewLegacyCondition.code.code) // remove condition from map when it was mapped
            }
        }

        // Leftover conditions have codes outside the value set tree and are handled separately.
        if (conditionsMap.isNotEmpty()) addExpiredConditions(conditionsMap, legacyConditionOverviewAreaDTOList, goalsMap, mainValueSet, secondaryValueSet, allClientTimestamps, followUpsForResources, unfinishedDocForResource) //add conditions that are in different category that the ones defined in value set mainValueSet
    }

    /**
     * Add expired conditions at the end of subcategories. Set condition name as expired.
     */
    private fun addExpiredConditions(conditionsMap: MutableMap<String?, C>, legacyConditionOverviewAreaDTOList: List<LegacyConditionOverviewAreaDTO<V1, RDTO>>, goalsMap: MutableMap<String, G>, mainValueSet: LinkedHashMap<CodeDTO<V1>, List<CodeDTO<V1>>>, secondaryValueSet: LinkedHashMap<CodeDTO<V2>, List<CodeDTO<V2>>>, allClientTimestamps: Map<Entity, ClientTimestampsDTO>, followUpsForResources: Map<String, FollowUpDTO>, unfinishedDocForResource: Map<Unfinished, UnfinishedDocumentationDTO>) {
        // Each leftover condition is placed under the area that matches its code prefix, after the
        // regular subcategories.
        for ((conditionCode, condition) in conditionsMap) {
            // The parent area is the part before the first dot, for example "12.3" gives "12"; a
            // code without a dot is used whole, and a null code gives a null parent.
            val parentCode = conditionCode?.split(".")?.get(0)
            // Leftovers whose prefix is not an area key, or whose goal is missing, are dropped
            // silently.
            val conditionParentOverviewCategory = legacyConditionOverviewAreaDTOList.find { it.code.code == parentCode } ?: continue //if parent category for expired condition was not found go to next and check condition from next category
            val goalFHIR = goalsMap[condition.id.idPart] ?: continue //if there is no goal then skip to next condition on list
            // The display gets the expired marker before mapping, so both the overview code and
            // the mapped DTO carry the marked name.
            editConditionNameToDisplay(condition, "legacy_conditions_expired")
            val expiredCondition = LegacyConditionOverviewConditionDTO<V1, RDTO>()
            expiredCondition.code = CodeDTO.mapDTO(condition.code)
            // As for regular conditions, a missing goal timestamp throws and stops the overview.
            val conditionDTO = conditionMapper.mapToDTO(mainValueSet, secondaryValueSet, goalFHIR, condition, allClientTimestamps[goalFHIR]
                    ?: throw PlatformServiceException("Required value of type: ${ClientTimestampsDTO::class.simpleName}"), followUpsForResources[goalFHIR.id.idPart], unfinishedDocForResource[condition.unfinished])
            expiredCondition.condition = conditionDTO
            // The list is copied, appended and reassigned because overviewConditions is typed as a
            // read-only List.
            val modifiableOverview = conditionParentOverviewCategory.overviewConditions.toMutableList()
            modifiableOverview.add(expiredCondition) //add expired condition to the end of list with other conditions
            conditionParentOverviewCategory.overviewConditions = modifiableOverview
        }
    }

    /**
     * Append the localized text for the given key to the display of the condition code.
     */
    private fun editConditionNameToDisplay(condition: C, key: String) {
        // The key selects which localized marker is appended, for example not relevant or expired.
        val noLongerRelevantString = resourceManager.getString(key)
        // Example: display "Pain" with marker text "(expired)" becomes "Pain (expired)"; a null
        // display stays null.
        val condNameToDisplay = condition.code.coding?.get(0)?.display?.let {
            "${it} $noLongerRelevantString"
        }
        // Writes back into the entity's coding, so the change is visible to any later mapping of
        // the same object in this call.
        condition.code.coding?.get(0)?.display = condNameToDisplay
    }

    /**
     * From legacy conditions overview model LegacyConditionOverviewDTO create data for sub-categories / components. Sub-categories are marked as empty objects - with code display and empty list of conditions.
     * @param code of the parent
     */
    private fun createOverviewConditionsForChildren(code: CodeDTO<V1>): List<LegacyConditionOverviewConditionDTO<V1, RDTO>> {
        // Produces a depth-first pre-order flattening: an area with children [A1, A2], where A1
        // has child [A1a], yields [A1, A1a, A2]. Recursion ends at codes that are not keys, so the
        // value set must not contain cycles.
        val conditions = mutableListOf<LegacyConditionOverviewConditionDTO<V1, RDTO>>()
        // Every code, not only areas, is looked up as a key, so the main value set also serves as
        // the child map for subcategories; the value set getter is called once per recursion
        // level.
        getAllMainValueSetElements()[code]?.forEach {
            val conditionChild = LegacyConditionOverviewConditionDTO<V1, RDTO>()
            conditionChild.code = it
            conditions += conditionChild

            val grandChildren = createOverviewConditionsForChildren(it)
            conditions.addAll(grandChildren)
        }

        return conditions
    }

    /**
     * For model instances in list from parameters create follow-up requests, assuming that are ConditionGroup or LegacyCondition Goal
     * @param areas list that can produce followUpRequestDTO
     * @param goals list that can produce followUpRequestDTO
     */
    private fun getFollowUpRequestDTOsForOverview(areas: List<A>, goals: List<G>): MutableList<FollowUpRequestDTO> {
        // Groups and goals for which the subclass returns no request are simply left out, so the
        // batch may be empty.
        val followUpRequestDTOs = mutableListOf<FollowUpRequestDTO>()
        areas.forEach {
            val followUpRequestDTOFromConditionGroup = getFollowUpRequestDTOFromConditionGroup(it)
            if (followUpRequestDTOFromConditionGroup != null) followUpRequestDTOs += followUpRequestDTOFromConditionGroup
        }
        goals.forEach {
            val followUpRequestDTOFromGoal = getFollowUpRequestDTOFromGoal(it)
            if (followUpRequestDTOFromGoal != null) followUpRequestDTOs += followUpRequestDTOFromGoal
        }
        return followUpRequestDTOs
    }

    /**
     * Return true if for all entity list there is no data
     */
    private fun conditionsDataNotFound(entities: List<List<CuraEntity>>): Boolean {
        // True when every list is empty, including when the outer list itself is empty.
        return entities.all { it.isEmpty() }
    }

    private fun getConditions(citizenId: Id): List<C> {
        // Conditions are matched on their patient reference, goals on subject, and condition
        // groups on patient, all with the citizen id.
        return curaEntityService.search(getCuraConditionDefinition(), SearchArgument().addCondition(ReferenceCondition("patient").hasId(citizenId)))
    }

    private fun getGoals(citizenId: Id): List<G> {
        return curaEntityService.search(getCuraGoalDefinition(), SearchArgument().addCondition(ReferenceCondition("subject").hasId(citizenId)))
    }

    private fun getConditionGroups(citizenId: Id): List<A> {
        return curaEntityService.search(getCuraConditionGroupDefinition(), SearchArgument().addCondition(ReferenceCondition("patient").hasId(citizenId)))
    }

    /* HTML */

    override fun generateLegacyConditionsAsHtml(citizenId: Id): String {
        // Set while rendering areas; it decides whether the no-data message is emitted.
        var areDataToDisplay = false
        // The export always uses the non-history overview restricted to active resources.
        val legacyConditionsOverview = getConditionOverview(citizenId, isHistory = false, onlyActiveResources = true)

        // kotlinx.html writes into a StringBuilder, and the final toString returns the complete
        // HTML document.
        return StringBuilder().appendHTML().html {
            head {
                style {
                    // The stylesheet is emitted verbatim through unsafe raw text so that the CSS
                    // is not escaped.
                    unsafe {
                        raw(
                                """
                            .legacy-conditions-container {
                                margin-top: 2em;
                                margin-left: 3em;
                            }
                            .header {
                                font-size: 1.75em;
                                font-weight: bold;
                                color: #376472;
                                margin-bottom: 1em;
                            }
                            .subheader {
                                font-size: 1.2em;
                                font-weight: bold;
                                color: #376472;
                                margin-bottom: 1em;
                            }
                            .label {
                                font-size: small;
                                display: block;
                                margin-bottom: 0.2em;
                                color: #757575;
                            }
                            .data {
                                display: block;
                                margin-bottom: 1em;
                            }
                            .timestamp {
                                font-size: small;
                                font-style: italic;
                                color: #376472;
                            }
                            .timestamp-container {
                                margin-top: 1em;
                            }
                            .unfinished {
                                font-size: small;
                                color: #376472;
                                margin-top: 1em;
                                margin-bottom: 1em;
                            }
                            .no-longer-relevant {
                                font-style: italic;
                                color: #376472;
                            }
                            .last-element-of-section {
                                margin-bottom: 2em;
                            }
                            """
                                )
                    }
                }
            }
            // Each area is shown only if it has something visible, checked by the same rules used
            // when building the document.
            body {
                legacyConditionsOverview.overviewAreas.forEach { area ->
                    if (areaContainsDataToDisplay(area)) {
                        areDataToDisplay = true
                        // The subclass returns a BODY extension lambda, which is invoked here on
                        // the current body.
                        generateHtmlBody(area)(this)
                    }
                }
                if (!areDataToDisplay) {
                    // Shown only when no area qualified, so an overview with areas but no active
                    // data still gives the message.
                    generateNoDataInfo()(this)
                }
            }
        }.toString()
    }

    // Returned as a lambda so it can be applied to the body in the same way as the subclass area
    // renderers.
    private fun generateNoDataInfo(): BODY.() -> Unit = {
        div("legacy-conditions-container") {
            + resourceManager.getString("legacy_conditions_no_data_to_show")
        }
    }

    private fun areaContainsDataToDisplay(area: LegacyConditionOverviewAreaDTO<V1, RDTO>): Boolean {
        // Documentation counts unless its active flag is explicitly false, so a null flag is
        // shown, while potential problems count only when active is exactly true.
        return area.overviewConditions.any { it.condition != null } || (area.areaDocumentation != null && area.areaDocumentation?.active != false) || area.potentialProblems?.active == true
    }

    // Renders one area that has already passed the visibility check.
    protected abstract fun generateHtmlBody(area: LegacyConditionOverviewAreaDTO<V1, RDTO>): BODY.() -> Unit

    // Always emits a label and a data block, so fields with no value keep the same layout.
    protected fun DIV.generateSimpleLabelAndData(label: String, data: String?) {
        div("label") {
            + label
        }
        div("data") {
            // Null data gives an empty data div; other text is split into lines.
            if (data != null) data.appendFieldValue()(this) else + ""
        }
    }

    // Lines split on "\n" are added as text with a br requested between them, for example "a\nb"
    // gives a, br, b; a trailing newline adds an empty last line.
    private fun String.appendFieldValue(): DIV.() -> Unit = {
        val iterator = this@appendFieldValue.split("\n").iterator()
        while (iterator.hasNext()) {
            + iterator.next()
            if (iterator.hasNext()) br
        }
    }

    // Uses the same active rule as the area visibility check, so a documentation with active false
    // renders nothing here.
    protected fun DIV.generateAreaDocumentationPartHtml(areaDocumentation: LegacyAreaDocumentationDTO<V1>?) {
        if (areaDocumentation != null && areaDocumentation.active != false) {
            div("subheader") {
                +resourceManager.getString("legacy_conditions_area_documentation")
            }
            // Order inside the block is unfinished notice, subclass fields, assessment and
            // follow-up, then timestamps.
            div("area-element-content") {
                areaDocumentation.unfinishedDocumentation?.let { generateUnfinishedDocumentation(it) }
                generateAdditionalAreaDocumentationData(areaDocumentation)
                generateAssessedDateAndFollowUp(areaDocumentation.assessedDate, areaDocumentation.followUp)
                generateClientTimestamps(areaDocumentation.clientTimestamps)
            }
        }
    }

    protected abstract fun DIV.generateAdditionalAreaDocumentationData(areaDocumentation: LegacyAreaDocumentationDTO<V1>)

    // Only entries with a mapped condition are rendered; empty subcategories produce no markup.
    protected fun DIV.generateConditionsPartHtml(overviewConditions: List<LegacyConditionOverviewConditionDTO<V1, RDTO>>) {
        overviewConditions.forEach { conditionDTO ->
            val condition = conditionDTO.condition
            if (condition != null) {
                div("area-element-content") {
                    div {
                        div {
                            // The heading uses the overview entry's code display, which carries
                            // any not-relevant or expired marker appended earlier.
                            div("subheader") {
                                + (conditionDTO.code.display)
                            }
                        }
                    }
                    condition.unfinishedDocumentation?.let {
                        generateUnfinishedDocumentation(it)
                    }
                    generateAdditionalConditionData(condition)
                    condition.clientTimestamps?.let {
                        generateClientTimestamps(it)
                    }
                }
            }
        }
    }

    protected abstract fun DIV.generateAdditionalConditionData(condition: RDTO)

    // Created and edited lines are each optional, so the container can be empty.
    protected fun DIV.generateClientTimestamps(clientTimestamps: ClientTimestampsDTO) {
        div("timestamp-container") {
            clientTimestamps.clientCreatedTimestamp?.let {
                div("timestamp") {
                    +getTimestampText("legacy_conditions_created_by", it)
                }
            }
            clientTimestamps.clientUpdatedTimestamp?.let {
                // The edited line carries the extra class that adds the section bottom spacing; if
                // only a created stamp exists, no section spacing is applied.
                div("timestamp last-element-of-section") {
                    +getTimestampText("legacy_conditions_edited_by", it)
                }
            }
        }
    }

    // A null or empty user name selects the key with the "_unknown_user_details" suffix and two
    // arguments; otherwise the base key gets four arguments, with "-" for each missing value.
    private fun getTimestampText(key: String, timestamp: TimestampDTO): String {
        return if (timestamp.userName.isNullOrEmpty()) {
            resourceManager.getString("${key}_unknown_user_details", timestamp.time.toFullDateTimeDisplayString(), resourceManager.getString("legacy_conditions_unknown_user_details"))
        } else
            resourceManager.getString(key, timestamp.time.toFullDateTimeDisplayString(), timestamp.userName ?: "-", timestamp.practitionerRole
                    ?: "-", timestamp.organizationName ?: "-")
    }

    // All three rows are always emitted, with empty data when the date, follow-up or organization
    // is absent.
    protected fun DIV.generateAssessedDateAndFollowUp(evaluatedDate: LocalDate?, followUp: FollowUpDTO?) {
        generateSimpleLabelAndData(resourceManager.getString("legacy_conditions_assessed"), evaluatedDate?.toFullDateDisplayString())
        generateSimpleLabelAndData(resourceManager.getString("legacy_conditions_followup"), followUp?.date?.toFullDateDisplayString())
        generateSimpleLabelAndData(resourceManager.getString("legacy_conditions_followup_organization"), followUp?.organization?.name)
    }

    // Accepts codes of any value set, since reasons come from the secondary value set.
    protected fun DIV.generateConditionReasons(conditionReasons: List<CodeDTO<*>>?) {
        div("label") {
            + resourceManager.getString("legacy_conditions_cause_of_condition")
        }
        // With no reasons an empty data div is still emitted under the label; otherwise there is
        // one data div per reason.
        if (conditionReasons.isNullOrEmpty()) div("data") {} else {
            conditionReasons.forEach {
                div("data") {
                    + it.display
                }
            }
        }
    }

    // The message is formatted with the practitioner name and the full date and time the
    // documentation was marked unfinished.
    private fun DIV.generateUnfinishedDocumentation(unfinishedDocumentation: UnfinishedDocumentationDTO) {
        div("unfinished") {
            + resourceManager.getString("legacy_conditions_marked_as_unfinished", unfinishedDocumentation.practitionerName, unfinishedDocumentation.unfinishedDate.toFullDateTimeDisplayString())
        }
    }

    // Offered to subclasses for conditions they render as no longer relevant; the base rendering
    // does not call it.
    protected fun DIV.generateNoLongerRelevantInfo() {
        div("data no-longer-relevant") {
            + resourceManager.getString("legacy_conditions_no_longer_relevant")
        }
    }

    /* abstract */
    protected abstract fun getLegacyConditionMapper(): LegacyConditionMapper<V1, V2, G, C, RDTO>
    // Maps each area code to its child codes; child codes may themselves be keys, which gives
    // further levels in the overview.
    protected abstract fun getAllMainValueSetElements(): LinkedHashMap<CodeDTO<V1>, List<CodeDTO<V1>>>
    // Passed unchanged to the condition mapper together with the main value set.
    protected abstract fun getAllSecondValueSetElements(): LinkedHashMap<CodeDTO<V2>, List<CodeDTO<V2>>>

    protected abstract fun getCuraConditionDefinition(): KClass<C>
    protected abstract fun getCuraConditionGroupDefinition(): KClass<A>
    protected abstract fun getCuraGoalDefinition(): KClass<G>
    protected abstract fun getPotentialProblems(citizenId: Id): List<PotentialProblems>
    protected abstract fun getAreaDocumentationMapper(): LegacyAreaDocumentationMapper<V1, A>

    // The returned code is compared with the area DTO codes, which are the main value set keys.
    protected abstract fun getConditionGroupCode(conditionGroup: A): String
    // A null result means the group contributes no follow-up request.
    protected abstract fun getFollowUpRequestDTOFromConditionGroup(conditionGroup: A): FollowUpRequestDTO?
    protected abstract fun getFollowUpRequestDTOFromGoal(goal: G): FollowUpRequestDTO?
    protected abstract fun getGoalsMap(goals: List<G>): MutableMap<String, G>
    // Used both to pass the active state to the area mapper and to filter documentation when only
    // active resources are requested.
    protected abstract fun isConditionGroupActive(conditionGroup: A): Boolean
    // When true, the condition keeps its place in the tree but its display gets the not-relevant
    // marker.
    protected abstract fun isMarkConditionAsNotRelevantNeeded(conditionFHIR: C): Boolean
    // The active argument is true in every case except the history view without
    // onlyActiveResources.
    protected abstract fun filterConditions(conditions: List<C>, active: Boolean): List<C>
    protected abstract fun filterGoals(goals: List<G>, active: Boolean): List<G>
}
