/*
 * Reads and saves a citizen's granted activity requests (CuraGrantedProcedureRequest) and bands
 * through ICuraEntityService, and turns them into DTOs. Read paths run in a fixed order. First an
 * entity search or read. Then readSupplierOrganizations resolves every performer in one call. Then
 * mapActivityAndOrganization picks the matching organization map, and where a pause applies,
 * addPauseToActivity marks the DTO. Band reads split bands by whether noteUpdated is set, fetch
 * client timestamps from ITimestampServiceAPI in the matching format, sort by Shift and map with
 * BandMapper. Saves build one EntityTransaction: missing supplier affiliations go in first, then
 * every create or update, and a single save call stores them.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.basictypes.types.isNewOrNull
import com.privivio.cura.kotlin.cura.model.CuraActivityPause
import com.privivio.cura.kotlin.cura.model.CuraBand
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraPlannedProcedureRequest
import com.privivio.cura.kotlin.cura.model.NoteUpdated
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeConditionMatch
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.IConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO
import com.privivio.cura.kotlin.libraries.extensions.MultiMap
import com.privivio.cura.kotlin.modules.activitymodule.ActivityResourceManager
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.ActivityAmountService
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto.ActivityAmountDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityEditDialogDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityGroupDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityPauseDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityPauseMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityStatus
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.Shift
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.VisitPlanBandTimestampModel
import com.privivio.cura.kotlin.modules.activitymodule.coding.conceptmap.MunicipalityToDebtorMap
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityTargetGroup
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.CuraCaseType
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.DebtorDefinition
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.Municipalities
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationType
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayActivityInclusion
import com.privivio.cura.kotlin.modules.activitymodule.util.ActivityConfigurationKeyHelper
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationTypes
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampRequestDTO
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Implements IActivityServiceAPI. Every field is an injected, immutable service reference, so the
 * class keeps no state between calls.
 */
