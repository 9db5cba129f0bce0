package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Serializable element pairing a dose with a time of day; time uses LocalTimeIso8601Serializer because
 * LocalTime needs an explicit serializer here.
 */
@Serializable
data class DosageTime(
    override var id: String? = null,
    var dose: Quantity,
    @Serializable(with = LocalTimeIso8601Serializer::class)
    var time: LocalTime
) : BasicElement {
    /**
     * Profile url and names by which this element is identified in FHIR content.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String =
            "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime"
        override val fhirName: String = "dosageTime"
        override val fhirId: String = "dosageTime"
    }
}
