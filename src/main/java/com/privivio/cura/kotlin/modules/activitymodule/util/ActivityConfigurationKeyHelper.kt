/*
 * Builds lookup keys for activity configurations by joining the trimmed code, system and variant,
 * with null parts counted as empty. The configuration type overload and the item overload both
 * pass through the three-string overload, so a type and an item with matching fields produce the
 * same key.
 */
package com.privivio.cura.kotlin.modules.activitymodule.util

import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationType

class ActivityConfigurationKeyHelper {
    companion object {
        fun getKey(activityConfiguration: ActivityConfigurationType): String {
            return getKey(activityConfiguration.code, activityConfiguration.system, activityConfiguration.variant)
        }

        fun getKey(activityConfigurationItem: ActivityConfigurationItem): String {
            return getKey(activityConfigurationItem.code, activityConfigurationItem.system, activityConfigurationItem.variant)
        }

        fun getKey(
            code: String?,
            system: String?,
            variant: String?
        ): String {
            // No separator is placed between the parts, so code " A1 ", system null and variant
            // "x" give "A1x".
            return listOf(code, system, variant).joinToString(separator = "") { normalize(it) }
        }

        fun normalize(configurationValue: String?) =
            configurationValue?.trim() ?: ""
    }
}
