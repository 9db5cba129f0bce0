/*
 * Finds or builds the encounter record for a citizen's appointment and returns it wrapped in an
 * EntityCommand, marked as either an update or a create. Lookups go through the injected
 * ICuraEntityService search, filtered by appointment and patient references. Each update method
 * follows the same path: findOrCreateEncounterForAppointment returns an update command for the
 * first matching encounter, or a create command for a new encounter. The caller's value is then
 * written onto that command's entity, and the command is returned.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.encounterservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum

class EncounterEntityService(private val curaEntityService: ICuraEntityService) {

    /**
     * Filters by appointment only, not by patient. first() throws NoSuchElementException when
     * nothing matches, and when several encounters match, whichever the search returns first is
     * used.
     */
    fun getEncounterForAppointment(appointmentId: Id): CuraEncounter {
        return curaEntityService.search(
            CuraEncounter::class,
            SearchArgument().addCondition(CuraEncounter.SP_APPOINTMENT.hasId(appointmentId))
        ).first()
    }

    /**
     * Requires a match on both the appointment and the patient. Returns null when nothing matches;
     * otherwise the first match is wrapped as an update command.
     */
    fun findEncounterForAppointment(citizenId: Id, appointmentId: Id): EntityCommand<CuraEncounter>? {
        val encounter = curaEntityService.search(
            CuraEncounter::class,
            SearchArgument()
                .addCondition(
                    CuraEncounter.SP_APPOINTMENT.hasId(appointmentId),
                    CuraEncounter.SP_PATIENT.hasId(citizenId)
                )
        ).firstOrNull()

        if (encounter != null) {
            return EntityCommand.update(encounter)
        }
        return null
    }

    /**
     * Only builds the entity in memory and runs no search, so calling this when an encounter
     * already exists for the pair can yield a second encounter.
     */
    fun createEncounterForAppointment(
        citizenId: Id,
        appointmentId: Id,
        createEncounterStatus: EncounterStateEnum,
        createAttendanceStatusType: AttendanceStatusType
    ): EntityCommand<CuraEncounter> {

        val encounter = CuraEncounter(
            patient = Reference(citizenId),
            status = createEncounterStatus,
            appointment = Reference(appointmentId),
            attendanceStatus = createAttendanceStatusType
        )
        return EntityCommand.create(encounter)
    }

    /**
     * Returns early on an empty id list so that no search runs with an empty any-of condition.
     */
    fun findEncounterForAppointments(citizenId: Id, appointmentIds: List<Id>): List<CuraEncounter> {
        if (appointmentIds.isEmpty()) {
            return emptyList()
        }

        return curaEntityService.search(
            CuraEncounter::class,
            SearchArgument()
                .addCondition(
                    CuraEncounter.SP_PATIENT.hasId(citizenId),
                    CuraEncounter.SP_APPOINTMENT.hasAnyOfIds(appointmentIds)
                )
        )
    }

    /**
     * A new encounter starts as IN_PROGRESS with UNKNOWN attendance. The update methods below then
     * overwrite whichever field they handle.
     */
    fun findOrCreateEncounterForAppointment(citizenId: Id, appointmentId: Id): EntityCommand<CuraEncounter> {
        val findEncounterForAppointment = findEncounterForAppointment(citizenId, appointmentId)
            ?: return createEncounterForAppointment(
                citizenId,
                appointmentId,
                createEncounterStatus = EncounterStateEnum.IN_PROGRESS,
                createAttendanceStatusType = AttendanceStatusType.UNKNOWN
            )

        return findEncounterForAppointment
    }

    fun updateAttendanceStatus(
        citizenId: Id,
        appointmentId: Id,
        appointmentStatus: AppointmentStatusEnum,
        attendanceStatusType: AttendanceStatusType
    ): EntityCommand<CuraEncounter> {
        val encounterCommand = findOrCreateEncounterForAppointment(citizenId, appointmentId)
        encounterCommand.entity.attendanceStatus = attendanceStatusType


        // Encounter status is derived from attendance. NO_SHOW gives CANCELLED whatever the
        // appointment status is. SHOW or UNKNOWN gives FINISHED only for a FULFILLED appointment,
        // and IN_PROGRESS for any other appointment status. Any other attendance value throws.
        when (attendanceStatusType) {
            AttendanceStatusType.NO_SHOW -> {
                //Patient no show, we can close the encounter at this point
                encounterCommand.entity.status = EncounterStateEnum.CANCELLED
            }
            AttendanceStatusType.SHOW, AttendanceStatusType.UNKNOWN -> {
                //If the appointment is fulfilled, ie the encounter has happened, the encounter should be done.
                if (appointmentStatus == AppointmentStatusEnum.FULFILLED) {
                    encounterCommand.entity.status = EncounterStateEnum.FINISHED
                } else {
                //In all other cases, we should mark the encounter as in progress
                    encounterCommand.entity.status = EncounterStateEnum.IN_PROGRESS
                }
            }

            else -> throw PlatformServiceException("Unexpected attendance status type for encounter - $attendanceStatusType")
        }

        return encounterCommand
    }

    fun updateDrivingArrangements(
        citizenId: Id,
        appointmentId: Id,
        drivingArrangements: Boolean
    ): EntityCommand<CuraEncounter> {
        // Only drivingArrangements changes here, so a newly created encounter keeps IN_PROGRESS
        // status and UNKNOWN attendance.
        val encounterCommand = findOrCreateEncounterForAppointment(citizenId, appointmentId)
        encounterCommand.entity.drivingArrangements = drivingArrangements
        return encounterCommand
    }

    fun updateRemark(citizenId: Id, appointmentId: Id, remark: String): EntityCommand<CuraEncounter> {
        // Overwrites any existing remark rather than appending to it.
        val encounterCommand = findOrCreateEncounterForAppointment(citizenId,appointmentId)
        encounterCommand.entity.remarks = remark
        return encounterCommand
    }
}
