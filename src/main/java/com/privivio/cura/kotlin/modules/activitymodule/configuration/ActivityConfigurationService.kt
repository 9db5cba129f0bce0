/*
 * Loads activity and pathway configuration from system settings and adds derived state to each
 * activity item. For activity items, every settings key in a fixed table is read. Each item's code
 * is checked against the value set paired with that key to set isExpired. Its configured dates are
 * compared with local now to set isConfigurationActiveNow, and it is given a category. Only items
 * that are unexpired and active are returned, keyed by ActivityConfigurationKeyHelper. Pathway
 * lookups read a separate setting and flatten a pathway's per-service type lists. The class holds
 * no state besides the two injected services.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingType
import com.privivio.cura.kotlin.libraries.extensions.atEndOfDay
import com.privivio.cura.kotlin.libraries.extensions.atStartOfDay
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.ChildrenAndYouthActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.FunctioningActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.GroupSessionActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.HealthActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.OtherActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.PreventiveActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.SocialActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets.TrainingActivityValueSet
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfiguration
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationType
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityFollowupTypeConfiguration
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.PathwayConfiguration
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.PathwayConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.util.ActivityConfigurationKeyHelper
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ActivityConfigurationService(
    private val systemSettingsService: ISystemSettingsService,
    private val valueSetService: IValueSetService,
) {

    /**
     * Pairs the category given to the items of one settings key with the value set whose lookup
     * decides whether their codes are still valid.
     */
    data class ActivityTypeInfo(val category: ActivityCategoryValueSet, val valueSet: ValueSetDeclaration)

    companion object {
        /**
         * Settings key to type info. When items from different keys produce the same key,
         * associateBy keeps the item that comes later in this table's iteration order.
         */
        private val CONFIGURATION_TYPE_MAP = mapOf<String, ActivityTypeInfo>(
            "Activities/fsiii-functioning-services" to ActivityTypeInfo(ActivityCategoryValueSet.STANDARD_ACTIVITY, FunctioningActivityValueSet()),
            "Activities/fsiii-health-services" to ActivityTypeInfo(ActivityCategoryValueSet.STANDARD_ACTIVITY, HealthActivityValueSet()),
            "Activities/fsiii-preventive-activities" to ActivityTypeInfo(ActivityCategoryValueSet.STANDARD_ACTIVITY, PreventiveActivityValueSet()),
            "Activities/fsiii-training-activities" to ActivityTypeInfo(ActivityCategoryValueSet.STANDARD_ACTIVITY, TrainingActivityValueSet()),
            "Activities/other-services" to ActivityTypeInfo(ActivityCategoryValueSet.STANDARD_ACTIVITY, OtherActivityValueSet()),
            "Activities/social-activities" to ActivityTypeInfo(ActivityCategoryValueSet.STANDARD_ACTIVITY, SocialActivityValueSet()),
            "Activities/children-and-youth-activities" to ActivityTypeInfo(ActivityCategoryValueSet.STANDARD_ACTIVITY, ChildrenAndYouthActivityValueSet()),
            "Activities/group-session-services" to ActivityTypeInfo(ActivityCategoryValueSet.GROUP_SESSION, GroupSessionActivityValueSet())
        )
    }
    /**
     * The name match is exact and case-sensitive. Returns null when no pathway has the name, and
     * the first match when several share it.
     */
    @Throws(PlatformServiceException::class)
    fun getPathwayConfigurationItem(carePlanName: String): PathwayConfigurationItem? {
        return getPathwayConfiguration().pathways.find { carePlanName.equals(it.name, ignoreCase = false) }
    }

    /**
     * A null pathway yields an empty list. Null service lists are dropped, and the rest are joined
     * in the order below with duplicates kept.
     */
    fun getPathwayConfiguredActivityTypes(pathwayConfigurationItem: PathwayConfigurationItem?): List<ActivityConfigurationType> {
        return listOfNotNull(
            pathwayConfigurationItem?.functioningservices,
            pathwayConfigurationItem?.healthservices,
            pathwayConfigurationItem?.groupsessionservices,
            pathwayConfigurationItem?.otherservices,
            pathwayConfigurationItem?.preventiveservices,
            pathwayConfigurationItem?.trainingservices,
            pathwayConfigurationItem?.socialservices
        ).flatten()
    }

    /**
     * Every item of every table key is enriched first, then expired or currently inactive items
     * are dropped. For example, an item whose code is gone from its value set is dropped even if
     * its dates are current.
     */
    @Throws(PlatformServiceException::class)
    fun getAllActivityConfigurationItemsByActivityTypeId(): Map<String, ActivityConfigurationItem> {
        return CONFIGURATION_TYPE_MAP.flatMap { (type, info) ->
            updateActivityConfigurationForType(type, info.category, info.valueSet)
        }.filter { item -> !item.isExpired && item.isConfigurationActiveNow }.associateBy { item ->
            ActivityConfigurationKeyHelper.getKey(item)
        }
    }

    /**
     * Decodes the setting as a JSON object of string keys using default Json settings, so a field
     * unknown to ActivityFollowupTypeConfiguration makes decoding throw.
     */
    @Throws(PlatformServiceException::class)
    fun getActivityFollowupTypes(): Map<String, ActivityFollowupTypeConfiguration> {
        return Json.decodeFromString(
            MapSerializer(
                String.Companion.serializer(),
                ActivityFollowupTypeConfiguration.serializer()
            ),
            systemSettingsService.getSettings("ActivityFollowupType", SystemSettingType.SYSTEM)
        )
    }

    /**
     * Read from settings on every call, including each getPathwayConfigurationItem lookup.
     */
    @Throws(PlatformServiceException::class)
    fun getPathwayConfiguration(): PathwayConfiguration {
        return systemSettingsService.getSettings(
            "Activities/pathway-services",
            SystemSettingType.SYSTEM,
            PathwayConfiguration.serializer(),
        )
    }


    /**
     * Mutates the decoded items in place and returns that same list, so callers see the derived
     * fields set here.
     */
    @Throws(PlatformServiceException::class)
    private fun updateActivityConfigurationForType(type: String, category: ActivityCategoryValueSet, activityValueSet: ValueSetDeclaration): List<ActivityConfigurationItem> {

        val config = systemSettingsService.getSettings(type, SystemSettingType.SYSTEM, ActivityConfiguration.serializer())

        // The lookup is fetched once per settings key, not once per item. run lets
        // getValueSetCodeOrNull be called on it directly.
        valueSetService.getValueSetLookUpByDeclaration(activityValueSet).run {
            for (item in config.activities) {
                // A null code throws IllegalArgumentException, which aborts the whole load rather
                // than skipping the item.
                requireNotNull(item.code) { "Activity configuration cannot have null code: ${ActivityConfigurationKeyHelper.getKey(item)}" }

                // Strips leading dashes only, so "--Walk" becomes "Walk". A null name stays null.
                item.name = item.name?.trimStart('-')

                // An item counts as expired when its code is absent from the value set.
                item.isExpired = getValueSetCodeOrNull(item.code!!) == null

                // Widening start to the start of its day and end to the end of its day makes both
                // boundary days fully active.
                val startDate = DateHelper.convertDateString(item.configurationstartdate)?.atStartOfDay()
                val endDate = DateHelper.convertDateString(item.configurationenddate)?.atEndOfDay()

                // A missing bound is treated as open. For example, with no start and an end date
                // of yesterday, the end of yesterday is before now, so the item is inactive.
                item.isConfigurationActiveNow = (startDate == null || DateHelper.isBeforeLocalNow(startDate)) && (endDate == null || !DateHelper.isBeforeLocalNow(endDate)  )

                // Only standard activities that disallow providers become providerless. Every
                // other item keeps the category from the table.
                if(item.disallowproviders && category == ActivityCategoryValueSet.STANDARD_ACTIVITY) {
                    item.activityCategory = ActivityCategoryValueSet.PROVIDERLESS_ACTIVITY
                } else {
                    item.activityCategory = category
                }
            }
        }

        // Expired and inactive items are still in this list. Filtering happens in
        // getAllActivityConfigurationItemsByActivityTypeId.
        return config.activities
    }
}
