/*
 * Holds one status record for a depot aid, with optional references to an aid location and a
 * citizen, a free-text comment and a coded reason; its companion object gives the FHIR profile,
 * name and id that EntityCompanion declares.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.AidEntityStatus
import kotlinx.serialization.Serializable

/**
 * Only depotState lacks a default, so kotlinx.serialization rejects input that omits it, while the
 * other fields may be absent.
 */
@Serializable
data class DepotState(
        override var id: String? = null,
        var depotState: AidEntityStatus,
        var aidLocation: Identifier? = null,
        var citizen: Identifier? = null,
        var comment: String? = null,
        var reason: Coding? = null,
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/DepotAidTrackingEvent/state"
        override val fhirName: String = "depotState"
        override val fhirId: String = "state"
    }
}
