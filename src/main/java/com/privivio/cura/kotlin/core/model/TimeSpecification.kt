/*
 * Holds one optional time window, a start and end time of day with an optional weekday and source
 * code, as a serializable record whose companion gives the profile and names used for FHIR JSON.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.TimeSpecificationSource
import com.privivio.cura.kotlin.valuesets.WeekDaysEnum
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TimeSpecification(override var id: String? = null,
                             @Serializable(with = LocalTimeSerializer::class) var timeEnd: LocalTime? = null,
                             var timeSpecificationSource: TimeSpecificationSource? = null,
                             @Serializable(with = LocalTimeSerializer::class) var timeStart: LocalTime? = null,
                             var weekDay: WeekDaysEnum? = null)
    : BasicElement {
    companion object : EntityCompanion {
        /**
         * The mapper builds each extension URL by appending a field name to this profile, so
         * changing it changes every URL read and written.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/Repeat/timeSpecification"
        override val fhirName: String = "timeSpecification"
        override val fhirId: String = "timeSpecification"
    }
}
