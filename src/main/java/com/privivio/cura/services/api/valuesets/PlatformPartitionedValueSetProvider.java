/*
 * Reports, through PartitionedValueSetService, four enum classes as value set partitions: two from
 * this package and two imported.
 */
package com.privivio.cura.services.api.valuesets;

import com.privivio.cura.services.api.resources.PlatformSecurityRoleEnum;
import com.privivio.cura.services.api.security.PlatformSecurityFunctionEnum;
import com.privivio.cura.services.api.spi.PartitionedValueSetService;

import java.util.Arrays;
import java.util.Collection;

public class PlatformPartitionedValueSetProvider implements PartitionedValueSetService {
    @Override
    public Collection<Class<? extends ValueSetEnum>> getPartitionedValueSetPartitions() {
        // Arrays.asList returns a fixed-size list, so callers cannot add to it.
        return Arrays.asList(PlatformUserRoleEnum.class, PlatformSecurityInformationLabelEnum.class,
                PlatformSecurityRoleEnum.class,
                PlatformSecurityFunctionEnum.class);
    }
}
