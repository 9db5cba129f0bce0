/*
 * Enumerates day, week and month redispensation intervals as EnumCode entries; get maps a unit
 * code to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class PackageRedispensationIntervalValueSet(override val code: String) : EnumCode
{
    D("d"), WK("wk"), MO("mo");

    override val id: String get() = "packageDetailsInterval-valueSet"
    // The codes d, wk and mo are UCUM unit codes, so system identifies UCUM rather than a local
    // code system as url does.
    override val system: String get() = "http://unitsofmeasure.org"
    override val url: String get() = "http://curafhir.dk/vs/packageDetailsInterval-valueSet"

    companion object
    {
        fun get(code: String?): PackageRedispensationIntervalValueSet?
        {
            if (code == null) return null
            return PackageRedispensationIntervalValueSet.entries.single { it.code == code }
        }
    }
}
