/*
 * Enumerates the statuses of a request decision recommendation, with codes equal to names under
 * one fixed id, system and value-set URL.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class RequestDecisionRecommendationStatusValueSet(override val code: String?) : EnumCode {
    CREATED("CREATED"),
    READY_FOR_APPROVAL("READY_FOR_APPROVAL"),
    APPROVED("APPROVED"),
    DECLINED("DECLINED"),
    NEEDS_REWORK("NEEDS_REWORK"),
    CLOSED("CLOSED")

    ;

    /**
     * The id, system and URL name a task-status value set rather than echoing the enum name, and
     * every entry returns the same three values.
     */
    override val id: String?
        get() = "request-decision-task-status-valueSet"

    override val system: String?
        get() = "http://curafhir.dk/cs/request-decision-task-status-valueSet"
    override val url: String?
        get() = "http://curafhir.dk/vs/request-decision-task-status-valueSet"
    companion object {
        fun get(code: String?): RequestDecisionRecommendationStatusValueSet? {
            // Null returns null; any other code that does not match exactly one entry throws.
            return code?.let { entries.single { e -> e.code == code } }
        }
    }
}
