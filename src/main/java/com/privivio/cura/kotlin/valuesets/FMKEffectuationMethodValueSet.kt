package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **FMKEffectuationMethodValueSet**
 *
 * Used for FHIR/FMK Medication Statement, When interface is used to communicate with FMK. Those codes are fixed.
 */
public enum class FMKEffectuationMethodValueSet(
    override val code: String
) : EnumCode {

    /**
     * Indgivet
     */
    INDGIVET(
        code = "INDGIVET"
    ),

    /**
     * Udleveret
     */
    UDLEVERET(
        code = "UDLEVERET"
    ),

    /**
     * Flere udleveringer
     */
    EN_ELLER_FLERGANGS_UDLEVERING(
        code = "EN_ELLER_FLERGANGS_UDLEVERING"
    ),

    /**
     * Udleveret i dosisdispenseret pakning ved apotek
     */
    DOSISDISPENSERET_APOTEKSUDLEVERING(
        code = "DOSISDISPENSERET_APOTEKSUDLEVERING"
    );

    /**
     * id must stay declared before system and url. They interpolate it during initialization, and
     * moving it below them would read it before it is set.
     */
    override val id: String = "fmk-effectuation-method"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    public companion object {

        /**
         * Gets the [FMKEffectuationMethodValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): FMKEffectuationMethodValueSet? {
            // Null input gives null, while any other value must match a listed code.
            if (code == null) return null
            // The match is exact: "indgivet" in lower case throws instead of resolving. Duplicate
            // codes would also make single throw.
            return entries.single { it.code == code }
        }
    }
}
