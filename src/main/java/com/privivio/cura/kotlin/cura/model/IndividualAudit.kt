/*
 * A serializable audit record in which the wellbeing flag, conclusion and force-used flag are
 * required, while the id and both comments default to null. Its companion supplies the FHIR
 * profile, name and id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.serialization.Serializable

@Serializable
data class IndividualAudit(
    override var id: String? = null,

    var citizenDoingFine: Boolean,
    var conclusion: String,
    var forceUsed: Boolean,

    var citizenWellBeingComment: String? = null,
    var followUpOnUseOfForce: String? = null,
): BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/FollowUpNote/individualAudit"
        override val fhirName = "individualAudit"
        override val fhirId = "individualAudit"
    }
}
