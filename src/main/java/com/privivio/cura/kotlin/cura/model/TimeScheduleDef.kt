/*
 * Holds a serializable time schedule of frequency definitions, a holiday flag and an optional
 * start and end, with companion constants naming its FHIR profile, name and id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class TimeScheduleDef(override var id:String?=null, var timeFrequencyDef:List<TimeFrequencyDef>, var useHolidays:Boolean, var endDate:LocalDateTime?=null, var startDate:LocalDateTime?=null) : BasicElement{
    companion object : EntityCompanion{
        override val fhirProfile: String = "http://curafhir.dk/x/timeScheduleDef"
        override val fhirName: String = "timeScheduleDef"
        override val fhirId: String = "timeScheduleDef"
    }

}
