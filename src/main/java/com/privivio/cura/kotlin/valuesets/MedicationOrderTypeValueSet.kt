/*
 * Names the two kinds of medication order, scheduled or as needed, and shares one id, system and
 * url through EnumCode.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MedicationOrderTypeValueSet(override val code: String) : EnumCode {
    AS_NEEDED("asNeeded"),
    SCHEDULED("scheduled");

    override val id = "medicationOrderType-valueSet"
    override val system = "http://curafhir.dk/cs/medicationOrderType-valueSet"
    override val url = "http://curafhir.dk/vs/medicationOrderType-valueSet"

    companion object {
        /**
         * Null yields null. An unlisted string such as "AsNeeded" throws, because single finds no
         * exact match.
         */
        operator fun get(code: String?): MedicationOrderTypeValueSet? {
            return if (code == null) null else entries.single { it.code.equals(code) }
        }
    }
}
