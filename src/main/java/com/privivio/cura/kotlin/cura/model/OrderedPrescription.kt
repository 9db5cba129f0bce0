/*
 * Holds one prescription order as a serializable BasicElement record, with its companion supplying
 * the FHIR profile, name and id for this entity type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.DeliveryPriorityValueSet
import com.privivio.cura.kotlin.valuesets.FmkOrderStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer; fields with defaults, such as id and the
 * cancellation and delivery details, may be absent when decoding.
 */
@Serializable
data class OrderedPrescription(
    override var id: String? = null,
    var identifier: Identifier,
    var medicationOrderIdentifier: Identifier,
    var orderedBy: String,
    var orderedDateTime: LocalDateTime,
    var status: FmkOrderStatusValueSet,
    var cancellationReason: String? = null,
    var cancelledBy: String? = null,
    var deliveryType: DeliveryPriorityValueSet? = null,
    var displayAddress: String? = null
): BasicElement {
    /**
     * Acts as the EntityCompanion, so the FHIR metadata is reached through the class rather than
     * an instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription"
        override val fhirName: String = "orderedPrescription"
        override val fhirId: String = "orderedPrescription"
    }
}
