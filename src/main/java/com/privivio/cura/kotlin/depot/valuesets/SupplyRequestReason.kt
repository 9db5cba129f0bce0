/*
 * Maps the two supply request reason codes to EnumCode constants; system and url are both built
 * from the shared id, and get converts a stored code back.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class SupplyRequestReason(override val code :String): EnumCode {
    PATIENT_CARE("patient care"),
    WARD_STOCK("ward stock")
    ;

    override val id: String
        get() {
            return "supplyRequestReason"
        }
    override val system: String
        get() {
            return "http://curafhir.dk/cs/${this.id}"
        }
    override val url: String
        get() {
            return "http://curafhir.dk/vs/${this.id}"
        }

    companion object {
        fun get(code: String?): SupplyRequestReason? {
            // Null input returns null, but a non-null code with no matching constant makes single
            // throw.
            code ?: return null

            return entries.single { it.code == code }
        }
    }
}
