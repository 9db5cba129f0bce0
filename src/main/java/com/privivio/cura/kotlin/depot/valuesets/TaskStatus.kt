package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * The codes are lower case with hyphens, for example "in-progress" for IN_PROGRESS, and get
 * matches them exactly.
 */
enum class TaskStatus(override val code: String): EnumCode {
    /**
     * The task is not yet ready to be acted upon.
     */
    DRAFT("draft"),

    /**
     * The task is ready to be acted upon and action is sought.
     */
    REQUESTED("requested"),

    /**
     * A potential performer has claimed ownership of the task and is evaluating whether to perform it.
     */
    RECEIVED("received"),

    /**
     * The potential performer who claimed ownership of the task has agreed to perform the task.
     */
    ACCEPTED("accepted"),

    /**
     * The potential performer who claimed ownership of the task has declined to perform the task.
     */
    REJECTED("rejected"),

    /**
     * The task is ready to be performed, but no action has yet been taken. Used in place of requested/received/accepted/rejected when request assignment and acceptance is a given.
     */
    READY("ready"),

    /**
     * The task has been started but is not yet complete.
     */
    IN_PROGRESS("in-progress"),

    /**
     * The task was started but has been temporarily deactivated.
     */
    ON_HOLD("on-hold"),

    /**
     * The task was attempted but could not be completed due to some error.
     */
    FAILED("failed"),

    /**
     * The task has been completed (more or less) as requested.
     */
    COMPLETED("completed"),

    /**
     * The task should never have existed and is retained only because of the possibility it may have used.
     */
    ENTERED_IN_ERROR("entered-in-error"),
    ;

    override val id: String
        get() {
            return "taskStatus"
        }
    override val system: String
        get() {
            return "http://curafhir.dk/cs/${this.id}"
        }
    override val url: String
        get() {
            return "http://curafhir.dk/vs/${this.id}"
        }

    companion object {
        fun get(code: String?): TaskStatus? {
            code ?: return null

            // single throws when no entry matches, so "in_progress" or "IN-PROGRESS" fails rather
            // than returning null, and a duplicated code would also throw.
            return entries.single { it.code == code }
        }
    }


}
