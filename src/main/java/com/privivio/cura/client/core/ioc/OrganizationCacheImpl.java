/*
 * Implements OrganizationCache without storing anything, so every lookup simply runs the supplied
 * service call.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO;

import jakarta.validation.constraints.NotNull;

import kotlin.jvm.functions.Function1;

public class OrganizationCacheImpl implements OrganizationCache {

    @NotNull
    @Override
    public CombinedOrganizationDTO findSorOrganization(@NotNull Id id, @NotNull Function1<? super Id, CombinedOrganizationDTO> serviceCall) {
        // Nothing is cached: each call invokes serviceCall with the id, so repeated lookups of the
        // same id reach the service every time, and its result or exception passes straight to the
        // caller.
        return serviceCall.invoke(id);
    }

}
