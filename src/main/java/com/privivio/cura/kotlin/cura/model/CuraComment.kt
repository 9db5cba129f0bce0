package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * The CuraComment profile, a FHIR Basic. Its fields, their types and which of them are required
 * follow CuraCommentMapper, which reads and writes them.
 */
@Serializable
data class CuraComment(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var comment: String,
    var context: Reference<CuraRequestOrder>,
    var subject: Reference<CuraCitizen>,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from id on each access and not serialized.
     */
    val reference: Reference<CuraComment> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraComment"
        // Shared with CuraConditionActivityMapping and CuraConsent, so fhirProfile distinguishes
        // them.
        override val fhirName = "Basic"
        override val fhirId = "CuraComment"
    }
}
