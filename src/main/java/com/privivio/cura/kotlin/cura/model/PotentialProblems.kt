/*
 * Holds one potential problem for a citizen as a FHIR Basic: a code, an active flag, the citizen
 * it concerns, and optionally a health condition group and free text. The companion gives the
 * profile's identity and a subject search condition for finding these records.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import kotlinx.serialization.Serializable

/**
 * The PotentialProblems profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow PotentialProblemsMapper, which reads and writes them.
 */
@Serializable
data class PotentialProblems(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var isActive: Boolean,
    var subject: Reference<CuraCitizen>,
    var area: Reference<CuraHealthConditionGroup>? = null,
    var description: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from the current id on every read, so it follows any later reassignment of id.
     */
    val reference: Reference<PotentialProblems> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/PotentialProblems"
        override val fhirName = "Basic"
        override val fhirId = "PotentialProblems"

        // A getter, so each read returns a new ReferenceCondition on the subject parameter and no
        // condition object is shared between searches.
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
