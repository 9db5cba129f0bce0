/*
 * Maps each shielding category to its stored string code, and the indexing operator turns a code
 * back into its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ShieldingType(override val code: String) : EnumCode {
    CHILDREN_AND_YOUTH("Children_and_youth"),
    SOCIAL("Social"),
    JOURNALDATA("Journal_data");

    companion object {
        /**
         * A null code gives null, and a code that matches no entry exactly throws, because single
         * finds nothing.
         */
        operator fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "initiative-purpose-type"
    override val system: String
        get() = "http://curafhir.dk/cs/initiative-purpose-type"
    override val url: String
        get() = "http://curafhir.dk/vs/initiative-purpose-type"

}
