/*
 * Holds one encounter for a citizen. patient and an EncounterStateEnum status are required;
 * everything else is optional. appointment links the encounter to a CuraAppointment.
 * drivingArrangements is a nullable Boolean with its free text kept apart in
 * drivingArrangementNotes, so either can be set without the other. SP_APPOINTMENT and SP_PATIENT
 * search along the two references.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
import kotlinx.serialization.Serializable

/**
 * The CuraEncounter profile, a FHIR Encounter. Its fields, their types and which of them are
 * required follow CuraEncounterMapper, which reads and writes them.
 */
@Serializable
data class CuraEncounter(
    override var id: Id = Id.create(fhirName),
    var patient: Reference<CuraCitizen>,
    var status: EncounterStateEnum,
    var appointment: Reference<CuraAppointment>? = null,
    var attendanceStatus: AttendanceStatusType? = null,
    var deviationReason: CodeableConcept? = null,
    var drivingArrangementNotes: String? = null,
    var drivingArrangements: Boolean? = null,
    var remarks: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A new Reference from the current id on each read.
     */
    val reference: Reference<CuraEncounter> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraEncounter"
        override val fhirName = "Encounter"
        override val fhirId = "CuraEncounter"

        // Searching with an appointment's reference matches encounters whose appointment field
        // points at it. Each read creates a new condition.
        val SP_APPOINTMENT get() = ReferenceCondition("appointment")
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
