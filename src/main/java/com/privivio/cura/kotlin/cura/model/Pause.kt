/*
 * Holds a medication order's pause: when it was paused, by whom, and over which Period,
 * serializable through kotlinx. Its companion supplies the FHIR profile url and the name and id
 * "pause" expected by EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Pause(
    override var id: String? = null,
    var pausedAt: LocalDateTime,
    var pausedBy: String,
    var period: Period
) : BasicElement {

    companion object : EntityCompanion {
        override val fhirProfile: String =
            "http://curafhir.dk/x/CuraMedicationOrder/pause"
        override val fhirName: String = "pause"
        override val fhirId: String = "pause"

    }
}
