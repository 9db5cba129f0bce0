package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * The marital status
 *
 * This value set includes codes from three different code systems:
 * - The HL7 v3 marital status codes
 * - A FHIR code for unmarried people
 * - A null flavor for unspecified/unknown
 *
 */
enum class MaritalStatusCodesEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * unmarried
     */
    UNMARRIED("http://hl7.org/fhir/marital-status", "U"),
    /**
     * Annulled
     */
    A("http://hl7.org/fhir/v3/MaritalStatus", "A"),
    /**
     * Divorced
     */
    D("http://hl7.org/fhir/v3/MaritalStatus", "D"),
    /**
     * Interlocutory
     */
    I("http://hl7.org/fhir/v3/MaritalStatus", "I"),
    /**
     * Legally Separated
     */
    L("http://hl7.org/fhir/v3/MaritalStatus", "L"),
    /**
     * Married
     */
    M("http://hl7.org/fhir/v3/MaritalStatus", "M"),
    /**
     * Polygamous
     */
    P("http://hl7.org/fhir/v3/MaritalStatus", "P"),
    /**
     * Never Married
     */
    S("http://hl7.org/fhir/v3/MaritalStatus", "S"),
    /**
     * Domestic partner
     */
    T("http://hl7.org/fhir/v3/MaritalStatus", "T"),
    /**
     * Widowed
     */
    W("http://hl7.org/fhir/v3/MaritalStatus", "W"),
    /**
     * unknown
     */
    UNK("http://hl7.org/fhir/v3/NullFlavor", "UNK")
    ;

    /**
     * Lookup ignores system even though three systems are mixed here; "U" resolves to UNMARRIED,
     * not to a v3 entry.
     */
    companion object {
        /**
         * Null returns null; any code not listed, such as "X" or lowercase "m", throws
         * NoSuchElementException instead of returning null.
         */
        fun get(code: String?): MaritalStatusCodesEnum? {
            if (code == null) {
                return null
            }
            // Adding a v3 "U" entry alongside UNMARRIED would make every lookup of "U" throw
            // IllegalArgumentException, because single demands one match.
            return MaritalStatusCodesEnum.values().single {
                it.code == code
            }
        }
    }
}
