/*
 * Defines the allowed request intents as EnumCode constants, each carrying its wire code; all
 * constants share the same id, system and url, and get turns a stored code back into its constant.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RequestIntent(override val code: String): EnumCode {
    PROPOSAL("proposal"),
    PLAN("plan"),
    ORDER("order"),
    ORIGINAL_Order("original order"),
    REFLEX_ORDER("reflex order"),
    FILLER_ORDER("filler order"),
    INSTANCE_ORDER("instance order"),
    OPTION("option"),
    ;

    override val id: String
        get() {
            return "requestIntent"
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
        fun get(code: String?): RequestIntent? {
            code ?: return null

            // Codes contain spaces and must match exactly: get("original order") returns
            // ORIGINAL_Order, while "Original Order" makes single throw.
            return entries.single { it.code == code }
        }


    }
}
