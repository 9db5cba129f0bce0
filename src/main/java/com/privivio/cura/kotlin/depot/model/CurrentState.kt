/*
 * Serializable record of an aid entity's current depot status, optionally linked to a location, a
 * citizen, a comment and a coded reason.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.depot.valuesets.AidEntityStatus
import kotlinx.serialization.Serializable

/**
 * Only depotState lacks a default, so it must be supplied both when constructing and when
 * decoding.
 */
@Serializable
data class CurrentState(
    override var id: String? = null,
    var depotState: AidEntityStatus,
    var aidLocation: Identifier? = null,
    var citizen: Identifier? = null, //Citizen Id
    var comment: String? = null,
    var reason : Coding? = null

) : BasicElement {
    /**
     * The companion implements EntityCompanion, so this type's profile, name and id metadata are
     * available from the class itself without an instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AidEntity/currentState"
        override val fhirName: String = "currentState"
        override val fhirId: String = "currentState"
    }
}
