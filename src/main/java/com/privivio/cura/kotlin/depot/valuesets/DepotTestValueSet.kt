/*
 * Maps fixed string codes to enum constants that implement EnumCode; every constant shares one id,
 * from which both the system and url addresses are built.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class DepotTestValueSet(override val code:String): EnumCode {
    CODE1("code1"),
    CODE2("code2"),
    ;

    override val id: String
        get() {
            return "depotTest-valueSet"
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
        fun get(code: String?): DepotTestValueSet? {
            code ?: return null

            // Matching is exact, so an unknown code such as "code3" makes single throw instead of
            // returning null.
            return entries.single { it.code == code }
        }
    }
}
