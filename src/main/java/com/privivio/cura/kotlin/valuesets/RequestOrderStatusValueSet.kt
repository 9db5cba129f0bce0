/*
 * Defines the order statuses a request moves through, each code being the constant's own name in
 * upper case, with system and URL derived from the id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RequestOrderStatusValueSet(override val code: String): EnumCode {
    CREATED("CREATED"),
    ORDERED("ORDERED"),
    APPROVED("APPROVED"),

    DECLINED("DECLINED"),
    CANCELLED("CANCELLED"),
    NEEDS_REWORK("NEEDS_REWORK"),
    CLOSED("CLOSED");

    override val id = "request-order-status-valueSet"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"

    companion object
    {
        fun get(code: String?): RequestOrderStatusValueSet?
        {
            return when(code)
            {
                null -> null
                else -> RequestOrderStatusValueSet.entries.single { it.code == code }
            }
        }
    }
}
