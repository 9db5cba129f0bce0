/*
 * Models a serializable element with a required period and coded reason, plus an optional id and
 * free-text remark.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class UnavailablePeriod(
    override var id: String? = null,
    var period: Period,
    var reason: Coding,
    var remark: String? = null
) : BasicElement {

    /**
     * The companion gives the FHIR profile, name and id that identify this extension-based entity
     * to the data service.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/unavailablePeriod"
        override val fhirName: String = "unavailablePeriod"
        override val fhirId: String = "unavailablePeriod"
    }
}
