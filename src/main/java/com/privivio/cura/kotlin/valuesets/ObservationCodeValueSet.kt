/*
 * Names the observation codes for a general assessment, a professional assessment, early
 * identification and a clinical impression result, and shares one id, system and url through
 * EnumCode.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ObservationCodeValueSet(override val code: String) : EnumCode {
    GENERAL_ASSESSMENT("generalAssessment"),
    CLINICAL_IMPRESSION_RESULT("clinicalImpressionResult"),
    EARLY_IDENTIFICATION("earlyIdentification"),
    PROFESSIONAL_ASSESSMENT("professionalAssessment");

    override val id = "observationCode-valueSet"
    override val system = "http://curafhir.dk/cs/observationCode-valueSet"
    override val url = "http://curafhir.dk/vs/observationCode-valueSet"

    companion object {
        /**
         * Null returns null and "generalAssessment" returns GENERAL_ASSESSMENT.
         * "GENERAL_ASSESSMENT" throws, since the constant name is never compared.
         */
        operator fun get(code: String?): ObservationCodeValueSet? {
            return if (code == null) null else entries.single { it.code.equals(code) }
        }
    }
}
