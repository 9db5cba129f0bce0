/*
 * Statuses of an acute use-of-force report, declared in the order Created, internal review,
 * external review, Reviewed; get resolves a stored code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Value set for Acute Use Of Force Report Status
 */
enum class AcuteUseOfForceReportStatusEnum(override val code: String) : EnumCode {
    CREATED("Created"),
    READY_FOR_INTERNAL_REVIEW("ReadyForInternalReview"),
    SEND_FOR_EXTERNAL_REVIEW("SendForExternalReview"),
    REVIEWED("Reviewed");
    
    override val id = "acuteUseOfForceReportStatus-valueSet"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Codes are PascalCase, so "reviewed" fails the exact match and throws.
         */
        fun get(code: String?) = code?.let { entries.single { it.code == code } }
    }
}
