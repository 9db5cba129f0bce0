/*
 * Holds the latest dosage dispensing effectuation as an optional id plus three optional values;
 * its companion supplies the profile URL that the mapper appends field names to when it builds
 * extension urls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CuraLatestDosageDispensingEffectuation(
    override var id: String? = null,
    var complete: String? = null,

    var dateStamp: LocalDateTime? = null,

    var display: String? = null

) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation"

        override val fhirName: String = "CuraLatestDosageDispensingEffectuation"

        override val fhirId: String = "CuraLatestDosageDispensingEffectuation"
    }
}
