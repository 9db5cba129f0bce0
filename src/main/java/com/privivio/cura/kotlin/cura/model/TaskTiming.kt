/*
 * Holds a kotlinx-serializable task timing record with start and end times of day, a repeat count
 * paired with a repeat unit, optional week days and an optional id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.RepeatUnitEnum
import com.privivio.cura.kotlin.valuesets.WeekDaysEnum
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class TaskTiming(
    override var id: String? = null,
    var endTime: LocalTime,
    var repeat: Int,
    var repeatUnit: RepeatUnitEnum,
    var startTime: LocalTime,
    var weekDays: List<WeekDaysEnum>? = null
): BasicElement {
    /**
     * The companion supplies one profile string, name and id shared by every TaskTiming, and the
     * name and id hold the same value.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming"
        override val fhirName = "taskTiming"
        override val fhirId: String = "taskTiming"
    }
}
