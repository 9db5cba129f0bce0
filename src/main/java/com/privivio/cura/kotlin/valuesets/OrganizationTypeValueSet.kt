/*
 * Enumerates two organization types as EnumCode entries, and get looks an entry up by its code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class OrganizationTypeValueSet(override val code: String) : EnumCode
{
    ALL("All"),
    OTHER("Other");

    override val id: String get() = "organizationType-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/organizationType-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/organizationType-valueSet"

    companion object
    {
        fun get(code: String?): OrganizationTypeValueSet?
        {
            if (code == null) return null
            // Codes are mixed case, so get("All") returns ALL while get("ALL") throws
            // NoSuchElementException.
            return OrganizationTypeValueSet.entries.single { it.code == code }
        }
    }
}
