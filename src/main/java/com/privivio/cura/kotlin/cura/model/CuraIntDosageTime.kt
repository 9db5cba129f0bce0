/*
 * Holds one serializable dosage-time entry: a required dosage quantity plus optional timing and
 * limit fields, with a companion that supplies the FHIR profile, name and id for this element
 * type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.TimePreferenceValueSet
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class CuraIntDosageTime(
    override var id: String? = null,
    var dosage: Quantity,
    var asNeeded: Boolean? = null,
    var dayNumber: UInt? = null,
    var fixedTime: LocalTime? = null,
    var maxDosage: Quantity? = null,
    var time: TimePreferenceValueSet? = null,
    var unlimitedDosage: Boolean? = null,
) : BasicElement {
    /**
     * These values live on the class, not on each instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/DosageInstruction/dosageTimes"
        override val fhirName = "CuraIntDosageTime"
        override val fhirId = "dosageTimes"
    }
}
