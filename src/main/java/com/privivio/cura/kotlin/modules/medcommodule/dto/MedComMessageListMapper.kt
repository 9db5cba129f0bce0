/*
 * Turns MedCom communication model objects into MedComMessageListItemDTO list rows, with outgoing
 * requests and incoming communications on separate paths. Private base mappers fill the shared
 * constructor fields: id, subject id, message type, status from MedComMessageStatus, a date, and a
 * flag that is true for outgoing and false for incoming. Public overloads for clinical emails and
 * care communications call them and then set the type-specific fields. The care-communication
 * overloads also turn the category code into a subtitle through a ValueSetLookUp. They also gather
 * the ids of every linked resource into resourceIds.
 */
package com.privivio.cura.kotlin.modules.medcommodule.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraClinicalEmail
import com.privivio.cura.kotlin.cura.model.CuraCommunicationRequest
import com.privivio.cura.kotlin.cura.model.IMedComCommunicationRequest
import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunication
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationComReq
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.modules.medcommodule.coding.valueset.CareCommunicationCategoryType
import com.privivio.cura.kotlin.modules.medcommodule.utils.MedComMessageHelper
import com.privivio.cura.kotlin.valuesets.ClinicalEmailStatusValueSet
import kotlinx.datetime.LocalDateTime

