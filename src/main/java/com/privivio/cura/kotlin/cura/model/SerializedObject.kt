package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import kotlinx.serialization.Serializable

/**
 * The SerializedObject profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow SerializedObjectMapper, which reads and writes them.
 */
@Serializable
data class SerializedObject(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var serializedObject: Base64Binary,
    var serializedObjectClass: String,
    override var meta: MetaInformation? = null
) : CuraEntity {

    val reference: Reference<SerializedObject> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/SerializedObject"
        override val fhirName = "Basic"
        override val fhirId = "SerializedObject"
    }
}
