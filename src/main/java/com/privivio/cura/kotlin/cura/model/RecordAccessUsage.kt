/*
 * Records one use of access to a citizen's record as a FHIR Basic. It holds when the access was
 * created, who performed it, for what purpose and over which report period. Optional fields add
 * the case, lists of activity, category and observation types, a latest-only flag, and the
 * practitioner's role and login organization. Seven fields have no default and must be passed to
 * the constructor. The companion defines no search conditions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The RecordAccessUsage profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow RecordAccessUsageMapper, which reads and writes them.
 */
@Serializable
data class RecordAccessUsage(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var created: LocalDate,
    var isExternalCommunication: Boolean,
    var performer: Reference<out Entity>,
    var purpose: String,
    var reportPeriod: Period,
    var subject: Reference<CuraCitizen>,
    var activityTypes: List<String>? = null,
    var `case`: Reference<CuraCase>? = null,
    var categories: List<String>? = null,
    var latestOnly: Boolean? = null,
    var observationTypes: List<String>? = null,
    var practitionerLoginOrganization: Reference<CuraOrganization>? = null,
    var practitionerRole: CodeableConcept? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on each read, so it never lags behind a changed id.
     */
    val reference: Reference<RecordAccessUsage> get() = Reference(id)

    /**
     * fhirName is Basic here, as in the other Basic profiles. fhirId and fhirProfile are what
     * differ per profile. performer is declared Reference<out Entity>, so it takes a reference to
     * any Entity subtype.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/RecordAccessUsage"
        override val fhirName = "Basic"
        override val fhirId = "RecordAccessUsage"
    }
}