class MedComMessageListMapper {
    /**
     * The mappers live in the companion object, so callers use them as
     * MedComMessageListMapper.mapXxx without an instance, and no state is kept between calls.
     */
    companion object {
        /**
         * Shared start for every outgoing row: the date is requestedOn, and the status comes from
         * the request's CommunicationRequestStatusEnum. The public overloads must call this first
         * and then overwrite or fill the remaining fields.
         */
        private fun mapOutgoing(communicationRequest: IMedComCommunicationRequest, medComMessageType: MedComMessageType): MedComMessageListItemDTO {
            val medComMessageListItemDTO = MedComMessageListItemDTO(
                communicationRequest.id,
                communicationRequest.subject.id,
                medComMessageType,
                MedComMessageStatus.getMedComMessageStatus(communicationRequest),
                communicationRequest.requestedOn,
                true
            )

            // statusDetails is copied whatever the status is, so a row that has not failed can
            // still carry failure details.
            medComMessageListItemDTO.failureDetails = communicationRequest.statusDetails
            // True only for REJECTED or FAILED status, the same two values that
            // getMedComMessageStatus maps to FAILED, so isFailed matches status FAILED.
            medComMessageListItemDTO.isFailed = MedComMessageStatus.isFailed(communicationRequest)
            return medComMessageListItemDTO

        }


        /**
         * Outgoing clinical email: there is no thread or subtitle, so both are set to null. Sender
         * and recipient may be absent, which gives null ids. The row is a correction only when
         * emailStatus is CORRECTION, and resourceIds holds just the request's own id.
         */
        fun mapOutgoingClinicalEmail(communicationRequest: CuraCommunicationRequest): MedComMessageListItemDTO {
            val medComMessageListItemDTO = mapOutgoing(communicationRequest, MedComMessageType.CLINICAL_EMAIL)
            medComMessageListItemDTO.topicId = communicationRequest.topicID
            medComMessageListItemDTO.threadId = null
            medComMessageListItemDTO.subTitle = null
            medComMessageListItemDTO.subject = communicationRequest.subjectTitle
            medComMessageListItemDTO.senderId = communicationRequest.sender?.id
            medComMessageListItemDTO.recipientId = communicationRequest.recipient?.id
            medComMessageListItemDTO.handledRemark = communicationRequest.handledComment
            medComMessageListItemDTO.isCorrection = communicationRequest.emailStatus == ClinicalEmailStatusValueSet.CORRECTION
            medComMessageListItemDTO.isForCCRecipient = false
            medComMessageListItemDTO.resourceIds = listOf(communicationRequest.id)
            return medComMessageListItemDTO
        }


        /**
         * Outgoing care communication; throws PlatformServiceException when the first category
         * coding has no code. resourceIds is built in a fixed order: the request id, then the
         * current message segment, then the previous segments, then the attachment segments. For
         * example, a request with a segment, two previous segments and one attachment gives five
         * ids.
         */
        @Throws(PlatformServiceException::class)
        fun mapOutgoing(communicationRequest: MedcomCareCommunicationComReq, valueSetLookUp: ValueSetLookUp<CareCommunicationCategoryType>): MedComMessageListItemDTO {
            val medComMessageListItemDTO = mapOutgoing(communicationRequest, MedComMessageType.CARE_COMMUNICATION)
            medComMessageListItemDTO.topicId = communicationRequest.topicID
            medComMessageListItemDTO.threadId = communicationRequest.careCommunicationThreadId
            // A null code aborts the whole mapping, and the message names the request id so the
            // faulty resource can be found.
            val code = CodingUtil.getCodingFirstRep(communicationRequest.category).code
                ?: throw PlatformServiceException("Required value for field: category of type: ${String::class.simpleName} not found for resource: ${communicationRequest.id}")
            // The subtitle is not the category's own display but the display of the code that
            // getTopLevelCode returns for it.
            medComMessageListItemDTO.subTitle = valueSetLookUp.getTopLevelCode(code).display
            medComMessageListItemDTO.subject = communicationRequest.careCommunicationSubject
            medComMessageListItemDTO.senderId = communicationRequest.sender.id
            medComMessageListItemDTO.recipientId = communicationRequest.recipient.id
            medComMessageListItemDTO.handledRemark = communicationRequest.handledComment
            medComMessageListItemDTO.isCorrection = false
            medComMessageListItemDTO.isForCCRecipient = false

            // Mutable so that the optional segment ids below can be appended after the request's
            // own id.
            val resourceIds: MutableList<Id> = mutableListOf(communicationRequest.id)

            // The property is read again into a local so the add gets a non-null value; the elvis
            // throw would only run if this second read returned null.
            if (communicationRequest.messageSegment != null) {
                val messageSegment = communicationRequest.messageSegment
                    ?: throw PlatformServiceException("Required value for field: messageSegment of type: ${Reference::class.simpleName} not found for resource: null")
                resourceIds.add(messageSegment.id)
            }
            // A null list and an empty list are treated alike and add nothing.
            if (!communicationRequest.previousMessageSegments.isNullOrEmpty()) {
                val previousMessageSegments = communicationRequest.previousMessageSegments
                    ?: throw PlatformServiceException("Required value for field: previousMessageSegments of type: ${List::class.simpleName} not found for resource: null")
                resourceIds.addAll(previousMessageSegments.map { m -> m.id })
            }

            if (!communicationRequest.attachmentSegments.isNullOrEmpty()) {
                val attachmentSegments = communicationRequest.attachmentSegments
                    ?: throw PlatformServiceException("Required value for field: attachmentSegments of type: ${List::class.simpleName} not found for resource: null")
                resourceIds.addAll(attachmentSegments.map { m -> m.id })
            }

            medComMessageListItemDTO.resourceIds = resourceIds
            return medComMessageListItemDTO
        }


        /**
         * Shared start for every incoming row. The date comes from getDate, so the column holds
         * sent time for care communications and received time for the others. The sender id is
         * null when the sender is absent.
         */
        private fun mapIncoming(incomingCommunication: IMedComIncomingCommunication, medComMessageType: MedComMessageType): MedComMessageListItemDTO {
            val medComMessageListItemDTO = MedComMessageListItemDTO(
                incomingCommunication.id,
                incomingCommunication.subject.id,
                medComMessageType,
                MedComMessageStatus.getMedComMessageStatus(incomingCommunication),
                getDate(incomingCommunication),
                false
            )
            medComMessageListItemDTO.senderId = incomingCommunication.sender?.id
            medComMessageListItemDTO.isFailed = medComMessageListItemDTO.status == MedComMessageStatus.FAILED
            medComMessageListItemDTO.topicId = incomingCommunication.topicID

            return medComMessageListItemDTO
        }


        /**
         * Incoming clinical email: thread and subtitle are null. Failure details and handled
         * remark are cleared because the base mapper leaves them unset. The correction flag
         * follows emailStatus as on the outgoing side, and resourceIds holds only the email's id.
         */
        fun mapIncoming(incomingCommunication: CuraClinicalEmail): MedComMessageListItemDTO {
            val medComMessageListItemDTO = mapIncoming(incomingCommunication, MedComMessageType.CLINICAL_EMAIL)
            medComMessageListItemDTO.threadId = null
            medComMessageListItemDTO.subTitle = null
            // The subject goes through MedComMessageHelper.fixSingleQuotes before display; the
            // outgoing email subject is not passed through it.
            medComMessageListItemDTO.subject = MedComMessageHelper.fixSingleQuotes(incomingCommunication.emailSubject)
            medComMessageListItemDTO.recipientId = incomingCommunication.recipient?.id
            medComMessageListItemDTO.failureDetails = null
            medComMessageListItemDTO.handledRemark = null
            medComMessageListItemDTO.isCorrection = incomingCommunication.emailStatus == ClinicalEmailStatusValueSet.CORRECTION
            medComMessageListItemDTO.isForCCRecipient = false
            medComMessageListItemDTO.resourceIds = listOf(incomingCommunication.id)
            return medComMessageListItemDTO
        }


        /**
         * Incoming care communication; throws PlatformServiceException when the first category
         * coding has no code. The subtitle is resolved in the same way as on the outgoing side.
         */
        @Throws(PlatformServiceException::class)
        fun mapIncoming(incomingCommunication: MedcomCareCommunication, valueSetLookUp: ValueSetLookUp<CareCommunicationCategoryType>): MedComMessageListItemDTO {
            val medComMessageListItemDTO = mapIncoming(incomingCommunication, MedComMessageType.CARE_COMMUNICATION)
            medComMessageListItemDTO.threadId = incomingCommunication.careCommunicationThreadId
            val code = CodingUtil.getCodingFirstRep(incomingCommunication.category).code
                ?: throw PlatformServiceException("Required value for field: category of type: ${String::class.simpleName} not found for resource: ${incomingCommunication.id}")
            medComMessageListItemDTO.subTitle = valueSetLookUp.getTopLevelCode(code).display
            medComMessageListItemDTO.subject = incomingCommunication.careCommunicationSubject
            medComMessageListItemDTO.recipientId = incomingCommunication.recipient.id
            medComMessageListItemDTO.failureDetails = null
            medComMessageListItemDTO.handledRemark = null
            medComMessageListItemDTO.isCorrection = false
            medComMessageListItemDTO.isForCCRecipient = false

            // Unlike the outgoing request, the message segment here is read without a null check,
            // so the list always starts with two ids: the communication and its segment.
            val resourceIds: MutableList<Id> = mutableListOf(incomingCommunication.id, incomingCommunication.messageSegment.id)

            // Previous segment ids follow, then attachment ids. Null or empty lists add nothing,
            // so the minimum size stays two.
            if (!incomingCommunication.previousMessageSegments.isNullOrEmpty()) {
                val previousMessageSegments = incomingCommunication.previousMessageSegments
                    ?: throw PlatformServiceException("Required value for field: previousMessageSegments of type: ${List::class.simpleName} not found for resource: null")
                resourceIds.addAll(previousMessageSegments.map { m -> m.id })
            }

            if (!incomingCommunication.attachments.isNullOrEmpty()) {
                val attachments = incomingCommunication.attachments
                    ?: throw PlatformServiceException("Required value for field: attachments of type: ${List::class.simpleName} not found for resource: null")
                resourceIds.addAll(attachments.map { m -> m.id })
            }

            medComMessageListItemDTO.resourceIds = resourceIds

            return medComMessageListItemDTO
        }


        /**
         * A MedcomCareCommunication uses its sent time, and any other incoming type uses received.
         * Either may be null, which leaves the row's date null.
         */
        private fun getDate(incomingCommunication: IMedComIncomingCommunication): LocalDateTime? {
            return when (incomingCommunication) {
                is MedcomCareCommunication -> incomingCommunication.sent
                else -> incomingCommunication.received
            }
        }

    }

}
