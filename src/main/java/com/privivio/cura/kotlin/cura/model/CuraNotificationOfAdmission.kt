/*
 * Models a hospital's notification that a citizen was admitted, as a FHIR Communication for
 * kotlinx.serialization. It implements IMedComIncomingCommunication, and its override fields
 * (received, sent, subject, sender, topicID) let shared code for incoming messages treat it like
 * the other notifications. Only payload, received, sent and subject are required. The type,
 * version, status and patient status of the notification are typed value sets, and patientStatus
 * is restricted to AdmissionPatientStatus.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.AdmissionPatientStatus
import com.privivio.cura.kotlin.valuesets.HospitalNotificationType
import com.privivio.cura.kotlin.valuesets.HospitalNotificationVersion
import com.privivio.cura.kotlin.valuesets.NotificationStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraNotificationOfAdmission profile, a FHIR Communication. Its fields, their types and which
 * of them are required follow CuraNotificationOfAdmissionMapper, which reads and writes them.
 */
@Serializable
data class CuraNotificationOfAdmission(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    override var received: LocalDateTime,
    override var sent: LocalDateTime,
    override var subject: Reference<CuraCitizen>,
    var admissionDate: LocalDateTime? = null,
    var automaticAdmissionReportRecipient: Reference<CuraExternalOrganization>? = null,
    var hospitalNotificationType: HospitalNotificationType? = null,
    var hospitalNotificationVersion: HospitalNotificationVersion? = null,
    var identifier: List<Identifier>? = null,
    var notificationStatus: NotificationStatus? = null,
    var patientStatus: AdmissionPatientStatus? = null,
    var recipient: Reference<CuraExternalOrganization>? = null,
    override var sender: Reference<CuraExternalOrganization>? = null,
    var senderDetails: SenderDetails? = null,
    var serviceProvider: Reference<CuraExternalOrganization>? = null,
    var shouldSendAutomaticAdmissionReport: Boolean? = null,
    override var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComIncomingCommunication {

    /**
     * Because a data class's equals and hashCode cover only constructor parameters, this derived
     * property never affects equality. It is rebuilt from the current id on every read.
     */
    val reference: Reference<CuraNotificationOfAdmission> get() = Reference(id)

    /**
     * An admission payload carries one required content string. The id is optional and is a plain
     * String, not an Id.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * With the class name used as a value, code written against EntityCompanion reads these three
     * constants from here.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraNotificationOfAdmission"
        /**
         * This resource type is shared with the discharge and ended-treatment notifications.
         * fhirProfile and fhirId are what distinguish admission.
         */
        override val fhirName = "Communication"
        override val fhirId = "CuraNotificationOfAdmission"
    }
}
