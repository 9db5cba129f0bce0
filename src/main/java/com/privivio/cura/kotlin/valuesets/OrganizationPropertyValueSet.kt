/*
 * Enumerates the property flags an organization can carry, such as care home or inclusion in the
 * admission report, as EnumCode entries; each code equals its entry name, and get resolves a code
 * string to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class OrganizationPropertyValueSet(override val code: String) : EnumCode
{
    CARE_HOME("CARE_HOME"),
    AUTHORITY("AUTHORITY"),
    ACTIVITY("ACTIVITY"),
    HEALTH_CARE_UNIT("HEALTH_CARE_UNIT"),
    HOME_CARE_UNIT("HOME_CARE_UNIT"),
    NO_MEDCOM_MESSAGES_UNIT("NO_MEDCOM_MESSAGES_UNIT"),
    SUBSCRIBE_TO_ADMISSION_AND_DISCHARGE_NOTIFICATIONS("SUBSCRIBE_TO_ADMISSION_AND_DISCHARGE_NOTIFICATIONS"),
    XDIS91_MEDCOM_MESSAGES_UNIT("XDIS91_MEDCOM_MESSAGES_UNIT"),
    CARE_HOME_DST("CARE_HOME_DST"),
    INCLUDE_IN_ADMISSION_REPORT("INCLUDE_IN_ADMISSION_REPORT");

    override val id: String get() = "organizationProperty-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/organizationProperty-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/organizationProperty-valueSet"

    companion object
    {
        fun get(code: String?): OrganizationPropertyValueSet?
        {
            if (code == null) return null
            // Null passes through as null, but a code not among the ten listed, including a
            // lowercase spelling, makes single throw NoSuchElementException.
            return OrganizationPropertyValueSet.entries.single { it.code == code }
        }
    }
}
