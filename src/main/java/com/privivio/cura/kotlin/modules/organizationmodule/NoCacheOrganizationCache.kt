/*
 * OrganizationCache that stores nothing: every lookup calls the supplied loader with the id and
 * returns its result, null included.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO

class NoCacheOrganizationCache : OrganizationCache {
    override fun findSorOrganization(id: Id, function: (Id) -> CombinedOrganizationDTO?): CombinedOrganizationDTO? {
        return function.invoke(id)
    }
}
