/*
 * Routes delivery actions for appointments, care home tasks and group sessions to the service that
 * handles each kind, and passes SKS code registration on to SksService. Only deliverAppointment
 * and undeliverAppointment pick a target at run time, using the resource type carried in the Id.
 * Every other method passes its arguments to one fixed service. The class keeps no state of its
 * own beyond the four injected services.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.sksservice.SksService
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType

import kotlinx.datetime.LocalDateTime

class DeliveryEntityService(
	private val deliverAppointmentService: DeliverAppointmentService,
	private val deliverGroupSessionService: DeliverGroupSessionService,
	private val deliverCarehomeTaskService: DeliverCarehomeTaskService,
	private val sksService: SksService
) : IDeliveryServiceAPI {
	@Throws(PlatformServiceException::class)
	override fun deliverAppointment(
		citizenId: Id,
		appointmentId: Id,
		practitionerId: Id,
		performedDate: LocalDateTime?,
	) {
		// Dispatches on the type of appointmentId. An Id whose type is neither
		// CuraAppointment.fhirName nor CuraCareHomeTask.fhirName matches no branch, so the call
		// returns without doing anything and without an error.
		when (appointmentId.type) {
			CuraAppointment.fhirName ->
				deliverAppointmentService.deliverAppointment(
					citizenId,
					appointmentId,
					practitionerId,
					performedDate
				)
			// The care home path takes no citizenId, so the task is found by appointmentId alone;
			// a null performedDate is passed through as is.
			CuraCareHomeTask.fhirName ->
				deliverCarehomeTaskService.deliverCarehomeTask(
					appointmentId,
					practitionerId,
					performedDate
				)
		}
	}

	@Throws(PlatformServiceException::class)
	override fun undeliverAppointment(
		appointmentId: Id,
		practitionerId: Id,
	) {
		// Uses the same type dispatch as deliverAppointment, so any other type is again a silent
		// no-op.
		when (appointmentId.type) {
			CuraAppointment.fhirName ->
				deliverAppointmentService.undeliverAppointment(appointmentId, practitionerId)
			// practitionerId is not used on this branch, because undeliverCarehomeTask takes only
			// the task Id.
			CuraCareHomeTask.fhirName ->
				deliverCarehomeTaskService.undeliverCarehomeTask(appointmentId)
		}
	}

	/**
	 * Group sessions need no type dispatch; the Id goes straight to the group session service.
	 */
	@Throws(PlatformServiceException::class)
	override fun deliverGroupSession(
		appointmentId: Id,
		practitionerId: Id,
	) {
		deliverGroupSessionService.deliverGroupSession(appointmentId, practitionerId)
	}

	@Throws(PlatformServiceException::class)
	override fun undeliverGroupSession(
		appointmentId: Id,
	) {
		deliverGroupSessionService.undeliverGroupSession(appointmentId)
	}

	@Throws(PlatformServiceException::class)
	override fun registerAttendanceOnGroupSession(
		appointmentId: Id,
		citizenId: Id,
		practitionerId: Id,
		attendanceStatusType: AttendanceStatusType,
	) {
		deliverGroupSessionService.registerAttendanceOnGroupSession(
			appointmentId,
			citizenId,
			practitionerId,
			attendanceStatusType
		)
	}

	@Throws(PlatformServiceException::class)
	override fun registerRemarkOnCitizenParticipant(
		appointmentId: Id,
		citizenId: Id,
		remark: String,
	) {
		deliverGroupSessionService.registerRemarkOnCitizenParticipant(
			appointmentId,
			citizenId,
			remark
		)
	}

	@Throws(PlatformServiceException::class)
	override fun deliverAppointmentWithDeviation(
		citizenId: Id,
		appointmentId: Id,
		deviationReason: Coding,
		practitionerId: Id,
		organizationId: Id,
	) {
		// Named arguments keep the values from being swapped, since four of the five parameters
		// share the Id type.
		deliverAppointmentService.deliverAppointmentWithDeviation(
			citizenId = citizenId,
			appointmentId = appointmentId,
			deviationReason = deviationReason,
			practitionerId = practitionerId,
			organizationId = organizationId
		)
	}

	@Throws(PlatformServiceException::class)
	override fun unregisterDeviationOnAppointment(
		citizenId: Id,
		appointmentId: Id,
		practitionerId: Id,
	) {
		deliverAppointmentService.unregisterDeviationOnAppointment(
			citizenId = citizenId,
			appointmentId = appointmentId,
			practitionerId = practitionerId
		)
	}

	@Throws(PlatformServiceException::class)
	override fun cancelCareHomeTask(
		appointmentId: Id,
		practitionerId: Id,
		cancelReason: Coding,
	) {
		// The return only hands back the Unit result of the delegated call.
		return deliverCarehomeTaskService.cancelCareHomeTask(appointmentId, practitionerId, cancelReason)
	}

	@Throws(PlatformServiceException::class)
	override fun unCancelCareHomeTask(
		appointmentId: Id,
	) {
		// Uses the same undeliverCarehomeTask call as the care home branch of
		// undeliverAppointment.
		deliverCarehomeTaskService.undeliverCarehomeTask(appointmentId)
	}

	@Throws(PlatformServiceException::class)
	override fun registerDeviationOnProcedure(
		citizenId: Id,
		practitionerId: Id,
		appointmentId: Id,
		deviationReason: Coding,
		activityCode: Coding,
	) {
		deliverAppointmentService.registerDeviationOnProcedure(
			citizenId,
			practitionerId,
			appointmentId,
			deviationReason,
			activityCode
		)
	}

	/**
	 * This overload is chosen when the last argument is an Id rather than a Coding, so the
	 * procedure is identified by its request Id instead of an activity code.
	 */
	@Throws(PlatformServiceException::class)
	override fun registerDeviationOnProcedure(
		citizenId: Id,
		practitionerId: Id,
		appointmentId: Id,
		deviationReason: Coding,
		procedureRequestId: Id,
	) {
		// activityCode is set to null and procedureRequestId is passed by name, so this call sends
		// the service exactly one of the two identifying values.
		deliverAppointmentService.registerDeviationOnProcedure(
			citizenId,
			practitionerId,
			appointmentId,
			deviationReason,
			activityCode = null,
			procedureRequestId = procedureRequestId
		)
	}

	@Throws(PlatformServiceException::class)
	override fun unregisterDeviationOnProcedure(
		practitionerId: Id,
		appointmentId: Id,
		procedureId: Id,
	) {
		deliverAppointmentService.unregisterDeviationOnProcedure(
			practitionerId,
			appointmentId,
			procedureId
		)
	}

	/**
	 * The three SKS methods differ only in the target the codes are attached to. An empty sksCodes
	 * list is passed on unchanged, so how it is handled is up to SksService.
	 */
	@Throws(PlatformServiceException::class)
	override fun registerSksCodesForGrantedOrPlannedProcedure(
		practitionerId: Id,
		procedureRequestId: Id,
		appointmentId: Id,
		sksCodes: List<Coding>,
	) {
		sksService.registerSksCodesForGrantedOrPlannedProcedure(
			practitionerId,
			procedureRequestId,
			appointmentId,
			sksCodes
		)
	}

	@Throws(PlatformServiceException::class)
	override fun registerSksCodesForAppointment(
		citizenId: Id,
		practitionerId: Id,
		appointmentId: Id,
		sksCodes: List<Coding>,
	) {
		sksService.registerSksCodesForAppointment(
			citizenId,
			practitionerId,
			appointmentId,
			sksCodes
		)
	}

	@Throws(PlatformServiceException::class)
	override fun registerSksCodesForGroupSessionAppointment(
		practitionerId: Id,
		appointmentId: Id,
		sksCodes: List<Coding>,
	) {
		sksService.registerSksCodesForGroupSessionAppointment(
			practitionerId,
			appointmentId,
			sksCodes
		)
	}
}
