/*
 * Serializable record that pairs one required CuraUserRole with an optional list of practitioner
 * role Codings; its companion gives the FHIR profile URL, name and id used for the entity.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import kotlinx.serialization.Serializable

@Serializable
data class AllowedFollowUpPractitionerRoles(
    override var id: String? = null,
    var userRole: CuraUserRole,
    var practitionerRoles: List<Coding>? = null
) : BasicElement {
    companion object : EntityCompanion {
        /**
         * The mapper's extension URLs are built by appending the field name to this profile URL.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles"
        override val fhirName: String = "allowedFollowUpPractitionerRoles"
        override val fhirId: String = "allowedFollowUpPractitionerRoles"
    }
}
