/*
 * Holds the status codes for request task cases and resolves a stored code, such as "in progress"
 * with its space, back to its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RequestTaskCaseStatus(override val code: String): EnumCode {
    IN_PROGRESS("in progress"),
    WAITING("waiting"),
    REJECTED("rejected"),
    COMPLETED("completed");

    override val id = "requestTaskCaseStatus"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"

    companion object
    {
        fun get(code: String?): RequestTaskCaseStatus?
        {
            // Only null is treated as absent; any string that matches no code makes single throw.
            return when(code)
            {
                null -> null
                else -> RequestTaskCaseStatus.entries.single { it.code == code }
            }
        }
    }
}
