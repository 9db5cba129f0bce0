/*
 * Holds delivery instructions for one citizen as a mutable, serializable entity. Code and subject
 * are required, while description, goal, the link list and meta may stay null. The default id is
 * created from fhirName, which is Basic, and only fhirId and fhirProfile differ from the other
 * Basic profile in this package.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * The DeliveryInstructions2 profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow DeliveryInstructions2Mapper, which reads and writes them.
 */
@Serializable
data class DeliveryInstructions2(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var subject: Reference<CuraCitizen>,
    var description: String? = null,
    var goal: String? = null,
    var link: List<Uri>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from id on each access, so it never keeps an identifier that id has since replaced.
     */
    val reference: Reference<DeliveryInstructions2> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/DeliveryInstructions2"
        override val fhirName = "Basic"
        override val fhirId = "DeliveryInstructions2"
    }
}
