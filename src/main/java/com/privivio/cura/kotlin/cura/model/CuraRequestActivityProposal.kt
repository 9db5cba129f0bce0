/*
 * Models an activity proposal tied to a case and a citizen. case, code and subject are required,
 * while the ActivityChange list, description and isPrimary are optional. isPrimary is a nullable
 * Boolean, so null (not given) and false are separate states for equals and for encoding.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * The CuraRequestActivityProposal profile, a FHIR Basic. Its fields, their types and which of them
 * are required follow CuraRequestActivityProposalMapper, which reads and writes them.
 */
@Serializable
data class CuraRequestActivityProposal(
    override var id: Id = Id.create(fhirName),
    var `case`: Reference<CuraCase>,
    var code: CodeableConcept,
    var subject: Reference<CuraCitizen>,
    var activityChange: List<ActivityChange>? = null,
    var description: String? = null,
    var isPrimary: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on each read and never serialized, because it has no backing field.
     */
    val reference: Reference<CuraRequestActivityProposal> get() = Reference(id)

    /**
     * The default id reads fhirName, which is "Basic" here, from this companion. fhirProfile and
     * fhirId are the values that set this profile apart from the other Basic-based classes.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraRequestActivityProposal"
        override val fhirName = "Basic"
        override val fhirId = "CuraRequestActivityProposal"
    }
}
