/*
 * Maps the description types for extra diagnoses on a municipality referral to constants named in
 * English. The codes keep their own spellings, and the trailing comments give each meaning.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Constant names do not follow the codes: PRIMARY_DIAGNOSE carries "aktionsdiagnose". Stored data
 * and lookups must use the code, not the name.
 */
enum class MunicipalityReferralAdditionalDiagnoseDescriptionType(override val code: String) : EnumCode {
    UNSPECIFIED_DIAGNOSE("uspec_diagnose"),  // Without specification
    REFERRAL_DIAGNOSE("henv_diagnose"),      // Referral diagnosis
    SECONDARY_DIAGNOSE("bidiagnose"),        // Secondary diagnosis
    ADDITIONAL_DIAGNOSE("tillaegsdiagnose"), // Additional diagnosis
    PRIMARY_DIAGNOSE("aktionsdiagnose"),     // Primary diagnosis
    TEMPORARY_DIAGNOSE("midlertidig_diagnose"), // Temporary diagnosis
    PROCESS_DIAGNOSE("forloebsdiagnose"),    // Process diagnosis
    OPERATION("operation"),                  // Operation
    X_RAY_EXAMINATION("roentgenundersoegelse"); // X-ray examination

    override val id = "municipality-referral-additional-diagnose-descript"
    override val system = "http://curafhir.dk/cs/municipality-referral-additional-diagnose-description-type"
    override val url = "http://curafhir.dk/vs/municipality-referral-additional-diagnose-description-type"

    companion object {
        /**
         * Uses ==, which for String compares content just as equals does in the sibling value
         * sets. Null returns null, and an unmatched code throws from single.
         */
        operator fun get(code: String?): MunicipalityReferralAdditionalDiagnoseDescriptionType? {
            return if (code == null) null else entries.single { it.code == code }
        }
    }
}
