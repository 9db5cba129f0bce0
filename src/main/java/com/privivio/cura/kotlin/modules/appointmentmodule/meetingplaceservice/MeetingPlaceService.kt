/*
 * Builds lists of meeting-place DTOs for appointments, tentative appointments inside rotas, and
 * care home tasks. Public entry points load entities through the entity service and resolve
 * responsible or supplier organizations through the organization service. For appointments, the
 * work is then dispatched by appointment type to private builders. Each builder turns resolved
 * locations, organizations or fixed labels into DTOs via MeetingPlaceMapper. Batch methods return
 * maps keyed by each entity's id part, and several builders fall back to the citizen-home display
 * when no location applies.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointmentRota
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.cura.model.TentativeAppointment
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.IMeetingPlaceServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentPerformerHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto.MeetingPlaceDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto.MeetingPlaceMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.GenericLocationValueSet

class MeetingPlaceService(private val curaEntityService: ICuraEntityService, private val organizationService: IOrganizationServiceAPI) : IMeetingPlaceServiceAPI {

    /**
     * Fixed place names used for care home tasks whose meeting form is video or phone; they are
     * passed to the mapper instead of a location.
     */
    companion object {
        private const val PHONE_CALL = "Telefonmøde"
        private const val VIDEO_CALL = "Videomøde"
    }

    @Throws(PlatformServiceException::class)
    override fun getMeetingPlacesForAppointment(appointmentId: Id, responsibleOrganizationId: Id?, supplierOrganizationId: Id?):List<MeetingPlaceDTO> {
        // The participant actors are included so that AppointmentParticipantHelper can later
        // resolve the appointment's location participants without further reads.
        val appointment = curaEntityService.read(CuraAppointment::class, appointmentId, listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR))
        // Each organization is looked up only when its id is given; a null id leaves a null DTO,
        // which every builder accepts.
        val responsibleOrganizationDTO = if(responsibleOrganizationId != null)
            organizationService.findSOROrganizationCached(responsibleOrganizationId) else null
        val  supplierOrganizationDTO = if(supplierOrganizationId != null)
            organizationService.findSOROrganizationCached(supplierOrganizationId) else null
        return getAppointmentMeetingPlaces(appointment, responsibleOrganizationDTO, supplierOrganizationDTO)
    }

    @Throws(PlatformServiceException::class)
    override fun getMeetingPlacesForAppointmentEntities(curaAppointments: List<CuraAppointment>):Map<String, List<MeetingPlaceDTO>> {
        val map = HashMap<String, List<MeetingPlaceDTO>>()
        // Supplier organizations come from the performer helper, and responsible ones from the
        // appointment's own responsibleOrganisation; both are then read by the appointment id
        // part.
        val supplierOrganizationDTOMap = AppointmentPerformerHelper.getPerformerMap(organizationService, curaAppointments)
        val responsibleOrganizationDTOMap = getResponsibleMap(organizationService, curaAppointments)
        curaAppointments.forEach { curaAppointment ->
            val responsibleOrganizationDTO = responsibleOrganizationDTOMap[curaAppointment.id!!.idPart]
            val supplierOrganizationDTO = supplierOrganizationDTOMap[curaAppointment.id!!.idPart]
            // If two appointments share an id part, the later one's list overwrites the earlier
            // one's.
            map[curaAppointment.id!!.idPart] = getAppointmentMeetingPlaces(curaAppointment, responsibleOrganizationDTO, supplierOrganizationDTO)
        }
        return map
    }

    @Throws(PlatformServiceException::class)
    override fun getMeetingPlacesForAppointments(appointmentIds: List<Id>):Map<String, List<MeetingPlaceDTO>> {
        // Order and participant-grant data are included as well as actors, and the batch path is
        // then reused, so both batch entry points give the same result for the same appointments.
        val curaAppointments = curaEntityService.read(CuraAppointment::class, appointmentIds, listOf(
                CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_ORDER,
                CuraAppointment.INCLUDE_PARTICIPANT_GRANT))
            return getMeetingPlacesForAppointmentEntities(curaAppointments)
    }

    @Throws(PlatformServiceException::class)
    private fun getAppointmentMeetingPlaces( appointment : CuraAppointment, responsibleOrganizationDTO: CombinedOrganizationDTO?,
                                             supplierOrganizationDTO:CombinedOrganizationDTO?) : List<MeetingPlaceDTO> {
        val meetingPlaces = mutableListOf<MeetingPlaceDTO>()
        // Planned appointments use the responsible organization, while bookings and group sessions
        // use the supplier organization. Single visits use only their own locations, and any other
        // type yields an empty list.
        when (appointment.appointmentType) {
            AppointmentTypeValueSet.PLANNED_APPOINTMENT -> {
                meetingPlaces.addAll(getMeetingPlacesForPlannedAppointment(appointment, responsibleOrganizationDTO))
            }
            AppointmentTypeValueSet.BOOKING,
            AppointmentTypeValueSet.GROUP_SESSION -> {
                meetingPlaces.addAll(getMeetingPlacesForBookingAppointmentOrGroupSession(appointment, supplierOrganizationDTO))
            }
            AppointmentTypeValueSet.SINGLE_VISIT -> {
                meetingPlaces.addAll(getMeetingPlaceForSingleVisit(appointment))
            }
            else -> {}
        }
        return meetingPlaces
    }

    @Throws(PlatformServiceException::class)
    private fun getResponsibleMap(organizationService: IOrganizationServiceAPI, curaAppointments: List<CuraAppointment>): MutableMap<String, CombinedOrganizationDTO> {
        val result = mutableMapOf<String, CombinedOrganizationDTO>()
        curaAppointments.forEach { curaAppointment ->
            curaAppointment.responsibleOrganisation?.id?.let {
                organizationService.findSOROrganizationCached(it)?.let { organization -> result[curaAppointment.id!!.idPart] = organization }
            }
        }
        return result
    }

    @Throws(PlatformServiceException::class)
    override fun getMeetingPlacesForRotaAppointments(appointmentIds: List<Id>): Map<String, List<MeetingPlaceDTO>> {
        val map = mutableMapOf<String, List<MeetingPlaceDTO>>()
        val rotaAppointments = curaEntityService.read(CuraAppointmentRota::class, appointmentIds, listOf(CuraAppointmentRota.INCLUDE_TENTATIVEAPPOINTMENT_LOCATION,
            CuraAppointmentRota.INCLUDE_TENTATIVEAPPOINTMENT_RESPONSIBLEORGANISATION))
        // A rota whose tentativeAppointment list is null contributes nothing, so the result only
        // has keys for tentative appointments actually present.
        val tentativeAppointments = rotaAppointments.flatMap { curaAppointment -> curaAppointment.tentativeAppointment ?: emptyList() }

        // The responsible organizations are keyed by tentativeAppointmentId, the same key used for
        // the result map below.
        val performers = getTentativeAppointmentResponsibleMap(organizationService, tentativeAppointments)
        tentativeAppointments.forEach { tentativeAppointment ->
            val organizationDTO = performers[tentativeAppointment.tentativeAppointmentId]
            map[tentativeAppointment.tentativeAppointmentId] = getMeetingPlacesForTentativeAppointment(tentativeAppointment, organizationDTO)
        }
        return map
    }

    @Throws(PlatformServiceException::class)
    private fun getTentativeAppointmentResponsibleMap(organizationService: IOrganizationServiceAPI, tentativeAppointments: List<TentativeAppointment>): MutableMap<String, CombinedOrganizationDTO> {
        val result = mutableMapOf<String, CombinedOrganizationDTO>()
        tentativeAppointments.forEach {  tentativeAppointment ->
            tentativeAppointment.responsibleOrganisation?.id?.let {
                organizationService.findSOROrganizationCached(it)?.let { organization -> result[tentativeAppointment.tentativeAppointmentId] = organization }
            }
        }
        return result
    }

    @Throws(PlatformServiceException::class)
    private fun getMeetingPlacesForTentativeAppointment(tentativeAppointment: TentativeAppointment, responsibleOrganizationDTO: CombinedOrganizationDTO?): List<MeetingPlaceDTO> {
        val meetingPlaces = mutableListOf<MeetingPlaceDTO>()
        // A stationary location maps to the external organization found for it, if any, and
        // otherwise to the responsible organization. Any other resolved location becomes the
        // citizen-home label.
        tentativeAppointment.location?.resolvedResource?.let { curaLocation ->
            if (GenericLocationValueSet.STATIONARY.code == curaLocation.id?.idPart){
                val externalOrganizationDTO = organizationService.findExternalOrganizationIfAny(curaLocation)
                if(externalOrganizationDTO != null)
                    meetingPlaces.add(MeetingPlaceMapper.map(externalOrganizationDTO, responsibleOrganizationDTO))
                else meetingPlaces.add(MeetingPlaceMapper.map(responsibleOrganizationDTO))
            } else {
                meetingPlaces.add(MeetingPlaceMapper.map(GenericLocationValueSet.CITIZEN_HOME.display(), true))
            }
        } ?: meetingPlaces.add(MeetingPlaceMapper.map(GenericLocationValueSet.CITIZEN_HOME.display(), true))
        return meetingPlaces
    }

    @Throws(PlatformServiceException::class)
    override fun getMeetingPlacesForCareHomeTask(careHomeTaskId: Id): List<MeetingPlaceDTO> {
        // Care home tasks are read without includes, because only their meetingForm is consulted.
        val careHomeTask = curaEntityService.read(CuraCareHomeTask::class, careHomeTaskId)
        return getCareHomeTaskMeetingPlaces(careHomeTask)
    }

    @Throws(PlatformServiceException::class)
    override fun getMeetingPlacesForCareHomeTasks(careHomeTaskIds: List<Id>): Map<String,List<MeetingPlaceDTO>> {
        val map = mutableMapOf<String, List<MeetingPlaceDTO>>()
        val careHomeTasks = curaEntityService.read(CuraCareHomeTask::class, careHomeTaskIds)
        careHomeTasks.forEach { careHomeTask ->
            map[careHomeTask.id!!.idPart] = getCareHomeTaskMeetingPlaces(careHomeTask)
        }
        return map
    }

    private fun getCareHomeTaskMeetingPlaces(careHomeTask: CuraCareHomeTask): List<MeetingPlaceDTO> {
        val meetingPlaces = mutableListOf<MeetingPlaceDTO>()
        // Exactly one DTO is produced per task: the video label, the phone label, or the
        // citizen-home display for any other meeting form, including null.
        careHomeTask.let { curaCareHomeTask ->
            if (curaCareHomeTask.meetingForm == AppointmentMeetingForm.VIDEO) {
                meetingPlaces.add(MeetingPlaceMapper.map(VIDEO_CALL, true))
            } else if (curaCareHomeTask.meetingForm == AppointmentMeetingForm.PHONE) {
                meetingPlaces.add(MeetingPlaceMapper.map(PHONE_CALL, true))
            } else {
                meetingPlaces.add(MeetingPlaceMapper.map(GenericLocationValueSet.CITIZEN_HOME.display(), true))
            }
        }
        return meetingPlaces
    }

    @Throws(PlatformServiceException::class)
    private fun getMeetingPlacesForPlannedAppointment(curaAppointment: CuraAppointment, responsibleOrganizationDTO : CombinedOrganizationDTO?): List<MeetingPlaceDTO> {
        val resolvedLocations = AppointmentParticipantHelper.getResolvedLocations(curaAppointment)
        // Each resolved location must have an id, because both filters dereference it with `!!`.
        // The two filters split the list into non-stationary and stationary locations.
        val filteredLocations = resolvedLocations.filter { curaLocation -> curaLocation.id!!.idPart != GenericLocationValueSet.STATIONARY.code }
        val stationaryLocations = resolvedLocations.filter { curaLocation -> curaLocation.id!!.idPart == GenericLocationValueSet.STATIONARY.code }

        // Only stationary locations: meet at the external organization, else at the responsible organization
        return if (stationaryLocations.isNotEmpty() && filteredLocations.isEmpty()) {
            // This branch is reached only when every resolved location is stationary, so first()
            // is always a stationary one. For example, [STATIONARY, STATIONARY] takes this branch
            // and yields one DTO.
            val curaLocation = resolvedLocations.first()
            val externalOrganizationDTO = organizationService.findExternalOrganizationIfAny(curaLocation)
            val meetingPlaceDto = externalOrganizationDTO?.let { MeetingPlaceMapper.map(it, responsibleOrganizationDTO) }
                ?: MeetingPlaceMapper.map(responsibleOrganizationDTO)
            listOf(meetingPlaceDto)
        } else if (filteredLocations.isNotEmpty()) {
            // For example, [STATIONARY, X] takes this branch: the stationary entry is ignored, and
            // X yields a DTO only if findCombinedLocation returns non-null, so the list can be
            // empty.
            filteredLocations.mapNotNull { curaLocation -> organizationService.findCombinedLocation(curaLocation)?.let { MeetingPlaceMapper.map(it) } }
        } else {
            // No resolved locations at all falls back to a single citizen-home entry.
            listOf(MeetingPlaceMapper.map(GenericLocationValueSet.CITIZEN_HOME.display(), true))
        }
    }

    @Throws(PlatformServiceException::class)
    private fun getMeetingPlacesForBookingAppointmentOrGroupSession(curaAppointment: CuraAppointment, supplierOrganization: CombinedOrganizationDTO?): List<MeetingPlaceDTO> {
        val result = mutableListOf<MeetingPlaceDTO>()
        val resolvedLocations = AppointmentParticipantHelper.getResolvedLocations(curaAppointment)
        // Locations take precedence over the supplier. Each location that findCombinedLocation
        // cannot resolve is silently skipped, so a non-empty location list can still give an empty
        // result.
        if (resolvedLocations.isNotEmpty()) {
            resolvedLocations.forEach {
                organizationService.findCombinedLocation(it)?.let { location -> result.add(MeetingPlaceMapper.map(location)) }
            }
        } else supplierOrganization?.let {
            result.add(MeetingPlaceMapper.map(it))
        }
        return result
    }

    private fun getMeetingPlaceForSingleVisit(curaAppointment: CuraAppointment): List<MeetingPlaceDTO> {
        val result = mutableListOf<MeetingPlaceDTO>()
        val resolvedLocations = AppointmentParticipantHelper.getResolvedLocations(curaAppointment)
        if (resolvedLocations.isNotEmpty()) {
            // Only the first resolved location is considered. When it is the generic OTHER
            // location, the free-text otherPlace of the first location participant reference is
            // mapped instead of the location itself.
            if (GenericLocationValueSet.OTHER.code == resolvedLocations[0].id!!.idPart) {
                AppointmentParticipantHelper.getLocationParticipantRefs(curaAppointment).firstOrNull()?.let {
                    result.add(MeetingPlaceMapper.map(it.otherPlace, false))
                }
            } else {
                result.add(MeetingPlaceMapper.map(resolvedLocations[0]))
            }
        }
        return result
    }
}
