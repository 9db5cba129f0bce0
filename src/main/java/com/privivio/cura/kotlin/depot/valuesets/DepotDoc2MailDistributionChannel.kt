/*
 * Enumerates three distribution channel codes equal to their entry names, with system and url
 * formed from the shared id.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("unused", "EnumEntryName")
enum class DepotDoc2MailDistributionChannel(override val code: String) : EnumCode {
    KMDPRINT("KMDPRINT"),
    EBOKS("EBOKS"),
    EBOKSKMDPRINT("EBOKSKMDPRINT"),
    ;

    override val id = "doc-to-mail-distribution-channel-valueset"

    override val system = "http://curafhir.dk/cs/$id"

    override val url = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Comparison is exact, so a lowercase code such as "eboks" throws; null returns null.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
