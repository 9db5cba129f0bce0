package com.privivio.cura.kotlin.modules.activitymodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.OrderPathwayActivitiesPageDTO
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayActivityInclusion
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayDTO
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayStatus
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType

/**
 * Reads pathways by id, by several ids or by citizen. includeActivities selects whether
 * activities, only their amount, or neither are loaded. organizationType picks the holding
 * organization when more than one applies. A null pathwayStatus in getPathwaysForCitizen leaves
 * the status unfiltered, as its doc marks it optional. getOrderPathwayActivitiesPage returns null
 * when the pathway is not an order pathway, so callers must handle that case. All methods can
 * throw PlatformServiceException.
 */
interface IPathwayServiceAPI {
    /**
     * View a single pathway.
     *
     * @param pathwayId Required : Pathway identification.
     * @param includeActivities Defines whether activities belonging to the Pathway, their amount or neither should be included.
     * @param organizationType Required : defines eventual holding organization if more than one organization is required
     *
     * @return The pathway with the given id.
     */
    @Throws(PlatformServiceException::class)
    fun getPathway(pathwayId: Id, includeActivities: PathwayActivityInclusion, organizationType: OrganizationType): PathwayDTO

    /**
     * View pathways.
     *
     * @param pathwayIds required : Pathway's identification.
     * @param includeActivities Defines whether activities belonging to the Pathway, their amount or neither should be included.
     * @param organizationType Required : defines eventual holding organization if more than one organization is required
     *
     * @return The pathways with the given ids.
     */
    @Throws(PlatformServiceException::class)
    fun getPathways(pathwayIds: List<Id>, includeActivities: PathwayActivityInclusion, organizationType: OrganizationType) : List<PathwayDTO>


    /**
     * View pathways.
     *
     * @param citizenId required : Identifies the citizen.
     * @param pathwayStatus Optional : status of the pathways to be found.
     * @param includeActivities Defines whether activities belonging to the Pathway, their amount or neither should be included.
     * @param organizationType Required : defines eventual holding organization if more than one organization is required
     *
     * @return The pathways of the given citizen.
     */
    @Throws(PlatformServiceException::class)
    fun getPathwaysForCitizen(citizenId: Id, pathwayStatus: PathwayStatus?, includeActivities: PathwayActivityInclusion, organizationType: OrganizationType) : List<PathwayDTO>


    /**
     * Load pathway details page for an order pathway.
     *
     * @param pathwayId Required : identifies the pathway.
     * @param practitionerId Required : identifies the practitioner.
     * @param loginOrganizationId Required : identifies the login organization.
     *
     * @return [OrderPathwayActivitiesPageDTO] The pathway details page for an order pathway. May be missing if the pathway is not an order pathway.
     */
    @Throws(PlatformServiceException::class)
    fun getOrderPathwayActivitiesPage(pathwayId: Id, practitionerId: Id, loginOrganizationId: Id): OrderPathwayActivitiesPageDTO?
}
