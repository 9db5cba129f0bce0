/*
 * Holds a single call record, a required call time and contact point plus a nullable id; the
 * companion supplies the profile, name and id strings used for entity handling.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class AidRequisitionCallLog(
    override var id: String? = null,
    var callTime: LocalDateTime,
    var telecom: CuraContactPoint
) : BasicElement {
    /**
     * Profile, name and id are fixed per type; name and id here are the same string.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog"
        override val fhirName: String = "aidRequisitionCallLog"
        override val fhirId: String = "aidRequisitionCallLog"
    }
}
