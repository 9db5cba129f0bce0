/*
 * Ties three destination entries to numeric string codes rather than to their names, with one
 * shared id for system and url.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("unused", "EnumEntryName")
enum class DepotCommunicationRequestDestinationValueSet(override val code: String) : EnumCode {
    E_BOX("1"),
    PRINT("2"),
    DIGITAL_POST("5"),
    ;

    override val id = "communicationRequestDestination-valueSet"

    override val system = "http://curafhir.dk/cs/$id"

    override val url = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * get("5") returns DIGITAL_POST; get("3") throws, since no entry holds that code.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
