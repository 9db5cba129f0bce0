/*
 * Lists the request intent codes, several of which contain spaces, and resolves a stored code back
 * to its constant; system and URL reuse the id through string templates.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RequestIntent(override val code: String): EnumCode
{
    PROPOSAL("proposal"),
    PLAN("plan"),
    ORDER("order"),
    ORIGINAL_Order("original order"),
    REFLEX_ORDER("reflex order"),
    FILLER_ORDER("filler order"),
    INSTANCE_ORDER("instance order"),
    OPTION("option");

    override val id = "requestIntent"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"

    companion object
    {
        fun get(code: String?): RequestIntent?
        {
            return when(code)
            {
                // Null input yields null, so callers can pass optional fields straight through.
                null -> null
                else -> RequestIntent.entries.single { it.code == code }
            }
        }
    }
}
