/*
 * Turns stored care plans into pathway DTOs. Each plan is read or searched through the entity
 * service, all supplier organizations are resolved in one batch call to the organization service,
 * and each plan is mapped together with its supplier's organization. When the caller asks for
 * activities, they are fetched in one call to the activity service and attached to each DTO by the
 * id part of its plan id. The citizen query filters on a fixed pair of status codes (pending and
 * active). The order page is assembled from the plan, the plan's configuration, activity counts
 * and three mappers.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeConditionMatch
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.ActivityService
import com.privivio.cura.kotlin.modules.activitymodule.configuration.ActivityConfigurationService
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.OrderPathwayActivitiesPageDTO
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.OrderPathwayActivityMapper
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.OrderPathwayCommonFieldsMapper
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.OrderPathwayMapper
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayActivityInclusion
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayDTO
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayMapper
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayStatus
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationTypes
import com.privivio.cura.kotlin.valuesets.dstu2.CarePlanStatusEnum

import kotlinx.datetime.LocalDateTime

public class PathwayService(
	private val activityService: ActivityService,
	private val activityConfigurationService: ActivityConfigurationService,
	private val curaEntityService: ICuraEntityService,
	private val organizationService: IOrganizationServiceAPI
) : IPathwayServiceAPI {
	/**
	 * Fails with PlatformServiceException when the plan has no supplier, because organization
	 * lookup needs its id; the supplier check runs before any activity lookup.
	 */
	@Throws(PlatformServiceException::class)
	override fun getPathway(
		pathwayId: Id,
		includeActivities: PathwayActivityInclusion,
		organizationType: OrganizationType
	): PathwayDTO {
		val entity = curaEntityService.read(CuraCarePlan::class, pathwayId)

		val supplier = entity.supplier
			?: throw PlatformServiceException(
				"Required value for field: supplier of type: ${Reference::class.simpleName} not found for resource: ${entity.id}"
			)

		// Sends a one-element id list, so the returned OrganizationTypes holds at most this
		// supplier.
		val organizationTypes = organizationService.getOrganizationTypes(listOf(supplier.id), organizationType)

		val pathwayDTO = mapPathwayAndOrganization(entity, organizationTypes)

		// NO_ACTIVITIES leaves activities at whatever the mapper set; every other inclusion value
		// is forwarded to the activity service.
		if (includeActivities != PathwayActivityInclusion.NO_ACTIVITIES) {
			pathwayDTO.activities = activityService.getActivitiesForPathway(
				entity.subject.id,
				pathwayId,
				includeActivities,
				organizationType
			)
		}

		return pathwayDTO
	}

	@Throws(PlatformServiceException::class)
	override fun getPathways(
		pathwayIds: List<Id>,
		includeActivities: PathwayActivityInclusion,
		organizationType: OrganizationType
	): List<PathwayDTO> {
		// Any plan without a supplier aborts the whole batch inside the map below, before the
		// organization service is called.
		val entities = fetchCarePlans(pathwayIds)

		val organizationTypes =
			organizationService.getOrganizationTypes(
				entities.map {
					(it.supplier
						?: throw PlatformServiceException(
							"Required value for field: supplier of type: ${Reference::class.simpleName} not found for resource: ${it.id}"
						)).id
				},
				organizationType
			)

		val pathwayDTOs = entities.map { mapPathwayAndOrganization(it, organizationTypes) }

		// The isNotEmpty guard matters because entities[0] below would throw on an empty result.
		if (includeActivities != PathwayActivityInclusion.NO_ACTIVITIES && entities.isNotEmpty()) {
			// The first plan's subject is passed as the citizen for the whole batch, and the
			// requested ids are passed rather than the ids read back.
			val activitiesMultiMap = activityService
				.getActivitiesForPathways(
					entities[0].subject.id,
					pathwayIds,
					includeActivityStatus = includeActivities,
					organizationType = organizationType
				)

			pathwayDTOs.forEach {
				// Plans with no entry in the multimap get null activities rather than an empty
				// list.
				it.activities = activitiesMultiMap[it.id.idPart]?.toList()
			}
		}
		return pathwayDTOs
	}

	@Throws(PlatformServiceException::class)
	override fun getPathwaysForCitizen(
		citizenId: Id,
		pathwayStatus: PathwayStatus?,
		includeActivities: PathwayActivityInclusion,
		organizationType: OrganizationType
	): List<PathwayDTO> {
		// Only OPEN adds the end-of-today period filter. Any other status, including null,
		// searches without a date condition. The status codes searched are always
		// OPEN_PATHWAY_STATUS_CODES.
		val endOfDay = if (pathwayStatus == PathwayStatus.OPEN) {
			DateHelper.localNowEndOfDay
		} else {
			null
		}

		val pathways = getPathways(citizenId, OPEN_PATHWAY_STATUS_CODES, endOfDay, organizationType)

		// Skipping the call on an empty result avoids an activity query with no pathway ids.
		if (pathways.isNotEmpty() && includeActivities != PathwayActivityInclusion.NO_ACTIVITIES) {
			val activities = activityService.getActivitiesForPathways(
				citizenId = citizenId,
				pathwayIds = pathways.map { it.id },
				includeActivityStatus = includeActivities,
				organizationType = organizationType
			)

			pathways.forEach {
				it.activities = activities[it.id.idPart]?.toList()
			}
		}

		return pathways
	}

	@Throws(PlatformServiceException::class)
	override fun getOrderPathwayActivitiesPage(
		pathwayId: Id,
		practitionerId: Id,
		loginOrganizationId: Id
	): OrderPathwayActivitiesPageDTO {
		val entity = fetchCarePlanForPathwayActivities(pathwayId = pathwayId)
		// The plan's name is the key into the pathway configuration, and the configured activity
		// types derived from it drive both the counts and the mappers.
		val pathwayConfig = activityConfigurationService.getPathwayConfigurationItem(entity.name)
		val configuredActivityByActivityType =
			activityConfigurationService.getPathwayConfiguredActivityTypes(pathwayConfig)
		val countByActivityType =
			activityService.getActivitiesCountForPathway(entity.id, configuredActivityByActivityType)
		val activitiesConfig = activityConfigurationService.getAllActivityConfigurationItemsByActivityTypeId()
		val followupTypes = activityConfigurationService.getActivityFollowupTypes()

		// The activity and common-field mappers receive the same plan, configured types and
		// activity configuration map, so their sections are built from one consistent set of
		// inputs.
		return OrderPathwayActivitiesPageDTO(
			pathway = OrderPathwayMapper.map(entity),
			activitySections = OrderPathwayActivityMapper.map(
				carePlanEntity = entity,
				pathwayConfiguredActivityTypes = configuredActivityByActivityType,
				pathwayConfigurationItem = pathwayConfig,
				activityTypeToActivityConfigurationsMap = activitiesConfig,
				activityFollowupTypeMap = followupTypes,
				pathwayActivityTypesWithCounts = countByActivityType,
				practitionerId = practitionerId,
				loginOrganizationId = loginOrganizationId
			),
			commonSection = OrderPathwayCommonFieldsMapper.map(
				carePlanEntity = entity,
				pathwayConfiguredActivityTypes = configuredActivityByActivityType,
				activityTypeToActivityConfigurationsMap = activitiesConfig
			)
		)
	}

	/**
	 * Builds a search on subject and status. An end-of-day cutoff, when given, adds a period
	 * condition.
	 */
	@Throws(PlatformServiceException::class)
	private fun getPathways(
		citizenId: Id,
		statusCodes: List<String>,
		endOfDay: LocalDateTime?,
		organizationType: OrganizationType
	): List<PathwayDTO> {
		val searchArgument = SearchArgument()
			.addCondition(
				CuraCarePlan.SP_SUBJECT.hasId(citizenId)
			)
			.addCondition(
				CuraCarePlan.SP_STATUS
					.hasCodes(*statusCodes.toTypedArray())
			)

		// Matches plans whose period is after or equal to the cutoff, or which have no period at
		// all, so plans without dates are kept.
		endOfDay?.also {
			searchArgument.addCondition(
				DateTimeCondition(
					"period", DateTimeConditionMatch.ONLY_PERIOD
				)
					.afterOrEquals(it)
					.orIsMissing()
			)
		}

		val entities = curaEntityService.search(CuraCarePlan::class, searchArgument)

		// Returns early on no matches, so the organization service is never called with an empty
		// id list.
		if (entities.isNotEmpty()) {
			val organizationTypes = organizationService.getOrganizationTypes(
				organizationIds = entities.map {
					(it.supplier
						?: throw PlatformServiceException(
							"Required value of type: ${Reference::class.simpleName}"
						)).id
				},
				organizationType = organizationType
			)

			return entities.map {
				mapPathwayAndOrganization(it, organizationTypes
				)
			}
		}

		return emptyList()
	}

	/**
	 * Picks the organization for a plan from whichever map the OrganizationTypes result says is
	 * filled, using the supplier id's id part as key. A supplier absent from that map gives the
	 * mapper a null organization.
	 */
	private fun mapPathwayAndOrganization(
		carePlanEntity: CuraCarePlan,
		supplierOrganizations: OrganizationTypes
	): PathwayDTO {
		// The when has no else branch, so adding an OrganizationType value requires a new branch
		// here.
		return when (supplierOrganizations.organizationType) {
			OrganizationType.COMBINED_ORGANIZATION -> {
				val combinedOrganizationMap = supplierOrganizations.combinedOrganizationMap
				PathwayMapper.map(
					carePlan = carePlanEntity,
					organization = combinedOrganizationMap[carePlanEntity.supplier?.id?.idPart]
				)
			}

			OrganizationType.CURA_ORGANIZATION -> {
				val organizationMap = supplierOrganizations.organizationMap
				PathwayMapper.map(
					carePlan = carePlanEntity,
					organization = organizationMap[carePlanEntity.supplier?.id?.idPart]
				)
			}
		}
	}

	@Throws(PlatformServiceException::class)
	private fun fetchCarePlans(pathwayIds: List<Id>): List<CuraCarePlan> =
		curaEntityService.read(CuraCarePlan::class, pathwayIds)

	/**
	 * Reads the plan with its supplier included so that resolvedResource is populated. It then
	 * reads the supplier's parent organization separately, because only its reference is
	 * available.
	 */
	@Throws(PlatformServiceException::class)
	private fun fetchCarePlanForPathwayActivities(pathwayId: Id): CuraCarePlan {
		val carePlan = curaEntityService
			.read(CuraCarePlan::class, pathwayId, listOf(CuraCarePlan.INCLUDE_SUPPLIER))

		val supplierOrganization: CuraOrganization? = carePlan.supplier?.resolvedResource
		val partOfOrganization = (supplierOrganization?.partOf?.id)
			?.let { curaEntityService.read(CuraOrganization::class, it) }

		// Produces "supplier name (parent name)". A missing supplier or parent renders as the text
		// null inside the template, for example "North Clinic (null)". Nothing is assigned when
		// the plan has no supplier reference.
		carePlan.supplier?.display =
			"${supplierOrganization?.name} (${partOfOrganization?.name})"

		return carePlan
	}

	public companion object {
		/**
		 * Pending and active care plans count as open pathways; the citizen search always uses
		 * these two codes.
		 */
		private val OPEN_PATHWAY_STATUS_CODES = listOf(
			CarePlanStatusEnum.PENDING.code,
			CarePlanStatusEnum.ACTIVE.code
		)
	}
}
