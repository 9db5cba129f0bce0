/*
 * Maps mail distribution-channel codes to enum constants whose code equals their name, and every
 * constant shares one id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class Doc2MailDistributionChannel(override val code: String) : EnumCode {
    KMDPRINT("KMDPRINT"),
    EBOKS("EBOKS"),
    EBOKSKMDPRINT("EBOKSKMDPRINT"),

    ;
    override val id: String = "doc-to-mail-distribution-channel-valueset"
    override val system: String = "http://curafhir.dk/cs/doc-to-mail-distribution-channel-valueset"
    override val url: String = "http://curafhir.dk/vs/doc-to-mail-distribution-channel-valueset"

    companion object {
        /**
         * A null input gives null, while an unmatched code such as "eboks" makes single throw
         * NoSuchElementException because matching is case-sensitive.
         */
        fun get(code: String?): Doc2MailDistributionChannel? { return if (code == null) null else entries.single { it.code == code } }
    }
}
