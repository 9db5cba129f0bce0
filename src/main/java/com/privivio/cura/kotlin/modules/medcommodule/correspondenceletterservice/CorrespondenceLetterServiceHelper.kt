/*
 * Builds the actions offered for correspondence letter messages: the create actions for the
 * message list, a per-message action map, and the default action used when a message is opened.
 * For each message, getActionsMapForMessages passes one fresh list of action types through a chain
 * of private add* checks. Each check may append one type based on direction, type, level, failure
 * details, status and the care communication flag. The collected types are wrapped in
 * MedComMessageAction with the resource manager and sorted by enum ordinal, so the order of the
 * add* calls does not decide the displayed order.
 */
package com.privivio.cura.kotlin.modules.medcommodule.correspondenceletterservice

import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.Platform
import com.privivio.cura.kotlin.modules.medcommodule.MedComResourceManager
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageAction
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageActionType
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageStatus
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType

class CorrespondenceLetterServiceHelper {

    /**
     * All functions live in the companion object and keep no state, so callers use the class name
     * directly and each call depends only on its arguments.
     */
    companion object {

        @Throws(PlatformServiceException::class)
        fun getActionsForList(
            resourceManager: MedComResourceManager,
            isCareCommunicationEnabled: Boolean
        ): List<MedComMessageAction> {
            val actions = mutableListOf<MedComMessageAction>()
            // The flag selects exactly two create actions: the care communication pair when
            // enabled, otherwise the clinical email pair, never a mix of both.
            if (isCareCommunicationEnabled) {
                actions.add(
                    MedComMessageAction(
                        MedComMessageActionType.CREATE_OUTGOING_CARE_COMMUNICATION_FOR_OTHERS,
                        resourceManager
                    )
                )
                actions.add(
                    MedComMessageAction(
                        MedComMessageActionType.CREATE_OUTGOING_CARE_COMMUNICATION_FOR_GENERAL_PRACTITIONER,
                        resourceManager
                    )
                )
            } else {
                actions.add(
                    MedComMessageAction(
                        MedComMessageActionType.CREATE_OUTGOING_CLINICAL_EMAIL_FOR_OTHERS,
                        resourceManager
                    )
                )
                actions.add(
                    MedComMessageAction(
                        MedComMessageActionType.CREATE_OUTGOING_CLINICAL_EMAIL_FOR_GENERAL_PRACTITIONER,
                        resourceManager
                    )
                )
            }
            return actions
        }

        @Throws(PlatformServiceException::class)
        fun getActionsMapForMessages(
            messages: List<MedComMessageListItemDTO>,
            resourceManager: MedComResourceManager,
            platform: Platform,
            isCareCommunicationEnabled: Boolean,
            hasDeleterRole: Boolean
        ): Map<IdReference, List<MedComMessageAction>> {
            // Keys come from each message id's idReference; if two messages share an id, the later
            // one overwrites the earlier entry.
            val map: MutableMap<IdReference, List<MedComMessageAction>> = mutableMapOf()
            for (message in messages) {
                val key = message.id.idReference
                val actions: ArrayList<MedComMessageActionType> = ArrayList()
                // For an outgoing message whose type is neither clinical email nor care
                // communication, this throws, which aborts building the whole map.
                this.addShowContentAction(actions, message)
                this.addShowErrorAction(actions, message)
                this.addResendAction(actions, isCareCommunicationEnabled, message)
                this.addAnswerAction(actions, isCareCommunicationEnabled, message)
                // Tasks and delete are offered only when the platform is WEB; other platforms
                // never get them.
                if (platform == Platform.WEB) {
                    addShowTasksAction(actions)
                }
                this.addHandleAction(actions, message)
                this.addShowHandledRemarkAction(actions, message)
                this.addForwardAction(actions, isCareCommunicationEnabled, message)
                if (platform == Platform.WEB) {
                    addDeleteAction(actions, hasDeleterRole, message)
                }
                // Sorting by ordinal fixes the display order. For example, FORWARD is appended
                // after HANDLE but still lands before it if it is declared earlier in
                // MedComMessageActionType.
                val messageActions = actions
                    .map { MedComMessageAction(it, resourceManager) }
                    .sortedBy { it.type.ordinal }
                map[key] = messageActions
            }
            return map
        }

        @Throws(PlatformServiceException::class)
        fun getDefaultAction(message: MedComMessageListItemDTO, resourceManager: MedComResourceManager): MedComMessageAction {
            return when (message.type) {
                MedComMessageType.CLINICAL_EMAIL -> {
                    // A clinical email opens the dialog when outgoing and the payload when
                    // incoming. A care communication always opens the dialog, whatever its
                    // direction.
                    if (message.isOutgoing)
                        MedComMessageAction(MedComMessageActionType.SHOW_MESSAGE_DIALOG, resourceManager)
                    else
                        MedComMessageAction(MedComMessageActionType.SHOW_MESSAGE_PAYLOAD, resourceManager)
                }

                MedComMessageType.CARE_COMMUNICATION -> {
                    MedComMessageAction(MedComMessageActionType.SHOW_MESSAGE_DIALOG, resourceManager)
                }

                else -> throw RuntimeException("Unexpected message type: " + message.type)
            }
        }

        /**
         * Only outgoing messages are checked by type. An incoming message of any type gets
         * SHOW_MESSAGE_PAYLOAD without a type check.
         */
        private fun addShowContentAction(actionTypes: ArrayList<MedComMessageActionType>, message: MedComMessageListItemDTO) {
            if (message.isOutgoing) {
                when (message.type) {
                    MedComMessageType.CLINICAL_EMAIL -> {
                        actionTypes.add(MedComMessageActionType.SHOW_MESSAGE_DIALOG)
                    }

                    MedComMessageType.CARE_COMMUNICATION -> {
                        actionTypes.add(MedComMessageActionType.SHOW_MESSAGE_PAYLOAD)
                    }

                    else -> throw RuntimeException("Unexpected message type: " + message.type)
                }
            } else {
                actionTypes.add(MedComMessageActionType.SHOW_MESSAGE_PAYLOAD)
            }
        }

        private fun addShowErrorAction(actionTypes: ArrayList<MedComMessageActionType>, message: MedComMessageListItemDTO) {
            // Null and blank failure details both count as no error, so SHOW_ERROR needs actual
            // text on an outgoing message.
            if (message.isOutgoing && !message.failureDetails.isNullOrBlank()) {
                actionTypes.add(MedComMessageActionType.SHOW_ERROR)
            }
        }

        private fun addResendAction(
            actionTypes: ArrayList<MedComMessageActionType>,
            isCareCommunicationEnabled: Boolean,
            message: MedComMessageListItemDTO
        ) {
            // Besides being outgoing and failed, the type must suit the flag. With the flag false,
            // a clinical email passes the first clause. With the flag true, a care communication
            // passes the second. A type that is neither passes in both modes, because both clauses
            // only exclude one type each.
            if (
                message.isOutgoing && message.isFailed &&
                ((!isCareCommunicationEnabled && message.type != MedComMessageType.CARE_COMMUNICATION) ||
                        isCareCommunicationEnabled && message.type != MedComMessageType.CLINICAL_EMAIL)
            ) {
                actionTypes.add(MedComMessageActionType.RESEND)
            }
        }

        private fun addAnswerAction(
            actionTypes: ArrayList<MedComMessageActionType>,
            isCareCommunicationEnabled: Boolean,
            message: MedComMessageListItemDTO
        ) {
             // The care communication flag is only consulted for outgoing messages. An incoming
             // level-1 care communication without failure details and not WAITING gets ANSWER even
             // when the flag is false.
             if (message.isOutgoing ) {
                // Outgoing messages can only be answered when they are level 1 care communications that are not failed or sending
                if (isCareCommunicationEnabled && message.type == MedComMessageType.CARE_COMMUNICATION && message.level == 1 &&
                    !isFailedOrHandledOrSending(message)) {
                    actionTypes.add(MedComMessageActionType.ANSWER)
                }
            } else {
                // Incoming messages can always be answered, except care communications that are not level 1 or are failed or sending
                if (message.type != MedComMessageType.CARE_COMMUNICATION ||
                    ((message.type == MedComMessageType.CARE_COMMUNICATION) && message.level == 1 && !isFailedOrHandledOrSending(message))
                    ) {
                    actionTypes.add(MedComMessageActionType.ANSWER)
                }
            }
        }

        /**
         * Takes no message, because getActionsMapForMessages decides whether to call it purely
         * from the platform.
         */
        private fun addShowTasksAction(actionTypes: ArrayList<MedComMessageActionType>) {
            // Will always show "Tasks"
            actionTypes.add(MedComMessageActionType.SHOW_TASKS)
        }

        private fun addHandleAction(actionTypes: ArrayList<MedComMessageActionType>, message: MedComMessageListItemDTO) {
            // Uses the same outgoing-and-failed condition as resend but without the type or flag
            // filter, so a failed outgoing message can be handled even when resend is not offered.
            if (message.isOutgoing && message.isFailed) {
                actionTypes.add(MedComMessageActionType.HANDLE)
            }
        }

        private fun addShowHandledRemarkAction(actionTypes: ArrayList<MedComMessageActionType>, message: MedComMessageListItemDTO) {
            // Shown only for outgoing messages whose handled remark has non-blank text.
            if (message.isOutgoing && !message.handledRemark.isNullOrBlank()) {
                actionTypes.add(MedComMessageActionType.SHOW_HANDLED_REMARK)
            }
        }

        private fun addForwardAction(
            actionTypes: ArrayList<MedComMessageActionType>,
            isCareCommunicationEnabled: Boolean,
            message: MedComMessageListItemDTO
        ) {
            // Direction is not checked, so incoming and outgoing level-1 care communications both
            // qualify when the flag is on and the message has no failure text and is not WAITING.
            if (isCareCommunicationEnabled && message.type == MedComMessageType.CARE_COMMUNICATION && message.level == 1 &&
                ! isFailedOrHandledOrSending(message)) {
                actionTypes.add(MedComMessageActionType.FORWARD)
            }
        }

        private fun isFailedOrHandledOrSending(message: MedComMessageListItemDTO): Boolean {
            // True when failureDetails has non-blank text or the status is WAITING; no other
            // status is consulted. For example, WAITING with null failure details returns true.
            return !message.failureDetails.isNullOrBlank() || message.status == MedComMessageStatus.WAITING
        }

        private fun addDeleteAction(
            actionTypes: ArrayList<MedComMessageActionType>,
            hasDeleterRole: Boolean,
            message: MedComMessageListItemDTO
        ) {

            // Delete is allowed only for incoming clinical emails and for level-1 care
            // communications in either direction.
            val isCareCommunication = message.type == MedComMessageType.CARE_COMMUNICATION
            val isClinicalEmail = message.type == MedComMessageType.CLINICAL_EMAIL
            val isCareCommunicationLevelOne = isCareCommunication && message.level == 1
            val isIncomingClinicalEmail = isClinicalEmail && !message.isOutgoing
            // A null or blank topicId counts as having no topic. Any non-blank topicId blocks
            // deletion.
            val hasNoTopicId = message.topicId.isNullOrBlank()

            // Example: a user with the deleter role, an incoming clinical email and a null topicId
            // gets DELETE. The same email with a topicId gets nothing, and so does an outgoing
            // clinical email.
            if (hasDeleterRole && (isIncomingClinicalEmail || isCareCommunicationLevelOne) && hasNoTopicId) {
                actionTypes.add(MedComMessageActionType.DELETE)
            }
        }
    }
}
