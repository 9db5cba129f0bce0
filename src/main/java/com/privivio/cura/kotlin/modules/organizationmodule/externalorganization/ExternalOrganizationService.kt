/*
 * Serves IExternalOrganizationServiceAPI by reading CuraExternalOrganization entities through the
 * injected entity service and turning them into DTOs with ExternalOrganizationMapper. The find
 * methods return the raw entities instead, as a nullable single result or as a list by ids.
 * General practitioner lookups go straight to a GeneralPractitionerSearch built over the same
 * entity service, so both paths read one data source.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.externalorganization

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.modules.organizationmodule.IExternalOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.GeneralPractitionerDTO

class ExternalOrganizationService(
    private val entityService: IAbstractEntityService
) : IExternalOrganizationServiceAPI {
    /**
     * The search holds only the entity service, so this one instance serves every call.
     */
    private val generalPractitionerService = GeneralPractitionerSearch(entityService)

    override fun getExternalOrganization(id: Id): ExternalOrganizationDTO =
        entityService.read(CuraExternalOrganization::class, id).let(ExternalOrganizationMapper::map)

    override fun getExternalOrganizations(ids: List<Id>): List<ExternalOrganizationDTO> =
        entityService.read(CuraExternalOrganization::class, ids).map(ExternalOrganizationMapper::map)

    fun findExternalOrganizationEntity(id: Id): CuraExternalOrganization? = entityService.readOrNull(CuraExternalOrganization::class, id)
    fun findExternalOrganizationsEntity(ids: List<Id>): List<CuraExternalOrganization> = entityService.readWithIds(CuraExternalOrganization::class, ids)

    /**
     * The returned map is keyed by identifier value and holds one chosen practitioner organization
     * per key.
     */
    override fun getGeneralPractitioners(externalOrganizationsIdentifiers: Collection<String>): Map<String, GeneralPractitionerDTO> =
        generalPractitionerService.findGeneralPractitioners(externalOrganizationsIdentifiers)
}
