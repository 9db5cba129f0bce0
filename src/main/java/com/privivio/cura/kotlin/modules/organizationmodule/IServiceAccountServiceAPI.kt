/*
 * Declares service account reads by Id: a batch returning a list and a single lookup with a
 * nullable result.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.dto.ServiceAccountDTO

interface IServiceAccountServiceAPI {
    /**
     * Returns a List, not a Map, so results are not keyed to the requested Ids.
     */
    @Throws(PlatformServiceException::class)
    fun getServiceAccounts(serviceAccountIds: List<Id>): List<ServiceAccountDTO>
    @Throws(PlatformServiceException::class)
    fun getServiceAccountOrNull(serviceAccountId: Id): ServiceAccountDTO?
}
