/*
 * Models a serializable resource that carries an opaque string payload, marked by a fixed coding
 * so it can be told apart from other resources. The companion supplies the profile, resource name
 * and identifier string, and `reference` gives a typed link to the entity's current id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CuraBasicPayload(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        coding = listOf(Coding(null, "BasicPayload", system = Uri("http://curafhir.dk/p")))
    ),
    var payload: String,
    override var meta: MetaInformation? = null
): CuraEntity {
    override val clientCreateOrServerCreateTimestamp get() = super.clientCreateOrServerCreateTimestamp
    override val clientUpdateOrServerUpdatedTimestamp get() = super.clientUpdateOrServerUpdatedTimestamp
    companion object : EntityCompanion{
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/CuraBasicPayload"
        override val fhirName: String
            get() = "Basic"
        override val fhirId: String
            get() = "CuraBasicPayload"
    }
    /**
     * The getter builds a new `Reference` on each access, so it follows any later reassignment of
     * the mutable `id`.
     */
    val reference get() = Reference<CuraBasicPayload>(id)

}
