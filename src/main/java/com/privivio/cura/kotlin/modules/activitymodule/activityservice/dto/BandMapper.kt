/*
 * Turns a CuraBand into a BandDTO through one companion map call. It copies ids and times, builds
 * the title with Shift.getShiftOrDummy formatted through the resource manager, and passes the
 * caller's timestamps through unchanged.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraBand
import com.privivio.cura.kotlin.modules.activitymodule.ActivityResourceManager
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class BandMapper {
    companion object {
        fun map(band: CuraBand, resourceManager: ActivityResourceManager, timestamp: ClientTimestampsDTO?): BandDTO {
            // A missing procedureRequest becomes an empty list. noteUpdated is converted in the
            // JVM's current default time zone, so servers in different zones give different
            // lastUpdated values for the same instant.
            return BandDTO(
                id = band.id,
                citizenId = band.subject.id,
                startTime = band.startTime,
                endTime = band.endTime,
                title = Shift.getShiftOrDummy(band).formatForDisplay(resourceManager),
                plannedProcedureIds = band.procedureRequest?.map { it.id.idReference } ?: emptyList(),
                lastUpdated = band.noteUpdated?.instant?.toLocalDateTime(TimeZone.currentSystemDefault()),
                note = band.note,
                timestamp = timestamp
            )
        }
    }


}
