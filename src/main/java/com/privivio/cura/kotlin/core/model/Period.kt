/*
 * Holds a time range with optional start and end date-times and an optional id, serializable with
 * kotlinx.serialization, plus a companion that supplies its fhir profile url, name and id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

/**
 * Both bounds may be null independently, and each uses LocalDateTimeSerializer for its JSON form.
 */
@Serializable
data class Period(
    override var id: String? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    var end: kotlinx.datetime.LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    var start: kotlinx.datetime.LocalDateTime? = null
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/Period"

        override val fhirName: String
            get() = "Period"

        override val fhirId: String
            get() = "Period"

    }
}
