/*
 * Supplies the partitioned value-set service with three enum classes. Each call returns a new
 * fixed-size list from Arrays.asList, so callers cannot add or remove entries.
 */
package com.privivio.cura.services.api.valuesets;

import com.privivio.cura.services.api.resources.CuraSecurityRoleEnum;
import com.privivio.cura.services.api.spi.PartitionedValueSetService;

import java.util.Arrays;
import java.util.Collection;

public class CuraPartitionedValueSetProvider implements PartitionedValueSetService {

    @Override
    public Collection<Class<? extends ValueSetEnum>> getPartitionedValueSetPartitions() {
        return Arrays.asList(CuraUserRoleEnum.class, CuraSecurityInformationLabelEnum.class, CuraSecurityRoleEnum.class);
    }
}
