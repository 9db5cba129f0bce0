/*
 * Declares three ways for a practitioner to register a list of Sks codings against an appointment,
 * differing in the extra key given: a procedure request, a citizen, or none for group sessions.
 * Each may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface IRegisterSksServiceAPI {
    @Throws(PlatformServiceException::class)
    fun registerSksCodesForGrantedOrPlannedProcedure(practitionerId:Id,procedureRequestId: Id, appointmentId:Id, sksCodes:List<Coding>)
    @Throws(PlatformServiceException::class)
    fun registerSksCodesForGroupSessionAppointment(practitionerId:Id, appointmentId:Id, sksCodes:List<Coding>)
    @Throws(PlatformServiceException::class)
    fun registerSksCodesForAppointment(citizenId: Id, practitionerId:Id, appointmentId:Id, sksCodes:List<Coding>)
}
