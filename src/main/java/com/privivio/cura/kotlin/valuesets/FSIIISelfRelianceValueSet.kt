package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **FSIIISelfRelianceValueSet**
 *
 * FSIII value set for self-reliance
 */
public enum class FSIIISelfRelianceValueSet(override val code: String) : EnumCode {

    /**
     * C1: Udfører selv
     */
    SELF_RELIANT("C1"),

    /**
     * C2: Udfører dele af
     */
    PARTIALLY_SELF_RELIANT("C2"),

    /**
     * C3: Udfører ikke selv
     */
    NOT_SELF_RELIANT("C3"),

    /**
     * C4: Ikke relevant
     */
    NOT_APPLICABLE("C4");

    /**
     * Display value
     */
    public fun display(): String {
        // The when is exhaustive without else, so a new constant must be given a label here before
        // the enum compiles.
        return when (this) {
            SELF_RELIANT -> "Udfører selv (FSIII)"
            PARTIALLY_SELF_RELIANT -> "Udfører dele af (FSIII)"
            NOT_SELF_RELIANT -> "Udfører ikke selv (FSIII)"
            NOT_APPLICABLE -> "Ikke relevant (FSIII)"
        }
    }

    /**
     * Keep id above url, because url reads it through the string template during initialization.
     */
    override val id: String = "self-reliance-valueset"
    /**
     * The C at the end of the system matches the C1 to C4 code prefix.
     */
    override val system: String = "http://fs3.nu/cs/C"
    override val url: String = "http://curafhir.dk/vs/$id"

    public companion object {
        /**
         * Gets the [FSIIISelfRelianceValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): FSIIISelfRelianceValueSet? {
            // Null maps to null, and other input is looked up strictly.
            if (code == null) return null
            // An unknown code such as "C5" throws, so NOT_APPLICABLE is never returned implicitly.
            return entries.single { it.code == code }
        }
    }
}
