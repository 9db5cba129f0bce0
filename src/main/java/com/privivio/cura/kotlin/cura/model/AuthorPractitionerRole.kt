/*
 * Holds a coded role together with its identifiers as a serializable element. The companion
 * supplies the FHIR profile URL and the names under which this entity type is addressed.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.serialization.Serializable

@Serializable
data class AuthorPractitionerRole(
    override var id: String? = null,
    var code: CodeableConcept,
    var identifier: List<Identifier>
) : BasicElement {
    /**
     * fhirName and fhirId carry the same string.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/authorPractitionerRole"
        override val fhirName: String = "authorPractitionerRole"
        override val fhirId: String = "authorPractitionerRole"
    }
}
