/*
 * Models one scheduled day of a dosage instruction as a serializable entity holding a day number
 * and that day's dosage schedules.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class CuraScheduledDosageDay (
    override var id: String? = null,
    var dayNumber: UInt,
    var dosageSchedule: List<DosageSchedule>
) : BasicElement {
    companion object : EntityCompanion {
        /**
         * The mapper appends /dayNumber and /dosageSchedule to this URL to tag each extension.
         */
        override val fhirProfile = "http://curafhir.dk/x/DosageInstruction/scheduledDays"
        override val fhirName = "CuraScheduledDosageDay"
        override val fhirId = "scheduledDays"
    }
}
