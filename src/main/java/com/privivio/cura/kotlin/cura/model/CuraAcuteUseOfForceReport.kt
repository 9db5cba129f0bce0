/*
 * Holds one report of an acute use of force on a citizen. acuteUseOfForceParagraph, code,
 * organization, reviewStatus, subject, validStart and validEnd are required. acuteReportActive,
 * the activity codings, attachments, description and the CuraAcuteUseOfForceReport_Incident list
 * start as null. Both validity bounds are full LocalDateTime values.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.AcuteUseOfForceReportStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraAcuteUseOfForceReport profile, a FHIR Basic. Its fields, their types and which of them
 * are required follow CuraAcuteUseOfForceReportMapper, which reads and writes them.
 */
@Serializable
data class CuraAcuteUseOfForceReport(
    override var id: Id = Id.create(fhirName),
    var acuteUseOfForceParagraph: Coding,
    var code: CodeableConcept,
    var organization: Reference<CuraOrganization>,
    var reviewStatus: AcuteUseOfForceReportStatusEnum,
    var subject: Reference<CuraCitizen>,
    var validEnd: LocalDateTime,
    var validStart: LocalDateTime,
    var acuteReportActive: Boolean? = null,
    var acuteUseOfForceActivity: List<Coding>? = null,
    var attachment: List<Attachment>? = null,
    var description: String? = null,
    var incident: List<CuraAcuteUseOfForceReport_Incident>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Evaluated from id every time, so it tracks a reassigned id and is never serialized.
     */
    val reference: Reference<CuraAcuteUseOfForceReport> get() = Reference(id)

    /**
     * Type-level constants through EntityCompanion; fhirId equals the class name and ends
     * fhirProfile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraAcuteUseOfForceReport"
        // Basic, shared with ChargeItem, ConditionMapping and CuraAppointmentRota, so fhirProfile
        // and fhirId, not fhirName, single this type out.
        override val fhirName = "Basic"
        override val fhirId = "CuraAcuteUseOfForceReport"
    }
}
