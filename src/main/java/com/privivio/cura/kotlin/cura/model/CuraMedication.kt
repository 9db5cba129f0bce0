/*
 * Models a medication as a serializable data class whose id defaults to a new Id created from the
 * companion's fhirName. It carries an optional coded concept and a nested Product element. The
 * companion supplies the FHIR profile, name and id strings as an EntityCompanion, and getReference
 * wraps the id into a typed Reference.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.MedicationOrderDrugFormValueSet
import kotlinx.serialization.Serializable

@Serializable
public data class CuraMedication(

        override var id: com.privivio.cura.kotlin.basictypes.types.Id = com.privivio.cura.kotlin.basictypes.types.Id.create(CuraMedication.fhirName),
        var code: CodeableConcept? = null,
        var product: Product? = null,

        override var meta: MetaInformation? = null

) : CuraEntity {

    /**
     * Strength may be given as a Quantity, as free text, or as both, and all Product fields are
     * nullable.
     */
    @Serializable
    data class Product(

            override var id: String? = null,
            var form: MedicationOrderDrugFormValueSet? = null,
            var strengthQuantity: Quantity? = null,
            var strengthText: String? = null,
            var substance: List<String>? = null

    ) : BasicElement

    public companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraMedication"
        /**
         * This name also seeds every default id, so changing it changes the ids of newly built
         * instances.
         */
        override val fhirName: String = "Medication"
        override val fhirId: String = "CuraMedication"
    }


    /**
     * Reads the id at call time, so a Reference taken before the id is reassigned keeps the
     * earlier value.
     */
    fun getReference(): Reference<CuraMedication> =
            Reference(id)

}
