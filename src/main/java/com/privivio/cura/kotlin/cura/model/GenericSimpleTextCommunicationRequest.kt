/*
 * Describes a planned text message to a citizen. The identifier, recipient, the source
 * CuraChatMessage together with sourceVersion, and a free-form type string are required. Payload,
 * scheduled and executed times, and status may stay null until known. A
 * GenericSimpleTextCommunication points back at an instance of this class through requestDetail.
 * That makes the reference property below the value to store there.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The GenericSimpleTextCommunicationRequest profile, a FHIR CommunicationRequest. Its fields,
 * their types and which of them are required follow GenericSimpleTextCommunicationRequestMapper,
 * which reads and writes them.
 */
@Serializable
data class GenericSimpleTextCommunicationRequest(
    override var id: Id = Id.create(fhirName),
    var identifier: Identifier,
    var recipient: Reference<CuraCitizen>,
    var source: Reference<CuraChatMessage>,
    var sourceVersion: Int,
    var type: String,
    var executed: LocalDateTime? = null,
    var payload: Payload? = null,
    var scheduled: LocalDateTime? = null,
    var status: CommunicationRequestStatusEnum? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Yields the value that a GenericSimpleTextCommunication stores in requestDetail. It is
     * rebuilt from id on each read and is not serialized.
     */
    val reference: Reference<GenericSimpleTextCommunicationRequest> get() = Reference(id)

    /**
     * Here payload is optional, while GenericSimpleTextCommunication requires one. The two Payload
     * types are distinct, so a value cannot be assigned across classes without rebuilding it from
     * content.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Identity used by the data service. It declares no search conditions.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/GenericSimpleTextCommunicationRequest"
        /**
         * The same base name serves MedComEmergencyMunicipalityLetterReq and
         * MedcomCareCommunicationComReq, so lookups by fhirName alone do not pick out this
         * profile.
         */
        override val fhirName = "CommunicationRequest"
        override val fhirId = "GenericSimpleTextCommunicationRequest"
    }
}
