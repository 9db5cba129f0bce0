/*
 * Holds the two diagnosis-reason statuses with lowercase codes, and takes id, system and url from
 * one slug.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class DiagnosisReasonStatusValueSet(
    override val code: String,
) : EnumCode {
    ACTIVE("active"),
    /**
     * There is no trailing comma after the last constant; the semicolon on the next line still
     * ends the list.
     */
    RESOLVED("resolved")
    ;
    override val id: String
        get() = "diagnosisReason-status-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/diagnosisReason-status-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/diagnosisReason-status-valueSet"

    companion object {
        /**
         * A null code yields null. Any code other than active or resolved, including Active, makes
         * single throw.
         */
        fun get(code: String?): DiagnosisReasonStatusValueSet? =
            if (code == null) { null } else { entries.single { it.code == code } }
    }
}
