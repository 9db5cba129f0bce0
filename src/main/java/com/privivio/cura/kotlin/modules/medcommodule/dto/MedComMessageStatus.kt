/*
 * Gives the list status of a MedCom message as enum constants, each carrying a resourceKey string.
 * Outgoing requests are mapped from their CommunicationRequestStatusEnum value. Incoming
 * communications are mapped from the notification status, but only when MedComMessageType classes
 * them as an admission, discharge, leave or similar notification. The incoming path checks
 * cancelled before corrected and defaults to RECEIVED. It reads the notification status only from
 * admission and discharge model objects and throws for any other class.
 */
package com.privivio.cura.kotlin.modules.medcommodule.dto

import com.privivio.cura.kotlin.cura.model.CuraNotificationOfAdmission
import com.privivio.cura.kotlin.cura.model.CuraNotificationOfDischarge
import com.privivio.cura.kotlin.cura.model.IMedComCommunicationRequest
import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationComReq
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.valuesets.CareCommunicationType
import com.privivio.cura.kotlin.valuesets.NotificationStatus
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

/**
 * resourceKey is the string tied to each state; every key follows the pattern communication_state_
 * plus the lower-case state name.
 */
enum class MedComMessageStatus(val resourceKey: String) {
    NEW_MESSAGE("communication_state_new_message"), WAITING("communication_state_waiting"),
    RECEIVED("communication_state_received"), SENT("communication_state_sent"),
    RECEIPTED("communication_state_receipted"), RESENT("communication_state_resent"),
    REPLY("communication_state_reply"),
    CANCELLED("communication_state_cancelled"), CORRECTED("communication_state_corrected"),
    FORWARDED("communication_state_forwarded"),
    FAILED("communication_state_failed"),
    HANDLED("communication_state_handled");

    companion object {
        /**
         * Mapping for outgoing requests: PLANNED and REQUESTED give WAITING, ACCEPTED gives
         * RECEIPTED, REJECTED and FAILED give FAILED, COMPLETED gives HANDLED, and SUSPENDED gives
         * RESENT.
         */
        fun getMedComMessageStatus(communicationRequest: IMedComCommunicationRequest): MedComMessageStatus {
            when (communicationRequest.status) {
                CommunicationRequestStatusEnum.PLANNED, CommunicationRequestStatusEnum.REQUESTED -> return WAITING
                CommunicationRequestStatusEnum.ACCEPTED -> return RECEIPTED
                CommunicationRequestStatusEnum.RECEIVED -> return RECEIVED
                CommunicationRequestStatusEnum.REJECTED, CommunicationRequestStatusEnum.FAILED -> return FAILED
                // IN_PROGRESS shows FORWARDED only for a care communication request whose
                // careCommunicationType is FORWARDED. An in-progress clinical email or ordinary
                // care communication shows SENT.
                CommunicationRequestStatusEnum.IN_PROGRESS -> {
                    if (communicationRequest is MedcomCareCommunicationComReq) {
                        if (CareCommunicationType.FORWARDED == communicationRequest.careCommunicationType) {
                            return FORWARDED
                        }
                    }
                    return SENT
                }
                CommunicationRequestStatusEnum.COMPLETED -> return HANDLED
                CommunicationRequestStatusEnum.SUSPENDED -> return RESENT
                else -> {
                    return WAITING
                }
            }
        }

        /**
         * Order matters: a notification is first tested for CANCELLED, then for CORRECTED.
         * Anything else, including every clinical email and care communication, is RECEIVED.
         */
        fun getMedComMessageStatus(incomingCommunication: IMedComIncomingCommunication): MedComMessageStatus {
            if (isCancelled(incomingCommunication)) {
                return MedComMessageStatus.CANCELLED
            }
            if (isCorrection(incomingCommunication)) {
                return MedComMessageStatus.CORRECTED
            }
            return MedComMessageStatus.RECEIVED
        }


        /**
         * The safe call combined with == true makes a null status count as not failed instead of
         * throwing.
         */
        fun isFailed(communicationRequest: IMedComCommunicationRequest): Boolean {
            return communicationRequest.status?.equals(CommunicationRequestStatusEnum.REJECTED) == true
                || communicationRequest.status?.equals(CommunicationRequestStatusEnum.FAILED) == true
        }


        /**
         * Only these eight notification types look at the notification status; any other type is
         * never cancelled, and getNotificationStatus is not called for it.
         */
        private fun isCancelled(incomingCommunication: IMedComIncomingCommunication): Boolean {
            return when (MedComMessageType.getMedComMessageType(incomingCommunication)) {
                MedComMessageType.NOTIFICATION_OF_ADMISSION, MedComMessageType.HOSPITAL_NOTIFICATION_ADMITTED,
                MedComMessageType.HOSPITAL_NOTIFICATION_START_LEAVE, MedComMessageType.HOSPITAL_NOTIFICATION_END_LEAVE,
                MedComMessageType.HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT,
                MedComMessageType.NOTIFICATION_OF_DISCHARGE, MedComMessageType.HOSPITAL_NOTIFICATION_DISCHARGED,
                MedComMessageType.HOSPITAL_NOTIFICATION_DECEASED ->
                    NotificationStatus.CANCELLED == getNotificationStatus(incomingCommunication)
                else -> false
            }
        }

        /**
         * Same list as isCancelled except HOSPITAL_NOTIFICATION_DECEASED, so a deceased
         * notification with status CORRECTED is shown as RECEIVED.
         */
        private fun isCorrection(incomingCommunication: IMedComIncomingCommunication): Boolean {
            return when (MedComMessageType.getMedComMessageType(incomingCommunication)) {
                MedComMessageType.NOTIFICATION_OF_ADMISSION, MedComMessageType.HOSPITAL_NOTIFICATION_ADMITTED,
                MedComMessageType.HOSPITAL_NOTIFICATION_START_LEAVE, MedComMessageType.HOSPITAL_NOTIFICATION_END_LEAVE,
                MedComMessageType.HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT,
                MedComMessageType.NOTIFICATION_OF_DISCHARGE, MedComMessageType.HOSPITAL_NOTIFICATION_DISCHARGED ->
                    NotificationStatus.CORRECTED == getNotificationStatus(incomingCommunication)
                else -> false
            }
        }


        /**
         * Precondition: any object classed as one of the notification types above must be a
         * CuraNotificationOfAdmission or CuraNotificationOfDischarge. A null status throws
         * PlatformServiceException, and any other class throws IllegalStateException, which breaks
         * the status lookup for that row.
         */
        private fun getNotificationStatus(incomingCommunication: IMedComIncomingCommunication): NotificationStatus {
            return when (incomingCommunication) {
                is CuraNotificationOfAdmission -> incomingCommunication.notificationStatus
                    ?: throw PlatformServiceException("Required value for field: notificationStatus of type: ${NotificationStatus::class.simpleName} not found for resource: null")
                is CuraNotificationOfDischarge -> incomingCommunication.notificationStatus
                    ?: throw PlatformServiceException("Required value for field: notificationStatus of type: ${NotificationStatus::class.simpleName} not found for resource: null")
                else -> throw IllegalStateException("Unexpected type of incoming communication. Value: ${incomingCommunication::class}")
            }
        }

    }
}
