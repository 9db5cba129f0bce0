/*
 * Serializable model of an administered-medication entity that pairs a required medication code
 * with optional code-source validity, product details and meta information. The companion's FHIR
 * name seeds the default id, and its fhirId and profile identify the resource type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CuraIntAdmMedication(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var codeVersion: FmkCodeSourceAndValidity? = null,
    var product: Product? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * Recomputed from the current id on every access, so it follows a reassigned id; having no
     * backing field, it is left out of equals and serialization.
     */
    val reference get() = Reference<CuraIntAdmMedication>(id)

    companion object : EntityCompanion {
        override val fhirName = "Medication"
        override val fhirId = "CuraIntAdmMedication"
        // Built by appending fhirId to a fixed base path.
        override val fhirProfile = "http://curafhir.dk/p/${fhirId}"
    }

    /**
     * Nested element whose fields are all optional; strength can be given as a quantity, as text
     * or both, with its own validity.
     */
    @Serializable
    data class Product(
        override var id: String? = null,
        var form: CodeableConcept? = null,
        var formValidity: FmkFormSourceAndValidity? = null,
        var strengthQuantity: Quantity? = null,
        var strengthText: String? = null,
        var strengthValidity: FmkStrengthSourceAndValidity? = null
    ) : BasicElement
}
