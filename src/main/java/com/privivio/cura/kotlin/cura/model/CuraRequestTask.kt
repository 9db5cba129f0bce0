/*
 * Models a request task for a citizen. code, for, referredFrom, requester, status and type are
 * required, while owners, diagnoses, attachments, case links and the completion reason are
 * optional. It shares many field names and the TaskStatus, RequestType and ReasonCompleted types
 * with CuraRequest, but referredFrom is required here. requester is typed Reference<CuraEntity>
 * without the out projection that subject still uses, so the two fields accept different argument
 * types unless Reference itself is declared covariant.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.RequestType
import com.privivio.cura.kotlin.valuesets.TaskStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraRequestTask profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow CuraRequestTaskMapper, which reads and writes them.
 */
@Serializable
data class CuraRequestTask(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var `for`: Reference<CuraCitizen>,
    var referredFrom: Coding,
    var requester: Reference<CuraEntity>,
    var status: TaskStatus,
    var type: RequestType,
    var activities: List<Coding>? = null,
    var attachment: List<Attachment>? = null,
    var comment: String? = null,
    var conditions: List<Coding>? = null,
    var diagnoses: List<CuraDiagnosisReason>? = null,
    var organizationOwner: Reference<CuraOrganization>? = null,
    var practitionerOwner: Reference<CuraPractitioner>? = null,
    var reason: String? = null,
    var reasonCompleted: ReasonCompleted? = null,
    var requestDate: LocalDateTime? = null,
    var requestTaskCase: List<RequestTaskCase>? = null,
    var subject: Reference<out Entity>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A typed reference built from the current id on each read. It is not part of equals or
     * serialization.
     */
    val reference: Reference<CuraRequestTask> get() = Reference(id)

    /**
     * fhirName "Basic" is what Id.create receives for the default id.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraRequestTask"
        override val fhirName = "Basic"
        override val fhirId = "CuraRequestTask"
    }
}
