/*
 * Serializable entity for a medication package, holding a FmkCodeSourceAndValidity, a nested
 * package with its container concept, an optional code and metadata. The companion supplies the
 * profile, resource name and id, and a new instance's id defaults to Id.create called with that
 * resource name.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CuraIntMedicationPackage(
    override var id: Id = Id.create(fhirName),
    var codeVersion: FmkCodeSourceAndValidity,
    var `package`: Package,
    var code: CodeableConcept? = null,
    override var meta: MetaInformation? = null
): CuraEntity {
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraIntMedicationPackage"
        override val fhirName: String = "Medication"
        override val fhirId: String = "CuraIntMedicationPackage"

    }

    /**
     * Built anew from the current id on each read, so it follows any reassignment of the mutable
     * id.
     */
    val reference: Reference<CuraIntMedicationPackage>
        get() = Reference(id)

    /**
     * The element's id may stay null, but a container concept is required.
     */
    @Serializable
    data class Package(
        override var id: String? = null,
        var container: CodeableConcept
    ): BasicElement

}
