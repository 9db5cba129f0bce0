package com.privivio.cura.kotlin.modules.medcommodule.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Fields passed to the constructor are fixed; the rest are UI values filled in after construction
 * and stay null, false, zero or empty until set.
 */
class MedComMessageListItemDTO(
    /**
     * Id of the MedComMessage resource from which this data have been extracted.
     */
    val id: Id,
    /**
     * Id of the citizen resource for display in the user interface.
     */
    val citizenId: Id,
    val type: MedComMessageType,
    val status: MedComMessageStatus,
    /**
     * UI wrapper for list item and group subtitle.
     */
    val date: LocalDateTime?,
    /**
     * On the user interface, messages are grouped by incoming and outgoing.
     */
    val isOutgoing: Boolean
) : Serializable {

    /**
     * Resource id for the sender of this message being defined as one of {Organisation, Practitioner, PractitionerRole}.
     */
    var senderId: Id? = null

    /**
     * The resource id for the recipient of this message being defined as one of {Organisation, Practitioner, PractitionerRole}.
     */
    var recipientId: Id? = null

    /**
     * The resource id of the counterpart: the recipient for outgoing messages, otherwise the sender.
     */
    internal val organizationId: Id
        /**
         * Throws rather than returning null when the counterpart is absent; for an outgoing
         * message only recipientId is read, otherwise only senderId, and the error names whichever
         * field was expected.
         */
        @Throws(PlatformServiceException::class)
        get() = (if (isOutgoing) recipientId else senderId) ?: throw PlatformServiceException(
            "Required value for field: ${if (isOutgoing) "recipientId" else "senderId"} of type: ${Id::class.simpleName} not found for resource: $id"
        )

    /**
     * UI wrapper for subtitle of regular list items.
     */
    var organizationName: String? = null
    /**
     * Values stay null until set after construction.
     */
    var topicId: String? = null
    var threadId: String? = null

    /**
     * UI wrapper for subtitle of correspondence list items.
     */
    var subTitle: String? = null

    /**
     * UI wrapper for display and button text.
     */
    var subject: String? = null

    /**
     * UI wrapper for error dialog.
     */
    var failureDetails: String? = null

    /**
     * UI wrapper for displaying remark (including username) for handled messages.
     */
    var handledRemark: String? = null

    /**
     * UI wrapper for message status lozenge.
     */
    var isFailed = false

    /**
     * UI wrapper for message status lozenge.
     */
    var isCorrection = false

    /**
     * UI wrapper for displaying messages where citizen is a CC recipient.
     */
    var isForCCRecipient = false

    /**
     * UI wrapper defining the number of leading X dimension units to use for the UI prefix.
     */
    var level: Number = 0

    /**
     * Registration of a default action to guide user interaction with this DTO.
     */
    var defaultAction: MedComMessageAction? = null

    /**
     * Registration of actions to guide user interaction with this DTO.
     */
    var actions: List<MedComMessageAction> = emptyList()

    /**
     * Registration of extracted resource ids included in this message.
     */
    var resourceIds: List<Id> = ArrayList()
}
