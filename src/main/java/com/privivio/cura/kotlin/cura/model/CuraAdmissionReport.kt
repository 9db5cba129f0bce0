/*
 * Holds one admission report about a citizen as a Communication. payload, sent, subject and type
 * are required, and the report text sits in the nested Payload. identifier is a list, and
 * outgoingMessageStatus, received, recipient, sender and topicID start as null, so received may
 * stay unset while sent may not. A missing id comes from Id.create(fhirName).
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.AdmissionReportTypeValueSet
import com.privivio.cura.kotlin.valuesets.OutgoingMessageStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraAdmissionReport profile, a FHIR Communication. Its fields, their types and which of them
 * are required follow CuraAdmissionReportMapper, which reads and writes them.
 */
@Serializable
data class CuraAdmissionReport(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    var sent: LocalDateTime,
    var subject: Reference<CuraCitizen>,
    var type: AdmissionReportTypeValueSet,
    var identifier: List<Identifier>? = null,
    var outgoingMessageStatus: OutgoingMessageStatusValueSet? = null,
    var received: LocalDateTime? = null,
    var recipient: Reference<CuraExternalOrganization>? = null,
    var sender: Reference<CuraOrganization>? = null,
    var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built on each access from the current id, not stored.
     */
    val reference: Reference<CuraAdmissionReport> get() = Reference(id)

    /**
     * Wraps the report body as a required content String beside an optional element id from
     * BasicElement; data-class equality compares both.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Supplies the EntityCompanion strings for this type; no search constants are declared here.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraAdmissionReport"
        /**
         * Communication; Id.create receives this when no id is passed.
         */
        override val fhirName = "Communication"
        override val fhirId = "CuraAdmissionReport"
    }
}
