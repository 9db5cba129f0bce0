/*
 * Defines a serializable, mutable prescription request record and a companion that gives the FHIR
 * profile, name and id strings required by EntityCompanion. The record holds references to
 * organizations plus optional contact, delivery and package details.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.DeliveryPriorityValueSet
import com.privivio.cura.kotlin.valuesets.PackageRedispensationIntervalValueSet
import kotlinx.serialization.Serializable

/**
 * Only effectuatingOrganization and prescribingOrganizations lack defaults, so every constructor
 * call and every deserialized input must supply them. Every other field defaults to null, and
 * prescribingOrganizations may be empty.
 */
@Serializable
data class PrescriptionRequest(
    override var id: String? = null,
    var effectuatingOrganization: Reference<CuraExternalOrganization>,
    var prescribingOrganizations: List<Reference<CuraExternalOrganization>>,
    var contactName: String? = null,
    var deliveryInstructions: List<String>? = null,
    var deliveryPriority: DeliveryPriorityValueSet? = null,
    var orderInstructions: List<String>? = null,
    var packageNumber: String? = null, 
    var packageQuantity: Int? = null,
    var packageRedispensationInterval: Int? = null,
    var packageRedispensationIntervalUnit: PackageRedispensationIntervalValueSet? = null,
    var packageRedispensations: Int? = null, 
    var packageSizeText: String? = null,
    var postCode: String? = null, 
    var pseudoAddress: String? = null,
    var streetName: String? = null
) : BasicElement {
    /**
     * Because the companion implements EntityCompanion, PrescriptionRequest.Companion can be
     * passed wherever an EntityCompanion is expected.
     */
    companion object Companion : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest"
        override val fhirName: String
            get() = "prescriptionRequest"
        /**
         * Both createId overloads only delegate to the EntityCompanion implementations, so ids are
         * built exactly as those defaults build them.
         */
        override fun createId(value: String): Id {
            return super.createId(value)
        }
        override fun createId(value: String, other: String): Id {
            return super.createId(value, other)
        }

        /**
         * fhirId repeats the fhirName text; the two are separate literals, so editing one leaves
         * the other unchanged.
         */
        override val fhirId: String
            get() = "prescriptionRequest"
    }
}
