/*
 * Defines a serializable practitioner author with an optional id, a required identifier list and a
 * required name. A companion attaches the record's FHIR profile URL and names.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class AuthorPractitioner(
        override var id: String? = null,
        var identifier: List<Identifier>,
        var name: HumanName
) : BasicElement {
    /**
     * Supplies the fixed profile URL, name and id strings that EntityCompanion requires.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/authorPractitioner"
        override val fhirName = "authorPractitioner"
        override val fhirId = "authorPractitioner"
    }
}
