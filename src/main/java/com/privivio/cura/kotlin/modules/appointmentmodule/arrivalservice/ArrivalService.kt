/*
 * Serves arrival registration for a citizen. findArrivalAppointments takes the citizen's planned
 * appointments from the appointment service and drops those held in the citizen's own home or not
 * of an arrival type. It maps the rest to DTOs and flags each as registered from a single batch
 * encounter lookup. registerArrival sets the appointment's encounter to attendance SHOW, creating
 * the encounter when none exists. It can also add delivery commands and saves everything in one
 * transaction. It then returns a receipt whose title comes from the citizen's activity names.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.IArrivalServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityService
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentStatus
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentType
import com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto.ArrivalAppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto.ArrivalAppointmentMapper
import com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto.ArrivalReceiptDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto.ArrivalReceiptMapper
import com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice.DeliverAppointmentService
import com.privivio.cura.kotlin.modules.appointmentmodule.encounterservice.EncounterEntityService
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
import kotlinx.datetime.LocalDateTime

class ArrivalService(
    private val curaEntityService: ICuraEntityService,
    private val appointmentActivityService: AppointmentActivityService,
    private val encounterEntityService: EncounterEntityService,
    private val deliverAppointmentService: DeliverAppointmentService,
    private val appointmentService: IAppointmentServiceAPI
) : IArrivalServiceAPI {
    override fun findArrivalAppointments(
        citizenId: Id,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<ArrivalAppointmentDTO> {

        // Only PLANNED appointments are offered; delivered, cancelled or paused ones are never
        // listed.
        val statuses =
            listOf(AppointmentStatus.PLANNED)

        // Read once here and passed to every mapper call below.
        val citizen = curaEntityService.read(CuraCitizen::class, citizenId)

        // Whitelist of types; extra, acute, carehome, private and practitioner appointments are
        // dropped.
        val types = listOf(
            AppointmentType.SINGLE_VISIT,
            AppointmentType.GROUP_SESSION,
            AppointmentType.BOOKING,
            AppointmentType.PLANNED_APPOINTMENT
        )

        val appointments =
            appointmentService.findCitizenAppointments(citizenId, from, to, statuses, true)
                .filterNot { a -> isAppointmentInOwnHome(a) }
                .filter { types.contains(it.appointmentType) }


        val arrivalAppointments: List<ArrivalAppointmentDTO> = appointments
            .map { ArrivalAppointmentMapper.map(citizen, it) }
        val appointmentIds =
            arrivalAppointments
                .map { it.id }

        // Encounters for all listed appointments come from one call and are keyed by the idPart of
        // each encounter's appointment reference. If two encounters point at the same appointment,
        // associateBy keeps the later one.
        val encountersMap =
            encounterEntityService
                .findEncounterForAppointments(citizenId, appointmentIds)
                .associateBy { it.appointment?.id?.idPart }


        arrivalAppointments
            .forEach {

                // Both sides are matched on idPart, not on the full Id.
                val encounter: CuraEncounter? = encountersMap[it.id.idPart]

                // Mutates the DTOs in place: true only when an encounter exists and its attendance
                // is SHOW; no encounter gives false.
                it.registered = (encounter?.attendanceStatus == AttendanceStatusType.SHOW)
            }
        return arrivalAppointments
    }

    private fun isAppointmentInOwnHome(appointment: AppointmentDTO): Boolean {
        // A null meetingPlaces list, or isOwnHome being null or false, counts as not own home. For
        // example, places [false, null] return false and [null, true] return true.
        return appointment.meetingPlaces?.any { m -> m.isOwnHome == true } == true
    }

    override fun registerArrival(citizenId: Id, appointmentId: Id, autoDeliver: Boolean): ArrivalReceiptDTO {

        val citizen = curaEntityService.read(CuraCitizen::class, citizenId)

        // lookup appointment
        val appointment = curaEntityService.read(
            CuraAppointment::class, appointmentId,
            listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_ORDER)
        )

        // A fulfilled group session skips the encounter update and the save, but a receipt is
        // still built and returned below.
        if (appointment.appointmentType == AppointmentTypeValueSet.GROUP_SESSION &&
            appointment.status == AppointmentStatusEnum.FULFILLED
        ) {
            // No Activity or registering needed for group sessions that is fulfilled
        } else {
            // get encounter for the appointment; if not present, create new, otherwise update the attendanceStatus
            var encounterEntityCommand: EntityCommand<CuraEncounter>? =
                encounterEntityService.findEncounterForAppointment(citizenId, appointmentId)

            // An existing encounter keeps its state and only gets attendance SHOW. A new one
            // starts IN_PROGRESS with SHOW.
            if (encounterEntityCommand != null) {
                encounterEntityCommand.entity.attendanceStatus = AttendanceStatusType.SHOW
            } else {
                encounterEntityCommand = encounterEntityService.createEncounterForAppointment(
                    citizenId, appointmentId,
                    EncounterStateEnum.IN_PROGRESS, AttendanceStatusType.SHOW
                )
            }

            // Collects the encounter command and any delivery commands so that one save at the end
            // writes them together.
            val transaction = EntityTransaction()
                .addEntityCommand(encounterEntityCommand)


            // get user participants in the appointment
            val primary = AppointmentParticipantHelper.getUserParticipantRefs(appointment)

            // autoDeliver the appointment if it is not already delivered, is not a group session and has a user participant
            if (autoDeliver
                && (appointment.status != AppointmentStatusEnum.FULFILLED)
                && (appointment.appointmentType != AppointmentTypeValueSet.GROUP_SESSION && primary.isNotEmpty())
            ) {


                // The actor of the first user participant is treated as the delivering
                // practitioner; the cast is not checked at runtime against the reference's target
                // type.
                @Suppress("UNCHECKED_CAST")
                val actor = primary.first().actor as Reference<CuraPractitioner>
                // Delivery gets the encounter entity from the same command already in the
                // transaction, so both changes go into one save.
                transaction.addAllEntityCommands(
                    deliverAppointmentService.deliverAppointment(
                        appointment,
                        encounterEntityCommand.entity,
                        actor,
                        null
                    )
                )


            }
            // Only reached on the non-skipped path; nothing is saved for a fulfilled group
            // session.
            curaEntityService.save(transaction)

        }

        // get activity names for this citizen

        val appointmentActivityModel = appointmentActivityService
            .getActivityNamesForCitizen(citizenId, listOf(appointment))


        // The title uses the activity names stored under the appointment's idReference; a missing
        // entry yields an empty list instead of failing.
        return ArrivalReceiptMapper.map(
            citizen,
            appointment,
            AppointmentActivityHelper.getAppointmentTitle(
                appointment,
                appointmentActivityModel[appointment.id.idReference] ?: listOf()
            )
        )
    }

}
