/*
 * Carries the creator of an aid complaint as a serializable element with all-null defaults; the
 * companion gives its FHIR identifiers.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class AidComplaint_CreatedBy(
    override var id: String? = null,
    var name: String? = null,
    var organization: String? = null,
    var role: String? = null
) : BasicElement {
    companion object : EntityCompanion {
        /**
         * The mapper's extension URLs are this profile plus /name, /organization or /role.
         */
        override val fhirProfile = "http://curafhir.dk/x/AidComplaint/createdBy"
        override val fhirName = "AidComplaint_CreatedBy"
        override val fhirId = "createdBy"
    }
}
