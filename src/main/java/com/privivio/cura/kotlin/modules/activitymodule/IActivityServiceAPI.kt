package com.privivio.cura.kotlin.modules.activitymodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto.ActivityAmountDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityEditDialogDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityGroupDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityStatus
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityTargetGroup
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.DebtorDefinition
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.Municipalities
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationType
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType
import kotlinx.datetime.LocalDateTime

interface IActivityServiceAPI {
    /**
     * Access to create and modify activities.
     */
    @Throws(PlatformServiceException::class)
    fun saveActivity(activity: ActivityEditDialogDTO)

    /**
     * Access to create and modify activities.
     */
    @Throws(PlatformServiceException::class)
    fun saveActivities(activities: List<ActivityEditDialogDTO>)

    /**
     * Returns a list view of all activities that meet the criterias
     *
     * @param activityIds Required : Identifies activities to be found.
     * @param organizationType Required : defines eventual holding organization if more than one organization is required
     */
    @Throws(PlatformServiceException::class)
    fun getActivities(
        activityIds: List<Id>,
        organizationType: OrganizationType
    ): List<ActivityDTO>

    /**
     * Returns a list view of all activities that meet the criterias
     *
     * @param citizenId Required: Identifies the citizen that the activities are related to.
     * @param activityStatuses Optional : status of the activities to be found.
     * @param organizationType Required : defines eventual holding organization if more than one organization is required
     * @param includePathwayActivities Required: determines if pathway activities should/can be included in the result
     */
    @Throws(PlatformServiceException::class)
    fun getActivities(
        citizenId: Id,
        activityStatuses: ActivityStatus,
        organizationType: OrganizationType,
        includePathwayActivities: Boolean
    ): List<ActivityDTO>

    /**
     * Returns an activity that was found based on its id.
     *
     * @param activityId Required : Identifier of the activity.
     * @param organizationType Required : defines eventual holding organization if more than one organization is required
     */
    @Throws(PlatformServiceException::class)
    fun getActivity(activityId: Id, organizationType: OrganizationType): ActivityDTO

    /**
     * Loads bands based on ids of their related plans.
     *
     * @param plannedProcedureRequestIds Identifiers of the planned procedure requests
     * @return Resolved bands
     */
    @Throws(PlatformServiceException::class)
    fun getBandsForPlans(plannedProcedureRequestIds: List<Id>): List<BandDTO>

    /**
     * Loads municipalities connected to the application.
     *
     * @return Municipality codes
     */
    @Throws(PlatformServiceException::class)
    fun getMunicipalities(): List<CodeDTO<Municipalities>>

    /**
     * This method aggregates all available activity-groups and creates a corresponding model.
     *
     * @param citizenId Identifies the citizen that the order belongs to. Required.
     * @param organizationType Required : defines eventual holding organization if more than one organization is required
     */
    @Throws(PlatformServiceException::class)
    fun getOpenActivityGroups(citizenId: Id, organizationType: OrganizationType): List<ActivityGroupDTO>

    /**
     * Fetches activity names for the given [orderIds].
     * Returns a map where the key is the order ID and the value is the corresponding activity name DTO.
     *
     * @param orderIds A list of order IDs.
     * @return A map where the key is the order ID and the value is the corresponding activity name, they may be missing.
     */
    @Throws(PlatformServiceException::class)
    fun getActivityNamesForOrders(orderIds: List<Id>): Map<Id, ActivityNameDTO?>

    /**
     * Fetches activity names for the given [grantIds].
     * Returns a map where the key is the grant ID and the value is the corresponding activity name DTO.
     *
     * @param grantIds A list of grant IDs.
     * @return A map where the key is the grant ID and the value is the corresponding activity name, they may be missing.
     */
    @Throws(PlatformServiceException::class)
    fun getActivityNamesForGrants(grantIds: List<Id>): Map<Id, ActivityNameDTO?>

    /**
     * Fetches delivery instructions for the given [activityIds].
     * Returns a map where the key is the activity ID and the value is the corresponding delivery instruction.
     *
     * @param activityIds A list of activity IDs.
     * @return A map where the key is the activity ID and the value is the corresponding delivery instruction.
     */
    @Throws(PlatformServiceException::class)
    fun getDeliveryInstructionsForActivities(activityIds: List<Id>): Map<Id, ActivityDeliveryInstructionsDTO?>

    /**
     * Fetches bands related to [citizenId].
     *
     * @param citizenId A citizen's Id.
     * @return Returns a list of bands for the specified citizen. Can contain inactive bands.
     */
    @Throws(PlatformServiceException::class)
    fun getBandsForCitizen(citizenId: Id): List<BandDTO>

    /**
     * Fetches Band from a [bandId].
     *
     * @param bandId Band's Id.
     * @return Returns the band with the specified id.
     */
    @Throws(PlatformServiceException::class)
    fun getBandById(bandId: Id): BandDTO

    /**
     * @param citizenId A citizen's ID.
     * @param activeBefore The target date to fetch the earliest active started date by.
     * @param excludeAidActivities Whether aid activities are left out; defaults to false.
     * @return Returns the activity amounts for prognosis.
     */
    @Throws(PlatformServiceException::class)
    fun getAmountsForActiveActivitiesBeforeDateForCitizen(
        citizenId: Id,
        activeBefore: LocalDateTime,
        excludeAidActivities: Boolean? = false,
    ): List<ActivityAmountDTO>

    /**
     * @param paymentMunicipalityCode The paymentMunicipalityCode of a citizen.
     * @return Returns a list of available debtor definitions for a citizen's municipality.
     */
    @Throws(PlatformServiceException::class)
    fun getDebtorsByPaymentMunicipalityCode(paymentMunicipalityCode: String?): List<CodeDTO<DebtorDefinition>>

    /**
     * Platform will only return one pathway-id from an orderId. The activity can be included in several.
     *
     * @param orderIds plannedRequestIds
     * @return Map with Order Id as key, pathway Id as value.
     */
    @Throws(PlatformServiceException::class)
    fun getGrantedProcedureRequestIdsFromOrder(orderIds: List<Id>): Map<Id, Id>

    /**
     * Returns the target groups in the auto-suggestion format.
     *
     * @return The target groups.
     * @throws [PlatformServiceException] If an error occurs.
     */
    @Throws(PlatformServiceException::class)
    fun getTargetGroups(): ValueSetSelectableGroupsDTO<CodeDTO<ActivityTargetGroup>, ActivityTargetGroup>

    /**
     * Counts a manual pathway's activities based on given activity types
     *
     * @return ActivityConfigurationType as key, count of activities as value.
     */
    @Throws(PlatformServiceException::class)
    fun getActivitiesCountForPathway(
        carePlanId: Id,
        pathwayConfiguredActivityTypes: List<ActivityConfigurationType>
    ): Map<ActivityConfigurationType, Int>
}
