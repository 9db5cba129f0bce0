/*
 * A serializable model of one scheduled dose: a Quantity to be given at a LocalTime of day, with
 * an optional id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class DosageSchedule (override var id: String? = null,
                      var quantity: Quantity,
                      var time: LocalTime
) : BasicElement {
    /**
     * The companion supplies the profile url and the names that identify this element in FHIR
     * data.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule"
        override val fhirName: String = "dosageSchedule"
        override val fhirId: String = "dosageSchedule"
    }
}
