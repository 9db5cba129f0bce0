/*
 * Gives the statuses of waiting-list entries as codes and converts a code back through get.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Status for entries on activity waitinglists.
 */
enum class WaitingListStatusEnum(override val code: String) : EnumCode {
    INITIAL("Initial"), WAITING("Waiting"), PROCESSED("Processed"), CLOSED("Closed");

    override val id: String
        get() = "waitingListStatus-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/waitingListStatus-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/waitingListStatus-valueSet"

    companion object {
        /**
         * Null returns null; an unknown or differently cased code throws NoSuchElementException
         * from single.
         */
        fun get(code: String?): WaitingListStatusEnum? = if (code == null) null else WaitingListStatusEnum.entries.single { it.code == code }
    }
}
