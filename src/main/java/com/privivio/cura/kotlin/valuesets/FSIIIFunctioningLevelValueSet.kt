package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **FSIIIFunctioningLevelValueSet**
 *
 * FSIII value set for functioning levels
 */
public enum class FSIIIFunctioningLevelValueSet(override val code: String) : EnumCode {

    /**
     * B1: Ingen/ubetydelige begrænsninger
     */
    NO_LIMITATIONS("B1"),

    /**
     * B2: Lette begrænsninger
     */
    SLIGHT_LIMITATIONS("B2"),

    /**
     * B3: Moderate begrænsninger
     */
    MODERATE_LIMITATIONS("B3"),

    /**
     * B4: Svære begrænsninger
     */
    SEVERE_LIMITATIONS("B4"),

    /**
     * B5: Totale begrænsninger
     */
    TOTAL_LIMITATIONS("B5"),

    /**
     * B6: Ikke relevant
     */
    NOT_APPLICABLE("B6");

    /**
     * Display value
     */
    public fun display(): String {
        // Each text is the Danish label followed by the "(FSIII)" suffix. The exhaustive when
        // forces a text for every new level.
        return when (this) {
            NO_LIMITATIONS -> "Ingen / ubetydelige begrænsninger (FSIII)"
            SLIGHT_LIMITATIONS -> "Lette begrænsninger (FSIII)"
            MODERATE_LIMITATIONS -> "Moderate begrænsninger (FSIII)"
            SEVERE_LIMITATIONS -> "Svære begrænsninger (FSIII)"
            TOTAL_LIMITATIONS -> "Totale begrænsninger (FSIII)"
            NOT_APPLICABLE -> "Ikke relevant (FSIII)"
        }
    }

    /**
     * id must precede url, which interpolates it while the constant is initialized.
     */
    override val id: String = "functioning-level-valueset"
    /**
     * The letter B at the end of the system matches the code prefix, so codes run from B1 to B5
     * plus B6.
     */
    override val system: String = "http://fs3.nu/cs/B"
    override val url: String = "http://curafhir.dk/vs/$id"

    public companion object {
        /**
         * Gets the [FSIIIFunctioningLevelValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): FSIIIFunctioningLevelValueSet? {
            // Null passes through as null, and no default level is chosen.
            if (code == null) return null
            // Any other string throws, including "B0" or "b2". NOT_APPLICABLE is a real code, not
            // a fallback.
            return entries.single { it.code == code }
        }
    }
}
