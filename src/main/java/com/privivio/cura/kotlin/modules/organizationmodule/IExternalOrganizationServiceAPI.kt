/*
 * Declares lookups of external organizations by Id, singly or as a list, and of
 * general-practitioner records keyed by string identifiers; each may throw
 * PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.GeneralPractitionerDTO

interface IExternalOrganizationServiceAPI {
    /**
     * The result is a Map keyed by String, so callers look up each requested identifier and must
     * handle one that has no entry.
     */
    @Throws(PlatformServiceException::class)
    fun getGeneralPractitioners(externalOrganizationsIdentifiers: Collection<String>): Map<String, GeneralPractitionerDTO>
    @Throws(PlatformServiceException::class)
    fun getExternalOrganization(id: Id): ExternalOrganizationDTO

    @Throws(PlatformServiceException::class)
    fun getExternalOrganizations(ids: List<Id>): List<ExternalOrganizationDTO>
}
