/*
 * Links a medication and a citizen to one PrescriptionRequest, stored as a FHIR MedicationOrder.
 * The two references and the request are required. Identifiers form an optional list, which may be
 * null as well as empty.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * The CuraIntMedicationPrescriptionOrder profile, a FHIR MedicationOrder. Its fields, their types
 * and which of them are required follow CuraIntMedicationPrescriptionOrderMapper, which reads and
 * writes them.
 */
@Serializable
data class CuraIntMedicationPrescriptionOrder(
    override var id: Id = Id.create(fhirName),
    var medication: Reference<CuraIntMedication>,
    var patient: Reference<CuraCitizen>,
    var prescriptionRequest: PrescriptionRequest,
    var identifier: List<Identifier>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from id on every access, so it never lags behind a changed id.
     */
    val reference: Reference<CuraIntMedicationPrescriptionOrder> get() = Reference(id)

    /**
     * Same fhirName as the other MedicationOrder models; fhirId and the profile URL set this one
     * apart.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraIntMedicationPrescriptionOrder"
        override val fhirName = "MedicationOrder"
        override val fhirId = "CuraIntMedicationPrescriptionOrder"
    }
}
