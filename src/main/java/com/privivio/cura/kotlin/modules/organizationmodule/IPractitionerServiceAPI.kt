/*
 * Declares practitioner reads: a batch lookup by Id list, a nullable single lookup, and a list of
 * all active practitioner Ids.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO

interface IPractitionerServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getPractitioners(practitionerIds: List<Id>): List<PractitionerDTO>
    /**
     * Nullable return; no non-null single-practitioner variant is declared here.
     */
    @Throws(PlatformServiceException::class)
    fun getPractitionerOrNull(practitionerId: Id): PractitionerDTO?
    @Throws(PlatformServiceException::class)
    fun getAllActivePractitionerIds(): List<Id>
}
