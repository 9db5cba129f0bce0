/*
 * Declares the lookup of a citizen's early identifications from a start date, with a flag for
 * searching online; the call may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.observationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice.dto.EarlyIdentificationDTO
import kotlinx.datetime.LocalDateTime

/**
 * ObservationModule exposes earlyIdentificationService with this type.
 */
interface IEarlyIdentificationServiceAPI {
	/**
	 * Gets early identifications for a citizen
	 */
	@ApiThrows(PlatformServiceException::class)
	fun getEarlyIdentificationsForCitizen(citizenId: Id, startDate: LocalDateTime, searchOnline: Boolean): List<EarlyIdentificationDTO>
}
