/*
 * Contract for SOR organization lookups through a cache: callers pass the id plus a loader, and
 * the implementation decides when that loader runs.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO

interface OrganizationCache {
    @Throws(PlatformServiceException::class)
    fun findSorOrganization(id: Id, function: (Id) -> CombinedOrganizationDTO?): CombinedOrganizationDTO?
}
