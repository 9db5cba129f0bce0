/*
 * Holds one tracking state for an aid entity: a required status plus an optional location,
 * citizen, comment and reason coding. The companion supplies the entity's FHIR name and reuses it
 * as the id.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.depot.valuesets.AidEntityStatus
import kotlinx.serialization.Serializable

@Serializable
data class State(
    override var id: String? = null,
    var depotState: AidEntityStatus,
    var aidLocation: Identifier? = null,
    var citizen: Identifier? = null,
    var comment: String? = null,
    var reason: Coding? = null
) : BasicElement {

    companion object : EntityCompanion {
        override val fhirName = "state"
        override val fhirId = fhirName
        /**
         * The profile is derived from fhirName, so renaming the entity changes the profile too.
         */
        override val fhirProfile = "http://curafhir.dk/x/AidTrackingEvent/${fhirName}"
    }

}
