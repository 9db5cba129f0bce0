/*
 * Supplies fixed system-user ids for the system realm and the normal realm through
 * SystemUserService.
 */
package com.privivio.cura.services.api.systemusers;

import com.privivio.cura.services.api.spi.SystemUserService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CuraSystemUserProvider implements SystemUserService
{
    @Override
    public Set<String> getSystemUserIdsForSystemRealm()
    {
        // Each call returns a new HashSet, so a caller can change the result without affecting
        // later calls.
        return new HashSet<>(Arrays.asList("CuraIntegrationsUser", "CuraPlanUser"));
    }

    @Override
    public Set<String> getSystemUserIdsForNormalRealm()
    {
        return new HashSet<>(Arrays.asList("curaplan-server-account"));
    }
}
