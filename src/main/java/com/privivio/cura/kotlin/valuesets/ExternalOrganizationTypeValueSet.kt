package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **ExternalOrganizationTypeValueSet**
 *
 * Specifies organization type used to communicate with FMK
 *
 * Those organizations are in FMK for communication.
 */
public enum class ExternalOrganizationTypeValueSet(override val code: String) : EnumCode {

    /**
     * GeneralPractitioner
     */
    GENERAL_PRACTITIONER("GeneralPractitioner"),

    /**
     * SpecialPractitioner
     */
    SPECIAL_PRACTITIONER("SpecialPractitioner"),

    /**
     * Hospital
     */
    HOSPITAL("Hospital"),

    /**
     * Municipality
     */
    MUNICIPALITY("Municipality"),

    /**
     * Pharmacy
     */
    PHARMACY("Pharmacy"),

    /**
     * HospitalPharmacy
     */
    HOSPITAL_PHARMACY("HospitalPharmacy"),

    /**
     * Private
     */
    PRIVATE("Private"),

    /**
     * Region
     */
    REGION("Region"),

    /**
     * State
     */
    STATE("State"),

    /**
     * Other
     */
    OTHER("Other");

    /**
     * These are the same on every constant and identify the value set, not the organization type.
     */
    override val id: String = "externalOrganizationType-valueSet"
    override val system: String = "http://curafhir.dk/cs/externalOrganizationType-valueSet"
    override val url: String = "http://curafhir.dk/vs/externalOrganizationType-valueSet"

    public companion object {
        /**
         * Gets the [ExternalOrganizationTypeValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): ExternalOrganizationTypeValueSet? {
            // Only null maps to null. An empty or unknown string is not treated as absent.
            if (code == null) return null
            // This throws for any code outside the ten listed, including "other" in another letter
            // case. The code must match exactly, so OTHER does not act as a fallback.
            return entries.single { it.code == code }
        }
    }
}
