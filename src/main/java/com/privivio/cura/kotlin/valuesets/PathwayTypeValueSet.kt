/*
 * Enumerates pathway types, four kinds plus NONE, as EnumCode entries whose codes match their
 * names; get turns a code string back into an entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class PathwayTypeValueSet(override val code: String) : EnumCode
{
    SIMPLE("SIMPLE"),
    COMPLEX("COMPLEX"),
    PERMANENT_MODERATE("PERMANENT_MODERATE"),
    PERMANENT_COORDINATED("PERMANENT_COORDINATED"),
    NONE("NONE");

    override val id: String get() = "pathway-type-valueset"
    override val system: String get() = "http://curafhir.dk/cs/pathway-type-valueset"
    override val url: String get() = "http://curafhir.dk/vs/pathway-type-valueset"

    companion object
    {
        fun get(code: String?): PathwayTypeValueSet?
        {
            if (code == null) return null
            // get("NONE") returns the NONE entry, not null; null comes back only for a null
            // argument.
            return PathwayTypeValueSet.entries.single { it.code == code }
        }
    }
}
