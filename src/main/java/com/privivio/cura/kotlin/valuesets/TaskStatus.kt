/*
 * Lists the task lifecycle states under lowercase codes and resolves a code back to its entry
 * through the indexing operator, as in TaskStatus["on hold"].
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class TaskStatus(override val code: String) : EnumCode {
    DRAFT("draft"),
    REQUESTED("requested"),
    RECEIVED("received"),
    ACCEPTED("accepted"),
    REJECTED("rejected"),
    READY("ready"),
    IN_PROGRESS("in progress"),
    ON_HOLD("on hold"),
    FAILED("failed"),
    ENTERED_IN_ERROR("entered-in-error"),
    COMPLETED("completed");

    companion object {
        /**
         * The codes mix spaces and hyphens, so "in progress" matches IN_PROGRESS while
         * "in-progress" throws.
         */
        operator fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "taskStatus"
    override val system: String
        get() ="http://curafhir.dk/cs/taskStatus"
    override val url: String
        get() = "http://curafhir.dk/vs/taskStatus"
}
