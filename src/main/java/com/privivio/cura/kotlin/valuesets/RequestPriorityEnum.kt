package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RequestPriorityEnum(override val code: String): EnumCode {
    ROUTINE("routine"),
    URGENT("urgent"),
    ASAP("asap"),
    STAT("stat");

    override val id = "cura-request-priority"
    /**
     * Unlike url, system is a fixed URI and is not built from id.
     */
    override val system = "http://hl7.org/fhir/ValueSet/request-priority"
    override val url = "http://terminology.example/vs/$id"

    companion object
    {
        // Null gives null. Any string that is not exactly one of the lower-case codes makes single
        // throw NoSuchElementException.
        operator fun get(code: String?): RequestPriorityEnum?
        {
            return when(code)
            {
                null -> null
                else -> RequestPriorityEnum.entries.single { it.code == code }
            }
        }
    }
}
