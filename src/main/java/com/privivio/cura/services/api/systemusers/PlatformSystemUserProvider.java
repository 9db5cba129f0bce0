/*
 * Supplies a second fixed group of system-user ids through SystemUserService: two for the system
 * realm and eight account names for the normal realm.
 */
package com.privivio.cura.services.api.systemusers;

import com.privivio.cura.services.api.spi.SystemUserService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PlatformSystemUserProvider implements SystemUserService
{
    @Override
    public Set<String> getSystemUserIdsForSystemRealm()
    {
        return new HashSet<>(Arrays.asList("CuraMaintenanceUser", "KeycloakUser"));
    }

    @Override
    public Set<String> getSystemUserIdsForNormalRealm()
    {
        // Each call builds a new HashSet, and set semantics would silently drop any name repeated
        // in this list.
        return new HashSet<>(Arrays.asList("CuraOperationUser1",
                                           "CuraOperationUser2",
                                           "CuraOperationUser3",
                                           "CuraOperationUser4",
                                           "data-migration-account",
                                           "data-conversion-account",
                                           "integration-server-account",
                                           "configuration-account"));
    }
}
