/*
 * Contract for entities tied to a patient: read the patient reference, or set it from an Id, which
 * may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface PatientAware {
    fun getPatientIdReference(): IdReference?
    @Throws(PlatformServiceException::class)
    fun setPatientIdReference(id: Id?)
}
