/*
 * Supplies the enum classes that make up partitioned value sets, each a ValueSetEnum subtype.
 */
package com.privivio.cura.services.api.spi;

import com.privivio.cura.services.api.valuesets.ValueSetEnum;

import java.util.Collection;

public interface PartitionedValueSetService {

    Collection<Class<? extends ValueSetEnum>> getPartitionedValueSetPartitions();
}
