/*
 * Models one weekly time block as a day of the week with start and end times, serialized with the
 * times as ISO 8601 strings. Its companion supplies the fixed FHIR profile, name and id strings
 * that EntityCompanion requires.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.DaysOfWeekEnum
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class TimeBlockDef(
                        override var id: String? = null,
                        var dayOfWeek: DaysOfWeekEnum,
                        var endTime: @Serializable(with = LocalTimeIso8601Serializer::class) LocalTime,
                        var startTime: @Serializable(with = LocalTimeIso8601Serializer::class) LocalTime,
                        ) : BasicElement {

    /**
     * These constants belong to the type rather than to each instance, so code can reach them
     * without a TimeBlockDef object.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"
        override val fhirName: String = "timeBlockDef"
        override val fhirId: String = "timeBlockDef"
    }
}
