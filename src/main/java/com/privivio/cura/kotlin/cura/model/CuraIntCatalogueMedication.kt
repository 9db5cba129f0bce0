/*
 * Serializable data model for a medication catalogue entry. It holds a required ATC concept and
 * code-source version, with optional code and product details. Its companion supplies the FHIR
 * profile, name and id strings, and the default Id is built from that companion name.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.MedicationOrderDrugFormValueSet
import kotlinx.serialization.Serializable

@Serializable
data class CuraIntCatalogueMedication(
    override var id: Id = Id.create(fhirName),
    var atc: CodeableConcept,
    var codeVersion: FmkCodeSourceAndValidity,
    var code: CodeableConcept? = null,
    var product: Product? = null,
    override var meta: MetaInformation? = null
) : CuraEntity{

    /**
     * Nested element whose fields are all nullable; its id is a plain String, unlike the entity's
     * Id.
     */
    @Serializable
    data class Product(
        override var id : String? = null,
        var form :MedicationOrderDrugFormValueSet? = null,
        var strengthQuantity: Quantity? = null,
        var strengthText: String? = null,
        var substance: List<String>? = null,
        var substitutionGroup: String? = null
    ) : BasicElement

    /**
     * The getter is re-run on every access, so the Reference tracks any later reassignment of id.
     */
    val reference: Reference<CuraIntCatalogueMedication>
        get() = Reference(id)


    companion object : EntityCompanion{
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/CuraIntCatalogueMedication"
        // This is also the value passed to Id.create for the default id.
        override val fhirName: String
            get() = "Medication"

        override val fhirId: String
            get() = "CuraIntCatalogueMedication"
    }
}
