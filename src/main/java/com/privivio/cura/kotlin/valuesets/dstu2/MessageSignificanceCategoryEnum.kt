package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * Message Significance Category
 *
 * The impact of the content of a message.
 *
 */
enum class MessageSignificanceCategoryEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * The message represents/requests a change that should not be processed more than once; e.g. Making a booking for an appointment.
     */
    CONSEQUENCE("http://hl7.org/fhir/message-significance-category", "Consequence"),
    /**
     * The message represents a response to query for current information. Retrospective processing is wrong and/or wasteful.
     */
    CURRENCY("http://hl7.org/fhir/message-significance-category", "Currency"),
    /**
     * The content is not necessarily intended to be current, and it can be reprocessed, though there may be version issues created by processing old notifications.
     */
    NOTIFICATION("http://hl7.org/fhir/message-significance-category", "Notification")
    ;

    /**
     * Codes are capitalised words, e.g. "Consequence"; lowercase "consequence" does not match.
     */
    companion object {
        /**
         * Null returns null; an unmatched code throws NoSuchElementException from single, so an
         * unexpected category surfaces as an exception rather than a null.
         */
        fun get(code: String?): MessageSignificanceCategoryEnum? {
            if (code == null) {
                return null
            }
            return MessageSignificanceCategoryEnum.values().single {
                it.code == code
            }
        }
    }
}
