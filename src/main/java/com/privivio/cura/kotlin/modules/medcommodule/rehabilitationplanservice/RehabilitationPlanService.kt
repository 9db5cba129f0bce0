/*
 * Builds a view of which of a citizen's activities and pathways are linked to a rehabilitation
 * plan, and saves changes to those links. The overview reads the stored mapping entities for the
 * plan and citizen and sorts them by the referenced entity's type into an activity map and a
 * pathway map. It loads the mapped items through the activity and pathway services, then appends
 * the citizen's unmapped items as extra rows. Items are matched to mappings only by id part.
 * Updates collect flag changes and new mappings in one EntityTransaction that is saved once, while
 * the plan's reason for missing action is read and written directly on the plan entity.
 */
package com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraRehabilitationPlan
import com.privivio.cura.kotlin.cura.model.RehabilitationPlanMapping
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.isAfter
import com.privivio.cura.kotlin.libraries.extensions.isAfterOrEqual
import com.privivio.cura.kotlin.libraries.extensions.isBefore
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityStatus
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayActivityInclusion
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayDTO
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayStatus
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingItemDTO
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingMapper
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingOverviewDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType

/**
 * The activity and pathway services arrive as provider functions rather than instances, so they
 * are resolved through the lazy fields below.
 */
