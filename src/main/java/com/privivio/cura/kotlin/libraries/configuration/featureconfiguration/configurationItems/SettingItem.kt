/*
 * Enum that pairs each setting with a string key, read through key.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems

enum class SettingItem(val key: String) {
    ORGANIZATIONAL_SHIELDING_ENABLED("enableOrganizationalShielding")
}
