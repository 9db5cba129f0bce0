package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **FmkMedicationAdministrationMethodValueSet**
 *
 * Used for FHIR/FMK Medication Administration
 */
public enum class FmkMedicationAdministrationMethodValueSet(
    override val code: String,
) : EnumCode {
    /**
     * Administered
     */
    ADMINISTERED("administered"),

    /**
     * Handout
     */
    HANDOUT("handout");

    /**
     * id must be declared before system and url, which embed it during initialization.
     */
    override val id: String = "fmk-medication-administration-method"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    public companion object {
        /**
         * Gets the [FmkMedicationAdministrationMethodValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(
            code: String?,
        ): FmkMedicationAdministrationMethodValueSet? {
            // Null short-circuits to null, and no lookup is done.
            if (code == null) return null
            // The match is exact and lower-case: "ADMINISTERED" throws even though it is the
            // constant name. Duplicate codes would also throw.
            return entries.single {
                it.code == code
            }
        }
    }
}