class ActivityService(
    private val curaEntityService: ICuraEntityService,
    private val organizationService: IOrganizationServiceAPI,
    private val valueSetService: IValueSetService,
    private val conceptMapService: IConceptMapService,
    private val activityAmountService: ActivityAmountService,
    private val resourceManager: ActivityResourceManager,
    private val timestampService: ITimestampServiceAPI,
) : IActivityServiceAPI {

    /**
     * Maps one granted request, including its supplier organization and the pause found for the
     * request's own subject.
     */
    override fun getActivity(activityId: Id, organizationType: OrganizationType): ActivityDTO {
        val activity: CuraGrantedProcedureRequest = curaEntityService.read(CuraGrantedProcedureRequest::class, activityId)
        return mapAndAddPauseToActivity(grantedProcedureRequest = activity, organizationType = organizationType)
    }

    /**
     * Each request goes through mapAndAddPauseToActivity separately. For N ids this means N
     * organization lookups and N pause searches rather than one batched call.
     */
    override fun getActivities(activityIds: List<Id>, organizationType: OrganizationType): List<ActivityDTO> {
        val activities = curaEntityService.read(CuraGrantedProcedureRequest::class, activityIds)
        return activities.map { mapAndAddPauseToActivity(grantedProcedureRequest = it, organizationType = organizationType) }
    }

    /**
     * Open means REQUESTED or ACCEPTED, in any of the four activity categories, with a period
     * ending at or after the end of today or with no period at all. Pathway activities are dropped
     * later in createActivityGroup.
     */
    override fun getOpenActivityGroups(citizenId: Id, organizationType: OrganizationType): List<ActivityGroupDTO> =
            createActivityGroup(procedureRequests = getCuraGrantedProcedureRequests(
                citizenId = citizenId,
                statusCodes = ORDERED_ACTIVITY_STATUS_CODES,
                activityCategories = ACTIVITY_CATEGORY_CODES,
                endDate = DateHelper.localNowEndOfDay,
            ),
            supplierOrganization = organizationType
        )

    /**
     * OPEN_ORDERED passes the end of today as the period bound, while ALL_ORDERED sets no date
     * condition. Neither branch attaches a pause, unlike getActivity.
     */
    override fun getActivities(citizenId: Id, activityStatuses: ActivityStatus, organizationType: OrganizationType, includePathwayActivities: Boolean): List<ActivityDTO> {
        val date = DateHelper.localNowEndOfDay
        return when (activityStatuses) {
            ActivityStatus.OPEN_ORDERED -> getActivities(
                    citizenId = citizenId,
                    statusCodes = ORDERED_ACTIVITY_STATUS_CODES,
                    activityCategories = ACTIVITY_CATEGORY_CODES,
                    endDate = date,
                    organizationType = organizationType,
                    includePathwayActivities = includePathwayActivities,
            )

            ActivityStatus.ALL_ORDERED -> getActivities(
                    citizenId = citizenId,
                    statusCodes = ORDERED_ACTIVITY_STATUS_CODES,
                    activityCategories = ACTIVITY_CATEGORY_CODES,
                    organizationType = organizationType,
                    includePathwayActivities = includePathwayActivities,
            )
        }
    }

    /**
     * Resolves each order (planned request) to its grant and then to the grant's name. Ids on both
     * sides are put through idReference so the caller's order ids and the stored grant ids are
     * compared in the same form.
     */
    override fun getActivityNamesForOrders(orderIds: List<Id>): Map<Id, ActivityNameDTO?> {
        val activityNames = mutableMapOf<Id, ActivityNameDTO?>()
        // Re-keys the order-to-grant map by idReference so the lookup on the order ids below uses
        // the same key form.
        val grantedProceduresByOrder = getGrantedProcedureRequestIdsFromOrder(orderIds).map { (key, value) ->
            key.idReference to value
        }.toMap()
        val procedureRequests = curaEntityService.read(CuraGrantedProcedureRequest::class, grantedProceduresByOrder.values.toList())

        // When none of the grants can be read, the result is an empty map rather than a null entry
        // for every order.
        if (procedureRequests.isNotEmpty()) {
            val procedureRequestsById = procedureRequests.associate { it.id.idReference to ActivityMapper.mapName(it) }

            orderIds.forEach {
                // Two lookups in a row, order to grant id and grant id to name. A miss at either
                // step stores null. Example: orders A and B where only A has grant G gives {A:
                // name of G, B: null}.
                activityNames[it] = procedureRequestsById[grantedProceduresByOrder[it.idReference]?.idReference]
            }
            return activityNames
        }
        return emptyMap()
    }

    /**
     * Keys are the ids of the read entities rather than the ids passed in. Grants that read does
     * not return get no entry.
     */
    override fun getActivityNamesForGrants(grantIds: List<Id>): Map<Id, ActivityNameDTO?> {
        val procedureRequests = curaEntityService.read(CuraGrantedProcedureRequest::class, grantIds)

        if (procedureRequests.isNotEmpty()) {
            return procedureRequests.associate { it.id to ActivityMapper.mapName(it) }
        }
        return emptyMap()
    }

    /**
     * Only bands with status CURRENT for this citizen are read.
     */
    override fun getBandsForCitizen(citizenId: Id): List<BandDTO> {
        val bands = curaEntityService.search(CuraBand::class, SearchArgument().addCondition(
            CuraBand.SP_SUBJECT.hasId(citizenId),
            CuraBand.SP2_STATUS.hasCode(ListStatusEnum.CURRENT.code)
        ))

        // Timestamps are fetched before sorting because the lookup below is keyed by the band
        // entity, not by its position.
        val clientTimestampsForBands = getEverydayPlanTimestamps(bands)
        // Sorts bands by their Shift value. It first pairs each band id with its shift, sorts the
        // pairs, then looks each id up again in the original list. With duplicate ids, associate
        // keeps the last shift but firstOrNull returns the first band.
        val sortedBands = bands
                .associate { it.id to Shift.getShiftOrDummy(it) }
                .toList()
                .sortedBy { it.second }
                .toMap()
                .keys
                .mapNotNull { bandId -> bands.firstOrNull { it.id == bandId } }


        // Bands with no timestamp found get a null timestamp passed to BandMapper.map.
        return sortedBands.mapNotNull { BandMapper.map(band = it, resourceManager = resourceManager, timestamp = clientTimestampsForBands[it]) }
    }

    /**
     * Wraps the single band in a list so it goes through the same two-format timestamp lookup as
     * the band lists.
     */
    override fun getBandById(bandId: Id): BandDTO {
        val band = curaEntityService.read(CuraBand::class, bandId)
        val bands = listOf(band)
        val clientTimestampsForBands = getEverydayPlanTimestamps(bands)

        return BandMapper.map(band = band, resourceManager = resourceManager, timestamp = clientTimestampsForBands[band])
    }

    /**
     * Result keys are band entities. The key type is nullable because a timestamp returned by
     * getTimestamps whose id matches no band's idPart is stored under a null key.
     */
    private fun getEverydayPlanTimestamps(bands: List<CuraBand>): MutableMap<Entity?, ClientTimestampsDTO> {
        // map bands to their updated timestamps
        val clientTimestampsForBands: MutableMap<Entity?, ClientTimestampsDTO> = mutableMapOf()
        // Each band lands in exactly one of the two groups, so the putAll below never overwrites a
        // new-model entry for the same band.
        val (newModelTimestamps, oldModelTimestampIds) = classifyTimestampsForBands(bands)
        // The request id sent is band.id.idPart (see mapNewFormatTimestampToRequest), which is why
        // returned timestamps are matched back by comparing idPart with timestamp.id. Only the
        // updated timestamp is kept, with created left null.
        timestampService.getTimestamps(newModelTimestamps.values.toList()).forEach { timestamp ->
            clientTimestampsForBands[bands.find { band -> band.id.idPart == timestamp.id }] = ClientTimestampsDTO(clientCreatedTimestamp = null, clientUpdatedTimestamp = timestamp)
        }
        val oldFormatClientTimestamps = timestampService.getClientTimestamps(oldModelTimestampIds)

        // Old-format results are also reduced to their updated timestamp, so both formats give
        // callers the same shape.
        clientTimestampsForBands.putAll(keepOnlyUpdatedClientTimestamps(oldFormatClientTimestamps))
        return clientTimestampsForBands
    }

    /**
     * Returns new DTO copies with clientCreatedTimestamp cleared and leaves the input map
     * untouched. An empty input gives an empty map.
     */
    @Suppress("DEPRECATION")
    internal fun keepOnlyUpdatedClientTimestamps(timestamps: Map<Entity, ClientTimestampsDTO>): MutableMap<Entity, ClientTimestampsDTO> {
        val timestampsMutable = mutableMapOf<Entity, ClientTimestampsDTO>()

        timestamps.forEach { (band, clientTimestamp) ->
            val timestamp = clientTimestamp.copy(clientCreatedTimestamp = null)
            timestampsMutable[band] = timestamp
        }

        return timestampsMutable
    }

    /**
     * Splits bands by timestamp format. New-model bands are turned into timestamp requests right
     * away, so a new-model band without noteUpdated.instant makes the whole call throw.
     */
    internal fun classifyTimestampsForBands(bands: List<CuraBand>): Pair<MutableMap<CuraBand, TimestampRequestDTO>, List<CuraBand>> {
        val newModelTimestamps = mutableMapOf<CuraBand, TimestampRequestDTO>()
        val oldModelTimestampIds = mutableListOf<CuraBand>()

        bands.forEach { band ->
            when (extractUpdatedTimestampFromBand(band)) {
                VisitPlanBandTimestampModel.NEW_MODEL -> newModelTimestamps[band] = mapNewFormatTimestampToRequest(band)
                VisitPlanBandTimestampModel.OLD_MODEL -> oldModelTimestampIds.add(band)
            }
        }

        return newModelTimestamps to oldModelTimestampIds
    }

    /**
     * The format depends only on whether noteUpdated is set on the band.
     */
    private fun extractUpdatedTimestampFromBand(band: CuraBand): VisitPlanBandTimestampModel {
        return if (band.noteUpdated != null) VisitPlanBandTimestampModel.NEW_MODEL
        else VisitPlanBandTimestampModel.OLD_MODEL
    }

    /**
     * Only reached for bands whose noteUpdated is set. The instant is converted to a LocalDateTime
     * in the server's default time zone, so the same stored instant gives different local times on
     * hosts in different zones.
     */
    private fun mapNewFormatTimestampToRequest(band: CuraBand): TimestampRequestDTO {
        val noteUpdated = band.noteUpdated
            ?: throw PlatformServiceException("Required value for field: timestamp of type: ${NoteUpdated::class.simpleName} not found for resource: null")
        val instant = noteUpdated.instant
            ?: throw PlatformServiceException("Required value for field: timestamp.instant of type: ${Instant::class.simpleName} not found for resource: null")

        return TimestampRequestDTO(
            id = band.id.idPart,
            timestampType = ClientTimestampType.UPDATED,
            time = instant.toLocalDateTime(TimeZone.currentSystemDefault()),
            userId = noteUpdated.user?.id,
            practitionerRole = noteUpdated.practitionerRole?.code,
            organizationId = noteUpdated.organization?.id,
        )
    }

    /**
     * Same flow as getBandsForCitizen, but it selects current bands linked to any of the given
     * planned requests.
     */
    override fun getBandsForPlans(plannedProcedureRequestIds: List<Id>): List<BandDTO> {
        val bands = curaEntityService.search(CuraBand::class, SearchArgument().addCondition(
            CuraBand.SP2_PROCEDUREREQUEST.hasAnyOfIds(plannedProcedureRequestIds),
            CuraBand.SP2_STATUS.hasCode(ListStatusEnum.CURRENT.code)
        ))

        val clientTimestampsForBands = getEverydayPlanTimestamps(bands)
        val sortedBands = bands
                .associate { it.id to Shift.getShiftOrDummy(it) }
                .toList()
                .sortedBy { it.second }
                .toMap()
                .keys
                .mapNotNull { bandId -> bands.firstOrNull { it.id == bandId } }


        return sortedBands.mapNotNull { BandMapper.map(band = it, resourceManager = resourceManager, timestamp = clientTimestampsForBands[it]) }
    }

    /**
     * Maps each planned request's id to its grant's id. Plans without a grant are left out, and
     * keys are the ids of the read entities.
     */
    override fun getGrantedProcedureRequestIdsFromOrder(orderIds: List<Id>): Map<Id, Id> {
        val plannedProcedureRequests = curaEntityService.read(CuraPlannedProcedureRequest::class, orderIds)

        val grantedProcedureRequestIds = mutableMapOf<Id, Id>()
        plannedProcedureRequests.forEach {
            it.grant?.let { grant -> grantedProcedureRequestIds[it.id] = grant.id }
        }

        return grantedProcedureRequestIds
    }

    /**
     * Only activities with at least one delivery instruction get an entry. Others are absent from
     * the map rather than mapped to null.
     */
    override fun getDeliveryInstructionsForActivities(activityIds: List<Id>): Map<Id, ActivityDeliveryInstructionsDTO?> {
        val procedureRequests = curaEntityService.read(CuraGrantedProcedureRequest::class, activityIds).filter { it.curaDeliveryInstructions?.isNotEmpty() == true }

        val deliveryInstructionsByActivity = mutableMapOf<Id, ActivityDeliveryInstructionsDTO?>()
        procedureRequests.forEach {
            // Takes the last element of the list as the newest instruction. It labels it with
            // citizenFacedName, or else the first coding's display.
            val deliveryInstruction = it.curaDeliveryInstructions?.last()?.let { newestDeliveryInstruction ->
                ActivityDeliveryInstructionsMapper.map(it.citizenFacedName ?: it.code.coding?.first()?.display, newestDeliveryInstruction)
            }

            deliveryInstructionsByActivity[it.id] = deliveryInstruction
        }

        return deliveryInstructionsByActivity
    }

    /**
     * Counts every request on the pathway regardless of status. One request counts toward each
     * configured type whose code appears in its codings and whose normalized variant equals the
     * request's normalized serviceVariant text. The cost is types times requests comparisons.
     */
    override fun getActivitiesCountForPathway(carePlanId: Id, pathwayConfiguredActivityTypes: List<ActivityConfigurationType>): Map<ActivityConfigurationType, Int> {
        val procedureRequests = curaEntityService.search(CuraGrantedProcedureRequest::class, SearchArgument().addCondition(
                CuraGrantedProcedureRequest.SP_PATHWAY.hasId(carePlanId)
        ))

        val activityAmountMap = mutableMapOf<ActivityConfigurationType, Int>()
        pathwayConfiguredActivityTypes.forEach { configurationType ->
            var activityCounter = 0
            procedureRequests.forEach { request ->
                if (request.code.coding?.any { it.code == configurationType.code } == true &&
                        ActivityConfigurationKeyHelper.normalize(request.serviceVariant?.text) == ActivityConfigurationKeyHelper.normalize(configurationType.variant)) {
                    activityCounter++
                }
            }

            // Types with no match still get an entry of 0. A type listed twice is written twice
            // with the same count.
            activityAmountMap[configurationType] = activityCounter
        }

        return activityAmountMap
    }

    override fun saveActivity(activity: ActivityEditDialogDTO) {
        saveActivities(listOf(activity))
    }

    /**
     * Affiliations are created first on the same transaction, and then each activity is added as a
     * create or an update. The single save at the end stores all of it together. An empty list
     * fails in addNewAffiliations with IllegalArgumentException before anything is read.
     */
    override fun saveActivities(activities: List<ActivityEditDialogDTO>) {
        val transaction = addNewAffiliations(activities)
        activities.onEach { activityDTO ->
            if (activityDTO.id.isNewOrNull()) {
                val newActivity = ActivityMapper.mapForCreate(activityDTO)

                // Only new activities created with status REQUESTED start with
                // previousOrderedVersions set to a list holding 0.
                if (newActivity.status == ProcedureRequestStatusEnum.REQUESTED) {
                    newActivity.previousOrderedVersions = mutableListOf(0)
                }

                transaction.create(newActivity)
            } else {
                val activityId = activityDTO.id ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}")
                // Existing activities are read and then changed in place by mapForUpdate before
                // being added to the transaction. Nothing is stored until the save below.
                val activity = curaEntityService.readVersion(CuraGrantedProcedureRequest::class, activityId, listOf())

                ActivityMapper.mapForUpdate(activity, activityDTO)
                transaction.update(activity)
            }
        }
        curaEntityService.save(transaction)
    }

    override fun getMunicipalities(): List<CodeDTO<Municipalities>> {
        val municipalityValueSet = valueSetService.getValueSetByDeclaration(Municipalities())

        // Returns the value set's codes sorted by display text.
        return municipalityValueSet.codes.map { it.code }.sortedBy { it.display }
    }

    override fun getDebtorsByPaymentMunicipalityCode(paymentMunicipalityCode: String?): List<CodeDTO<DebtorDefinition>> {
        // A null payment municipality is looked up in the concept map under the source code OTHER.
        val municipalityCode = paymentMunicipalityCode ?: "OTHER"
        val conceptMap = conceptMapService.getConceptMapById(MunicipalityToDebtorMap().id)
        val valueSet = valueSetService.getValueSetByDeclaration(DebtorDefinition())

        // Display texts come from the DebtorDefinition value set. A target code not in the set,
        // for example code X, is shown with X as its display.
        val valueSetLookUp = valueSet.codes.associate { it.code.code to it.code.display }
        val debtors = conceptMap.getTargetElementsBySourceCodes(listOf(municipalityCode)).map {
            CodeDTO<DebtorDefinition>(system = it.codeSystem, code = it.code, display = (valueSetLookUp[it.code] ?: it.code))
        }

        return debtors.sortedBy { it.display }
    }

    override fun getTargetGroups(): ValueSetSelectableGroupsDTO<CodeDTO<ActivityTargetGroup>, ActivityTargetGroup> {
        return valueSetService.getValueSetSelectableGroups(ActivityTargetGroup())
    }

    /**
     * Returns a transaction that already holds any affiliation records that organizationService
     * decides are missing. saveActivities then adds its creates and updates to it.
     */
    private fun addNewAffiliations(activities: List<ActivityEditDialogDTO>): EntityTransaction {
        // Will fail if null or if activities contain more than one citizen
        val citizenId = activities.map { it.subject }.distinct().singleOrNull() ?: throw IllegalArgumentException("citizenId can not be null")

        val transaction = EntityTransaction()
        // Collects the main supplier and every distribution supplier of all activities. Duplicates
        // are removed by idPart, so two references to the same organization count once.
        val supplierIdsFromActivitiesIncludingDistributions = activities.flatMap {
            listOfNotNull(it.supplier?.id) + (it.supplierDistributions?.map { supplier -> supplier.supplier.id } ?: listOf())
        }.distinctBy { it.idPart }

        // The citizen id is passed versionless.
        organizationService.createMissingAffiliatedOrganizations(transaction, citizenId.asVersionlessId(), supplierIdsFromActivitiesIncludingDistributions)

        return transaction
    }

    /**
     * Pathway activities are filtered out only when includePathwayActivities is false.
     * Organizations are still looked up for the full, unfiltered list. No pause is attached.
     */
    private fun getActivities(citizenId: Id, statusCodes: List<String>, activityCategories: List<String>, endDate: LocalDateTime? = null, organizationType: OrganizationType, includePathwayActivities: Boolean): List<ActivityDTO> {
        val procedures = getCuraGrantedProcedureRequests(
            citizenId = citizenId,
            statusCodes = statusCodes,
            activityCategories = activityCategories,
            endDate = endDate
        )
        val filteredProcedures = if (includePathwayActivities) {
            procedures
        } else {
            procedures.filter { it.pathway == null }
        }
        val orgMap = readSupplierOrganizations(procedures, organizationType)
        return filteredProcedures.map { mapActivityAndOrganization(it, orgMap) }
    }

    private fun getCuraGrantedProcedureRequests(
        citizenId: Id,
        statusCodes: List<String>,
        activityCategories: List<String>,
        endDate: LocalDateTime? = null,
        includes: List<SearchInclude> = listOf()): List<CuraGrantedProcedureRequest> {
        val referenceToSubject = citizenId
        // All three conditions are always applied: subject, status in statusCodes and category in
        // activityCategories.
        val searchArguments = SearchArgument()
            .addCondition(
                CuraGrantedProcedureRequest.SP_SUBJECT.hasId(referenceToSubject),
                CuraGrantedProcedureRequest.SP_STATUS.hasCodes(*statusCodes.toTypedArray()),
                CuraGrantedProcedureRequest.SP_ACTIVITYCATEGORY.hasCodes(*activityCategories.toTypedArray()),
            )
        // With an end date, only requests whose period reaches at least that date, or that have no
        // period, are returned. With null, no date limit applies.
        if (endDate != null) {
            searchArguments.addCondition(
                DateTimeCondition("period", DateTimeConditionMatch.ONLY_PERIOD).afterOrEquals(endDate).orIsMissing()
            )
        }
        // Includes ask the search to also load referenced resources, for example performers and
        // distribution suppliers.
        includes.forEach {
            searchArguments.addInclude(it)
        }

        return curaEntityService.search(CuraGrantedProcedureRequest::class, searchArguments)
    }

    private fun mapAndAddPauseToActivity(grantedProcedureRequest: CuraGrantedProcedureRequest,
                                         organizationType: OrganizationType): ActivityDTO {
        val orgMap = readSupplierOrganizations(listOf(grantedProcedureRequest), organizationType)
        val activityDTO = mapActivityAndOrganization(grantedProcedureRequest, orgMap)
        // The pause searched is that of the request's subject.
        val pause = getPause(grantedProcedureRequest.subject.id)
        return addPauseToActivity(grantedProcedureRequest.subject.id, activityDTO, pause)
    }

    /**
     * Despite the name, activeBefore becomes the lower bound of the period condition, and null
     * removes the date condition entirely.
     */
    private fun getGrantedProcedureRequestsBeforeDateForCitizen(
        citizenId: Id,
        activeBefore: LocalDateTime?,
        excludeAidActivities: Boolean? = false
    ): List<CuraGrantedProcedureRequest> {
        val includes = listOf(CuraGrantedProcedureRequest.INCLUDE_PERFORMER, CuraGrantedProcedureRequest.INCLUDE_CURASUPPLIERDISTRIBUTION_SUPPLIER)
        // Drops ASSISTIVE_AIDS only when excludeAidActivities is true. False or null keeps all
        // four categories.
        val activityCategories = ACTIVITY_CATEGORY_CODES.filterNot { excludeAidActivities == true && it == ActivityCategoryValueSet.ASSISTIVE_AIDS.code }

        return getCuraGrantedProcedureRequests(
            citizenId = citizenId,
            statusCodes = ORDERED_ACTIVITY_STATUS_CODES,
            activityCategories = activityCategories,
            endDate = activeBefore,
            includes = includes
        )
    }

    /**
     * Selects the requests here and passes them to ActivityAmountService, which computes the
     * amounts.
     */
    override fun getAmountsForActiveActivitiesBeforeDateForCitizen(
        citizenId: Id,
        activeBefore: LocalDateTime,
        excludeAidActivities: Boolean?
    ): List<ActivityAmountDTO> {
        return activityAmountService.getAmountsForActiveActivitiesBeforeDateForCitizen(
                getGrantedProcedureRequestsBeforeDateForCitizen(
                        citizenId = citizenId,
                        excludeAidActivities = excludeAidActivities,
                        activeBefore = activeBefore
                )
        )
    }

    /**
     * Groups non-pathway requests by the top-level code of their case type in the CuraCaseType
     * value set. Requests whose case type has no top-level code are dropped. Groups keep
     * first-seen order.
     */
    private fun createActivityGroup(
        procedureRequests: List<CuraGrantedProcedureRequest>,
        supplierOrganization: OrganizationType
    ): List<ActivityGroupDTO> {
        val orgMap = readSupplierOrganizations(procedureRequests, supplierOrganization)

        val activityGroupMap = mutableMapOf<String?, ActivityGroupDTO>()
        val activityCaseTypes = valueSetService.getValueSetLookUpByDeclaration(CuraCaseType())
        return procedureRequests
                .filter { it.pathway == null }
                .forEach { procedure ->
                    activityCaseTypes.getTopLevelCodeOrNull(procedure.caseType)?.let {
                        // If the group exists, add returns a non-null Boolean and the run block is
                        // skipped. If not, the safe call yields null and run creates the group.
                        // The first request in a group sets its name and activityCategory.
                        activityGroupMap[it.code]?.activities?.add(mapActivityAndOrganization(procedure, orgMap))
                                ?: run {
                                    activityGroupMap[it.code] = ActivityGroupDTO(
                                            name = it.display,
                                            activityCategory = procedure.activityCategory,
                                            activities = mutableListOf(mapActivityAndOrganization(procedure, orgMap)))
                                }
                    }
                }.let {
                    // forEach returns Unit, and this let is only used to return the collected
                    // groups after the loop.
                    return activityGroupMap.values.toList()
                }
    }

    /**
     * Requests without a performer are skipped. All performers are resolved in one call, and the
     * returned OrganizationTypes records which organization type it holds.
     */
    private fun readSupplierOrganizations(procedureRequests: List<CuraGrantedProcedureRequest>, organizationType: OrganizationType): OrganizationTypes {
        val organizationIds = procedureRequests.mapNotNull { it.performer?.id }
        return organizationService.getOrganizationTypes(organizationIds, organizationType)
    }

    /**
     * Chooses the combined or plain organization map based on the type returned, not the type
     * requested. It looks up the performer's idPart, and a missing performer or an unknown id
     * passes null to the mapper.
     */
    private fun mapActivityAndOrganization(procedureRequest: CuraGrantedProcedureRequest, supplierOrganizations: OrganizationTypes): ActivityDTO {
        return when (supplierOrganizations.organizationType) {
            OrganizationType.COMBINED_ORGANIZATION -> {
                val combinedOrganizations = supplierOrganizations.combinedOrganizationMap
                ActivityMapper.map(procedureRequest, procedureRequest.performer?.id?.idPart?.let { combinedOrganizations[it] })
            }
            OrganizationType.CURA_ORGANIZATION -> {
                val organizations = supplierOrganizations.organizationMap
                ActivityMapper.map(procedureRequest, procedureRequest.performer?.id?.idPart?.let { organizations[it] })
            }
        }
    }

    internal fun getActivitiesForPathway(citizenId: Id,
                                         pathwayId: Id,
                                         includeActivities: PathwayActivityInclusion,
                                         organizationType: OrganizationType): List<ActivityDTO> {
        // Unwraps one entry of the multi-pathway result by idPart. A pathway with no activities
        // gives an empty list.
        return getActivitiesForPathways(citizenId, listOf(pathwayId), includeActivities, organizationType).get(pathwayId.idPart)?.toList() ?: listOf()
    }

    /**
     * Result keys are pathway idParts. The pause is read once per call and applied to every
     * activity. NO_ACTIVITIES skips the entity search but still runs the organization and pause
     * lookups, with an empty request list.
     */
    internal fun getActivitiesForPathways(citizenId: Id, pathwayIds: List<Id>,
                                          includeActivityStatus: PathwayActivityInclusion,
                                          organizationType: OrganizationType): MultiMap<String /*Pathway Id*/, ActivityDTO> {
        val result = MultiMap<String, ActivityDTO>()
        val procedureRequests = when (includeActivityStatus) {
            PathwayActivityInclusion.OPEN_ACTIVITIES -> fetchProcedureRequestsForPathways(pathwayIds, DateHelper.localNowEndOfDay)
            PathwayActivityInclusion.ALL_ACTIVITIES -> fetchProcedureRequestsForPathways(pathwayIds)
            PathwayActivityInclusion.NO_ACTIVITIES -> listOf()
        }
        val orgMap = readSupplierOrganizations(procedureRequests, organizationType)
        val pause = getPause(citizenId)

        procedureRequests.forEach { procedure ->
            val activity = mapActivityAndOrganization(procedure, orgMap)
            // Every request here was found by pathway, so a missing pathway stops the whole call
            // with PlatformServiceException.
            val pathwayId = procedure.pathway
                ?: throw PlatformServiceException("Required value for field: pathwayId of type: ${Reference::class.simpleName} not found for resource: ${procedure.id}")
            result.put(pathwayId.id.idPart, addPauseToActivity(citizenId, activity, pause))
        }

        return result
    }

    /**
     * Filters only by pathway and ordered status, with no activity-category condition, unlike the
     * citizen searches. The end date works the same way as in getCuraGrantedProcedureRequests.
     */
    private fun fetchProcedureRequestsForPathways(pathwayIds: List<Id>, endDate: LocalDateTime? = null): List<CuraGrantedProcedureRequest> {
        val search = SearchArgument()
                .addCondition(CuraGrantedProcedureRequest.SP_PATHWAY.hasAnyOfIds(pathwayIds))
                .addCondition(CuraGrantedProcedureRequest.SP_STATUS.hasCodes(ORDERED_ACTIVITY_STATUS_CODES))
        if (endDate != null) {
            search.addCondition(DateTimeCondition("period", DateTimeConditionMatch.ONLY_PERIOD).afterOrEquals(endDate).orIsMissing())
        }
        return curaEntityService.search(CuraGrantedProcedureRequest::class, search)
    }

    /**
     * Unlike the two-argument overload, takes the pause and citizen id from the caller instead of
     * searching for the pause per request.
     */
    private fun mapAndAddPauseToActivity(request: CuraGrantedProcedureRequest,
                                         organizationType: OrganizationType,
                                         pause: ActivityPauseDTO?,
                                         citizenId: Id): ActivityDTO {
        val orgMap = readSupplierOrganizations(listOf(request), organizationType)
        val activityDTO = mapActivityAndOrganization(request, orgMap)
        return addPauseToActivity(citizenId, activityDTO, pause)
    }

    /**
     * Changes the given DTO in place and returns it. Pause fields are set only when a pause
     * exists, has not started in the future, has not ended in the past and lists this activity. A
     * null start or end leaves that side unbounded.
     */
    private fun addPauseToActivity(citizenId: Id,
                                   activity: ActivityDTO,
                                   pause: ActivityPauseDTO?): ActivityDTO {
        if (pause != null) {
            // Now is taken in the server's default time zone, the same way band timestamps are
            // converted.
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            if (pause.start != null) {
                val start = pause.start
                    ?: throw PlatformServiceException("Required value for field: activity.start of type: ${LocalDateTime::class.simpleName} not found for resource: $citizenId")
                // Example: a pause starting tomorrow returns the activity unmarked even if it is
                // listed.
                if (start > now) {
                    // The pause is in the future
                    return activity
                }
            }
            if (pause.end != null) {
                val end = pause.end
                    ?: throw PlatformServiceException("Required value for field: activity.end of type: ${LocalDateTime::class.simpleName} not found for resource: $citizenId")
                // Example: a pause that started last week and ended yesterday returns the activity
                // unmarked.
                if (end < now) {
                    // The pause has expired
                    return activity
                }
            }
            // Pause entries are matched to the activity by comparing idPart values.
            if (pause.activities.any { it.id.idPart == activity.id.idPart }) {
                activity.pauseStart = pause.start
                activity.pauseEnd = pause.end
                return activity
            }
        }
        return activity
    }

    /**
     * Only the first pause returned by the search is used, so which pause applies when a citizen
     * has several depends on the search's result order. INCLUDE_ENTRY_ITEM loads the referenced
     * entries with the search.
     */
    private fun getPause(citizenId: Id): ActivityPauseDTO? {
        val pauses = curaEntityService.search(CuraActivityPause::class,
            SearchArgument()
                .addCondition(CuraActivityPause.SP_SUBJECT.hasId(citizenId))
                .addInclude(CuraActivityPause.INCLUDE_ENTRY_ITEM)
        )
        return if (pauses.isNotEmpty()) {
            ActivityPauseMapper.map(pauses[0])
        } else {
            null
        }
    }

    companion object {
        /**
         * The four categories used by the citizen-level searches.
         * getGrantedProcedureRequestsBeforeDateForCitizen can drop ASSISTIVE_AIDS from them.
         */
        val ACTIVITY_CATEGORY_CODES = listOf(
                ActivityCategoryValueSet.ASSISTIVE_AIDS.code,
                ActivityCategoryValueSet.GROUP_SESSION.code,
                ActivityCategoryValueSet.STANDARD_ACTIVITY.code,
                ActivityCategoryValueSet.PROVIDERLESS_ACTIVITY.code,
        )

        /**
         * REQUESTED and ACCEPTED together count as ordered. Every granted-request search here
         * filters on these two.
         */
        val ORDERED_ACTIVITY_STATUS_CODES = listOf(
                ProcedureRequestStatusEnum.REQUESTED.code, ProcedureRequestStatusEnum.ACCEPTED.code)
    }
}
