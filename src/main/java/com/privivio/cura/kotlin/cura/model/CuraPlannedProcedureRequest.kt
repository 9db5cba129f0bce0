/*
 * Models a planned procedure request for a citizen as a FHIR ProcedureRequest for
 * kotlinx.serialization. code, status and subject are required and all other fields are optional.
 * grant links the plan to the CuraGrantedProcedureRequest it belongs to, and the companion's
 * INCLUDE_GRANT asks a search to return that granted request together with the plan.
 * internalPlanningStart is a LocalDate, with no time of day, unlike orderedOn.
 * previousPlannedVersions holds plain integers rather than references.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTiming
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraPlannedProcedureRequest profile, a FHIR ProcedureRequest. Its fields, their types and
 * which of them are required follow CuraPlannedProcedureRequestMapper, which reads and writes
 * them.
 */
@Serializable
data class CuraPlannedProcedureRequest(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var status: ProcedureRequestStatusEnum,
    var subject: Reference<CuraCitizen>,
    var alternativeName: String? = null,
    var competency: ActivityCompetenceLevelValueSet? = null,
    var curaPlannedDraftValues: CuraPlannedDraftValues? = null,
    var delegated: Boolean? = null,
    var distributionId: String? = null,
    var grant: Reference<CuraGrantedProcedureRequest>? = null,
    var internalPlanning: Boolean? = null,
    var internalPlanningStart: LocalDate? = null,
    var minimumCompetency: ActivityCompetenceLevelValueSet? = null,
    var notes: Annotation? = null,
    var orderedOn: LocalDateTime? = null,
    var performer: Reference<CuraOrganization>? = null,
    var period: Period? = null,
    var previousPlannedVersions: List<Int>? = null,
    var serviceVariant: CodeableConcept? = null,
    var subservice: List<CodeableConcept>? = null,
    var timing: CuraTiming? = null,
    var topSupplier: Reference<CuraOrganization>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from the current id on each read, and excluded from serialization and equality.
     */
    val reference: Reference<CuraPlannedProcedureRequest> get() = Reference(id)

    /**
     * Besides the constants EntityCompanion requires, the companion exposes an include directive
     * for the grant reference.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraPlannedProcedureRequest"
        override val fhirName = "ProcedureRequest"
        override val fhirId = "CuraPlannedProcedureRequest"

        // The argument follows the FHIR include form of source type, a colon, then search
        // parameter, and names the grant parameter of ProcedureRequest. A new SearchInclude is
        // built on each access.
        val INCLUDE_GRANT get() = SearchInclude("ProcedureRequest:grant")
    }
}
