/*
 * Builds the metadata for an order pathway's activity edit dialog from one activity configuration,
 * the care plan and a follow-up configuration map. setup passes each configuration field into the
 * ActivityEditDialogMetaDataDTO builder and calls the helpers below for date bounds, supplier
 * types, the amount check and follow-up. OrderPathwayCommonFieldsMapper also calls the start-date
 * helper, so changing it changes the pathway-level metadata too.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.modules.activitymodule.ActivityFollowupTypeEnum
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityEditDialogMetaDataDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata.PathwayDateMetadata
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.pathway.metadata.PathwayMetadataSupplierTypes
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityFollowupTypeConfiguration
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivitySupplierTypeConfigurationDTO
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet

class OrderPathwayActivityMetadataSetup {
  companion object {

    /**
     * Recomputes every flag from activityConfiguration on each call and passes
     * currentActivityCount straight to setCount.
     */
    fun setup(
        carePlanEntity:CuraCarePlan,
        activityConfiguration: ActivityConfigurationItem,
        activityFollowupTypeMap: Map<String, ActivityFollowupTypeConfiguration>,
        currentActivityCount: Int
    ): ActivityEditDialogMetaDataDTO {
      // Scheduling and category values are compared exactly. Delayed start needs "Booking", and
      // supplier distribution needs "Planning" plus a countable amount. Planning system and
      // provider are both off for assistive aids and providerless activities. Follow-up is on
      // unless getFollowupType resolves to none, so an activity absent from the follow-up map
      // still gets follow-up, because it resolves to unstructured. Null supplier types become an
      // empty list. useprices is passed unchanged as the municipality block's second argument.
      return ActivityEditDialogMetaDataDTO
        .builder()

        .amountsAllowed(!activityConfiguration.amounts.isNullOrEmpty())

        .competenceAllowed(
          activityConfiguration.competence != null &&
            activityConfiguration.competence != ActivityCompetenceLevelValueSet.NO_COMPETENCE.code)

        .delayedStartAllowed(activityConfiguration.scheduling == "Booking")

        .endDate(setupEndDateActivityMetadata(carePlanEntity))

        .followup(
          getFollowupType(activityConfiguration, activityFollowupTypeMap) != ActivityFollowupTypeEnum.none,
          false
        )

        .dstReportingAllowed(activityConfiguration.activityCategory == ActivityCategoryValueSet.GROUP_SESSION)

        .hasGroupSessionActivities(activityConfiguration.activitylist != null)

        .hasSksCodes(!activityConfiguration.skscodes.isNullOrEmpty())

        .hasSubactivities(!activityConfiguration.subactivities.isNullOrEmpty())

        .householdServiceAllowed(activityConfiguration.householdservice)

        .mincompetence(ActivityCompetenceLevelValueSet.get(activityConfiguration.mincompetence))

        .municipalityBlockAllowed(
          !activityConfiguration.hidemunicipalityblock && !activityConfiguration.disallowproviders &&
            activityConfiguration.activityCategory != ActivityCategoryValueSet.ASSISTIVE_AIDS,
          activityConfiguration.useprices)

        .planningSystemAllowed(
          activityConfiguration.activityCategory != ActivityCategoryValueSet.ASSISTIVE_AIDS &&
            activityConfiguration.activityCategory != ActivityCategoryValueSet.PROVIDERLESS_ACTIVITY)

        .providerAllowed(
          activityConfiguration.activityCategory != ActivityCategoryValueSet.ASSISTIVE_AIDS &&
            activityConfiguration.activityCategory != ActivityCategoryValueSet.PROVIDERLESS_ACTIVITY)

        .pricesAllowed(activityConfiguration.useprices)

        .rateLevelAllowed(activityConfiguration.showratelevel)

        .supplierDistributionAllowed(
          activityConfiguration.scheduling == "Planning" &&
            isNotNoAmount(activityConfiguration))

        .supplierTypes(setupSupplierTypes(activityConfiguration.suppliertypes ?: mutableListOf()))

        .startDate(setupStartDateActivityMetadata(carePlanEntity))

        .targetGroupsAllowed(activityConfiguration.showtargetgroups)

        .transportationAllowed(activityConfiguration.istransportationrightallowed)

        .setCount(currentActivityCount)
        .build()
    }

    /**
     * Passes the configured supplier types through as given, with no filtering.
     */
    fun setupSupplierTypes (supplierTypesConfigurations:List<ActivitySupplierTypeConfigurationDTO>):
      PathwayMetadataSupplierTypes {
      return PathwayMetadataSupplierTypes
        .builder()
        .configuredSupplierTypes(supplierTypesConfigurations)
        .build()
    }

    /**
     * The start date is always required, and its bounds are the care plan period's start and end
     * as they are, so an open-ended plan has a null upper bound.
     */
    fun setupStartDateActivityMetadata(carePlanEntity:CuraCarePlan):PathwayDateMetadata {

      return PathwayDateMetadata
              .builder()
              .min(carePlanEntity.period.start)
              .max(carePlanEntity.period.end)
              .required(true)
              .build()
    }

    /**
     * Uses the same bounds as the start date, but the end date is required only when the care plan
     * period has an end.
     */
    fun setupEndDateActivityMetadata(carePlanEntity:CuraCarePlan):PathwayDateMetadata {

      return PathwayDateMetadata
              .builder()
              .min(carePlanEntity.period.start)
              .max(carePlanEntity.period.end)
              .required(carePlanEntity.period.end !=null)
              .build()
    }

    /**
     * Returns true only when some amount has a type other than "no_amount" or "voucher". Amounts
     * of types [no_amount, voucher] filter to nothing and give false, and null or empty amounts
     * also give false.
     */
    fun isNotNoAmount(activityConfiguration: ActivityConfigurationItem): Boolean{
      return activityConfiguration.amounts?.filter { it.type !="no_amount" && it.type != "voucher"}?.isNotEmpty() ?: false
    }

    /**
     * Resolves the follow-up type in order: the entry for the activity name, then that entry's
     * value for the activity variant, then its no-variant value. Each miss falls back to
     * unstructured.
     */
    fun getFollowupType(
        activityConfiguration: ActivityConfigurationItem,
        activityFollowupTypeMap: Map<String, ActivityFollowupTypeConfiguration>
    ): ActivityFollowupTypeEnum {
        val activityFollowupTypeConfiguration = activityFollowupTypeMap[activityConfiguration.name]
            ?: return ActivityFollowupTypeEnum.unstructured

        // Check if the variant is available, and return it if so
        return activityFollowupTypeConfiguration.variants?.get(activityConfiguration.variant)
            // If there is no variant, check and return the no-variant, or default to unstructured
            ?: activityFollowupTypeConfiguration.noVariant
            // If neither is found, return unstructured
            ?: ActivityFollowupTypeEnum.unstructured
    }
  }
}
