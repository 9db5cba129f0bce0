/*
 * Enumerates guardian types by stored code string. system and url share the id suffix, and the
 * companion get maps a stored code back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("ktlint:standard:enum-entry-name-case")
enum class GuardianTypeValueSet(override val code: String) : EnumCode {
    HANDLING_OF_PERSONAL_MATTERS_WHOLLY("HANDLING_OF_PERSONAL_MATTERS_WHOLLY"),
    HANDLING_OF_PERSONAL_MATTERS_PARTLY("HANDLING_OF_PERSONAL_MATTERS_PARTLY"),
    HANDLING_OF_ECONOMIC_MATTERS_WHOLLY("HANDLING_OF_ECONOMIC_MATTERS_WHOLLY"),
    HANDLING_OF_ECONOMIC_MATTERS_PARTLY("HANDLING_OF_ECONOMIC_MATTERS_PARTLY"),
    /**
     * Some codes are free text rather than the entry name, so a lookup with the name
     * STANDARD_GUARDIANSHIP finds no match.
     */
    STANDARD_GUARDIANSHIP("Almindeligt værgemål"),
    HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_WHOLLY("HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_WHOLLY"),
    HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_PARTLY("HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_PARTLY"),
    DEPRIVATION_OF_LEGAL_CAPACITY("Fratagelse af retlig handleevne"),
    CURATORSHIP("Samværgemål"),
    PARENTAL_RIGHTS_HOLDER("PARENTAL_RIGHTS_HOLDER"),
    ;

    override val system: String
        get() = "http://curafhir.dk/cs/" + id
    override val url: String
        get() = "http://curafhir.dk/vs/" + id
    override val id: String
        get() = "guardian-type-valueSet"

    companion object {
        /**
         * Being an operator, it allows GuardianTypeValueSet[code]. Null yields null, while an
         * unknown code makes single throw.
         */
        operator fun get(code: String?): GuardianTypeValueSet? =
            code?.let { entries.single { it.code == code } }
    }
}
