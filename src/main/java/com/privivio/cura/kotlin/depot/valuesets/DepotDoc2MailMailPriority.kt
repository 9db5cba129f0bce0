/*
 * Defines mail priorities A and B, coded by their names, with system and url built from one shared
 * id.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("unused", "EnumEntryName")
enum class DepotDoc2MailMailPriority(override val code: String) : EnumCode {
    A("A"),
    B("B"),
    ;

    override val id = "doc-to-mail-priority-valueset"

    override val system = "http://curafhir.dk/cs/$id"

    override val url = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Null in gives null out; any other string must be exactly "A" or "B" or single throws.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
