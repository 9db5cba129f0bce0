/*
 * Defines a serializable medication entity whose default id comes from Id.create with the
 * companion's fhirName. It holds an optional code with its source and validity, and a nested
 * product. The reference property wraps the current id so other entities can point to this one.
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

/**
 * [CuraIntMedication] is the FHIR-entity "Curas Medication"
 *
 *
 * FHIR Name: Medication
 */
@Serializable
data class CuraIntMedication(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept? = null,
    var codeVersion: FmkCodeSourceAndValidity? = null,
    var product: Product? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Every field is nullable and defaults to null, so an empty Product is valid; form and
     * strength each carry their own source-and-validity field.
     */
    @Serializable
    data class Product(
        override var id: String? = null, // A ID used only for internal references within this resource.

        var form: CodeableConcept? = null,
        var formVersion: FmkFormSourceAndValidity? = null,

        var strengthQuantity: Quantity? = null,
        var strengthText: String? = null,
        var strengthVersion: FmkStrengthSourceAndValidity? = null,

        var substance: List<String>? = null,
    ) : BasicElement

    /**
     * A new Reference is built from the id on each read, so a reference taken before id is
     * reassigned keeps the old id.
     */
    val reference: Reference<CuraIntMedication>
        get() = Reference(id = this.id)

    /**
     * Shared by every instance; fhirName also feeds the default id above.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraIntMedication"
        override val fhirName: String = "Medication"
        override val fhirId = "CuraIntMedication"
    }
}
