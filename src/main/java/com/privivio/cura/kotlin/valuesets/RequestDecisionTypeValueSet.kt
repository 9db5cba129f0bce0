/*
 * Ties the request decision codes to enum constants, with system and URL strings derived from one
 * shared id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RequestDecisionTypeValueSet(override val code: String): EnumCode {
    DECISION("decision"),
    REFUSAL("refusal");

    override val id = "requestDecision-valueSet"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"

    companion object
    {
        fun get(code: String?): RequestDecisionTypeValueSet?
        {
            return when(code)
            {
                null -> null
                else -> RequestDecisionTypeValueSet.entries.single { it.code == code }
            }
        }
    }
}
