/*
 * Holds an optional pause id, period, time and author, and serializes the time as ISO 8601 text.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class PauseInfo(
    override var id: String? = null,
    var period: Period? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var `when`: LocalDateTime? = null,
    var who: String? = null,
) : BasicElement {

    /**
     * Supplies the profile, name and id that EntityCompanion users read; every sub-extension url
     * in the mapper begins with this profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo"
        override val fhirName = "pauseInfo"
        override val fhirId = "pauseInfo"
    }
}
