/*
 * Holds a rota of a citizen's appointments spanning firstStartDate to lastEndDate, both dates
 * without time. code and subject are also required. identifier is a single optional Identifier.
 * plannedProcedureRequest references CuraPlannedProcedureRequest entries, and tentativeAppointment
 * holds TentativeAppointment values. The companion's two include constants reach into those
 * tentative appointments.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraAppointmentRota profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow CuraAppointmentRotaMapper, which reads and writes them.
 */
@Serializable
data class CuraAppointmentRota(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var firstStartDate: LocalDate,
    var lastEndDate: LocalDate,
    var subject: Reference<CuraCitizen>,
    var identifier: Identifier? = null,
    var plannedProcedureRequest: List<Reference<CuraPlannedProcedureRequest>>? = null,
    var tentativeAppointment: List<TentativeAppointment>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on each read, so no separate value is kept in sync.
     */
    val reference: Reference<CuraAppointmentRota> get() = Reference(id)

    /**
     * Adds two include constants to the EntityCompanion strings.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraAppointmentRota"
        override val fhirName = "Basic"
        override val fhirId = "CuraAppointmentRota"

        // Both include paths start with Basic, the fhirName, and pass through the
        // tentativeAppointment field into a sub-field of TentativeAppointment; each read builds a
        // new SearchInclude.
        val INCLUDE_TENTATIVEAPPOINTMENT_LOCATION get() = SearchInclude("Basic:tentativeAppointment.location")
        val INCLUDE_TENTATIVEAPPOINTMENT_RESPONSIBLEORGANISATION get() = SearchInclude("Basic:tentativeAppointment.responsibleOrganisation")
    }
}
