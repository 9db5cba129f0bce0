package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * The code is the constant name, as in the stored codings; renaming a constant changes its code.
 */
public enum class YesNoUnknownValueSet : EnumCode {
    YES,
    NO,
    UNKNOWN,
    ;
    override val code: String
        get() = name

    /**
     * Every constant shares this id, system and url; only the code differs.
     */
    override val id: String
        get() = "yes-no-unknown-valueset"

    override val system: String
        get() = "http://curafhir.dk/cs/yes-no-unknown-valueset"

    override val url: String
        get() = "http://curafhir.dk/vs/yes-no-unknown-valueset"
}
