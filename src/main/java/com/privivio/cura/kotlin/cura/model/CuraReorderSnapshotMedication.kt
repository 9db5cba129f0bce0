/*
 * Models a serializable medication entry in a reorder snapshot: a coded medication, its dosage
 * type and a nested product. The companion supplies the profile, resource name and id strings, and
 * its fhirName also seeds the default id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageTypeValueSet
import kotlinx.serialization.Serializable

/// A medication reorder snapshot contains a medication and a dosage
@Serializable
data class CuraReorderSnapshotMedication(
        override var id: Id = Id.create(fhirName),
        var code: CodeableConcept,
        var dosageType: MedicationOrderDosageTypeValueSet,
        var product: Product,
        override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Product's id is a plain nullable String, not an Id, and only strengthText is required.
     */
    @Serializable
    data class Product(
            override var id: String? = null,
            var strengthText: String,
            var form: CodeableConcept? = null
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraReorderSnapshotMedication"
        override val fhirName: String = "Medication"
        override val fhirId: String = "CuraReorderSnapshotMedication"
    }

    /**
     * Built anew on each read from the current id, so reassigning id changes later references.
     */
    val reference: Reference<CuraReorderSnapshotMedication> get() {
        return Reference(this.id);
    }
}