class RehabilitationPlanService(
    private val curaEntityService: ICuraEntityService,
    private val pathwayServiceProvider: () -> IPathwayServiceAPI,
    private val activityServiceProvider: () -> IActivityServiceAPI
) : IRehabilitationPlanServiceAPI {

    /**
     * The provider is invoked once, on first access, not when this service is constructed.
     */
    private val activityService: IActivityServiceAPI by lazy {
        activityServiceProvider()
    }

    private val pathwayService: IPathwayServiceAPI by lazy {
        pathwayServiceProvider()
    }

    /**
     * With includeClosed false, ended rows are hidden unless they are mapped, but the
     * ended-and-unmapped flag is still computed from all of the citizen's items.
     */
    override fun getRehabilitationPlanMappingOverview(citizenId: Id, rehabilitationPlanId: Id, includeClosed: Boolean): RehabilitationPlanMappingOverviewDTO {
        val rehabilitationPlanMappings = fetchMappings(rehabilitationPlanId, citizenId)

        val (mappedActivity, mappedPathway) = getMappedItems(rehabilitationPlanMappings)
        val mappedActivityItems = getMappedActivityItems(mappedActivity, includeClosed)
        val mappedPathwayItems = getMappedPathwayItems(mappedPathway, includeClosed)

        // The citizen's items are always fetched including ended ones, because the flag below
        // needs them; hiding closed items happens locally instead.
        val activities = getActivities(citizenId, true)
        val pathways = getPathways(citizenId, true)
        val now = asAlignedDate(DateHelper.localNow)

        val filteredActivities = if (includeClosed) {
            activities
        } else {
            // An activity with no end counts as open; one ending exactly at now is dropped because
            // isAfter is strict.
            activities.filter { it.end?.isAfter(now) ?: true }
        }

        val filteredPathways = if (includeClosed) {
            pathways
        } else {
            pathways.filter { it.endDate?.isAfter(now) ?: true }
        }

        // Only id parts are compared, so a map key taken from a reference still matches the
        // activity id when the two ids differ in other parts.
        val unmappedFilteredActivities = filteredActivities.filter { activity -> mappedActivity.keys.none { id -> id.idPart == activity.id.idPart } }
        val unmappedFilteredPathways = filteredPathways.filter { pathway -> mappedPathway.keys.none { id -> id.idPart == pathway.id.idPart } }

        // Unmapped rows are appended after the mapped rows and are built without a mapping entity.
        mappedActivityItems.addAll(unmappedFilteredActivities.map { RehabilitationPlanMappingMapper.mapToDTO(it) })
        mappedPathwayItems.addAll(unmappedFilteredPathways.map { RehabilitationPlanMappingMapper.mapToDTO(it) })

        // The unfiltered lists are passed here, so the flag can be true even when includeClosed
        // hides the ended items.
        val hasUnmappedEndedActivitiesOrPathways = hasUnmappedEndedActivitiesOrPathways(
            mappedActivity,
            mappedPathway,
            activities,
            pathways
        )

        // Both lists put mapped rows first, then the latest start date first; for example,
        // unmapped rows starting in March and May come after every mapped row, May before March.
        return RehabilitationPlanMappingOverviewDTO(
            rehabilitationPlanId,
            hasUnmappedEndedActivitiesOrPathways,
            mappedActivityItems.sortedWith(
                compareByDescending<RehabilitationPlanMappingItemDTO> { it.isMapped }.thenByDescending { it.startDate }
            ),
            mappedPathwayItems.sortedWith(
                compareByDescending<RehabilitationPlanMappingItemDTO> { it.isMapped }.thenByDescending { it.startDate }
            ),
        )
    }

    /**
     * Returns true on the first ended activity or pathway that has no mapping or only an inactive
     * one; an ended item with an active mapping does not count.
     */
    private fun hasUnmappedEndedActivitiesOrPathways(
        mappedActivity: MutableMap<Id, RehabilitationPlanMapping>,
        mappedPathway: MutableMap<Id, RehabilitationPlanMapping>,
        activities: List<ActivityDTO>,
        pathways: List<PathwayDTO>
    ): Boolean {

        activities.forEach { activity ->
            val activityEnded = activity.end?.isBefore(asAlignedDate(DateHelper.localNow)) ?: false
            val mappedActivityEntry =
                mappedActivity.entries.firstOrNull { it.key.idPart == activity.id.idPart }?.value
            // When no mapping matches the id part, the item is treated as not actively mapped.
            val mappedActive = mappedActivityEntry?.let { it.isActive } ?: false
            if (activityEnded && !mappedActive) {
                return true
            }
        }

        pathways.forEach { pathway ->
            val ended = pathway.endDate?.isBefore(asAlignedDate(DateHelper.localNow)) ?: false
            val mappedPathwayEntry =
                mappedPathway.entries.firstOrNull { it.key.idPart == pathway.id.idPart }?.value
            val mappedActive = mappedPathwayEntry?.let { it.isActive } ?: false

            if (ended && !mappedActive) {
                return true
            }
        }

        return false
    }

    /**
     * Both conditions apply, so only mappings for this plan and this citizen are returned.
     */
    private fun fetchMappings(rehabilitationPlanId: Id, citizenId: Id): List<RehabilitationPlanMapping> {
        return curaEntityService.search(
            RehabilitationPlanMapping::class,
            SearchArgument()
                .addCondition(
                    RehabilitationPlanMapping.SP2_REHABILITATIONPLAN.hasId(
                        rehabilitationPlanId
                    )
                )
                .addCondition(
                    RehabilitationPlanMapping.SP_SUBJECT.hasId(
                        citizenId
                    )
                )
        )
    }

    /**
     * Keys are the full relatesTo ids; if two mappings reference the same id, the later one in the
     * list replaces the earlier one.
     */
    private fun createActivityAndPathwayMap(
        existingMappings: List<RehabilitationPlanMapping>,
        mappedPathway: MutableMap<Id, RehabilitationPlanMapping>,
        mappedActivity: MutableMap<Id, RehabilitationPlanMapping>
    ) {
        val iter = existingMappings.iterator()
        while (iter.hasNext()) {
            val mapping = iter.next()
            // The referenced entity's type decides the bucket, and any other type throws, which
            // aborts the whole overview.
            when (mapping.relatesTo.id.type) {
                CuraCarePlan.fhirName -> {
                    mappedPathway[mapping.relatesTo.id] = mapping
                }

                CuraGrantedProcedureRequest.fhirName -> {
                    mappedActivity[mapping.relatesTo.id] = mapping
                }

                else -> {
                    throw IllegalArgumentException("Unknown type: ${mapping.relatesTo.id.type}")
                }
            }
        }
    }

    /**
     * The pathway map is passed to the helper before the activity map, matching its parameter
     * order.
     */
    private fun getMappedItems(
        rehabilitationPlanMappings: List<RehabilitationPlanMapping>
    ): Pair<MutableMap<Id, RehabilitationPlanMapping>, MutableMap<Id, RehabilitationPlanMapping>> {
        val mappedActivity = mutableMapOf<Id, RehabilitationPlanMapping>()
        val mappedPathway = mutableMapOf<Id, RehabilitationPlanMapping>()
        createActivityAndPathwayMap(rehabilitationPlanMappings, mappedPathway, mappedActivity)

        return Pair(mappedActivity, mappedPathway)
    }

    private fun getMappedActivityItems(
        mappedActivity: MutableMap<Id, RehabilitationPlanMapping>,
        includeClosed: Boolean
    ): MutableList<RehabilitationPlanMappingItemDTO> {
        // Activities are loaded by the mapped ids, and each one is paired with its mapping by id
        // part; the mapping is null when no key matches.
        val mappedActivities = activityService.getActivities(
            mappedActivity.keys.toList(),
            OrganizationType.CURA_ORGANIZATION
        ).map { activity ->
            val mapping = mappedActivity.entries.firstOrNull { it.key.idPart == activity.id.idPart }?.value
            RehabilitationPlanMappingMapper.mapToDTO(activity, mapping)
        }

        return filterRehabilitationPlanMappingItemsOn(includeClosed, mappedActivities)
    }

    private fun getMappedPathwayItems(
        mappedPathway: MutableMap<Id, RehabilitationPlanMapping>,
        includeEnded: Boolean
    ): MutableList<RehabilitationPlanMappingItemDTO> {

        // Pathways are loaded by the mapped ids without their activities and paired with mappings
        // by id part, as for activities.
        val mappedPathways = pathwayService.getPathways(
            mappedPathway.keys.toList(),
            PathwayActivityInclusion.NO_ACTIVITIES,
            OrganizationType.CURA_ORGANIZATION
        ).map { pathway ->
            val mapping = mappedPathway.entries.firstOrNull { it.key.idPart == pathway.id.idPart}?.value
            RehabilitationPlanMappingMapper.mapToDTO(pathway,mapping)
        }

        return filterRehabilitationPlanMappingItemsOn(includeEnded, mappedPathways)
    }

    /**
     * With includeClosed true, every item is kept; otherwise an item is kept when it has no end
     * date, ends at or after now, or is mapped, so mapped items stay visible after they end.
     */
    private fun filterRehabilitationPlanMappingItemsOn(
        includeClosed: Boolean,
        rehabilitationPlanMappingItems: List<RehabilitationPlanMappingItemDTO>
    ): MutableList<RehabilitationPlanMappingItemDTO> {
        return if (includeClosed) {
            rehabilitationPlanMappingItems.toMutableList()
        } else {
            // Keep open-ended, not yet ended or mapped items
            rehabilitationPlanMappingItems.filter {
                // The conversion chain can yield null, and the elvis operator turns that into
                // false so only the other two conditions can keep the item.
                it.endDate == null
                || it.endDate?.toLocalDateTime()?.isAfterOrEqual(asAlignedDate(DateHelper.localNow)) ?: false
                || it.isMapped
            }.toMutableList()
        }
    }

    /**
     * includeEnded chooses between the all-ordered and open-ordered activity statuses; the other
     * arguments are the same in both branches.
     */
    private fun getActivities(citizenId: Id, includeEnded: Boolean) =
        if (includeEnded) {
            activityService.getActivities(
                citizenId,
                ActivityStatus.ALL_ORDERED,
                OrganizationType.CURA_ORGANIZATION,
                false
            )
        } else {
            activityService.getActivities(
                citizenId,
                ActivityStatus.OPEN_ORDERED,
                OrganizationType.CURA_ORGANIZATION,
                false
            )
        }

    /**
     * includeEnded chooses between all and open pathway statuses, always without the pathways'
     * activities.
     */
    private fun getPathways(citizenId: Id, includeEnded: Boolean) =
        if (includeEnded) {
            pathwayService.getPathwaysForCitizen(
                citizenId,
                PathwayStatus.ALL,
                PathwayActivityInclusion.NO_ACTIVITIES,
                OrganizationType.CURA_ORGANIZATION
            )
        } else {
            pathwayService.getPathwaysForCitizen(
                citizenId,
                PathwayStatus.OPEN,
                PathwayActivityInclusion.NO_ACTIVITIES,
                OrganizationType.CURA_ORGANIZATION
            )
        }

    /**
     * Creates one active mapping from the plan to the given item and saves it at once in its own
     * transaction.
     */
    override fun createRehabilitationPlanMappingItem(rehabilitationPlanId: Id, relatesToId: Id, citizenId: Id) {
        val transaction = EntityTransaction().apply {
            create(createNewMapping(rehabilitationPlanId, relatesToId, citizenId))
        }
        curaEntityService.save(transaction)
    }

    /**
     * Flag changes and new mappings go into one transaction, and nothing is saved when neither
     * step added an entity.
     */
    override fun updateRehabilitationPlanMappings(rehabilitationPlanId: Id, citizenId: Id, mappings: List<RehabilitationPlanMappingItemDTO>) {
        val entityTransaction = EntityTransaction()

        updateExistingMappings(mappings, entityTransaction)
        createNewMappings(mappings, entityTransaction, rehabilitationPlanId, citizenId)
        if (entityTransaction.entities.isNotEmpty())
            curaEntityService.save(entityTransaction)
    }

    private fun createNewMappings(
        mappings: List<RehabilitationPlanMappingItemDTO>,
        entityTransaction: EntityTransaction,
        rehabilitationPlanId: Id,
        citizenId: Id
    ) {
        // Items without a mapping id are treated as new; their itemId becomes the reference the
        // mapping relates to, and createNewMapping makes them active.
        mappings.filter { it.id == null }.forEach { item ->
            entityTransaction.create(createNewMapping(rehabilitationPlanId, item.itemId, citizenId))
        }
    }

    private fun updateExistingMappings(
        mappings: List<RehabilitationPlanMappingItemDTO>,
        entityTransaction: EntityTransaction
    ) {
        // Only items with an id are read back; a mapping is written only when its active flag
        // differs from the item's isMapped value, so unchanged mappings are not updated.
        curaEntityService.read(RehabilitationPlanMapping::class, mappings.mapNotNull { item -> item.id })
            .forEach { mapping ->
                mappings.find { item -> item.id?.idPart == mapping.id.idPart }?.let { item ->
                    if (mapping.isActive != item.isMapped) {
                        mapping.isActive = item.isMapped
                        entityTransaction.update(mapping)
                    }
                }
            }
    }

    private fun createNewMapping(
        rehabilitationPlanId: Id,
        relatesToId: Id,
        citizenId: Id
    ): RehabilitationPlanMapping {
        // A fresh id (the model's default). New mappings are active by default (the true
        // argument).
        return RehabilitationPlanMapping(
            Id.create(RehabilitationPlanMapping.fhirName),
            CodeableConcept().apply {
                // The mapping is tagged with a single coding whose code is the model's fhirId
                // under a fixed system URI.
                coding = listOf(
                    Coding().apply {
                        system = Uri("http://curafhir.dk/p")
                        code = RehabilitationPlanMapping.fhirId
                    }
                )
            },
            true,
            Reference(
                rehabilitationPlanId
            ),
            Reference(
                relatesToId
            ),
            Reference(
                citizenId
            )
        )
    }

    /**
     * The plan is read, given the new reason (null clears it), then saved through a transaction
     * holding only this update.
     */
    override fun updateRehabilitationPlanMappingReason(rehabilitationPlanId: Id, reasonForMissingAction: Coding?) {
        val transaction = EntityTransaction()
        val rehabilitationPlan = curaEntityService.read(CuraRehabilitationPlan::class, rehabilitationPlanId).apply {
            this.reasonForMissingAction = reasonForMissingAction
        }

        transaction.update(rehabilitationPlan)
        curaEntityService.save(transaction)
    }

    /**
     * Returns null when the plan has no reason for missing action set.
     */
    override fun getRehabilitationPlanMappingReason(rehabilitationPlanId: Id): Coding? {
        return curaEntityService.read(CuraRehabilitationPlan::class, rehabilitationPlanId).reasonForMissingAction
    }
}
