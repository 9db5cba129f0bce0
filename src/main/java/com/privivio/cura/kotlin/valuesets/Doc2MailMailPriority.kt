/*
 * Maps the two mail priority codes, A and B, to constants that share one id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class Doc2MailMailPriority(override val code: String) : EnumCode {
    A("A"),
    B("B"),

    ;
    override val id: String = "doc-to-mail-priority-valueset"
    override val system: String = "http://curafhir.dk/cs/doc-to-mail-priority-valueset"
    override val url: String = "http://curafhir.dk/vs/doc-to-mail-priority-valueset"

    companion object {
        /**
         * A null input gives null, and any code other than "A" or "B", including lowercase "a",
         * makes single throw.
         */
        fun get(code: String?): Doc2MailMailPriority? { return if (code == null) null else entries.single { it.code == code } }
    }
}
