/*
 * Marks an admission report as automatic or manual, with get mapping the lowercase code back to
 * its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Value set for Admission Report Type
 */
enum class AdmissionReportTypeValueSet(override val code: String) : EnumCode {
    AUTOMATIC("automatic"),
    MANUAL("manual");
    
    override val id = "admissionReportType-valueSet"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Null yields null; "Manual" throws, since matching is case-sensitive.
         */
        fun get(code: String?) = code?.let { entries.single { it.code == code } }
    }
}
