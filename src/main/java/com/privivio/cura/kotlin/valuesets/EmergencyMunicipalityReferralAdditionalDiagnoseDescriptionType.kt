/*
 * Maps lowercase diagnosis-type codes, some of them with underscores, to constants whose names
 * differ from the codes. Every constant shares one id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType(override val code: String) : EnumCode {
    /**
     * Constant names are not the codes, so UNSPECIFIED_DIAGNOSE must be looked up as
     * "uspec_diagnose".
     */
    UNSPECIFIED_DIAGNOSE("uspec_diagnose"),
    REFERRAL_DIAGNOSE("henv_diagnose"),
    SECONDARY_DIAGNOSE("bidiagnose"),
    ADDITIONAL_DIAGNOSE("tillaegsdiagnose"),
    PRIMARY_DIAGNOSE("aktionsdiagnose"),
    TEMPORARY_DIAGNOSE("midlertidig_diagnose"),
    PROCESS_DIAGNOSE("forloebsdiagnose"),

    ;
    override val id: String = "em-municip-referral-additional-diagnose-desc-type"
    override val system: String = "http://curafhir.dk/cs/em-municip-referral-additional-diagnose-desc-type"
    override val url: String = "http://curafhir.dk/vs/em-municip-referral-additional-diagnose-desc-type"

    companion object {
        /**
         * A null input yields null, and matching is exact, so "Bidiagnose" or "bidiagnose " with a
         * trailing space throws NoSuchElementException.
         */
        fun get(code: String?): EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType? { return if (code == null) null else entries.single { it.code == code } }
    }
}
