/*
 * Records an incoming emergency municipality referral about a citizen. Structured citizen data,
 * payload text and both sent and received times are required. Received, sent, subject, sender and
 * topicID are overrides from IMedComIncomingCommunication. MedcomCareCommunication implements the
 * same interface but requires sender and leaves received optional, whereas here sender is
 * optional. Diagnoses, relatives, identifiers, sender details, forwardability and status are all
 * optional. MedComEmergencyMunicipalityLetterReq.referralSource can reference an instance of this
 * class.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedComEmergencyMunicipalityReferral profile, a FHIR Communication. Its fields, their types
 * and which of them are required follow MedComEmergencyMunicipalityReferralMapper, which reads and
 * writes them.
 */
@Serializable
data class MedComEmergencyMunicipalityReferral(
    override var id: Id = Id.create(fhirName),
    var citizenData: EmergencyMunicipalityReferralCitizenData,
    var payload: Payload,
    override var received: LocalDateTime,
    override var sent: LocalDateTime,
    override var subject: Reference<CuraCitizen>,
    var additionalDiagnose: List<EmergencyMunicipalityReferralAdditionalDiagnose>? = null,
    var ccSender: Reference<CuraExternalOrganization>? = null,
    var identifier: List<Identifier>? = null,
    var isForwardable: Boolean? = null,
    var referralDiagnose: Coding? = null,
    var relative: List<EmergencyMunicipalityReferralRelative>? = null,
    override var sender: Reference<CuraExternalOrganization>? = null,
    var senderDetails: SenderDetails? = null,
    var status: CommunicationStatusEnum? = null,
    var statusDetails: String? = null,
    override var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComIncomingCommunication {

    /**
     * The value a MedComEmergencyMunicipalityLetterReq stores in referralSource. It is derived
     * from id on each read and is not serialized.
     */
    val reference: Reference<MedComEmergencyMunicipalityReferral> get() = Reference(id)

    /**
     * Required here. The type belongs to this class alone, even though other classes declare a
     * Payload with the same single content field.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Identity only; no search conditions are defined for referrals.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedComEmergencyMunicipalityReferral"
        /**
         * Shared with MedcomCareCommunication and the letter classes, so fhirId and fhirProfile
         * are needed to distinguish them.
         */
        override val fhirName = "Communication"
        override val fhirId = "MedComEmergencyMunicipalityReferral"
    }
}
