package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.PerDurationUnitEnum
import com.privivio.cura.kotlin.valuesets.TimePreferenceValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.EventTimingEnum
import com.privivio.cura.kotlin.valuesets.dstu2.TimingAbbreviationEnum
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so an empty CuraTiming() is valid and any
 * element may be absent; code reading it must handle null at each level, including inside repeat.
 */
@Serializable
data class CuraTiming(
    /* Element     : id
                     Logical id of this artefact                                             */
    override var id: String? = null,

    /* Element     : code
                     Circumstance breakfast, lunch etc. Morning | Noon | Evening | Night |
                     Prior Sleep | C / PC     Cardinality: M0-1 Level: 1
                                                                                             */
    var code: TimingAbbreviationEnum? = null,
    /* Element     : event
                     When the event occured                                                  */
    var event: List<LocalDateTime>? = null,
    /* Element     : fixTimes
                     When the event is scheduled                                             */

    var fixTimes: List<LocalTime>? = null,
    /* Element     : preferenceInformation
                     Preference for some time of day                                         */
    var preferenceInformation: TimePreferenceValueSet? = null,
    /* Element     : repeat               Level: 1                                           */
    var repeat: Repeat? = null
)  : BasicElement {

    /**
     * Repeat is serialized as a nested object under repeat and implements BasicElement itself, so
     * it carries its own id separate from the outer timing's id.
     */
    @Serializable
    data class Repeat(
        /* Element     : id
                         Logical id of this artefact                                         */
        override var id: String? = null,
        /* Element     : Bounds
                         Level: 2
                                                                                             */
        var bounds: Period? = null,
        /* Element     : Count
                         Number of repetitions                                               */
        var count: Int? = null,
        /* Element     : Duration
                         Length of each event                                                */
        var duration: Double? = null,
        /* Element     : DurationMax
                         Upper limit of duration                                             */
        var durationMax: Double? = null,
        /* Element     : DurationUnits
                         s | min | h | d | wk | mo | a                                       */
        var durationUnits: UnitsOfTimeEnum? = null,
        /* Element     : frequency
                         Event occurs frequency times per period                             */
        var frequency: Int? = null,
        /* Element     : FrequencyMax
                         Event occurs up to frequencyMax times per period                    */
        var frequencyMax: Int? = null,
        /* Element     : interval   Cardinality: Level: 2
                         An extension (must support)                                         */
        var interval: TimingInterval? = null,
        /* Element     : PerDurationUnitEnum
                         s | min | h | d | wk | mo | a - unit of time (UCUM)               */
        var perDurationUnit: PerDurationUnitEnum? = null,
        /* Element     : Period
                         Event occurs frequency times per period                             */
        var period: Double? = null,
        /* Element     : periodMax
                         Upper limit of period                                               */
        var periodMax: Double? = null,
        /* Element     : periodUnits
                         s | min | h | d | wk | mo | a                                       */
        var periodUnits: UnitsOfTimeEnum? = null,
        /* Element     : timeSpecification
                         Specific time of events. Replaces frequency                         */
        var timeSpecification: List<TimeSpecification>? = null,
        /* Element     : when
                         Regular life events the event is tied to                            */
        var `when`: EventTimingEnum? = null
    ) : BasicElement

    /**
     * The companion, not the instance, carries the FHIR identity, so these values are shared by
     * every CuraTiming and are reachable as CuraTiming.fhirProfile without creating one.
     */
    companion object : EntityCompanion {
        /**
         * Profile URL and id below name the CuraTiming profile, while fhirName stays "Timing", the
         * base FHIR type that profile constrains; changing one without the others would split the
         * profile from its base type.
         */
        override val fhirProfile: String = "http://curafhir.dk/p/CuraTiming"
        override val fhirName   : String = "Timing"
        /**
         * fhirId matches the last path segment of fhirProfile; keep the two in step when renaming.
         */
        override val fhirId     : String = "CuraTiming"
    }
}
