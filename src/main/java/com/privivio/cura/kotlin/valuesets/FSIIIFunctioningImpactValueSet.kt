package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **FSIIIFunctioningImpactValueSet**
 *
 * FSIII value set for functioning impact
 */
public enum class FSIIIFunctioningImpactValueSet(override val code: String) : EnumCode {

    /**
     * D1: Funktionsniveauet påvirker ikke udfaldet
     */
    NO_IMPACT("D1"),

    /**
     * D2: Funktionsniveauet påvirker udfaldet
     */
    IMPACT("D2");

    /**
     * Display value
     */
    public fun display(): String {
        // The when has no else branch, so adding a constant fails compilation until it gets a
        // display text here.
        return when (this) {
            NO_IMPACT -> "Oplever ikke begrænsninger (FSIII)"
            IMPACT -> "Oplever begrænsninger (FSIII)"
        }
    }

    /**
     * id comes first because url is built from it during initialization.
     */
    override val id: String = "functioning-impact-valueset"
    /**
     * The system is an fs3.nu code system, while url stays under curafhir.dk. The two hosts are
     * intentionally separate values.
     */
    override val system: String = "http://fs3.nu/cs/D"
    override val url: String = "http://curafhir.dk/vs/$id"

    public companion object {
        /**
         * Gets the [FSIIIFunctioningImpactValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): FSIIIFunctioningImpactValueSet? {
            // Null returns null, and anything else must be exactly "D1" or "D2".
            if (code == null) return null
            // Other strings throw, for example "d1" or "D3".
            return entries.single { it.code == code }
        }
    }
}
