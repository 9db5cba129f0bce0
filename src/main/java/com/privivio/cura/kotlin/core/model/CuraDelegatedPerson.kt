/*
 * A person to whom a citizen has delegated access, stored as a FHIR RelatedPerson under its own
 * profile. consentToLogin, identifier, name and patient have no defaults and must be given on
 * construction; only id and meta are filled in by default.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * A person the citizen has delegated access to, sent as a FHIR RelatedPerson.
 */
@Serializable
data class CuraDelegatedPerson(
    override var id: Id = Id.create(fhirName),
    var consentToLogin: Boolean,
    var identifier: Identifier,
    var name: HumanName,
    var patient: Reference<CuraCitizen>,
    override var meta: MetaInformation? = null
) : CoreEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraDelegatedPerson"
        /**
         * RelatedPerson is shared with the other related-person profiles; fhirProfile and fhirId
         * tell them apart.
         */
        override val fhirName = "RelatedPerson"
        override val fhirId = "CuraDelegatedPerson"
    }

    /**
     * Builds a typed reference from the id current at call time.
     */
    fun getReference(): Reference<CuraDelegatedPerson> = Reference(id)
}
