/*
 * Reads ServiceAccount entities through the injected entity service and maps each one to a
 * ServiceAccountDTO with ServiceAccountMapper, either for a list of ids or for a single id.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ServiceAccount
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.IServiceAccountServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.dto.ServiceAccountDTO
import com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.dto.ServiceAccountMapper

class ServiceAccountService(private val entityService: IAbstractEntityService) : IServiceAccountServiceAPI {

    /**
     * Each entity returned by the batch read is mapped in order; both methods declare
     * PlatformServiceException for Java callers.
     */
    @Throws(PlatformServiceException::class)
    override fun getServiceAccounts(serviceAccountIds: List<Id>): List<ServiceAccountDTO> =
        entityService.read(ServiceAccount::class, serviceAccountIds)
            .map { ServiceAccountMapper.mapToDTO(it) }
    /**
     * When no account exists for the id, null is returned and the mapper is not called.
     */
    @Throws(PlatformServiceException::class)
    override fun getServiceAccountOrNull(serviceAccountId: Id): ServiceAccountDTO? =
        entityService.readOrNull(ServiceAccount::class, serviceAccountId)
            ?.let { ServiceAccountMapper.mapToDTO(it) }
}
