/*
 * Scopes for a setting lookup; each constant's name is sent as the lookup type.
 */
package com.privivio.cura.kotlin.libraries.configuration.systemsettings

enum class SystemSettingType {
    USER, SYSTEM, ORGANIZATION, INTERNAL
}
