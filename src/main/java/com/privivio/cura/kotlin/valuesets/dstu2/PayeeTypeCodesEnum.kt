/*
 * Names the three payee type codes of one system and lets the companion get resolve a code string
 * to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class PayeeTypeCodesEnum(override val system: String, override val code: String): SimpleEnumCode {
    SUBSCRIBER("http://hl7.org/fhir/payeetype","subscriber"),
    PROVIDER("http://hl7.org/fhir/payeetype","provider"),
    OTHER("http://hl7.org/fhir/payeetype","other");

    companion object {
        fun get(code: String?): PayeeTypeCodesEnum? {
            // Null gives null, and get("provider") returns PROVIDER.
            if ( code == null) return null
            return PayeeTypeCodesEnum.entries.single { it.code == code }
        }
    }
}
