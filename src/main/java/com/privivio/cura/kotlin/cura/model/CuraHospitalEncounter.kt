/*
 * Holds one hospital encounter for a citizen as a mutable, serializable record. Six fields have no
 * default and must be given: admissionCreatedDate, episodeOfCareIdentifier,
 * isSystemCreatedEncounter, patient, patientStatusModifier and status. The expected discharge,
 * expected treatment end, treatment end and treatment resumed dates are separate nullable
 * LocalDateTime fields beside period, and nothing in the class orders them. The citizen sits in
 * patient, not subject, and the companion's search condition is named to match.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.PatientStatusModifierValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraHospitalEncounter profile, a FHIR Encounter. Its fields, their types and which of them
 * are required follow CuraHospitalEncounterMapper, which reads and writes them.
 */
@Serializable
data class CuraHospitalEncounter(
    override var id: Id = Id.create(fhirName),
    var admissionCreatedDate: LocalDateTime,
    var episodeOfCareIdentifier: String,
    var isSystemCreatedEncounter: Boolean,
    var patient: Reference<CuraCitizen>,
    var patientStatusModifier: PatientStatusModifierValueSet,
    var status: EncounterStateEnum,
    var expectedDischargeDate: LocalDateTime? = null,
    var expectedTreatmentEndDate: LocalDateTime? = null,
    var manualAdmissionDescription: String? = null,
    var manualAdmissionReport: Reference<CuraCommunicationRequest>? = null,
    var organization: Reference<CuraExternalOrganization>? = null,
    var period: Period? = null,
    var treatmentEndDate: LocalDateTime? = null,
    var treatmentResumedDate: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A fresh Reference over the current id on each read.
     */
    val reference: Reference<CuraHospitalEncounter> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraHospitalEncounter"
        override val fhirName = "Encounter"
        override val fhirId = "CuraHospitalEncounter"

        // A getter, so every access builds a new ReferenceCondition on the "patient" parameter.
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
