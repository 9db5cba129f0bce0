/*
 * Holds one case for a citizen as an EpisodeOfCare: patient, request and status are required, and
 * every other field starts as null. The citizen is named by patient, not subject. status uses
 * EpisodeOfCareStatusEnum, while statusCustom, supertype and type are free CodeableConcepts.
 * careManager and secondaryCareManager both reference practitioners. The companion's one include
 * follows the request reference to its CuraRequest.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.dstu2.EpisodeOfCareStatusEnum
import kotlinx.serialization.Serializable

/**
 * The CuraCase profile, a FHIR EpisodeOfCare. Its fields, their types and which of them are
 * required follow CuraCaseMapper, which reads and writes them.
 */
@Serializable
data class CuraCase(
    override var id: Id = Id.create(fhirName),
    var patient: Reference<CuraCitizen>,
    var request: Reference<CuraRequest>,
    var status: EpisodeOfCareStatusEnum,
    var attachment: List<Attachment>? = null,
    var attachmentData: List<CaseStructuredAttachmentData>? = null,
    var careManager: Reference<CuraPractitioner>? = null,
    var comment: String? = null,
    var managingOrganization: Reference<CuraOrganization>? = null,
    var period: Period? = null,
    var reasonCompleted: ReasonCompleted? = null,
    var residenceRequest: Reference<CuraResidenceRequest>? = null,
    var secondaryCareManager: Reference<CuraPractitioner>? = null,
    var statusCustom: CodeableConcept? = null,
    var supertype: CodeableConcept? = null,
    var type: CodeableConcept? = null,
    var waitingListInformation: WaitingListInformation? = null,
    var waitingPeriod: List<WaitingPeriod>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from id on every access, so it follows a reassigned id and is not serialized.
     */
    val reference: Reference<CuraCase> get() = Reference(id)

    /**
     * Per-type constants plus one include; no search conditions are declared here.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraCase"
        // EpisodeOfCare, which also opens the include path and feeds Id.create for default ids.
        override val fhirName = "EpisodeOfCare"
        override val fhirId = "CuraCase"

        // The path joins the fhirName with the request field, a required reference to CuraRequest;
        // each read builds a new SearchInclude.
        val INCLUDE_REQUEST get() = SearchInclude("EpisodeOfCare:request")
    }
}
