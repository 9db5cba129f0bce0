/*
 * Declares the write operations for procedures and attendance tied to an encounter, each returning
 * an EntityTransaction and declared to throw PlatformServiceException. The three procedure
 * operations share the encounter, practitioner, status, performed date, an optional
 * reason-not-performed coding and a notPerformedStatus flag. They differ only in how procedures
 * are picked: by activity codes for a patient, by planned request ids, or by granted request ids.
 * Attendance is updated separately, from plain ids.
 */
package com.privivio.cura.kotlin.modules.activitymodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum

import kotlinx.datetime.LocalDateTime

 interface IProcedureServiceAPI {
    @Throws(PlatformServiceException::class)
    fun updateOrCreateProceduresByCodes(patientRef: Reference<CuraCitizen>,
                                        encounterRef: Reference<CuraEncounter>,
                                        activityCodes: List<Coding>?,
                                        practitioner: Reference<CuraPractitioner>,
                                        status: ProcedureStatusEnum,
                                        performedDate: LocalDateTime,
                                        reasonNotPerformed: Coding? = null,
                                        notPerformedStatus: Boolean): EntityTransaction

    /**
     * Unlike the code-based variant, this takes no patient reference; procedures are named by
     * planned request ids, and sksCodes is an optional, nullable list of codings.
     */
    @Throws(PlatformServiceException::class)
    fun updateOrCreateProceduresByPlannedProcedureRequests(plannedIds: List<Id>,
                                                           encounterRef: Reference<CuraEncounter>,
                                                           practitioner: Reference<CuraPractitioner>,
                                                           status: ProcedureStatusEnum,
                                                           performedDate: LocalDateTime,
                                                           sksCodes: List<Coding>?,
                                                           reasonNotPerformed: Coding? = null,
                                                           notPerformedStatus: Boolean): EntityTransaction

    /**
     * Same shape as the planned variant but keyed by granted request ids; the same named-argument
     * rule for notPerformedStatus applies.
     */
    @Throws(PlatformServiceException::class)
    fun updateOrCreateProceduresByGrantedProcedureRequests(grantedIds: List<Id>,
                                                           encounterRef: Reference<CuraEncounter>,
                                                           practitioner: Reference<CuraPractitioner>,
                                                           status: ProcedureStatusEnum,
                                                           performedDate: LocalDateTime,
                                                           sksCodes: List<Coding>?,
                                                           reasonNotPerformed: Coding? = null,
                                                           notPerformedStatus: Boolean): EntityTransaction

    /**
     * Works on raw Ids rather than typed References; appointmentStatus and appointmentEndDate may
     * be null, while attendanceStatusType is required.
     */
    @Throws(PlatformServiceException::class)
    fun updateAttendanceStatus(grantId: Id,
                               encounterId: Id,
                               practitionerId: Id,
                               appointmentStatus: AppointmentStatusEnum?,
                               attendanceStatusType: AttendanceStatusType,
                               appointmentEndDate: LocalDateTime?): EntityTransaction
}
