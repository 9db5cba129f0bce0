/*
 * Builds the Emergency Record band list for a set of citizens in three stages. It searches for
 * their current bands, then turns each band's update stamp into a timestamp request and resolves
 * all of them in one call to the timestamp service. Finally it orders the bands by shift and maps
 * each one to a DTO. The resolved timestamps are keyed by the band id part, which links the
 * request stage to the DTO stage.
 */
package com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraBand
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.extensions.toInstant
import com.privivio.cura.kotlin.modules.activitymodule.ActivityResourceManager
import com.privivio.cura.kotlin.modules.activitymodule.IEmergencyRecordActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.Shift
import com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto.EmergencyRecordBandDTO
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampRequestDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * EmergencyRecordActivityService encapsulates logic for the Emergency Record page.
 */
class EmergencyRecordActivityService(private val curaEntityService: ICuraEntityService,
                                     private val timestampService: ITimestampServiceAPI,
                                     private val resourceManager: ActivityResourceManager) : IEmergencyRecordActivityServiceAPI {

    /**
     * Retrieves the current Bands of the given citizens for the Emergency Record screen.
     */
    @Throws(PlatformServiceException::class)
    override fun getBandsForEmergencyRecord(citizenIds: List<Id>): List<EmergencyRecordBandDTO> {
        // Empty input returns at once, so no search with an empty id condition is ever issued.
        if (citizenIds.isEmpty()) {
            return emptyList()
        }

        // Both conditions must hold: the subject is one of the given citizens, and the band status
        // carries the current list status code.
        val bands = curaEntityService.search(CuraBand::class, SearchArgument()
                .addCondition(CuraBand.SP_SUBJECT.hasAnyOfIds(citizenIds),
                        CuraBand.SP2_STATUS.hasCode(ListStatusEnum.CURRENT.code)))

        // Skips the timestamp service call entirely when no band matched.
        if (bands.isEmpty()) {
            return emptyList()
        }

        val timestampRequestDTOs: MutableList<TimestampRequestDTO> = ArrayList()

        // Each band adds at most one request, and a band with neither stamp adds none. Such a band
        // still appears in the result, with a null time and a null updated-by text.
        bands.forEach { band ->
            val noteUpdated = band.noteUpdated
            // The note-updated stamp takes precedence, and its user, role and organization are
            // read without null checks. The fallback stamp reads them null-safely. In both cases
            // the instant becomes a local date-time in the system default zone.
            if (noteUpdated != null) {
                timestampRequestDTOs.add(
                    TimestampRequestDTO(
                        id = band.id.idPart,
                        timestampType = ClientTimestampType.UPDATED,
                        time = noteUpdated.instant.toLocalDateTime(TimeZone.currentSystemDefault()),
                        userId = noteUpdated.user.id,
                        practitionerRole = noteUpdated.practitionerRole.display,
                        organizationId = noteUpdated.organization.id
                    )
                )
            } else {
                val timestamp = band.clientUpdateOrServerUpdatedTimestamp
                if (timestamp != null) {
                    timestampRequestDTOs.add(
                        TimestampRequestDTO(
                            id = band.id.idPart,
                            timestampType = ClientTimestampType.UPDATED,
                            time = timestamp.instant.toLocalDateTime(TimeZone.currentSystemDefault()),
                            userId = timestamp.user?.id,
                            practitionerRole = timestamp.practitionerRole?.display,
                            organizationId = timestamp.organization?.id
                        )
                    )
                }
            }
        }

        // Keyed by id part to match the lookup below; if two results share an id, the last one
        // wins.
        val timestamps = timestampService.getTimestamps(timestampRequestDTOs).associateBy { it.id }

        // Order the bands based on their shift instance
        val orderedBands = bands
            .associate { Pair(it.id, Shift.getShiftOrDummy(it)) }
            .toList()
            .sortedBy { it.second }
            .toMap()
            .keys
            .map { bandId -> bands.find { bandId == it.id } }
            .mapNotNull {band ->
                band?.let {
                    // Bands whose requests were skipped or went unanswered get a null timestamp
                    // here.
                    val timestamp = timestamps[band.id.idPart]

                    // The time goes back to an instant. The updated-by text joins the non-blank
                    // user name, role and organization name with ", ", so a name "A", a blank role
                    // and an organization "B" give "A, B". If all three are blank the text is
                    // null.
                    return@mapNotNull EmergencyRecordBandDTO(
                        band.id.idPart,
                        band.subject.id.idPart,
                        Shift.getShiftOrDummy(band).formatForDisplay(this.resourceManager),
                        band.note,
                        timestamp?.time?.toInstant(),
                        listOf(timestamp?.userName, timestamp?.practitionerRole, timestamp?.organizationName)
                            .filter { !it.isNullOrBlank() }.joinToString(", ").ifBlank { null }
                    )
                }
            }

        // Because sorting works on a map keyed by band id, bands with the same id collapse to one
        // entry, and each id resolves to the first matching band.
        return orderedBands
    }
}
