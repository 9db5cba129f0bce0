/*
 * Holds a depot aid entity's current state as a serializable record, with a companion object that
 * supplies fixed FHIR profile, name and id values through EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.AidEntityStatus
import kotlinx.serialization.Serializable

/**
 * Only depotState lacks a default, so every construction must supply it; id and the other fields
 * may stay null.
 */
@Serializable
data class DepotCurrentState(
    override var id: String? = null,
    var depotState: AidEntityStatus,
    var aidLocation: Identifier? = null,
    var citizen: Identifier? = null,
    var comment: String? = null,
    var reason: Coding? = null
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/DepotAidEntity/currentState"
        override val fhirName = "depotCurrentState"
        override val fhirId = "currentState"
    }
}
