/*
 * Holds a three-state status set for task overviews, coded as lowercase phrases, and get turns a
 * code into its entry, or null for a null code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class TaskOverviewStatus(override val code: String) : EnumCode{
    READY("ready"),
    IN_PROGRESS("in progress"),
    COMPLETED("completed");

    companion object {
        fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "taskOverviewStatus"
    override val system: String
        get() = "http://curafhir.dk/cs/taskOverviewStatus"
    override val url: String
        get() = "http://curafhir.dk/vs/taskOverviewStatus"
}
